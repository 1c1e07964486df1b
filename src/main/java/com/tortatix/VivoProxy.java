/*
 * Links the Cocos JavaScript game to the vivo union SDK for login, real-name checks and exit, and
 * to the banner, interstitial, splash and video ad managers. initVivoSdk must run first, because
 * it stores the activity that every other method uses and registers the account callback. Results
 * go back to the script on the GL thread: account and exit events pass a numeric code to
 * vivoSdkCallBack (1 login, 2 login cancelled, 4 exit confirmed, 5 exit cancelled), and video
 * results pass a JSON object to playVideoCallBack. InitAD creates the managers that the show and
 * play methods use, so it must run before them.
 */
package com.tortatix;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.tortatix.ad.BannerMgr;
import com.tortatix.ad.InsertMgr;
import com.tortatix.ad.SplashAdActivity;
import com.tortatix.ad.VideoMgr;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class VivoProxy {

    private static final String TAG = "VivoProxy";
    /**
     * An empty string means not logged in. A successful account login sets it, and a logout clears
     * it.
     */
    private static String openId = "";
    /**
     * These fields are static, so every VivoProxy instance shares the same activity, context and
     * managers.
     */
    public static Application application;
    public static Context context;
    public static AppActivity m_activity;
    /**
     * These fields stay null until InitBanner, InitInsert and InitVideo run.
     */
    public static BannerMgr bannerMgr;
    public static InsertMgr insertMgr;
    public static VideoMgr videoMgr;
    /**
     * 初始化Sdk
     */
    public static void initVivoSdk(AppActivity activity,boolean is_debug) {
        // The activity is stored first because every SDK call, toast and script callback in this
        // class goes through it.
        m_activity = activity;
        context = m_activity.getApplication();
        application = m_activity.getApplication();

        Log.e(TAG, "VivoSdk 初始化开始"+context);
        Log.e(TAG, "VivoSdk 初始化完毕,准备拉取账号注册");
        //注册监听回调
        VivoUnionSDK.registerAccountCallback(m_activity, mVivoAccountCallback);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either value counts as logged out.
     */
    private static boolean isLogin() {
        return !TextUtils.isEmpty(openId);
    }

    public void doLogin() {
        // After a logout or a login cancel openId is empty, so login can be tried again.
        if ( isLogin()) {
            Toast.makeText(m_activity, "已登录成功，禁止重复登录", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e(TAG, "开始登录了");
        VivoUnionSDK.login(m_activity);
    }

    /**
     * Shows the SDK exit prompt. Confirming reports code 4 and then ends the process, and
     * cancelling reports code 5 and shows a toast.
     */
    public void onExitGame() {
        VivoUnionSDK.exit(m_activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                VivoProxy.vivoSdkCallBack(5);
                Toast.makeText(m_activity, "取消退出游戏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onExitConfirm() {
                VivoProxy.vivoSdkCallBack(4);
                // Queued on the GL thread behind the callback, so the script gets code 4 first.
                m_activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // System.exit ends the whole process at once, so no later activity
                        // lifecycle callbacks run.
                        System.exit(0);
                    }
                });
            }
        });
    }

    /**
     * Asks the SDK for the user's real-name status. A verified adult gets a reassuring toast, a
     * verified minor or a failed query gets a warning toast, and an unverified user is sent to
     * fillRealNameInfo. Nothing is reported to the script.
     */
    private static void checkRealNameInfo() {
        VivoUnionSDK.getRealNameInfo(m_activity, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                //查询成功
                Log.e(TAG, "实名认证结果------" + isRealName + age);
                if (isRealName) {
                    // The boundary is inclusive: an age of 18 counts as adult, and 17 gets the
                    // warning.
                    if (age >= 18) {
                        Toast.makeText(m_activity, "您已实名认证，请放心的游戏", Toast.LENGTH_SHORT).show();
                    } else {
                        //该用户未成年
                        Toast.makeText(m_activity, "尚未实名认证，一个小时后游戏将强制下线", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    fillRealNameInfo();
                }
            }

            @Override
            public void onGetRealNameInfoFailed() {
                //查询失败
                Toast.makeText(m_activity, "尚未实名认证，一个小时后游戏将强制下线", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the SDK's real-name form and maps its result codes 0 to 5 to toasts. Any other code
     * shows nothing.
     */
    private static void fillRealNameInfo() {
        VivoUnionSDK.fillRealNameInfo(m_activity, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int result) {
                switch (result) {
                    case 0:
                        Toast.makeText(m_activity, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(m_activity, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(m_activity, "实名制失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(m_activity, "实名状态未知", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(m_activity, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        break;
                    case 5:
                        Toast.makeText(m_activity, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /**
     * SDK账号回调，登录的结果在此回调中
     */
    public static VivoAccountCallback mVivoAccountCallback = new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(String userName, String openid, String authToken) {
            // 登录成功的处理
            Log.e(TAG, "VivoSdk 拉取账号登录成功");
            // openId is set first, because reportRoleInfo reads it and isLogin checks it.
            openId = openid;
            checkRealNameInfo();

            //上报
            VivoUnionSDK.reportRoleInfo(new VivoRoleInfo(openId, "角色等级", userName, "区服ID", "区服名称"));
            // Code 1 reaches the script only after the real-name query has started and the role
            // has been reported.
            vivoSdkCallBack(1);
        }

        // Clears openId so that the user may log in again; the JS side is left unchanged.
        @Override
        public void onVivoAccountLogout(int reason) {
            //退出登录的处理
            Log.e(TAG, "VivoSdk 拉取账号登录成功"+reason);
            openId = "";
        }

        @Override
        public void onVivoAccountLoginCancel() {
            Log.e(TAG, "VivoSdk 退出取消");
            // The real-name check runs even on cancel, because the user then plays as a guest.
            checkRealNameInfo();
            Toast.makeText(m_activity, "取消登录，将以游客身份登录游戏", Toast.LENGTH_SHORT).show();
            vivoSdkCallBack(2);

        }
    };

    /**
     * type is joined into a script string, so type 1 evaluates
     * "window.vivoAndroidSdk.vivoSdkCallBack(1)". It is posted to the GL thread, where Cocos runs
     * its JavaScript engine.
     */
    public static void vivoSdkCallBack(int type) {
        Log.d(TAG,"我要回去了 拜拜"+type+"obje");
            m_activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(
                            "window.vivoAndroidSdk.vivoSdkCallBack("+type+")");
                }
            });

    }
    /**
     * value must not be null, because the log line calls toString on it. JSONObject.toString gives
     * an object literal that is valid JavaScript, so {"a":1} becomes playVideoCallBack({"a":1}).
     */
    public static void videoSdkCallBack(JSONObject value) {
        Log.e("opposdk","videoSdkCallBack 拜拜"+value.toString()+"obje");
        m_activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(
                        "window.vivoAndroidSdk.playVideoCallBack("+value.toString()+")");
            }
        });

    }

    /**
     * Starts SplashAdActivity on top of the game activity, which stays underneath it.
     */
    public void ShowSplashAd() {
        Intent intent = new Intent(m_activity, SplashAdActivity.class);
        m_activity.startActivity(intent);
    }

    /**
     * Each call creates new managers and replaces any managers an earlier call made.
     */
    public void InitAD() {
        InitBanner();
        InitInsert();
        InitVideo();
    }

    public void InitBanner() {
        bannerMgr = new BannerMgr(m_activity);
    }

    public void showBanner() {
        // The worker thread only posts to the UI thread, so ShowBanner itself always runs on the
        // UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                m_activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerMgr.ShowBanner();
                    }
                });
            }
        }).start();
    }

    /**
     * As in showBanner, HideBanner runs on the UI thread, and bannerMgr must already exist.
     */
    public void hideBanner() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                m_activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerMgr.HideBanner();
                    }
                });
            }
        }).start();
    }

    public void InitInsert() {
        insertMgr = new InsertMgr(m_activity);
    }

    /**
     * insertMgr must have been created by InitInsert, because this reads the static field when the
     * UI thread runs the task.
     */
    public void showInsert() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                m_activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        insertMgr.showInsertAd();
                    }
                });
            }
        }).start();
    }

    public void InitVideo() {
        videoMgr = new VideoMgr(m_activity);
    }

    /**
     * The JSON result from the video manager is sent on unchanged through videoSdkCallBack to the
     * script's playVideoCallBack.
     */
    public void playVideo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                m_activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        videoMgr.playVideo(new ValueCallback<JSONObject>() {
                            @Override
                            public void onReceiveValue(JSONObject jsonObject) {
                                videoSdkCallBack(jsonObject);
                            }
                        });
                    }
                });
            }
        }).start();
    }
}
