/*
 * Models a reply of a code plus a list of DataBean entries. Each entry has an id, a title, a
 * double price, startdate and enddate as strings, and an int weizhi. The dates stay as strings, so
 * any parsing or ordering falls to the caller. Every accessor only stores and returns a value, so
 * unset fields read as null or 0.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class AdproductsModel implements Serializable {

    private int code;
    /**
     * May be null when never set; it is not defaulted to an empty list.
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

        private double price;
        private String enddate;
        private int id;
        private String startdate;
        private String title;
        /**
         * An int that reads 0 when never set.
         */
        private int weizhi;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getWeizhi() {
            return weizhi;
        }

        public void setWeizhi(int weizhi) {
            this.weizhi = weizhi;
        }

    }
}
