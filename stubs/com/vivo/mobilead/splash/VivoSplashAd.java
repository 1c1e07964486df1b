package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.splash.SplashAdListener;

/**
 * Stand-in for the vivo ad SDK's splash: every request is filled, presented at once and dismissed
 * after SHOW_MILLIS unless closed. The latest ad's listener is kept for a test to play the network's
 * other answers.
 */
public class VivoSplashAd {
    public static final long SHOW_MILLIS = 3000;
    public static SplashAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SplashAdListener adListener;
    private final Runnable dismiss;

    public VivoSplashAd(Activity activity, SplashAdListener adListener, SplashAdParams params) {
        this.adListener = adListener;
        listener = adListener;
        dismiss = adListener::onADDismissed;
    }

    public void loadAd() {
        main.post(adListener::onADPresent);
        main.postDelayed(dismiss, SHOW_MILLIS);
    }

    public void close() {
        main.removeCallbacks(dismiss);
    }
}
