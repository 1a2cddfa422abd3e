/*
 * Holds a single record of shop-level fields inside a code, errmsg and data envelope: names,
 * images, counts, scores, contact and status values. Both the envelope and DataBean implement
 * Serializable, so the whole result can go through Java serialization, provided the values held in
 * the two Object fields are serializable too. Field names mix capitals and underscores. Every
 * getter returns its field as last set, with no conversion or check. Strings default to null,
 * numbers to 0 or 0.0 and booleans to false until their setters run.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class ShopMsgDataModel implements Serializable {

    private int code;
    private DataBean data;
    private String errmsg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public static class DataBean implements Serializable {

        /**
         * Field names keep their exact spelling, mixed case included (CreateDate, Mobile, Money,
         * State, ShopType, VIP), so anything that binds by field name must use these spellings.
         */
        private String baner;
        private int buycount;
        /**
         * Kept as a String with no parsing, so any date text is stored and returned as given.
         */
        private String CreateDate;
        private int fans;
        private String head_url;
        /**
         * The getter is isIsImportant(). JavaBeans introspection strips the is prefix and lowers
         * the next letter, so the property is named isImportant while the field is IsImportant.
         */
        private boolean IsImportant;
        /**
         * Typed Object, so whatever value is set keeps its runtime type. Callers must check that
         * type before casting, and Java serialization needs the value to be Serializable.
         */
        private Object list;
        private String logo;
        private String Mobile;
        /**
         * Stored as a double exactly as set; nothing here rounds or formats it.
         */
        private double Money;
        private String nickname;
        private int productcount;
        private String region;
        private int salecount;
        /**
         * score and the three star_ values are doubles with no range check here; any value set
         * comes back unchanged.
         */
        private double score;
        /**
         * Also typed Object, with the same casting and serialization rule as list.
         */
        private Object sharepic;
        private String shop_url;
        /**
         * The getter isIs_fav_shop() gives the JavaBeans property name is_fav_shop, since only the
         * leading is of the method name is removed.
         */
        private boolean is_fav_shop;
        private int ShopType;
        private String shopdescription;
        private int shopid;
        private String shopname;
        private String shopno;
        private int shopuserid;
        private double star_buyer;
        private double star_intro;
        private double star_logic;
        private String State;
        private String url;
        private int userlevel;
        /**
         * getVIP() keeps the property name VIP unchanged, because introspection leaves a name
         * alone when its first two letters are capitals. By the same rules, getShopType() yields
         * shopType.
         */
        private int VIP;
        private String web_logo;

        public String getBaner() {
            return baner;
        }

        public int getBuycount() {
            return buycount;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public int getFans() {
            return fans;
        }

        public String getHead_url() {
            return head_url;
        }

        public Object getList() {
            return list;
        }

        public String getLogo() {
            return logo;
        }

        public String getMobile() {
            return Mobile;
        }

        public double getMoney() {
            return Money;
        }

        public String getNickname() {
            return nickname;
        }

        public int getProductcount() {
            return productcount;
        }

        public String getRegion() {
            return region;
        }

        public int getSalecount() {
            return salecount;
        }

        public double getScore() {
            return score;
        }

        public Object getSharepic() {
            return sharepic;
        }

        public int getShopType() {
            return ShopType;
        }

        public String getShop_url() {
            return shop_url;
        }

        public String getShopdescription() {
            return shopdescription;
        }

        public int getShopid() {
            return shopid;
        }

        public String getShopname() {
            return shopname;
        }

        public String getShopno() {
            return shopno;
        }

        public int getShopuserid() {
            return shopuserid;
        }

        public double getStar_buyer() {
            return star_buyer;
        }

        public double getStar_intro() {
            return star_intro;
        }

        public double getStar_logic() {
            return star_logic;
        }

        public String getState() {
            return State;
        }

        public String getUrl() {
            return url;
        }

        public int getUserlevel() {
            return userlevel;
        }

        public int getVIP() {
            return VIP;
        }

        public String getWeb_logo() {
            return web_logo;
        }

        public boolean isIsImportant() {
            return IsImportant;
        }

        public boolean isIs_fav_shop() {
            return is_fav_shop;
        }

        public void setBaner(String baner) {
            this.baner = baner;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public void setIsImportant(boolean IsImportant) {
            this.IsImportant = IsImportant;
        }

        public void setIs_fav_shop(boolean is_fav_shop) {
            this.is_fav_shop = is_fav_shop;
        }

        public void setList(Object list) {
            this.list = list;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setProductcount(int productcount) {
            this.productcount = productcount;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setSalecount(int salecount) {
            this.salecount = salecount;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setSharepic(Object sharepic) {
            this.sharepic = sharepic;
        }

        public void setShopType(int ShopType) {
            this.ShopType = ShopType;
        }

        public void setShop_url(String shop_url) {
            this.shop_url = shop_url;
        }

        public void setShopdescription(String shopdescription) {
            this.shopdescription = shopdescription;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public void setShopno(String shopno) {
            this.shopno = shopno;
        }

        public void setShopuserid(int shopuserid) {
            this.shopuserid = shopuserid;
        }

        public void setStar_buyer(double star_buyer) {
            this.star_buyer = star_buyer;
        }

        public void setStar_intro(double star_intro) {
            this.star_intro = star_intro;
        }

        public void setStar_logic(double star_logic) {
            this.star_logic = star_logic;
        }

        public void setState(String State) {
            this.State = State;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUserlevel(int userlevel) {
            this.userlevel = userlevel;
        }

        public void setVIP(int VIP) {
            this.VIP = VIP;
        }

        public void setWeb_logo(String web_logo) {
            this.web_logo = web_logo;
        }
    }
}
