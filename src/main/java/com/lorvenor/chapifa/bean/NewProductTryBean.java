/*
 * Holds one page of product listings: pages and total as ints, and two separate lists, one of
 * HeadproductlistBean entries and one of ProductlistBean entries. Both entry classes carry an id,
 * two prices, a picture URL and a name. Only the head entries carry buycount, and only the plain
 * entries carry storage. Nothing ties pages or total to the list sizes, so all are stored exactly
 * as given.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class NewProductTryBean {

    private int pages;
    private int total;
    /**
     * The getters return the stored list itself, not a copy, so changes made through a returned
     * list show up in this object. Either list stays null until it is set.
     */
    private List<HeadproductlistBean> headproductlist;
    private List<ProductlistBean> productlist;

    public List<HeadproductlistBean> getHeadproductlist() {
        return headproductlist;
    }

    public int getPages() {
        return pages;
    }

    public List<ProductlistBean> getProductlist() {
        return productlist;
    }

    public int getTotal() {
        return total;
    }

    public void setHeadproductlist(List<HeadproductlistBean> headproductlist) {
        this.headproductlist = headproductlist;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setProductlist(List<ProductlistBean> productlist) {
        this.productlist = productlist;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A static nested class with no link to an enclosing instance. It shares no code with
     * ProductlistBean even though most of their fields match.
     */
    public static class HeadproductlistBean {

        /**
         * buycount exists only on head entries; ProductlistBean has storage in its place.
         */
        private int buycount;
        private int id;
        /**
         * marketprice and memberprice are independent doubles with no rule between them, so
         * memberprice can exceed marketprice if set that way.
         */
        private double marketprice;
        private double memberprice;
        private String picurl;
        private String productname;

        public int getBuycount() {
            return buycount;
        }

        public int getId() {
            return id;
        }

        public double getMarketprice() {
            return marketprice;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getProductname() {
            return productname;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMarketprice(double marketprice) {
            this.marketprice = marketprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }
    }

    public static class ProductlistBean {

        private int id;
        private double marketprice;
        private double memberprice;
        private String picurl;
        private String productname;
        /**
         * A plain int that defaults to 0, so an unset storage cannot be told apart from a storage
         * of zero.
         */
        private int storage;

        public int getId() {
            return id;
        }

        public double getMarketprice() {
            return marketprice;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getProductname() {
            return productname;
        }

        public int getStorage() {
            return storage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMarketprice(double marketprice) {
            this.marketprice = marketprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public void setStorage(int storage) {
            this.storage = storage;
        }
    }
}
