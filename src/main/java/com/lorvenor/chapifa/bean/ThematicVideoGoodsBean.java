/*
 * Holds one page of product entries: a page count, an untyped data value and a list of ListBean
 * entries, each a flat set of product values including video_pic and video_url. Getters return the
 * stored fields themselves and setters replace them. The only logic is in the two toString
 * methods, which render every field; the outer one prints its list through each entry's own
 * toString.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class ThematicVideoGoodsBean {

    private int pages;
    /**
     * Typed Object, so it holds any value or null; toString prints it through its own toString, or
     * as null when it is unset.
     */
    private Object data;
    /**
     * Null until setList is called; getList hands back this same list, not a copy.
     */
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // String concatenation turns a null data or list into the text null. For an ArrayList, the
        // list part prints each entry via ListBean.toString; for example, pages=3 with no data and
        // an empty ArrayList gives ThematicVideoGoodsBean{pages=3, data=null, list=[]}.
        return "ThematicVideoGoodsBean{" +
                "pages=" + pages +
                ", data=" + data +
                ", list=" + list +
                '}';
    }

    /**
     * Has the same field names as ProductBean in ThematicAllBean, but here coupon is an Object and
     * biaoqian a String, the reverse of the types there, so values cannot be copied across without
     * conversion.
     */
    public static class ListBean {

        private int activityid;
        private int activitytypeid;
        private int orders;
        private boolean isapprove;
        private int activitystorage;
        private int activitybuycount;
        private int columnid;
        private String productname;
        /**
         * Prices are doubles and carry binary rounding; toString prints them in Double's default
         * form, so 9.9 prints as 9.9 and 10 prints as 10.0.
         */
        private double marketprice;
        private double memberprice;
        private String picurl;
        private int hits;
        private int buycount;
        /**
         * isdel and isonsale are Strings that toString prints inside single quotes, while the
         * boolean isapprove prints bare as true or false.
         */
        private String isdel;
        private int id;
        /**
         * Typed Object, so toString prints it without quotes, unlike the String fields.
         */
        private Object coupon;
        private String biaoqian;
        private int shopId;
        private int coupons;
        private String video_pic;
        private String video_url;
        private String isonsale;

        public int getActivityid() {
            return activityid;
        }

        public void setActivityid(int activityid) {
            this.activityid = activityid;
        }

        public int getActivitytypeid() {
            return activitytypeid;
        }

        public void setActivitytypeid(int activitytypeid) {
            this.activitytypeid = activitytypeid;
        }

        public int getOrders() {
            return orders;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public boolean isIsapprove() {
            return isapprove;
        }

        public void setIsapprove(boolean isapprove) {
            this.isapprove = isapprove;
        }

        public int getActivitystorage() {
            return activitystorage;
        }

        public void setActivitystorage(int activitystorage) {
            this.activitystorage = activitystorage;
        }

        public int getActivitybuycount() {
            return activitybuycount;
        }

        public void setActivitybuycount(int activitybuycount) {
            this.activitybuycount = activitybuycount;
        }

        public int getColumnid() {
            return columnid;
        }

        public void setColumnid(int columnid) {
            this.columnid = columnid;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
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

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public int getBuycount() {
            return buycount;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public String getIsdel() {
            return isdel;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getCoupon() {
            return coupon;
        }

        public void setCoupon(Object coupon) {
            this.coupon = coupon;
        }

        public String getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getCoupons() {
            return coupons;
        }

        public void setCoupons(int coupons) {
            this.coupons = coupons;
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

        public String getIsonsale() {
            return isonsale;
        }

        public void setIsonsale(String isonsale) {
            this.isonsale = isonsale;
        }

        @Override
        public String toString() {
            // Wraps each String field in single quotes and leaves numbers, booleans and coupon
            // bare. A null String prints as 'null' inside the quotes, so productname=null gives
            // productname='null', which looks the same as the literal text null.
            return "ListBean{" +
                    "activityid=" + activityid +
                    ", activitytypeid=" + activitytypeid +
                    ", orders=" + orders +
                    ", isapprove=" + isapprove +
                    ", activitystorage=" + activitystorage +
                    ", activitybuycount=" + activitybuycount +
                    ", columnid=" + columnid +
                    ", productname='" + productname + '\'' +
                    ", marketprice=" + marketprice +
                    ", memberprice=" + memberprice +
                    ", picurl='" + picurl + '\'' +
                    ", hits=" + hits +
                    ", buycount=" + buycount +
                    ", isdel='" + isdel + '\'' +
                    ", id=" + id +
                    ", coupon=" + coupon +
                    ", biaoqian='" + biaoqian + '\'' +
                    ", shopId=" + shopId +
                    ", coupons=" + coupons +
                    ", video_pic='" + video_pic + '\'' +
                    ", video_url='" + video_url + '\'' +
                    ", isonsale='" + isonsale + '\'' +
                    '}';
        }
    }
}
