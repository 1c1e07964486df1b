/*
 * Puts a bottom-centred banner slot over the activity's content and runs a single banner ad inside
 * it. The constructor builds the container, stores it and its layout params on the activity,
 * creates the first ad and leaves the slot hidden. ShowBanner and HideBanner then only change
 * visibility. When the ad reports a failure or a close, the listener destroys it and clears
 * mBannerAd, and that null is what makes the next ShowBanner build a replacement.
 */
package com.tortatix.ad;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tortatix.Constants;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

import org.cocos2dx.javascript.AppActivity;

public class BannerMgr {

    private static final String TAG = "bannerView";
    private AppActivity mainActivity ;
    /**
     * Null after a failure or a close until ShowBanner builds a new one.
     */
    private VivoBannerAd mBannerAd;



    public BannerMgr(AppActivity activity)
    {
        this.mainActivity = activity;

        activity.adContainer = new FrameLayout(activity);
        float scale = activity.getResources().getDisplayMetrics().density;
        int adH = 56;
        // Converts the 56dp height to pixels, rounding to the nearest: at density 2.75, 56 × 2.75
        // + 0.5 = 154.5, which the cast turns into 154 px.
        int adHpx = (int) (adH * scale + 0.5f);

        AppActivity.adLP = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                adHpx);
        AppActivity.adLP.gravity = Gravity.BOTTOM | Gravity.CENTER;
        activity.addContentView(activity.adContainer , AppActivity.adLP);

        // The listener field is already set here, because field initializers run before the
        // constructor body.
        mBannerAd = new VivoBannerAd(activity, getBuilder().build(), mBannerAdListener);
        View bannerView = mBannerAd.getAdView();
        // With no ad view the container stays empty, but it is still attached and hidden.
        if (bannerView != null) {
            activity.adContainer.addView(bannerView);
        }

        activity.adContainer.setVisibility(View.INVISIBLE);
    }

    private BannerAdParams.Builder getBuilder() {
        BannerAdParams.Builder builder = new BannerAdParams.Builder(Constants.BANNER_POS_ID);
        // Asks the SDK to refresh the banner every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        return builder;
    }


    private IAdListener mBannerAdListener = new IAdListener() {
        @Override
        public void onAdShow() {
            Log.e(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e(TAG, "onAdFailed" + vivoAdError);
            // Same teardown as onAdClosed, so a failed ad is rebuilt on the next ShowBanner rather
            // than reused.
            if (mBannerAd != null) {
                mBannerAd.destroy();
                mBannerAd = null;
            }

        }

        @Override
        public void onAdReady() {
            Log.e(TAG, "onAdReady");
        }

        @Override
        public void onAdClick() {
            Log.e(TAG, "onAdClick");
        }

        @Override
        public void onAdClosed() {
            Log.e(TAG, "onAdClosed");
            // Destroying the ad and clearing the reference means the next ShowBanner creates a fresh ad.
            if (mBannerAd != null) {
                mBannerAd.destroy();
                mBannerAd = null;
            }
        }
    };

    public void ShowBanner()
    {
        Log.e(TAG, "显示banner");
        // A new ad is built only after a failure or close cleared the old one, and its view replaces
        // the old one. Otherwise visibility is just toggled.
        if(this.mBannerAd == null)
        {
            mBannerAd = new VivoBannerAd(mainActivity, getBuilder().build(), mBannerAdListener);
            View bannerView = mBannerAd.getAdView();
            if (bannerView != null) {
                mainActivity.adContainer.removeAllViews();
                mainActivity.adContainer.addView(bannerView);
            }

        }
        mainActivity.adContainer.setVisibility(View.VISIBLE);
    }
    public void HideBanner()
    {
        Log.e(TAG, "隐藏banner");
        // INVISIBLE keeps the container's layout space and leaves the current ad alive, so showing
        // it again reuses that ad.
        mainActivity.adContainer.setVisibility(View.INVISIBLE);
    }
}
