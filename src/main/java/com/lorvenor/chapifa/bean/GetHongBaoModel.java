/*
 * Holds a response code, an error message and a single double value. The data field defaults to
 * 0.0 when never set, which is indistinguishable from an explicit zero.
 */
package com.lorvenor.chapifa.bean;

public class GetHongBaoModel {

    private int code;
    private String errmsg;
    private double data;

    public int getCode() {
        return code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public double getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setData(double data) {
        this.data = data;
    }
}
