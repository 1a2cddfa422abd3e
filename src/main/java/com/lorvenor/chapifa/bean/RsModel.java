/*
 * Pairs an int code and an errmsg string with a List of DataBean rows, each holding four ints and
 * one String. getData() returns the stored list itself, so adding or removing rows through it
 * changes this model. The list is null until setData runs.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class RsModel {

    private int code;
    private String errmsg;

    /**
     * setData keeps the caller's list reference rather than a copy, so later edits the caller
     * makes to that list show up here.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested row type. Its int fields read 0 and searchname reads null until a setter runs,
     * and no setter validates or trims its input.
     */
    public static class DataBean {
        private int cont;
        private int id;
        private int isshow;
        private int orders;
        private String searchname;

        public int getCont() {
            return cont;
        }

        public int getId() {
            return id;
        }

        public int getIsshow() {
            return isshow;
        }

        public int getOrders() {
            return orders;
        }

        public String getSearchname() {
            return searchname;
        }

        public void setCont(int cont) {
            this.cont = cont;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsshow(int isshow) {
            this.isshow = isshow;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public void setSearchname(String searchname) {
            this.searchname = searchname;
        }
    }
}
