/*
 * Holds a response made of a DataBean with three int counters, a page count and a list of ListBean
 * log entries, all at the top level with no code or error message. Each ListBean records one
 * change entry with money amounts, point values, a time, a description and a type. Every member is
 * a plain accessor, and nothing here computes totals or links the list to the counters.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class SignInBean {
    private DataBean data;
    /**
     * 0 when unset; nothing here checks it against the size of list.
     */
    private int pages;
    /**
     * Stored by reference and null if never set, so callers must null-check before iterating.
     */
    private List<ListBean> list;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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
     * Three int counters, each 0 until its setter runs.
     */
    public static class DataBean {

        /**
         * ListBean also has a rank_points field; the two are separate, and nothing here sums the
         * list into this value.
         */
        private int rank_points;
        private int qiandao_days;
        private int today;

        public int getRank_points() {
            return rank_points;
        }

        public void setRank_points(int rank_points) {
            this.rank_points = rank_points;
        }

        public int getQiandao_days() {
            return qiandao_days;
        }

        public void setQiandao_days(int qiandao_days) {
            this.qiandao_days = qiandao_days;
        }

        public int getToday() {
            return today;
        }

        public void setToday(int today) {
            this.today = today;
        }
    }

    public static class ListBean{

        private int log_id;
        private int user_id;
        /**
         * user_money and frozen_money are doubles, so amounts are binary floating point: for
         * example 0.1 + 0.2 gives 0.30000000000000004, so sums shown to users need rounding.
         */
        private double user_money;
        private double frozen_money;
        private int frozen_points;
        private int rank_points;
        private int pay_points;
        /**
         * Kept as a String, so sorting entries by time means parsing this first.
         */
        private String change_time;
        private String change_desc;
        private String change_type;
        /**
         * ordersn and after_money are typed Object, so callers must check the runtime type before
         * casting; a cast to the wrong type throws ClassCastException.
         */
        private Object ordersn;
        private Object after_money;
        /**
         * A plain int with no checks; any value set is returned unchanged.
         */
        private int kind;

        public int getLog_id() {
            return log_id;
        }

        public void setLog_id(int log_id) {
            this.log_id = log_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public double getUser_money() {
            return user_money;
        }

        public void setUser_money(double user_money) {
            this.user_money = user_money;
        }

        public double getFrozen_money() {
            return frozen_money;
        }

        public void setFrozen_money(double frozen_money) {
            this.frozen_money = frozen_money;
        }

        public int getFrozen_points() {
            return frozen_points;
        }

        public void setFrozen_points(int frozen_points) {
            this.frozen_points = frozen_points;
        }

        public int getRank_points() {
            return rank_points;
        }

        public void setRank_points(int rank_points) {
            this.rank_points = rank_points;
        }

        public int getPay_points() {
            return pay_points;
        }

        public void setPay_points(int pay_points) {
            this.pay_points = pay_points;
        }

        public String getChange_time() {
            return change_time;
        }

        public void setChange_time(String change_time) {
            this.change_time = change_time;
        }

        public String getChange_desc() {
            return change_desc;
        }

        public void setChange_desc(String change_desc) {
            this.change_desc = change_desc;
        }

        public String getChange_type() {
            return change_type;
        }

        public void setChange_type(String change_type) {
            this.change_type = change_type;
        }

        public Object getOrdersn() {
            return ordersn;
        }

        public void setOrdersn(Object ordersn) {
            this.ordersn = ordersn;
        }

        public Object getAfter_money() {
            return after_money;
        }

        public void setAfter_money(Object after_money) {
            this.after_money = after_money;
        }

        public int getKind() {
            return kind;
        }

        public void setKind(int kind) {
            this.kind = kind;
        }
    }
}
