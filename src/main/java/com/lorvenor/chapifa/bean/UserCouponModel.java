/*
 * Models a response of code plus a list of shops, each a DataBean with shop number, picture URL,
 * id, name and its own list of coupons. Coupons are held as DataBean.ListBean, which only extends
 * CouponBean, so all their fields come from that class.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class UserCouponModel implements Serializable {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String shopno;
        /**
         * Each shop carries its own coupon list, which is null until setList is called.
         */
        private List<ListBean> list;
        private String picurl;
        private int shopid;
        private String shopname;

        public String getShopno() {
            return shopno;
        }

        public void setShopno(String shopno) {
            this.shopno = shopno;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        /**
         * Adds no members; every field and accessor is inherited from CouponBean, and the nested
         * name only gives the type a place under DataBean.
         */
        public static class ListBean extends CouponBean {
        }
    }
}
