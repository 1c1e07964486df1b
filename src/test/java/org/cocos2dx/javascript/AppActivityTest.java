/*
 * Tests AppActivity's start-up and the Umeng event path. The first test checks that onCreate
 * initialised Umeng, placed the ad container and banner, preloaded the video and registered the
 * account callback. The second sends an event and follows it into Umeng's local database.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.tortatix.GameHost;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startRegistersAccountInitialisesUmengAndPreparesAds() throws Exception {
        AppActivity activity = GameHost.start().get();

        assertTrue(UMConfigure.getInitStatus());
        assertFalse(ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains("SDK 初始化失败")));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The container is attached directly under the content view.
        assertSame(content, activity.adContainer.getParent());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, AppActivity.adLP.gravity);
        assertEquals(View.INVISIBLE, activity.adContainer.getVisibility());
        // The banner's view is already in the container, which stays invisible until the game asks
        // to show it.
        assertEquals(1, activity.adContainer.getChildCount());
        // the video is preloaded, and not shown until the game asks for it
        assertTrue(GameHost.logged("VideoMgr", "本地没有广告"));
        // the account callback is registered: a login is answered
        AppActivity.vivoProxy.doLogin();
        // start sets no account, so the stub cancels the login and the expected answer is code 2;
        // await is needed because the answer is posted to the main looper.
        GameHost.await(() -> GameHost.bridgeCalls().contains("window.vivoAndroidSdk.vivoSdkCallBack(2)"));
    }

    @Test
    public void eventReachesUmeng() throws Exception {
        ActivityController<AppActivity> controller = GameHost.start();

        AppActivity.uMengSDK.onEvent("level_start");

        assertTrue(GameHost.logged("UMengSDK", "友盟事件打点:level_start"));
        // Umeng stores the session's events in its local database when the page leaves
        controller.pause();
        // ua.db sits in the app's databases folder.
        String db = controller.get().getDatabasePath("ua.db").getPath();
        // Polls until exactly one matching row is stored, within await's 10 s limit.
        GameHost.await(() -> storedEvents(db, "level_start") == 1);
    }

    /**
     * Opens the database read-only and returns the number of rows matching eventId;
     * try-with-resources closes the cursor and the database on every poll.
     */
    private static int storedEvents(String path, String eventId) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor events = db.rawQuery("select __e from __et where __e = ?", new String[] {eventId})) {
            return events.getCount();
        }
    }
}
