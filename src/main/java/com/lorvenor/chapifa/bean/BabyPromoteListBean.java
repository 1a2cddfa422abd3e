/*
 * Holds a paged list: pages plus a list of ListBean rows, each a flat set of fields with getters
 * and setters and no logic. Only the nested ListBean implements Serializable, the outer class does
 * not. So single rows can be written with Java serialization, while writing the outer object
 * through ObjectOutputStream throws NotSerializableException.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Getters and setters here store and return the list reference as-is, with no copy and no null
 * check.
 */
public class BabyPromoteListBean {

    /**
     * Starts at 0 until setPages runs; nothing here relates it to the size of list.
     */
    private int pages;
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
     * Declared Serializable; its fields are String, int, double or Object, so a row serializes
     * unless adproductsId or cid holds a non-serializable value.
     */
    public static class ListBean implements Serializable {

        private String addtime;
        /**
         * adproductsId and cid are typed Object, so their runtime type is whatever the setter was
         * given.
         */
        private Object adproductsId;
        /**
         * Capitalised field reached through getAdTypeId and setAdTypeId; the setter's parameter
         * adTypeId differs only in case.
         */
        private int AdTypeId;
        private Object cid;
        /**
         * Both dates are kept as raw strings; no parsing or ordering check happens here.
         */
        private String enddate;
        private int gotype;
        /**
         * Stored as text, so it has to be parsed before any arithmetic.
         */
        private String hits;
        private int id;
        private int isdel;
        private String keyword;
        /**
         * Held as int, unlike the double orderAmount, so a double amount needs a cast that
         * truncates: (int) 12.9 stores 12.
         */
        private int moneypaied;
        private double orderAmount;
        private String ordersn;
        private String pay_name;
        private int pay_status;
        private String paymethod;
        private String picurl;
        private int productId;
        private String productname;
        /**
         * Capitalised field behind getRow and setRow.
         */
        private int Row;
        private String startdate;
        private String title;
        private String trade_no;
        private int userid;
        private int weizhi;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public Object getAdproductsId() {
            return adproductsId;
        }

        public void setAdproductsId(Object adproductsId) {
            this.adproductsId = adproductsId;
        }

        public int getAdTypeId() {
            return AdTypeId;
        }

        public void setAdTypeId(int adTypeId) {
            this.AdTypeId = adTypeId;
        }

        public Object getCid() {
            return cid;
        }

        public void setCid(Object cid) {
            this.cid = cid;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public int getGotype() {
            return gotype;
        }

        public void setGotype(int gotype) {
            this.gotype = gotype;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsdel() {
            return isdel;
        }

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public int getMoneypaied() {
            return moneypaied;
        }

        public void setMoneypaied(int moneypaied) {
            this.moneypaied = moneypaied;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public String getPaymethod() {
            return paymethod;
        }

        public void setPaymethod(String paymethod) {
            this.paymethod = paymethod;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public int getRow() {
            return Row;
        }

        public void setRow(int row) {
            this.Row = row;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getWeizhi() {
            return weizhi;
        }

        public void setWeizhi(int weizhi) {
            this.weizhi = weizhi;
        }
    }
}
