/*
 * Holds seven serializable fields for one entry, with plain getters and setters and no checks. The
 * two-argument constructor fills only price and min_buycount and leaves the rest at their
 * defaults.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class BidManagmentBean implements Serializable {

    /**
     * activityprice and price are separate fields, and nothing here derives one from the other.
     */
    private double activityprice;
    private String addtime;
    private String desc;
    private int id;
    private int min_buycount;
    private int productid;
    private double price;

    /**
     * Leaves every number at 0 or 0.0 and both strings null.
     */
    public BidManagmentBean() {
    }

    public double getActivityprice() {
        return activityprice;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public int getMin_buycount() {
        return min_buycount;
    }

    public double getPrice() {
        return price;
    }

    public int getProductid() {
        return productid;
    }

    public void setActivityprice(double activityprice) {
        this.activityprice = activityprice;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMin_buycount(int min_buycount) {
        this.min_buycount = min_buycount;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductid(int productid) {
        this.productid = productid;
    }

    /**
     * Only price and min_buycount are set; activityprice stays 0.0, id and productid stay 0, and
     * addtime and desc stay null until their setters run.
     */
    public BidManagmentBean(double price, int min_buycount) {
        this.price = price;
        this.min_buycount = min_buycount;
    }
}
