/*
 * Loads an interstitial ad each time one is asked for and shows it as soon as the SDK reports it
 * ready. showInsertAd creates a new ad object in place of the previous one and starts loading. The
 * shared listener then calls showAd on whatever mInsertAd holds at that moment. The other
 * callbacks only log.
 */
package com.tortatix.ad;

import com.tortatix.Constants;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;

import org.cocos2dx.javascript.AppActivity;

public class InsertMgr {
    private static final String TAG = "InsertMgr";
    private VivoInterstitialAd mInsertAd;
    private AppActivity mActivity;



    public InsertMgr(AppActivity activity)
    {
        this.mActivity = activity;
    }

    public void showInsertAd()
    {
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(Constants.INSERT_POS_ID);
        // 加载完成后在onAdReady中展示
        mInsertAd = new VivoInterstitialAd(mActivity, builder.build(), mInsertAdListener);
        mInsertAd.load();
    }



    // 插屏广告的监听器
    private IAdListener mInsertAdListener = new IAdListener() {
        @Override
        public void onAdShow() {
            // 广告展示
            VOpenLog.i(TAG, "广告展示成功");

        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // 广告加载失败
            VOpenLog.i(TAG, "广告加载失败: " + vivoAdError.getErrorMsg());
        }

        @Override
        public void onAdReady() {
            VOpenLog.i(TAG, "onAdReady");
            if(mInsertAd != null)
            {
                mInsertAd.showAd();
            }

            // 广告加载成功
            //需当onAdReady回调后才可调用show方法
        }

        @Override
        public void onAdClick() {
            // 广告被点击
            VOpenLog.i(TAG, "广告被点击");
        }

        @Override
        public void onAdClosed() {
            // 广告关闭
            VOpenLog.i(TAG, "广告关闭");
        }
    };
}
