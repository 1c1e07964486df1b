/*
 * Holds the fixed settings that the SDK wrappers read: the app's name and description, the account
 * and payment keys, the analytics key and channel name, and the IDs for each ad placement.
 */
package com.tortatix;

 public class Constants {
    /**
     * Every static final String here is a compile-time constant, so it is copied into the classes
     * that use it, and those classes must be rebuilt after a value changes.
     */
    public static final String APP_ID = "YOUR_APP_ID";

    public static final String APP_TITLE = "求生100天";
    public static final String APP_DESC = "求生冒险游戏";
    public static final String APP_KEY_PAY = "YOUR_APP_KEY_PAY";
    public static final String APP_KEY_ACCOUNT = "YOUR_APP_KEY_ACCOUNT";
    // 友盟APP Key
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    // 友盟渠道Name
    public static final String UMENG_CHANNEL_NAME = "qsybt_vivo_apk";
    // Cpid
    public static final String CP_ID = "YOUR_CP_ID";
    public static final String MEDIA_ID = "YOUR_MEDIA_ID";

    public static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";

    // Banner广告
    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";

    public static final String INSERT_POS_ID = "YOUR_INSERT_POS_ID";

    // 视频广告
    public static final String VIDEO_POS_ID = "YOUR_VIDEO_POS_ID";

    // 悬浮窗
    public static final String FLOAT_ICON_POS_ID = "";

    // 原生广告
    public static final String NATIVE_POS_ID = "";

    public static final int SPLASH_AD_TIME = 3000;//开屏广告时间
}
