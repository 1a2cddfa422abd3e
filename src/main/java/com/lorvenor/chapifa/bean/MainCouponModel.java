/*
 * Holds a double Amount and a boolean isgetnewusercoupon, which default to 0.0 and false when
 * unset.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class MainCouponModel implements Serializable {

    private double Amount;
    private boolean isgetnewusercoupon;

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    /**
     * A boolean getter is formed as is plus the property name, which gives isIsgetnewusercoupon.
     */
    public boolean isIsgetnewusercoupon() {
        return isgetnewusercoupon;
    }

    public void setIsgetnewusercoupon(boolean isgetnewusercoupon) {
        this.isgetnewusercoupon = isgetnewusercoupon;
    }

}
