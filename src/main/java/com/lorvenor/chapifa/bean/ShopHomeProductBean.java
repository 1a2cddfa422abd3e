/*
 * Holds one page of a shop's product listing: summary counts, a page count and the list of
 * products. The outer class only stores values. Each ListBean also carries an itemType that it
 * reports through MultiItemEntity, so a multi-item adapter from the BaseRecyclerViewAdapterHelper
 * library can ask each row for its type. That type stays 0 until setItemType is called.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ShopHomeProductBean {

    /**
     * GRIDE is 2 and LINEAR is 1. Neither equals itemType's default of 0, so an item whose type
     * was never set matches neither constant.
     */
    public static final int GRIDE = 2;
    public static final int LINEAR = 1;

    private int approvecount;
    private int downsalecount;
    private int curnum;
    private int onsalecount;
    /**
     * pages and curnum are stored independently, with no check that curnum falls within pages.
     */
    private int pages;
    /**
     * Returned by getList as the same list object, not a copy, and null until setList runs.
     */
    private List<ListBean> list;

    public int getApprovecount() {
        return approvecount;
    }

    public int getDownsalecount() {
        return downsalecount;
    }

    public int getCurnum() {
        return curnum;
    }

    public int getOnsalecount() {
        return onsalecount;
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setApprovecount(int approvecount) {
        this.approvecount = approvecount;
    }

    public void setDownsalecount(int downsalecount) {
        this.downsalecount = downsalecount;
    }

    public void setCurnum(int curnum) {
        this.curnum = curnum;
    }

    public void setOnsalecount(int onsalecount) {
        this.onsalecount = onsalecount;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Implementing MultiItemEntity is what lets the library's multi-item adapters call getItemType
     * on each row when choosing how to present it.
     */
    public static class ListBean implements MultiItemEntity{
        private int id;
        private String productname;
        private double memberprice;
        private String picurl;
        private int buycount;
        private String adordersn;
        private String video_url;
        private String video_pic;
        private int shopid;
        private int skucount;
        /**
         * Written only by setItemType and read only by getItemType. It is never derived from the
         * product fields above.
         */
        private int itemType;

        public int getId() {
            return id;
        }

        public String getProductname() {
            return productname;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public String getPicurl() {
            return picurl;
        }

        public int getBuycount() {
            return buycount;
        }

        public String getAdordersn() {
            return adordersn;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getVideo_pic() {
            return video_pic;
        }

        public int getShopid() {
            return shopid;
        }

        public int getSkucount() {
            return skucount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public void setAdordersn(String adordersn) {
            this.adordersn = adordersn;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public void setVideo_pic(String video_pic) {
            this.video_pic = video_pic;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public void setSkucount(int skucount) {
            this.skucount = skucount;
        }

        public void setItemType(int itemType){
            this.itemType=itemType;
        }

        /**
         * Returns the value last passed to setItemType, or 0 if that setter was never called.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
