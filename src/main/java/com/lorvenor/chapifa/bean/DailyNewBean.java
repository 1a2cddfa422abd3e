/*
 * Holds one page of listing data: five whole-page integer counters and a list of per-item records,
 * each a nested ListBean carrying prices, stock, shop and media fields. Both classes only store
 * what their setters receive and hand it back from their getters, with no checks, conversions or
 * links between fields. Any agreement between counters such as pages and the size of the list is
 * up to whoever fills them. Nothing is final, so any holder of a shared instance can change it.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Until setters run, every int reads 0 and list reads null, so a reader cannot tell a zero sent by
 * the source from a value that was never filled.
 */
public class DailyNewBean {

    private int approvecount;
    private int curnum;
    private int downsalecount;
    private int onsalecount;
    private int pages;
    /**
     * setList stores the caller's list itself, not a copy, so adding to the list passed in or
     * returned by getList changes what this bean holds; null and an empty list are both accepted
     * and readers must handle each.
     */
    private List<ListBean> list;

    public int getApprovecount() {
        return approvecount;
    }

    public void setApprovecount(int approvecount) {
        this.approvecount = approvecount;
    }

    public int getCurnum() {
        return curnum;
    }

    public void setCurnum(int curnum) {
        this.curnum = curnum;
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

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so instances can be created and filled without a DailyNewBean; the outer list
     * is the only link between the two classes here.
     */
    public static class ListBean {

        /**
         * Capitalised names such as ActivityProductsId, EndDate and VIP are kept as spelled, but
         * JavaBeans introspection reports ActivityProductsId as property activityProductsId and
         * VIP as VIP, because two leading capitals stop the first letter from being lower-cased.
         */
        private int ActivityProductsId;
        private int ActivityStorage;
        /**
         * EndDate stays raw text; no parsing or format check happens here, so a malformed or empty
         * date reaches callers unchanged.
         */
        private String EndDate;
        private boolean IsImportant;
        /**
         * Money is an int while the three price fields are doubles; putting a fractional amount
         * into it needs an explicit cast that drops the fraction, so 9.99 becomes 9.
         */
        private int Money;
        private int State;
        private int VIP;
        /**
         * Fields typed Object, such as VerticalPicurl, sku, pricelist and tag, accept any value
         * including null; callers must test the runtime type before casting or a
         * ClassCastException follows.
         */
        private Object VerticalPicurl;
        private Object activity_sku;
        private int activityId;
        /**
         * Prices are binary doubles, so decimal sums are inexact: 0.1 + 0.2 evaluates to
         * 0.30000000000000004, so round before comparing or showing totals.
         */
        private double activityprice;
        private Object adordersn;
        private String biaoqian;
        private int buycount;
        private Object coupon;
        private int coupons;
        private int id;
        private boolean isad;
        private Object isbk;
        private Object isvirtual;
        private double marketprice;
        private double memberprice;
        private String picurl;
        private int price_type;
        private Object pricelist;
        private String productname;
        private Object region;
        private int shippingfee;
        private int shopid;
        private String shopname;
        private String shopno;
        private int shoptype;
        private Object sku;
        private int skucount;
        private Object tag;
        private int userlevel;
        private Object video_pic;
        private String video_url;
        private int weizhi;

        public int getActivityProductsId() {
            return ActivityProductsId;
        }

        public void setActivityProductsId(int ActivityProductsId) {
            this.ActivityProductsId = ActivityProductsId;
        }

        public int getActivityStorage() {
            return ActivityStorage;
        }

        public void setActivityStorage(int ActivityStorage) {
            this.ActivityStorage = ActivityStorage;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        /**
         * Named isIsImportant because the boolean getter prefix is added to a field that already
         * starts with Is; JavaBeans introspection therefore exposes the property as isImportant.
         */
        public boolean isIsImportant() {
            return IsImportant;
        }

        public void setIsImportant(boolean IsImportant) {
            this.IsImportant = IsImportant;
        }

        public int getMoney() {
            return Money;
        }

        public void setMoney(int Money) {
            this.Money = Money;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getVIP() {
            return VIP;
        }

        public void setVIP(int VIP) {
            this.VIP = VIP;
        }

        public Object getVerticalPicurl() {
            return VerticalPicurl;
        }

        public void setVerticalPicurl(Object VerticalPicurl) {
            this.VerticalPicurl = VerticalPicurl;
        }

        public Object getActivity_sku() {
            return activity_sku;
        }

        public void setActivity_sku(Object activity_sku) {
            this.activity_sku = activity_sku;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public double getActivityprice() {
            return activityprice;
        }

        public void setActivityprice(double activityprice) {
            this.activityprice = activityprice;
        }

        public Object getAdordersn() {
            return adordersn;
        }

        public void setAdordersn(Object adordersn) {
            this.adordersn = adordersn;
        }

        public String getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        public int getBuycount() {
            return buycount;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public Object getCoupon() {
            return coupon;
        }

        public void setCoupon(Object coupon) {
            this.coupon = coupon;
        }

        public int getCoupons() {
            return coupons;
        }

        public void setCoupons(int coupons) {
            this.coupons = coupons;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The same pattern applies to isad: isIsad and setIsad form the property isad.
         */
        public boolean isIsad() {
            return isad;
        }

        public void setIsad(boolean isad) {
            this.isad = isad;
        }

        public Object getIsbk() {
            return isbk;
        }

        public void setIsbk(Object isbk) {
            this.isbk = isbk;
        }

        public Object getIsvirtual() {
            return isvirtual;
        }

        public void setIsvirtual(Object isvirtual) {
            this.isvirtual = isvirtual;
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

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        /**
         * Underscores carry into property names: getPrice_type and setPrice_type form property
         * price_type, and likewise activity_sku, video_pic and video_url.
         */
        public int getPrice_type() {
            return price_type;
        }

        public void setPrice_type(int price_type) {
            this.price_type = price_type;
        }

        public Object getPricelist() {
            return pricelist;
        }

        public void setPricelist(Object pricelist) {
            this.pricelist = pricelist;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public Object getRegion() {
            return region;
        }

        public void setRegion(Object region) {
            this.region = region;
        }

        public int getShippingfee() {
            return shippingfee;
        }

        public void setShippingfee(int shippingfee) {
            this.shippingfee = shippingfee;
        }

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getShopno() {
            return shopno;
        }

        public void setShopno(String shopno) {
            this.shopno = shopno;
        }

        public int getShoptype() {
            return shoptype;
        }

        public void setShoptype(int shoptype) {
            this.shoptype = shoptype;
        }

        public Object getSku() {
            return sku;
        }

        public void setSku(Object sku) {
            this.sku = sku;
        }

        public int getSkucount() {
            return skucount;
        }

        public void setSkucount(int skucount) {
            this.skucount = skucount;
        }

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        public int getUserlevel() {
            return userlevel;
        }

        public void setUserlevel(int userlevel) {
            this.userlevel = userlevel;
        }

        public Object getVideo_pic() {
            return video_pic;
        }

        public void setVideo_pic(Object video_pic) {
            this.video_pic = video_pic;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        /**
         * Like every accessor in both classes, these only copy the int in and out; there is no
         * range or sign check, so negative values are stored as given.
         */
        public int getWeizhi() {
            return weizhi;
        }

        public void setWeizhi(int weizhi) {
            this.weizhi = weizhi;
        }
    }
}
