/*
 * Wraps a response with an int code, an error message and a list of DataBean entries. Each entry
 * holds an int id plus string code, name, ordering value, picture address and phone fields, all
 * read and written through plain accessors.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class GetExpressModel {

    private int code;
    private String errmsg;
    /**
     * Stays null when never set, as opposed to empty, so callers null-check before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Capitalized fields. Introspection reports properties such as expressCode and picUrl, but ID
     * stays ID because two leading capitals keep their case, while direct field access sees
     * ExpressCode and PicUrl.
     */
    public static class DataBean {

        private int ID;
        private String ExpressCode;
        private String ExpressName;
        /**
         * Kept as text, so sorting entries by it compares strings; "10" sorts before "9".
         */
        private String Orders;
        private String PicUrl;
        private String Tel;

        public int getID() {
            return ID;
        }

        public String getExpressCode() {
            return ExpressCode;
        }

        public String getExpressName() {
            return ExpressName;
        }

        public Object getOrders() {
            return Orders;
        }

        public String getPicUrl() {
            return PicUrl;
        }

        public String getTel() {
            return Tel;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setExpressCode(String ExpressCode) {
            this.ExpressCode = ExpressCode;
        }

        public void setExpressName(String ExpressName) {
            this.ExpressName = ExpressName;
        }

        public void setOrders(String Orders) {
            this.Orders = Orders;
        }

        public void setPicUrl(String PicUrl) {
            this.PicUrl = PicUrl;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }
    }
}
