/*
 * Holds an error message, an int code and a nested DataBean with an order-number string and a
 * title. It repeats BaseModel's code and errmsg fields without extending it, so it cannot be
 * passed where a BaseModel is expected.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class ClassAdPaygetOrdersnModel implements Serializable {

    private String errmsg;
    private int code;
    /**
     * null until setData is called, so check getData() for null before reading ordersn or title.
     */
    private DataBean data;

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String ordersn;
        private String title;

        public String getOrdersn() {
            return ordersn;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
