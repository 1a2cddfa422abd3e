/*
 * Flat record for one order message: product name and picture, order id, amount, item total and
 * status, plus a recipient name, mobile and address. It has only getters and setters. The sample
 * comment lists six of the nine fields; realname, mobile and address are not in it.
 */
package com.lorvenor.chapifa.bean;

public class MsgModel {


    /**
     * productname : 衣服
     * orderid : 1404
     * orderamount : 435.83
     * picurl : http://ts1.mm.bing.net/th?id=OIP.V0f6vxAszCmY_wP_5_tP1wHaHK&pid=15.1
     * total : 2
     * status : 4
     */


    private String productname;
    private String realname;
    /**
     * An int, so an id above 2147483647 cannot be held.
     */
    private int orderid;
    /**
     * A double, so an amount such as 435.83 is held only approximately; format it to two places
     * before showing it.
     */
    private double orderamount;
    private String mobile;
    private String address;
    private String picurl;
    private int total;
    /**
     * Plain int code (4 in the sample); this class attaches no meaning to the number.
     */
    private int status;

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public double getOrderamount() {
        return orderamount;
    }

    public void setOrderamount(double orderamount) {
        this.orderamount = orderamount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
