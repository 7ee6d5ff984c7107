package com.xiaomi.gamecenter.sdk;

/** Stand-in: pay callback. */
public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
