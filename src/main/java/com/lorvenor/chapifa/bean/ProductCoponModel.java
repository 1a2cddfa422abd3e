/*
 * Holds a response made of an int code, an error message string and a list of DataBean entries,
 * each a nested plain holder of coupon fields. There is no logic here: every setter stores its
 * value as given, and getData returns the stored list itself. The list is null until set. How code
 * and errmsg are read is left to the caller, and no values for code are defined here.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class ProductCoponModel {

    private int code;
    private String errmsg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One coupon entry. Its counters (count, num, limitnum, use_count) are independent ints;
     * nothing here checks one against another or keeps them in step.
     */
    public static class DataBean {
        /**
         * A capital-letter field reached through getCouponId and setCouponId.
         */
        private int CouponId;
        /**
         * begintime and endtime are strings stored as given, with no parsing or order check.
         */
        private String begintime;
        private int count;
        private String endtime;
        /**
         * isdel is a string while ishomeshow is a boolean, so the two flags are tested in
         * different ways.
         */
        private String isdel;
        private boolean ishomeshow;
        private int limitnum;
        /**
         * price and minusprice are separate doubles; no amount is derived from them here.
         */
        private double minusprice;
        private String name;
        private int num;
        private String picurl;
        private double price;
        private int shopid;
        private int use_count;

        public int getCouponId() {
            return CouponId;
        }

        public void setCouponId(int CouponId) {
            this.CouponId = CouponId;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getIsdel() {
            return isdel;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public boolean isIshomeshow() {
            return ishomeshow;
        }

        public void setIshomeshow(boolean ishomeshow) {
            this.ishomeshow = ishomeshow;
        }

        public int getLimitnum() {
            return limitnum;
        }

        public void setLimitnum(int limitnum) {
            this.limitnum = limitnum;
        }

        public double getMinusprice() {
            return minusprice;
        }

        public void setMinusprice(double minusprice) {
            this.minusprice = minusprice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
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

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public int getUse_count() {
            return use_count;
        }

        public void setUse_count(int use_count) {
            this.use_count = use_count;
        }
    }
}
