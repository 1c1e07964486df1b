/*
 * Loads and plays rewarded video ads and reports each outcome to a JSON callback as a "result"
 * code. The constructor preloads one ad with isShow false, so that load only logs. playVideo
 * stores the callback, sets isShow and starts a fresh load, and onAdLoad then shows that ad. The
 * listener maps events to codes: 1 for closing after completion, 0 for closing early, 2 for a load
 * failure, 3 for a repeated play error, 4 for too-frequent requests, 5 for a network error and 6
 * for a repeated request limit.
 */
package com.tortatix.ad;

import android.util.Log;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import com.tortatix.Constants;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoMgr   {
    private static final String TAG = "VideoMgr";
    private VivoVideoAd mVideoAd;
    private AppActivity mActivity;
    /**
     * Null until playVideo runs, so outcomes of the constructor's preload reach no one.
     */
    ValueCallback<JSONObject> callback;
    /**
     * This counter and videoLimitTime count play errors and request-limit events over the whole
     * life of the object. Neither is reset, so the second event and every later one is reported
     * instead of retried.
     */
    private int videoErrorTime;
    private int videoLimitTime;
    /**
     * Once playVideo sets it, nothing here clears it, so every later load, including the retries
     * below, is shown as soon as it arrives.
     */
    private boolean isShow;


    public VideoMgr(AppActivity activity) {
        this.mActivity = activity;
        isShow = false;
        //开启硬件加速
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        loadVideoAd();
    }

    public void playVideo(ValueCallback<JSONObject> thisCallback) {
        this.callback = thisCallback;
        this.isShow = true;
        // Builds a new ad even if the preload finished and replaces mVideoAd, so the preloaded ad
        // is not the one shown.
        loadVideoAd();

    }


    public void loadVideoAd() {

        // 广告参数封装
        VideoAdParams.Builder builder = new VideoAdParams.Builder(Constants.VIDEO_POS_ID);

        // Each call replaces the previous ad object, and the shared listener only ever shows the
        // latest one.
        mVideoAd = new VivoVideoAd(mActivity, builder.build(), mVideoAdListener);
        // 调用load接口加载广告
        Log.e(TAG, "加载激励视频");
        mVideoAd.loadAd();
    }

    private VideoAdListener mVideoAdListener = new VideoAdListener() {
        @Override
        public void onAdLoad() {
            Log.v(TAG, "广告请求成功");
            //判断是否展示
            if (mVideoAd != null && isShow) {
                mVideoAd.showAd(mActivity);
            } else {
                Log.v(TAG, "本地没有广告");
            }

        }

        @Override
        public void onAdFailed(String errMsg) {
            // 广告加载失败回调，errMsg为错误信息
            Log.v(TAG, "广告请求失败：" + errMsg);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("result", 2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (callback != null) {
                callback.onReceiveValue(jsonObject);
            }



        }

        @Override
        public void onVideoStart() {
            Log.v(TAG, "onVideoStart");
            // 视频播放开始时的回调
            
            
        }

        @Override
        public void onVideoCompletion() {
            // 视频播放完成回调
            Log.v(TAG, "视频播放完成!");
        }

        @Override
        public void onVideoClose(int playTime) {
            // 视频中断时的回调
            Log.v(TAG, "视频播放被用户中断");
            //播放主动关闭，不发放奖励
            JSONObject jsonObject = new JSONObject();
            try {
                // Sent only when the video is closed before completion. A full watch reaches
                // onVideoCloseAfterComplete and sends 1 instead.
                jsonObject.put("result", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (callback != null) {
                callback.onReceiveValue(jsonObject);
            }

        }

        @Override
        public void onVideoCloseAfterComplete() {
            Log.v(TAG, "视频播放完成回到游戏界面, 开始发放奖励!");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("result", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (callback != null) {
                callback.onReceiveValue(jsonObject);
            }

            // 视频播放完成回到游戏界面回调，开始发放奖励
        }

        @Override
        public void onVideoError(String errMsg) {
            Log.v(TAG, "视频播放错误：" + errMsg);
            //第二次失败时告知前端，否则重新加载
            videoErrorTime++;
            if(videoErrorTime >= 2)
            {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("result", 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onReceiveValue(jsonObject);
                }

            }
            else
            {
                // Because isShow is already true, this reload plays as soon as it loads.
                loadVideoAd();
            }


            // 视频播放错误回调
        }

        @Override
        public void onFrequency() {
            Log.v(TAG, "广告请求过于频繁");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("result", 4);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (callback != null) {
                callback.onReceiveValue(jsonObject);
            }

            // 广告请求过于频繁回调
        }

        @Override
        public void onNetError(String s) {
            Log.v(TAG, "onNetError"+s);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("result", 5);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (callback != null) {
                callback.onReceiveValue(jsonObject);
            }
        }

        @Override
        public void onRequestLimit() {
            Log.v(TAG, "onRequestLimit");
            videoLimitTime++;
            // Same two-step rule as play errors: the first limit event reloads, and the second and
            // later ones send code 6.
            if(videoLimitTime>=2)
            {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("result", 6);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onReceiveValue(jsonObject);
                }
            }
            else
            {
                loadVideoAd();
            }

        }

    };


}
