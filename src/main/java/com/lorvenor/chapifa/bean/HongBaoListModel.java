/*
 * Wraps a hongbao list in code, errmsg and data, where data (DataBeanX) holds pages, a summary
 * DataBean and a list of ListBean entries. Reaching an entry takes getData().getList(), and any
 * link in that chain is null if it was never set. code and errmsg are stored as given, and no
 * value of code is treated specially here. The nested shape matches HongBaoListBean, except that
 * these entries carry no change_desc.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class HongBaoListModel {

    private int code;
    private String errmsg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private int pages;
        private DataBean data;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public DataBean getData() {
            return data;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class DataBean {

            /**
             * total, amount and hb_money are stored as given; nothing checks total against the
             * size of list or sums the entry amounts.
             */
            private int total;
            private double amount;
            private double hb_money;

            public int getTotal() {
                return total;
            }

            public double getAmount() {
                return amount;
            }

            public double getHb_money() {
                return hb_money;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setHb_money(double hb_money) {
                this.hb_money = hb_money;
            }
        }

        public static class ListBean {

            private int id;
            private int userid;
            private double amount;
            /**
             * addtime stays text and is never parsed here.
             */
            private String addtime;
            /**
             * setRow's parameter has the same name as this capitalized field, so the assignment
             * needs this to reach it.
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

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setRow(int Row) {
                this.Row = Row;
            }
        }
    }
}
