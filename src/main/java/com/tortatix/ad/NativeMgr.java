/*
 * Holds the activity and a callback that takes JSONObject results, both set once through the
 * constructor.
 */
package com.tortatix.ad;

import android.webkit.ValueCallback;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;

public class NativeMgr   {
    private static final String TAG = "NativeMgr";
    private AppActivity mainActivity;
    /**
     * Package-private, so other classes in this package can read or replace it.
     */
    ValueCallback<JSONObject> callback;


    public NativeMgr(AppActivity activity, ValueCallback<JSONObject> thisCallback) {
        this.mainActivity = activity;
        this.callback = thisCallback;
    }

    public void loadNative(){
    }
}
