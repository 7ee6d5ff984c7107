package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in: the game's channel app id and key. */
public class MiAppInfo {
    public String appId, appKey;

    public void setAppId(String appId) { this.appId = appId; }

    public void setAppKey(String appKey) { this.appKey = appKey; }
}
