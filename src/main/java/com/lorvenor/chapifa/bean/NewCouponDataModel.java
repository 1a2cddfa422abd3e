/*
 * Holds a response made of an int code, an error string and one DataBean payload. DataBean carries
 * the fields of a single coupon record: times and texts as strings, counts as ints, two prices as
 * doubles and one boolean flag. Both classes only store and return values and check nothing, so
 * callers must test code and a null data themselves.
 */
package com.lorvenor.chapifa.bean;

public class NewCouponDataModel {

    /**
     * Stays 0 until setCode is called, and the class gives no meaning to any value.
     */
    private int code;
    /**
     * Null until setData is called, so getData can return null even when errmsg is null too.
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
     * Being a static nested class, it can be created without an outer NewCouponDataModel instance.
     */
    public static class DataBean {

        private String begintime;
        /**
         * Unlike the other fields, this name starts with an upper-case letter, yet its accessors
         * are still getCouponId and setCouponId.
         */
        private int CouponId;
        private String endtime;
        /**
         * Kept as a String rather than a boolean, so any text is accepted as given.
         */
        private String isdel;
        private boolean ishomeshow;
        private int limitnum;
        /**
         * minusprice and price are doubles, so arithmetic on them can carry binary rounding error;
         * for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double minusprice;
        private String name;
        private int num;
        private String picurl;
        private double price;
        private int shopid;

        public String getBegintime() {
            return begintime;
        }

        public int getCouponId() {
            return CouponId;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getIsdel() {
            return isdel;
        }

        public int getLimitnum() {
            return limitnum;
        }

        public double getMinusprice() {
            return minusprice;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getPicurl() {
            return picurl;
        }

        public double getPrice() {
            return price;
        }

        public int getShopid() {
            return shopid;
        }

        /**
         * The boolean getter takes the is prefix, which yields the name isIshomeshow.
         */
        public boolean isIshomeshow() {
            return ishomeshow;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public void setCouponId(int CouponId) {
            this.CouponId = CouponId;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public void setIshomeshow(boolean ishomeshow) {
            this.ishomeshow = ishomeshow;
        }

        public void setLimitnum(int limitnum) {
            this.limitnum = limitnum;
        }

        public void setMinusprice(double minusprice) {
            this.minusprice = minusprice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }
    }
}
