/*
 * Plain mutable data holders form a four-level tree. The top object carries an int code, a String
 * errmsg and a DataBeanX. DataBeanX carries a page count, a DataBean with one boolean, and a list
 * of ListBean entries. Each ListBean holds two independent lists, one of ProlistBean records and
 * one of ShopinfoBean records. Every class has only the implicit no-arg constructor and private
 * fields reached through public getters and setters, with no validation, copying or derived
 * values, so whatever calls the setters decides the content. Readers walk down through getData(),
 * getList() and then getProlist() or getShopinfo(), checking each step for null because reference
 * fields start out null.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The outer class declares no constructor, so only the implicit no-arg one exists, and a new
 * instance starts with code 0 and with data and errmsg null. It overrides neither equals nor
 * hashCode, so two instances with equal contents still compare unequal.
 */
public class DailyGoodShopListModel {

    /**
     * An int starts at 0, so an instance whose setCode was never called cannot be told apart from
     * one that was given 0.
     */
    private int code;
    /**
     * Root of the nested payload. It is null until setData is called, so a caller reaching for
     * getData().getList() without a check gets a NullPointerException.
     */
    private DataBeanX data;
    /**
     * Stored as given. Nothing here ties it to the value of code, so any message can sit beside
     * any code.
     */
    private String errmsg;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes a caller makes through it are
     * seen by every other holder of this model.
     */
    public DataBeanX getData() {
        return data;
    }

    /**
     * Returns null when no message was ever set, so code that formats or compares it needs to
     * handle that case.
     */
    public String getErrmsg() {
        return errmsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the given reference with no copying or null check, and passing null clears the
     * payload.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * A static nested class, so it is created without an outer instance, for example new
     * DailyGoodShopListModel.DataBeanX(). Its own field is also called data, so a full read of the
     * flag below is model.getData().getData().isDaohang().
     */
    public static class DataBeanX {

        private DataBean data;
        /**
         * Kept as a plain int. Nothing checks it against the size of list or keeps it
         * non-negative, so a value of 3 beside a list of 10 entries is accepted as is.
         */
        private int pages;
        /**
         * Entries in the order the setter's list holds them. The field is null until set, and null
         * and an empty list are separate cases a caller has to handle.
         */
        private List<ListBean> list;

        public DataBean getData() {
            return data;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the live list, so adding or removing entries through it changes this object
         * directly.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Keeps the caller's list object, so later changes the caller makes to that list also show
         * up here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Holder for a single boolean. Wrapping it in its own class makes an absent DataBean
         * (null) and a present one holding false two distinct states.
         */
        public static class DataBean {

            /**
             * Defaults to false when never set.
             */
            private boolean daohang;

            /**
             * The boolean getter uses the is prefix, so under JavaBeans naming rules the property
             * reads as daohang.
             */
            public boolean isDaohang() {
                return daohang;
            }

            public void setDaohang(boolean daohang) {
                this.daohang = daohang;
            }
        }

        /**
         * Pairs a list of product records with a list of shop records. The two lists are
         * independent, so nothing requires them to have the same length or matching order.
         */
        public static class ListBean {
            private List<ProlistBean> prolist;
            private List<ShopinfoBean> shopinfo;

            /**
             * Like the other list getters, returns the stored list itself, or null if it was never
             * set.
             */
            public List<ProlistBean> getProlist() {
                return prolist;
            }

            public List<ShopinfoBean> getShopinfo() {
                return shopinfo;
            }

            /**
             * Stores the reference as given; passing null makes getProlist return null again.
             */
            public void setProlist(List<ProlistBean> prolist) {
                this.prolist = prolist;
            }

            public void setShopinfo(List<ShopinfoBean> shopinfo) {
                this.shopinfo = shopinfo;
            }

            /**
             * A flat record with many scalar fields and no behaviour. Every int and double field
             * starts at 0 and every String or Object field at null, so a zero read back may mean
             * either an unset field or a real zero.
             */
            public static class ProlistBean {

                /**
                 * No uniqueness is enforced. Because equals is not overridden, a list may hold two
                 * records with the same id, and List.contains or remove will only match the same
                 * instance.
                 */
                private int id;
                private int supplierid;
                private String productname;
                private String productnumber;
                private String shortproductname;
                private int prdtypeid;
                private int columnid;
                private String seotitle;
                private String seokeywords;
                private String seodescription;
                /**
                 * Amounts held as doubles carry binary rounding: 0.1 + 0.2 gives
                 * 0.30000000000000004, so sums of several values may show extra digits unless
                 * rounded.
                 */
                private double marketprice;
                private double memberprice;
                /**
                 * A double with no range check. Nothing here relates it to marketprice or
                 * memberprice, so any combined value is computed by the caller.
                 */
                private double discount;
                /**
                 * This and the other counters, such as orders and minbuynum, are plain ints with
                 * no lower bound, so negative values are kept as received.
                 */
                private int storage;
                private int orders;
                private String unit;
                /**
                 * This and the other is-prefixed fields here are Strings, not booleans, so any
                 * text is accepted. Compare them with equals rather than ==, because == tests
                 * object identity and can be false for equal text.
                 */
                private String isrecommond;
                private String ishot;
                private String isnew;
                private String isspecialoffer;
                private String ischange;
                private int hits;
                private String isonsale;
                /**
                 * Times are held as raw text with no parsing. String.compareTo orders them
                 * character by character, so sorting by time means parsing them in a known format
                 * first.
                 */
                private String addtime;
                private String modifydate;
                private String isdel;
                private int shopcategoryid;
                private String isalert;
                private int alertcount;
                /**
                 * Held as an int, unlike the double price fields, so a fractional amount cannot be
                 * stored here.
                 */
                private int shippingfee;
                private int templateid;
                private String isautomemberprice;
                /**
                 * A double with no unit or range check; it also reads 0.0 when it was never set.
                 */
                private double weight;
                private String warrantyperiod;
                private int shopaddressid;
                private String shelfreason;
                private String adordersn;
                private int collectcount;
                private int reviewcount;
                private int starcount;
                private int buycount;
                private double activityprice;
                private String ischangebuy;
                private double changebuyprice;
                private double changebuyneedprice;
                private int minbuynum;
                private String spec_desc;
                /**
                 * Typed as Object, so it holds whatever value was assigned, including null.
                 * Callers test it with instanceof before casting, or a ClassCastException follows.
                 */
                private Object dateproduction;
                private String pdt_desc;
                private String shortcontent;
                private String ispresent;
                private String isvirtual;
                private String content;
                /**
                 * Text stored exactly as received; nothing here checks its form.
                 */
                private String picurl;
                private String brandname;
                private int brandid;
                private String spec;
                private String tags;
                private String store_place;
                private int score;
                private int changescore;
                private double changescoreprice;
                private String coltitle;
                private String isapprove;
                /**
                 * This camel-case shopId sits beside ShopinfoBean's capitalised ShopId. Nothing
                 * here links a product to a shop record by this value, so any pairing is left to
                 * callers.
                 */
                private int shopId;
                private int activityId;
                /**
                 * Like dateproduction, the two video fields are Object-typed and need an
                 * instanceof check before use.
                 */
                private Object video_pic;
                private Object video_url;

                /**
                 * Each getter in this class returns its field unchanged, so reference fields come
                 * back as the same object, or null.
                 */
                public int getId() {
                    return id;
                }

                public int getSupplierid() {
                    return supplierid;
                }

                public String getProductname() {
                    return productname;
                }

                public String getProductnumber() {
                    return productnumber;
                }

                public String getShortproductname() {
                    return shortproductname;
                }

                public int getPrdtypeid() {
                    return prdtypeid;
                }

                public int getColumnid() {
                    return columnid;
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

                public double getMarketprice() {
                    return marketprice;
                }

                public double getMemberprice() {
                    return memberprice;
                }

                public double getDiscount() {
                    return discount;
                }

                public int getStorage() {
                    return storage;
                }

                public int getOrders() {
                    return orders;
                }

                public String getUnit() {
                    return unit;
                }

                public String getIsrecommond() {
                    return isrecommond;
                }

                public String getIshot() {
                    return ishot;
                }

                public String getIsnew() {
                    return isnew;
                }

                public String getIsspecialoffer() {
                    return isspecialoffer;
                }

                public String getIschange() {
                    return ischange;
                }

                public int getHits() {
                    return hits;
                }

                public String getIsonsale() {
                    return isonsale;
                }

                public String getAddtime() {
                    return addtime;
                }

                public String getModifydate() {
                    return modifydate;
                }

                public String getIsdel() {
                    return isdel;
                }

                public int getShopcategoryid() {
                    return shopcategoryid;
                }

                public String getIsalert() {
                    return isalert;
                }

                public int getAlertcount() {
                    return alertcount;
                }

                public int getShippingfee() {
                    return shippingfee;
                }

                public int getTemplateid() {
                    return templateid;
                }

                public String getIsautomemberprice() {
                    return isautomemberprice;
                }

                public double getWeight() {
                    return weight;
                }

                public String getWarrantyperiod() {
                    return warrantyperiod;
                }

                public int getShopaddressid() {
                    return shopaddressid;
                }

                public String getShelfreason() {
                    return shelfreason;
                }

                public String getAdordersn() {
                    return adordersn;
                }

                public int getCollectcount() {
                    return collectcount;
                }

                public int getReviewcount() {
                    return reviewcount;
                }

                public int getStarcount() {
                    return starcount;
                }

                public int getBuycount() {
                    return buycount;
                }

                public double getActivityprice() {
                    return activityprice;
                }

                public String getIschangebuy() {
                    return ischangebuy;
                }

                public double getChangebuyprice() {
                    return changebuyprice;
                }

                public double getChangebuyneedprice() {
                    return changebuyneedprice;
                }

                public int getMinbuynum() {
                    return minbuynum;
                }

                public String getSpec_desc() {
                    return spec_desc;
                }

                /**
                 * Returns the Object as stored. Its runtime type depends entirely on what
                 * setDateproduction was given.
                 */
                public Object getDateproduction() {
                    return dateproduction;
                }

                public String getPdt_desc() {
                    return pdt_desc;
                }

                public String getShortcontent() {
                    return shortcontent;
                }

                public String getIspresent() {
                    return ispresent;
                }

                public String getIsvirtual() {
                    return isvirtual;
                }

                public String getContent() {
                    return content;
                }

                public String getPicurl() {
                    return picurl;
                }

                public String getBrandname() {
                    return brandname;
                }

                public int getBrandid() {
                    return brandid;
                }

                public String getSpec() {
                    return spec;
                }

                public String getTags() {
                    return tags;
                }

                public String getStore_place() {
                    return store_place;
                }

                public int getScore() {
                    return score;
                }

                public int getChangescore() {
                    return changescore;
                }

                public double getChangescoreprice() {
                    return changescoreprice;
                }

                public String getColtitle() {
                    return coltitle;
                }

                public String getIsapprove() {
                    return isapprove;
                }

                public int getShopId() {
                    return shopId;
                }

                public int getActivityId() {
                    return activityId;
                }

                public Object getVideo_pic() {
                    return video_pic;
                }

                public Object getVideo_url() {
                    return video_url;
                }

                /**
                 * The setters assign without checks. The this. prefix is needed because each
                 * parameter shares its field's name, and without it the parameter would be
                 * assigned to itself, leaving the field unchanged.
                 */
                public void setId(int id) {
                    this.id = id;
                }

                public void setSupplierid(int supplierid) {
                    this.supplierid = supplierid;
                }

                public void setProductname(String productname) {
                    this.productname = productname;
                }

                public void setProductnumber(String productnumber) {
                    this.productnumber = productnumber;
                }

                public void setShortproductname(String shortproductname) {
                    this.shortproductname = shortproductname;
                }

                public void setPrdtypeid(int prdtypeid) {
                    this.prdtypeid = prdtypeid;
                }

                public void setColumnid(int columnid) {
                    this.columnid = columnid;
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

                /**
                 * Accepts any double, including negatives, NaN or infinity, since nothing filters
                 * them.
                 */
                public void setMarketprice(double marketprice) {
                    this.marketprice = marketprice;
                }

                public void setMemberprice(double memberprice) {
                    this.memberprice = memberprice;
                }

                public void setDiscount(double discount) {
                    this.discount = discount;
                }

                public void setStorage(int storage) {
                    this.storage = storage;
                }

                public void setOrders(int orders) {
                    this.orders = orders;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public void setIsrecommond(String isrecommond) {
                    this.isrecommond = isrecommond;
                }

                public void setIshot(String ishot) {
                    this.ishot = ishot;
                }

                public void setIsnew(String isnew) {
                    this.isnew = isnew;
                }

                public void setIsspecialoffer(String isspecialoffer) {
                    this.isspecialoffer = isspecialoffer;
                }

                public void setIschange(String ischange) {
                    this.ischange = ischange;
                }

                public void setHits(int hits) {
                    this.hits = hits;
                }

                public void setIsonsale(String isonsale) {
                    this.isonsale = isonsale;
                }

                public void setAddtime(String addtime) {
                    this.addtime = addtime;
                }

                public void setModifydate(String modifydate) {
                    this.modifydate = modifydate;
                }

                public void setIsdel(String isdel) {
                    this.isdel = isdel;
                }

                public void setShopcategoryid(int shopcategoryid) {
                    this.shopcategoryid = shopcategoryid;
                }

                public void setIsalert(String isalert) {
                    this.isalert = isalert;
                }

                public void setAlertcount(int alertcount) {
                    this.alertcount = alertcount;
                }

                public void setShippingfee(int shippingfee) {
                    this.shippingfee = shippingfee;
                }

                public void setTemplateid(int templateid) {
                    this.templateid = templateid;
                }

                public void setIsautomemberprice(String isautomemberprice) {
                    this.isautomemberprice = isautomemberprice;
                }

                public void setWeight(double weight) {
                    this.weight = weight;
                }

                public void setWarrantyperiod(String warrantyperiod) {
                    this.warrantyperiod = warrantyperiod;
                }

                public void setShopaddressid(int shopaddressid) {
                    this.shopaddressid = shopaddressid;
                }

                public void setShelfreason(String shelfreason) {
                    this.shelfreason = shelfreason;
                }

                public void setAdordersn(String adordersn) {
                    this.adordersn = adordersn;
                }

                public void setCollectcount(int collectcount) {
                    this.collectcount = collectcount;
                }

                public void setReviewcount(int reviewcount) {
                    this.reviewcount = reviewcount;
                }

                public void setStarcount(int starcount) {
                    this.starcount = starcount;
                }

                public void setBuycount(int buycount) {
                    this.buycount = buycount;
                }

                public void setActivityprice(double activityprice) {
                    this.activityprice = activityprice;
                }

                public void setIschangebuy(String ischangebuy) {
                    this.ischangebuy = ischangebuy;
                }

                public void setChangebuyprice(double changebuyprice) {
                    this.changebuyprice = changebuyprice;
                }

                public void setChangebuyneedprice(double changebuyneedprice) {
                    this.changebuyneedprice = changebuyneedprice;
                }

                public void setMinbuynum(int minbuynum) {
                    this.minbuynum = minbuynum;
                }

                public void setSpec_desc(String spec_desc) {
                    this.spec_desc = spec_desc;
                }

                /**
                 * Accepts any object, so a String in one record and a number in another can
                 * coexist in the same list.
                 */
                public void setDateproduction(Object dateproduction) {
                    this.dateproduction = dateproduction;
                }

                public void setPdt_desc(String pdt_desc) {
                    this.pdt_desc = pdt_desc;
                }

                public void setShortcontent(String shortcontent) {
                    this.shortcontent = shortcontent;
                }

                public void setIspresent(String ispresent) {
                    this.ispresent = ispresent;
                }

                public void setIsvirtual(String isvirtual) {
                    this.isvirtual = isvirtual;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setPicurl(String picurl) {
                    this.picurl = picurl;
                }

                public void setBrandname(String brandname) {
                    this.brandname = brandname;
                }

                public void setBrandid(int brandid) {
                    this.brandid = brandid;
                }

                public void setSpec(String spec) {
                    this.spec = spec;
                }

                public void setTags(String tags) {
                    this.tags = tags;
                }

                public void setStore_place(String store_place) {
                    this.store_place = store_place;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setChangescore(int changescore) {
                    this.changescore = changescore;
                }

                public void setChangescoreprice(double changescoreprice) {
                    this.changescoreprice = changescoreprice;
                }

                public void setColtitle(String coltitle) {
                    this.coltitle = coltitle;
                }

                public void setIsapprove(String isapprove) {
                    this.isapprove = isapprove;
                }

                /**
                 * This setter pairs with getShopId, so the JavaBeans property is shopId.
                 * ShopinfoBean's accessors derive the same property name from its capitalised
                 * ShopId field.
                 */
                public void setShopId(int shopId) {
                    this.shopId = shopId;
                }

                public void setActivityId(int activityId) {
                    this.activityId = activityId;
                }

                public void setVideo_pic(Object video_pic) {
                    this.video_pic = video_pic;
                }

                public void setVideo_url(Object video_url) {
                    this.video_url = video_url;
                }
            }

            /**
             * A flat record whose field names start with capitals while its accessor names follow
             * camel case. JavaBeans introspection therefore takes property names from the
             * accessors, not the fields. Like ProlistBean, it has only the implicit constructor
             * and no equals or hashCode.
             */
            public static class ShopinfoBean {

                /**
                 * Anything reading fields directly sees ShopId, while anything reading through
                 * accessors sees shopId, so field and accessor names need to change together when
                 * renaming.
                 */
                private int ShopId;
                private String ShopName;
                private String CompanyName;
                private String CreateDate;
                private String Address;
                private String Mobile;
                private String Contacter;
                private int UserId;
                /**
                 * This and CommissionRate are doubles that carry binary rounding, and nothing
                 * checks their range.
                 */
                private double Money;
                /**
                 * Flag-like fields here mix types: IsShop, ShopStatus and similar are ints while
                 * IsImportant is a boolean, so each is tested in its own way.
                 */
                private int IsShop;
                private int ZoneId;
                private String Tel;
                private int CategoryID;
                private String ShopDescript;
                private String Pic_List;
                private int ShopStatus;
                private String LicensePic;
                private String LicenseNo;
                /**
                 * Coordinates default to 0.0 when unset, and 0.0, 0.0 is itself a valid coordinate
                 * pair, so an unset location cannot be detected from these two fields alone.
                 */
                private double Lat;
                private double Lng;
                private String ShopNo;
                private int Identification;
                private int Person;
                private String State;
                private String ShareProductDes;
                private String ShareShopDes;
                /**
                 * The only boolean field in this class, defaulting to false.
                 */
                private boolean IsImportant;
                private double CommissionRate;
                private int Row;
                private String WeChat;
                private String ManageType;
                /**
                 * Object-typed like ProlistBean's Object fields, so its runtime type is unknown
                 * until checked.
                 */
                private Object EndDate;
                private String Remarks;
                /**
                 * A whole-number field whose allowed values are not limited here.
                 */
                private int VIP;
                private int OrderFlag;
                private int ShopType;
                private int StreetStatus;
                private String Color;
                /**
                 * The name contains an underscore, as Pic_List does, and the accessors keep it,
                 * giving getPC_TopAD and setPC_TopAD.
                 */
                private String PC_TopAD;
                /**
                 * Lower-case fields follow the capitalised ones. buycount and picurl share names
                 * with ProlistBean fields but belong to this separate type.
                 */
                private int allcount;
                private int buycount;
                private String picurl;

                /**
                 * Returns the capitalised field through a camel-case getter; as with every getter
                 * here, no copy or conversion happens.
                 */
                public int getShopId() {
                    return ShopId;
                }

                public String getShopName() {
                    return ShopName;
                }

                public String getCompanyName() {
                    return CompanyName;
                }

                public String getCreateDate() {
                    return CreateDate;
                }

                public String getAddress() {
                    return Address;
                }

                public String getMobile() {
                    return Mobile;
                }

                public String getContacter() {
                    return Contacter;
                }

                public int getUserId() {
                    return UserId;
                }

                public double getMoney() {
                    return Money;
                }

                public int getIsShop() {
                    return IsShop;
                }

                public int getZoneId() {
                    return ZoneId;
                }

                public String getTel() {
                    return Tel;
                }

                public int getCategoryID() {
                    return CategoryID;
                }

                public String getShopDescript() {
                    return ShopDescript;
                }

                public String getPic_List() {
                    return Pic_List;
                }

                public int getShopStatus() {
                    return ShopStatus;
                }

                public String getLicensePic() {
                    return LicensePic;
                }

                public String getLicenseNo() {
                    return LicenseNo;
                }

                public double getLat() {
                    return Lat;
                }

                public double getLng() {
                    return Lng;
                }

                public String getShopNo() {
                    return ShopNo;
                }

                public int getIdentification() {
                    return Identification;
                }

                public int getPerson() {
                    return Person;
                }

                public String getState() {
                    return State;
                }

                public String getShareProductDes() {
                    return ShareProductDes;
                }

                public String getShareShopDes() {
                    return ShareShopDes;
                }

                /**
                 * The getter for a boolean named IsImportant adds the is prefix to the field name,
                 * giving isIsImportant. Stripping is and decapitalising leaves IsImportant, so
                 * JavaBeans introspection reports a property called isImportant.
                 */
                public boolean isIsImportant() {
                    return IsImportant;
                }

                public double getCommissionRate() {
                    return CommissionRate;
                }

                public int getRow() {
                    return Row;
                }

                public String getWeChat() {
                    return WeChat;
                }

                public String getManageType() {
                    return ManageType;
                }

                /**
                 * Returns the Object as stored, or null when unset.
                 */
                public Object getEndDate() {
                    return EndDate;
                }

                public String getRemarks() {
                    return Remarks;
                }

                /**
                 * Introspector leaves a name unchanged when its first two letters are capitals, so
                 * getVIP gives the property VIP, while getRow gives row.
                 */
                public int getVIP() {
                    return VIP;
                }

                public int getOrderFlag() {
                    return OrderFlag;
                }

                public int getShopType() {
                    return ShopType;
                }

                public int getStreetStatus() {
                    return StreetStatus;
                }

                public String getColor() {
                    return Color;
                }

                /**
                 * By the same rule, getPC_TopAD yields the property PC_TopAD, since P and C are
                 * both capitals.
                 */
                public String getPC_TopAD() {
                    return PC_TopAD;
                }

                public int getAllcount() {
                    return allcount;
                }

                public int getBuycount() {
                    return buycount;
                }

                public String getPicurl() {
                    return picurl;
                }

                /**
                 * Parameter names match the capitalised fields, so the this. prefix is what writes
                 * to the field. Without it, the assignment would only change the parameter.
                 */
                public void setShopId(int ShopId) {
                    this.ShopId = ShopId;
                }

                public void setShopName(String ShopName) {
                    this.ShopName = ShopName;
                }

                public void setCompanyName(String CompanyName) {
                    this.CompanyName = CompanyName;
                }

                public void setCreateDate(String CreateDate) {
                    this.CreateDate = CreateDate;
                }

                public void setAddress(String Address) {
                    this.Address = Address;
                }

                public void setMobile(String Mobile) {
                    this.Mobile = Mobile;
                }

                public void setContacter(String Contacter) {
                    this.Contacter = Contacter;
                }

                public void setUserId(int UserId) {
                    this.UserId = UserId;
                }

                public void setMoney(double Money) {
                    this.Money = Money;
                }

                public void setIsShop(int IsShop) {
                    this.IsShop = IsShop;
                }

                public void setZoneId(int ZoneId) {
                    this.ZoneId = ZoneId;
                }

                public void setTel(String Tel) {
                    this.Tel = Tel;
                }

                public void setCategoryID(int CategoryID) {
                    this.CategoryID = CategoryID;
                }

                public void setShopDescript(String ShopDescript) {
                    this.ShopDescript = ShopDescript;
                }

                public void setPic_List(String Pic_List) {
                    this.Pic_List = Pic_List;
                }

                public void setShopStatus(int ShopStatus) {
                    this.ShopStatus = ShopStatus;
                }

                public void setLicensePic(String LicensePic) {
                    this.LicensePic = LicensePic;
                }

                public void setLicenseNo(String LicenseNo) {
                    this.LicenseNo = LicenseNo;
                }

                /**
                 * Any double is kept; no range check is made on either coordinate.
                 */
                public void setLat(double Lat) {
                    this.Lat = Lat;
                }

                public void setLng(double Lng) {
                    this.Lng = Lng;
                }

                public void setShopNo(String ShopNo) {
                    this.ShopNo = ShopNo;
                }

                public void setIdentification(int Identification) {
                    this.Identification = Identification;
                }

                public void setPerson(int Person) {
                    this.Person = Person;
                }

                public void setState(String State) {
                    this.State = State;
                }

                public void setShareProductDes(String ShareProductDes) {
                    this.ShareProductDes = ShareProductDes;
                }

                public void setShareShopDes(String ShareShopDes) {
                    this.ShareShopDes = ShareShopDes;
                }

                /**
                 * Pairs with isIsImportant, and the name setIsImportant also maps to the property
                 * isImportant.
                 */
                public void setIsImportant(boolean IsImportant) {
                    this.IsImportant = IsImportant;
                }

                public void setCommissionRate(double CommissionRate) {
                    this.CommissionRate = CommissionRate;
                }

                public void setRow(int Row) {
                    this.Row = Row;
                }

                public void setWeChat(String WeChat) {
                    this.WeChat = WeChat;
                }

                public void setManageType(String ManageType) {
                    this.ManageType = ManageType;
                }

                /**
                 * Stores any object, including null.
                 */
                public void setEndDate(Object EndDate) {
                    this.EndDate = EndDate;
                }

                public void setRemarks(String Remarks) {
                    this.Remarks = Remarks;
                }

                /**
                 * Any int is accepted, so this and the other int setters below keep the value with
                 * no range check.
                 */
                public void setVIP(int VIP) {
                    this.VIP = VIP;
                }

                public void setOrderFlag(int OrderFlag) {
                    this.OrderFlag = OrderFlag;
                }

                public void setShopType(int ShopType) {
                    this.ShopType = ShopType;
                }

                public void setStreetStatus(int StreetStatus) {
                    this.StreetStatus = StreetStatus;
                }

                public void setColor(String Color) {
                    this.Color = Color;
                }

                public void setPC_TopAD(String PC_TopAD) {
                    this.PC_TopAD = PC_TopAD;
                }

                public void setAllcount(int allcount) {
                    this.allcount = allcount;
                }

                public void setBuycount(int buycount) {
                    this.buycount = buycount;
                }

                /**
                 * Like the rest, replaces the field with no validation, so a null or empty string
                 * is stored as given.
                 */
                public void setPicurl(String picurl) {
                    this.picurl = picurl;
                }
            }
        }
    }
}
