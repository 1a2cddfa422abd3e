/*
 * Pairs one HbBean with a list of ListBean entries. Both nested types carry cur_amount, headurl
 * and nickname, and ListBean adds a shorttime string. They are separate classes, so an HbBean
 * cannot go into the list, or a ListBean into hb, without copying fields. All are Serializable
 * holders, and these nested HbBean and ListBean types differ from the same-named classes in
 * RedPacketInfoBean, so imports must name the outer class.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class RedPackZuLiBean implements Serializable {

    private HbBean hb;
    /**
     * Returned as stored, so it may be null, and edits made through the getter's result change
     * this bean.
     */
    private List<ListBean> list;

    public HbBean getHb() {
        return hb;
    }

    public void setHb(HbBean hb) {
        this.hb = hb;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class HbBean implements Serializable {

        private double cur_amount;
        private String headurl;
        private String nickname;

        public double getCur_amount() {
            return cur_amount;
        }

        public void setCur_amount(double cur_amount) {
            this.cur_amount = cur_amount;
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

    }

    public static class ListBean implements Serializable {

        private double cur_amount;
        private String headurl;
        private String nickname;
        /**
         * A String kept as given; nothing here parses it into a time value.
         */
        private String shorttime;

        public double getCur_amount() {
            return cur_amount;
        }

        public void setCur_amount(double cur_amount) {
            this.cur_amount = cur_amount;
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

        public String getShorttime() {
            return shorttime;
        }

        public void setShorttime(String shorttime) {
            this.shorttime = shorttime;
        }

    }
}
