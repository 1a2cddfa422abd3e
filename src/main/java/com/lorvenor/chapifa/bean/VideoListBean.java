/*
 * Holds a set of page-level counters together with a list of item records, each record being a
 * flat bag of values read and written through plain accessors. Neither class computes, validates
 * or converts anything: every getter returns exactly what its setter last stored, or the Java
 * default (0, 0.0 or null) when the setter was never called. Both types implement Serializable,
 * and ListBean is a static nested class, so a whole instance with its items can be written out as
 * one object graph. The only order the code needs is that a value is set before it is read.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding, removing or retyping a field changes it, and bytes written with the old shape then fail
 * to deserialize with InvalidClassException. equals and hashCode are not overridden, so two
 * instances with identical values are still different keys in a HashMap. There is no
 * synchronization, so sharing one instance across threads needs outside locking.
 */
public class VideoListBean implements Serializable {

    /**
     * The counters in this block are primitives, so an instance whose setters were never called
     * reads them back as 0 rather than null; callers cannot tell an unset counter from a real
     * zero.
     */
    private int approvecount;
    private int curnum;
    private int downsalecount;
    private int onsalecount;
    private int pages;
    private int rank_points;
    /**
     * Declared as Object, so the value keeps whatever runtime type was assigned and callers must
     * check it with instanceof before casting. It stays null until set, and when serializing, its
     * runtime value must itself be Serializable or writeObject throws NotSerializableException.
     */
    private Object title;
    /**
     * Null until setList is called, so code iterating the items has to handle both null and an
     * empty list. Serializing the outer bean also serializes every element, and the list object
     * itself must be serializable for that to succeed.
     */
    private List<ListBean> list;

    public int getApprovecount() {
        return approvecount;
    }

    /**
     * No range check is made: a negative or any other int is stored as given, and the same holds
     * for every setter in this file.
     */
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

    /**
     * The accessor names keep the field's underscore, as in getRank_points, so any code that finds
     * properties by method name must use that exact spelling.
     */
    public int getRank_points() {
        return rank_points;
    }

    public void setRank_points(int rank_points) {
        this.rank_points = rank_points;
    }

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing items through
     * the returned list changes this bean and every other holder of that list.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list are seen here; passing null is accepted and makes getList return null again.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Being static, it holds no hidden reference to an enclosing VideoListBean, so an item can be
     * built, stored or serialized on its own. It likewise declares no serialVersionUID and does
     * not override equals or hashCode, so list.contains on a fresh copy with equal values returns
     * false.
     */
    public static class ListBean implements Serializable {

        /**
         * Each field is independent storage; nothing ties one price to another, or a count to a
         * flag, so any consistency between them is up to whoever fills the item.
         */
        private int activityId;
        /**
         * Price-like fields are double while counts are int, so a value such as 12.5 keeps its
         * fraction here, but copying it into an int field needs an explicit cast that drops it to
         * 12.
         */
        private double activityprice;
        private double activityprice1;
        /**
         * Held as a raw String with no parsing or format check; comparing two such values with
         * compareTo orders them as text, not by any meaning the text carries.
         */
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
        private int comments;
        private String content;
        private String coupon;
        /**
         * Typed as Object like several other fields in this class, so the stored value may be of
         * any type; a caller must test it before casting, and a non-serializable value here makes
         * serializing the item throw.
         */
        private Object dateproduction;
        private int discount;
        private Object distributionAmount;
        private int fav;
        private Object festivalList;
        private int hits;
        private int id;
        private Object identityList;
        /**
         * An int flag, unlike the String-typed is* fields that follow, so it defaults to 0 while
         * they default to null; code testing these flags must compare each with the matching type.
         */
        private int isFavorite;
        /**
         * String flags are compared by content, so equals must be used rather than ==; an unset
         * one is null, so write the literal first, as in "1".equals(value), to avoid a
         * NullPointerException.
         */
        private String isalert;
        private String isapprove;
        private String isautomemberprice;
        private String ischange;
        private String ischangebuy;
        private String isdel;
        private String ishot;
        private int islikes;
        private String isnew;
        private String isonsale;
        private Object ispintuan;
        private String ispresent;
        private String isrecommond;
        private String isspecialoffer;
        private String isvirtual;
        private int likes;
        private double marketprice;
        private double memberprice;
        private int minbuynum;
        private String modifydate;
        private int orders;
        private String pdt_desc;
        private String picurl;
        private int prdtypeid;
        private Object price_type;
        private String productname;
        private String productnumber;
        private int reviewcount;
        /**
         * The name starts with a capital letter; its setter assigns it without this. because the
         * parameter is spelled row, and Java treats Row and row as two different names.
         */
        private int Row;
        private Object sale_num;
        private Object sale_type;
        private Object sale_unit;
        private int score;
        private String seodescription;
        private String seokeywords;
        private String seotitle;
        private int share;
        private String shelfreason;
        /**
         * An int, so a fee with a fractional part cannot be held here, unlike the double price
         * fields above it.
         */
        private int shippingfee;
        private int shopId;
        /**
         * Like Row and WeightValue, these three fields start with a capital letter, which is why
         * their setters below can assign them without a this. prefix.
         */
        private String ShopName;
        private String ShopNo;
        private String ShopPic;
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
        private int tempsort;
        private String unit;
        private String video_pic;
        private String video_url;
        private int vip;
        private String warrantyperiod;
        /**
         * Stored apart from WeightValue; the two are never kept in step, so setting one leaves the
         * other unchanged.
         */
        private double weight;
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

        public double getActivityprice1() {
            return activityprice1;
        }

        public void setActivityprice1(double activityprice1) {
            this.activityprice1 = activityprice1;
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

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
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

        public Object getDistributionAmount() {
            return distributionAmount;
        }

        public void setDistributionAmount(Object distributionAmount) {
            this.distributionAmount = distributionAmount;
        }

        public int getFav() {
            return fav;
        }

        public void setFav(int fav) {
            this.fav = fav;
        }

        public Object getFestivalList() {
            return festivalList;
        }

        public void setFestivalList(Object festivalList) {
            this.festivalList = festivalList;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        /**
         * Returns 0 for an item whose id was never set, which cannot be told apart from an item
         * whose id really is 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getIdentityList() {
            return identityList;
        }

        public void setIdentityList(Object identityList) {
            this.identityList = identityList;
        }

        /**
         * Returns the int flag as stored; no mapping to boolean is done, so any value other than 0
         * or 1 passes through unchanged.
         */
        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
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

        public int getIslikes() {
            return islikes;
        }

        public void setIslikes(int islikes) {
            this.islikes = islikes;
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

        public Object getIspintuan() {
            return ispintuan;
        }

        public void setIspintuan(Object ispintuan) {
            this.ispintuan = ispintuan;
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

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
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

        public Object getPrice_type() {
            return price_type;
        }

        public void setPrice_type(Object price_type) {
            this.price_type = price_type;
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

        /**
         * Reads the capitalized field directly; the method name still follows the usual get
         * prefix, so callers see getRow even though the field is Row.
         */
        public int getRow() {
            return Row;
        }

        /**
         * If this parameter were renamed Row, the line would assign the parameter to itself and
         * leave the field at its old value; keep the lowercase name or add this. when editing.
         */
        public void setRow(int row) {
            Row = row;
        }

        public Object getSale_num() {
            return sale_num;
        }

        public void setSale_num(Object sale_num) {
            this.sale_num = sale_num;
        }

        public Object getSale_type() {
            return sale_type;
        }

        public void setSale_type(Object sale_type) {
            this.sale_type = sale_type;
        }

        public Object getSale_unit() {
            return sale_unit;
        }

        public void setSale_unit(Object sale_unit) {
            this.sale_unit = sale_unit;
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

        public int getShare() {
            return share;
        }

        public void setShare(int share) {
            this.share = share;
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

        public String getShopName() {
            return ShopName;
        }

        /**
         * Relies on the same case difference as setRow: shopName is the parameter and ShopName the
         * field, so renaming the parameter to match the field would silently stop the assignment.
         */
        public void setShopName(String shopName) {
            ShopName = shopName;
        }

        public String getShopNo() {
            return ShopNo;
        }

        /**
         * Same pattern again: the lowercase parameter is what lets ShopNo be written without
         * this., so a rename to ShopNo would turn this into a no-op.
         */
        public void setShopNo(String shopNo) {
            ShopNo = shopNo;
        }

        public String getShopPic() {
            return ShopPic;
        }

        /**
         * Stores the String as given; no trimming or format check happens, so an empty string and
         * null are kept as distinct values.
         */
        public void setShopPic(String shopPic) {
            ShopPic = shopPic;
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

        public int getTempsort() {
            return tempsort;
        }

        public void setTempsort(int tempsort) {
            this.tempsort = tempsort;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getVideo_pic() {
            return video_pic;
        }

        public void setVideo_pic(String video_pic) {
            this.video_pic = video_pic;
        }

        /**
         * Returns the stored String as-is; nothing here parses or checks it, so null or empty text
         * reaches the caller unchanged.
         */
        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getWarrantyperiod() {
            return warrantyperiod;
        }

        public void setWarrantyperiod(String warrantyperiod) {
            this.warrantyperiod = warrantyperiod;
        }

        /**
         * A double, so fractional weights are kept, unlike the int WeightValue below, which can
         * only hold whole numbers.
         */
        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public int getWeightValue() {
            return WeightValue;
        }

        /**
         * As with setRow and setShopName, the assignment works only because the parameter
         * weightValue differs in case from the field WeightValue; giving both the same name would
         * leave the field unset.
         */
        public void setWeightValue(int weightValue) {
            WeightValue = weightValue;
        }
    }
}
