package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the vivo account service. It answers from the state a test sets: an account logs in,
 * none cancels; a real-name state is answered, none fails the query; the fill flow answers status 5
 * (not a vivo phone) unless a test sets another. Answers come later, on the main looper.
 */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static VivoAccountCallback accountCallback;
    private static String[] account;
    private static Boolean realName;
    private static int age;
    private static int fillStatus = 5;

    /** Sets the account that the next logins answer with; null makes them cancel. */
    public static void setAccount(String userName, String openId, String authToken) {
        account = openId == null ? null : new String[] {userName, openId, authToken};
    }

    /** Sets the real-name state that queries answer with; null makes them fail. */
    public static void setRealNameInfo(Boolean isRealName, int userAge) {
        realName = isRealName;
        age = userAge;
    }

    public static void setFillRealNameStatus(int status) {
        fillStatus = status;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        String[] answer = account;
        MAIN.post(() -> {
            if (answer != null) {
                accountCallback.onVivoAccountLogin(answer[0], answer[1], answer[2]);
            } else {
                accountCallback.onVivoAccountLoginCancel();
            }
        });
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        Boolean isRealName = realName;
        int userAge = age;
        MAIN.post(() -> {
            if (isRealName != null) {
                callback.onGetRealNameInfoSucc(isRealName, userAge);
            } else {
                callback.onGetRealNameInfoFailed();
            }
        });
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        int status = fillStatus;
        MAIN.post(() -> callback.onRealNameStatus(status));
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        Log.i(TAG, "reportRoleInfo " + roleInfo);
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
