/*
 * Tests the account side of VivoProxy against the account-service stub. Each test starts a fresh
 * game, sets the stub's account, real-name state or fill status, and calls the JS entry points on
 * VivoProxy. It then checks the scripts that reach the bridge and the latest toast. Toasts can be
 * read right after a login because the stub's real-name answer is posted to the main looper, and
 * GameHost.await idles that looper.
 */
package com.tortatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VivoProxyAccountTest {
    /**
     * Bridge script the test expects after a login that returns an account; the cancelled login
     * sends GUEST (code 2) instead.
     */
    private static final String LOGGED_IN = "window.vivoAndroidSdk.vivoSdkCallBack(1)";
    private static final String GUEST = "window.vivoAndroidSdk.vivoSdkCallBack(2)";
    private static final String WARNING = "尚未实名认证，一个小时后游戏将强制下线";
    /**
     * Read from the static field AppActivity.onCreate fills, so it is the proxy created for this
     * test's activity.
     */
    private VivoProxy js;

    @Before
    public void startGame() throws Exception {
        // start blanks VivoProxy's openId and the stub's account and real-name state, and sets the
        // fill status back to 5, so every test begins logged out.
        GameHost.start();
        js = AppActivity.vivoProxy;
    }

    /** Logs in, or plays a cancelled login when the account service holds no account. */
    private void login() throws InterruptedException {
        // Waits for at least one new bridge script, so a login that sends none would fail on
        // await's 10 s limit; with no account set, the stub answers with a cancel.
        GameHost.awaitBridge(js::doLogin);
    }

    @Test
    public void loginReportsRoleAndRefusesASecondLogin() throws Exception {
        VivoUnionSDK.setAccount("player", "open-42", "token");
        VivoUnionSDK.setRealNameInfo(true, 30);

        login();

        assertEquals(Collections.singletonList(LOGGED_IN), GameHost.bridgeCalls());
        // The expected report puts the openId in roleId and the user name in roleName, with fixed
        // text in the other three fields.
        assertTrue(GameHost.logged("VivoUnionSDK", "reportRoleInfo roleId=open-42 roleLevel=角色等级 roleName=player"
                + " serviceAreaId=区服ID serviceAreaName=区服名称"));
        assertEquals("您已实名认证，请放心的游戏", ShadowToast.getTextOfLatestToast());

        // A repeated login sends no script, so awaitBridge would time out; the test only idles and
        // checks that the bridge count stays at 1.
        js.doLogin();
        GameHost.idle();
        assertEquals("已登录成功，禁止重复登录", ShadowToast.getTextOfLatestToast());
        assertEquals(1, GameHost.bridgeCalls().size());

        // Calling the registered callback's logout directly clears the logged-in state, so the
        // next login is accepted and reports LOGGED_IN again.
        VivoProxy.mVivoAccountCallback.onVivoAccountLogout(0);
        login();
        assertEquals(List.of(LOGGED_IN, LOGGED_IN), GameHost.bridgeCalls());
    }

    @Test
    public void cancelledLoginPlaysAsGuestAndMayBeRetried() throws Exception {
        login();

        assertEquals(Collections.singletonList(GUEST), GameHost.bridgeCalls());
        // showedToast searches every toast, because the real-name warning shown after it is the
        // latest one.
        assertTrue(ShadowToast.showedToast("取消登录，将以游客身份登录游戏"));
        // the real-name query fails: the same warning as for a minor
        assertEquals(WARNING, ShadowToast.getTextOfLatestToast());

        VivoUnionSDK.setAccount("player", "open-42", "token");
        // A guest login does not block a real one: the second script, at index 1, is LOGGED_IN.
        login();
        assertEquals(LOGGED_IN, GameHost.bridgeCalls().get(1));
    }

    @Test
    public void realNameCheckWarnsMinorsAndSendsOthersToFill() throws Exception {
        VivoUnionSDK.setRealNameInfo(true, 18);
        login();
        assertEquals("您已实名认证，请放心的游戏", ShadowToast.getTextOfLatestToast());

        // Ages 18 and 17 mark the boundary: 18 gets the verified toast and 17 gets the warning.
        VivoUnionSDK.setRealNameInfo(true, 17);
        login();
        assertEquals(WARNING, ShadowToast.getTextOfLatestToast());

        VivoUnionSDK.setRealNameInfo(false, 0);
        String[] statuses = {"用户已实名制", "实名制成功", "实名制失败", "实名状态未知",
                "apk版本不支持，请去应用商店更新vivo服务安全插件", "非vivo手机不支持"};
        for (int status = 0; status < statuses.length; status++) {
            // With an unverified account each fill status 0 to 5 gives the toast at that index,
            // for example 5 gives the not-a-vivo-phone text.
            VivoUnionSDK.setFillRealNameStatus(status);
            login();
            assertEquals(statuses[status], ShadowToast.getTextOfLatestToast());
        }
        // Status 6 is outside the table, and the latest toast is still the one from the cancelled
        // login, since no account is set in this test.
        VivoUnionSDK.setFillRealNameStatus(6);
        login();
        assertEquals("取消登录，将以游客身份登录游戏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledExitKeepsPlaying() throws Exception {
        js.onExitGame();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button of the stub's exit dialog is the cancel answer.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        GameHost.idle();

        assertEquals(Collections.singletonList("window.vivoAndroidSdk.vivoSdkCallBack(5)"), GameHost.bridgeCalls());
        assertEquals("取消退出游戏", ShadowToast.getTextOfLatestToast());
    }
}
