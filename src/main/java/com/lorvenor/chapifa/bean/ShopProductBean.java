/*
 * Carries a page of product rows with counts and paging figures, in the same layout as
 * ShopManageDataBean. It lacks that type's rejection and reviewed counts, and its rows lack
 * adordersn and commentscount. Both levels implement Serializable, so a page can pass through Java
 * serialization if the List given to setList is serializable. Each ListBean row has an isType flag
 * beside the received fields; it starts false and changes only through setType. Getters return
 * fields as last set and derive nothing.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class ShopProductBean implements Serializable {

    /**
     * The counts are stored separately from list and never recomputed from it, so they can differ
     * from list.size().
     */
    private int downsalecount;
    private int onsalecount;
    private int curnum;
    private int approvecount;
    private int pages;
    /**
     * null until setList; the caller's list is stored as is, not copied.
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


    public static class ListBean implements Serializable {

        private int id;
        private String picurl;
        private String productname;
        private double activityprice;
        private double memberprice;
        /**
         * Approval and sale states are Strings stored as given; nothing here turns them into
         * booleans.
         */
        private String isapprove;
        private String isonsale;
        private int shopid;
        private int buycount;

        /**
         * The getter isType() and the setter setType() form a JavaBeans boolean property named
         * type. It is false on each new row.
         */
        private boolean isType = false;
        public boolean isType() {
            return isType;
        }

        public int getId() {
            return id;
        }

        public String getIsapprove() {
            return isapprove;
        }

        public String getIsonsale() {
            return isonsale;
        }

        public double getActivityprice() {
            return activityprice;
        }

        public int getBuycount() {
            return buycount;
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

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setIsapprove(String isapprove) {
            this.isapprove = isapprove;
        }

        public void setIsonsale(String isonsale) {
            this.isonsale = isonsale;
        }

        public void setType(boolean type) {
            isType = type;
        }
    }
}
