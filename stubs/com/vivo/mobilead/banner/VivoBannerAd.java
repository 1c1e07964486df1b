package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;

/**
 * Stand-in for the vivo ad SDK's banner: every request is filled with a placeholder view, a solid
 * blue strip with the word 广告. The latest banner's listener is kept for a test to play the
 * network's other answers, and its position id to tell which one was asked for.
 */
public class VivoBannerAd {
    public static IAdListener listener;
    public static String positionId;
    private final TextView adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener adListener) {
        listener = adListener;
        positionId = params.posId;
        adView = new TextView(activity);
        adView.setText("广告");
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xC8));
        adView.setGravity(Gravity.CENTER);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(adListener::onAdReady);
        main.post(adListener::onAdShow);
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null) {
            parent.removeView(adView);
        }
    }
}
