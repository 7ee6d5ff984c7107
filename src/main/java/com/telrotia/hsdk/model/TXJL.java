/*
 * Gson shape of the withdrawList reply that MyListFragment reads, with one ListBean per withdrawal
 * record; the field names match the JSON keys.
 */
package com.telrotia.hsdk.model;

import java.util.List;

public class TXJL {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private int id, status;
        /**
         * Values stay exactly as the server sends them: money and account are text, and absent
         * keys give null.
         */
        private String opera_name, remark, real_name, money, account, create_time;

        public int getId() { return id; }

        public int getStatus() { return status; }

        public String getOpera_name() { return opera_name; }

        public String getRemark() { return remark; }

        public String getReal_name() { return real_name; }

        public String getMoney() { return money; }

        public String getAccount() { return account; }

        public String getCreate_time() { return create_time; }
    }
}
