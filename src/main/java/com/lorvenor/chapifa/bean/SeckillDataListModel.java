/*
 * Carries an int code, an error message string and a list of flat DataBean records. Each record
 * holds product names, prices, stock counts, shop fields and flags. The outer class only stores
 * these three values and never reads code or errmsg to decide anything, so callers must check them
 * before walking data. All state sits in private fields behind unchecked getters and setters.
 * Unset ints read 0, doubles 0.0, booleans false and references null.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class SeckillDataListModel {

    private int code;
    private String errmsg;
    /**
     * Null until setData is called. The setter stores the given list reference and the getter
     * returns that same object, so changes made through either show up here.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built as new SeckillDataListModel.DataBean() with no outer
     * instance; it holds twenty-three independent fields.
     */
    public static class DataBean {

        /**
         * Setters such as setActivityTypeId and setOrders assign the capitalized field without
         * this. Java names are case-sensitive, so the lower-case parameter does not shadow the
         * field.
         */
        private int ActivityTypeId;
        private int buycount;
        private int Orders;
        /**
         * activityprice, memberprice and marketprice are doubles, so arithmetic on them follows
         * binary floating-point rounding: 0.1 + 0.2 yields 0.30000000000000004, not 0.3.
         */
        private double activityprice;
        private String addtime;
        /**
         * shippingfee is an int; added to one of the double prices it widens to double, so 3 + 9.9
         * gives 12.9.
         */
        private int shippingfee;
        private String picurl;
        private String productname;
        private double memberprice;
        private double marketprice;
        private int columnid;
        /**
         * isonsale and isdel are strings rather than booleans, so tests on them need equals. Using
         * == compares String references and can be false for equal text.
         */
        private String isonsale;
        private String isdel;
        private int ID;
        private int ProductId;
        private int ShopId;
        private String ShopName;
        private String ShopNo;
        private int ActivityId;
        private boolean IsApprove;
        /**
         * storage, ActivityStorage, buycount and ActivityBuyCount are separate ints; no method
         * here relates one to another or keeps any of them in range.
         */
        private int storage;
        private int ActivityStorage;
        private int ActivityBuyCount;

        public int getActivityTypeId() {
            return ActivityTypeId;
        }

        public void setActivityTypeId(int activityTypeId) {
            ActivityTypeId = activityTypeId;
        }

        public int getBuycount() {
            return buycount;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public int getOrders() {
            return Orders;
        }

        public void setOrders(int orders) {
            Orders = orders;
        }

        public double getActivityprice() {
            return activityprice;
        }

        public void setActivityprice(double activityprice) {
            this.activityprice = activityprice;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public int getShippingfee() {
            return shippingfee;
        }

        public void setShippingfee(int shippingfee) {
            this.shippingfee = shippingfee;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public double getMarketprice() {
            return marketprice;
        }

        public void setMarketprice(double marketprice) {
            this.marketprice = marketprice;
        }

        public int getColumnid() {
            return columnid;
        }

        public void setColumnid(int columnid) {
            this.columnid = columnid;
        }

        public String getIsonsale() {
            return isonsale;
        }

        public void setIsonsale(String isonsale) {
            this.isonsale = isonsale;
        }

        public String getIsdel() {
            return isdel;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public int getShopId() {
            return ShopId;
        }

        public void setShopId(int ShopId) {
            this.ShopId = ShopId;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getShopNo() {
            return ShopNo;
        }

        public void setShopNo(String ShopNo) {
            this.ShopNo = ShopNo;
        }

        public int getActivityId() {
            return ActivityId;
        }

        public void setActivityId(int ActivityId) {
            this.ActivityId = ActivityId;
        }

        /**
         * isIsApprove/setIsApprove and the later isApprove/setApprove both read and write the one
         * IsApprove field, so either pair sees what the other wrote. Accessor-based introspection
         * reports them as two properties, isApprove and approve.
         */
        public boolean isIsApprove() {
            return IsApprove;
        }

        public void setIsApprove(boolean IsApprove) {
            this.IsApprove = IsApprove;
        }

        public int getStorage() {
            return storage;
        }

        public void setStorage(int storage) {
            this.storage = storage;
        }

        public int getActivityStorage() {
            return ActivityStorage;
        }

        public void setActivityStorage(int ActivityStorage) {
            this.ActivityStorage = ActivityStorage;
        }

        public int getActivityBuyCount() {
            return ActivityBuyCount;
        }

        public void setActivityBuyCount(int ActivityBuyCount) {
            this.ActivityBuyCount = ActivityBuyCount;
        }

        public boolean isApprove() {
            return IsApprove;
        }

        public void setApprove(boolean approve) {
            IsApprove = approve;
        }
    }
}
