/*
 * Holds a three-level tree of plain mutable values: the outer model keeps code, errmsg and one
 * DataBean; the DataBean keeps pages, an untyped data value and a list of ListBean rows. Nothing
 * here computes or checks anything. Each getter hands back the stored field and each setter
 * overwrites it, so a reader sees exactly what the last writer put in. All three classes implement
 * Serializable, so a whole tree can go through Java serialization as long as the list and every
 * Object-typed value in it are serializable too.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class AuthenticateOrderListModel implements Serializable {

    /**
     * Stays 0 until setCode runs; no value is given any special meaning in this class.
     */
    private int code;
    /**
     * Null until setData runs, so callers must check it before reaching into pages or list.
     */
    private DataBean data;
    private String errmsg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Static nested, so it can be created without an outer instance; it must stay Serializable,
     * because a non-null data field of a non-serializable type makes the outer object fail with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Typed Object, so any value fits; serializing the tree succeeds only if this is null or
         * itself serializable.
         */
        private Object data;
        /**
         * Getter and setter pass this reference through unchanged, so edits made through getList()
         * show up in this bean.
         */
        private List<ListBean> list;
        private int pages;

        public Object getData() {
            return data;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * One row of the list; every field starts at its Java default (0, 0.0, false or null)
         * until its setter runs.
         */
        public static class ListBean implements Serializable {

            private String addtime;
            private int cid;
            private String description;
            private int id;
            private int jiandingid;
            private String mobile;
            /**
             * Both money fields are double, while price below is int, so a fractional price cannot
             * be stored in price.
             */
            private double moneypaied;
            private double orderAmount;
            private String ordersn;
            /**
             * pay_name, paymethod, remark and trade_no are typed Object, so callers must check the
             * runtime type before casting.
             */
            private Object pay_name;
            private int pay_status;
            private Object paymethod;
            private String picurl;
            private int price;
            private Object remark;
            private int result;
            /**
             * Capitalised field behind getRow and setRow; the setter's lowercase parameter is
             * assigned to it explicitly.
             */
            private int Row;
            private Object trade_no;
            private int userid;
            /**
             * Defaults to false; its getter is isIsopen, the boolean "is" prefix placed in front
             * of the field name.
             */
            private boolean isopen;

            public String getAddtime() {
                return addtime;
            }

            public int getCid() {
                return cid;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public int getJiandingid() {
                return jiandingid;
            }

            public String getMobile() {
                return mobile;
            }

            public double getMoneypaied() {
                return moneypaied;
            }

            public double getOrderAmount() {
                return orderAmount;
            }

            public String getOrdersn() {
                return ordersn;
            }

            public Object getPay_name() {
                return pay_name;
            }

            public int getPay_status() {
                return pay_status;
            }

            public Object getPaymethod() {
                return paymethod;
            }

            public String getPicurl() {
                return picurl;
            }

            public int getPrice() {
                return price;
            }

            public Object getRemark() {
                return remark;
            }

            public int getResult() {
                return result;
            }

            public int getRow() {
                return Row;
            }

            public Object getTrade_no() {
                return trade_no;
            }

            public int getUserid() {
                return userid;
            }

            public boolean isIsopen() {
                return isopen;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsopen(boolean isopen) {
                this.isopen = isopen;
            }

            public void setJiandingid(int jiandingid) {
                this.jiandingid = jiandingid;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setMoneypaied(double moneypaied) {
                this.moneypaied = moneypaied;
            }

            public void setOrderAmount(double orderAmount) {
                this.orderAmount = orderAmount;
            }

            public void setOrdersn(String ordersn) {
                this.ordersn = ordersn;
            }

            public void setPay_name(Object pay_name) {
                this.pay_name = pay_name;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            public void setPaymethod(Object paymethod) {
                this.paymethod = paymethod;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setResult(int result) {
                this.result = result;
            }

            /**
             * Parameter is lowercase row, field is Row, so the this. prefix is what keeps the
             * assignment going to the field.
             */
            public void setRow(int row) {
                this.Row = row;
            }

            public void setTrade_no(Object trade_no) {
                this.trade_no = trade_no;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }
        }
    }
}
