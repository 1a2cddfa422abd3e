/*
 * Mutable record that groups money amounts, time strings, order and user identifiers and two
 * display strings, each reached through a plain getter and setter with no checks or conversion.
 * Fields left unset keep Java defaults: 0 for the int fields, 0.0 for cur_amount, and null for
 * every String and Object field.
 */
package com.lorvenor.chapifa.bean;

public class ShareApplyBean {

    /**
     * amount is an int while cur_amount is a double, so only cur_amount can hold a fractional
     * value. Comparing the two widens amount to double first.
     */
    private int amount;
    private double cur_amount;
    /**
     * starttime, endtime and addtime are stored as raw strings that nothing here parses, so
     * ordering them or doing date arithmetic means parsing them first.
     */
    private String starttime;
    private String endtime;
    private int userid;
    private String ordersn;
    private int pay_status;
    private String addtime;
    /**
     * pay_time, tixian_time and shorttime are typed Object, so any value or null can be stored in
     * them. A caller must check the runtime type before casting.
     */
    private Object pay_time;
    private int id;
    private int zhouqi;
    private String nickname;
    private String headurl;
    private Object tixian_time;
    private Object shorttime;

    public int getAmount() {
        return amount;
    }

    public double getCur_amount() {
        return cur_amount;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getUserid() {
        return userid;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public int getPay_status() {
        return pay_status;
    }

    public String getAddtime() {
        return addtime;
    }

    public Object getPay_time() {
        return pay_time;
    }

    public int getId() {
        return id;
    }

    public int getZhouqi() {
        return zhouqi;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadurl() {
        return headurl;
    }

    public Object getTixian_time() {
        return tixian_time;
    }

    public Object getShorttime() {
        return shorttime;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCur_amount(double cur_amount) {
        this.cur_amount = cur_amount;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setPay_time(Object pay_time) {
        this.pay_time = pay_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setZhouqi(int zhouqi) {
        this.zhouqi = zhouqi;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public void setTixian_time(Object tixian_time) {
        this.tixian_time = tixian_time;
    }

    public void setShorttime(Object shorttime) {
        this.shorttime = shorttime;
    }
}
