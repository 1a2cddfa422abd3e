/*
 * Serializable holder of five payment fields: a nonce string, partner id, prepay id, signature and
 * a timestamp. It only stores them; each has a plain getter and setter, and no value is checked or
 * converted.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class WxPayBean implements Serializable {

    private String noncestr;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * The timestamp alone is a long, while the other four fields are strings; it is stored as
     * given, with no unit conversion.
     */
    private long timestamp;

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
