/*
 * Holds a list of ListBean rows, each with an id, ordersn, news_title, news_picurl, pub_date,
 * status and url behind plain accessors. Nothing here interprets the values: status is a bare int
 * and pub_date a bare String. Their meaning and format are therefore fixed wherever the rows are
 * produced or read. Unlike the rows in HeadLineApplyBean and HeadLineListBean, these rows do not
 * implement MultiItemEntity and carry no itemType.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class HeadLineOrderListBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String news_title;
        private String news_picurl;
        private String ordersn;
        private String pub_date;
        /**
         * Defaults to 0 when never set, which cannot be told apart from a status explicitly set to
         * 0.
         */
        private int status;
        private String url;
        /**
         * id and ordersn are independent fields; nothing here ties one to the other or checks that
         * either is present.
         */
        private int id;

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public String getNews_picurl() {
            return news_picurl;
        }

        public void setNews_picurl(String news_picurl) {
            this.news_picurl = news_picurl;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        public String getPub_date() {
            return pub_date;
        }

        public void setPub_date(String pub_date) {
            this.pub_date = pub_date;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

    }
}
