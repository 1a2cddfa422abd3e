/*
 * Holds a user's points figures and a list of RenwuBean entries, each with title, desc, url and
 * picurl text. All values pass straight through getters and setters and nothing is derived from
 * them here; for example, order_count and today_order_count are independent numbers that are never
 * checked against each other. When unset, the ints read 0, order_amount reads 0.0, and points_url
 * and renwu read null.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class IntegralInfoBean {

    private int rank_points;
    private int chengjiu;
    private int order_count;
    /**
     * order_amount is a double, so a money value is held approximately in binary; round it before
     * display.
     */
    private double order_amount;
    private int reg_days;
    private int qiandao_days;
    /**
     * Stored as plain text; nothing here checks that it is a valid URL.
     */
    private String points_url;
    private int today;
    private int today_order_count;
    /**
     * Null until set, so check it before iterating.
     */
    private List<RenwuBean> renwu;

    public int getRank_points() {
        return rank_points;
    }

    public int getChengjiu() {
        return chengjiu;
    }

    public int getOrder_count() {
        return order_count;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    public int getReg_days() {
        return reg_days;
    }

    public int getQiandao_days() {
        return qiandao_days;
    }

    public String getPoints_url() {
        return points_url;
    }

    public int getToday() {
        return today;
    }

    public int getToday_order_count() {
        return today_order_count;
    }

    public List<RenwuBean> getRenwu() {
        return renwu;
    }

    public void setRank_points(int rank_points) {
        this.rank_points = rank_points;
    }

    public void setChengjiu(int chengjiu) {
        this.chengjiu = chengjiu;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public void setOrder_amount(double order_amount) {
        this.order_amount = order_amount;
    }

    public void setReg_days(int reg_days) {
        this.reg_days = reg_days;
    }

    public void setQiandao_days(int qiandao_days) {
        this.qiandao_days = qiandao_days;
    }

    public void setPoints_url(String points_url) {
        this.points_url = points_url;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public void setToday_order_count(int today_order_count) {
        this.today_order_count = today_order_count;
    }

    public void setRenwu(List<RenwuBean> renwu) {
        this.renwu = renwu;
    }

    public static class RenwuBean {

        private String title;
        private String desc;
        private String url;
        private String picurl;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }
}
