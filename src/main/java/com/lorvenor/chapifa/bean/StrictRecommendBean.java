/*
 * Carries one recommended product entry: its buy count, member price, picture URL and two integer
 * ids. All of these are plain fields with getters and setters and no checks.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class StrictRecommendBean implements Serializable {

    private int buycount;
    private double memberprice;
    private String picurl;
    /**
     * ProductId and id are separate fields, so setting one never changes the other; both read 0
     * until set.
     */
    private int ProductId;
    private int id;

    public int getBuycount() {
        return buycount;
    }

    public void setBuycount(int buycount) {
        this.buycount = buycount;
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

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int ProductId) {
        this.ProductId = ProductId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
