/*
 * Holds one record of code, name, id, orders, picture link and phone values, with plain accessors
 * that store and return each value unchanged.
 */
package com.lorvenor.chapifa.bean;

public class ExpressBean {

    private String ExpressCode;
    private String ExpressName;
    private int ID;
    private String Orders;
    private String PicUrl;
    private String Tel;

    public String getExpressCode() {
        return ExpressCode;
    }

    public void setExpressCode(String ExpressCode) {
        this.ExpressCode = ExpressCode;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public void setExpressName(String ExpressName) {
        this.ExpressName = ExpressName;
    }

    /**
     * getID and setID use two leading capitals, so JavaBeans introspection names the property ID,
     * not iD.
     */
    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public Object getOrders() {
        return Orders;
    }

    public void setOrders(String Orders) {
        this.Orders = Orders;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }
}
