/*
 * Holds four values, ID, orderAmount, OrderSn and order_Ids, with plain accessors and no checks on
 * any of them.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class GroupOrderSubmitBean implements Serializable {

    private int ID;
    private double orderAmount;
    /**
     * Field names keep their mixed case (ID, OrderSn) while the accessors are getID and
     * getOrderSn. No serialVersionUID is declared, so renaming a field changes the computed serial
     * version, and instances serialized before the change then fail to load.
     */
    private String OrderSn;
    /**
     * A single String rather than a list; any splitting into separate ids happens outside this
     * class.
     */
    private String order_Ids;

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

}
