/*
 * Holds one product's id, memberprice, picurl and productname with no logic; unset fields read 0,
 * 0.0 or null.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class LiveGoodsBean implements Serializable {

    private int id;
    /**
     * Called memberprice here, while LiveListBean.ListBean.ProductsBean names its double price
     * field price; formatting for display is left to callers.
     */
    private double memberprice;
    private String picurl;
    private String productname;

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
