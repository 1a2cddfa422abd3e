/*
 * Holds one page of home-screen product rows: a current number, a page count and a list of
 * ListBean entries. Each ListBean is a product record that also reports its own row type to a
 * BaseRecyclerViewAdapterHelper multi-type adapter through MultiItemEntity. Values go in through
 * setters and come out through getters unchanged; nothing is computed, validated or copied. A
 * field that is never set keeps Java's default of 0, 0.0, false or null, so a reader of getList
 * must handle null as well as an empty list. The two toString methods nest, so printing the model
 * prints every listed row.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeProductsModel {
    /**
     * Layout codes 2 and 1; nothing in this class assigns either of them to itemType or checks
     * itemType against them.
     */
    public static final int GRIDE = 2;
    public static final int LINEAR = 1;

    /**
     * curnum and pages are stored as given; nothing here relates one to the other or limits their
     * range.
     */
    private int curnum;
    private int pages;
    private List<ListBean> list;

    public int getCurnum() {
        return curnum;
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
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

    @Override
    public String toString() {
        // Concatenating the list calls its own toString, which for standard lists prints each
        // ListBean through ListBean.toString; a null list prints as "null".
        return "HomeProductsModel{" +
                "curnum=" + curnum +
                ", pages=" + pages +
                ", list=" + list +
                '}';
    }

    /**
     * One product row. getItemType returns itemType, which a multi-type adapter reads to pick the
     * layout for this row, so itemType must be set before the row reaches such an adapter or it
     * stays 0.
     */
    public static class ListBean implements MultiItemEntity{
        private int id;
        private String productname;
        /**
         * Prices are double, so a decimal amount such as 0.1 is held approximately; format to
         * fixed places before showing it.
         */
        private double marketprice;
        private double memberprice;
        private int buycount;
        /**
         * Kept as plain text; nothing here checks that it is a valid URL.
         */
        private String picurl;
        private int shopid;
        private int shoptype;
        /**
         * coupons is an int and coupon, declared further down, is a String; they are separate
         * fields with separate accessors.
         */
        private int coupons;
        private int skucount;
        /**
         * Its getter is isIsad, the JavaBeans form for a boolean, so the bean property name is
         * isad.
         */
        private boolean isad;
        private String shopno;
        private int itemType;
        /**
         * activityprice, sku, activity_sku, activityId, ActivityProductsId, ActivityStorage,
         * weizhi, IsImportant, VIP, Money, EndDate, userlevel and State have no getter or setter
         * here; within this class only toString reads them.
         */
        private double activityprice;
        /**
         * Typed Object, so it holds whatever value it is given; a reader must check its runtime
         * type before casting, and toString prints "null" when it is unset.
         */
        private Object sku;
        private Object activity_sku;
        private  int activityId;
        private int ActivityProductsId;
        private int ActivityStorage;
        private int weizhi;
        private String region;
        private double shippingfee;
        private String shopname;
        private boolean IsImportant;
        private int VIP;
        private int Money;
        private String EndDate;
        private String coupon;
        private int hits;
        private int isvirtual;
        private int userlevel;
        private String adordersn;


        private String biaoqian;

        /**
         * Capitalized field names; their setters take lowercase parameters, so plain assignment
         * reaches the field without needing this.
         */
        private double Returnrate;
        private double Turnover;
        private int State;

        public String getAdordersn() {
            return adordersn;
        }

        public void setAdordersn(String adordersn) {
            this.adordersn = adordersn;
        }

        public String getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public int getIsvirtual() {
            return isvirtual;
        }

        public void setIsvirtual(int isvirtual) {
            this.isvirtual = isvirtual;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIsad() {
            return isad;
        }

        public void setIsad(boolean isad) {
            this.isad = isad;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getBuycount() {
            return buycount;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public int getCoupons() {
            return coupons;
        }

        public void setCoupons(int coupons) {
            this.coupons = coupons;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public int getSkucount() {
            return skucount;
        }

        public void setSkucount(int skucount) {
            this.skucount = skucount;
        }

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public int getShoptype() {
            return shoptype;
        }

        public void setShoptype(int shoptype) {
            this.shoptype = shoptype;
        }

        public double getMarketprice() {
            return marketprice;
        }

        public void setMarketprice(double marketprice) {
            this.marketprice = marketprice;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public double getShippingfee() {
            return shippingfee;
        }

        public void setShippingfee(double shippingfee) {
            this.shippingfee = shippingfee;
        }

        public double getReturnrate() {
            return Returnrate;
        }

        public void setReturnrate(double returnrate) {
            Returnrate = returnrate;
        }

        public double getTurnover() {
            return Turnover;
        }

        public void setTurnover(double turnover) {
            Turnover = turnover;
        }

        /**
         * The accessors are spelled shopName while the field is shopname, so a tool matching bean
         * properties sees shopName and one matching fields sees shopname.
         */
        public String getShopName() {
            return shopname;
        }

        public void setShopName(String shopName) {
            this.shopname = shopName;
        }

        public String getShopno() {
            return shopno;
        }

        public void setShopno(String shopno) {
            this.shopno = shopno;
        }

        public int getShopyear() {
            return shopyear;
        }

        public void setShopyear(int shopyear) {
            this.shopyear = shopyear;
        }

        /**
         * Declared after its accessors; field order has no effect in Java.
         */
        private int shopyear;


        @Override
        public String toString() {
            // Lists most fields but leaves out coupon, hits, isvirtual, biaoqian, Returnrate,
            // Turnover and shopyear, so log output never shows those values.
            return "ListBean{" +
                    "id=" + id +
                    ", productname='" + productname + '\'' +
                    ", marketprice=" + marketprice +
                    ", memberprice=" + memberprice +
                    ", buycount=" + buycount +
                    ", picurl='" + picurl + '\'' +
                    ", shopid=" + shopid +
                    ", shopname='" + shopname + '\'' +
                    ", region='" + region + '\'' +
                    ", shippingfee=" + shippingfee +
                    ", shoptype=" + shoptype +
                    ", coupons=" + coupons +
                    ", skucount=" + skucount +
                    ", isad=" + isad +
                    ", shopno='" + shopno + '\'' +
                    ", itemType=" + itemType +
                    ", activityprice=" + activityprice +
                    ", sku=" + sku +
                    ", activity_sku=" + activity_sku +
                    ", activityId=" + activityId +
                    ", ActivityProductsId=" + ActivityProductsId +
                    ", ActivityStorage=" + ActivityStorage +
                    ", weizhi=" + weizhi +
                    ", IsImportant=" + IsImportant +
                    ", VIP=" + VIP +
                    ", Money=" + Money +
                    ", EndDate='" + EndDate + '\'' +
                    ", State=" + State +
                    ", userlevel=" + userlevel +
                    ", adordersn='" + adordersn + '\'' +
                    '}';
        }
    }
}
