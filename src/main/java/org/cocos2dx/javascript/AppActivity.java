package org.cocos2dx.javascript;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.tortatix.UMengSDK;
import com.tortatix.VivoProxy;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. It starts the vivo account service, Umeng and the ads, and keeps the
 * instances that the game's JS calls.
 */
public class AppActivity extends Cocos2dxActivity {
    public FrameLayout adContainer;
    public static FrameLayout.LayoutParams adLP;
    public static VivoProxy vivoProxy;
    public static UMengSDK uMengSDK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VivoProxy.initVivoSdk(this, false);
        uMengSDK = new UMengSDK();
        uMengSDK.initUmengSdk(this);
        vivoProxy = new VivoProxy();
        vivoProxy.InitAD();
    }
}
