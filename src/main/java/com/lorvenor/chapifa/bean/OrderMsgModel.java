/*
 * Holds a response of an int code, an error string and a DataBean, which in turn holds a page
 * count and a list of ListBean entries. Reading an entry takes getData, then getList, then an
 * index, and each step can yield null if that part was never set. ListBean keeps per-entry values
 * such as order id and number, shipping strings, a read status, a title, and both a string addtime
 * and a long timestamp. None of the classes validate or derive anything.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class OrderMsgModel {

    private int code;
    /**
     * Null until setData is called, so check it before calling getList.
     */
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

    public static class DataBean {
        /**
         * Stored independently of list, so its value says nothing about list.size().
         */
        private int pages;
        /**
         * getList hands back this same list object, so a caller who changes it changes the model.
         */
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Nested two levels deep as OrderMsgModel.DataBean.ListBean; being static, it needs no
         * outer instance to exist.
         */
        public static class ListBean {

            /**
             * addtime and timestamp are held separately as a String and a long, and nothing here
             * keeps them consistent.
             */
            private String addtime;
            private int id;
            private int noticetype;
            /**
             * orderid is an int while ordersn is a String; both are stored exactly as given.
             */
            private int orderid;
            private String ordersn;
            private int ordertype;
            private String picurl;
            private String productname;
            /**
             * readstatus, noticetype and ordertype are plain ints that default to 0, and no
             * allowed range is checked here.
             */
            private int readstatus;
            private String shipcode;
            private String shipname;
            private String shipno;
            private long timestamp;
            private String title;
            /**
             * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
             */
            private int userid;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getNoticetype() {
                return noticetype;
            }

            public void setNoticetype(int noticetype) {
                this.noticetype = noticetype;
            }

            public int getOrderid() {
                return orderid;
            }

            public void setOrderid(int orderid) {
                this.orderid = orderid;
            }

            public String getOrdersn() {
                return ordersn;
            }

            public void setOrdersn(String ordersn) {
                this.ordersn = ordersn;
            }

            public int getOrdertype() {
                return ordertype;
            }

            public void setOrdertype(int ordertype) {
                this.ordertype = ordertype;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getProductname() {
                return productname;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public int getReadstatus() {
                return readstatus;
            }

            public void setReadstatus(int readstatus) {
                this.readstatus = readstatus;
            }

            public String getShipcode() {
                return shipcode;
            }

            public void setShipcode(String shipcode) {
                this.shipcode = shipcode;
            }

            public String getShipname() {
                return shipname;
            }

            public void setShipname(String shipname) {
                this.shipname = shipname;
            }

            public String getShipno() {
                return shipno;
            }

            public void setShipno(String shipno) {
                this.shipno = shipno;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }
        }
    }
}
