/*
 * Models a response made of an int code, an error message and one product record, with every value
 * held in a private field behind a getter and setter. Nothing here reads the code or the message
 * or fills the record; callers set each field and read it back unchanged. The nested DataBean
 * gathers product details such as names, prices, counts, flags, ids and text, with no rule tying
 * one field to another.
 */
package com.lorvenor.chapifa.bean;

/**
 * data stays null until setData is called, so a caller must check it before reading any product
 * field, for instance when only code and errmsg were set.
 */
public class CompileBabyModel {

    /**
     * code starts at 0 and errmsg at null; no method here turns a code into a message or checks
     * one against the other.
     */
    private int code;
    private DataBean data;
    private String errmsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Product fields are plain values with no checks, so a record with a negative storage or a
     * minbuynum above storage is kept as it is.
     */
    public static class DataBean {

        private int id;
        private String brandname;
        /**
         * Prices in this class are doubles, so sums can pick up binary rounding: adding 0.1 and
         * 0.2 gives 0.30000000000000004, and totals shown to users need rounding to two places
         * first.
         */
        private double activityprice;
        private double marketprice;
        /**
         * These four counters are ints that start at 0, so a value never set reads the same as a
         * real zero, and nothing here raises buycount or reviewcount when an order or review
         * happens.
         */
        private int buycount;
        private int collectcount;
        private int reviewcount;
        private int score;
        private String productname;
        private String picurl;
        private String shortproductname;
        /**
         * Yes/no flags in this class are Strings rather than booleans, so a test needs an equals
         * call on the exact text used and must allow for null; == on Strings compares references,
         * not text.
         */
        private String isnew;
        private String ischangebuy;
        private int alertcount;
        private String isalert;
        private String isdel;
        /**
         * modifydate and addtime are raw Strings that are never parsed, so comparing two of them
         * is text order and only matches time order when both use the same fixed-width format.
         */
        private String modifydate;
        /**
         * The id fields are separate ints, each 0 until set; nothing checks that brandid matches
         * brandname or that shopId points to a real shop.
         */
        private int columnid;
        private int prdtypeid;
        private int shopcategoryid;
        private int brandid;
        private int supplierid;
        private String isspecialoffer;
        /**
         * Unlike the lowercase names around it, this field is camelCase, so its accessors are
         * getShopId and setShopId; activityId below follows the same pattern.
         */
        private int shopId;
        private String addtime;
        private String productnumber;
        private String seokeywords;
        private String seodescription;
        private String spec;
        /**
         * discount and memberprice are stored as given. No code here works out activityprice or
         * memberprice from marketprice and discount, so changing one leaves the others as they
         * were.
         */
        private double discount;
        private double memberprice;
        private String shortcontent;
        private String content;
        /**
         * orders is a plain int with no check for duplicates, so two records can share the same
         * value and any sorting by it must break ties some other way.
         */
        private int orders;
        private String isrecommond;
        private String ischange;
        /**
         * changescore is an int while the three change prices are doubles; no method links them,
         * so setting one never updates another.
         */
        private int changescore;
        private double changescoreprice;
        private double changebuyprice;
        private double changebuyneedprice;
        private String ishot;
        private String isvirtual;
        private String spec_desc;
        private String pdt_desc;
        private String isautomemberprice;
        /**
         * storage and minbuynum are ints with no lower bound, so 0 or a negative number is kept,
         * and any check that a purchase fits in stock must happen wherever these are read.
         */
        private int storage;
        private int minbuynum;
        /**
         * weight is a double paired with a separate unit String; nothing here converts between
         * units, so two weights compare correctly only when their unit values match.
         */
        private double weight;
        private String unit;
        private int templateid;
        private int shopaddressid;
        private String ispresent;
        private String store_place;
        /**
         * shippingfee is an int while the prices are doubles, so a fee with a fractional part
         * cannot be held here and must be rounded before setShippingfee is called.
         */
        private int shippingfee;
        private String seotitle;
        private String tags;
        private String isapprove;
        /**
         * hits is an int in this class but a String in CommodityModel's ListBean, so code moving a
         * value between the two must convert it.
         */
        private int hits;
        private int starcount;
        private String shelfreason;
        private String coltitle;
        private int activityId;
        /**
         * isonsale, like the other flag Strings, has no fixed set of values enforced here; null
         * means it was never set.
         */
        private String isonsale;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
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

        public int getBuycount() {
            return buycount;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public int getCollectcount() {
            return collectcount;
        }

        public void setCollectcount(int collectcount) {
            this.collectcount = collectcount;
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

        public String getShortproductname() {
            return shortproductname;
        }

        public void setShortproductname(String shortproductname) {
            this.shortproductname = shortproductname;
        }

        public String getIsnew() {
            return isnew;
        }

        public void setIsnew(String isnew) {
            this.isnew = isnew;
        }

        public String getIschangebuy() {
            return ischangebuy;
        }

        public void setIschangebuy(String ischangebuy) {
            this.ischangebuy = ischangebuy;
        }

        public int getAlertcount() {
            return alertcount;
        }

        public void setAlertcount(int alertcount) {
            this.alertcount = alertcount;
        }

        public String getIsalert() {
            return isalert;
        }

        public void setIsalert(String isalert) {
            this.isalert = isalert;
        }

        public String getIsdel() {
            return isdel;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public String getModifydate() {
            return modifydate;
        }

        public void setModifydate(String modifydate) {
            this.modifydate = modifydate;
        }

        public int getColumnid() {
            return columnid;
        }

        public void setColumnid(int columnid) {
            this.columnid = columnid;
        }

        public int getPrdtypeid() {
            return prdtypeid;
        }

        public void setPrdtypeid(int prdtypeid) {
            this.prdtypeid = prdtypeid;
        }

        public int getShopcategoryid() {
            return shopcategoryid;
        }

        public void setShopcategoryid(int shopcategoryid) {
            this.shopcategoryid = shopcategoryid;
        }

        public int getBrandid() {
            return brandid;
        }

        public void setBrandid(int brandid) {
            this.brandid = brandid;
        }

        public int getSupplierid() {
            return supplierid;
        }

        public void setSupplierid(int supplierid) {
            this.supplierid = supplierid;
        }

        public String getIsspecialoffer() {
            return isspecialoffer;
        }

        public void setIsspecialoffer(String isspecialoffer) {
            this.isspecialoffer = isspecialoffer;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getProductnumber() {
            return productnumber;
        }

        public void setProductnumber(String productnumber) {
            this.productnumber = productnumber;
        }

        public String getSeokeywords() {
            return seokeywords;
        }

        public void setSeokeywords(String seokeywords) {
            this.seokeywords = seokeywords;
        }

        public String getSeodescription() {
            return seodescription;
        }

        public void setSeodescription(String seodescription) {
            this.seodescription = seodescription;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public double getDiscount() {
            return discount;
        }

        /**
         * Stores the discount as given, with no check that it lies between 0 and 1 or between 0
         * and 100, since neither range is enforced anywhere in this class.
         */
        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public String getShortcontent() {
            return shortcontent;
        }

        public void setShortcontent(String shortcontent) {
            this.shortcontent = shortcontent;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getOrders() {
            return orders;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public String getIsrecommond() {
            return isrecommond;
        }

        public void setIsrecommond(String isrecommond) {
            this.isrecommond = isrecommond;
        }

        public String getIschange() {
            return ischange;
        }

        public void setIschange(String ischange) {
            this.ischange = ischange;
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

        public double getChangebuyprice() {
            return changebuyprice;
        }

        public void setChangebuyprice(double changebuyprice) {
            this.changebuyprice = changebuyprice;
        }

        public double getChangebuyneedprice() {
            return changebuyneedprice;
        }

        public void setChangebuyneedprice(double changebuyneedprice) {
            this.changebuyneedprice = changebuyneedprice;
        }

        public String getIshot() {
            return ishot;
        }

        public void setIshot(String ishot) {
            this.ishot = ishot;
        }

        public String getIsvirtual() {
            return isvirtual;
        }

        public void setIsvirtual(String isvirtual) {
            this.isvirtual = isvirtual;
        }

        public String getSpec_desc() {
            return spec_desc;
        }

        public void setSpec_desc(String spec_desc) {
            this.spec_desc = spec_desc;
        }

        public String getPdt_desc() {
            return pdt_desc;
        }

        public void setPdt_desc(String pdt_desc) {
            this.pdt_desc = pdt_desc;
        }

        public String getIsautomemberprice() {
            return isautomemberprice;
        }

        public void setIsautomemberprice(String isautomemberprice) {
            this.isautomemberprice = isautomemberprice;
        }

        public int getStorage() {
            return storage;
        }

        public void setStorage(int storage) {
            this.storage = storage;
        }

        public int getMinbuynum() {
            return minbuynum;
        }

        public void setMinbuynum(int minbuynum) {
            this.minbuynum = minbuynum;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getTemplateid() {
            return templateid;
        }

        public void setTemplateid(int templateid) {
            this.templateid = templateid;
        }

        public int getShopaddressid() {
            return shopaddressid;
        }

        public void setShopaddressid(int shopaddressid) {
            this.shopaddressid = shopaddressid;
        }

        public String getIspresent() {
            return ispresent;
        }

        public void setIspresent(String ispresent) {
            this.ispresent = ispresent;
        }

        public String getStore_place() {
            return store_place;
        }

        public void setStore_place(String store_place) {
            this.store_place = store_place;
        }

        public int getShippingfee() {
            return shippingfee;
        }

        public void setShippingfee(int shippingfee) {
            this.shippingfee = shippingfee;
        }

        public String getSeotitle() {
            return seotitle;
        }

        public void setSeotitle(String seotitle) {
            this.seotitle = seotitle;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getIsapprove() {
            return isapprove;
        }

        public void setIsapprove(String isapprove) {
            this.isapprove = isapprove;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public int getStarcount() {
            return starcount;
        }

        public void setStarcount(int starcount) {
            this.starcount = starcount;
        }

        public String getShelfreason() {
            return shelfreason;
        }

        public void setShelfreason(String shelfreason) {
            this.shelfreason = shelfreason;
        }

        public String getColtitle() {
            return coltitle;
        }

        public void setColtitle(String coltitle) {
            this.coltitle = coltitle;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        /**
         * Returns the stored flag text unchanged, possibly null, so callers comparing it should
         * call equals on the literal to avoid a NullPointerException.
         */
        public String getIsonsale() {
            return isonsale;
        }

        public void setIsonsale(String isonsale) {
            this.isonsale = isonsale;
        }
    }
}
