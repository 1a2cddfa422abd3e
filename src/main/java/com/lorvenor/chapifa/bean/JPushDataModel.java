/*
 * Holds the fields of one push payload as plain properties with no logic: orderid, type, afid,
 * sound, title, ordersn, prid, shopno and url. Each getter returns the field as stored, so an
 * unset int reads 0 and an unset String reads null. Because the class implements Serializable, an
 * instance can be written out whole through Java serialization.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class JPushDataModel implements Serializable {

    private int orderid;
    /**
     * Plain int code; the class gives its values no meaning or range, so the meaning depends on
     * whoever sets it.
     */
    private int type;
    private String afid;
    private String sound;
    private String title;
    private String ordersn;
    private int prid;
    private String shopno;
    /**
     * Stored as an unparsed String; nothing here checks that it is well formed or non-null.
     */
    private String url;

    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAfid() {
        return afid;
    }

    public void setAfid(String afid) {
        this.afid = afid;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public int getPrid() {
        return prid;
    }

    public void setPrid(int prid) {
        this.prid = prid;
    }

    public String getShopno() {
        return shopno;
    }

    public void setShopno(String shopno) {
        this.shopno = shopno;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
