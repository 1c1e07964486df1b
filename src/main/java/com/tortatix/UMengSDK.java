/*
 * Starts the Umeng analytics SDK for the phone device type, using the key and channel from
 * Constants, and sends named custom events through MobclickAgent. initUmengSdk must run before
 * onEvent, because onEvent reads the static activity that init stores.
 */
package com.tortatix;

import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.javascript.AppActivity;

public class UMengSDK {
    private static final String TAG = "UMengSDK";
    public static AppActivity m_activity;
    public void initUmengSdk(AppActivity activity) {
        m_activity = activity;
        UMConfigure.init(m_activity, Constants.UMENG_APP_KEY, Constants.UMENG_CHANNEL_NAME, UMConfigure.DEVICE_TYPE_PHONE, null);

        Log.e(TAG, "友盟初始化成功");

        UMConfigure.setLogEnabled(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(false);
    }

    public void onEvent(String eventID) {
        Log.e(TAG, "友盟事件打点:" + eventID);
        MobclickAgent.onEvent(m_activity,eventID);
    }
}
