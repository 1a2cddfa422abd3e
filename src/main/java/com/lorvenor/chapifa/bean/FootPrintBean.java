/*
 * Holds one page of product records as a plain mutable data holder. The outer object carries a
 * page count, an untyped data slot and a list of ListBean rows. Each ListBean carries one
 * product's fields, with one getter and one setter per field. No method computes anything: every
 * getter returns the stored field and every setter overwrites it. Numeric fields start at zero and
 * reference fields start at null until something assigns them.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Outer page wrapper. Nothing here checks that the list size agrees with pages, or that pages is
 * positive.
 */
public class FootPrintBean {

    /**
     * Declared as Object, so it accepts any runtime type and stays null if never set. Readers must
     * check the actual type with instanceof before casting.
     */
    private Object data;
    /**
     * Defaults to 0 when never set, so an unset value cannot be told apart from an explicit zero.
     */
    private int pages;
    /**
     * Stays null rather than empty when never set, so callers null-check it before iterating.
     */
    private List<ListBean> list;

    public Object getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to the returned list alter
     * this object's contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Stores the given list without copying. Later edits to the caller's list show through
     * getList, and passing null clears it.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One product row. The fields are independent, and no setter validates ranges, so negative
     * counts or prices are kept exactly as given.
     */
    public static class ListBean {

        /**
         * Capitalized field name. JavaBeans introspection derives the property name row from
         * getRow and setRow, while tools that read fields directly see Row, so the two naming
         * schemes disagree for this field.
         */
        private int Row;
        private int id;
        /**
         * String fields stay null until set, so string operations on them need a null check first.
         */
        private String productname;
        private String shortproductname;
        private String picurl;
        private String productnumber;
        private String spec;
        private String content;
        /**
         * Prices are binary doubles, so arithmetic on them is inexact; for example, 0.1 + 0.2
         * gives 0.30000000000000004. Round before display or equality comparison.
         */
        private double marketprice;
        private double memberprice;
        /**
         * The counters from storage through reviewcount are plain ints with default 0 and no
         * bounds checks. Summing many large values can overflow int and wrap to a negative number.
         */
        private int storage;
        private int hits;
        private int buycount;
        private int collectcount;
        private int reviewcount;
        /**
         * Held as int while the price fields are double. Mixing the two in arithmetic promotes to
         * double, but integer division on ints alone truncates, so 7 / 2 gives 3.
         */
        private int discount;
        private int shippingfee;
        private String shortcontent;
        private int shopcategoryid;
        /**
         * Underscored names such as spec_desc and store_place keep their spelling as property
         * names, because the accessors getSpec_desc and getStore_place decapitalize to exactly the
         * field names.
         */
        private String spec_desc;
        private String store_place;
        private int shopId;
        private String seokeywords;
        private double activityprice;
        private int shopaddressid;
        /**
         * Capitalized like Row, so getWeightValue and setWeightValue map to the property
         * weightValue, not WeightValue. It is an int while weight below is a double, and no code
         * links the two.
         */
        private int WeightValue;
        /**
         * Flag-like fields such as isdel, ischange, isnew, ishot, isonsale and isvirtual are
         * Strings, not booleans. Tests must use equals rather than ==, and must allow for null
         * when the value was never set.
         */
        private String isdel;
        /**
         * Time-like fields such as addtime, modifydate and viewtime are raw Strings. Nothing here
         * parses or validates them, so any ordering or date arithmetic needs parsing first; plain
         * string comparison orders by characters.
         */
        private String addtime;
        private String shelfreason;
        private String pdt_desc;
        private String ischangebuy;
        private String ischange;
        private String tags;
        private String modifydate;
        private String isnew;
        private int activityId;
        private String isonsale;
        private int prdtypeid;
        private String ishot;
        private int starcount;
        private int changescore;
        private String viewtime;
        private String seodescription;
        private int alertcount;
        private int sort_all;
        private String ispresent;
        private String isapprove;
        private int templateid;
        private String isalert;
        private String isvirtual;
        private String isautomemberprice;
        private int brandid;
        private int changebuyprice;
        /**
         * A double, unlike the int WeightValue above, so fractional values survive here but would
         * be truncated if copied into WeightValue by a cast.
         */
        private double weight;
        private int minbuynum;
        private int changebuyneedprice;
        private int changescoreprice;
        private String brandname;
        private int supplierid;
        private String isrecommond;
        private String seotitle;
        private int orders;
        private String coltitle;
        /**
         * Object-typed, like sort, video_pic and video_url. These hold any runtime type and need
         * an instanceof check before a cast, or the cast throws ClassCastException.
         */
        private Object dateproduction;
        private String unit;
        private int score;
        private Object sort;
        private String warrantyperiod;
        private String isspecialoffer;
        private int columnid;
        private Object video_pic;
        private Object video_url;

        /**
         * Returns the capitalized Row field; the field comment explains the property-name
         * mismatch.
         */
        public int getRow() {
            return Row;
        }

        public int getId() {
            return id;
        }

        public String getProductname() {
            return productname;
        }

        public String getShortproductname() {
            return shortproductname;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getProductnumber() {
            return productnumber;
        }

        public String getSpec() {
            return spec;
        }

        public String getContent() {
            return content;
        }

        /**
         * Returns the double as stored, with no rounding. See the field comment on inexact
         * arithmetic.
         */
        public double getMarketprice() {
            return marketprice;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public int getStorage() {
            return storage;
        }

        public int getHits() {
            return hits;
        }

        public int getBuycount() {
            return buycount;
        }

        public int getCollectcount() {
            return collectcount;
        }

        public int getReviewcount() {
            return reviewcount;
        }

        public int getDiscount() {
            return discount;
        }

        public int getShippingfee() {
            return shippingfee;
        }

        public String getShortcontent() {
            return shortcontent;
        }

        public int getShopcategoryid() {
            return shopcategoryid;
        }

        public String getSpec_desc() {
            return spec_desc;
        }

        public String getStore_place() {
            return store_place;
        }

        public int getShopId() {
            return shopId;
        }

        public String getSeokeywords() {
            return seokeywords;
        }

        public double getActivityprice() {
            return activityprice;
        }

        public int getShopaddressid() {
            return shopaddressid;
        }

        public int getWeightValue() {
            return WeightValue;
        }

        public String getIsdel() {
            return isdel;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getShelfreason() {
            return shelfreason;
        }

        public String getPdt_desc() {
            return pdt_desc;
        }

        public String getIschangebuy() {
            return ischangebuy;
        }

        public String getIschange() {
            return ischange;
        }

        public String getTags() {
            return tags;
        }

        public String getModifydate() {
            return modifydate;
        }

        public String getIsnew() {
            return isnew;
        }

        public int getActivityId() {
            return activityId;
        }

        public String getIsonsale() {
            return isonsale;
        }

        public int getPrdtypeid() {
            return prdtypeid;
        }

        public String getIshot() {
            return ishot;
        }

        public int getStarcount() {
            return starcount;
        }

        public int getChangescore() {
            return changescore;
        }

        public String getViewtime() {
            return viewtime;
        }

        public String getSeodescription() {
            return seodescription;
        }

        public int getAlertcount() {
            return alertcount;
        }

        public int getSort_all() {
            return sort_all;
        }

        public String getIspresent() {
            return ispresent;
        }

        public String getIsapprove() {
            return isapprove;
        }

        public int getTemplateid() {
            return templateid;
        }

        public String getIsalert() {
            return isalert;
        }

        public String getIsvirtual() {
            return isvirtual;
        }

        public String getIsautomemberprice() {
            return isautomemberprice;
        }

        public int getBrandid() {
            return brandid;
        }

        public int getChangebuyprice() {
            return changebuyprice;
        }

        public double getWeight() {
            return weight;
        }

        public int getMinbuynum() {
            return minbuynum;
        }

        public int getChangebuyneedprice() {
            return changebuyneedprice;
        }

        public int getChangescoreprice() {
            return changescoreprice;
        }

        public String getBrandname() {
            return brandname;
        }

        public int getSupplierid() {
            return supplierid;
        }

        public String getIsrecommond() {
            return isrecommond;
        }

        public String getSeotitle() {
            return seotitle;
        }

        public int getOrders() {
            return orders;
        }

        public String getColtitle() {
            return coltitle;
        }

        /**
         * Returns Object, so callers decide how to interpret the value after checking its runtime
         * type.
         */
        public Object getDateproduction() {
            return dateproduction;
        }

        public String getUnit() {
            return unit;
        }

        public int getScore() {
            return score;
        }

        public Object getSort() {
            return sort;
        }

        public String getWarrantyperiod() {
            return warrantyperiod;
        }

        public String getIsspecialoffer() {
            return isspecialoffer;
        }

        public int getColumnid() {
            return columnid;
        }

        public Object getVideo_pic() {
            return video_pic;
        }

        public Object getVideo_url() {
            return video_url;
        }

        /**
         * The parameter shadows the field, since both are named Row. The this. prefix is what
         * assigns the field; a bare Row = Row would only reassign the parameter.
         */
        public void setRow(int Row) {
            this.Row = Row;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public void setShortproductname(String shortproductname) {
            this.shortproductname = shortproductname;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setProductnumber(String productnumber) {
            this.productnumber = productnumber;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Accepts any double, including negative values and NaN, without checks.
         */
        public void setMarketprice(double marketprice) {
            this.marketprice = marketprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public void setStorage(int storage) {
            this.storage = storage;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public void setCollectcount(int collectcount) {
            this.collectcount = collectcount;
        }

        public void setReviewcount(int reviewcount) {
            this.reviewcount = reviewcount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public void setShippingfee(int shippingfee) {
            this.shippingfee = shippingfee;
        }

        public void setShortcontent(String shortcontent) {
            this.shortcontent = shortcontent;
        }

        public void setShopcategoryid(int shopcategoryid) {
            this.shopcategoryid = shopcategoryid;
        }

        public void setSpec_desc(String spec_desc) {
            this.spec_desc = spec_desc;
        }

        public void setStore_place(String store_place) {
            this.store_place = store_place;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setSeokeywords(String seokeywords) {
            this.seokeywords = seokeywords;
        }

        public void setActivityprice(double activityprice) {
            this.activityprice = activityprice;
        }

        public void setShopaddressid(int shopaddressid) {
            this.shopaddressid = shopaddressid;
        }

        /**
         * Same shadowing as setRow: this.WeightValue is required to store into the field rather
         * than the parameter.
         */
        public void setWeightValue(int WeightValue) {
            this.WeightValue = WeightValue;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setShelfreason(String shelfreason) {
            this.shelfreason = shelfreason;
        }

        public void setPdt_desc(String pdt_desc) {
            this.pdt_desc = pdt_desc;
        }

        public void setIschangebuy(String ischangebuy) {
            this.ischangebuy = ischangebuy;
        }

        public void setIschange(String ischange) {
            this.ischange = ischange;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setModifydate(String modifydate) {
            this.modifydate = modifydate;
        }

        public void setIsnew(String isnew) {
            this.isnew = isnew;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setIsonsale(String isonsale) {
            this.isonsale = isonsale;
        }

        public void setPrdtypeid(int prdtypeid) {
            this.prdtypeid = prdtypeid;
        }

        public void setIshot(String ishot) {
            this.ishot = ishot;
        }

        public void setStarcount(int starcount) {
            this.starcount = starcount;
        }

        public void setChangescore(int changescore) {
            this.changescore = changescore;
        }

        public void setViewtime(String viewtime) {
            this.viewtime = viewtime;
        }

        public void setSeodescription(String seodescription) {
            this.seodescription = seodescription;
        }

        public void setAlertcount(int alertcount) {
            this.alertcount = alertcount;
        }

        public void setSort_all(int sort_all) {
            this.sort_all = sort_all;
        }

        public void setIspresent(String ispresent) {
            this.ispresent = ispresent;
        }

        public void setIsapprove(String isapprove) {
            this.isapprove = isapprove;
        }

        public void setTemplateid(int templateid) {
            this.templateid = templateid;
        }

        public void setIsalert(String isalert) {
            this.isalert = isalert;
        }

        public void setIsvirtual(String isvirtual) {
            this.isvirtual = isvirtual;
        }

        public void setIsautomemberprice(String isautomemberprice) {
            this.isautomemberprice = isautomemberprice;
        }

        public void setBrandid(int brandid) {
            this.brandid = brandid;
        }

        public void setChangebuyprice(int changebuyprice) {
            this.changebuyprice = changebuyprice;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public void setMinbuynum(int minbuynum) {
            this.minbuynum = minbuynum;
        }

        public void setChangebuyneedprice(int changebuyneedprice) {
            this.changebuyneedprice = changebuyneedprice;
        }

        public void setChangescoreprice(int changescoreprice) {
            this.changescoreprice = changescoreprice;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public void setSupplierid(int supplierid) {
            this.supplierid = supplierid;
        }

        public void setIsrecommond(String isrecommond) {
            this.isrecommond = isrecommond;
        }

        public void setSeotitle(String seotitle) {
            this.seotitle = seotitle;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public void setColtitle(String coltitle) {
            this.coltitle = coltitle;
        }

        /**
         * Accepts any Object, so the type seen later by getDateproduction is whatever the caller
         * passed here.
         */
        public void setDateproduction(Object dateproduction) {
            this.dateproduction = dateproduction;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public void setWarrantyperiod(String warrantyperiod) {
            this.warrantyperiod = warrantyperiod;
        }

        public void setIsspecialoffer(String isspecialoffer) {
            this.isspecialoffer = isspecialoffer;
        }

        public void setColumnid(int columnid) {
            this.columnid = columnid;
        }

        public void setVideo_pic(Object video_pic) {
            this.video_pic = video_pic;
        }

        /**
         * The last setter. Like every setter in this class, it only overwrites the field and
         * triggers no other update.
         */
        public void setVideo_url(Object video_url) {
            this.video_url = video_url;
        }
    }
}
