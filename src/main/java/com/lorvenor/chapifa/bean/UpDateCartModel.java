/*
 * Models a response of code, errmsg and one DataBean that carries an order serial, an order id
 * string, a numeric ID and an order amount. All values pass straight through setters with no
 * checks or conversion.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class UpDateCartModel implements Serializable {

    private DataBean data;
    private int code;
    private String errmsg;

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

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public static class DataBean implements Serializable {

        private String OrderSn;
        /**
         * order_Ids is held as one String, not a list, and this class never splits it.
         */
        private String order_Ids;
        private int ID;
        /**
         * Held as a double, so amounts carry binary floating-point rounding: 0.1 plus 0.2 sums to
         * 0.30000000000000004, not 0.3.
         */
        private double orderAmount;

        public String getOrderSn() {
            return OrderSn;
        }

        public void setOrderSn(String OrderSn) {
            this.OrderSn = OrderSn;
        }

        public String getOrder_Ids() {
            return order_Ids;
        }

        public void setOrder_Ids(String order_Ids) {
            this.order_Ids = order_Ids;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

    }
}
