/*
 * Immutable EventBus message: code selects the meaning, for example 12 reloads the wallet's
 * withdrawals, and data stays null unless it is given.
 */
package com.telrotia.hsdk.model;

public class Evnet {
    private final int code;
    private final Object data;

    public Evnet(int code) { this(code, null); }

    public Evnet(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() { return code; }

    public Object getData() { return data; }
}
