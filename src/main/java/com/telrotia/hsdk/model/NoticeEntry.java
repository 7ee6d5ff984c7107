/*
 * Holds the Gson row type for notices. Its fields follow the JSON keys, and a missing key leaves 0
 * or null.
 */
package com.telrotia.hsdk.model;

public class NoticeEntry {
    public static class ListBean {
        private int id, status;
        private String title, url, releaseTime;

        public int getId() { return id; }

        public String getTitle() { return title; }

        public String getUrl() { return url; }

        public String getReleaseTime() { return releaseTime; }

        public void setStatus(int status) { this.status = status; }
    }
}
