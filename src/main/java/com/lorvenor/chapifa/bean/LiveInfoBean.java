/*
 * Bundles a LiveBean holding a room's numbers and strings, a ShopBean describing a shop, and a
 * boolean opt. The three parts are independent holders. Nothing links LiveBean.shopid to the
 * ShopBean, and nothing keeps counters such as likes and onlines in step, so a caller that updates
 * one part must update any related part itself. Every class, nested ones included, implements
 * Serializable, so the whole graph can be written out together.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class LiveInfoBean implements Serializable {

    private LiveBean live;
    private ShopBean shop;
    /**
     * Plain flag that defaults to false; the class gives it no meaning, so its sense depends on
     * whoever sets it.
     */
    private boolean opt;

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public boolean isOpt() {
        return opt;
    }

    public void setOpt(boolean opt) {
        this.opt = opt;
    }

    public static class LiveBean implements Serializable {

        private String shortcontent;
        private int id;
        /**
         * A String, unlike the int id fields, so comparing it with those needs a conversion.
         */
        private String curproduct;
        /**
         * Stored as a plain int with no lower bound; setLikes accepts negative values as readily
         * as positive ones.
         */
        private int likes;
        private String liveno;
        private String location;
        private int onlines;
        private String playurl;
        /**
         * Typed as String here, though JPushDataModel holds its prid as an int; matching the two
         * needs a conversion such as Integer.parseInt, which throws NumberFormatException on
         * non-numeric text.
         */
        private String prid;
        private int shopid;
        /**
         * Only stored; this class opens no connection to it.
         */
        private String socketUrl;
        private String ViewerNotice;

        public String getShortcontent() {
            return shortcontent;
        }

        public void setShortcontent(String shortcontent) {
            this.shortcontent = shortcontent;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCurproduct() {
            return curproduct;
        }

        public void setCurproduct(String curproduct) {
            this.curproduct = curproduct;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public String getLiveno() {
            return liveno;
        }

        public void setLiveno(String liveno) {
            this.liveno = liveno;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public int getOnlines() {
            return onlines;
        }

        public void setOnlines(int onlines) {
            this.onlines = onlines;
        }

        public String getPlayurl() {
            return playurl;
        }

        public void setPlayurl(String playurl) {
            this.playurl = playurl;
        }

        public String getPrid() {
            return prid;
        }

        public void setPrid(String prid) {
            this.prid = prid;
        }

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public String getSocketUrl() {
            return socketUrl;
        }

        public void setSocketUrl(String socketUrl) {
            this.socketUrl = socketUrl;
        }

        public String getViewerNotice() {
            return ViewerNotice;
        }

        public void setViewerNotice(String ViewerNotice) {
            this.ViewerNotice = ViewerNotice;
        }

    }

    public static class ShopBean implements Serializable {

        private String picurl;
        private String ShopName;
        private String shopno;
        private boolean isfav;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getShopno() {
            return shopno;
        }

        public void setShopno(String shopno) {
            this.shopno = shopno;
        }

        /**
         * The getter follows the JavaBeans boolean rule of is plus the property name, which gives
         * isIsfav for the property isfav.
         */
        public boolean isIsfav() {
            return isfav;
        }

        public void setIsfav(boolean isfav) {
            this.isfav = isfav;
        }

    }
}
