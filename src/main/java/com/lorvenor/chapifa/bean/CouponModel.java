/*
 * Models a response made of a numeric code, an error message and a list of entries, where each
 * entry pairs an InfoBean coupon record with three int counters and one double amount. Both levels
 * below the top are public static nested classes, so DataBean and InfoBean can be created without
 * an outer instance, and callers reach a coupon through getData and then getInfo on each element.
 * Nothing is computed or checked, and each class has only the implicit no-argument constructor, so
 * values stay at Java defaults until set.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class CouponModel {

    private int code;
    private String errmsg;
    /**
     * This list is null until setData is called, so callers of getData must handle null as well as
     * an empty list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The caller's list itself is kept, not a copy, so later changes to that list are visible
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This field is null until setInfo runs; a DataBean never creates its own InfoBean.
         */
        private InfoBean info;
        private int shengyu;
        private int lingqu;
        /**
         * orderamount is the only double in this entry; shengyu, lingqu and usecount are ints and
         * start at 0.
         */
        private double orderamount;
        private int usecount;

        public InfoBean getInfo() {
            return info;
        }

        public int getLingqu() {
            return lingqu;
        }

        public double getOrderamount() {
            return orderamount;
        }

        public int getShengyu() {
            return shengyu;
        }

        public int getUsecount() {
            return usecount;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public void setLingqu(int lingqu) {
            this.lingqu = lingqu;
        }

        public void setOrderamount(double orderamount) {
            this.orderamount = orderamount;
        }

        public void setShengyu(int shengyu) {
            this.shengyu = shengyu;
        }

        public void setUsecount(int usecount) {
            this.usecount = usecount;
        }

        /**
         * Carries the same twelve coupon fields as CouponBean without count and use_count; because
         * it is nested in DataBean, code outside refers to it as CouponModel.DataBean.InfoBean.
         */
        public static class InfoBean {

            private int CouponId;
            private String name;
            private String begintime;
            private String endtime;
            private int num;
            private String isdel;
            private double minusprice;
            private String picurl;
            private double price;
            private boolean ishomeshow;
            private int limitnum;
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
             * This getter returns false until setIshomeshow stores a value, because the field
             * takes Java's boolean default.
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
}
