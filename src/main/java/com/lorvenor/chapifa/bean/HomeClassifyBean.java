/*
 * Holds data for a home-page section as plain fields: two pairs of title and picture strings, and
 * two lists, one of BaokuanBean entries and one of YanxuanBean entries. Each string and list is
 * set and read on its own. Nothing here links a prefixed title or picture to either list, or
 * checks that a list is non-empty. BaokuanBean and YanxuanBean are unrelated flat records with
 * only getters and setters, and unset fields keep Java defaults of 0 or null.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class HomeClassifyBean {

    /**
     * yx_title, yx_pic, bk_title and bk_pic are stored as given and are null until set. No format
     * check is applied to the picture strings.
     */
    private String yx_title;
    private String yx_pic;
    private String bk_title;
    private String bk_pic;
    /**
     * The bean keeps the exact list passed to the setter, so later changes the caller makes to
     * that list are seen here.
     */
    private List<BaokuanBean> baokuan;
    private List<YanxuanBean> yanxuan;

    public String getYx_title() {
        return yx_title;
    }

    public void setYx_title(String yx_title) {
        this.yx_title = yx_title;
    }

    public String getYx_pic() {
        return yx_pic;
    }

    public void setYx_pic(String yx_pic) {
        this.yx_pic = yx_pic;
    }

    public String getBk_title() {
        return bk_title;
    }

    public void setBk_title(String bk_title) {
        this.bk_title = bk_title;
    }

    public String getBk_pic() {
        return bk_pic;
    }

    public void setBk_pic(String bk_pic) {
        this.bk_pic = bk_pic;
    }

    public List<BaokuanBean> getBaokuan() {
        // Returns the held reference, not a copy. It is null until setBaokuan is called;
        // getYanxuan behaves the same way for its own list.
        return baokuan;
    }

    public void setBaokuan(List<BaokuanBean> baokuan) {
        this.baokuan = baokuan;
    }

    public List<YanxuanBean> getYanxuan() {
        return yanxuan;
    }

    public void setYanxuan(List<YanxuanBean> yanxuan) {
        this.yanxuan = yanxuan;
    }

    /**
     * A product record of 23 fields. It keeps both id and productid as separate ints, and no
     * setter ties one to the other.
     */
    public static class BaokuanBean {

        private int id;
        private int productid;
        private String productname;
        private int hits;
        private int shopid;
        private int columnid;
        private String coupon;
        /**
         * marketprice, memberprice and activityprice are doubles, so decimal amounts are
         * approximate: 0.1 * 3 yields 0.30000000000000004. Round before showing or comparing.
         */
        private double marketprice;
        private double memberprice;
        /**
         * An int here, while HistoryMsgBean.ListBean holds its Orders field as a String. Values
         * cannot be moved between the two without conversion.
         */
        private int orders;
        /**
         * ispresent, isdel, isonsale, isspecialoffer and isvirtual are Strings rather than
         * booleans, so tests on them must compare text. This class does not define their allowed
         * values, and each is null until set.
         */
        private String ispresent;
        private String isdel;
        private String isonsale;
        private double activityprice;
        private int buycount;
        private String isspecialoffer;
        private String isvirtual;
        /**
         * video_url and video_pic are independent strings; either may be null while the other is
         * set.
         */
        private String video_url;
        private String video_pic;
        private int activityId;
        private int collectcount;
        private int userid;
        private String picurl;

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

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public int getColumnid() {
            return columnid;
        }

        public void setColumnid(int columnid) {
            this.columnid = columnid;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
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

        public int getOrders() {
            return orders;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public String getIspresent() {
            // These String flags use the get prefix, so JavaBeans sees them as String properties
            // such as "ispresent", not as boolean ones.
            return ispresent;
        }

        public void setIspresent(String ispresent) {
            this.ispresent = ispresent;
        }

        public String getIsdel() {
            return isdel;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public String getIsonsale() {
            return isonsale;
        }

        public void setIsonsale(String isonsale) {
            this.isonsale = isonsale;
        }

        public double getActivityprice() {
            return activityprice;
        }

        public void setActivityprice(double activityprice) {
            this.activityprice = activityprice;
        }

        public int getBuycount() {
            return buycount;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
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

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_pic() {
            return video_pic;
        }

        public void setVideo_pic(String video_pic) {
            this.video_pic = video_pic;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int getCollectcount() {
            return collectcount;
        }

        public void setCollectcount(int collectcount) {
            this.collectcount = collectcount;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }

    /**
     * All seven of its fields also appear in BaokuanBean with the same names and types. The two
     * classes share no parent, so converting between them means copying fields one by one.
     */
    public static class YanxuanBean {

        private String productname;
        private int shopid;
        private int id;
        private double memberprice;
        private int buycount;
        private String coupon;
        private String picurl;

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public int getBuycount() {
            return buycount;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }
}
