/*
 * Holds a save reply that has only a result code and its errmsg, with no data payload. It is
 * Serializable so it can travel in an Intent or Bundle.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class ADDlogisticsSaveModel implements Serializable {

    private String errmsg;
    private int code;

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
