/*
 * Holds one page of a product listing: a page count, a title, several counters and a list of
 * product entries, all as plain fields with getters and setters. The counters approvecount,
 * downsalecount, onsalecount and curnum are stored exactly as given. Nothing computes them from
 * the list, so they can disagree with its contents. Each ListBean is a flat product entry filled
 * one field at a time, and any field never set keeps the Java default of 0, false or null.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class HomeActivitisListBean {

    /**
     * Stored as given and defaults to 0. No check ties it to the list size or to curnum.
     */
    private int pages;
    private int approvecount;
    private int downsalecount;
    private int onsalecount;
    private int curnum;
    /**
     * Null until setTitle is called; no default text is supplied.
     */
    private String title;
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getApprovecount() {
        return approvecount;
    }

    public void setApprovecount(int approvecount) {
        this.approvecount = approvecount;
    }

    public int getDownsalecount() {
        return downsalecount;
    }

    public void setDownsalecount(int downsalecount) {
        this.downsalecount = downsalecount;
    }

    public int getOnsalecount() {
        return onsalecount;
    }

    public void setOnsalecount(int onsalecount) {
        this.onsalecount = onsalecount;
    }

    public int getCurnum() {
        return curnum;
    }

    public void setCurnum(int curnum) {
        this.curnum = curnum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the held reference, not a copy. It is null until setList is called, so iterate only
     * after a null check.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A product entry of 31 independent fields. Setters only store values, so combinations such as
     * a State of 0 with a positive ActivityStorage are accepted without complaint.
     */
    public static class ListBean {

        private int ActivityProductsId;
        private int VIP;
        /**
         * Kept apart from ActivityProductsId and id. The three identifiers are stored separately
         * and no setter keeps them related.
         */
        private int activityId;
        private int ActivityStorage;
        private boolean IsImportant;
        private int State;
        /**
         * An int, while the price fields below are doubles. Nothing here converts between them or
         * checks one against another.
         */
        private int Money;
        private double shippingfee;
        private int buycount;
        private int skucount;
        private boolean isad;
        /**
         * sku, activity_sku, shopname, shopno and region are typed Object, so any value may be
         * stored. Callers must test the runtime type before casting.
         */
        private Object sku;
        private Object activity_sku;
        private int id;
        private String productname;
        private int shopid;
        private Object shopname;
        private Object shopno;
        private int shoptype;
        /**
         * activityprice, marketprice, memberprice and shippingfee are doubles and hold decimal
         * amounts only approximately: 0.1 * 3 yields 0.30000000000000004. Round before showing or
         * comparing. No method here picks which price applies.
         */
        private double activityprice;
        private double marketprice;
        private double memberprice;
        private Object region;
        private String adordersn;
        private int weizhi;
        private String biaoqian;
        private String picurl;
        private int userlevel;
        /**
         * A String kept alongside the int coupons. The two fields are separate and neither is
         * derived from the other.
         */
        private String coupon;
        private int coupons;
        /**
         * Kept as an unparsed String; no date format is checked here.
         */
        private String EndDate;

        public int getActivityProductsId() {
            return ActivityProductsId;
        }

        public void setActivityProductsId(int ActivityProductsId) {
            // The parameter shadows the field, so this. is what stores the value. The same holds
            // in setVIP, setActivityStorage, setIsImportant, setState, setMoney and setEndDate,
            // where a bare assignment would leave the field at its default.
            this.ActivityProductsId = ActivityProductsId;
        }

        public int getVIP() {
            // getVIP exposes the JavaBeans property "VIP", because a name starting with two
            // capital letters keeps its case.
            return VIP;
        }

        public void setVIP(int VIP) {
            this.VIP = VIP;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int getActivityStorage() {
            return ActivityStorage;
        }

        public void setActivityStorage(int ActivityStorage) {
            this.ActivityStorage = ActivityStorage;
        }

        public boolean isIsImportant() {
            // The getter puts "is" in front of the field name. By the JavaBeans rule this exposes
            // a property named "isImportant", and isIsad below exposes "isad".
            return IsImportant;
        }

        public void setIsImportant(boolean IsImportant) {
            this.IsImportant = IsImportant;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getMoney() {
            return Money;
        }

        public void setMoney(int Money) {
            this.Money = Money;
        }

        public double getShippingfee() {
            return shippingfee;
        }

        public void setShippingfee(double shippingfee) {
            this.shippingfee = shippingfee;
        }

        public int getBuycount() {
            return buycount;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public int getSkucount() {
            return skucount;
        }

        public void setSkucount(int skucount) {
            this.skucount = skucount;
        }

        public boolean isIsad() {
            return isad;
        }

        public void setIsad(boolean isad) {
            this.isad = isad;
        }

        public Object getSku() {
            return sku;
        }

        public void setSku(Object sku) {
            this.sku = sku;
        }

        public Object getActivity_sku() {
            return activity_sku;
        }

        public void setActivity_sku(Object activity_sku) {
            this.activity_sku = activity_sku;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public Object getShopname() {
            return shopname;
        }

        public void setShopname(Object shopname) {
            this.shopname = shopname;
        }

        public Object getShopno() {
            return shopno;
        }

        public void setShopno(Object shopno) {
            this.shopno = shopno;
        }

        public int getShoptype() {
            return shoptype;
        }

        public void setShoptype(int shoptype) {
            this.shoptype = shoptype;
        }

        public double getActivityprice() {
            return activityprice;
        }

        public void setActivityprice(double activityprice) {
            this.activityprice = activityprice;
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

        public Object getRegion() {
            return region;
        }

        public void setRegion(Object region) {
            this.region = region;
        }

        public String getAdordersn() {
            return adordersn;
        }

        public void setAdordersn(String adordersn) {
            this.adordersn = adordersn;
        }

        public int getWeizhi() {
            return weizhi;
        }

        public void setWeizhi(int weizhi) {
            this.weizhi = weizhi;
        }

        public String getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public int getUserlevel() {
            return userlevel;
        }

        public void setUserlevel(int userlevel) {
            this.userlevel = userlevel;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public int getCoupons() {
            return coupons;
        }

        public void setCoupons(int coupons) {
            this.coupons = coupons;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }
    }
}
