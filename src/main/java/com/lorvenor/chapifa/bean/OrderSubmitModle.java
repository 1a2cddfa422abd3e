/*
 * Wraps a code, an errmsg and a DataBean. DataBean declares nothing, so it carries exactly the
 * fields of OrderSubmitPreviewBean nested under data.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class OrderSubmitModle implements Serializable {

    private DataBean data;
    private int code;
    private String errmsg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public static class DataBean extends OrderSubmitPreviewBean {
    }
}
