/*
 * Holds a paged listing as plain mutable objects: a top-level holder carries a page count, a flag
 * holder and a list of entries, and each entry carries two lists, one of shop records and one of
 * product records. No method computes anything; every getter returns the field it names and every
 * setter overwrites it. Data enters only through the setters, or through any tool that fills the
 * fields directly, and leaves through the getters. The nested classes are static and share no
 * state with each other or with the outer instance, and no call order is needed beyond this: a
 * getter called before its setter yields the field's Java default.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Top-level holder. Unset reference fields read null and the int reads 0, so a caller cannot tell
 * a page count of 0 from a count that was never supplied.
 */
public class DailyGoodShopListBean {

    /**
     * Null until setData runs, so getData().isDaohang() on a fresh instance throws
     * NullPointerException rather than returning false.
     */
    private DataBean data;
    /**
     * No check ties this value to the size of list: pages of 3 with an empty list, or 0 with ten
     * entries, are both stored as given.
     */
    private int pages;
    /**
     * Stored by reference. setList keeps the caller's list object and getList hands back that same
     * object, so adding to the returned list changes what this holder reports, and the reverse
     * also holds; null is accepted and returned unchanged.
     */
    private List<ListBean> list;

    public DataBean getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Returns the live list rather than a copy, and null if setList was never called or was given
     * null, so iterate only after a null check.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Replaces any previous holder outright; the old flag value is not carried over, and null is
     * accepted.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Wraps one boolean in its own object, so reading the flag takes two steps, and the outer
     * reference can be null while the flag inside cannot.
     */
    public static class DataBean {

        /**
         * A primitive boolean defaults to false, so an instance whose flag was never set reads the
         * same as one explicitly set to false.
         */
        private boolean daohang;

        public boolean isDaohang() {
            return daohang;
        }

        public void setDaohang(boolean daohang) {
            this.daohang = daohang;
        }
    }

    /**
     * One entry pairing a shop list with a product list. Nothing here requires the two lists to
     * have equal length, matching order or non-null elements. A shopinfo list of size 1 beside a
     * prolist of size 5 is stored without complaint, so code that reads both at the same index
     * must check each size first.
     */
    public static class ListBean {
        /**
         * Both list fields start null and are swapped as whole references by their setters;
         * nothing here adds to or removes from them element by element.
         */
        private List<ShopinfoBean> shopinfo;
        private List<ProlistBean> prolist;

        /**
         * Same reference that was last passed to setShopinfo, or null.
         */
        public List<ShopinfoBean> getShopinfo() {
            return shopinfo;
        }

        /**
         * Same reference that was last passed to setProlist, or null.
         */
        public List<ProlistBean> getProlist() {
            return prolist;
        }

        public void setShopinfo(List<ShopinfoBean> shopinfo) {
            this.shopinfo = shopinfo;
        }

        public void setProlist(List<ProlistBean> prolist) {
            this.prolist = prolist;
        }

        /**
         * Flat record of 42 independent fields, each read and written through its own accessor
         * pair. No accessor touches any field but its own, and no value is validated, trimmed or
         * converted on the way in or out.
         */
        public static class ShopinfoBean {

            /**
             * Field names here start with a capital letter while the accessors follow the
             * getX/setX pattern. The JavaBeans property derived from getCompanyName is therefore
             * companyName, not CompanyName. Anything that binds by field name sees the capitalised
             * form, and anything that binds by accessor sees the lower-case one, so renaming only
             * one side makes the two disagree.
             */
            private String CompanyName;
            private String Contacter;
            private String Color;
            private String picurl;
            private String Tel;
            private int CategoryID;
            /**
             * By the JavaBeans decapitalising rule, getVIP yields the property name VIP unchanged,
             * because the first two letters after get are both upper case.
             */
            private int VIP;
            private String CreateDate;
            /**
             * Binary floating point: adding 0.1 and 0.2 gives 0.30000000000000004, so totals built
             * from several Money values should be rounded before they are shown or compared for
             * equality.
             */
            private double Money;
            private int Identification;
            private int Row;
            private int IsShop;
            private String ManageType;
            private String WeChat;
            /**
             * Declared as Object, so any value type or null can be stored. A caller must test the
             * runtime type before casting, since a wrong cast throws ClassCastException.
             */
            private Object EndDate;
            private int Person;
            private String LicenseNo;
            private String LicensePic;
            /**
             * Lng and Lat are stored with no range check, so values such as 200.0 or -95.0 are
             * kept as given. Both default to 0.0 when unset, which cannot be told apart from an
             * explicit 0.0.
             */
            private double Lng;
            private String ShopName;
            private int ZoneId;
            /**
             * allcount is a plain int with no link to the size of any list in this document; it
             * changes only through setAllcount.
             */
            private int allcount;
            /**
             * Stored exactly as given with no fixed scale, so 0.05 and 5.0 are both accepted, and
             * every caller must use the same unit.
             */
            private double CommissionRate;
            private String ShopNo;
            private int ShopStatus;
            /**
             * getPC_TopAD keeps the property name PC_TopAD under the JavaBeans rule, because P and
             * C are both upper case, while getCompanyName becomes companyName. The mapping differs
             * from field to field.
             */
            private String PC_TopAD;
            /**
             * A single String, not a list; if it holds several items, splitting them happens
             * outside this class.
             */
            private String Pic_List;
            private int StreetStatus;
            private int OrderFlag;
            private String Mobile;
            private int UserId;
            private double Lat;
            private String Address;
            private String Remarks;
            private int ShopId;
            private String State;
            /**
             * This buycount belongs to the shop record only. The field of the same name in
             * ProlistBean is a separate field, and nothing keeps the two in step.
             */
            private int buycount;
            private int ShopType;
            private String ShopDescript;
            private String ShareProductDes;
            /**
             * A primitive boolean, false by default. Its accessor is isIsImportant, so the
             * JavaBeans property derived from it is isImportant, not IsImportant.
             */
            private boolean IsImportant;
            private String ShareShopDes;

            public String getCompanyName() {
                return CompanyName;
            }

            public String getContacter() {
                return Contacter;
            }

            public String getColor() {
                return Color;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getTel() {
                return Tel;
            }

            public int getCategoryID() {
                return CategoryID;
            }

            public int getVIP() {
                return VIP;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public double getMoney() {
                return Money;
            }

            public int getIdentification() {
                return Identification;
            }

            public int getRow() {
                return Row;
            }

            public int getIsShop() {
                return IsShop;
            }

            public String getManageType() {
                return ManageType;
            }

            public String getWeChat() {
                return WeChat;
            }

            /**
             * Returns whatever object was last stored, with no conversion; null if setEndDate was
             * never called.
             */
            public Object getEndDate() {
                return EndDate;
            }

            public int getPerson() {
                return Person;
            }

            public String getLicenseNo() {
                return LicenseNo;
            }

            public String getLicensePic() {
                return LicensePic;
            }

            public double getLng() {
                return Lng;
            }

            public String getShopName() {
                return ShopName;
            }

            public int getZoneId() {
                return ZoneId;
            }

            /**
             * Returns 0 when never set, the same value as an explicit count of zero.
             */
            public int getAllcount() {
                return allcount;
            }

            public double getCommissionRate() {
                return CommissionRate;
            }

            public String getShopNo() {
                return ShopNo;
            }

            public int getShopStatus() {
                return ShopStatus;
            }

            public String getPC_TopAD() {
                return PC_TopAD;
            }

            public String getPic_List() {
                return Pic_List;
            }

            public int getStreetStatus() {
                return StreetStatus;
            }

            public int getOrderFlag() {
                return OrderFlag;
            }

            public String getMobile() {
                return Mobile;
            }

            public int getUserId() {
                return UserId;
            }

            public double getLat() {
                return Lat;
            }

            public String getAddress() {
                return Address;
            }

            public String getRemarks() {
                return Remarks;
            }

            public int getShopId() {
                return ShopId;
            }

            public String getState() {
                return State;
            }

            public int getBuycount() {
                return buycount;
            }

            public int getShopType() {
                return ShopType;
            }

            public String getShopDescript() {
                return ShopDescript;
            }

            public String getShareProductDes() {
                return ShareProductDes;
            }

            /**
             * The is prefix applies only to boolean accessors, so this method counts as a readable
             * property while a getIsImportant method would not be looked up for a primitive
             * boolean.
             */
            public boolean isIsImportant() {
                return IsImportant;
            }

            public String getShareShopDes() {
                return ShareShopDes;
            }

            /**
             * Setters from here on store their argument directly. String parameters accept null,
             * and repeated calls keep only the last value.
             */
            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public void setContacter(String Contacter) {
                this.Contacter = Contacter;
            }

            public void setColor(String Color) {
                this.Color = Color;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            public void setCategoryID(int CategoryID) {
                this.CategoryID = CategoryID;
            }

            public void setVIP(int VIP) {
                this.VIP = VIP;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public void setMoney(double Money) {
                this.Money = Money;
            }

            public void setIdentification(int Identification) {
                this.Identification = Identification;
            }

            public void setRow(int Row) {
                this.Row = Row;
            }

            public void setIsShop(int IsShop) {
                this.IsShop = IsShop;
            }

            public void setManageType(String ManageType) {
                this.ManageType = ManageType;
            }

            public void setWeChat(String WeChat) {
                this.WeChat = WeChat;
            }

            /**
             * Accepts an object of any type, and null, with no check.
             */
            public void setEndDate(Object EndDate) {
                this.EndDate = EndDate;
            }

            public void setPerson(int Person) {
                this.Person = Person;
            }

            public void setLicenseNo(String LicenseNo) {
                this.LicenseNo = LicenseNo;
            }

            public void setLicensePic(String LicensePic) {
                this.LicensePic = LicensePic;
            }

            /**
             * No check pairs this value with setLat, so setting one coordinate leaves the other at
             * its earlier or default value.
             */
            public void setLng(double Lng) {
                this.Lng = Lng;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }

            public void setZoneId(int ZoneId) {
                this.ZoneId = ZoneId;
            }

            /**
             * Not derived from any list; the caller sets it explicitly, and a negative value is
             * stored as given.
             */
            public void setAllcount(int allcount) {
                this.allcount = allcount;
            }

            /**
             * No bounds check, so negative rates and rates above 1.0 are both kept.
             */
            public void setCommissionRate(double CommissionRate) {
                this.CommissionRate = CommissionRate;
            }

            public void setShopNo(String ShopNo) {
                this.ShopNo = ShopNo;
            }

            public void setShopStatus(int ShopStatus) {
                this.ShopStatus = ShopStatus;
            }

            public void setPC_TopAD(String PC_TopAD) {
                this.PC_TopAD = PC_TopAD;
            }

            public void setPic_List(String Pic_List) {
                this.Pic_List = Pic_List;
            }

            public void setStreetStatus(int StreetStatus) {
                this.StreetStatus = StreetStatus;
            }

            public void setOrderFlag(int OrderFlag) {
                this.OrderFlag = OrderFlag;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public void setLat(double Lat) {
                this.Lat = Lat;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public void setRemarks(String Remarks) {
                this.Remarks = Remarks;
            }

            public void setShopId(int ShopId) {
                this.ShopId = ShopId;
            }

            public void setState(String State) {
                this.State = State;
            }

            /**
             * Writes only the shop-level count; ProlistBean.setBuycount is a separate field in
             * another class.
             */
            public void setBuycount(int buycount) {
                this.buycount = buycount;
            }

            public void setShopType(int ShopType) {
                this.ShopType = ShopType;
            }

            public void setShopDescript(String ShopDescript) {
                this.ShopDescript = ShopDescript;
            }

            public void setShareProductDes(String ShareProductDes) {
                this.ShareProductDes = ShareProductDes;
            }

            /**
             * Writes the primitive field, so there is no null state; omitting this call leaves
             * false.
             */
            public void setIsImportant(boolean IsImportant) {
                this.IsImportant = IsImportant;
            }

            public void setShareShopDes(String ShareShopDes) {
                this.ShareShopDes = ShareShopDes;
            }
        }

        /**
         * Flat record of 68 independent fields with one getter and one setter each. As in the shop
         * record, no accessor reads or writes another field, so no value is ever derived from
         * another inside this class.
         */
        public static class ProlistBean {

            private String store_place;
            private String content;
            /**
             * Flags such as isdel, isvirtual, ishot, isonsale and isnew are kept as Strings, not
             * booleans, and no parsing happens here. A caller testing them must compare the text,
             * and each reads null until its setter runs.
             */
            private String isdel;
            /**
             * The prices marketprice, memberprice, activityprice, changebuyprice,
             * changebuyneedprice and changescoreprice are independent doubles. Setting marketprice
             * does not update memberprice or discount, so any relation between them is kept by
             * whoever fills the record.
             */
            private double marketprice;
            private String unit;
            private String isvirtual;
            private String isspecialoffer;
            private String ischange;
            private String ischangebuy;
            /**
             * An int while the prices are doubles, so it holds whole numbers only. A fractional
             * amount must be cast before setShippingfee, and the cast truncates: (int) 12.5 gives
             * 12.
             */
            private int shippingfee;
            private String picurl;
            private String brandname;
            private double memberprice;
            /**
             * score and changescore are plain ints with no link to the price fields; a value of 0
             * cannot be told apart from unset.
             */
            private int score;
            private double changebuyprice;
            private int buycount;
            private int prdtypeid;
            private int hits;
            private double changebuyneedprice;
            private int supplierid;
            private String addtime;
            private String isautomemberprice;
            private String isalert;
            private int alertcount;
            private int orders;
            private String spec_desc;
            private String isapprove;
            private int collectcount;
            private int changescore;
            private String ishot;
            private String isonsale;
            private String coltitle;
            private String isrecommond;
            private String ispresent;
            private String warrantyperiod;
            private String isnew;
            private double activityprice;
            private double changescoreprice;
            /**
             * dateproduction, video_pic and video_url are typed Object, so each may hold any type
             * or null, and a reader must check the runtime type before casting.
             */
            private Object dateproduction;
            private Object video_pic;
            private String productname;
            private String shelfreason;
            private String modifydate;
            private int reviewcount;
            private String shortproductname;
            private int shopaddressid;
            private int brandid;
            private int activityId;
            private String pdt_desc;
            /**
             * Stored as given with no range check; nothing here applies it to any price.
             */
            private double discount;
            private int columnid;
            private String shortcontent;
            private String seokeywords;
            /**
             * Both this shopId and ShopinfoBean's ShopId map to the JavaBeans property shopId, but
             * nothing links the two. A product's shopId need not match any shop record in the same
             * entry.
             */
            private int shopId;
            private int templateid;
            /**
             * storage and minbuynum are checked against nothing: storage 0 with minbuynum 1, or a
             * negative storage, are both accepted.
             */
            private int storage;
            private int id;
            private String tags;
            private int minbuynum;
            /**
             * A double with no unit fixed here; the same binary rounding applies as for the
             * prices.
             */
            private double weight;
            private int starcount;
            /**
             * spec and spec_desc are separate Strings, and setting one leaves the other unchanged.
             */
            private String spec;
            private String seodescription;
            private String productnumber;
            private String adordersn;
            private Object video_url;
            private int shopcategoryid;
            private String seotitle;

            public String getStore_place() {
                return store_place;
            }

            public String getContent() {
                return content;
            }

            public String getIsdel() {
                return isdel;
            }

            /**
             * Returns 0.0 when never set, the same as an explicit price of zero.
             */
            public double getMarketprice() {
                return marketprice;
            }

            public String getUnit() {
                return unit;
            }

            public String getIsvirtual() {
                return isvirtual;
            }

            public String getIsspecialoffer() {
                return isspecialoffer;
            }

            public String getIschange() {
                return ischange;
            }

            public String getIschangebuy() {
                return ischangebuy;
            }

            public int getShippingfee() {
                return shippingfee;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getBrandname() {
                return brandname;
            }

            public double getMemberprice() {
                return memberprice;
            }

            public int getScore() {
                return score;
            }

            public double getChangebuyprice() {
                return changebuyprice;
            }

            /**
             * Reads only the product-level count, separate from ShopinfoBean.getBuycount.
             */
            public int getBuycount() {
                return buycount;
            }

            public int getPrdtypeid() {
                return prdtypeid;
            }

            public int getHits() {
                return hits;
            }

            public double getChangebuyneedprice() {
                return changebuyneedprice;
            }

            public int getSupplierid() {
                return supplierid;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getIsautomemberprice() {
                return isautomemberprice;
            }

            public String getIsalert() {
                return isalert;
            }

            public int getAlertcount() {
                return alertcount;
            }

            public int getOrders() {
                return orders;
            }

            public String getSpec_desc() {
                return spec_desc;
            }

            public String getIsapprove() {
                return isapprove;
            }

            public int getCollectcount() {
                return collectcount;
            }

            public int getChangescore() {
                return changescore;
            }

            public String getIshot() {
                return ishot;
            }

            public String getIsonsale() {
                return isonsale;
            }

            public String getColtitle() {
                return coltitle;
            }

            public String getIsrecommond() {
                return isrecommond;
            }

            public String getIspresent() {
                return ispresent;
            }

            public String getWarrantyperiod() {
                return warrantyperiod;
            }

            public String getIsnew() {
                return isnew;
            }

            public double getActivityprice() {
                return activityprice;
            }

            public double getChangescoreprice() {
                return changescoreprice;
            }

            /**
             * Returns the stored object unchanged, with no date parsing.
             */
            public Object getDateproduction() {
                return dateproduction;
            }

            public Object getVideo_pic() {
                return video_pic;
            }

            public String getProductname() {
                return productname;
            }

            public String getShelfreason() {
                return shelfreason;
            }

            public String getModifydate() {
                return modifydate;
            }

            public int getReviewcount() {
                return reviewcount;
            }

            public String getShortproductname() {
                return shortproductname;
            }

            public int getShopaddressid() {
                return shopaddressid;
            }

            public int getBrandid() {
                return brandid;
            }

            public int getActivityId() {
                return activityId;
            }

            public String getPdt_desc() {
                return pdt_desc;
            }

            public double getDiscount() {
                return discount;
            }

            public int getColumnid() {
                return columnid;
            }

            public String getShortcontent() {
                return shortcontent;
            }

            public String getSeokeywords() {
                return seokeywords;
            }

            /**
             * Reads only this product's own field, which is never filled from the shop record.
             */
            public int getShopId() {
                return shopId;
            }

            public int getTemplateid() {
                return templateid;
            }

            public int getStorage() {
                return storage;
            }

            public int getId() {
                return id;
            }

            public String getTags() {
                return tags;
            }

            public int getMinbuynum() {
                return minbuynum;
            }

            public double getWeight() {
                return weight;
            }

            public int getStarcount() {
                return starcount;
            }

            public String getSpec() {
                return spec;
            }

            public String getSeodescription() {
                return seodescription;
            }

            public String getProductnumber() {
                return productnumber;
            }

            public String getAdordersn() {
                return adordersn;
            }

            public Object getVideo_url() {
                return video_url;
            }

            public int getShopcategoryid() {
                return shopcategoryid;
            }

            public String getSeotitle() {
                return seotitle;
            }

            /**
             * Setters from here on assign their argument directly. Null is accepted for String and
             * Object parameters, and the last call wins.
             */
            public void setStore_place(String store_place) {
                this.store_place = store_place;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setIsdel(String isdel) {
                this.isdel = isdel;
            }

            /**
             * Changing the market price leaves memberprice, activityprice and discount as they
             * were.
             */
            public void setMarketprice(double marketprice) {
                this.marketprice = marketprice;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setIsvirtual(String isvirtual) {
                this.isvirtual = isvirtual;
            }

            public void setIsspecialoffer(String isspecialoffer) {
                this.isspecialoffer = isspecialoffer;
            }

            public void setIschange(String ischange) {
                this.ischange = ischange;
            }

            public void setIschangebuy(String ischangebuy) {
                this.ischangebuy = ischangebuy;
            }

            /**
             * Only whole values fit; the caller converts any fractional fee before this call.
             */
            public void setShippingfee(int shippingfee) {
                this.shippingfee = shippingfee;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public void setBrandname(String brandname) {
                this.brandname = brandname;
            }

            public void setMemberprice(double memberprice) {
                this.memberprice = memberprice;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setChangebuyprice(double changebuyprice) {
                this.changebuyprice = changebuyprice;
            }

            public void setBuycount(int buycount) {
                this.buycount = buycount;
            }

            public void setPrdtypeid(int prdtypeid) {
                this.prdtypeid = prdtypeid;
            }

            public void setHits(int hits) {
                this.hits = hits;
            }

            public void setChangebuyneedprice(double changebuyneedprice) {
                this.changebuyneedprice = changebuyneedprice;
            }

            public void setSupplierid(int supplierid) {
                this.supplierid = supplierid;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setIsautomemberprice(String isautomemberprice) {
                this.isautomemberprice = isautomemberprice;
            }

            public void setIsalert(String isalert) {
                this.isalert = isalert;
            }

            public void setAlertcount(int alertcount) {
                this.alertcount = alertcount;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public void setSpec_desc(String spec_desc) {
                this.spec_desc = spec_desc;
            }

            public void setIsapprove(String isapprove) {
                this.isapprove = isapprove;
            }

            public void setCollectcount(int collectcount) {
                this.collectcount = collectcount;
            }

            public void setChangescore(int changescore) {
                this.changescore = changescore;
            }

            public void setIshot(String ishot) {
                this.ishot = ishot;
            }

            public void setIsonsale(String isonsale) {
                this.isonsale = isonsale;
            }

            public void setColtitle(String coltitle) {
                this.coltitle = coltitle;
            }

            public void setIsrecommond(String isrecommond) {
                this.isrecommond = isrecommond;
            }

            public void setIspresent(String ispresent) {
                this.ispresent = ispresent;
            }

            public void setWarrantyperiod(String warrantyperiod) {
                this.warrantyperiod = warrantyperiod;
            }

            public void setIsnew(String isnew) {
                this.isnew = isnew;
            }

            public void setActivityprice(double activityprice) {
                this.activityprice = activityprice;
            }

            public void setChangescoreprice(double changescoreprice) {
                this.changescoreprice = changescoreprice;
            }

            /**
             * Accepts an object of any type, including null, with no type or format check.
             */
            public void setDateproduction(Object dateproduction) {
                this.dateproduction = dateproduction;
            }

            public void setVideo_pic(Object video_pic) {
                this.video_pic = video_pic;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public void setShelfreason(String shelfreason) {
                this.shelfreason = shelfreason;
            }

            public void setModifydate(String modifydate) {
                this.modifydate = modifydate;
            }

            public void setReviewcount(int reviewcount) {
                this.reviewcount = reviewcount;
            }

            public void setShortproductname(String shortproductname) {
                this.shortproductname = shortproductname;
            }

            public void setShopaddressid(int shopaddressid) {
                this.shopaddressid = shopaddressid;
            }

            public void setBrandid(int brandid) {
                this.brandid = brandid;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public void setPdt_desc(String pdt_desc) {
                this.pdt_desc = pdt_desc;
            }

            /**
             * No bounds check, so values such as 1.5 or -0.2 are stored as given.
             */
            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public void setColumnid(int columnid) {
                this.columnid = columnid;
            }

            public void setShortcontent(String shortcontent) {
                this.shortcontent = shortcontent;
            }

            public void setSeokeywords(String seokeywords) {
                this.seokeywords = seokeywords;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public void setTemplateid(int templateid) {
                this.templateid = templateid;
            }

            /**
             * A negative value is accepted, and the value is not compared with minbuynum.
             */
            public void setStorage(int storage) {
                this.storage = storage;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            /**
             * Not compared with storage, so a minimum above the stored quantity is kept as given.
             */
            public void setMinbuynum(int minbuynum) {
                this.minbuynum = minbuynum;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }

            public void setStarcount(int starcount) {
                this.starcount = starcount;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public void setSeodescription(String seodescription) {
                this.seodescription = seodescription;
            }

            public void setProductnumber(String productnumber) {
                this.productnumber = productnumber;
            }

            public void setAdordersn(String adordersn) {
                this.adordersn = adordersn;
            }

            /**
             * Like setVideo_pic, this stores any object type with no check.
             */
            public void setVideo_url(Object video_url) {
                this.video_url = video_url;
            }

            public void setShopcategoryid(int shopcategoryid) {
                this.shopcategoryid = shopcategoryid;
            }

            /**
             * The last setter follows the same rule as the rest: direct assignment, null accepted,
             * no validation.
             */
            public void setSeotitle(String seotitle) {
                this.seotitle = seotitle;
            }
        }
    }
}
