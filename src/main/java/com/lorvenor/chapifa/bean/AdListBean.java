/*
 * Holds one entry with an id, a double price, a Remark, a title and an int adtype. The accessors
 * only store and return values.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class AdListBean implements Serializable {

    private int id;
    /**
     * A double, so it holds a fractional amount with binary floating-point rounding.
     */
    private double price;
    private String Remark;
    private String title;
    private int adtype;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAdtype() {
        return adtype;
    }

    public void setAdtype(int adtype) {
        this.adtype = adtype;
    }

}
