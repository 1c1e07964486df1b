package com.tortatix;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.javascript.AppActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Starts the game as the host does, and plays its JS side: what reaches the bridge, and waiting for it. */
public final class GameHost {
    private GameHost() {
    }

    /** A fresh process: logged out, and the account service holding no account or real-name state. */
    public static ActivityController<AppActivity> start() throws ReflectiveOperationException {
        Field openId = VivoProxy.class.getDeclaredField("openId");
        openId.setAccessible(true);
        openId.set(null, "");
        VivoUnionSDK.setAccount(null, null, null);
        VivoUnionSDK.setRealNameInfo(null, 0);
        VivoUnionSDK.setFillRealNameStatus(5);
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** Runs what the main looper holds now, the account and ad services' answers among it. */
    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: the JS calls hop there from their own threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle();
        }
    }

    /** Makes a JS call and waits for its answer: the scripts that reach the bridge after it. */
    public static List<String> awaitBridge(Runnable call) throws InterruptedException {
        int before = bridgeCalls().size();
        call.run();
        await(() -> bridgeCalls().size() > before);
        List<String> after = bridgeCalls();
        return after.subList(before, after.size());
    }

    /** The scripts handed to the engine's JS bridge, in order. */
    public static List<String> bridgeCalls() {
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(item -> item.msg).collect(Collectors.toList());
    }

    public static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }
}
