/*
 * Holds a status code, an error message and a list of strings; each reads 0 or null until set, and
 * there is no logic beyond accessors.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class AddCartModel {

    private int code;
    private String errmsg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<String> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
