/*
 * Models a list of messages, each a ListBean with content, title, read status, add time, string
 * id, numeric timestamp and URL. The outer object only holds the list. getList returns the stored
 * list itself, not a copy, so changes made through it show in the bean.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class SystemMsgBean implements Serializable {

    /**
     * Null until setList is called, so readers must handle a missing list as well as an empty one.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String content;
        /**
         * Read state is kept as an int with no range check; any int is accepted, and 0 is the
         * unset value.
         */
        private int readstatus;
        private String title;
        private String addtime;
        private String id;
        /**
         * Time is held twice, as addtime text and as a long timestamp; the two are set separately
         * and nothing keeps them in step.
         */
        private long timestamp;
        private String url;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getReadstatus() {
            return readstatus;
        }

        public void setReadstatus(int readstatus) {
            this.readstatus = readstatus;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
