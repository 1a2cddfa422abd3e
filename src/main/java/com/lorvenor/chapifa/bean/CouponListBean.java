/*
 * Holds a coupon record with the same thirteen fields, getters and setters as CouponBean minus
 * use_count. It declares no constructor, so it has only the implicit no-argument one; every
 * instance starts at Java defaults and is filled through setters.
 */
package com.lorvenor.chapifa.bean;

public class CouponListBean {

    private int CouponId;
    private String name;
    private String begintime;
    private String endtime;
    private int num;
    private String isdel;
    private double minusprice;
    private String picurl;
    private double price;
    private boolean ishomeshow;
    private int limitnum;
    private int shopid;
    private int count;

    public String getBegintime() {
        return begintime;
    }

    public int getCount() {
        return count;
    }

    public int getCouponId() {
        return CouponId;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getIsdel() {
        return isdel;
    }

    public int getLimitnum() {
        return limitnum;
    }

    public double getMinusprice() {
        return minusprice;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getPicurl() {
        return picurl;
    }

    public double getPrice() {
        return price;
    }

    public int getShopid() {
        return shopid;
    }

    /**
     * The is prefix makes ishomeshow the bean property name for this boolean, which reads false
     * until setIshomeshow is called.
     */
    public boolean isIshomeshow() {
        return ishomeshow;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCouponId(int CouponId) {
        // The parameter has the same name as the field, so this. is what makes the assignment
        // reach the field; without it the parameter would be assigned to itself and CouponId would
        // stay 0.
        this.CouponId = CouponId;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public void setIshomeshow(boolean ishomeshow) {
        this.ishomeshow = ishomeshow;
    }

    public void setLimitnum(int limitnum) {
        this.limitnum = limitnum;
    }

    public void setMinusprice(double minusprice) {
        this.minusprice = minusprice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setPrice(double price) {
        // The double is stored exactly as given; no rounding or range check is applied to price or
        // minusprice.
        this.price = price;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }
}
