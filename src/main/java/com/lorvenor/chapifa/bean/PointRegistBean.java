/*
 * Holds one page of list data as plain fields with getters and setters and no logic. The outer
 * object keeps three counts, a current number, a page count and a list of ListBean entries, each a
 * nested holder of fields for one product entry. Nothing here checks that curnum lies within pages
 * or that the counts match the list's size; every setter stores its value as given. Fields stay at
 * Java defaults until set: zero, false or null.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class PointRegistBean {

    /**
     * Two public int codes, 1 and 2, kept distinct so callers can tell the cases apart by
     * equality; no field of this class is typed by them.
     */
    public static final int TYPE_UNREGIST = 1;
    public static final int TYPE_REGIST = 2;


    private int approvecount;
    private int curnum;
    private int downsalecount;
    private int onsalecount;
    private int pages;
    /**
     * Typed as Object, so any value set here is returned unchanged and must be type-checked before
     * a cast.
     */
    private Object title;
    /**
     * Null until set; getList returns this same list object, not a copy, so changes made through
     * it alter the stored list.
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

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the list. Several fields differ only by letter case: ID and id, and ProductId
     * and productid, are each two separate values. Setting one field of a pair leaves the other
     * untouched.
     */
    public static class ListBean {
        private int ActivityProductsId;
        private int ActivityStorage;
        private String EndDate;
        private int ID;
        private boolean IsImportant;
        private double Money;
        private int ProductId;
        private int State;
        private int VIP;
        /**
         * Every field typed Object keeps whatever value is set and returns it as is; a caller must
         * check the runtime type, and null, before using it.
         */
        private Object VerticalPicurl;
        private int activityId;
        private Object activity_sku;
        /**
         * The price-like fields (Money, activityprice, marketprice, memberprice) are separate
         * doubles; none is computed from another here.
         */
        private double activityprice;
        private Object adordersn;
        private Object biaoqian;
        /**
         * buycount and coupons are int counts kept apart from the coupon object; setting one does
         * not change the other.
         */
        private int buycount;
        private Object coupon;
        private int coupons;
        private int id;
        private boolean isad;
        private double marketprice;
        private double memberprice;
        private String picurl;
        private int productid;
        private String productname;
        private Object region;
        /**
         * shippingfee is an int while the prices are doubles, so it holds only whole values.
         */
        private int shippingfee;
        private int shopid;
        private Object shopname;
        private Object shopno;
        private int shoptype;
        private Object sku;
        /**
         * skucount is an int held apart from the sku object; nothing here keeps the count in step
         * with that object.
         */
        private int skucount;
        private Object tag;
        private int userlevel;
        private Object video_pic;
        private Object video_url;
        private int weizhi;

        /**
         * The boolean getter name is formed by putting is in front of the field name IsImportant,
         * giving isIsImportant.
         */
        public boolean isIsImportant() {
            return IsImportant;
        }

        public void setIsImportant(boolean IsImportant) {
            this.IsImportant = IsImportant;
        }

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
         * Reads the upper-case ID field, not the lower-case id read by getId.
         */
        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        /**
         * Reads the ProductId field under the name getMproductId; getProductid further down
         * reaches the separate productid field.
         */
        public int getMproductId() {
            return ProductId;
        }

        /**
         * Writes only ProductId; productid keeps its own value.
         */
        public void setMproductId(int ProductId) {
            this.ProductId = ProductId;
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

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public Object getActivity_sku() {
            return activity_sku;
        }

        public void setActivity_sku(Object activity_sku) {
            this.activity_sku = activity_sku;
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

        public Object getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(Object biaoqian) {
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

        /**
         * Reads the lower-case id field, separate from ID above.
         */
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
         * Reads the lower-case productid, not ProductId, which is reached only through
         * getMproductId and setMproductId.
         */
        public int getProductid() {
            return productid;
        }

        public void setProductid(int productid) {
            this.productid = productid;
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

        public Object getVideo_url() {
            return video_url;
        }

        public void setVideo_url(Object video_url) {
            this.video_url = video_url;
        }

        public int getWeizhi() {
            return weizhi;
        }

        public void setWeizhi(int weizhi) {
            this.weizhi = weizhi;
        }
    }
}
