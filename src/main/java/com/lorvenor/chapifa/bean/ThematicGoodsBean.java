/*
 * Holds one page of goods: a few page-level counts and a list of ListBean items, which a
 * multi-type list adapter can render through the imported MultiItemEntity interface. Each item
 * carries a mutable itemType that starts at LINEAR; setItemType can switch it to GRID, and
 * getItemType reports it so the adapter can pick the layout registered for that value. All other
 * members are stored values with no logic, getters return the fields themselves, and unset numbers
 * read 0 while references read null.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ThematicGoodsBean {

    private int approvecount;
    private int curnum;
    private int onsalecount;
    /**
     * Stored as given; the bean does not compare it with curnum, so deciding whether more pages
     * remain is up to the reader.
     */
    private int pages;
    private int downsalecount;
    /**
     * Typed Object, so any value or null can be stored, and callers must check its type before
     * use.
     */
    private Object title;
    /**
     * Null until setList is called. getList returns this same reference, so changing item types
     * through it changes the items held here.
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

    public int getDownsalecount() {
        return downsalecount;
    }

    public void setDownsalecount(int downsalecount) {
        this.downsalecount = downsalecount;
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
     * Supplies getItemType for the MultiItemEntity interface; the value it returns decides which
     * layout a multi-item adapter uses for this row.
     */
    public static class ListBean implements MultiItemEntity {

        /**
         * Several fields begin with a capital letter (ActivityProductsId, ActivityStorage,
         * EndDate, Money, State, IsImportant, VIP, VerticalPicurl). Introspection decapitalizes
         * the property taken from each getter, so getActivityProductsId gives activityProductsId,
         * but getVIP gives VIP because its first two letters are both upper case.
         */
        private int ActivityProductsId;
        private int ActivityStorage;
        /**
         * Kept as text; nothing here parses it, so any date comparison has to parse it first.
         */
        private String EndDate;
        /**
         * Money, activityprice, marketprice and memberprice are doubles and carry binary rounding,
         * so format them before display.
         */
        private double Money;
        private int State;
        private int activityId;
        private Object activity_sku;
        private double activityprice;
        private Object adordersn;
        private String biaoqian;
        private int buycount;
        private String coupon;
        private int coupons;
        private int id;
        /**
         * With the getter isIsImportant(), the introspected property is isImportant, which matches
         * the decapitalized field name.
         */
        private boolean IsImportant;
        private boolean isad;
        private double marketprice;
        private double memberprice;
        private String picurl;
        private String productname;
        private Object region;
        private int shippingfee;
        private int shopid;
        private Object shopname;
        private Object shopno;
        private int shoptype;
        private Object sku;
        private int skucount;
        private String tag;
        private int userlevel;
        private int VIP;
        private int weizhi;
        private String VerticalPicurl;
        /**
         * Each new item starts as LINEAR (1). A caller that wants the grid layout sets GRID (2) on
         * each item, because nothing here changes the type for a whole list.
         */
        private int itemType=LINEAR;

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

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIsImportant() {
            return IsImportant;
        }

        public void setIsImportant(boolean IsImportant) {
            this.IsImportant = IsImportant;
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

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getUserlevel() {
            return userlevel;
        }

        public void setUserlevel(int userlevel) {
            this.userlevel = userlevel;
        }

        public int getVIP() {
            return VIP;
        }

        public void setVIP(int VIP) {
            this.VIP = VIP;
        }

        public int getWeizhi() {
            return weizhi;
        }

        public void setWeizhi(int weizhi) {
            this.weizhi = weizhi;
        }

        public String getVerticalPicurl() {
            return VerticalPicurl;
        }

        public void setVerticalPicurl(String verticalPicurl) {
            VerticalPicurl = verticalPicurl;
        }

        /**
         * Accepts any int without checking; a value other than LINEAR or GRID reaches the adapter
         * unchanged, and there it needs a matching layout registered.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Returns the current itemType, so an item set to GRID reports 2 and an item left alone
         * reports 1.
         */
        @Override
        public int getItemType() {
            return  itemType;
        }
    }
    /**
     * LINEAR and GRID are the two item-type keys this bean uses; they must stay distinct because
     * the adapter maps each value to its own layout.
     */
    public static final int LINEAR =1;
    public static final int GRID =2;
}
