/*
 * Carries a page of product rows with the counts that go with it, with no outer code and errmsg
 * envelope around it. Both the page type and its ListBean rows implement Serializable, so a whole
 * page can go through Java serialization as long as the List passed to setList is itself
 * serializable. Each row also carries an isType flag that none of the other setters touches: it
 * starts false and changes only through setType, so it is per-row state kept alongside the
 * received fields. Getters return fields as last set and compute nothing.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class ShopManageDataBean implements Serializable {

    /**
     * Of the page types shown, only this one has rejection and reviewed. Like the other counts,
     * they default to 0 and change only through their setters.
     */
    private int rejection;
    private int downsalecount;
    private int onsalecount;
    private int curnum;
    private int approvecount;
    private int reviewed;
    private int pages;
    /**
     * null until setList; the stored reference is the caller's list, not a copy.
     */
    private List<ListBean> list;

    public int getApprovecount() {
        return approvecount;
    }

    public int getCurnum() {
        return curnum;
    }

    public int getDownsalecount() {
        return downsalecount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getOnsalecount() {
        return onsalecount;
    }

    public int getPages() {
        return pages;
    }

    public int getRejection() {
        return rejection;
    }

    public int getReviewed() {
        return reviewed;
    }

    public void setApprovecount(int approvecount) {
        this.approvecount = approvecount;
    }

    public void setCurnum(int curnum) {
        this.curnum = curnum;
    }

    public void setDownsalecount(int downsalecount) {
        this.downsalecount = downsalecount;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setOnsalecount(int onsalecount) {
        this.onsalecount = onsalecount;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRejection(int rejection) {
        this.rejection = rejection;
    }

    public void setReviewed(int reviewed) {
        this.reviewed = reviewed;
    }


    /**
     * Compared with the rows of ShopProductBean, this row adds adordersn and commentscount. Prices
     * are doubles, and the approval and sale states are Strings rather than booleans.
     */
    public static class ListBean implements Serializable {

        private String picurl;
        private double activityprice;
        private String productname;
        private String isapprove;
        private int id;
        private double memberprice;
        private String adordersn;
        private String isonsale;
        private int shopid;
        private int commentscount;

        public double getActivityprice() {
            return activityprice;
        }

        public String getAdordersn() {
            return adordersn;
        }

        /**
         * Reads buycount, which is declared further down. Java lets a method use a field declared
         * after it, so the order has no effect.
         */
        public int getBuycount() {
            return buycount;
        }

        public int getCommentscount() {
            return commentscount;
        }

        private int buycount;

        /**
         * Starts false for each new row and is changed only by setType. Because the getter is
         * isType() rather than getType(), JavaBeans introspection reports a boolean property named
         * type.
         */
        private boolean isType = false;
        public boolean isType() {
            return isType;
        }


        public int getId() {
            return id;
        }

        /**
         * Kept as a String exactly as set; nothing here compares it or turns it into a boolean, so
         * each caller decides how to read it.
         */
        public String getIsapprove() {
            return isapprove;
        }

        public String getIsonsale() {
            return isonsale;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getProductname() {
            return productname;
        }

        public int getShopid() {
            return shopid;
        }

        public void setActivityprice(double activityprice) {
            this.activityprice = activityprice;
        }

        public void setAdordersn(String adordersn) {
            this.adordersn = adordersn;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public void setCommentscount(int commentscount) {
            this.commentscount = commentscount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsapprove(String isapprove) {
            this.isapprove = isapprove;
        }

        public void setIsonsale(String isonsale) {
            this.isonsale = isonsale;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public void setType(boolean isType) {
            this.isType = isType;
        }
    }
}
