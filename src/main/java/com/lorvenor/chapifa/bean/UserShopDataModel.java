/*
 * Holds a summary tied to one user and one shop. It has a nested ShopBean with end date, money,
 * VIP, number, name, picture and phone fields, and order counts and amounts for today, yesterday
 * and in total. It also has counts for wait_pay, wait_shipping, wait_recive and wait_comment,
 * three pairs of star scores with old values, several text fields with their _alert texts, a
 * ToptipBean of code and tips, and a NoticelistBean taken whole from HomeModel. Nothing is
 * computed: each value is stored and returned as set, and unset fields read as 0, 0.0, false or
 * null.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * renaming a field makes earlier serialized copies fail to load.
 */
public class UserShopDataModel implements Serializable {

    /**
     * The nested shop record is null until setShop is called, so callers reading shop fields must
     * check it first.
     */
    private ShopBean shop;
    /**
     * today_orderamount sits apart from today_ordernum below; amounts are doubles and counts are
     * ints, and nothing here checks that they agree.
     */
    private double today_orderamount;
    private String acitvitytips;
    private int aftersale;
    /**
     * all_product_count and sale_count are separate ints; neither is derived from the order
     * counts.
     */
    private int all_product_count;
    /**
     * Each of baokuan, jifen and yanxuan is paired with a matching _alert string. The two members
     * of a pair are set one by one, so one may be null while the other is not.
     */
    private String baokuan;
    private String baokuan_alert;
    private int done_order;
    private String haocha;
    private String jifen;
    private String jifen_alert;
    /**
     * kebaoming and pintuan are ints stored as set, with pintuantips kept as separate text.
     */
    private int kebaoming;
    /**
     * Uses the local NoticelistBean subclass, which adds nothing to HomeModel.NoticelistBean, so
     * it can stand wherever that type is expected.
     */
    private NoticelistBean noticelist;
    private int pintuan;
    private String pintuantips;
    private int sale_count;
    /**
     * Star scores come in current and _old pairs for buyer, intro and logic. The two halves of a
     * pair are independent doubles, so any change between them must be worked out by the reader:
     * for example, 4.75 now against 4.5 old is a rise of 0.25.
     */
    private double star_buyer;
    private double star_buyer_old;
    private double star_intro;
    private double star_intro_old;
    private double star_logic;
    private double star_logic_old;
    /**
     * tixianmoney is a double like the other money fields, so sums of it pick up floating-point
     * rounding.
     */
    private double tixianmoney;
    /**
     * tj_url is held as text and is never parsed or checked as a URL here.
     */
    private String tj_url;
    private int today_ordernum;
    /**
     * ToptipBean pairs an int code with a tips string; this field stays null when no tip was set.
     */
    private ToptipBean toptip;
    private double total_orderamount;
    /**
     * userid, username and userpicurl sit beside the shop record; they are not copied from it or
     * checked against it.
     */
    private int userid;
    private String username;
    private String userpicurl;
    /**
     * The four waiting counts, wait_comment, wait_pay, wait_recive and wait_shipping, are
     * independent ints; no total across them is kept.
     */
    private int wait_comment;
    private int wait_pay;
    private int wait_recive;
    private int wait_shipping;
    private String yanxuan;
    private String yanxuan_alert;
    /**
     * yestoday_orderamount and yestoday_ordernum mirror the today_ pair, and nothing here moves
     * today's values into them.
     */
    private double yestoday_orderamount;
    private int yestoday_ordernum;
    /**
     * zhekou is a plain double with no range check.
     */
    private double zhekou;
    /**
     * islive is false until set; its getter is named isIslive.
     */
    private boolean islive;

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public double getToday_orderamount() {
        return today_orderamount;
    }

    public void setToday_orderamount(double today_orderamount) {
        this.today_orderamount = today_orderamount;
    }

    public String getAcitvitytips() {
        return acitvitytips;
    }

    public void setAcitvitytips(String acitvitytips) {
        this.acitvitytips = acitvitytips;
    }

    public int getAftersale() {
        return aftersale;
    }

    public void setAftersale(int aftersale) {
        this.aftersale = aftersale;
    }

    public int getAll_product_count() {
        return all_product_count;
    }

    public void setAll_product_count(int all_product_count) {
        this.all_product_count = all_product_count;
    }

    public String getBaokuan() {
        return baokuan;
    }

    public void setBaokuan(String baokuan) {
        this.baokuan = baokuan;
    }

    public String getBaokuan_alert() {
        return baokuan_alert;
    }

    public void setBaokuan_alert(String baokuan_alert) {
        this.baokuan_alert = baokuan_alert;
    }

    public int getDone_order() {
        return done_order;
    }

    public void setDone_order(int done_order) {
        this.done_order = done_order;
    }

    public String getHaocha() {
        return haocha;
    }

    public void setHaocha(String haocha) {
        this.haocha = haocha;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getJifen_alert() {
        return jifen_alert;
    }

    public void setJifen_alert(String jifen_alert) {
        this.jifen_alert = jifen_alert;
    }

    public int getKebaoming() {
        return kebaoming;
    }

    public void setKebaoming(int kebaoming) {
        this.kebaoming = kebaoming;
    }

    public NoticelistBean getNoticelist() {
        return noticelist;
    }

    public void setNoticelist(NoticelistBean noticelist) {
        this.noticelist = noticelist;
    }

    public int getPintuan() {
        return pintuan;
    }

    public void setPintuan(int pintuan) {
        this.pintuan = pintuan;
    }

    public String getPintuantips() {
        return pintuantips;
    }

    public void setPintuantips(String pintuantips) {
        this.pintuantips = pintuantips;
    }

    public int getSale_count() {
        return sale_count;
    }

    public void setSale_count(int sale_count) {
        this.sale_count = sale_count;
    }

    public double getStar_buyer() {
        return star_buyer;
    }

    public void setStar_buyer(double star_buyer) {
        this.star_buyer = star_buyer;
    }

    public double getStar_buyer_old() {
        return star_buyer_old;
    }

    public void setStar_buyer_old(double star_buyer_old) {
        this.star_buyer_old = star_buyer_old;
    }

    public double getStar_intro() {
        return star_intro;
    }

    public void setStar_intro(double star_intro) {
        this.star_intro = star_intro;
    }

    public double getStar_intro_old() {
        return star_intro_old;
    }

    public void setStar_intro_old(double star_intro_old) {
        this.star_intro_old = star_intro_old;
    }

    public double getStar_logic() {
        return star_logic;
    }

    public void setStar_logic(double star_logic) {
        this.star_logic = star_logic;
    }

    public double getStar_logic_old() {
        return star_logic_old;
    }

    public void setStar_logic_old(double star_logic_old) {
        this.star_logic_old = star_logic_old;
    }

    public double getTixianmoney() {
        return tixianmoney;
    }

    public void setTixianmoney(double tixianmoney) {
        this.tixianmoney = tixianmoney;
    }

    public String getTj_url() {
        return tj_url;
    }

    public void setTj_url(String tj_url) {
        this.tj_url = tj_url;
    }

    public int getToday_ordernum() {
        return today_ordernum;
    }

    public void setToday_ordernum(int today_ordernum) {
        this.today_ordernum = today_ordernum;
    }

    public ToptipBean getToptip() {
        return toptip;
    }

    public void setToptip(ToptipBean toptip) {
        this.toptip = toptip;
    }

    public double getTotal_orderamount() {
        return total_orderamount;
    }

    public void setTotal_orderamount(double total_orderamount) {
        this.total_orderamount = total_orderamount;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserpicurl() {
        return userpicurl;
    }

    public void setUserpicurl(String userpicurl) {
        this.userpicurl = userpicurl;
    }

    public int getWait_comment() {
        return wait_comment;
    }

    public void setWait_comment(int wait_comment) {
        this.wait_comment = wait_comment;
    }

    public int getWait_pay() {
        return wait_pay;
    }

    public void setWait_pay(int wait_pay) {
        this.wait_pay = wait_pay;
    }

    public int getWait_recive() {
        return wait_recive;
    }

    public void setWait_recive(int wait_recive) {
        this.wait_recive = wait_recive;
    }

    public int getWait_shipping() {
        return wait_shipping;
    }

    public void setWait_shipping(int wait_shipping) {
        this.wait_shipping = wait_shipping;
    }

    public String getYanxuan() {
        return yanxuan;
    }

    public void setYanxuan(String yanxuan) {
        this.yanxuan = yanxuan;
    }

    public String getYanxuan_alert() {
        return yanxuan_alert;
    }

    public void setYanxuan_alert(String yanxuan_alert) {
        this.yanxuan_alert = yanxuan_alert;
    }

    public double getYestoday_orderamount() {
        return yestoday_orderamount;
    }

    public void setYestoday_orderamount(double yestoday_orderamount) {
        this.yestoday_orderamount = yestoday_orderamount;
    }

    public int getYestoday_ordernum() {
        return yestoday_ordernum;
    }

    public void setYestoday_ordernum(int yestoday_ordernum) {
        this.yestoday_ordernum = yestoday_ordernum;
    }

    public double getZhekou() {
        return zhekou;
    }

    public void setZhekou(double zhekou) {
        this.zhekou = zhekou;
    }

    public boolean isIslive() {
        return islive;
    }

    public void setIslive(boolean islive) {
        this.islive = islive;
    }

    /**
     * Adds no members; every field comes from HomeModel.NoticelistBean.
     */
    public static class NoticelistBean extends HomeModel.NoticelistBean {
    }

    /**
     * In the shop record, Money is a double and VIP an int, while EndDate, Mobile and Tel are
     * strings stored without parsing or format checks.
     */
    public static class ShopBean implements Serializable {

        /**
         * These fields start with capitals while the accessors use the usual get form; renaming a
         * field changes the name written by default Java serialization.
         */
        private String EndDate;
        private double Money;
        private int VIP;
        private String ShopNo;
        private String ShopName;
        private String picurl;
        private String Mobile;
        private String Tel;

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public int getVIP() {
            return VIP;
        }

        public void setVIP(int VIP) {
            this.VIP = VIP;
        }

        public String getShopNo() {
            return ShopNo;
        }

        public void setShopNo(String ShopNo) {
            this.ShopNo = ShopNo;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

    }

    /**
     * The code here belongs to the tip only and is separate from any response code.
     */
    public static class ToptipBean implements Serializable {

        private int code;
        private String tips;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

    }
}
