/*
 * Holds a page of hongbao entries together with a summary: DataBean carries the totals, pages the
 * page count and list the entries. Each part is a plain field read and written through getters and
 * setters, and no calculation links the summary to the entries. Unset fields keep Java's defaults,
 * so both data and list can be null.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class HongBaoListBean {

    private DataBean data;
    private int pages;
    private List<ListBean> list;

    public DataBean getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class DataBean {

        /**
         * amount and hb_money are stored separately from the entries; nothing here sums the
         * ListBean amounts into them or checks total against the size of list.
         */
        private double amount;
        private double hb_money;
        private int total;

        public double getAmount() {
            return amount;
        }

        public double getHb_money() {
            return hb_money;
        }

        public int getTotal() {
            return total;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setHb_money(double hb_money) {
            this.hb_money = hb_money;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    public static class ListBean {

        private int id;
        private int userid;
        private double amount;
        private String change_desc;
        /**
         * addtime is kept as text and never parsed here.
         */
        private String addtime;
        /**
         * Row is capitalized, and setRow names its parameter Row as well, so only this.Row reaches
         * the field.
         */
        private int Row;

        public int getId() {
            return id;
        }

        public int getUserid() {
            return userid;
        }

        public double getAmount() {
            return amount;
        }

        public String getChange_desc() {
            return change_desc;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getRow() {
            return Row;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setChange_desc(String change_desc) {
            this.change_desc = change_desc;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setRow(int Row) {
            this.Row = Row;
        }
    }
}
