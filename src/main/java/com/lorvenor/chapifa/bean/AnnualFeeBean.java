/*
 * Holds an int ServiceAmount and a String title through plain accessors; an unset amount reads 0
 * and an unset title reads null.
 */
package com.lorvenor.chapifa.bean;

public class AnnualFeeBean {

    private int ServiceAmount;
    private String title;

    public int getServiceAmount() {
        return ServiceAmount;
    }

    public void setServiceAmount(int ServiceAmount) {
        this.ServiceAmount = ServiceAmount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
