package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.listener.IAdListener;

/**
 * Stand-in for the vivo ad SDK's interstitial: every request is filled. The latest ad's listener is
 * kept for a test to play the network's other answers.
 */
public class VivoInterstitialAd {
    public static IAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final IAdListener adListener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener adListener) {
        this.adListener = adListener;
        listener = adListener;
    }

    public void load() {
        main.post(adListener::onAdReady);
    }

    public void showAd() {
        main.post(adListener::onAdShow);
    }
}
