/*
 * Pairs an int code with a DataBean whose fields all come from MeUserDataModel.WuliuBean; the
 * class adds no logic of its own.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class LogisticsModel implements Serializable {

    private DataBean data;
    private int code;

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

    public static class DataBean extends MeUserDataModel.WuliuBean {
    }
}
