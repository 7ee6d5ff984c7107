/*
 * Gson shape of the scoreList reply that MyListFragment reads: a list of entries whose snake_case
 * fields mirror the JSON keys.
 */
package com.telrotia.hsdk.model;

import java.util.List;

public class SZMX {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private int id, status;
        /**
         * money keeps the server's text unparsed; a missing key reads as null, and a missing
         * status as 0.
         */
        private String type_name, prize_type, remark, money, create_time;

        public int getId() { return id; }

        public String getType_name() { return type_name; }

        public String getPrize_type() { return prize_type; }

        public int getStatus() { return status; }

        public String getRemark() { return remark; }

        public String getMoney() { return money; }

        public String getCreate_time() { return create_time; }
    }
}
