/*
 * Holds a three-level result: an outer code, errmsg and data slot, a DataBean with page and count
 * figures plus a list, and ListBean entries for each product row. All three types are plain
 * mutable holders. Every getter returns its field exactly as last set, and nothing checks or
 * derives values. Reading goes top-down: getData() returns null when no data was set, and
 * getList() likewise, so callers check each level before iterating. None of the three types
 * implements Serializable.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class ShopListDataModel {

    /**
     * 0 until setCode runs, so an unset result cannot be told apart from one whose code is 0.
     */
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

    /**
     * The four ints are kept beside the list and are not computed from it, so getOnsalecount()
     * need not equal getList().size().
     */
    public static class DataBean {

        private int approvecount;
        private int curnum;
        private int downsalecount;
        private int onsalecount;
        private int pages;
        /**
         * Stays null until setList is called; setList stores the caller's list reference itself,
         * so later changes to that list show up here.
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

        public void setCurnum(int curnum) {
            this.curnum = curnum;
        }

        public void setDownsalecount(int downsalecount) {
            this.downsalecount = downsalecount;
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
         * One row: the String fields default to null and the numeric fields to 0 until their
         * setters run, and memberprice is stored as a double exactly as given.
         */
        public static class ListBean {

            private String adordersn;
            private int buycount;
            private int id;
            private double memberprice;
            private String picurl;
            private String productname;
            private int shopid;

            public String getAdordersn() {
                return adordersn;
            }

            public int getBuycount() {
                return buycount;
            }

            public int getId() {
                return id;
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

            public void setAdordersn(String adordersn) {
                this.adordersn = adordersn;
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
        }
    }
}
