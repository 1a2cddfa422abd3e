/*
 * Holds code, errmsg and a list of DataBean entries, each with an ID, an ExpressName string and
 * four Object-typed values. Everything is plain get and set with no logic, and neither class
 * implements Serializable.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class BackoutDataModel {

    private int code;
    private String errmsg;
    /**
     * Here data is a list of entries, not a single wrapper object, so callers iterate it directly
     * and must handle null.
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

    public static class DataBean {

        /**
         * The capitalised field names carry into the accessors, e.g. getID and getExpressName.
         */
        private int ID;
        private String ExpressName;
        /**
         * ExpressCode, Orders, Tel and PicUrl are typed Object, so callers must check the runtime
         * type before using them.
         */
        private Object ExpressCode;
        private Object Orders;
        private Object Tel;
        private Object PicUrl;

        public int getID() {
            return ID;
        }

        public String getExpressName() {
            return ExpressName;
        }

        public Object getExpressCode() {
            return ExpressCode;
        }

        public Object getOrders() {
            return Orders;
        }

        public Object getTel() {
            return Tel;
        }

        public Object getPicUrl() {
            return PicUrl;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setExpressName(String ExpressName) {
            this.ExpressName = ExpressName;
        }

        public void setExpressCode(Object ExpressCode) {
            this.ExpressCode = ExpressCode;
        }

        public void setOrders(Object Orders) {
            this.Orders = Orders;
        }

        public void setTel(Object Tel) {
            this.Tel = Tel;
        }

        public void setPicUrl(Object PicUrl) {
            this.PicUrl = PicUrl;
        }
    }
}
