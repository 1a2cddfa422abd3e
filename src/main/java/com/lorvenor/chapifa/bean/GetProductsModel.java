/*
 * Models a paged product listing response: a code and an error message, then a DataBean with the
 * current page number, the page count and a list of ListBean rows. Each ListBean carries one
 * product's display data. It also implements MultiItemEntity from BaseRecyclerViewAdapterHelper,
 * so a multi-type adapter can pick a row layout from getItemType. The LINEAR and GRIDE constants
 * supply two layout type values, which are stored per row through setItemType.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GetProductsModel {
    /**
     * Type values to store with setItemType. A ListBean whose type was never set reports 0, which
     * matches neither constant.
     */
    public static final int LINEAR = 1;
    public static final int GRIDE = 2;

    private int code;
    private String errmsg;
    /**
     * Null when never set, so a chain such as getData().getList() needs a null check at each step.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * curnum and pages are independent ints, and nothing enforces curnum <= pages. Any
         * has-more test is the caller's; for example, curnum < pages is false for 3 and 3.
         */
        private int curnum;
        private int pages;
        private List<ListBean> list;

        public int getCurnum() {
            return curnum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public void setCurnum(int curnum) {
            this.curnum = curnum;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Every row's itemType is independent of its product fields and holds whatever setItemType
         * last stored.
         */
        public static class ListBean implements MultiItemEntity {

            private int id;
            private String productname;
            private String picurl;
            private int buycount;
            /**
             * Prices are doubles, so sums are inexact; 0.1 + 0.2 gives 0.30000000000000004, so
             * round before display.
             */
            private double marketprice;
            private String adordersn;
            private double memberprice;
            private String biaoqian;
            private int shopid;
            /**
             * Capitalized field. Its accessors getShopName and setShopName give the property name
             * shopName.
             */
            private String ShopName;
            private int skucount;
            /**
             * A boolean read through isIsad, so JavaBeans introspection names the property isad.
             */
            private boolean isad;
            /**
             * Unlike isad, this flag is an int, so tests compare numbers rather than true and
             * false.
             */
            private int isvirtual;
            private String shopno;
            private int shoptype;
            private int shippingfee;
            private int coupons;
            private String region;


            /**
             * The layout type reported to the adapter. It defaults to 0 and changes only through
             * setItemType.
             */
            private int itemType;

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getAdordersn() {
                return adordersn;
            }

            public String getBiaoqian() {
                return biaoqian;
            }

            public int getBuycount() {
                return buycount;
            }

            public int getCoupons() {
                return coupons;
            }

            public int getId() {
                return id;
            }

            public int getIsvirtual() {
                return isvirtual;
            }

            /**
             * Required by MultiItemEntity. It returns the stored value without mapping it, and the
             * adapter matches this value against the layout types it registered.
             */
            @Override
            public int getItemType() {
                return itemType;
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

            public String getRegion() {
                return region;
            }

            public int getShippingfee() {
                return shippingfee;
            }

            public String getShopName() {
                return ShopName;
            }

            public int getShopid() {
                return shopid;
            }

            public String getShopno() {
                return shopno;
            }

            public int getShoptype() {
                return shoptype;
            }

            public int getSkucount() {
                return skucount;
            }

            /**
             * Named isIsad because the field itself is isad and boolean getters take the is
             * prefix.
             */
            public boolean isIsad() {
                return isad;
            }

            public void setAdordersn(String adordersn) {
                this.adordersn = adordersn;
            }

            public void setBiaoqian(String biaoqian) {
                this.biaoqian = biaoqian;
            }

            public void setBuycount(int buycount) {
                this.buycount = buycount;
            }

            public void setCoupons(int coupons) {
                this.coupons = coupons;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsad(boolean isad) {
                this.isad = isad;
            }

            public void setIsvirtual(int isvirtual) {
                this.isvirtual = isvirtual;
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

            public void setRegion(String region) {
                this.region = region;
            }

            public void setShippingfee(int shippingfee) {
                this.shippingfee = shippingfee;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }

            public void setShopid(int shopid) {
                this.shopid = shopid;
            }

            public void setShopno(String shopno) {
                this.shopno = shopno;
            }

            public void setShoptype(int shoptype) {
                this.shoptype = shoptype;
            }

            public void setSkucount(int skucount) {
                this.skucount = skucount;
            }
        }
    }
}
