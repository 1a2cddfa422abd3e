/*
 * Gathers one HbBean, a kouling string, a list of ListBean entries, a top_title string and
 * tx_list, a second list that reuses HbBean. Here HbBean is the full record, with Amount, title,
 * tixian_time, cur_amount, endtime, headurl, id, nickname and pay_status, while ListBean carries
 * only Amount, headurl, nickname and title. Because tx_list holds HbBean, the single hb and each
 * tx_list entry share one shape, and any field left unused in either stays at 0, 0.0 or null. All
 * classes are plain Serializable holders with no logic.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class RedPacketInfoBean implements Serializable {

    private HbBean hb;
    private String kouling;
    private List<ListBean> list;
    private String top_title;
    /**
     * Null until set and returned without copying; a caller that iterates it must check for null
     * first.
     */
    private List<HbBean> tx_list;

    public HbBean getHb() {
        return hb;
    }

    public void setHb(HbBean hb) {
        this.hb = hb;
    }

    public String getKouling() {
        return kouling;
    }

    public void setKouling(String kouling) {
        this.kouling = kouling;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getTop_title() {
        return top_title;
    }

    public void setTop_title(String top_title) {
        this.top_title = top_title;
    }

    public List<HbBean> getTx_list() {
        return tx_list;
    }

    public void setTx_list(List<HbBean> tx_list) {
        this.tx_list = tx_list;
    }

    public static class HbBean implements Serializable {

        /**
         * Capital A, so a field-based view names it Amount, while the getAmount/setAmount pair
         * names the property amount.
         */
        private double Amount;
        private String title;
        /**
         * Kept as a raw string like endtime below; no format is enforced, so comparing two of
         * these values needs parsing first.
         */
        private String tixian_time;
        /**
         * A second double beside Amount; nothing here relates the two, and neither is derived from
         * the other.
         */
        private double cur_amount;
        private String endtime;
        private String headurl;
        private int id;
        private String nickname;
        /**
         * Int code that defaults to 0 when unset; the class gives its values no meaning.
         */
        private int pay_status;

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTixian_time() {
            return tixian_time;
        }

        public void setTixian_time(String tixian_time) {
            this.tixian_time = tixian_time;
        }

        public double getCur_amount() {
            return cur_amount;
        }

        public void setCur_amount(double cur_amount) {
            this.cur_amount = cur_amount;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getHeadurl() {
            return headurl;
        }

        public void setHeadurl(String headurl) {
            this.headurl = headurl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

    }

    public static class ListBean implements Serializable {

        private double Amount;
        private String headurl;
        private String nickname;
        private String title;

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public String getHeadurl() {
            return headurl;
        }

        public void setHeadurl(String headurl) {
            this.headurl = headurl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
