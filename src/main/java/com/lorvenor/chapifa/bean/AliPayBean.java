/*
 * Holds an int code, an error message and one String payload, each stored and returned unchanged
 * through plain accessors; the fields start at 0 and null until set.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class AliPayBean implements Serializable {

    private int code;
    private String data;
    private String errmsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

}
