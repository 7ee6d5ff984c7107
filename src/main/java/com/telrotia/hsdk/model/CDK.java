/*
 * Gson target for a claimed card's reply; CDKListDialog copies cdkCode to the clipboard.
 */
package com.telrotia.hsdk.model;

public class CDK {
    private String cdkCode;

    public String getCdkCode() { return cdkCode; }
}
