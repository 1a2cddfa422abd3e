/*
 * Holds one page of review rows, the paging counters that come with them, and a separate list of
 * review tallies, all as private fields that are reached through getters and setters. Nothing here
 * fetches, computes or checks a value: each field keeps whatever its setter last got, with ints at
 * 0 and lists at null until set. ListBean carries one review with its follow-up and reply text,
 * and DataBean carries counts of reviews by kind. The two lists sit side by side with no link
 * between them, so callers read each one on its own.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Two separate payloads share this one object: the paged rows in list and the tallies in data. A
 * caller that only fills one of them leaves the other null.
 */
public class CommodityModel {

    /**
     * The four paging ints are independent. No code here derives pages from total and pagesize, so
     * with total 45 and pagesize 10 the value of pages stays 0 until someone calls setPages(5).
     */
    private int total;
    private int pagesize;
    private int page;
    private int pages;
    /**
     * Rows for the current page, null until setList is called; getList hands back this same
     * reference, so adding to or removing from the returned list changes the model itself.
     */
    private List<ListBean> list;

    /**
     * Returns the stored list reference itself rather than a copy, so edits made through it are
     * seen by every other holder of this model.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared below its accessors, which Java allows because field order inside a class does not
     * affect access from methods; it stays null until setData is called.
     */
    private List<DataBean> data;
    /**
     * Each count is a plain int that starts at 0, so a tally that was never set reads the same as
     * a real zero; no field is checked against allcount or against any other.
     */
    public static class DataBean{
       private int allcount;//   所有服务状态
       private int cpcount;//   差评次数
       private int goodcount;//   好评次数
       private int piccount;//   晒图数
       private int videocount;//   视频晒图
       private int zjcount;//   是否有追评 0没有 ，其他数字是追评的次数
       private int zpcount;//   中评

        public int getAllcount() {
            return allcount;
        }

        public void setAllcount(int allcount) {
            this.allcount = allcount;
        }

        public int getCpcount() {
            return cpcount;
        }

        public void setCpcount(int cpcount) {
            this.cpcount = cpcount;
        }

        public int getGoodcount() {
            return goodcount;
        }

        public void setGoodcount(int goodcount) {
            this.goodcount = goodcount;
        }

        public int getPiccount() {
            return piccount;
        }

        public void setPiccount(int piccount) {
            this.piccount = piccount;
        }

        public int getVideocount() {
            return videocount;
        }

        public void setVideocount(int videocount) {
            this.videocount = videocount;
        }

        public int getZjcount() {
            return zjcount;
        }

        public void setZjcount(int zjcount) {
            this.zjcount = zjcount;
        }

        public int getZpcount() {
            return zpcount;
        }

        public void setZpcount(int zpcount) {
            this.zpcount = zpcount;
        }
    }
    /**
     * Paging accessors store and return values unchanged; a negative page or a zero pagesize is
     * accepted as is, and any division by pagesize done elsewhere must guard against 0.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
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
     * Prints the paging fields and the rows but leaves out data, so tallies never show up in this
     * text; each row prints through ListBean.toString, and a null list prints as list=null.
     */
    @Override
    public String toString() {
        return "CommodityModel{" +
                "total=" + total +
                ", pagesize=" + pagesize +
                ", page=" + page +
                ", pages=" + pages +
                ", list=" + list +
                '}';
    }

    /**
     * Only this nested type implements Serializable, so its rows can go through Java serialization
     * on their own, while the outer model and DataBean cannot. No serialVersionUID is declared, so
     * the JVM computes one from the class shape, and adding or renaming a field changes it and
     * breaks reading of older serialized rows.
     */
    public static class ListBean implements Serializable{

        private int id;
        private String content_goods;
        private String content_serv;
        private String pic;
        /**
         * The three star fields and level_logic are plain ints with no range check, so any value,
         * including 0 or a negative one, is kept as given.
         */
        private int star_intro;
        private int star_buyer;
        private int star_logic;
        private int level_logic;
        private int anony;
        /**
         * Times here are kept as raw Strings and never parsed, so any sorting or comparing of them
         * is text order, not time order, unless a caller parses them first.
         */
        private String addtime;
        private String content_reply;
        private String addtime_reply;
        private int uid;
        /**
         * order_id is a String while goods_id, order_item_id and shopid are ints, so comparing an
         * order id with == or against a number will not behave like the int ids do.
         */
        private String order_id;
        private int goods_id;
        private int status;
        private int parent_id;
        /**
         * The content_sec and reply_sec groups each pair a text with its own time String; they are
         * set apart from the first content and reply fields, and none of them is filled from
         * another.
         */
        private String content_sec;
        private String content_sec_time;
        private String reply_sec;
        private String reply_sec_time;
        private String content_sec_pic;
        private String reply;
        private int order_item_id;
        private int shopid;
        private String head_url;
        private String nickname;
        private int user_rank;
        private String shopname;
        private int alllikecount;
        private int likecount;
        private String product_attr;
        /**
         * hits is a String here, unlike the int hits in CompileBabyModel's DataBean, so reading it
         * as a number needs a parse that can fail on non-digit text.
         */
        private String hits;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getAddtime_reply() {
            return addtime_reply;
        }

        public void setAddtime_reply(String addtime_reply) {
            this.addtime_reply = addtime_reply;
        }

        public int getAlllikecount() {
            return alllikecount;
        }

        public void setAlllikecount(int alllikecount) {
            this.alllikecount = alllikecount;
        }

        public int getAnony() {
            return anony;
        }

        public void setAnony(int anony) {
            this.anony = anony;
        }

        public String getContent_goods() {
            return content_goods;
        }

        public void setContent_goods(String content_goods) {
            this.content_goods = content_goods;
        }

        public String getContent_reply() {
            return content_reply;
        }

        public void setContent_reply(String content_reply) {
            this.content_reply = content_reply;
        }

        public String getContent_sec() {
            return content_sec;
        }

        public void setContent_sec(String content_sec) {
            this.content_sec = content_sec;
        }

        public String getContent_sec_pic() {
            return content_sec_pic;
        }

        public void setContent_sec_pic(String content_sec_pic) {
            this.content_sec_pic = content_sec_pic;
        }

        public String getContent_sec_time() {
            return content_sec_time;
        }

        public void setContent_sec_time(String content_sec_time) {
            this.content_sec_time = content_sec_time;
        }

        public String getContent_serv() {
            return content_serv;
        }

        public void setContent_serv(String content_serv) {
            this.content_serv = content_serv;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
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

        public int getLevel_logic() {
            return level_logic;
        }

        public void setLevel_logic(int level_logic) {
            this.level_logic = level_logic;
        }

        public int getLikecount() {
            return likecount;
        }

        public void setLikecount(int likecount) {
            this.likecount = likecount;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getOrder_item_id() {
            return order_item_id;
        }

        public void setOrder_item_id(int order_item_id) {
            this.order_item_id = order_item_id;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getProduct_attr() {
            return product_attr;
        }

        public void setProduct_attr(String product_attr) {
            this.product_attr = product_attr;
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

        public String getReply_sec_time() {
            return reply_sec_time;
        }

        public void setReply_sec_time(String reply_sec_time) {
            this.reply_sec_time = reply_sec_time;
        }

        /**
         * Accessors for reply_time, whose field is declared just below; it is a separate value
         * from addtime_reply and reply_sec_time and is not kept in step with them.
         */
        public String getReply_time() {
            return reply_time;
        }

        public void setReply_time(String reply_time) {
            this.reply_time = reply_time;
        }

        private String reply_time;


        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public int getStar_buyer() {
            return star_buyer;
        }

        public void setStar_buyer(int star_buyer) {
            this.star_buyer = star_buyer;
        }

        public int getStar_intro() {
            return star_intro;
        }

        public void setStar_intro(int star_intro) {
            this.star_intro = star_intro;
        }

        public int getStar_logic() {
            return star_logic;
        }

        public void setStar_logic(int star_logic) {
            this.star_logic = star_logic;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getUser_rank() {
            return user_rank;
        }

        public void setUser_rank(int user_rank) {
            this.user_rank = user_rank;
        }

        /**
         * Builds one line from most fields, with String values wrapped in single quotes, so a null
         * nickname prints as nickname='null'. alllikecount, likecount, product_attr and hits are
         * left out, so their values never show up in this output.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "id=" + id +
                    ", content_goods='" + content_goods + '\'' +
                    ", content_serv='" + content_serv + '\'' +
                    ", pic='" + pic + '\'' +
                    ", star_intro=" + star_intro +
                    ", star_buyer=" + star_buyer +
                    ", star_logic=" + star_logic +
                    ", level_logic=" + level_logic +
                    ", anony=" + anony +
                    ", addtime='" + addtime + '\'' +
                    ", content_reply='" + content_reply + '\'' +
                    ", addtime_reply='" + addtime_reply + '\'' +
                    ", uid=" + uid +
                    ", order_id='" + order_id + '\'' +
                    ", goods_id=" + goods_id +
                    ", status=" + status +
                    ", parent_id=" + parent_id +
                    ", content_sec='" + content_sec + '\'' +
                    ", content_sec_time='" + content_sec_time + '\'' +
                    ", reply_sec='" + reply_sec + '\'' +
                    ", reply_sec_time='" + reply_sec_time + '\'' +
                    ", content_sec_pic='" + content_sec_pic + '\'' +
                    ", reply='" + reply + '\'' +
                    ", reply_time='" +reply_time + '\'' +
                    ", order_item_id=" + order_item_id +
                    ", shopid=" + shopid +
                    ", head_url='" + head_url + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", user_rank=" + user_rank +
                    ", shopname='" + shopname + '\'' +
                    '}';
        }
    }
}
