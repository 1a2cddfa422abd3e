/*
 * Holds a list of product entries, each with a string fav_id, an int product_id, a product name, a
 * picture string, a double memberprice and a boolean sel flag.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class CollectionModel implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * sel starts false and only setSel changes it.
         */
        private boolean sel;
        /**
         * fav_id is a String while product_id is an int, so the two ids default to null and 0
         * respectively when unset.
         */
        private String fav_id;
        /**
         * memberprice is a double, so decimal amounts may carry binary rounding; nothing here
         * formats or rounds them.
         */
        private double memberprice;
        private String picurl;
        private int product_id;
        private String productname;

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }

        public String getFav_id() {
            return fav_id;
        }

        public void setFav_id(String fav_id) {
            this.fav_id = fav_id;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

    }
}
