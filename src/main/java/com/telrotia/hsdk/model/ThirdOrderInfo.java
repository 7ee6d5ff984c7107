/*
 * Gson wrapper for the order under the third_order key, which is handed to GameSdkApi.pay.
 */
package com.telrotia.hsdk.model;

public class ThirdOrderInfo {
    private ThirdOrder third_order;

    public ThirdOrder getThird_order() { return third_order; }

    public static class ThirdOrder {
        private String cpUserInfo, cpOrderId, productCode;
        /**
         * Stays 0 when the JSON gives no count.
         */
        private int count;

        public String getCpUserInfo() { return cpUserInfo; }

        public String getCpOrderId() { return cpOrderId; }

        public String getProductCode() { return productCode; }

        public int getCount() { return count; }
    }
}
