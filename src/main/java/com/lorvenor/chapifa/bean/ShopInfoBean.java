/*
 * Holds a shop's profile: names, links and images, ratings, counts, contact text, an optional live
 * entry and several flags, all as mutable fields with paired accessors. Implementing Serializable
 * lets an instance be written with Java object serialization. Writing works only while every
 * non-null field value is itself serializable. No accessor computes or validates anything, so
 * values come back exactly as they were last set.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class
 * structure. Adding, removing or retyping a field makes bytes written under the earlier structure
 * fail to read back, with InvalidClassException.
 */
public class ShopInfoBean implements Serializable {



    private String logo;
    private String shopname;
    /**
     * shopuserid and shopid are separate ints; setting one does not change the other, and both
     * default to 0.
     */
    private int shopuserid;
    private String State;
    private String nickname;
    private String url;
    private String shop_url;
    /**
     * The three star values and score are independent doubles defaulting to 0.0. No range or
     * average is kept here.
     */
    private double star_logic;
    private double star_buyer;
    private double star_intro;
    /**
     * Typed as Object. When the bean is serialized, a non-null value here must be serializable or
     * writing throws NotSerializableException. Readers must check its type before casting.
     */
    private Object sharepic;
    private String baner;
    private double score;
    /**
     * A primitive boolean, so it reads as false when never set; its getter is named isIs_fav_shop.
     */
    private boolean is_fav_shop;
    private String shopno;
    private double Money;
    private int shopyear;
    private int userlevel;
    private String Mobile;
    private String shopdescription;
    private String region;
    private String CreateDate;
    private int fans;
    private int productcount;
    private int salecount;
    private int buycount;
    private int ShopType;
    /**
     * An int, so a fractional rate cannot be held. Casting a double to it truncates, as in (int)
     * 12.7, which gives 12.
     */
    private int RepurchaseRate;
    private int VIP;
    /**
     * Also Object. It falls under the same serializability rule and instanceof check as sharepic.
     */
    private Object list;
    private int shopid;
    private String head_url;
    /**
     * Serializing this bean writes this object too, so at that moment it must be null or of a
     * serializable class.
     */
    private LiveListBean.ListBean live;
    private String web_logo;
    /**
     * Capitalised boolean field. Its accessors are isIsImportant and setIsImportant, and it
     * defaults to false.
     */
    private boolean IsImportant;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public int getShopuserid() {
        return shopuserid;
    }

    public void setShopuserid(int shopuserid) {
        this.shopuserid = shopuserid;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShop_url() {
        return shop_url;
    }

    public void setShop_url(String shop_url) {
        this.shop_url = shop_url;
    }

    public double getStar_logic() {
        return star_logic;
    }

    public void setStar_logic(double star_logic) {
        this.star_logic = star_logic;
    }

    public double getStar_buyer() {
        return star_buyer;
    }

    public void setStar_buyer(double star_buyer) {
        this.star_buyer = star_buyer;
    }

    public double getStar_intro() {
        return star_intro;
    }

    public void setStar_intro(double star_intro) {
        this.star_intro = star_intro;
    }

    public Object getSharepic() {
        return sharepic;
    }

    public void setSharepic(Object sharepic) {
        this.sharepic = sharepic;
    }

    public String getBaner() {
        return baner;
    }

    public void setBaner(String baner) {
        this.baner = baner;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public boolean isIs_fav_shop() {
        return is_fav_shop;
    }

    public void setIs_fav_shop(boolean is_fav_shop) {
        this.is_fav_shop = is_fav_shop;
    }

    public String getShopno() {
        return shopno;
    }

    public void setShopno(String shopno) {
        this.shopno = shopno;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double Money) {
        this.Money = Money;
    }

    public int getShopyear() {
        return shopyear;
    }

    public void setShopyear(int shopyear) {
        this.shopyear = shopyear;
    }

    public int getUserlevel() {
        return userlevel;
    }

    public void setUserlevel(int userlevel) {
        this.userlevel = userlevel;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getShopdescription() {
        return shopdescription;
    }

    public void setShopdescription(String shopdescription) {
        this.shopdescription = shopdescription;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getProductcount() {
        return productcount;
    }

    public void setProductcount(int productcount) {
        this.productcount = productcount;
    }

    public int getSalecount() {
        return salecount;
    }

    public void setSalecount(int salecount) {
        this.salecount = salecount;
    }

    public int getBuycount() {
        return buycount;
    }

    public void setBuycount(int buycount) {
        this.buycount = buycount;
    }

    public int getShopType() {
        return ShopType;
    }

    public void setShopType(int ShopType) {
        this.ShopType = ShopType;
    }

    public int getRepurchaseRate() {
        return RepurchaseRate;
    }

    public void setRepurchaseRate(int RepurchaseRate) {
        this.RepurchaseRate = RepurchaseRate;
    }

    public int getVIP() {
        return VIP;
    }

    public void setVIP(int VIP) {
        this.VIP = VIP;
    }

    public Object getList() {
        return list;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public int getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public LiveListBean.ListBean getLive() {
        return live;
    }

    /**
     * Stores the reference given, so later changes to that ListBean are visible through getLive.
     */
    public void setLive(LiveListBean.ListBean live) {
        this.live = live;
    }

    public String getWeb_logo() {
        return web_logo;
    }

    public void setWeb_logo(String web_logo) {
        this.web_logo = web_logo;
    }

    public boolean isIsImportant() {
        return IsImportant;
    }

    public void setIsImportant(boolean IsImportant) {
        this.IsImportant = IsImportant;
    }


}
