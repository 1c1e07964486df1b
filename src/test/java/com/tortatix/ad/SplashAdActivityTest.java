/*
 * Tests SplashAdActivity as started by the game's ShowSplashAd. The splash stub posts onADPresent
 * at once and a dismiss after SHOW_MILLIS on the main looper. Each test moves that looper's clock
 * forward to check when the activity finishes: on dismiss, after resume if it was paused, and at
 * once when there is no ad.
 */
package com.tortatix.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.tortatix.GameHost;
import com.vivo.ad.model.AdError;
import com.vivo.mobilead.splash.VivoSplashAd;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {
    /**
     * Equal to the stub's dismiss delay, so idleFor(SHOWN) runs the queued dismiss.
     */
    private static final Duration SHOWN = Duration.ofMillis(VivoSplashAd.SHOW_MILLIS);

    /** The splash that the game's ShowSplashAd starts. */
    private ActivityController<SplashAdActivity> showSplash() throws Exception {
        AppActivity game = GameHost.start().get();
        AppActivity.vivoProxy.ShowSplashAd();
        // Robolectric only records the started intent, so the splash is built from that intent.
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SplashAdActivity.class, started).setup();
    }

    @Test
    public void splashFinishesWhenTheAdIsDismissed() throws Exception {
        SplashAdActivity splash = showSplash().get();
        // Runs the posted onADPresent; the test expects its log under the InsertMgr tag.
        GameHost.idle();
        assertTrue(GameHost.logged("InsertMgr", "广告展示成功"));
        assertFalse(splash.isFinishing());

        // Moves the clock 3000 ms, which fires the stub's dismiss.
        shadowOf(Looper.getMainLooper()).idleFor(SHOWN);

        assertTrue(splash.isFinishing());
    }

    @Test
    public void dismissWhilePausedWaitsForResume() throws Exception {
        ActivityController<SplashAdActivity> controller = showSplash();
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(SHOWN);
        // A dismiss that arrives while paused does not finish the activity.
        assertFalse(controller.get().isFinishing());

        controller.resume();

        // Resuming then finishes it, with no further idling.
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void noAdFinishesAtOnceAndBackIsSwallowed() throws Exception {
        SplashAdActivity splash = showSplash().get();
        // onKeyDown returns true, so back is consumed and the splash stays.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());

        VivoSplashAd.listener.onNoAD(new AdError("no fill"));

        assertTrue(splash.isFinishing());
        // the closed ad is not dismissed later
        shadowOf(Looper.getMainLooper()).idleFor(SHOWN);
        // The looper has passed the stub's delay, so a dismiss still queued would have logged by
        // now.
        assertFalse(GameHost.logged("InsertMgr", "广告消失"));
    }
}
