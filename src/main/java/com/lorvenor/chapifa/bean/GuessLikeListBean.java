/*
 * Holds one entry's activityprice, id, picurl and productname, and implements MultiItemEntity from
 * the adapter library. A multi-type list adapter from that library can then ask getItemType which
 * view type to use for the entry.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class GuessLikeListBean implements MultiItemEntity, Serializable {

    private double activityprice;
    private int id;
    private String picurl;
    private String productname;
    /**
     * Filled only through setItemType; left unset it stays 0, so every entry nobody sets reports
     * view type 0 to the adapter.
     */
    private int itemType;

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

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
