/*
 * Holds one entry's id, memberprice and picurl as plain fields with getters and setters. id and
 * memberprice default to 0 and picurl to null when never set.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class GiftZoneRecommendBean implements Serializable {

    private int id;
    private double memberprice;
    private String picurl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getMemberprice() {
        return memberprice;
    }

    public void setMemberprice(double memberprice) {
        this.memberprice = memberprice;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

}
