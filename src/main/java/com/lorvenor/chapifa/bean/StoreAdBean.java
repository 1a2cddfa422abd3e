/*
 * Holds a nested result as plain mutable objects with no logic: a list of banner entries and a
 * list of recommend groups, where each group pairs a product list with a shop-info list. Values go
 * in only through setters into private fields and come out only through getters. No method reads
 * another field, validates, copies or computes anything. The nested classes are static, so
 * BannerBean, RecommendBean, ProlistBean and ShopinfoBean can each be created and filled without
 * an enclosing instance. Nothing is synchronized, so sharing one instance between threads needs
 * coordination outside these classes.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a fresh instance has both lists set to null
 * until a setter runs. A caller that reads getBanner() or getRecommend() before the matching
 * setter gets null, not an empty list, and must handle that case.
 */
public class StoreAdBean {
    /**
     * Each element describes one banner entry. The list may be null or empty, and it may contain
     * null elements, because nothing here filters or checks what is stored.
     */
    private List<BannerBean> banner;
    /**
     * Each element is a group carrying its own product and shop lists, so product data sits two
     * list levels deep: first recommend, then prolist inside each group.
     */
    private List<RecommendBean> recommend;

    /**
     * Returns the exact list last stored, not a copy, so adding to or removing from the returned
     * list changes what later getBanner() calls see.
     */
    public List<BannerBean> getBanner() {
        return banner;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * also appear here. Passing null returns the field to its initial state.
     */
    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    /**
     * Like getBanner, returns the stored reference itself, which is null on a fresh object.
     */
    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    /**
     * Keeps the list by reference with no null check, so a group list given to two owners stays
     * shared between them.
     */
    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    /**
     * One banner entry as flat fields. Each field has its own getter and setter and no method
     * combines fields, so for example begintime and endtime are never compared with each other
     * here.
     */
    public static class BannerBean {
        /**
         * A primitive int, so an entry that never had setAdid called reports 0. That cannot be
         * told apart from an id that was set to 0.
         */
        private int adid;
        /**
         * Times are kept as raw strings with no parsing or format check. Any text, including an
         * empty string or null, is accepted and returned unchanged.
         */
        private String addtime;
        private int columnid;
        /**
         * Declared as Object, so it may hold a String, a number, a collection or null. Code that
         * reads it must test with instanceof before casting, because a wrong cast throws
         * ClassCastException in the caller.
         */
        private Object adcontent;
        private Object adtitle;
        private String begintime;
        private String endtime;
        private String admemo;
        /**
         * Uses the same Object typing as adcontent and adtitle, so it needs the same instanceof
         * test before any cast on read.
         */
        private Object adstype;
        private String color;
        /**
         * A String rather than a boolean, so any text is accepted and the value may be null.
         * Callers that branch on it have to compare the text themselves.
         */
        private String isact;
        /**
         * Both counters are plain ints that default to 0 and are limited to the int range, with a
         * maximum of 2147483647. The setter stores whatever int is passed, including a negative
         * one.
         */
        private int clicks;
        private int hits;
        private String adname;
        private String adurl;
        private String adimg;

        public int getAdid() {
            return adid;
        }

        public void setAdid(int adid) {
            this.adid = adid;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public int getColumnid() {
            return columnid;
        }

        public void setColumnid(int columnid) {
            this.columnid = columnid;
        }

        /**
         * Returns the untyped value as stored. The static type of the result is Object even when
         * the stored value is a String, so a cast is needed to use it as one.
         */
        public Object getAdcontent() {
            return adcontent;
        }

        public void setAdcontent(Object adcontent) {
            this.adcontent = adcontent;
        }

        public Object getAdtitle() {
            return adtitle;
        }

        public void setAdtitle(Object adtitle) {
            this.adtitle = adtitle;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getAdmemo() {
            return admemo;
        }

        public void setAdmemo(String admemo) {
            this.admemo = admemo;
        }

        public Object getAdstype() {
            return adstype;
        }

        public void setAdstype(Object adstype) {
            this.adstype = adstype;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getIsact() {
            return isact;
        }

        public void setIsact(String isact) {
            this.isact = isact;
        }

        public int getClicks() {
            return clicks;
        }

        public void setClicks(int clicks) {
            this.clicks = clicks;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public String getAdname() {
            return adname;
        }

        public void setAdname(String adname) {
            this.adname = adname;
        }

        public String getAdurl() {
            return adurl;
        }

        public void setAdurl(String adurl) {
            this.adurl = adurl;
        }

        public String getAdimg() {
            return adimg;
        }

        public void setAdimg(String adimg) {
            this.adimg = adimg;
        }
    }

    /**
     * A recommend group made of two parallel lists, products and shop info. Nothing here links an
     * entry in prolist to an entry in shopinfo, so any pairing, by index or by shop id, is left to
     * the callers.
     */
    public static class RecommendBean {
        /**
         * Each product record in this group. The list is null until setProlist runs.
         */
        private List<ProlistBean> prolist;
        /**
         * Shop records for this group. This list is independent of prolist and may hold a
         * different number of entries.
         */
        private List<ShopinfoBean> shopinfo;

        public List<ProlistBean> getProlist() {
            return prolist;
        }

        /**
         * Stores the reference as given, like the outer setters. A null argument makes
         * getProlist() return null afterwards.
         */
        public void setProlist(List<ProlistBean> prolist) {
            this.prolist = prolist;
        }

        public List<ShopinfoBean> getShopinfo() {
            return shopinfo;
        }

        public void setShopinfo(List<ShopinfoBean> shopinfo) {
            this.shopinfo = shopinfo;
        }

        /**
         * One product record with many independent fields. No field is derived from another: for
         * example, discount is not computed from marketprice and memberprice, so each one has to
         * be set separately.
         */
        public static class ProlistBean {
            private int activityId;
            /**
             * Prices are doubles that default to 0.0 when unset. A read of 0.0 can therefore mean
             * either an explicit zero price or that the setter was never called.
             */
            private double activityprice;
            private String addtime;
            private int alertcount;
            private int brandid;
            private String brandname;
            private int buycount;
            private double changebuyneedprice;
            private double changebuyprice;
            private int changescore;
            private double changescoreprice;
            private int collectcount;
            private String coltitle;
            private int columnid;
            private String content;
            /**
             * Typed as Object, unlike the String time fields such as addtime and modifydate, so
             * this date may arrive as any type or as null, and it needs a type test before use.
             */
            private Object dateproduction;
            /**
             * An int, so fractional values cannot be stored. Passing a double requires an explicit
             * cast, which truncates: (int) 8.5 becomes 8.
             */
            private int discount;
            private int hits;
            private int id;
            /**
             * The is-prefixed fields from here to isvirtual are Strings, not booleans, so each
             * getter returns text and may return null. Their getters keep the get prefix, for
             * example getIsalert() rather than isIsalert().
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
             * Two independent prices. No method checks that memberprice is below marketprice, and
             * neither value is used to fill the other.
             */
            private double marketprice;
            private double memberprice;
            /**
             * Defaults to 0 and accepts any int. No minimum of 1 is enforced here, so callers that
             * use it as a quantity must apply their own lower bound.
             */
            private int minbuynum;
            private String modifydate;
            private int orders;
            /**
             * Underscores in field names carry into the accessor names, giving getPdt_desc and
             * setPdt_desc rather than a camel-case form. The same applies to sort_all, spec_desc,
             * store_place, video_pic and video_url.
             */
            private String pdt_desc;
            private String picurl;
            private int prdtypeid;
            private String productname;
            private String productnumber;
            private int reviewcount;
            private int score;
            private String seodescription;
            private String seokeywords;
            private String seotitle;
            private String shelfreason;
            /**
             * Held as an int while the price fields are doubles, so a fractional fee cannot be
             * stored here without truncating it before the call.
             */
            private int shippingfee;
            /**
             * ShopinfoBean has a field with the same value role, named ShopId. The two classes do
             * not refer to each other, so matching a product to its shop means comparing these
             * ints in the caller.
             */
            private int shopId;
            private int shopaddressid;
            private int shopcategoryid;
            private String shortcontent;
            private String shortproductname;
            private int sort;
            private int sort_all;
            private String spec;
            private String spec_desc;
            private int starcount;
            private int storage;
            private String store_place;
            private int supplierid;
            private String tags;
            private int templateid;
            private String unit;
            /**
             * Both video fields are typed as Object, so they may hold any type or null and need an
             * instanceof test before a cast.
             */
            private Object video_pic;
            private Object video_url;
            private String warrantyperiod;
            /**
             * weight and WeightValue are separate fields with separate accessors, and setting one
             * never changes the other. For example, setWeight(5) on a fresh record leaves
             * getWeightValue() returning 0.
             */
            private int weight;
            /**
             * The field name starts with a capital letter, but its accessors are still
             * getWeightValue and setWeightValue, the same names a lower-case weightValue would
             * produce.
             */
            private int WeightValue;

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

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public int getAlertcount() {
                return alertcount;
            }

            public void setAlertcount(int alertcount) {
                this.alertcount = alertcount;
            }

            public int getBrandid() {
                return brandid;
            }

            public void setBrandid(int brandid) {
                this.brandid = brandid;
            }

            public String getBrandname() {
                return brandname;
            }

            public void setBrandname(String brandname) {
                this.brandname = brandname;
            }

            public int getBuycount() {
                return buycount;
            }

            public void setBuycount(int buycount) {
                this.buycount = buycount;
            }

            public double getChangebuyneedprice() {
                return changebuyneedprice;
            }

            public void setChangebuyneedprice(double changebuyneedprice) {
                this.changebuyneedprice = changebuyneedprice;
            }

            public double getChangebuyprice() {
                return changebuyprice;
            }

            public void setChangebuyprice(double changebuyprice) {
                this.changebuyprice = changebuyprice;
            }

            public int getChangescore() {
                return changescore;
            }

            public void setChangescore(int changescore) {
                this.changescore = changescore;
            }

            public double getChangescoreprice() {
                return changescoreprice;
            }

            public void setChangescoreprice(double changescoreprice) {
                this.changescoreprice = changescoreprice;
            }

            public int getCollectcount() {
                return collectcount;
            }

            public void setCollectcount(int collectcount) {
                this.collectcount = collectcount;
            }

            public String getColtitle() {
                return coltitle;
            }

            public void setColtitle(String coltitle) {
                this.coltitle = coltitle;
            }

            public int getColumnid() {
                return columnid;
            }

            public void setColumnid(int columnid) {
                this.columnid = columnid;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public Object getDateproduction() {
                return dateproduction;
            }

            public void setDateproduction(Object dateproduction) {
                this.dateproduction = dateproduction;
            }

            public int getDiscount() {
                return discount;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public int getHits() {
                return hits;
            }

            public void setHits(int hits) {
                this.hits = hits;
            }

            /**
             * The product identifier is a primitive int, so it reads as 0 on a record where setId
             * was never called.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getIsalert() {
                return isalert;
            }

            public void setIsalert(String isalert) {
                this.isalert = isalert;
            }

            public String getIsapprove() {
                return isapprove;
            }

            public void setIsapprove(String isapprove) {
                this.isapprove = isapprove;
            }

            public String getIsautomemberprice() {
                return isautomemberprice;
            }

            public void setIsautomemberprice(String isautomemberprice) {
                this.isautomemberprice = isautomemberprice;
            }

            public String getIschange() {
                return ischange;
            }

            public void setIschange(String ischange) {
                this.ischange = ischange;
            }

            public String getIschangebuy() {
                return ischangebuy;
            }

            public void setIschangebuy(String ischangebuy) {
                this.ischangebuy = ischangebuy;
            }

            public String getIsdel() {
                return isdel;
            }

            public void setIsdel(String isdel) {
                this.isdel = isdel;
            }

            public String getIshot() {
                return ishot;
            }

            public void setIshot(String ishot) {
                this.ishot = ishot;
            }

            public String getIsnew() {
                return isnew;
            }

            public void setIsnew(String isnew) {
                this.isnew = isnew;
            }

            public String getIsonsale() {
                return isonsale;
            }

            public void setIsonsale(String isonsale) {
                this.isonsale = isonsale;
            }

            public String getIspresent() {
                return ispresent;
            }

            public void setIspresent(String ispresent) {
                this.ispresent = ispresent;
            }

            public String getIsrecommond() {
                return isrecommond;
            }

            public void setIsrecommond(String isrecommond) {
                this.isrecommond = isrecommond;
            }

            public String getIsspecialoffer() {
                return isspecialoffer;
            }

            public void setIsspecialoffer(String isspecialoffer) {
                this.isspecialoffer = isspecialoffer;
            }

            public String getIsvirtual() {
                return isvirtual;
            }

            public void setIsvirtual(String isvirtual) {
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

            public int getMinbuynum() {
                return minbuynum;
            }

            public void setMinbuynum(int minbuynum) {
                this.minbuynum = minbuynum;
            }

            public String getModifydate() {
                return modifydate;
            }

            public void setModifydate(String modifydate) {
                this.modifydate = modifydate;
            }

            public int getOrders() {
                return orders;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public String getPdt_desc() {
                return pdt_desc;
            }

            public void setPdt_desc(String pdt_desc) {
                this.pdt_desc = pdt_desc;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public int getPrdtypeid() {
                return prdtypeid;
            }

            public void setPrdtypeid(int prdtypeid) {
                this.prdtypeid = prdtypeid;
            }

            public String getProductname() {
                return productname;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public String getProductnumber() {
                return productnumber;
            }

            public void setProductnumber(String productnumber) {
                this.productnumber = productnumber;
            }

            public int getReviewcount() {
                return reviewcount;
            }

            public void setReviewcount(int reviewcount) {
                this.reviewcount = reviewcount;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getSeodescription() {
                return seodescription;
            }

            public void setSeodescription(String seodescription) {
                this.seodescription = seodescription;
            }

            public String getSeokeywords() {
                return seokeywords;
            }

            public void setSeokeywords(String seokeywords) {
                this.seokeywords = seokeywords;
            }

            public String getSeotitle() {
                return seotitle;
            }

            public void setSeotitle(String seotitle) {
                this.seotitle = seotitle;
            }

            public String getShelfreason() {
                return shelfreason;
            }

            public void setShelfreason(String shelfreason) {
                this.shelfreason = shelfreason;
            }

            public int getShippingfee() {
                return shippingfee;
            }

            public void setShippingfee(int shippingfee) {
                this.shippingfee = shippingfee;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public int getShopaddressid() {
                return shopaddressid;
            }

            public void setShopaddressid(int shopaddressid) {
                this.shopaddressid = shopaddressid;
            }

            public int getShopcategoryid() {
                return shopcategoryid;
            }

            public void setShopcategoryid(int shopcategoryid) {
                this.shopcategoryid = shopcategoryid;
            }

            public String getShortcontent() {
                return shortcontent;
            }

            public void setShortcontent(String shortcontent) {
                this.shortcontent = shortcontent;
            }

            public String getShortproductname() {
                return shortproductname;
            }

            public void setShortproductname(String shortproductname) {
                this.shortproductname = shortproductname;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getSort_all() {
                return sort_all;
            }

            public void setSort_all(int sort_all) {
                this.sort_all = sort_all;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getSpec_desc() {
                return spec_desc;
            }

            public void setSpec_desc(String spec_desc) {
                this.spec_desc = spec_desc;
            }

            public int getStarcount() {
                return starcount;
            }

            public void setStarcount(int starcount) {
                this.starcount = starcount;
            }

            public int getStorage() {
                return storage;
            }

            public void setStorage(int storage) {
                this.storage = storage;
            }

            public String getStore_place() {
                return store_place;
            }

            public void setStore_place(String store_place) {
                this.store_place = store_place;
            }

            public int getSupplierid() {
                return supplierid;
            }

            public void setSupplierid(int supplierid) {
                this.supplierid = supplierid;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public int getTemplateid() {
                return templateid;
            }

            public void setTemplateid(int templateid) {
                this.templateid = templateid;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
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

            public String getWarrantyperiod() {
                return warrantyperiod;
            }

            public void setWarrantyperiod(String warrantyperiod) {
                this.warrantyperiod = warrantyperiod;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public int getWeightValue() {
                return WeightValue;
            }

            public void setWeightValue(int WeightValue) {
                this.WeightValue = WeightValue;
            }
        }

        /**
         * One shop's details. Most field names start with a capital letter, while the accessors
         * are still get or set followed by that name, so ShopId is read with getShopId() and
         * written with setShopId().
         */
        public static class ShopinfoBean {
            /**
             * Holds a value in the same role as ProlistBean's shopId. Nothing here ties the two
             * together, and an unset value reads as 0.
             */
            private int ShopId;
            private String ShopNo;
            private String Tel;
            private String PC_TopAD;
            private int UserId;
            private int VIP;
            private int ZoneId;
            private String CompanyName;
            private String Contacter;
            private String State;
            private String CreateDate;
            private String EndDate;
            private String Address;
            /**
             * Whole numbers only: a rate with a fraction has to be truncated to an int before
             * setCommissionRate is called, so 2.5 passed as (int) 2.5 is stored as 2.
             */
            private int CommissionRate;
            private String ShopDescript;
            private String Remarks;
            private String Color;
            private String ShareProductDes;
            private String ShareShopDes;
            private int OrderFlag;
            private int IsShop;
            private int ShopType;
            private int ShopStatus;
            private int StreetStatus;
            private String LicenseNo;
            private String LicensePic;
            private String Mobile;
            private String Pic_List;
            private String ShopName;
            /**
             * The only boolean field in the document, and it defaults to false. Its reader follows
             * the boolean bean naming pattern and so is called isIsImportant rather than
             * getIsImportant.
             */
            private boolean IsImportant;
            private String ManageType;
            private int Person;
            private int Money;
            private String WeChat;
            /**
             * Lng and Lat are doubles that default to 0.0, so a shop whose coordinates were never
             * set reads as 0.0, 0.0, the same as a location actually set there. No range check is
             * applied to either value.
             */
            private double Lng;
            private double Lat;
            private int Row;
            /**
             * CategoryID and Identification are typed as Object and so may carry any type or null.
             * Readers must test the runtime type before casting, or they get ClassCastException.
             */
            private Object CategoryID;
            private Object Identification;
            private String Random;
            private int allcount;
            /**
             * buycount and bycount are two distinct counters with separate accessors. Writing one
             * leaves the other untouched, so setBuycount(3) on a fresh record still leaves
             * getBycount() at 0.
             */
            private int buycount;
            private int bycount;
            private int orders;
            private String picurl;

            public int getShopId() {
                return ShopId;
            }

            public void setShopId(int ShopId) {
                this.ShopId = ShopId;
            }

            public String getShopNo() {
                return ShopNo;
            }

            public void setShopNo(String ShopNo) {
                this.ShopNo = ShopNo;
            }

            public String getTel() {
                return Tel;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            public String getPC_TopAD() {
                return PC_TopAD;
            }

            public void setPC_TopAD(String PC_TopAD) {
                this.PC_TopAD = PC_TopAD;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public int getVIP() {
                return VIP;
            }

            public void setVIP(int VIP) {
                this.VIP = VIP;
            }

            public int getZoneId() {
                return ZoneId;
            }

            public void setZoneId(int ZoneId) {
                this.ZoneId = ZoneId;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getContacter() {
                return Contacter;
            }

            public void setContacter(String Contacter) {
                this.Contacter = Contacter;
            }

            public String getState() {
                return State;
            }

            public void setState(String State) {
                this.State = State;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String EndDate) {
                this.EndDate = EndDate;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public int getCommissionRate() {
                return CommissionRate;
            }

            public void setCommissionRate(int CommissionRate) {
                this.CommissionRate = CommissionRate;
            }

            public String getShopDescript() {
                return ShopDescript;
            }

            public void setShopDescript(String ShopDescript) {
                this.ShopDescript = ShopDescript;
            }

            public String getRemarks() {
                return Remarks;
            }

            public void setRemarks(String Remarks) {
                this.Remarks = Remarks;
            }

            public String getColor() {
                return Color;
            }

            public void setColor(String Color) {
                this.Color = Color;
            }

            public String getShareProductDes() {
                return ShareProductDes;
            }

            public void setShareProductDes(String ShareProductDes) {
                this.ShareProductDes = ShareProductDes;
            }

            public String getShareShopDes() {
                return ShareShopDes;
            }

            public void setShareShopDes(String ShareShopDes) {
                this.ShareShopDes = ShareShopDes;
            }

            public int getOrderFlag() {
                return OrderFlag;
            }

            public void setOrderFlag(int OrderFlag) {
                this.OrderFlag = OrderFlag;
            }

            public int getIsShop() {
                return IsShop;
            }

            public void setIsShop(int IsShop) {
                this.IsShop = IsShop;
            }

            public int getShopType() {
                return ShopType;
            }

            public void setShopType(int ShopType) {
                this.ShopType = ShopType;
            }

            public int getShopStatus() {
                return ShopStatus;
            }

            public void setShopStatus(int ShopStatus) {
                this.ShopStatus = ShopStatus;
            }

            public int getStreetStatus() {
                return StreetStatus;
            }

            public void setStreetStatus(int StreetStatus) {
                this.StreetStatus = StreetStatus;
            }

            public String getLicenseNo() {
                return LicenseNo;
            }

            public void setLicenseNo(String LicenseNo) {
                this.LicenseNo = LicenseNo;
            }

            public String getLicensePic() {
                return LicensePic;
            }

            public void setLicensePic(String LicensePic) {
                this.LicensePic = LicensePic;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getPic_List() {
                return Pic_List;
            }

            public void setPic_List(String Pic_List) {
                this.Pic_List = Pic_List;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }

            /**
             * Reads the single boolean flag. It returns false both when the value was set to false
             * and when setIsImportant was never called.
             */
            public boolean isIsImportant() {
                return IsImportant;
            }

            /**
             * Takes a primitive boolean, so null cannot be passed. Any wrapper Boolean from a
             * caller is unboxed first, and a null wrapper throws NullPointerException at the call
             * site.
             */
            public void setIsImportant(boolean IsImportant) {
                this.IsImportant = IsImportant;
            }

            public String getManageType() {
                return ManageType;
            }

            public void setManageType(String ManageType) {
                this.ManageType = ManageType;
            }

            public int getPerson() {
                return Person;
            }

            public void setPerson(int Person) {
                this.Person = Person;
            }

            public int getMoney() {
                return Money;
            }

            public void setMoney(int Money) {
                this.Money = Money;
            }

            public String getWeChat() {
                return WeChat;
            }

            public void setWeChat(String WeChat) {
                this.WeChat = WeChat;
            }

            /**
             * Returns the stored double unchanged, with no rounding, so precision is whatever the
             * setter received.
             */
            public double getLng() {
                return Lng;
            }

            public void setLng(double Lng) {
                this.Lng = Lng;
            }

            public double getLat() {
                return Lat;
            }

            public void setLat(double Lat) {
                this.Lat = Lat;
            }

            public int getRow() {
                return Row;
            }

            public void setRow(int Row) {
                this.Row = Row;
            }

            /**
             * Returns the untyped value as stored. Callers should check for null and the runtime
             * type before use.
             */
            public Object getCategoryID() {
                return CategoryID;
            }

            public void setCategoryID(Object CategoryID) {
                this.CategoryID = CategoryID;
            }

            public Object getIdentification() {
                return Identification;
            }

            public void setIdentification(Object Identification) {
                this.Identification = Identification;
            }

            public String getRandom() {
                return Random;
            }

            public void setRandom(String Random) {
                this.Random = Random;
            }

            public int getAllcount() {
                return allcount;
            }

            public void setAllcount(int allcount) {
                this.allcount = allcount;
            }

            /**
             * Reads this shop record's own counter, which is separate from the product-level
             * buycount in ProlistBean.
             */
            public int getBuycount() {
                return buycount;
            }

            public void setBuycount(int buycount) {
                this.buycount = buycount;
            }

            public int getBycount() {
                return bycount;
            }

            public void setBycount(int bycount) {
                this.bycount = bycount;
            }

            public int getOrders() {
                return orders;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            /**
             * Shares its name with ProlistBean's picurl but belongs to the shop record. The two
             * strings are independent, and each is null until its own setter runs.
             */
            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }
        }
    }
}
