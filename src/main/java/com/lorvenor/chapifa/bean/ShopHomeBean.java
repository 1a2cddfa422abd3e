/*
 * Holds the three lists that make up a shop's home data (banner entries, coupons and products),
 * with each element type nested here as a static class. Every class is a plain mutable holder:
 * setters store what they receive without checks, and getters hand back the same field. The
 * objects carry no logic, and callers can read and fill them in any order. Nothing is computed or
 * cross-checked between the lists, and a list that was never set stays null rather than empty.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * A freshly built instance has banner, coupon and products all null. A caller that iterates one of
 * them without a null check throws NullPointerException until the matching setter has run with a
 * non-null list.
 */
public class ShopHomeBean {


    /**
     * Kept in whatever order the caller of setBanner supplied; this class neither sorts it by
     * BannerBean's Orders value nor removes duplicate entries.
     */
    private List<BannerBean> banner;
    /**
     * May hold any mix of coupons, including ones whose ishomeshow is false, because no filtering
     * happens here.
     */
    private List<CouponBean> coupon;
    /**
     * Holds the products as given; no product is checked against the banner or coupon lists, for
     * example by shop id.
     */
    private List<ProductsBean> products;

    /**
     * Returns the stored list object itself, not a copy. Adding or removing entries through the
     * returned list changes what every later call sees.
     */
    public List<BannerBean> getBanner() {
        return banner;
    }

    /**
     * Shares the live list with the caller, as getBanner does. It returns null if setCoupon was
     * never called or was last passed null.
     */
    public List<CouponBean> getCoupon() {
        return coupon;
    }

    /**
     * Returns the same list object that setProducts stored, or null if none was set.
     */
    public List<ProductsBean> getProducts() {
        return products;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here too. Passing null clears the field.
     */
    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setCoupon(List<CouponBean> coupon) {
        this.coupon = coupon;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * One banner entry: an id, link and picture text, a title, a colour string, a shop id, an
     * ordering number and a creation time, all kept exactly as set.
     */
    public static class BannerBean {

        /**
         * ID, ShopId and Orders are primitive ints, so an unset value reads as 0 and cannot be
         * told apart from a genuine 0.
         */
        private int ID;
        /**
         * ADUrl, PicBig, Appurl and APPpicurl are separate strings. Nothing here derives one from
         * another, so each must be set on its own and any of them may be null.
         */
        private String ADUrl;
        private String PicBig;
        private String Title;
        private String Appurl;
        private String APPpicurl;
        /**
         * Colour stays text; no parsing happens here, so a malformed value passes through
         * unchanged until some other code tries to read it as a colour.
         */
        private String Color;
        private int ShopId;
        /**
         * Only a stored number: the banner list in the outer class is not reordered by it.
         */
        private int Orders;
        /**
         * Held as text. Comparing two of these with String.compareTo orders them character by
         * character, which matches time order only if every value uses the same fixed-width
         * format.
         */
        private String CreateTime;

        public int getID() {
            return ID;
        }

        public String getADUrl() {
            return ADUrl;
        }

        public String getPicBig() {
            return PicBig;
        }

        public String getTitle() {
            return Title;
        }

        public String getAppurl() {
            return Appurl;
        }

        /**
         * Accessor names keep the field's mixed casing exactly, giving getAPPpicurl and
         * setAPPpicurl. Renaming a field without its accessor pair leaves the two out of step.
         */
        public String getAPPpicurl() {
            return APPpicurl;
        }

        public String getColor() {
            return Color;
        }

        public int getShopId() {
            return ShopId;
        }

        public int getOrders() {
            return Orders;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setADUrl(String ADUrl) {
            this.ADUrl = ADUrl;
        }

        public void setPicBig(String PicBig) {
            this.PicBig = PicBig;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setAppurl(String Appurl) {
            this.Appurl = Appurl;
        }

        public void setAPPpicurl(String APPpicurl) {
            this.APPpicurl = APPpicurl;
        }

        public void setColor(String Color) {
            this.Color = Color;
        }

        public void setShopId(int ShopId) {
            this.ShopId = ShopId;
        }

        public void setOrders(int Orders) {
            this.Orders = Orders;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }

    /**
     * A coupon's display, amount and limit values. No rule linking them is enforced here; for
     * instance, minusprice may be larger than price and is still stored.
     */
    public static class CouponBean {

        private String name;
        /**
         * A real boolean, unlike the String isdel below, so it defaults to false when never set.
         */
        private boolean ishomeshow;
        private int num;
        /**
         * Held as binary floating point, so arithmetic on these amounts can drift: 0.1 + 0.2
         * evaluates to 0.30000000000000004. Code that sums or compares them needs rounding.
         */
        private double minusprice;
        private double price;
        /**
         * num, limitnum and count are independent ints that each default to 0. Nothing here keeps
         * count within num or limitnum.
         */
        private int limitnum;
        private String picurl;
        private int shopid;
        /**
         * A String flag, so it is null until set. Calling isdel.equals on a null value throws
         * NullPointerException, whereas putting a literal on the left of equals returns false
         * instead.
         */
        private String isdel;
        private int count;
        /**
         * begintime and endtime are plain text, with no check that the first comes before the
         * second.
         */
        private String begintime;
        private String endtime;
        /**
         * Capitalised field name; its accessors are getCouponId and setCouponId.
         */
        private int CouponId;

        public String getName() {
            return name;
        }

        /**
         * The boolean accessor adds the is prefix to the field name as it stands, which is why the
         * name doubles up as isIshomeshow.
         */
        public boolean isIshomeshow() {
            return ishomeshow;
        }

        public int getNum() {
            return num;
        }

        public double getMinusprice() {
            return minusprice;
        }

        public double getPrice() {
            return price;
        }

        public int getLimitnum() {
            return limitnum;
        }

        public String getPicurl() {
            return picurl;
        }

        public int getShopid() {
            return shopid;
        }

        public String getIsdel() {
            return isdel;
        }

        public int getCount() {
            return count;
        }

        public String getBegintime() {
            return begintime;
        }

        public String getEndtime() {
            return endtime;
        }

        public int getCouponId() {
            return CouponId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIshomeshow(boolean ishomeshow) {
            this.ishomeshow = ishomeshow;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setMinusprice(double minusprice) {
            this.minusprice = minusprice;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setLimitnum(int limitnum) {
            this.limitnum = limitnum;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setCouponId(int CouponId) {
            this.CouponId = CouponId;
        }
    }

    /**
     * A full product record: identifiers, names, long and short text, many String flags, several
     * prices, counters and media links. All of it is stored as given, and no value is derived from
     * another.
     */
    public static class ProductsBean {

        private int id;
        private String productname;
        private String addtime;
        private int alertcount;
        private int brandid;
        private String brandname;
        private int columnid;
        private int storage;
        private String content;
        /**
         * Typed as Object, so any value can be stored. A reader must check the runtime type with
         * instanceof before casting, because a wrong cast throws ClassCastException.
         */
        private Object dateproduction;
        /**
         * An int, so a fractional discount cannot be held here, and it defaults to 0 when never
         * set.
         */
        private int discount;
        private int hits;
        /**
         * This run of is-prefixed fields holds Strings, not booleans. Each keeps whatever text it
         * was given and is null by default, and none is interpreted inside this class.
         */
        private String isalert;
        private String isapprove;
        private String isautomemberprice;
        private String ischange;
        private String ischangebuy;
        private String isdel;
        private String ishot;
        private String isnew;
        private String isonsale;
        private String ispresent;
        private String isrecommond;
        private String isspecialoffer;
        private String isvirtual;
        /**
         * marketprice, memberprice and activityprice are independent doubles defaulting to 0.0. No
         * ordering between them is enforced, so a member price above the market price is kept as
         * is.
         */
        private double marketprice;
        private double memberprice;
        private int minbuynum;
        private String modifydate;
        private int orders;
        private String picurl;
        private int prdtypeid;
        private String productnumber;
        private String seodescription;
        private String seokeywords;
        private String seotitle;
        private String shelfreason;
        private int shopId;
        private int shopcategoryid;
        private String shortcontent;
        private String shortproductname;
        private int sort;
        private String spec;
        private int supplierid;
        private String tags;
        private int templateid;
        /**
         * This weight is a double while WeightValue further down is an int. They are separate
         * fields, and setting one leaves the other unchanged.
         */
        private double weight;
        private String unit;
        /**
         * Underscored names carry into the accessors unchanged, as in getPdt_desc and setPdt_desc.
         */
        private String pdt_desc;
        private int activityId;
        private double activityprice;
        private String coltitle;
        private int score;
        private int changescore;
        private int changescoreprice;
        /**
         * shippingfee is an int, unlike the double price fields, so a fractional amount cannot be
         * stored. Assigning a double needs an explicit cast, which truncates: (int) 5.9 gives 5.
         */
        private int shippingfee;
        private int WeightValue;
        private int shopaddressid;
        private int changebuyneedprice;
        private int changebuyprice;
        /**
         * These counters default to 0. Nothing here increments them or keeps them non-negative.
         */
        private int reviewcount;
        private int collectcount;
        private int starcount;
        private String warrantyperiod;
        private String spec_desc;
        private int buycount;
        private String store_place;
        /**
         * video_url and video_pic are independent, so having one set does not mean the other is.
         */
        private String video_url;
        private String video_pic;

        public int getId() {
            return id;
        }

        public String getProductname() {
            return productname;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getAlertcount() {
            return alertcount;
        }

        public int getBrandid() {
            return brandid;
        }

        public String getBrandname() {
            return brandname;
        }

        public int getColumnid() {
            return columnid;
        }

        public int getStorage() {
            return storage;
        }

        public String getContent() {
            return content;
        }

        /**
         * Hands back the stored Object unchanged, which may be null or of any type that was set.
         */
        public Object getDateproduction() {
            return dateproduction;
        }

        public int getDiscount() {
            return discount;
        }

        public int getHits() {
            return hits;
        }

        public String getIsalert() {
            return isalert;
        }

        public String getIsapprove() {
            return isapprove;
        }

        public String getIsautomemberprice() {
            return isautomemberprice;
        }

        public String getIschange() {
            return ischange;
        }

        public String getIschangebuy() {
            return ischangebuy;
        }

        public String getIsdel() {
            return isdel;
        }

        public String getIshot() {
            return ishot;
        }

        public String getIsnew() {
            return isnew;
        }

        public String getIsonsale() {
            return isonsale;
        }

        public String getIspresent() {
            return ispresent;
        }

        public String getIsrecommond() {
            return isrecommond;
        }

        public String getIsspecialoffer() {
            return isspecialoffer;
        }

        public String getIsvirtual() {
            return isvirtual;
        }

        public double getMarketprice() {
            return marketprice;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public int getMinbuynum() {
            return minbuynum;
        }

        public String getModifydate() {
            return modifydate;
        }

        public int getOrders() {
            return orders;
        }

        public String getPicurl() {
            return picurl;
        }

        public int getPrdtypeid() {
            return prdtypeid;
        }

        public String getProductnumber() {
            return productnumber;
        }

        public String getSeodescription() {
            return seodescription;
        }

        public String getSeokeywords() {
            return seokeywords;
        }

        public String getSeotitle() {
            return seotitle;
        }

        public String getShelfreason() {
            return shelfreason;
        }

        public int getShopId() {
            return shopId;
        }

        public int getShopcategoryid() {
            return shopcategoryid;
        }

        public String getShortcontent() {
            return shortcontent;
        }

        public String getShortproductname() {
            return shortproductname;
        }

        public int getSort() {
            return sort;
        }

        public String getSpec() {
            return spec;
        }

        public int getSupplierid() {
            return supplierid;
        }

        public String getTags() {
            return tags;
        }

        public int getTemplateid() {
            return templateid;
        }

        public double getWeight() {
            return weight;
        }

        public String getUnit() {
            return unit;
        }

        public String getPdt_desc() {
            return pdt_desc;
        }

        public int getActivityId() {
            return activityId;
        }

        public double getActivityprice() {
            return activityprice;
        }

        public String getColtitle() {
            return coltitle;
        }

        public int getScore() {
            return score;
        }

        public int getChangescore() {
            return changescore;
        }

        public int getChangescoreprice() {
            return changescoreprice;
        }

        public int getShippingfee() {
            return shippingfee;
        }

        public int getWeightValue() {
            return WeightValue;
        }

        public int getShopaddressid() {
            return shopaddressid;
        }

        public int getChangebuyneedprice() {
            return changebuyneedprice;
        }

        public int getChangebuyprice() {
            return changebuyprice;
        }

        public int getReviewcount() {
            return reviewcount;
        }

        public int getCollectcount() {
            return collectcount;
        }

        public int getStarcount() {
            return starcount;
        }

        public String getWarrantyperiod() {
            return warrantyperiod;
        }

        public String getSpec_desc() {
            return spec_desc;
        }

        public int getBuycount() {
            return buycount;
        }

        public String getStore_place() {
            return store_place;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getVideo_pic() {
            return video_pic;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setAlertcount(int alertcount) {
            this.alertcount = alertcount;
        }

        public void setBrandid(int brandid) {
            this.brandid = brandid;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public void setColumnid(int columnid) {
            this.columnid = columnid;
        }

        /**
         * Accepts any int, negatives included. Storage is not compared with minbuynum or any other
         * field.
         */
        public void setStorage(int storage) {
            this.storage = storage;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDateproduction(Object dateproduction) {
            this.dateproduction = dateproduction;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public void setIsalert(String isalert) {
            this.isalert = isalert;
        }

        public void setIsapprove(String isapprove) {
            this.isapprove = isapprove;
        }

        public void setIsautomemberprice(String isautomemberprice) {
            this.isautomemberprice = isautomemberprice;
        }

        public void setIschange(String ischange) {
            this.ischange = ischange;
        }

        public void setIschangebuy(String ischangebuy) {
            this.ischangebuy = ischangebuy;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public void setIshot(String ishot) {
            this.ishot = ishot;
        }

        public void setIsnew(String isnew) {
            this.isnew = isnew;
        }

        public void setIsonsale(String isonsale) {
            this.isonsale = isonsale;
        }

        public void setIspresent(String ispresent) {
            this.ispresent = ispresent;
        }

        public void setIsrecommond(String isrecommond) {
            this.isrecommond = isrecommond;
        }

        public void setIsspecialoffer(String isspecialoffer) {
            this.isspecialoffer = isspecialoffer;
        }

        public void setIsvirtual(String isvirtual) {
            this.isvirtual = isvirtual;
        }

        public void setMarketprice(double marketprice) {
            this.marketprice = marketprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        /**
         * A minimum larger than storage is accepted and stored as is.
         */
        public void setMinbuynum(int minbuynum) {
            this.minbuynum = minbuynum;
        }

        public void setModifydate(String modifydate) {
            this.modifydate = modifydate;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setPrdtypeid(int prdtypeid) {
            this.prdtypeid = prdtypeid;
        }

        public void setProductnumber(String productnumber) {
            this.productnumber = productnumber;
        }

        public void setSeodescription(String seodescription) {
            this.seodescription = seodescription;
        }

        public void setSeokeywords(String seokeywords) {
            this.seokeywords = seokeywords;
        }

        public void setSeotitle(String seotitle) {
            this.seotitle = seotitle;
        }

        public void setShelfreason(String shelfreason) {
            this.shelfreason = shelfreason;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setShopcategoryid(int shopcategoryid) {
            this.shopcategoryid = shopcategoryid;
        }

        public void setShortcontent(String shortcontent) {
            this.shortcontent = shortcontent;
        }

        public void setShortproductname(String shortproductname) {
            this.shortproductname = shortproductname;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setSupplierid(int supplierid) {
            this.supplierid = supplierid;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setTemplateid(int templateid) {
            this.templateid = templateid;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setPdt_desc(String pdt_desc) {
            this.pdt_desc = pdt_desc;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setActivityprice(double activityprice) {
            this.activityprice = activityprice;
        }

        public void setColtitle(String coltitle) {
            this.coltitle = coltitle;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setChangescore(int changescore) {
            this.changescore = changescore;
        }

        public void setChangescoreprice(int changescoreprice) {
            this.changescoreprice = changescoreprice;
        }

        public void setShippingfee(int shippingfee) {
            this.shippingfee = shippingfee;
        }

        public void setWeightValue(int WeightValue) {
            this.WeightValue = WeightValue;
        }

        public void setShopaddressid(int shopaddressid) {
            this.shopaddressid = shopaddressid;
        }

        public void setChangebuyneedprice(int changebuyneedprice) {
            this.changebuyneedprice = changebuyneedprice;
        }

        public void setChangebuyprice(int changebuyprice) {
            this.changebuyprice = changebuyprice;
        }

        public void setReviewcount(int reviewcount) {
            this.reviewcount = reviewcount;
        }

        public void setCollectcount(int collectcount) {
            this.collectcount = collectcount;
        }

        public void setStarcount(int starcount) {
            this.starcount = starcount;
        }

        public void setWarrantyperiod(String warrantyperiod) {
            this.warrantyperiod = warrantyperiod;
        }

        public void setSpec_desc(String spec_desc) {
            this.spec_desc = spec_desc;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public void setStore_place(String store_place) {
            this.store_place = store_place;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public void setVideo_pic(String video_pic) {
            this.video_pic = video_pic;
        }
    }
}
