/*
 * Holds one comment record with its product, order, reply and rating fields as a mutable bag of
 * values. Each private field is read and written only through its matching get and set pair, and
 * no method checks, converts or links one field to another. Nothing is computed here: whatever
 * code fills the instance decides every value. Fields that are never set keep Java defaults, which
 * are null for strings, 0 for ints and 0.0 for the price.
 */
package com.lorvenor.chapifa.bean;

/**
 * The accessor names keep the underscores of the fields, so under JavaBeans naming
 * getContent_goods exposes a property called content_goods, exactly matching the field name.
 */
public class CommentDetailsBean {

    /**
     * addtime and the other fields with time in their names are kept as plain strings; this class
     * does no parsing or format check, so comparing them as dates needs conversion by the caller.
     */
    private String addtime;
    private String addtime_reply;
    /**
     * Both totals are ints defaulting to 0, so a record whose total was never set reads the same
     * as one with a real count of zero.
     */
    private int allcommentscount;
    private int alllikecount;
    /**
     * anony, like the other int flags and ratings below, has no range check; any int, including a
     * negative one, is stored as given.
     */
    private int anony;
    private String content_goods;
    private String content_reply;
    private String content_sec;
    private String content_sec_pic;
    private String content_sec_time;
    private String content_serv;
    private int goods_id;
    private String head_url;
    /**
     * hits is a String while the other counters are ints, so it must be parsed before any
     * arithmetic, and an unset value is null rather than 0.
     */
    private String hits;
    private int id;
    private int level_logic;
    private int likecount;
    private String nickname;
    /**
     * order_id is a String but order_item_id is an int, so the two identifiers cannot be compared
     * or combined without converting one of them.
     */
    private String order_id;
    private int order_item_id;
    /**
     * parent_id reads 0 when unset; nothing here ties it to the id of another instance.
     */
    private int parent_id;
    private String pic;
    private String product_attr;
    private String product_img;
    private String productname;
    private String reply;
    private String reply_sec;
    private String reply_sec_time;
    private String reply_time;
    /**
     * The price is a double, so decimal amounts are held only approximately: adding 0.1 and 0.2 as
     * doubles gives 0.30000000000000004, and shown totals depend on how the caller rounds.
     */
    private double shop_price;
    private int shopid;
    /**
     * The three star fields are independent ints; this class keeps no sum, average or bound
     * between them.
     */
    private int star_buyer;
    private int star_intro;
    private int star_logic;
    private int status;
    private int uid;
    private int user_rank;

    public String getAddtime() {
        return addtime;
    }

    public String getAddtime_reply() {
        return addtime_reply;
    }

    public int getAllcommentscount() {
        return allcommentscount;
    }

    public int getAlllikecount() {
        return alllikecount;
    }

    public int getAnony() {
        return anony;
    }

    public String getContent_goods() {
        return content_goods;
    }

    public String getContent_reply() {
        return content_reply;
    }

    public String getContent_sec() {
        return content_sec;
    }

    public String getContent_sec_pic() {
        return content_sec_pic;
    }

    public String getContent_sec_time() {
        return content_sec_time;
    }

    public String getContent_serv() {
        return content_serv;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getHits() {
        return hits;
    }

    public int getId() {
        return id;
    }

    public int getLevel_logic() {
        return level_logic;
    }

    public int getLikecount() {
        return likecount;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getOrder_item_id() {
        return order_item_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public String getPic() {
        return pic;
    }

    public String getProduct_attr() {
        return product_attr;
    }

    public String getProduct_img() {
        return product_img;
    }

    public String getProductname() {
        return productname;
    }

    public String getReply() {
        return reply;
    }

    public String getReply_sec() {
        return reply_sec;
    }

    public String getReply_sec_time() {
        return reply_sec_time;
    }

    public String getReply_time() {
        return reply_time;
    }

    public double getShop_price() {
        return shop_price;
    }

    public int getShopid() {
        return shopid;
    }

    public int getStar_buyer() {
        return star_buyer;
    }

    public int getStar_intro() {
        return star_intro;
    }

    public int getStar_logic() {
        return star_logic;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public int getUser_rank() {
        return user_rank;
    }

    /**
     * Each setter stores its argument as given, with no null or range check. Setters can be called
     * in any order and any number of times, and the last call wins.
     */
    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAddtime_reply(String addtime_reply) {
        this.addtime_reply = addtime_reply;
    }

    public void setAllcommentscount(int allcommentscount) {
        this.allcommentscount = allcommentscount;
    }

    public void setAlllikecount(int alllikecount) {
        this.alllikecount = alllikecount;
    }

    public void setAnony(int anony) {
        this.anony = anony;
    }

    public void setContent_goods(String content_goods) {
        this.content_goods = content_goods;
    }

    public void setContent_reply(String content_reply) {
        this.content_reply = content_reply;
    }

    public void setContent_sec(String content_sec) {
        this.content_sec = content_sec;
    }

    public void setContent_sec_pic(String content_sec_pic) {
        this.content_sec_pic = content_sec_pic;
    }

    public void setContent_sec_time(String content_sec_time) {
        this.content_sec_time = content_sec_time;
    }

    public void setContent_serv(String content_serv) {
        this.content_serv = content_serv;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel_logic(int level_logic) {
        this.level_logic = level_logic;
    }

    public void setLikecount(int likecount) {
        this.likecount = likecount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_item_id(int order_item_id) {
        this.order_item_id = order_item_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setProduct_attr(String product_attr) {
        this.product_attr = product_attr;
    }

    public void setProduct_img(String product_img) {
        this.product_img = product_img;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setReply_sec(String reply_sec) {
        this.reply_sec = reply_sec;
    }

    public void setReply_sec_time(String reply_sec_time) {
        this.reply_sec_time = reply_sec_time;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }

    public void setShop_price(double shop_price) {
        this.shop_price = shop_price;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public void setStar_buyer(int star_buyer) {
        this.star_buyer = star_buyer;
    }

    public void setStar_intro(int star_intro) {
        this.star_intro = star_intro;
    }

    public void setStar_logic(int star_logic) {
        this.star_logic = star_logic;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUser_rank(int user_rank) {
        this.user_rank = user_rank;
    }
}
