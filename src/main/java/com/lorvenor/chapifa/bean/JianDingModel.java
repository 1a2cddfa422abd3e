/*
 * Wraps a response in code, errmsg and data, where data holds a list ds of DsBean records, each
 * with an id, title, short title, picture URL, price and add time. Reaching a record goes through
 * getData().getDs(), and both data and ds stay null until set. Nothing is derived or checked, and
 * code and errmsg are stored as given.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class JianDingModel {

    private int code;
    private String errmsg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<DsBean> ds;

        public List<DsBean> getDs() {
            return ds;
        }

        public void setDs(List<DsBean> ds) {
            this.ds = ds;
        }

        public static class DsBean {

            /**
             * The other fields are declared after their accessors; Java does not depend on field
             * order.
             */
            private int id;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            private String addtime;
            private String picurl;
            /**
             * price is a double, so it is held approximately, and addtime is a String that is
             * never parsed here.
             */
            private double price;
            private String short_title;
            private String title;
        }
    }
}
