package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in: the signed-in channel account. */
public class MiAccountInfo {
    private final String uid, sessionId;

    public MiAccountInfo(String uid, String sessionId) {
        this.uid = uid;
        this.sessionId = sessionId;
    }

    public String getUid() { return uid; }

    public String getSessionId() { return sessionId; }
}
