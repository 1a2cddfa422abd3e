/*
 * Models a list of after-sale entries. Each ListBean holds an amount, an ID, an after-sale type,
 * an end time, a status, a product count, product attributes, an image, a product name, a shop
 * name and a shop price, all set and read directly.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class UserAfterSaleDataBean implements Serializable {

    /**
     * Null until setList is called; the getter hands back the stored list, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * Amount and shop_price are separate doubles; nothing here derives one from the other or
         * from ProductCount.
         */
        private double Amount;
        private int ID;
        /**
         * AfterSaleType and newstatus are raw ints with no range check, and this class gives them
         * no meaning.
         */
        private int AfterSaleType;
        /**
         * The end time is kept as text and never parsed here, so its format is whatever was set.
         */
        private String endtime;
        private int newstatus;
        /**
         * The count is an int; 0 is also what an unset count reads as.
         */
        private int ProductCount;
        private String product_attr;
        private String product_img;
        private String productname;
        private String ShopName;
        private double shop_price;

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getAfterSaleType() {
            return AfterSaleType;
        }

        public void setAfterSaleType(int AfterSaleType) {
            this.AfterSaleType = AfterSaleType;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public int getNewstatus() {
            return newstatus;
        }

        public void setNewstatus(int newstatus) {
            this.newstatus = newstatus;
        }

        public int getProductCount() {
            return ProductCount;
        }

        public void setProductCount(int ProductCount) {
            this.ProductCount = ProductCount;
        }

        public String getProduct_attr() {
            return product_attr;
        }

        public void setProduct_attr(String product_attr) {
            this.product_attr = product_attr;
        }

        public String getProduct_img() {
            return product_img;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public double getShop_price() {
            return shop_price;
        }

        public void setShop_price(double shop_price) {
            this.shop_price = shop_price;
        }

    }
}
