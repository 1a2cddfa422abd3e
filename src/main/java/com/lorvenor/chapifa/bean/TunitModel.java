/*
 * Models a response of an integer code plus a list of DataBean entries, each holding only a name
 * string.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class TunitModel implements Serializable {

    private int code;
    /**
     * Null until set; an empty list and a missing list are different states here.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
