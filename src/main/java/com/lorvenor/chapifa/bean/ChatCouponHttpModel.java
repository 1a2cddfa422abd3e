/*
 * Holds one coupon: an int id, an end time kept as a string, an order amount and a price as
 * doubles, and a used flag. It has the same fields as ChatTextModel.ChatBean.CouponBean but is an
 * unrelated type, so moving values between the two means copying each field.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class ChatCouponHttpModel implements Serializable {

    private int couponid;
    private String endtime;
    private double orderamount;
    private double price;
    private boolean isused;

    public int getCouponid() {
        return couponid;
    }

    public void setCouponid(int couponid) {
        this.couponid = couponid;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public double getOrderamount() {
        return orderamount;
    }

    public void setOrderamount(double orderamount) {
        this.orderamount = orderamount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isIsused() {
        return isused;
    }

    public void setIsused(boolean isused) {
        this.isused = isused;
    }

}
