package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in: one purchase. */
public class MiBuyInfo {
    private String cpUserInfo, cpOrderId, productCode;
    public int count;

    public String getCpUserInfo() { return cpUserInfo; }

    public void setCpUserInfo(String cpUserInfo) { this.cpUserInfo = cpUserInfo; }

    public String getCpOrderId() { return cpOrderId; }

    public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }

    public String getProductCode() { return productCode; }

    public void setProductCode(String productCode) { this.productCode = productCode; }

    public void setCount(int count) { this.count = count; }
}
