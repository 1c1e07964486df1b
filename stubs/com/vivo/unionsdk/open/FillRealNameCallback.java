package com.vivo.unionsdk.open;

/** Stand-in for the vivo account service: the real-name fill flow's status. */
public interface FillRealNameCallback {
    void onRealNameStatus(int result);
}
