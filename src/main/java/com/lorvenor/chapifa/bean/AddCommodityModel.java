/*
 * Models a reply of code, errmsg and a data object. data carries only an int id, read through
 * getData().getId().
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class AddCommodityModel implements Serializable {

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

    public static class DataBean implements Serializable {

        /**
         * Reads 0 when never set, as does code.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

    }
}
