/*
 * A plain data holder for a shop's comments. It has a count object with four int scores and a list
 * of comment entries. Each entry carries text fields, ids, a star value, a price and two string
 * lists. There is no logic beyond getters and setters and no validation. Every field stays null, 0
 * or 0.0 until its setter runs, so readers must allow for unset values.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The two fields start null, so callers of getComment_count and getList must check for null before
 * using them.
 */
public class ShopCommnetBean {

    /**
     * The getter returns the stored CommentCountBean itself, so changes made through it show up in
     * this bean too.
     */
    private CommentCountBean comment_count;
    /**
     * The setter keeps the caller's list reference rather than a copy, so later changes to that
     * list are visible through getList.
     */
    private List<ListBean> list;

    public CommentCountBean getComment_count() {
        return comment_count;
    }

    public void setComment_count(CommentCountBean comment_count) {
        this.comment_count = comment_count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Holds four int scores that default to 0, so an unset score cannot be told apart from a real
     * zero. Nothing here ties score_all to the other three.
     */
    public static class CommentCountBean {

        private int score_all;
        private int score_1;
        private int score_2;
        private int score_3;

        public int getScore_all() {
            return score_all;
        }

        public void setScore_all(int score_all) {
            this.score_all = score_all;
        }

        public int getScore_1() {
            return score_1;
        }

        public void setScore_1(int score_1) {
            this.score_1 = score_1;
        }

        public int getScore_2() {
            return score_2;
        }

        public void setScore_2(int score_2) {
            this.score_2 = score_2;
        }

        public int getScore_3() {
            return score_3;
        }

        public void setScore_3(int score_3) {
            this.score_3 = score_3;
        }
    }

    /**
     * Implements Serializable, unlike the outer class and CommentCountBean. So single entries can
     * go through Java serialization, but the whole ShopCommnetBean cannot. This works only while
     * the runtime List objects in pic_list and content_sec_pic are serializable themselves;
     * otherwise writing throws NotSerializableException.
     */
    public static class ListBean implements Serializable {

        private String head_url;
        private String nickname;
        /**
         * All time-like fields are kept as raw strings. Nothing parses or checks them here, so
         * their format is whatever the setter was given.
         */
        private String addtime;
        private String content_goods;
        private String reply;
        private String reply_sec;
        private String reply_time;
        private String reply_sec_time;
        private String content_sec;
        private String content_sec_time;
        private int product_id;
        private String product_name;
        private String picurl;
        private String ordertime;
        /**
         * An int that defaults to 0 when never set. No range is enforced here.
         */
        private int star_intro;
        /**
         * Stored as a double, so prices such as 0.1 are not exact binary values. Sums built from
         * this field can pick up rounding error.
         */
        private double shop_price;
        private String product_attr;
        private int id;
        private String adordersn;
        /**
         * Both string lists are stored by reference and may be null; they are not copied or
         * wrapped.
         */
        private List<String> pic_list;
        private List<String> content_sec_pic;

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getContent_goods() {
            return content_goods;
        }

        public void setContent_goods(String content_goods) {
            this.content_goods = content_goods;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public String getReply_sec() {
            return reply_sec;
        }

        public void setReply_sec(String reply_sec) {
            this.reply_sec = reply_sec;
        }

        public String getReply_time() {
            return reply_time;
        }

        public void setReply_time(String reply_time) {
            this.reply_time = reply_time;
        }

        public String getReply_sec_time() {
            return reply_sec_time;
        }

        public void setReply_sec_time(String reply_sec_time) {
            this.reply_sec_time = reply_sec_time;
        }

        public String getContent_sec() {
            return content_sec;
        }

        public void setContent_sec(String content_sec) {
            this.content_sec = content_sec;
        }

        /**
         * The declared return type is Object, while the field and setter use String. A caller
         * receives the String value but must cast it to call String methods on it.
         */
        public Object getContent_sec_time() {
            return content_sec_time;
        }

        public void setContent_sec_time(String content_sec_time) {
            this.content_sec_time = content_sec_time;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getOrdertime() {
            return ordertime;
        }

        public void setOrdertime(String ordertime) {
            this.ordertime = ordertime;
        }

        public int getStar_intro() {
            return star_intro;
        }

        public void setStar_intro(int star_intro) {
            this.star_intro = star_intro;
        }

        public double getShop_price() {
            return shop_price;
        }

        public void setShop_price(double shop_price) {
            this.shop_price = shop_price;
        }

        public String getProduct_attr() {
            return product_attr;
        }

        public void setProduct_attr(String product_attr) {
            this.product_attr = product_attr;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAdordersn() {
            return adordersn;
        }

        public void setAdordersn(String adordersn) {
            this.adordersn = adordersn;
        }

        public List<String> getPic_list() {
            return pic_list;
        }

        public void setPic_list(List<String> pic_list) {
            this.pic_list = pic_list;
        }

        public List<String> getContent_sec_pic() {
            return content_sec_pic;
        }

        public void setContent_sec_pic(List<String> content_sec_pic) {
            this.content_sec_pic = content_sec_pic;
        }

        @Override
        public String toString() {
            // Builds a single-line description of every field. A null string prints inside quotes,
            // for example head_url='null', and lists use List.toString. For example, a nickname of
            // "abc" gives nickname='abc'. The last four entries follow a different order from the
            // field declarations: pic_list, content_sec_pic, id, then adordersn.
            return "ListBean{" +
                    "head_url='" + head_url + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", addtime='" + addtime + '\'' +
                    ", content_goods='" + content_goods + '\'' +
                    ", reply='" + reply + '\'' +
                    ", reply_sec='" + reply_sec + '\'' +
                    ", reply_time='" + reply_time + '\'' +
                    ", reply_sec_time='" + reply_sec_time + '\'' +
                    ", content_sec='" + content_sec + '\'' +
                    ", content_sec_time='" + content_sec_time + '\'' +
                    ", product_id=" + product_id +
                    ", product_name='" + product_name + '\'' +
                    ", picurl='" + picurl + '\'' +
                    ", ordertime='" + ordertime + '\'' +
                    ", star_intro=" + star_intro +
                    ", shop_price=" + shop_price +
                    ", product_attr='" + product_attr + '\'' +
                    ", pic_list=" + pic_list +
                    ", content_sec_pic=" + content_sec_pic +
                    ", id=" + id +
                    ", adordersn='" + adordersn + '\'' +
                    '}';
        }
    }
}
