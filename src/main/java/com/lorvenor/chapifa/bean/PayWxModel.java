/*
 * Wraps a code, an errmsg and a DataBean. Because data is a separate field, it stays null when
 * absent, while code and errmsg can still be read.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class PayWxModel implements Serializable {

    private int code;
    private DataBean data;
    private String errmsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /** The WeChat pay parameters: the same fields as WxPayBean. */
    public static class DataBean extends WxPayBean {
    }
}
