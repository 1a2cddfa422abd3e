/*
 * Models a list of coupons, each a ListBean with an end time as text and two doubles, minusprice
 * and price.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class UserCouponListBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String endtime;
        /**
         * minusprice and price are stored as given, and no rule here ties one to the other, so a
         * coupon whose minusprice is above its price is accepted.
         */
        private double minusprice;
        private double price;

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public double getMinusprice() {
            return minusprice;
        }

        public void setMinusprice(double minusprice) {
            this.minusprice = minusprice;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

    }
}
