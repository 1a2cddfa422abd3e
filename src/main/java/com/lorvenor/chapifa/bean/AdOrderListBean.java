/*
 * Models a paged list of ad orders: pages and list give paging and rows, while data is an extra
 * value kept as Object. Each ListBean records one order's ad, product, payment and time fields as
 * plain values with accessors and no logic. None of the dates or amounts is parsed, validated or
 * cross-checked here.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * 描述：广告（SKU发布的广告的）订单列表广告实体类
 */
public class AdOrderListBean {

    /**
     * Reads 0 when unset, and no check ties it to the size of list.
     */
    private int pages;
    /**
     * Typed Object, so anything can be stored; readers must test its runtime type before casting,
     * and it is null until set.
     */
    private Object data;
    /**
     * Null until setList is called; the setter keeps the given list itself, not a copy.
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

    /**
     * One ad order row. Every field is independent, so pay_status, moneypaied and orderAmount are
     * not kept consistent with each other by this class.
     */
    public static class ListBean {

        private String categoryname;
        private String title;
        /**
         * enddate, startdate and addtime are raw strings, so comparing or sorting them needs
         * parsing first. Their string order matches time order only if the format is fixed-width.
         */
        private String enddate;
        private String startdate;
        private String addtime;
        /**
         * moneypaied is an int while orderAmount is a double, so comparing them widens the int;
         * for example, 12 against 12.5 compares as 12.0 < 12.5.
         */
        private int moneypaied;
        private String paymethod;
        private String trade_no;
        /**
         * Raw int code; no constants or range checks exist here.
         */
        private int pay_status;
        private int adproductsId;
        private String pay_name;
        private int id;
        private int AdTypeId;
        private String ordersn;
        private String productname;
        private double orderAmount;
        /**
         * A String rather than a number, so any arithmetic on it needs parsing plus handling of
         * null or non-numeric text.
         */
        private String hits;
        private String picurl;
        private int userid;
        private int productId;
        private int cid;
        /**
         * Row starts with a capital, so its setter parameter shadows the field and this.Row is
         * what makes the assignment land.
         */
        private int Row;
        private int weizhi;//广告位置

        public String getStartdate() {
            return startdate;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public int getWeizhi() {
            return weizhi;
        }

        public void setWeizhi(int weizhi) {
            this.weizhi = weizhi;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public int getMoneypaied() {
            return moneypaied;
        }

        public void setMoneypaied(int moneypaied) {
            this.moneypaied = moneypaied;
        }

        public String getPaymethod() {
            return paymethod;
        }

        public void setPaymethod(String paymethod) {
            this.paymethod = paymethod;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }


        public int getAdproductsId() {
            return adproductsId;
        }

        public void setAdproductsId(int adproductsId) {
            this.adproductsId = adproductsId;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAdTypeId() {
            return AdTypeId;
        }

        public void setAdTypeId(int AdTypeId) {
            this.AdTypeId = AdTypeId;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getRow() {
            return Row;
        }

        public void setRow(int Row) {
            this.Row = Row;
        }
    }
}
