/*
 * Holds one parsed response: an int code, an error message and a DataBean payload. The payload is
 * split into nested beans for a product record, its prices, spec definitions, per-SKU spec values,
 * attributes and two picture lists. Every type here is Serializable, so a whole ComBabyModel can
 * go through Java object serialization, provided the objects actually stored in its lists and in
 * the Object-typed field are serializable too. DataBean alone is also Parcelable: writeToParcel
 * flattens a subset, and CREATOR rebuilds it through the Parcel constructor, which reads in the
 * same order. Apart from those members, everything is a plain accessor with no checks, so nulls
 * pass through unchanged.
 */
package com.lorvenor.chapifa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level wrapper that is Serializable but not Parcelable, so putting it in an Intent or Bundle
 * uses Java serialization rather than the parcel path that DataBean offers by itself.
 */
public class ComBabyModel implements Serializable {

    /**
     * Plain int, so it reads 0 until set; a stored 0 cannot be told apart from one that was never
     * filled in.
     */
    private int code;
    /**
     * Stays null until setData is called, so callers must check it before reaching into any nested
     * list.
     */
    private DataBean data;
    /**
     * Set independently of code; nothing here ties the two together, so either may be present
     * without the other.
     */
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

    /**
     * Stores the reference as given, with no copy, so the same DataBean seen through another
     * holder shows every later change made here.
     */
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
     * Payload of one response. It implements Parcelable and Serializable, so it can be passed between
     * Android components as a parcel. After a parcel round trip only shopaddressname,
     * shopcategoryname, tempname and gallery are set, and every other field is null.
     */
    public static class DataBean implements Parcelable, Serializable {

        /**
         * A single object rather than a list, unlike most payload fields; getInfo does no lazy
         * creation and returns null until setInfo is called.
         */
        private InfoBean info;
        /**
         * These three strings are written to the parcel first and in this declared order, before
         * the gallery list.
         */
        private String shopaddressname;
        private String shopcategoryname;
        private String tempname;
        /**
         * The lists start null and change only through their setters, so callers must handle both
         * a null list and an empty one as separate states.
         */
        private List<SpecBean> spec;
        /**
         * Its rows carry a spec_id field, as SpecBean rows do, but nothing in this class joins the
         * two lists; any matching is left to callers.
         */
        private List<SpecDescBean> spec_desc;
        private List<PricelistBean> pricelist;
        private List<AttrValuesBean> attr_values;
        /**
         * PiclistBean must be Parcelable, since it is passed to writeTypedList and read back with
         * its CREATOR. MGalleryBean in m_gallery is only Serializable, so gallery can travel in
         * the parcel while m_gallery cannot.
         */
        private List<PiclistBean> gallery;
        private List<SpecValuesBean> spec_values;
        /**
         * Holds MGalleryBean rows, which are Serializable only; a parcel round trip drops this
         * list.
         */
        private List<MGalleryBean> m_gallery;

        /**
         * Returns the stored reference directly; the caller sees null until setInfo runs.
         */
        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public String getShopaddressname() {
            return shopaddressname;
        }

        public void setShopaddressname(String shopaddressname) {
            this.shopaddressname = shopaddressname;
        }

        public String getShopcategoryname() {
            return shopcategoryname;
        }

        public void setShopcategoryname(String shopcategoryname) {
            this.shopcategoryname = shopcategoryname;
        }

        /**
         * Returns the live list, not a copy, so adding or removing entries through the result
         * changes this bean and everything else that holds it.
         */
        public List<PricelistBean> getPricelist() {
            return pricelist;
        }

        public void setPricelist(List<PricelistBean> pricelist) {
            this.pricelist = pricelist;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public void setSpec(List<SpecBean> spec) {
            this.spec = spec;
        }

        public List<SpecDescBean> getSpec_desc() {
            return spec_desc;
        }

        public void setSpec_desc(List<SpecDescBean> spec_desc) {
            this.spec_desc = spec_desc;
        }

        public List<SpecValuesBean> getSpec_values() {
            return spec_values;
        }

        public void setSpec_values(List<SpecValuesBean> spec_values) {
            this.spec_values = spec_values;
        }

        public List<AttrValuesBean> getAttr_values() {
            return attr_values;
        }

        public void setAttr_values(List<AttrValuesBean> attr_values) {
            this.attr_values = attr_values;
        }

        public List<PiclistBean> getGallery() {
            return gallery;
        }

        /**
         * Replacing this list changes what the next writeToParcel call emits, since gallery is the
         * only list flattened there.
         */
        public void setGallery(List<PiclistBean> gallery) {
            this.gallery = gallery;
        }

        public List<MGalleryBean> getM_gallery() {
            return m_gallery;
        }

        public void setM_gallery(List<MGalleryBean> m_gallery) {
            this.m_gallery = m_gallery;
        }
        public String getTempname() {
            return tempname;
        }

        public void setTempname(String tempname) {
            this.tempname = tempname;
        }

        /**
         * Row with its own ID, a ProductId and two picture strings. Its field and accessor names
         * start with capital letters, unlike the sibling beans.
         */
        public static class MGalleryBean  implements Serializable
        {

            /**
             * Both int ids default to 0 when never set, so 0 also stands for a missing value.
             */
            private int ID;
            private int ProductId;
            private String PicSmall;
            private String PicBig;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getProductId() {
                return ProductId;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public String getPicSmall() {
                return PicSmall;
            }

            public void setPicSmall(String PicSmall) {
                this.PicSmall = PicSmall;
            }

            public String getPicBig() {
                return PicBig;
            }

            public void setPicBig(String PicBig) {
                this.PicBig = PicBig;
            }
        }

        /**
         * Price entry per product. Like most of its sibling beans it implements Serializable but not
         * Parcelable.
         */
        public static class PricelistBean implements Serializable {

            /**
             * Fields default to 0, 0.0 or null until their setters run; there is no validation of
             * any value.
             */
            private int id;
            private int productid;
            /**
             * Stored as a double, so sums carry binary rounding; for example 0.1 + 0.2 gives
             * 0.30000000000000004, which has to be rounded or formatted before it is displayed.
             */
            private double price;
            /**
             * Kept as raw text; nothing here parses it into a date or checks its format.
             */
            private String addtime;
            /**
             * An int here, while InfoBean keeps minbuynum as a String, so comparing the two needs
             * a parse first.
             */
            private int min_buycount;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getProductid() {
                return productid;
            }

            public void setProductid(int productid) {
                this.productid = productid;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public int getMin_buycount() {
                return min_buycount;
            }

            public void setMin_buycount(int min_buycount) {
                this.min_buycount = min_buycount;
            }
        }

        /**
         * One spec definition row with a name, ids and two type strings; neither type string is
         * checked against any fixed set here.
         */
        public static class SpecBean implements Serializable {

            private String spec_name;
            /**
             * The same field name appears in SpecDescBean, whose rows carry it as well.
             */
            private int spec_id;
            private int product_id;
            /**
             * Free text with no enum behind it; callers compare the stored string themselves and
             * must handle null.
             */
            private String spec_show_type;
            private String spec_type;

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public int getSpec_id() {
                return spec_id;
            }

            public void setSpec_id(int spec_id) {
                this.spec_id = spec_id;
            }

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public String getSpec_show_type() {
                return spec_show_type;
            }

            public void setSpec_show_type(String spec_show_type) {
                this.spec_show_type = spec_show_type;
            }

            public String getSpec_type() {
                return spec_type;
            }

            public void setSpec_type(String spec_type) {
                this.spec_type = spec_type;
            }
        }

        /**
         * Describes one value of a spec with text, images and several ids; every field is
         * independent and set only through its setter.
         */
        public static class SpecDescBean implements Serializable{

            private int id;
            private int product_id;
            private int spec_id;
            /**
             * Declared long while the other ids here are int, so it can hold values above
             * 2147483647 that an int field would overflow on.
             */
            private long spec_private_value_id;
            private int spec_value_id;
            private String spec_value;
            /**
             * The *_old fields sit beside spec_value and spec_image; this class never fills,
             * compares or clears them itself.
             */
            private String spec_value_old;
            private String spec_type;
            private String spec_image;
            private String spec_image_old;
            /**
             * A single String, although other picture collections in DataBean are lists; any
             * splitting of its content is up to callers.
             */
            private String spec_product_images;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public int getSpec_id() {
                return spec_id;
            }

            public void setSpec_id(int spec_id) {
                this.spec_id = spec_id;
            }

            public long getSpec_private_value_id() {
                return spec_private_value_id;
            }

            public void setSpec_private_value_id(long spec_private_value_id) {
                this.spec_private_value_id = spec_private_value_id;
            }

            public int getSpec_value_id() {
                return spec_value_id;
            }

            public void setSpec_value_id(int spec_value_id) {
                this.spec_value_id = spec_value_id;
            }

            public String getSpec_value() {
                return spec_value;
            }

            public void setSpec_value(String spec_value) {
                this.spec_value = spec_value;
            }

            public String getSpec_value_old() {
                return spec_value_old;
            }

            public void setSpec_value_old(String spec_value_old) {
                this.spec_value_old = spec_value_old;
            }

            public String getSpec_type() {
                return spec_type;
            }

            public void setSpec_type(String spec_type) {
                this.spec_type = spec_type;
            }

            public String getSpec_image() {
                return spec_image;
            }

            public void setSpec_image(String spec_image) {
                this.spec_image = spec_image;
            }

            public String getSpec_image_old() {
                return spec_image_old;
            }

            public void setSpec_image_old(String spec_image_old) {
                this.spec_image_old = spec_image_old;
            }

            public String getSpec_product_images() {
                return spec_product_images;
            }

            public void setSpec_product_images(String spec_product_images) {
                this.spec_product_images = spec_product_images;
            }
        }

        /**
         * One row per SKU combination, with stock, prices and a picture string, kept in DataBean's
         * spec_values list.
         */
        public static class SpecValuesBean implements Serializable{

            private int good_id;
            private int product_id;
            /**
             * Plain text, although DataBean has a list of this whole class under the same name; do
             * not confuse the two.
             */
            private String spec_values;
            private String spec_props;
            /**
             * Capitalised like the getter and setter, so both read getSKU and setSKU.
             */
            private String SKU;
            /**
             * Price and activityprice are two separate doubles; nothing here chooses between them,
             * so which one is shown is decided by the caller.
             */
            private double price;
            private double activityprice;
            /**
             * Plain int defaulting to 0, so a row that was never filled reads as zero stock.
             */
            private int storage;
            private String pic_url;
            private String store_place;
            /**
             * A String rather than a boolean; no parsing is done, so callers compare the text and
             * must also handle null.
             */
            private String disabled;
            /**
             * Initialised so getMarketprice returns a non-null String until setMarketprice is
             * handed null. Here it is text, while InfoBean stores marketprice as a double, so the
             * two need conversion before they can be compared.
             */
            private String marketprice="";

            public int getGood_id() {
                return good_id;
            }

            public void setGood_id(int good_id) {
                this.good_id = good_id;
            }

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public String getSpec_values() {
                return spec_values;
            }

            public void setSpec_values(String spec_values) {
                this.spec_values = spec_values;
            }

            public String getSpec_props() {
                return spec_props;
            }

            public void setSpec_props(String spec_props) {
                this.spec_props = spec_props;
            }

            public String getSKU() {
                return SKU;
            }

            public void setSKU(String SKU) {
                this.SKU = SKU;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getActivityprice() {
                return activityprice;
            }

            public void setActivityprice(double activityprice) {
                this.activityprice = activityprice;
            }

            public int getStorage() {
                return storage;
            }

            public void setStorage(int storage) {
                this.storage = storage;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getStore_place() {
                return store_place;
            }

            public void setStore_place(String store_place) {
                this.store_place = store_place;
            }

            public String getDisabled() {
                return disabled;
            }

            public void setDisabled(String disabled) {
                this.disabled = disabled;
            }

            public String getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(String marketprice) {
                this.marketprice = marketprice;
            }
        }

        /**
         * Flat product record with scalar fields only. Its spec and spec_desc share names with
         * DataBean's lists but are single Strings here.
         */
        public static class InfoBean  implements Serializable{

            private int activityId;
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
             * Declared as Object, so any type can be stored. Callers must check the runtime type
             * before casting, and Java serialization of the enclosing bean throws
             * NotSerializableException if the stored object is not Serializable.
             */
            private Object dateproduction;
            /**
             * A double with no range check; nothing here fixes its scale or relation to the price
             * fields.
             */
            private double discount;
            private int hits;
            private int id;
            /**
             * The is* fields through isvirtual are Strings, not booleans. Nothing converts them,
             * so callers compare the stored text and must handle null.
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
             * A double here but a String in SpecValuesBean, so code that reads both has to convert
             * one side first.
             */
            private double marketprice;
            private double memberprice;
            /**
             * Text rather than an int, unlike PricelistBean.min_buycount; Integer.parseInt is
             * needed before any numeric use.
             */
            private String minbuynum;
            private String modifydate;
            private int orders;
            private String pdt_desc;
            private String picurl;
            private int prdtypeid;
            private int price_type;
            private String productname;
            private String productnumber;
            private int reviewcount;
            /**
             * Kept as text while buycount is an int. Any arithmetic needs Integer.parseInt, which
             * throws NumberFormatException on null or non-numeric text.
             */
            private String sale_num;
            private int sale_type;
            private String sale_unit;
            private int score;
            private String seodescription;
            private String seokeywords;
            private String seotitle;
            private String shelfreason;
            /**
             * An int, unlike the double price fields, so assigning from a double needs a cast that
             * drops the fraction; for example (int) 12.9 becomes 12.
             */
            private int shippingfee;
            private int shopId;
            private int shopaddressid;
            private int shopcategoryid;
            private String shortcontent;
            private String shortproductname;
            /**
             * Single Strings, whereas DataBean keeps spec and spec_desc as lists of beans; the two
             * are stored separately and never synced here.
             */
            private String spec;
            private String spec_desc;
            private int starcount;
            private int storage;
            private String store_place;
            private int supplierid;
            private String tags;
            private int templateid;
            private String unit;
            private String unitweight;
            /**
             * Both video fields start non-null, so their getters return a String until a setter is
             * handed null.
             */
            private String video_pic = "";
            private String video_url = "";
            private String w_unit;
            private String warrantyperiod;
            /**
             * A double, while unitweight and w_unit beside it are Strings; combining them needs a
             * parse of the text side.
             */
            private double weight;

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

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public int getHits() {
                return hits;
            }

            public void setHits(int hits) {
                this.hits = hits;
            }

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

            public String getMinbuynum() {
                return minbuynum;
            }

            public void setMinbuynum(String minbuynum) {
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

            public int getPrice_type() {
                return price_type;
            }

            public void setPrice_type(int price_type) {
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

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public int getSale_type() {
                return sale_type;
            }

            public void setSale_type(int sale_type) {
                this.sale_type = sale_type;
            }

            public String getSale_unit() {
                return sale_unit;
            }

            public void setSale_unit(String sale_unit) {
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

            public String getUnitweight() {
                return unitweight;
            }

            public void setUnitweight(String unitweight) {
                this.unitweight = unitweight;
            }

            public String getVideo_pic() {
                return video_pic;
            }

            public void setVideo_pic(String video_pic) {
                this.video_pic = video_pic;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getW_unit() {
                return w_unit;
            }

            public void setW_unit(String w_unit) {
                this.w_unit = w_unit;
            }

            public String getWarrantyperiod() {
                return warrantyperiod;
            }

            public void setWarrantyperiod(String warrantyperiod) {
                this.warrantyperiod = warrantyperiod;
            }

            public double getWeight() {
                return weight;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }
        }

        /**
         * One attribute row. sort_order is only stored: nothing here sorts attr_values by it, so
         * callers order the list themselves.
         */
        public static class AttrValuesBean implements Serializable {

            private int attr_id;
            private String attr_name;
            private String attr_type;
            private String attr_value;
            /**
             * Defaults to 0, so rows that never had it set tie and keep whatever order the list
             * already has.
             */
            private int sort_order;

            public int getAttr_id() {
                return attr_id;
            }

            public void setAttr_id(int attr_id) {
                this.attr_id = attr_id;
            }

            public String getAttr_name() {
                return attr_name;
            }

            public void setAttr_name(String attr_name) {
                this.attr_name = attr_name;
            }

            public String getAttr_type() {
                return attr_type;
            }

            public void setAttr_type(String attr_type) {
                this.attr_type = attr_type;
            }

            public String getAttr_value() {
                return attr_value;
            }

            public void setAttr_value(String attr_value) {
                this.attr_value = attr_value;
            }

            public int getSort_order() {
                return sort_order;
            }

            public void setSort_order(int sort_order) {
                this.sort_order = sort_order;
            }
        }

        /**
         * Returning 0 states that the flattened form holds no file descriptors;
         * CONTENTS_FILE_DESCRIPTOR would be needed only if one were written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        // Only the shop names, template name and gallery travel through the parcel
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is a contract with DataBean(Parcel): three strings and then the
            // typed list. Swapping two writes, for example tempname before shopcategoryname, would
            // make the reader store each value in the other field without any error.
            dest.writeString(this.shopaddressname);
            dest.writeString(this.shopcategoryname);
            dest.writeString(this.tempname);
            // writeTypedList writes a count and then each element through its own writeToParcel,
            // without a class name, so the reader must supply PiclistBean.CREATOR. A null list is
            // written as count -1.
            dest.writeTypedList(this.gallery);
        }

        /**
         * Declared because the Parcel constructor below would otherwise remove the implicit no-arg
         * constructor. It leaves every field null, which the setters then fill.
         */
        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel wrote. createTypedArrayList returns null when a
         * count of -1 was written, so gallery comes back null rather than empty if it was null
         * when sent.
         */
        protected DataBean(Parcel in) {
            this.shopaddressname = in.readString();
            this.shopcategoryname = in.readString();
            this.tempname = in.readString();
            this.gallery = in.createTypedArrayList(PiclistBean.CREATOR);
        }

        /**
         * Android reads this public static field named CREATOR when unparcelling. Renaming it or
         * making it non-static stops DataBean from being read back from a Parcel or Bundle.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor, so the field read order lives in one
                // place.
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Only allocates the array; its entries stay null until they are filled in by
                // whoever asked for it.
                return new DataBean[size];
            }
        };
    }
}
