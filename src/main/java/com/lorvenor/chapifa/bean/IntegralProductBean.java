/*
 * Holds one page of points products: several counts, a page count, a rank_points figure, a title
 * of unfixed type and a list of ListBean product rows. Each ListBean stores prices, stock and flag
 * values exactly as given, and flags such as isonsale are kept as Strings rather than booleans. No
 * field is computed from another, so the counts need not agree with the size of the list. Unset
 * numbers read 0 and unset objects read null.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class IntegralProductBean {

    private int curnum;
    /**
     * approvecount, onsalecount and downsalecount are independent counters; nothing here requires
     * them to add up or to match list.
     */
    private int approvecount;
    private int onsalecount;
    private int downsalecount;
    private int pages;
    /**
     * Typed Object, so it keeps whatever value it is given; check the runtime type of getTitle's
     * result before casting it.
     */
    private Object title;
    private int rank_points;
    private List<ListBean> list;

    public int getCurnum() {
        return curnum;
    }

    public int getApprovecount() {
        return approvecount;
    }

    public int getOnsalecount() {
        return onsalecount;
    }

    public int getDownsalecount() {
        return downsalecount;
    }

    public int getPages() {
        return pages;
    }

    public Object getTitle() {
        return title;
    }

    public int getRank_points() {
        return rank_points;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCurnum(int curnum) {
        this.curnum = curnum;
    }

    public void setApprovecount(int approvecount) {
        this.approvecount = approvecount;
    }

    public void setOnsalecount(int onsalecount) {
        this.onsalecount = onsalecount;
    }

    public void setDownsalecount(int downsalecount) {
        this.downsalecount = downsalecount;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public void setRank_points(int rank_points) {
        this.rank_points = rank_points;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * id and productid are separate ints, each stored as given; nothing here links one to the
         * other.
         */
        private int id;
        private int shopId;
        private int productid;
        private String productname;
        private double marketprice;
        private double memberprice;
        private int buycount;
        private int columnid;
        /**
         * points is a String, not a number, so parse it before doing arithmetic; Integer.parseInt
         * throws NumberFormatException on non-numeric or null text.
         */
        private String points;
        private String picurl;
        /**
         * These three flags are Strings, so compare them with equals on the exact text rather than
         * treating them as booleans; null means never set.
         */
        private String isonsale;
        private String isspecialoffer;
        private String isdel;
        private int storage;
        /**
         * Typed Object, so it may hold a number, text or null; check its type before use.
         */
        private Object limitnum;
        private int collectcount;
        private int activityId;
        private double activityprice;
        /**
         * Row is capitalized, and setRow's parameter has the same name, so the assignment goes
         * through this.
         */
        private int Row;
        private int hits;
        private int orders;
        /**
         * video_url pairs with video_pic, whose field is declared below the accessors; its
         * position makes no difference in Java.
         */
        private String video_url;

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

        private String video_pic;

        public int getId() {
            return id;
        }

        public int getShopId() {
            return shopId;
        }

        public int getProductid() {
            return productid;
        }

        public String getProductname() {
            return productname;
        }

        public double getMarketprice() {
            return marketprice;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public int getBuycount() {
            return buycount;
        }

        public int getColumnid() {
            return columnid;
        }

        public String getPoints() {
            return points;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getIsonsale() {
            return isonsale;
        }

        public String getIsspecialoffer() {
            return isspecialoffer;
        }

        public String getIsdel() {
            return isdel;
        }

        public int getStorage() {
            return storage;
        }

        public Object getLimitnum() {
            return limitnum;
        }

        public int getCollectcount() {
            return collectcount;
        }

        public int getActivityId() {
            return activityId;
        }

        public double getActivityprice() {
            return activityprice;
        }

        public int getRow() {
            return Row;
        }

        public int getHits() {
            return hits;
        }

        public int getOrders() {
            return orders;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setProductid(int productid) {
            this.productid = productid;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public void setMarketprice(double marketprice) {
            this.marketprice = marketprice;
        }

        /**
         * Both overloads write the same double field. A call with an int argument picks this one
         * and widens the value, so setMemberprice(5) stores 5.0, the same result the double
         * overload gives for 5.0.
         */
        public void setMemberprice(int memberprice) {
            this.memberprice = memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public void setColumnid(int columnid) {
            this.columnid = columnid;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setIsonsale(String isonsale) {
            this.isonsale = isonsale;
        }

        public void setIsspecialoffer(String isspecialoffer) {
            this.isspecialoffer = isspecialoffer;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public void setStorage(int storage) {
            this.storage = storage;
        }

        public void setLimitnum(Object limitnum) {
            this.limitnum = limitnum;
        }

        public void setCollectcount(int collectcount) {
            this.collectcount = collectcount;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setActivityprice(double activityprice) {
            this.activityprice = activityprice;
        }

        public void setRow(int Row) {
            this.Row = Row;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }
    }
}
