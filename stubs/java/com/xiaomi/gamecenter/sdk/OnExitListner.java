package com.xiaomi.gamecenter.sdk;

/** Stand-in: exit callback. */
public interface OnExitListner {
    void onExit(int errorCode);
}
