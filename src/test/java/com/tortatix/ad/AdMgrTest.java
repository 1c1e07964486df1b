/*
 * Tests VivoProxy's banner, interstitial and rewarded video against the ad stubs. The banner lives
 * in the activity's adContainer. Video results reach the game as playVideoCallBack scripts
 * carrying a numeric result. Each stub keeps its latest listener in a static field, and the tests
 * call it directly to play failures the stub never produces on its own.
 */
package com.tortatix.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.view.View;

import com.tortatix.Constants;
import com.tortatix.GameHost;
import com.tortatix.VivoProxy;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.video.VivoVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdMgrTest {
    private AppActivity game;
    private VivoProxy js;

    @Before
    public void startGame() throws Exception {
        game = GameHost.start().get();
        js = AppActivity.vivoProxy;
    }

    /**
     * For example result 1 gives window.vivoAndroidSdk.playVideoCallBack({"result":1}).
     */
    private static String videoResult(int result) {
        return "window.vivoAndroidSdk.playVideoCallBack({\"result\":" + result + "})";
    }

    /** Plays the video and waits for its next result on the bridge. */
    private void awaitVideoResult(Runnable play, int result) throws InterruptedException {
        // Compares against a one-element list, so each step must send exactly one new script.
        assertEquals(List.of(videoResult(result)), GameHost.awaitBridge(play));
    }

    @Test
    public void bannerShowsAndHides() throws Exception {
        js.showBanner();
        GameHost.await(() -> game.adContainer.getVisibility() == View.VISIBLE);

        js.hideBanner();
        GameHost.await(() -> game.adContainer.getVisibility() == View.INVISIBLE);
        // Hiding only changes the container's visibility; the banner view stays as its single
        // child.
        assertEquals(1, game.adContainer.getChildCount());
        assertEquals(Constants.BANNER_POS_ID, VivoBannerAd.positionId);
    }

    @Test
    public void bannerIsRebuiltAfterFailureOrClose() throws Exception {
        // The banner built during start, before showBanner is called.
        View first = game.adContainer.getChildAt(0);
        VivoBannerAd.listener.onAdFailed(new VivoAdError("no fill"));
        // Checked without idling: on failure the banner view is removed at once.
        assertEquals(0, game.adContainer.getChildCount());

        js.showBanner();
        GameHost.await(() -> game.adContainer.getChildCount() == 1);
        View second = game.adContainer.getChildAt(0);
        // assertNotSame proves showBanner built a new banner rather than adding the old view back.
        assertNotSame(first, second);

        VivoBannerAd.listener.onAdClosed();
        assertEquals(0, game.adContainer.getChildCount());
        js.showBanner();
        GameHost.await(() -> game.adContainer.getChildCount() == 1);
        assertNotSame(second, game.adContainer.getChildAt(0));
    }

    @Test
    public void interstitialIsShownWhenReady() throws Exception {
        js.showInsert();
        // The stub fills on load and posts onAdShow when shown, and the test waits for the
        // InsertMgr log of a shown ad.
        GameHost.await(() -> GameHost.logged("InsertMgr", "广告展示成功"));
    }

    @Test
    public void watchedVideoRewards() throws Exception {
        // The stub video plays to its end, which the test expects as result 1.
        awaitVideoResult(js::playVideo, 1);
    }

    @Test
    public void videoFailuresReachTheGame() throws Exception {
        awaitVideoResult(js::playVideo, 1);
        // The first play created the video ad whose listener is kept; the steps after it call that
        // listener directly.
        VideoAdListener ad = VivoVideoAd.listener;
        // Result codes the test expects: close before the end 0, load failure 2, frequency 4,
        // network error 5.
        awaitVideoResult(() -> ad.onVideoClose(5), 0);
        awaitVideoResult(() -> ad.onAdFailed("no fill"), 2);
        awaitVideoResult(ad::onFrequency, 4);
        awaitVideoResult(() -> ad.onNetError("offline"), 5);
    }

    @Test
    public void videoRetriesOncePerErrorAndLimit() throws Exception {
        awaitVideoResult(js::playVideo, 1);
        VideoAdListener ad = VivoVideoAd.listener;
        // the first error and the first limit each load again, and the new ad plays
        awaitVideoResult(() -> ad.onVideoError("decode"), 1);
        // The retry after the first error does not come back after a successful play: the next
        // error gives 3 at once, and a second limit gives 6.
        awaitVideoResult(() -> ad.onVideoError("decode"), 3);
        awaitVideoResult(ad::onRequestLimit, 1);
        awaitVideoResult(ad::onRequestLimit, 6);
    }
}
