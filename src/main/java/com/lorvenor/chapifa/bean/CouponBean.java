/*
 * Holds one coupon record as fourteen private fields, each read and written through its own getter
 * and setter, with no validation, derived values or cross-field checks. An instance is built in
 * one step through the fourteen-argument constructor, or empty through the no-argument constructor
 * and then filled by setters. Times are stored as text and amounts as doubles, exactly as passed
 * in.
 */
package com.lorvenor.chapifa.bean;

public class CouponBean {

    /**
     * The capital C makes this field name differ from couponId, the property name that JavaBeans
     * introspection derives from getCouponId and setCouponId, so code that reads fields by name
     * and code that reads bean properties see different keys.
     */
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
    private int use_count;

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

    public int getUse_count() {
        return use_count;
    }

    /**
     * Because this boolean getter uses the is prefix, the JavaBeans property name derived from it
     * is ishomeshow.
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
        this.price = price;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public void setUse_count(int use_count) {
        this.use_count = use_count;
    }

    public CouponBean(int couponId, String name, String begintime, String endtime, int num, String isdel, double minusprice,
                      String picurl, double price, boolean ishomeshow, int limitnum, int shopid, int count, int use_count) {
        // The parameter is spelled couponId and the field CouponId, so this bare assignment
        // already reaches the field; the other thirteen lines need this. because their parameters
        // share the field names.
        CouponId = couponId;
        this.name = name;
        this.begintime = begintime;
        this.endtime = endtime;
        this.num = num;
        this.isdel = isdel;
        this.minusprice = minusprice;
        this.picurl = picurl;
        this.price = price;
        this.ishomeshow = ishomeshow;
        this.limitnum = limitnum;
        this.shopid = shopid;
        this.count = count;
        this.use_count = use_count;
    }

    /**
     * Every field keeps its Java default: zero for the numbers, false for ishomeshow and null for
     * the strings, so callers must set any value they later read.
     */
    public CouponBean(){}
}
