/*
 * Holds a reply listing comments on products: a code/errmsg envelope whose DataBean carries
 * per-score comment counts and a list of ListBean comment records. Each ListBean joins comment
 * text fields (content_goods, content_sec, content_serv), reply fields (reply, reply_sec) with
 * their times, the product and order concerned, and the commenter's nickname and head image.
 * Fields mirror the keys in the sample comments, and there is no logic beyond getters and setters.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class MyCommodotyModel {

    /**
     * code : 0
     * errmsg : Success
     */

    private int code;
    /**
     * The sample comment for this envelope shows only code 0 and errmsg "Success".
     */
    private String errmsg;
    /**
     * Not in the sample comment; it stays null until set.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Joins the score counters with the list of comment records taken from the same reply.
     */
    public static class DataBean {
        /**
         * comment_count : {"score_1":1,"score_3":0,"score_2":0,"score_all":1}
         */

        private CommentCountBean comment_count;
        /**
         * Comment records in the order received; the class neither sorts nor filters them.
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
         * Four int counters. In the sample, score_all is 1, which equals score_1 + score_2 +
         * score_3 = 1 + 0 + 0, but the class neither computes nor enforces that sum, so anyone
         * setting the parts must update score_all as well.
         */
        public static class CommentCountBean {
            /**
             * score_1 : 1
             * score_3 : 0
             * score_2 : 0
             * score_all : 1
             */

            private int score_1;
            /**
             * Declared before score_2; field order has no effect on the values read, since each is
             * reached by its own getter.
             */
            private int score_3;
            private int score_2;
            private int score_all;

            public int getScore_1() {
                return score_1;
            }

            public void setScore_1(int score_1) {
                this.score_1 = score_1;
            }

            public int getScore_3() {
                return score_3;
            }

            public void setScore_3(int score_3) {
                this.score_3 = score_3;
            }

            public int getScore_2() {
                return score_2;
            }

            public void setScore_2(int score_2) {
                this.score_2 = score_2;
            }

            public int getScore_all() {
                return score_all;
            }

            public void setScore_all(int score_all) {
                this.score_all = score_all;
            }
        }

        public static class ListBean {
            /**
             * shop_price : 6.8
             * addtime : 2018/1/15 20:53:22
             * reply_time : null
             * ordertime : 2017-12-26
             * star_intro : 1
             * reply : null
             * product_attr : 颜色:绿色,尺寸:S
             * content_sec :
             * product_id : 1031
             * product_name : 3232
             * content_sec_time : 2018/1/15 20:53:22
             * reply_sec_time :
             * content_sec_pic : []
             * reply_sec :
             * content_serv :
             * content_goods : 2qqqq2
             * adordersn : 69EAEF3D5452E8AD
             */

            private double shop_price;
            /**
             * Times are kept as raw strings. The sample uses a slash-separated date and time for
             * addtime and content_sec_time but a dash-separated date alone for ordertime, so any
             * parsing has to handle each format.
             */
            private String addtime;
            /**
             * Typed as Object to match a null sample value; a reader must check for null and for
             * the runtime type before casting.
             */
            private Object reply_time;
            private String ordertime;
            private int star_intro;
            /**
             * Also Object with a null sample value, unlike reply_sec, which is a String that is
             * empty in the sample.
             */
            private Object reply;
            /**
             * In the sample this is one string of comma-separated name:value pairs, here a colour
             * and a size; reading the pairs means splitting on the comma, then on the colon.
             */
            private String product_attr;
            private String content_sec;
            /**
             * nickname, head_url, picurl and pic_list have no entry in the sample comment.
             */
            private String nickname;
            /**
             * Sample value 1031; an int, unlike adordersn, which is kept as a string of letters
             * and digits.
             */
            private int product_id;
            private String head_url;
            private String product_name;
            private String content_sec_time;
            private String reply_sec_time;
            private String reply_sec;
            private String picurl;
            private String content_serv;
            private String content_goods;
            private String adordersn;
            /**
             * The sample value is an empty array, so an empty list is a normal result and must be
             * handled apart from null.
             */
            private List<String> content_sec_pic;
            private List<String> pic_list;

            public double getShop_price() {
                return shop_price;
            }

            public void setShop_price(double shop_price) {
                this.shop_price = shop_price;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public Object getReply_time() {
                return reply_time;
            }

            public void setReply_time(Object reply_time) {
                this.reply_time = reply_time;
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

            public Object getReply() {
                return reply;
            }

            public void setReply(Object reply) {
                this.reply = reply;
            }

            public String getProduct_attr() {
                return product_attr;
            }

            public void setProduct_attr(String product_attr) {
                this.product_attr = product_attr;
            }

            public String getContent_sec() {
                return content_sec;
            }

            public void setContent_sec(String content_sec) {
                this.content_sec = content_sec;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public String getHead_url() {
                return head_url;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getContent_sec_time() {
                return content_sec_time;
            }

            public void setContent_sec_time(String content_sec_time) {
                this.content_sec_time = content_sec_time;
            }

            public String getReply_sec_time() {
                return reply_sec_time;
            }

            public void setReply_sec_time(String reply_sec_time) {
                this.reply_sec_time = reply_sec_time;
            }

            public String getReply_sec() {
                return reply_sec;
            }

            public void setReply_sec(String reply_sec) {
                this.reply_sec = reply_sec;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getContent_serv() {
                return content_serv;
            }

            public void setContent_serv(String content_serv) {
                this.content_serv = content_serv;
            }

            public String getContent_goods() {
                return content_goods;
            }

            public void setContent_goods(String content_goods) {
                this.content_goods = content_goods;
            }

            public String getAdordersn() {
                return adordersn;
            }

            public void setAdordersn(String adordersn) {
                this.adordersn = adordersn;
            }

            public List<String> getContent_sec_pic() {
                return content_sec_pic;
            }

            public void setContent_sec_pic(List<String> content_sec_pic) {
                this.content_sec_pic = content_sec_pic;
            }

            public List<String> getPic_list() {
                return pic_list;
            }

            public void setPic_list(List<String> pic_list) {
                this.pic_list = pic_list;
            }
        }
    }
}
