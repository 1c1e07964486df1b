package com.vivo.unionsdk.open;

/** Stand-in for the vivo account service: the real-name query's answer. */
public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean isRealName, int age);

    void onGetRealNameInfoFailed();
}
