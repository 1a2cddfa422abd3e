/*
 * Serializable holder of seven String fields and three int fields, read and written through plain
 * getters and setters with no validation. Every field is a String or an int, so default Java
 * serialization writes the whole object with no custom hooks.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class ShopBannerListBean implements Serializable {
    private String ADUrl;
    private String APPpicurl;
    private String Appurl;
    private String Color;
    private String CreateTime;
    private int ID;
    private int Orders;
    private String PicBig;
    private int ShopId;
    private String Title;

    public String getADUrl() {
        return ADUrl;
    }

    public String getAPPpicurl() {
        return APPpicurl;
    }

    public String getAppurl() {
        return Appurl;
    }

    public String getColor() {
        return Color;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getID() {
        return ID;
    }

    public int getOrders() {
        return Orders;
    }

    public String getPicBig() {
        return PicBig;
    }

    public int getShopId() {
        return ShopId;
    }

    public String getTitle() {
        return Title;
    }

    public void setADUrl(String ADUrl) {
        this.ADUrl = ADUrl;
    }

    public void setAPPpicurl(String APPpicurl) {
        this.APPpicurl = APPpicurl;
    }

    /**
     * The parameter appurl differs from the field Appurl only in case, so the bare assignment
     * reaches the field. If the parameter is renamed to match the field exactly, the line assigns
     * the parameter to itself unless this. is added. The same applies to every setter here that
     * assigns without this.
     */
    public void setAppurl(String appurl) {
        Appurl = appurl;
    }

    public void setColor(String color) {
        Color = color;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setOrders(int orders) {
        Orders = orders;
    }

    public void setPicBig(String picBig) {
        PicBig = picBig;
    }

    public void setShopId(int shopId) {
        ShopId = shopId;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
