/*
 * Holds a shop record with amounts as doubles, ids and pay_status as ints, and address, logo and
 * phone strings; some payment and date fields are typed Object. Accessors only store and return
 * values, and nothing derives one field from another or checks a range.
 */
package com.lorvenor.chapifa.bean;

public class AppyShopBean {

    private int ZoneId;
    /**
     * orderAmount and money_paied are separate doubles. For example, setting orderAmount to 100.0
     * and never setting money_paied leaves the paid amount reading 0.0.
     */
    private double orderAmount;
    private double money_paied;
    private int id;
    private String ordersn;
    /**
     * trade_no, pay_name, paymethod, enddate and startdate are Object, so their runtime type must
     * be checked before casting; addtime, by contrast, is a String.
     */
    private Object trade_no;
    private Object pay_name;
    private Object paymethod;
    private String addtime;
    private Object enddate;
    /**
     * An int with no range check; any value set is returned unchanged.
     */
    private int pay_status;
    private Object startdate;
    private String ShopName;
    private int userid;
    private String address;
    private String logo;
    private String mobile_phone;

    public int getZoneId() {
        return ZoneId;
    }

    public void setZoneId(int ZoneId) {
        this.ZoneId = ZoneId;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getMoney_paied() {
        return money_paied;
    }

    public void setMoney_paied(double money_paied) {
        this.money_paied = money_paied;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public Object getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(Object trade_no) {
        this.trade_no = trade_no;
    }

    public Object getPay_name() {
        return pay_name;
    }

    public void setPay_name(Object pay_name) {
        this.pay_name = pay_name;
    }

    public Object getPaymethod() {
        return paymethod;
    }

    public void setPaymethod(Object paymethod) {
        this.paymethod = paymethod;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public Object getEnddate() {
        return enddate;
    }

    public void setEnddate(Object enddate) {
        this.enddate = enddate;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public Object getStartdate() {
        return startdate;
    }

    public void setStartdate(Object startdate) {
        this.startdate = startdate;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        this.ShopName = shopName;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }
}
