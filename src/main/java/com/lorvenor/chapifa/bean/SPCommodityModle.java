/*
 * Holds one commodity result as nested plain objects: an outer object with an int code, an errmsg
 * string and a DataBeanX payload, and DataBeanX in turn holds a DataBean, an InfoBean and lists of
 * Attr, RecommendListBean and ShopRecommendListBean entries. DataBean nests further lists, among
 * them pingjia entries, product and spec entries, spec groups with their values, and detail
 * pictures. Values sit in private fields behind getters and setters that only read or assign, with
 * no checks, so most fields stay null, zero or false until set. DataBeanX and DataBean implement
 * Parcelable, each writing a fixed subset of its fields and reading it back in the same order, so
 * a parcelled copy keeps only that subset.
 */
package com.lorvenor.chapifa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Outer envelope around one DataBeanX. It does not implement Parcelable, so code that must pass
 * the result through an Android Parcel can send getData() but not this object together with its
 * code and errmsg.
 */
public class SPCommodityModle {

    /**
     * No value of code is given a meaning anywhere in this class. An int field starts at 0, so an
     * instance whose code was never set reports 0, the same as one explicitly set to 0, and
     * getCode() alone cannot tell the two apart.
     */
    private int code;
    /**
     * Null until setData is called. Callers reaching into nested values, as in
     * getData().getData().getPiclist(), must check each step for null, because none of the getters
     * on that path substitutes a default.
     */
    private DataBeanX data;
    /**
     * Kept apart from code: setting one never touches the other, so a caller can see any
     * combination, for example a nonzero code with a null errmsg.
     */
    private String errmsg;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned object show up in
     * this envelope too.
     */
    public DataBeanX getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Main payload. It implements Parcelable over eight of its twelve fields: detail, is_fav_shop,
     * is_favorite, datenow, endtime, shippingfee, activitydesc and data. The fields info,
     * recommendlist, attr and shop_recommend_list are neither written nor read, so an instance
     * rebuilt through CREATOR has them null even when the sender had them set.
     */
    public static class DataBeanX implements Parcelable {

        private String detail;
        /**
         * A boolean, unlike is_favorite below, which is an int. The two are parcelled differently:
         * the boolean goes out as a single byte of 1 or 0, and the int as a full writeInt. The
         * boolean's getter takes the is-prefix form isIs_fav_shop rather than a get prefix.
         */
        private boolean is_fav_shop;
        /**
         * An int rather than a boolean, so the class does not limit it to two values. Callers read
         * it as a number; any int set here is stored and parcelled unchanged.
         */
        private int is_favorite;
        /**
         * Stored as raw text. Nothing in this class parses or validates it, so a badly formed
         * value only fails where some caller parses it. It is parcelled with writeString, so a
         * null survives the round trip as null.
         */
        private String datenow;
        /**
         * Handled like datenow and written just after it, so the two must keep the same relative
         * order in writeToParcel and in the Parcel constructor.
         */
        private String endtime;
        /**
         * A double here, while DataBean has its own int shippingfee. The two are separate fields
         * and nothing keeps them in step. A value such as 12.5 passes through writeDouble and
         * readDouble here unchanged, but DataBean's int field can only hold whole numbers, so it
         * could never carry the .5.
         */
        private double shippingfee;
        /**
         * The last string written before the nested data, so in the parcel it sits directly ahead
         * of the DataBean's class name and fields.
         */
        private String activitydesc;
        /**
         * Nested DataBean, parcelled with writeParcelable, which records the class name before the
         * object's own fields; on reading, that name is resolved through DataBean's class loader.
         * A null reference is written as a null marker and comes back as null.
         */
        private DataBean data;
        /**
         * Left out of writeToParcel and the Parcel constructor. InfoBean does not implement
         * Parcelable, so writeParcelable cannot take it as it stands.
         */
        private InfoBean info;
        /**
         * These three lists are held by reference: getters return the same list object and setters
         * store the caller's list, so changes made on either side show in the bean. None of them
         * is parcelled.
         */
        private List<RecommendListBean> recommendlist;
        /**
         * The fully qualified element type names the Attr class nested in this same DataBeanX, so
         * it means exactly List<Attr>; the long form changes nothing at compile time.
         */
        private List<com.lorvenor.chapifa.bean.SPCommodityModle.DataBeanX.Attr> attr;
        /**
         * ShopRecommendListBean is a separate type from RecommendListBean even though most of
         * their fields match. A list of one cannot be assigned to a field of the other without
         * converting each element.
         */
        private List<ShopRecommendListBean> shop_recommend_list;

        public String getDetail() {
            return detail;
        }

        public boolean isIs_fav_shop() {
            return is_fav_shop;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public String getDatenow() {
            return datenow;
        }

        public String getEndtime() {
            return endtime;
        }

        public double getShippingfee() {
            return shippingfee;
        }

        public String getActivitydesc() {
            return activitydesc;
        }

        public DataBean getData() {
            return data;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setIs_fav_shop(boolean is_fav_shop) {
            this.is_fav_shop = is_fav_shop;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public void setDatenow(String datenow) {
            this.datenow = datenow;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setShippingfee(double shippingfee) {
            this.shippingfee = shippingfee;
        }

        public void setActivitydesc(String activitydesc) {
            this.activitydesc = activitydesc;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Returns the stored reference, which may be null. Sorting or filtering the returned list
         * in place changes what later calls to getAttr return.
         */
        public List<com.lorvenor.chapifa.bean.SPCommodityModle.DataBeanX.Attr> getAttr() {
            return attr;
        }

        public void setAttr(List<com.lorvenor.chapifa.bean.SPCommodityModle.DataBeanX.Attr> attr) {
            this.attr = attr;
        }

        public List<ShopRecommendListBean> getShop_recommend_list() {
            return shop_recommend_list;
        }

        public void setShop_recommend_list(List<ShopRecommendListBean> shop_recommend_list) {
            this.shop_recommend_list = shop_recommend_list;
        }

        public List<RecommendListBean> getRecommendlist() {
            return recommendlist;
        }

        public void setRecommendlist(List<RecommendListBean> recommendlist) {
            this.recommendlist = recommendlist;
        }

        /**
         * Returns 0 because none of the values written by writeToParcel, nor the nested DataBean,
         * includes a file descriptor. The CONTENTS_FILE_DESCRIPTOR bit would be needed only if one
         * did.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.detail);
            // There is no direct boolean write here, so the flag goes out as one byte: true
            // becomes 1 and false becomes 0.
            dest.writeByte(this.is_fav_shop ? (byte) 1 : (byte) 0);
            dest.writeInt(this.is_favorite);
            dest.writeString(this.datenow);
            dest.writeString(this.endtime);
            dest.writeDouble(this.shippingfee);
            dest.writeString(this.activitydesc);
            // flags are passed on unchanged, so the nested DataBean.writeToParcel receives the
            // same flags this method was given.
            dest.writeParcelable(this.data, flags);
        }

        /**
         * Needed because declaring the protected Parcel constructor removes Java's implicit
         * no-argument constructor. Without this one, code that creates an empty DataBeanX with new
         * and fills it through setters would not compile.
         */
        public DataBeanX() {
        }

        /**
         * Rebuilds an instance strictly in the order writeToParcel wrote it: detail, the flag
         * byte, is_favorite, datenow, endtime, shippingfee, activitydesc, then data. Fields
         * outside that list keep their Java defaults, so info and the three lists come back null.
         * Being protected, it is reachable from this package and from subclasses; other code gets
         * instances through CREATOR.
         */
        protected DataBeanX(Parcel in) {
            this.detail = in.readString();
            // Any nonzero byte counts as true. writeToParcel only emits 1 or 0, so this reproduces
            // the sent value exactly.
            this.is_fav_shop = in.readByte() != 0;
            this.is_favorite = in.readInt();
            this.datenow = in.readString();
            this.endtime = in.readString();
            // Read as a double because writeDouble put eight bytes at this position. Reading it
            // with readInt would take only four bytes and shift every later read, including the
            // nested DataBean.
            this.shippingfee = in.readDouble();
            this.activitydesc = in.readString();
            // The class loader given here is used to find DataBean by the name writeParcelable
            // stored. A null result means a null data reference was written.
            this.data = in.readParcelable(DataBean.class.getClassLoader());
        }

        /**
         * Android's Parcel reading looks up a public static final field named CREATOR, so this
         * field's name and modifiers must stay as they are. readParcelable and typed-list reads
         * reach DataBeanX only through it.
         */
        public static final Creator<DataBeanX> CREATOR = new Creator<DataBeanX>() {
            @Override
            public DataBeanX createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, so the field order is defined in that one
                // constructor.
                return new DataBeanX(source);
            }

            @Override
            public DataBeanX[] newArray(int size) {
                // Returns an array of the requested size with every slot null; the Parcel code
                // fills the slots itself when it reads an array of DataBeanX.
                return new DataBeanX[size];
            }
        };

        /**
         * Not Parcelable and has no behaviour beyond its accessors, so an Attr list does not
         * survive when a DataBeanX crosses a Parcel.
         */
        public static class Attr {

            private int attr_id;
            /**
             * Nothing in this class orders Attr entries by sort_order. getAttr returns them in the
             * order the list holds, so a caller who wants sort_order order must sort, for example
             * with Integer.compare(a.getSort_order(), b.getSort_order()).
             */
            private int sort_order;
            private String attr_name;
            /**
             * A free string. No set of allowed values is enforced here, so code that branches on
             * it meets whatever text was set, including null.
             */
            private String attr_type;
            private String attr_value;

            public int getAttr_id() {
                return attr_id;
            }

            public int getSort_order() {
                return sort_order;
            }

            public String getAttr_name() {
                return attr_name;
            }

            public String getAttr_type() {
                return attr_type;
            }

            public String getAttr_value() {
                return attr_value;
            }

            public void setAttr_id(int attr_id) {
                this.attr_id = attr_id;
            }

            public void setSort_order(int sort_order) {
                this.sort_order = sort_order;
            }

            public void setAttr_name(String attr_name) {
                this.attr_name = attr_name;
            }

            public void setAttr_type(String attr_type) {
                this.attr_type = attr_type;
            }

            public void setAttr_value(String attr_value) {
                this.attr_value = attr_value;
            }
        }

        /**
         * A long flat per-product record. Its fields largely match ShopRecommendListBean, which
         * lacks only shopaddressid, and InfoBean, which types some of the same fields differently
         * and adds two video fields. It is not Parcelable, so it is lost when the enclosing
         * DataBeanX is parcelled.
         */
        public static class RecommendListBean {

            private int id;
            private int shopId;
            /**
             * Typed Object, so whatever value it receives is stored without conversion. A caller
             * must check the runtime type with instanceof before casting, since a wrong cast
             * throws ClassCastException.
             */
            private Object shopaddressid;
            private int shopcategoryid;
            private int supplierid;
            private int brandid;
            private int prdtypeid;
            private int columnid;
            private String coltitle;
            private String productnumber;
            private String productname;
            private String shortproductname;
            private String spec;
            private String spec_desc;
            /**
             * Prices are doubles and carry binary rounding: 0.1 + 0.2 evaluates to
             * 0.30000000000000004, so a sum of these fields needs rounding before it is displayed
             * or compared for equality.
             */
            private double marketprice;
            private double memberprice;
            private double activityprice;
            /**
             * Stored independently of the price fields. No price in this class is computed from
             * another, so changing discount leaves activityprice and the others as they were.
             */
            private double discount;
            private double changebuyneedprice;
            private double changebuyprice;
            private double changescoreprice;
            /**
             * An int beside the double changescoreprice. Mixing the two in arithmetic promotes the
             * int to double, so the result carries double rounding.
             */
            private int changescore;
            private String picurl;
            private String store_place;
            private Object activityId;
            private String shortcontent;
            private String content;
            private String unit;
            private double weight;
            private String tags;
            /**
             * These is-prefixed fields are Strings, not booleans. A check must compare text with
             * equals and guard against null, because a non-null string is not itself a true flag,
             * and == on two equal but separate strings can be false.
             */
            private String ischange;
            private String ischangebuy;
            private String isspecialoffer;
            private String isnew;
            private String ishot;
            private String isrecommond;
            private String isapprove;
            private String isalert;
            private String ispresent;
            /**
             * Both modifydate and addtime are kept as text; nothing here parses them or checks
             * their format.
             */
            private String modifydate;
            private String addtime;
            /**
             * An int here but a String in GoodsinfoBean, so the two cannot be compared directly.
             * Integer.parseInt on the String form throws NumberFormatException for text that is
             * not a whole number, and NullPointerException is not thrown there but
             * NumberFormatException is, for null too.
             */
            private int storage;
            /**
             * An int here, while DataBean keeps a double score, so a value like 4.5 fits only in
             * DataBean.
             */
            private int score;
            private int reviewcount;
            private int starcount;
            private int hits;
            private int buycount;
            private int collectcount;
            private int alertcount;
            private int orders;
            private String isautomemberprice;
            /**
             * Starts at 0 when never set. Nothing in this class checks any count against it.
             */
            private int minbuynum;
            private String isdel;
            private String seotitle;
            private String seokeywords;
            private String seodescription;
            private String pdt_desc;
            private String isonsale;
            private String shelfreason;
            private String isvirtual;
            /**
             * templateid and brandname are Object here, while InfoBean holds brandname as a
             * String. Code handling both kinds of record must read brandname from each with that
             * record's own type.
             */
            private Object templateid;
            private Object brandname;

            public int getId() {
                return id;
            }

            public int getShopId() {
                return shopId;
            }

            /**
             * Returns the stored Object as is; see the field for the cast rule.
             */
            public Object getShopaddressid() {
                return shopaddressid;
            }

            public int getShopcategoryid() {
                return shopcategoryid;
            }

            public int getSupplierid() {
                return supplierid;
            }

            public int getBrandid() {
                return brandid;
            }

            public int getPrdtypeid() {
                return prdtypeid;
            }

            public int getColumnid() {
                return columnid;
            }

            public String getColtitle() {
                return coltitle;
            }

            public String getProductnumber() {
                return productnumber;
            }

            public String getProductname() {
                return productname;
            }

            public String getShortproductname() {
                return shortproductname;
            }

            public String getSpec() {
                return spec;
            }

            public String getSpec_desc() {
                return spec_desc;
            }

            public double getMarketprice() {
                return marketprice;
            }

            public double getMemberprice() {
                return memberprice;
            }

            public double getActivityprice() {
                return activityprice;
            }

            public double getDiscount() {
                return discount;
            }

            public double getChangebuyneedprice() {
                return changebuyneedprice;
            }

            public double getChangebuyprice() {
                return changebuyprice;
            }

            public double getChangescoreprice() {
                return changescoreprice;
            }

            public int getChangescore() {
                return changescore;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getStore_place() {
                return store_place;
            }

            public Object getActivityId() {
                return activityId;
            }

            public String getShortcontent() {
                return shortcontent;
            }

            public String getContent() {
                return content;
            }

            public String getUnit() {
                return unit;
            }

            public double getWeight() {
                return weight;
            }

            public String getTags() {
                return tags;
            }

            public String getIschange() {
                return ischange;
            }

            public String getIschangebuy() {
                return ischangebuy;
            }

            public String getIsspecialoffer() {
                return isspecialoffer;
            }

            public String getIsnew() {
                return isnew;
            }

            public String getIshot() {
                return ishot;
            }

            public String getIsrecommond() {
                return isrecommond;
            }

            public String getIsapprove() {
                return isapprove;
            }

            public String getIsalert() {
                return isalert;
            }

            public String getIspresent() {
                return ispresent;
            }

            public String getModifydate() {
                return modifydate;
            }

            public String getAddtime() {
                return addtime;
            }

            public int getStorage() {
                return storage;
            }

            public int getScore() {
                return score;
            }

            public int getReviewcount() {
                return reviewcount;
            }

            public int getStarcount() {
                return starcount;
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

            public int getAlertcount() {
                return alertcount;
            }

            public int getOrders() {
                return orders;
            }

            public String getIsautomemberprice() {
                return isautomemberprice;
            }

            public int getMinbuynum() {
                return minbuynum;
            }

            public String getIsdel() {
                return isdel;
            }

            public String getSeotitle() {
                return seotitle;
            }

            public String getSeokeywords() {
                return seokeywords;
            }

            public String getSeodescription() {
                return seodescription;
            }

            public String getPdt_desc() {
                return pdt_desc;
            }

            public String getIsonsale() {
                return isonsale;
            }

            public String getShelfreason() {
                return shelfreason;
            }

            public String getIsvirtual() {
                return isvirtual;
            }

            public Object getTemplateid() {
                return templateid;
            }

            public Object getBrandname() {
                return brandname;
            }

            /**
             * Setters in this class assign without checks: zero, negative or repeated ids are
             * stored exactly as given.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public void setShopaddressid(Object shopaddressid) {
                this.shopaddressid = shopaddressid;
            }

            public void setShopcategoryid(int shopcategoryid) {
                this.shopcategoryid = shopcategoryid;
            }

            public void setSupplierid(int supplierid) {
                this.supplierid = supplierid;
            }

            public void setBrandid(int brandid) {
                this.brandid = brandid;
            }

            public void setPrdtypeid(int prdtypeid) {
                this.prdtypeid = prdtypeid;
            }

            public void setColumnid(int columnid) {
                this.columnid = columnid;
            }

            public void setColtitle(String coltitle) {
                this.coltitle = coltitle;
            }

            public void setProductnumber(String productnumber) {
                this.productnumber = productnumber;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public void setShortproductname(String shortproductname) {
                this.shortproductname = shortproductname;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public void setSpec_desc(String spec_desc) {
                this.spec_desc = spec_desc;
            }

            public void setMarketprice(double marketprice) {
                this.marketprice = marketprice;
            }

            public void setMemberprice(double memberprice) {
                this.memberprice = memberprice;
            }

            public void setActivityprice(double activityprice) {
                this.activityprice = activityprice;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public void setChangebuyneedprice(double changebuyneedprice) {
                this.changebuyneedprice = changebuyneedprice;
            }

            public void setChangebuyprice(double changebuyprice) {
                this.changebuyprice = changebuyprice;
            }

            public void setChangescoreprice(double changescoreprice) {
                this.changescoreprice = changescoreprice;
            }

            public void setChangescore(int changescore) {
                this.changescore = changescore;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public void setStore_place(String store_place) {
                this.store_place = store_place;
            }

            public void setActivityId(Object activityId) {
                this.activityId = activityId;
            }

            public void setShortcontent(String shortcontent) {
                this.shortcontent = shortcontent;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public void setIschange(String ischange) {
                this.ischange = ischange;
            }

            public void setIschangebuy(String ischangebuy) {
                this.ischangebuy = ischangebuy;
            }

            public void setIsspecialoffer(String isspecialoffer) {
                this.isspecialoffer = isspecialoffer;
            }

            public void setIsnew(String isnew) {
                this.isnew = isnew;
            }

            public void setIshot(String ishot) {
                this.ishot = ishot;
            }

            public void setIsrecommond(String isrecommond) {
                this.isrecommond = isrecommond;
            }

            public void setIsapprove(String isapprove) {
                this.isapprove = isapprove;
            }

            public void setIsalert(String isalert) {
                this.isalert = isalert;
            }

            public void setIspresent(String ispresent) {
                this.ispresent = ispresent;
            }

            public void setModifydate(String modifydate) {
                this.modifydate = modifydate;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setStorage(int storage) {
                this.storage = storage;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setReviewcount(int reviewcount) {
                this.reviewcount = reviewcount;
            }

            public void setStarcount(int starcount) {
                this.starcount = starcount;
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

            public void setAlertcount(int alertcount) {
                this.alertcount = alertcount;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public void setIsautomemberprice(String isautomemberprice) {
                this.isautomemberprice = isautomemberprice;
            }

            public void setMinbuynum(int minbuynum) {
                this.minbuynum = minbuynum;
            }

            public void setIsdel(String isdel) {
                this.isdel = isdel;
            }

            public void setSeotitle(String seotitle) {
                this.seotitle = seotitle;
            }

            public void setSeokeywords(String seokeywords) {
                this.seokeywords = seokeywords;
            }

            public void setSeodescription(String seodescription) {
                this.seodescription = seodescription;
            }

            public void setPdt_desc(String pdt_desc) {
                this.pdt_desc = pdt_desc;
            }

            public void setIsonsale(String isonsale) {
                this.isonsale = isonsale;
            }

            public void setShelfreason(String shelfreason) {
                this.shelfreason = shelfreason;
            }

            public void setIsvirtual(String isvirtual) {
                this.isvirtual = isvirtual;
            }

            public void setTemplateid(Object templateid) {
                this.templateid = templateid;
            }

            public void setBrandname(Object brandname) {
                this.brandname = brandname;
            }
        }

        /**
         * Per-product record reached through DataBeanX.getInfo. It shares most field names with
         * RecommendListBean but types activityId as int and brandname as String, has no score,
         * templateid or shopaddressid, and adds video_pic and video_url. It is not Parcelable and
         * is not written by DataBeanX.writeToParcel.
         */
        public static class InfoBean {

            /**
             * An int here but Object in both list-entry types. Because an int starts at 0, an
             * unset activityId and an activityId of 0 read the same.
             */
            private int activityId;
            private double activityprice;
            private String addtime;
            private int alertcount;
            private int brandid;
            /**
             * A String here, unlike the Object-typed brandname in the two list-entry types, so it
             * can be used as text without a cast.
             */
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
            private double discount;
            private int hits;
            private int id;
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
            private double marketprice;
            private double memberprice;
            private int minbuynum;
            private String modifydate;
            private int orders;
            private String pdt_desc;
            private String picurl;
            private int prdtypeid;
            private String productname;
            private String productnumber;
            private int reviewcount;
            private String seodescription;
            private String seokeywords;
            private String seotitle;
            private String shelfreason;
            private int shopId;
            private int shopcategoryid;
            private String shortcontent;
            private String shortproductname;
            private String spec;
            private String spec_desc;
            private int starcount;
            private int storage;
            private String store_place;
            private int supplierid;
            private String tags;
            private String unit;
            private double weight;
            /**
             * Starts as an empty string rather than null, unlike the other String fields, so
             * getVideo_pic returns "" on a fresh instance. The setter can still store null, after
             * which the getter returns null.
             */
            private String video_pic = "";
            /**
             * Same default as video_pic: "" until setVideo_url replaces it, possibly with null.
             */
            private String video_url = "";

            public int getActivityId() {
                return activityId;
            }

            public double getActivityprice() {
                return activityprice;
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

            public int getBuycount() {
                return buycount;
            }

            public double getChangebuyneedprice() {
                return changebuyneedprice;
            }

            public double getChangebuyprice() {
                return changebuyprice;
            }

            public int getChangescore() {
                return changescore;
            }

            public double getChangescoreprice() {
                return changescoreprice;
            }

            public int getCollectcount() {
                return collectcount;
            }

            public String getColtitle() {
                return coltitle;
            }

            public int getColumnid() {
                return columnid;
            }

            public String getContent() {
                return content;
            }

            public double getDiscount() {
                return discount;
            }

            public int getHits() {
                return hits;
            }

            public int getId() {
                return id;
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

            public String getPdt_desc() {
                return pdt_desc;
            }

            public String getPicurl() {
                return picurl;
            }

            public int getPrdtypeid() {
                return prdtypeid;
            }

            public String getProductname() {
                return productname;
            }

            public String getProductnumber() {
                return productnumber;
            }

            public int getReviewcount() {
                return reviewcount;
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

            public String getSpec() {
                return spec;
            }

            public String getSpec_desc() {
                return spec_desc;
            }

            public int getStarcount() {
                return starcount;
            }

            public int getStorage() {
                return storage;
            }

            public String getStore_place() {
                return store_place;
            }

            public int getSupplierid() {
                return supplierid;
            }

            public String getTags() {
                return tags;
            }

            public String getUnit() {
                return unit;
            }

            /**
             * Returns "" unless a setter has replaced the initial value, so an emptiness check
             * alone does not tell whether the setter was ever called with "".
             */
            public String getVideo_pic() {
                return video_pic;
            }

            public String getVideo_url() {
                return video_url;
            }

            public double getWeight() {
                return weight;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public void setActivityprice(double activityprice) {
                this.activityprice = activityprice;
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

            public void setBuycount(int buycount) {
                this.buycount = buycount;
            }

            public void setChangebuyneedprice(double changebuyneedprice) {
                this.changebuyneedprice = changebuyneedprice;
            }

            public void setChangebuyprice(double changebuyprice) {
                this.changebuyprice = changebuyprice;
            }

            public void setChangescore(int changescore) {
                this.changescore = changescore;
            }

            public void setChangescoreprice(double changescoreprice) {
                this.changescoreprice = changescoreprice;
            }

            public void setCollectcount(int collectcount) {
                this.collectcount = collectcount;
            }

            public void setColtitle(String coltitle) {
                this.coltitle = coltitle;
            }

            public void setColumnid(int columnid) {
                this.columnid = columnid;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public void setHits(int hits) {
                this.hits = hits;
            }

            public void setId(int id) {
                this.id = id;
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

            public void setMinbuynum(int minbuynum) {
                this.minbuynum = minbuynum;
            }

            public void setModifydate(String modifydate) {
                this.modifydate = modifydate;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public void setPdt_desc(String pdt_desc) {
                this.pdt_desc = pdt_desc;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public void setPrdtypeid(int prdtypeid) {
                this.prdtypeid = prdtypeid;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public void setProductnumber(String productnumber) {
                this.productnumber = productnumber;
            }

            public void setReviewcount(int reviewcount) {
                this.reviewcount = reviewcount;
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

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public void setSpec_desc(String spec_desc) {
                this.spec_desc = spec_desc;
            }

            public void setStarcount(int starcount) {
                this.starcount = starcount;
            }

            public void setStorage(int storage) {
                this.storage = storage;
            }

            public void setStore_place(String store_place) {
                this.store_place = store_place;
            }

            public void setSupplierid(int supplierid) {
                this.supplierid = supplierid;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            /**
             * Accepts null and stores it, overwriting the empty-string default.
             */
            public void setVideo_pic(String video_pic) {
                this.video_pic = video_pic;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }
        }

        /**
         * Nested detail record written by DataBeanX.writeToParcel through writeParcelable. It
         * implements Parcelable over its scalar fields plus piclist and infopiclist, reading them
         * back in the exact order they were written. Its nested entry types are not Parcelable.
         */
        public static class DataBean implements Parcelable {

            /**
             * Separate from the outer SPCommodityModle code; the two ints are set independently
             * and may differ.
             */
            private int code;
            /**
             * Capitalised field whose getter is isHaveSpec. It is parcelled as one byte, 1 for
             * true and 0 for false, right after price.
             */
            private boolean HaveSpec;
            /**
             * A String here, while PingjiaListBean.goods_id is an int. Matching them needs a
             * conversion: String.valueOf(42) gives "42", which equals "42" but not "042", and
             * parsing the other way throws NumberFormatException on non-numeric text.
             */
            private String goods_id;
            private int shopid;
            private int shop_user_rank;
            private String shopname;
            private String shopnickname;
            private String shopheadurl;
            private int shop_fav_count;
            private int product_count;
            private String shop_logo;
            /**
             * A double, unlike the int score fields in the product records; it is parcelled with
             * writeDouble.
             */
            private double score;
            /**
             * Held as text, unlike the double prices elsewhere. Double.parseDouble("19.90") yields
             * 19.9; parsing null throws NullPointerException and non-numeric text throws
             * NumberFormatException. It is written second, right after code.
             */
            private String price;
            private String shopno;
            private int shop_userid;
            private int pingjia_total;
            private int month_buycount;
            private int star_intro;
            private int star_logic;
            private int star_buyer;
            private int shop_sale_count;
            private String region;
            /**
             * An int, separate from the double shippingfee in DataBeanX; see that field for the
             * whole-number limit.
             */
            private int shippingfee;
            private int ShopType;
            /**
             * Typed Object and not parcelled, so it is null on any instance rebuilt from a Parcel.
             */
            private Object msg;
            /**
             * Parcelled with writeTypedList and rebuilt with PiclistBean.CREATOR, which ties this
             * field to that element class being Parcelable.
             */
            private List<PiclistBean> piclist;
            /**
             * Parcelled with writeStringList; null entries inside the list survive as null.
             */
            private List<String> infopiclist;
            private List<PingjiaListBean> pingjia_list;
            /**
             * Held as a List, so finding the entry for one good_id is a linear scan with equals.
             * Duplicate good_id values are not prevented, and a scan that stops at the first match
             * ignores later ones.
             */
            private List<PRODUCTHASHBean> PRODUCT_HASH;
            /**
             * Also a List, linking good_id to spec_private_value_id; lookups by either string need
             * a scan, and duplicates are allowed.
             */
            private List<SPECHASHBean> SPEC_HASH;
            /**
             * Not parcelled; each element holds one spec group and its own value list.
             */
            private List<ProductSpecListBean> product_spec_list;
            /**
             * Not parcelled, so the detail pictures are null on an instance rebuilt from a Parcel.
             */
            private List<DetailpiclistBean> detailpiclist;

            /**
             * Needed because the protected Parcel constructor removes Java's implicit no-argument
             * constructor. It leaves every field at its default.
             */
            public DataBean() {
            }

            public int getCode() {
                return code;
            }

            public boolean isHaveSpec() {
                return HaveSpec;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public int getShopid() {
                return shopid;
            }

            public int getShop_user_rank() {
                return shop_user_rank;
            }

            public String getShopname() {
                return shopname;
            }

            public String getShopnickname() {
                return shopnickname;
            }

            public String getShopheadurl() {
                return shopheadurl;
            }

            public int getShop_fav_count() {
                return shop_fav_count;
            }

            public int getProduct_count() {
                return product_count;
            }

            public String getShop_logo() {
                return shop_logo;
            }

            public double getScore() {
                return score;
            }

            public String getPrice() {
                return price;
            }

            public String getShopno() {
                return shopno;
            }

            public int getShop_userid() {
                return shop_userid;
            }

            public int getPingjia_total() {
                return pingjia_total;
            }

            public int getMonth_buycount() {
                return month_buycount;
            }

            public int getStar_intro() {
                return star_intro;
            }

            public int getStar_logic() {
                return star_logic;
            }

            public int getStar_buyer() {
                return star_buyer;
            }

            public int getShop_sale_count() {
                return shop_sale_count;
            }

            public String getRegion() {
                return region;
            }

            public int getShippingfee() {
                return shippingfee;
            }

            public int getShopType() {
                return ShopType;
            }

            public Object getMsg() {
                return msg;
            }

            public List<PiclistBean> getPiclist() {
                return piclist;
            }

            public List<String> getInfopiclist() {
                return infopiclist;
            }

            public List<PingjiaListBean> getPingjia_list() {
                return pingjia_list;
            }

            public List<PRODUCTHASHBean> getPRODUCT_HASH() {
                return PRODUCT_HASH;
            }

            public List<SPECHASHBean> getSPEC_HASH() {
                return SPEC_HASH;
            }

            public List<ProductSpecListBean> getProduct_spec_list() {
                return product_spec_list;
            }

            public List<DetailpiclistBean> getDetailpiclist() {
                return detailpiclist;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setHaveSpec(boolean HaveSpec) {
                this.HaveSpec = HaveSpec;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setShopid(int shopid) {
                this.shopid = shopid;
            }

            public void setShop_user_rank(int shop_user_rank) {
                this.shop_user_rank = shop_user_rank;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public void setShopnickname(String shopnickname) {
                this.shopnickname = shopnickname;
            }

            public void setShopheadurl(String shopheadurl) {
                this.shopheadurl = shopheadurl;
            }

            public void setShop_fav_count(int shop_fav_count) {
                this.shop_fav_count = shop_fav_count;
            }

            public void setProduct_count(int product_count) {
                this.product_count = product_count;
            }

            public void setShop_logo(String shop_logo) {
                this.shop_logo = shop_logo;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setShopno(String shopno) {
                this.shopno = shopno;
            }

            public void setShop_userid(int shop_userid) {
                this.shop_userid = shop_userid;
            }

            public void setPingjia_total(int pingjia_total) {
                this.pingjia_total = pingjia_total;
            }

            public void setMonth_buycount(int month_buycount) {
                this.month_buycount = month_buycount;
            }

            public void setStar_intro(int star_intro) {
                this.star_intro = star_intro;
            }

            public void setStar_logic(int star_logic) {
                this.star_logic = star_logic;
            }

            public void setStar_buyer(int star_buyer) {
                this.star_buyer = star_buyer;
            }

            public void setShop_sale_count(int shop_sale_count) {
                this.shop_sale_count = shop_sale_count;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setShippingfee(int shippingfee) {
                this.shippingfee = shippingfee;
            }

            public void setShopType(int ShopType) {
                this.ShopType = ShopType;
            }

            public void setMsg(Object msg) {
                this.msg = msg;
            }

            public void setPiclist(List<PiclistBean> piclist) {
                this.piclist = piclist;
            }

            public void setInfopiclist(List<String> infopiclist) {
                this.infopiclist = infopiclist;
            }

            public void setPingjia_list(List<PingjiaListBean> pingjia_list) {
                this.pingjia_list = pingjia_list;
            }

            public void setPRODUCT_HASH(List<PRODUCTHASHBean> PRODUCT_HASH) {
                this.PRODUCT_HASH = PRODUCT_HASH;
            }

            public void setSPEC_HASH(List<SPECHASHBean> SPEC_HASH) {
                this.SPEC_HASH = SPEC_HASH;
            }

            public void setProduct_spec_list(List<ProductSpecListBean> product_spec_list) {
                this.product_spec_list = product_spec_list;
            }

            public void setDetailpiclist(List<DetailpiclistBean> detailpiclist) {
                this.detailpiclist = detailpiclist;
            }

            /**
             * Returns 0 since none of the parcelled values is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            // Only the scalar fields, piclist and infopiclist are parcelled.
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order differs from the declaration order, with price going second;
                // only the match with the Parcel constructor matters. Writes 26 values, so the
                // constructor must read the same 26 in the same sequence.
                dest.writeInt(this.code);
                dest.writeString(this.price);
                // Boolean sent as a byte: true becomes 1, false becomes 0.
                dest.writeByte(this.HaveSpec ? (byte) 1 : (byte) 0);
                dest.writeString(this.goods_id);
                dest.writeInt(this.shopid);
                dest.writeInt(this.shop_user_rank);
                dest.writeString(this.shopname);
                dest.writeString(this.shopnickname);
                dest.writeString(this.shopheadurl);
                dest.writeInt(this.shop_fav_count);
                dest.writeInt(this.product_count);
                dest.writeString(this.shop_logo);
                dest.writeDouble(this.score);
                dest.writeString(this.shopno);
                // writeTypedList writes a count and then each element's fields without class
                // names, so the reader must name the element type itself. A null list is written
                // as a count of -1 and reads back as null, while an empty list reads back empty.
                dest.writeTypedList(this.piclist);
                // Writes a count followed by each string. A null list reads back as null, which
                // differs from an empty list.
                dest.writeStringList(this.infopiclist);
                dest.writeInt(this.shop_userid);
                dest.writeInt(this.pingjia_total);
                dest.writeInt(this.month_buycount);
                dest.writeInt(this.star_intro);
                dest.writeInt(this.star_logic);
                dest.writeInt(this.star_buyer);
                dest.writeInt(this.shop_sale_count);
                dest.writeString(this.region);
                dest.writeInt(this.shippingfee);
                // The last value in the stream. Any field added later must be written after it and
                // read after ShopType, or every following read shifts.
                dest.writeInt(this.ShopType);
            }

            /**
             * Reads the 26 values back in writeToParcel's order. Fields not read keep their
             * defaults, so msg, pingjia_list, PRODUCT_HASH, SPEC_HASH, product_spec_list and
             * detailpiclist are null afterwards.
             */
            protected DataBean(Parcel in) {
                this.code = in.readInt();
                // Read second because price was written second; this must mirror the write order,
                // not the field declarations.
                this.price = in.readString();
                // Any nonzero byte gives true, matching the 1 written for true.
                this.HaveSpec = in.readByte() != 0;
                this.goods_id = in.readString();
                this.shopid = in.readInt();
                this.shop_user_rank = in.readInt();
                this.shopname = in.readString();
                this.shopnickname = in.readString();
                this.shopheadurl = in.readString();
                this.shop_fav_count = in.readInt();
                this.product_count = in.readInt();
                this.shop_logo = in.readString();
                this.score = in.readDouble();
                this.shopno = in.readString();
                // createTypedArrayList builds an ArrayList by calling CREATOR once for each
                // counted element. It returns null when the stored count is -1.
                this.piclist = in.createTypedArrayList(PiclistBean.CREATOR);
                // Returns a new ArrayList of the strings written, or null when a null list was
                // written.
                this.infopiclist = in.createStringArrayList();
                this.shop_userid = in.readInt();
                this.pingjia_total = in.readInt();
                this.month_buycount = in.readInt();
                this.star_intro = in.readInt();
                this.star_logic = in.readInt();
                this.star_buyer = in.readInt();
                this.shop_sale_count = in.readInt();
                this.region = in.readString();
                this.shippingfee = in.readInt();
                this.ShopType = in.readInt();
            }

            /**
             * Must stay public static final and named CREATOR, because DataBeanX's readParcelable
             * call finds DataBean through it.
             */
            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel source) {
                    // Delegates to the Parcel constructor, which holds the read order.
                    return new DataBean(source);
                }

                @Override
                public DataBean[] newArray(int size) {
                    // Returns an array of the given size with every slot null.
                    return new DataBean[size];
                }
            };

            /**
             * One pingjia entry in pingjia_list. It is not Parcelable, and its goods_id is an int
             * while DataBean.goods_id is a String.
             */
            public static class PingjiaListBean {

                private int id;
                private int shopid;
                private int uid;
                private int parent_id;
                private String order_id;
                /**
                 * Object-typed like content_serv and the reply fields below, so each needs an
                 * instanceof check before a cast.
                 */
                private Object order_item_id;
                private int goods_id;
                private String nickname;
                private String head_url;
                private String pic;
                /**
                 * The level and star fields are plain ints with no range enforced; a caller
                 * averaging them must guard against an empty list to avoid dividing by zero.
                 */
                private int level_logic;
                private int star_intro;
                private int star_logic;
                private int star_buyer;
                private String addtime;
                private int status;
                private String content_goods;
                private Object content_serv;
                private String content_sec;
                private Object content_sec_time;
                private Object reply;
                private Object addtime_reply;
                private Object reply_time;
                private Object content_reply;
                private Object reply_sec;
                private Object reply_sec_time;
                /**
                 * An int, not a boolean, so callers read it as a number; the class stores any
                 * value set.
                 */
                private int anony;
                /**
                 * A single String; nothing here splits it into separate items.
                 */
                private String content_sec_pic;

                public int getId() {
                    return id;
                }

                public int getShopid() {
                    return shopid;
                }

                public int getUid() {
                    return uid;
                }

                public int getParent_id() {
                    return parent_id;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public Object getOrder_item_id() {
                    return order_item_id;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getHead_url() {
                    return head_url;
                }

                public String getPic() {
                    return pic;
                }

                public int getLevel_logic() {
                    return level_logic;
                }

                public int getStar_intro() {
                    return star_intro;
                }

                public int getStar_logic() {
                    return star_logic;
                }

                public int getStar_buyer() {
                    return star_buyer;
                }

                public String getAddtime() {
                    return addtime;
                }

                public int getStatus() {
                    return status;
                }

                public String getContent_goods() {
                    return content_goods;
                }

                public Object getContent_serv() {
                    return content_serv;
                }

                public String getContent_sec() {
                    return content_sec;
                }

                public Object getContent_sec_time() {
                    return content_sec_time;
                }

                public Object getReply() {
                    return reply;
                }

                public Object getAddtime_reply() {
                    return addtime_reply;
                }

                public Object getReply_time() {
                    return reply_time;
                }

                public Object getContent_reply() {
                    return content_reply;
                }

                public Object getReply_sec() {
                    return reply_sec;
                }

                public Object getReply_sec_time() {
                    return reply_sec_time;
                }

                public int getAnony() {
                    return anony;
                }

                public String getContent_sec_pic() {
                    return content_sec_pic;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setShopid(int shopid) {
                    this.shopid = shopid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setParent_id(int parent_id) {
                    this.parent_id = parent_id;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

                public void setOrder_item_id(Object order_item_id) {
                    this.order_item_id = order_item_id;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setHead_url(String head_url) {
                    this.head_url = head_url;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public void setLevel_logic(int level_logic) {
                    this.level_logic = level_logic;
                }

                public void setStar_intro(int star_intro) {
                    this.star_intro = star_intro;
                }

                public void setStar_logic(int star_logic) {
                    this.star_logic = star_logic;
                }

                public void setStar_buyer(int star_buyer) {
                    this.star_buyer = star_buyer;
                }

                public void setAddtime(String addtime) {
                    this.addtime = addtime;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setContent_goods(String content_goods) {
                    this.content_goods = content_goods;
                }

                public void setContent_serv(Object content_serv) {
                    this.content_serv = content_serv;
                }

                public void setContent_sec(String content_sec) {
                    this.content_sec = content_sec;
                }

                public void setContent_sec_time(Object content_sec_time) {
                    this.content_sec_time = content_sec_time;
                }

                public void setReply(Object reply) {
                    this.reply = reply;
                }

                public void setAddtime_reply(Object addtime_reply) {
                    this.addtime_reply = addtime_reply;
                }

                public void setReply_time(Object reply_time) {
                    this.reply_time = reply_time;
                }

                public void setContent_reply(Object content_reply) {
                    this.content_reply = content_reply;
                }

                public void setReply_sec(Object reply_sec) {
                    this.reply_sec = reply_sec;
                }

                public void setReply_sec_time(Object reply_sec_time) {
                    this.reply_sec_time = reply_sec_time;
                }

                public void setAnony(int anony) {
                    this.anony = anony;
                }

                public void setContent_sec_pic(String content_sec_pic) {
                    this.content_sec_pic = content_sec_pic;
                }
            }

            /**
             * Pairs one good_id with its GoodsinfoBean; a list of these is held in
             * DataBean.PRODUCT_HASH.
             */
            public static class PRODUCTHASHBean {

                /**
                 * Spelled good_id here, against goods_id in DataBean, and a String in both;
                 * linking them means comparing with equals.
                 */
                private String good_id;
                /**
                 * May be null, so reading goodsinfo values needs a null check first.
                 */
                private GoodsinfoBean goodsinfo;

                public String getGood_id() {
                    return good_id;
                }

                public GoodsinfoBean getGoodsinfo() {
                    return goodsinfo;
                }

                public void setGood_id(String good_id) {
                    this.good_id = good_id;
                }

                public void setGoodsinfo(GoodsinfoBean goodsinfo) {
                    this.goodsinfo = goodsinfo;
                }

                /**
                 * Per-item values held mostly as Strings, including prices, storage and weight, so
                 * arithmetic on them needs parsing first, for example Integer.parseInt on storage.
                 */
                public static class GoodsinfoBean {

                    private String SKU;
                    /**
                     * A String here but a double in the product records; parsing it throws
                     * NumberFormatException on non-numeric text.
                     */
                    private String activityprice;
                    private String storage;
                    /**
                     * mprice is a String while marketprice below is an Object; they are separate
                     * fields and neither is derived from the other.
                     */
                    private String mprice;
                    private String price;
                    private String pic_url;
                    private String weight;
                    /**
                     * The same spec_private_value_id name appears as a String in SPECHASHBean and
                     * SpecValueListBean, so matching across them compares text with equals.
                     */
                    private String spec_private_value_id;
                    /**
                     * Typed Object, so it needs an instanceof check before any cast.
                     */
                    private Object marketprice;

                    public String getActivityprice() {
                        return activityprice;
                    }

                    public String getMprice() {
                        return mprice;
                    }

                    public String getSKU() {
                        return SKU;
                    }

                    public String getStorage() {
                        return storage;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getPic_url() {
                        return pic_url;
                    }

                    public String getWeight() {
                        return weight;
                    }

                    public String getSpec_private_value_id() {
                        return spec_private_value_id;
                    }

                    public Object getMarketprice() {
                        return marketprice;
                    }

                    public void setActivityprice(String activityprice) {
                        this.activityprice = activityprice;
                    }

                    public void setMprice(String mprice) {
                        this.mprice = mprice;
                    }

                    public void setSKU(String SKU) {
                        this.SKU = SKU;
                    }

                    public void setStorage(String storage) {
                        this.storage = storage;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public void setPic_url(String pic_url) {
                        this.pic_url = pic_url;
                    }

                    public void setWeight(String weight) {
                        this.weight = weight;
                    }

                    public void setSpec_private_value_id(String spec_private_value_id) {
                        this.spec_private_value_id = spec_private_value_id;
                    }

                    public void setMarketprice(Object marketprice) {
                        this.marketprice = marketprice;
                    }
                }
            }

            /**
             * Links good_id with spec_private_value_id and an image string; a list of these is
             * held in DataBean.SPEC_HASH.
             */
            public static class SPECHASHBean {

                /**
                 * One String; nothing here splits it into separate images.
                 */
                private String spec_product_images;
                private String spec_private_value_id;
                private String good_id;

                public String getSpec_product_images() {
                    return spec_product_images;
                }

                public String getSpec_private_value_id() {
                    return spec_private_value_id;
                }

                public String getGood_id() {
                    return good_id;
                }

                public void setSpec_product_images(String spec_product_images) {
                    this.spec_product_images = spec_product_images;
                }

                public void setSpec_private_value_id(String spec_private_value_id) {
                    this.spec_private_value_id = spec_private_value_id;
                }

                public void setGood_id(String good_id) {
                    this.good_id = good_id;
                }
            }

            /**
             * One spec group with its values; a list of these is held in
             * DataBean.product_spec_list.
             */
            public static class ProductSpecListBean {

                private String spec_show_type;
                /**
                 * spec_id also appears in SpecValueListBean. Nothing here checks that the values
                 * in spec_value_list share this group's spec_id.
                 */
                private String spec_id;
                private String spec_name;
                private String spec_type;
                /**
                 * May be null or empty; iterating it needs a null guard.
                 */
                private List<SpecValueListBean> spec_value_list;

                public String getSpec_show_type() {
                    return spec_show_type;
                }

                public String getSpec_id() {
                    return spec_id;
                }

                public String getSpec_name() {
                    return spec_name;
                }

                public String getSpec_type() {
                    return spec_type;
                }

                public List<SpecValueListBean> getSpec_value_list() {
                    return spec_value_list;
                }

                public void setSpec_show_type(String spec_show_type) {
                    this.spec_show_type = spec_show_type;
                }

                public void setSpec_id(String spec_id) {
                    this.spec_id = spec_id;
                }

                public void setSpec_name(String spec_name) {
                    this.spec_name = spec_name;
                }

                public void setSpec_type(String spec_type) {
                    this.spec_type = spec_type;
                }

                public void setSpec_value_list(List<SpecValueListBean> spec_value_list) {
                    this.spec_value_list = spec_value_list;
                }

                /**
                 * One value inside a spec group. Its is_checked field is the only state here with
                 * a non-string meaning, and it can be changed through its setter.
                 */
                public static class SpecValueListBean {

                    private String spec_value;
                    private String spec_id;
                    private String spec_image;
                    private String spec_private_value_id;
                    private String spec_type;
                    /**
                     * Starts false on a new instance.
                     */
                    private boolean is_checked;

                    public String getSpec_value() {
                        return spec_value;
                    }

                    public String getSpec_id() {
                        return spec_id;
                    }

                    public String getSpec_image() {
                        return spec_image;
                    }

                    public String getSpec_private_value_id() {
                        return spec_private_value_id;
                    }

                    public String getSpec_type() {
                        return spec_type;
                    }

                    public boolean isIs_checked() {
                        return is_checked;
                    }

                    public void setSpec_value(String spec_value) {
                        this.spec_value = spec_value;
                    }

                    public void setSpec_id(String spec_id) {
                        this.spec_id = spec_id;
                    }

                    public void setSpec_image(String spec_image) {
                        this.spec_image = spec_image;
                    }

                    public void setSpec_private_value_id(String spec_private_value_id) {
                        this.spec_private_value_id = spec_private_value_id;
                    }

                    public void setSpec_type(String spec_type) {
                        this.spec_type = spec_type;
                    }

                    /**
                     * Changes only this entry. Checking value A and then value B leaves both true
                     * unless the caller clears A itself.
                     */
                    public void setIs_checked(boolean is_checked) {
                        this.is_checked = is_checked;
                    }
                }
            }

            /**
             * One picture entry in DataBean.detailpiclist. It is not Parcelable.
             */
            public static class DetailpiclistBean {

                private String PicBig;
                /**
                 * Object-typed while PicBig is a String, so PicSmall needs an instanceof check
                 * before use as text.
                 */
                private Object PicSmall;
                private int ID;
                /**
                 * An int, while DataBean.goods_id is a String, so comparing them needs a
                 * conversion.
                 */
                private int ProductId;

                public String getPicBig() {
                    return PicBig;
                }

                public Object getPicSmall() {
                    return PicSmall;
                }

                public int getID() {
                    return ID;
                }

                public int getProductId() {
                    return ProductId;
                }

                public void setPicBig(String PicBig) {
                    this.PicBig = PicBig;
                }

                public void setPicSmall(Object PicSmall) {
                    this.PicSmall = PicSmall;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public void setProductId(int ProductId) {
                    this.ProductId = ProductId;
                }
            }
        }

        /**
         * Per-product record for shop_recommend_list. Its fields match RecommendListBean except
         * that there is no shopaddressid, and it is not Parcelable.
         */
        public static class ShopRecommendListBean {

            private int id;
            private int shopId;
            private int shopcategoryid;
            private int supplierid;
            private int brandid;
            private int prdtypeid;
            private int columnid;
            private String coltitle;
            private String productnumber;
            private String productname;
            private String shortproductname;
            private String spec;
            private String spec_desc;
            private double marketprice;
            private double memberprice;
            private double activityprice;
            private double discount;
            private double changebuyneedprice;
            private double changebuyprice;
            private double changescoreprice;
            private int changescore;
            private String picurl;
            private String store_place;
            /**
             * Object-typed here as in RecommendListBean, but an int in InfoBean; reading it needs
             * an instanceof check before a cast.
             */
            private Object activityId;
            private String shortcontent;
            private String content;
            private String unit;
            private double weight;
            private String tags;
            private String ischange;
            private String ischangebuy;
            private String isspecialoffer;
            private String isnew;
            private String ishot;
            private String isrecommond;
            private String isapprove;
            private String isalert;
            private String ispresent;
            private String modifydate;
            private String addtime;
            private int storage;
            /**
             * An int here, unlike DataBean's double score.
             */
            private int score;
            private int reviewcount;
            private int starcount;
            private int hits;
            private int buycount;
            private int collectcount;
            private int alertcount;
            private int orders;
            private String isautomemberprice;
            private int minbuynum;
            private String isdel;
            private String seotitle;
            private String seokeywords;
            private String seodescription;
            private String pdt_desc;
            private String isonsale;
            private String shelfreason;
            private String isvirtual;
            /**
             * Object-typed like brandname below; both need an instanceof check before any cast.
             */
            private Object templateid;
            private Object brandname;

            public int getId() {
                return id;
            }

            public int getShopId() {
                return shopId;
            }

            public int getShopcategoryid() {
                return shopcategoryid;
            }

            public int getSupplierid() {
                return supplierid;
            }

            public int getBrandid() {
                return brandid;
            }

            public int getPrdtypeid() {
                return prdtypeid;
            }

            public int getColumnid() {
                return columnid;
            }

            public String getColtitle() {
                return coltitle;
            }

            public String getProductnumber() {
                return productnumber;
            }

            public String getProductname() {
                return productname;
            }

            public String getShortproductname() {
                return shortproductname;
            }

            public String getSpec() {
                return spec;
            }

            public String getSpec_desc() {
                return spec_desc;
            }

            public double getMarketprice() {
                return marketprice;
            }

            public double getMemberprice() {
                return memberprice;
            }

            public double getActivityprice() {
                return activityprice;
            }

            public double getDiscount() {
                return discount;
            }

            public double getChangebuyneedprice() {
                return changebuyneedprice;
            }

            public double getChangebuyprice() {
                return changebuyprice;
            }

            public double getChangescoreprice() {
                return changescoreprice;
            }

            public int getChangescore() {
                return changescore;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getStore_place() {
                return store_place;
            }

            public Object getActivityId() {
                return activityId;
            }

            public String getShortcontent() {
                return shortcontent;
            }

            public String getContent() {
                return content;
            }

            public String getUnit() {
                return unit;
            }

            public double getWeight() {
                return weight;
            }

            public String getTags() {
                return tags;
            }

            public String getIschange() {
                return ischange;
            }

            public String getIschangebuy() {
                return ischangebuy;
            }

            public String getIsspecialoffer() {
                return isspecialoffer;
            }

            public String getIsnew() {
                return isnew;
            }

            public String getIshot() {
                return ishot;
            }

            public String getIsrecommond() {
                return isrecommond;
            }

            public String getIsapprove() {
                return isapprove;
            }

            public String getIsalert() {
                return isalert;
            }

            public String getIspresent() {
                return ispresent;
            }

            public String getModifydate() {
                return modifydate;
            }

            public String getAddtime() {
                return addtime;
            }

            public int getStorage() {
                return storage;
            }

            public int getScore() {
                return score;
            }

            public int getReviewcount() {
                return reviewcount;
            }

            public int getStarcount() {
                return starcount;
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

            public int getAlertcount() {
                return alertcount;
            }

            public int getOrders() {
                return orders;
            }

            public String getIsautomemberprice() {
                return isautomemberprice;
            }

            public int getMinbuynum() {
                return minbuynum;
            }

            public String getIsdel() {
                return isdel;
            }

            public String getSeotitle() {
                return seotitle;
            }

            public String getSeokeywords() {
                return seokeywords;
            }

            public String getSeodescription() {
                return seodescription;
            }

            public String getPdt_desc() {
                return pdt_desc;
            }

            public String getIsonsale() {
                return isonsale;
            }

            public String getShelfreason() {
                return shelfreason;
            }

            public String getIsvirtual() {
                return isvirtual;
            }

            public Object getTemplateid() {
                return templateid;
            }

            public Object getBrandname() {
                return brandname;
            }

            /**
             * Setters assign the given value directly with no validation, so zero, negative or
             * duplicate ids are stored as given.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public void setShopcategoryid(int shopcategoryid) {
                this.shopcategoryid = shopcategoryid;
            }

            public void setSupplierid(int supplierid) {
                this.supplierid = supplierid;
            }

            public void setBrandid(int brandid) {
                this.brandid = brandid;
            }

            public void setPrdtypeid(int prdtypeid) {
                this.prdtypeid = prdtypeid;
            }

            public void setColumnid(int columnid) {
                this.columnid = columnid;
            }

            public void setColtitle(String coltitle) {
                this.coltitle = coltitle;
            }

            public void setProductnumber(String productnumber) {
                this.productnumber = productnumber;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public void setShortproductname(String shortproductname) {
                this.shortproductname = shortproductname;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public void setSpec_desc(String spec_desc) {
                this.spec_desc = spec_desc;
            }

            public void setMarketprice(double marketprice) {
                this.marketprice = marketprice;
            }

            public void setMemberprice(double memberprice) {
                this.memberprice = memberprice;
            }

            public void setActivityprice(double activityprice) {
                this.activityprice = activityprice;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public void setChangebuyneedprice(double changebuyneedprice) {
                this.changebuyneedprice = changebuyneedprice;
            }

            public void setChangebuyprice(double changebuyprice) {
                this.changebuyprice = changebuyprice;
            }

            public void setChangescoreprice(double changescoreprice) {
                this.changescoreprice = changescoreprice;
            }

            public void setChangescore(int changescore) {
                this.changescore = changescore;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public void setStore_place(String store_place) {
                this.store_place = store_place;
            }

            public void setActivityId(Object activityId) {
                this.activityId = activityId;
            }

            public void setShortcontent(String shortcontent) {
                this.shortcontent = shortcontent;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public void setIschange(String ischange) {
                this.ischange = ischange;
            }

            public void setIschangebuy(String ischangebuy) {
                this.ischangebuy = ischangebuy;
            }

            public void setIsspecialoffer(String isspecialoffer) {
                this.isspecialoffer = isspecialoffer;
            }

            public void setIsnew(String isnew) {
                this.isnew = isnew;
            }

            public void setIshot(String ishot) {
                this.ishot = ishot;
            }

            public void setIsrecommond(String isrecommond) {
                this.isrecommond = isrecommond;
            }

            public void setIsapprove(String isapprove) {
                this.isapprove = isapprove;
            }

            public void setIsalert(String isalert) {
                this.isalert = isalert;
            }

            public void setIspresent(String ispresent) {
                this.ispresent = ispresent;
            }

            public void setModifydate(String modifydate) {
                this.modifydate = modifydate;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setStorage(int storage) {
                this.storage = storage;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setReviewcount(int reviewcount) {
                this.reviewcount = reviewcount;
            }

            public void setStarcount(int starcount) {
                this.starcount = starcount;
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

            public void setAlertcount(int alertcount) {
                this.alertcount = alertcount;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public void setIsautomemberprice(String isautomemberprice) {
                this.isautomemberprice = isautomemberprice;
            }

            public void setMinbuynum(int minbuynum) {
                this.minbuynum = minbuynum;
            }

            public void setIsdel(String isdel) {
                this.isdel = isdel;
            }

            public void setSeotitle(String seotitle) {
                this.seotitle = seotitle;
            }

            public void setSeokeywords(String seokeywords) {
                this.seokeywords = seokeywords;
            }

            public void setSeodescription(String seodescription) {
                this.seodescription = seodescription;
            }

            public void setPdt_desc(String pdt_desc) {
                this.pdt_desc = pdt_desc;
            }

            public void setIsonsale(String isonsale) {
                this.isonsale = isonsale;
            }

            public void setShelfreason(String shelfreason) {
                this.shelfreason = shelfreason;
            }

            public void setIsvirtual(String isvirtual) {
                this.isvirtual = isvirtual;
            }

            public void setTemplateid(Object templateid) {
                this.templateid = templateid;
            }

            public void setBrandname(Object brandname) {
                this.brandname = brandname;
            }
        }
    }
}
