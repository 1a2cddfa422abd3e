/*
 * Wraps a page of product rows in a code, errmsg and data envelope: DataBean holds the counts and
 * paging figures, and ListBean holds each row. Only DataBean and ListBean implement Serializable,
 * not the envelope, so Java serialization applies to the data part on its own, taken through
 * getData(). ListBean adds an isType flag that is false by default and set only through setType,
 * next to the received fields. Every getter returns the field as last set, and getData() and
 * getList() return null until their setters run.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class ShopManageDataModel {

    /**
     * 0 until setCode runs; no value of code is checked here.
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
     * Has the same counts as ShopListDataModel's DataBean but is Serializable. It lacks the
     * rejection and reviewed counts of ShopManageDataBean.
     */
    public static class DataBean implements Serializable{

        private int approvecount;
        private int curnum;
        private int downsalecount;
        private int onsalecount;
        private int pages;
        /**
         * Holds the reference given to setList. For Java serialization to succeed, that list
         * implementation must itself be serializable.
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
         * Besides the fields of ShopListDataModel's rows, this row adds activityprice, isapprove,
         * isonsale and the isType flag.
         */
        public static class ListBean implements Serializable {

            private String adordersn;
            private int buycount;
            private int id;
            private double activityprice;
            private double memberprice;
            private String picurl;
            private String productname;
            private int shopid;

            /**
             * Both states are Strings stored as given, with no parsing or checking here.
             */
            private String isapprove;
            private String isonsale;

            /**
             * False on every new row and changed only by setType. Together, isType() and setType()
             * form a JavaBeans boolean property named type.
             */
            private boolean isType = false;

            public boolean isType() {
                return isType;
            }

            public String getAdordersn() {
                return adordersn;
            }

            public int getBuycount() {
                return buycount;
            }

            public int getId() {
                return id;
            }

            public double getActivityprice() {
                return activityprice;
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

            public String getIsapprove() {
                return isapprove;
            }

            public String getIsonsale() {
                return isonsale;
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

            public void setActivityprice(double activityprice) {
                this.activityprice = activityprice;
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

            /**
             * The parameter is named type, so the plain assignment reaches the field without
             * needing this.
             */
            public void setType(boolean type) {
                isType = type;
            }
        }
    }


}
