/*
 * Holds one product summary, an id, a picurl string, a product name and two prices, stored and
 * returned as given.
 */
package com.lorvenor.chapifa.bean;

public class ChatShopNewBean {
    /**
     * Both prices are doubles that default to 0.0; no method here relates activityprice to
     * memberprice.
     */
    private double activityprice;
    /**
     * Plain int id; 0 when setId was never called.
     */
    private int id;
    private double memberprice;
    private String picurl;
    private String productname;

    public double getActivityprice() {
        return activityprice;
    }

    public void setActivityprice(double activityprice) {
        this.activityprice = activityprice;
    }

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

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }
}
