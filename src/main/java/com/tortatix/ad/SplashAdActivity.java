/*
 * Shows a splash ad at launch and finishes once the ad is gone or none can be loaded. onCreate
 * inflates the layout and starts the load. On dismissal the listener calls next(), which works
 * with canJump, onPause and onResume so that the activity only finishes while it is in the
 * foreground. When there is no ad, that check is skipped and the activity finishes at once. Back
 * and Home key presses are consumed while the splash is up.
 */
package com.tortatix.ad;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.tortatix.Constants;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VOpenLog;
import com.xjys.qsybt.vivo.R;

public class SplashAdActivity extends Activity {

    private static final String TAG = "InsertMgr";
    private VivoSplashAd mSplashAd;
    /**
     * The first onResume sets it true and onPause clears it. A dismissal while paused sets it
     * true, so the next onResume finishes.
     */
    public boolean canJump = false;
    private long start;
    private int mStartedCount = 0;
    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            VOpenLog.d(TAG, "广告消失");
            next();
        }

        @Override
        public void onNoAD(AdError error) {
            VOpenLog.d(TAG, "没有广告：" + error.getErrorMsg());
            if (mSplashAd != null) {
                mSplashAd.close();
            }
            toNextActivity();
        }

        @Override
        public void onADPresent() {
            VOpenLog.d(TAG, "广告展示成功");
            Log.e("mSplashAd", ""+(System.currentTimeMillis() - start));
        }

        @Override
        public void onADClicked() {
            VOpenLog.d(TAG, "广告被点击");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "继承super");
        setContentView(R.layout.tt_splash_view);
        loadSplashAd();


    }

    private void loadSplashAd() {
        Log.e(TAG, "创建开屏");
        SplashAdParams.Builder builder = new SplashAdParams.Builder(Constants.SPLASH_POS_ID);
        builder.setFetchTimeout(Constants.SPLASH_AD_TIME);
        builder.setAppTitle(Constants.APP_TITLE);
        builder.setAppDesc(Constants.APP_DESC);
        builder.setSplashOrientation(2);
        mSplashAd = new VivoSplashAd(this, mSplashAdListener, builder.build());
        mSplashAd.loadAd();
        // Timing starts after loadAd returns. onADPresent logs the milliseconds from here until
        // the ad is displayed.
        start = System.currentTimeMillis();
    }

    public boolean needStatistics(boolean isOnStartCall) {
        if (isOnStartCall) {
            // Example: after one onStart the count is 1, so the onStart form returns false while
            // the other form still returns true. After a second onStart both return false.
            return mStartedCount < 1;
        } else {
            return mStartedCount < 2;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True here only if next() ran while the activity was paused, so the pending finish
        // happens now.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        finish();
    }



}
