/*
 * Holds an int code and an error message, stored and returned unchanged; code starts at 0 and
 * errmsg at null until set.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class BaseModel implements Serializable {

    private int code;
    private String errmsg;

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

}
