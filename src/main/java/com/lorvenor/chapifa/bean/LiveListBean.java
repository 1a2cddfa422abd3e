/*
 * Wraps a list of ListBean entries. Each entry bundles an InfoBean room record with
 * CreatRoomBean's fields, a list of ProductsBean holding picurl and price, and a ShopBean holding
 * ShopName and picurl. These nested InfoBean and ShopBean types are separate from the same-named
 * classes in LiveInfoBean and LastLogistBean, so imports must name the right outer class. Every
 * class is a plain Serializable holder, and lists are returned as stored, so they may be null.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class LiveListBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private InfoBean info;
        private List<ProductsBean> products;
        private ShopBean shop;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        /**
         * Declares no members, so it only names CreatRoomBean's record inside ListBean.
         */
        public static class InfoBean extends CreatRoomBean {
        }

        public static class ProductsBean implements Serializable {

            private String picurl;
            /**
             * Named price here, while LiveGoodsBean calls its double price field memberprice.
             */
            private double price;

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

        }

        public static class ShopBean implements Serializable {

            private String ShopName;
            private String picurl;

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

        }
    }
}
