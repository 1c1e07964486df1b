package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.video.VideoAdListener;

/**
 * Stand-in for the vivo ad SDK's rewarded video: every request is filled, and a shown video plays to
 * its end. The latest ad's listener is kept for a test to play the network's other answers.
 */
public class VivoVideoAd {
    public static VideoAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final VideoAdListener adListener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener adListener) {
        this.adListener = adListener;
        listener = adListener;
    }

    public void loadAd() {
        main.post(adListener::onAdLoad);
    }

    public void showAd(Activity activity) {
        main.post(adListener::onVideoStart);
        main.post(adListener::onVideoCompletion);
        main.post(adListener::onVideoCloseAfterComplete);
    }
}
