/*
 * Models a response with an integer code and one DataBean holding an id, an approval flag, an
 * order amount and a shop id. Everything is plain storage: no field is checked or derived.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class TemplateHeadModel implements Serializable {

    private DataBean data;
    /**
     * Stays 0 when never set, so 0 cannot be told apart from a missing code.
     */
    private int code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class DataBean implements Serializable {

        private int id;
        private boolean isapprove;
        private double orderAmount;
        private int shopid;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The getter carries the is-prefix twice, isIsapprove, because the field itself is named
         * isapprove; callers must use that exact name.
         */
        public boolean isIsapprove() {
            return isapprove;
        }

        public void setIsapprove(boolean isapprove) {
            this.isapprove = isapprove;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

    }
}
