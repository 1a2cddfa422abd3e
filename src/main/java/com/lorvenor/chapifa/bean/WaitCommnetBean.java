/*
 * Holds two lists of order-item records, one of WaitcommentsBean and one of WaitmorecommentsBean,
 * as plain mutable data with no logic of its own. Both lists start null. Their setters replace a
 * list wholesale and store the caller's reference, so later changes to that list show through the
 * getters. The two nested classes carry the same item fields: ids, prices, totals, weight and
 * product text. WaitmorecommentsBean adds content_sec. Neither class checks or derives any value,
 * so each getter returns exactly what its setter last stored, or the Java default if nothing was
 * stored.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The outer holder has no constructor and no initializers, so a fresh instance returns null from
 * both list getters until the setters run, and callers iterating the lists must handle that case.
 */
public class WaitCommnetBean {


    /**
     * May be null, empty or filled; nothing here turns a null list into an empty one or the
     * reverse, so the two states stay distinct.
     */
    private List<WaitcommentsBean> waitcomments;
    /**
     * Independent of waitcomments; setting one list leaves the other untouched, and the two may
     * differ in length or both be null.
     */
    private List<WaitmorecommentsBean> waitmorecomments;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean's contents.
     */
    public List<WaitcommentsBean> getWaitcomments() {
        return waitcomments;
    }

    /**
     * Same as getWaitcomments: the live list reference, or null when unset.
     */
    public List<WaitmorecommentsBean> getWaitmorecomments() {
        return waitmorecomments;
    }

    /**
     * Stores the reference as given, without copying; passing null clears the list back to its
     * unset state.
     */
    public void setWaitcomments(List<WaitcommentsBean> waitcomments) {
        this.waitcomments = waitcomments;
    }

    public void setWaitmorecomments(List<WaitmorecommentsBean> waitmorecomments) {
        this.waitmorecomments = waitmorecomments;
    }

    /**
     * A static nested class, so it can be created without an outer WaitCommnetBean; it shares no
     * supertype with WaitmorecommentsBean, so a field added here does not appear there and the two
     * cannot be handled through one common type.
     */
    public static class WaitcommentsBean {
        private int activityId;
        /**
         * Typed as Object, so it can hold any value or null; a caller must check the runtime type
         * before casting, since a wrong cast throws ClassCastException.
         */
        private Object activityname;
        /**
         * changescore and score are ints that default to 0, so an unset value and a real zero look
         * the same.
         */
        private int changescore;
        private int columnid;
        private int commentid;
        /**
         * good_id, item_id, product_id, parent_id and the other int ids read as 0 when never set,
         * so 0 cannot be told apart from a missing id.
         */
        private int good_id;
        /**
         * is_gift and is_real are Strings rather than booleans, so any test of them must compare
         * text, and they are null when unset.
         */
        private String is_gift;
        private String is_real;
        private int item_id;
        /**
         * market_price is an int while shop_price, subtotal and shiptotal are doubles, so
         * arithmetic mixing them promotes the int to double.
         */
        private int market_price;
        private String memo;
        private int orderid;
        private int ordernum;
        private int parent_id;
        private String product_attr;
        /**
         * product_attr_id is a String even though product_id is an int, so it can hold text that
         * does not parse as a number.
         */
        private String product_attr_id;
        private int product_id;
        private String product_img;
        private String productname;
        private String productnumber;
        private int score;
        /**
         * The money fields are binary doubles; a value such as 0.1 is not exact, so sums or
         * equality checks on them can show small rounding differences.
         */
        private double shiptotal;
        private double shop_price;
        private String shopname;
        private double subtotal;
        private int suitid;
        private double weight;

        public int getActivityId() {
            return activityId;
        }

        /**
         * Returns the raw Object stored by setActivityname, or null.
         */
        public Object getActivityname() {
            return activityname;
        }

        public int getChangescore() {
            return changescore;
        }

        public int getColumnid() {
            return columnid;
        }

        public int getCommentid() {
            return commentid;
        }

        public int getGood_id() {
            return good_id;
        }

        public String getIs_gift() {
            return is_gift;
        }

        public String getIs_real() {
            return is_real;
        }

        public int getItem_id() {
            return item_id;
        }

        /**
         * Returns an int, so any fractional part of a price has already been lost before it
         * reaches this field.
         */
        public int getMarket_price() {
            return market_price;
        }

        public String getMemo() {
            return memo;
        }

        public int getOrderid() {
            return orderid;
        }

        public int getOrdernum() {
            return ordernum;
        }

        public int getParent_id() {
            return parent_id;
        }

        public String getProduct_attr() {
            return product_attr;
        }

        public String getProduct_attr_id() {
            return product_attr_id;
        }

        public int getProduct_id() {
            return product_id;
        }

        public String getProduct_img() {
            return product_img;
        }

        public String getProductname() {
            return productname;
        }

        public String getProductnumber() {
            return productnumber;
        }

        public int getScore() {
            return score;
        }

        public double getShiptotal() {
            return shiptotal;
        }

        public double getShop_price() {
            return shop_price;
        }

        public String getShopname() {
            return shopname;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public int getSuitid() {
            return suitid;
        }

        public double getWeight() {
            return weight;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        /**
         * Accepts any object, including null, with no type check.
         */
        public void setActivityname(Object activityname) {
            this.activityname = activityname;
        }

        public void setChangescore(int changescore) {
            this.changescore = changescore;
        }

        public void setColumnid(int columnid) {
            this.columnid = columnid;
        }

        public void setCommentid(int commentid) {
            this.commentid = commentid;
        }

        public void setGood_id(int good_id) {
            this.good_id = good_id;
        }

        public void setIs_gift(String is_gift) {
            this.is_gift = is_gift;
        }

        public void setIs_real(String is_real) {
            this.is_real = is_real;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        /**
         * An explicit cast from a double price truncates toward zero; for example, 19.99 becomes
         * 19 before it is stored here.
         */
        public void setMarket_price(int market_price) {
            this.market_price = market_price;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public void setOrdernum(int ordernum) {
            this.ordernum = ordernum;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public void setProduct_attr(String product_attr) {
            this.product_attr = product_attr;
        }

        public void setProduct_attr_id(String product_attr_id) {
            this.product_attr_id = product_attr_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public void setProductnumber(String productnumber) {
            this.productnumber = productnumber;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setShiptotal(double shiptotal) {
            this.shiptotal = shiptotal;
        }

        public void setShop_price(double shop_price) {
            this.shop_price = shop_price;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public void setSubtotal(double subtotal) {
            this.subtotal = subtotal;
        }

        public void setSuitid(int suitid) {
            this.suitid = suitid;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }
    }

    /**
     * Carries every field of WaitcommentsBean with the same types, plus content_sec; the fields
     * are repeated rather than inherited, so a change to a shared field must be made in both
     * classes to keep them alike.
     */
    public static class WaitmorecommentsBean {
        private int activityId;
        private Object activityname;
        private int changescore;
        private int columnid;
        private int commentid;
        /**
         * The only field absent from WaitcommentsBean; it is null until setContent_sec runs.
         */
        private String content_sec;
        private int good_id;
        private String is_gift;
        private String is_real;
        private int item_id;
        private int market_price;
        private String memo;
        private int orderid;
        private int ordernum;
        private int parent_id;
        private String product_attr;
        private String product_attr_id;
        private int product_id;
        private String product_img;
        private String productname;
        private String productnumber;
        private int score;
        private double shiptotal;
        private double shop_price;
        private String shopname;
        private double subtotal;
        private int suitid;
        private double weight;

        public int getActivityId() {
            return activityId;
        }

        /**
         * As in WaitcommentsBean, returns an untyped value that may be null and must be
         * type-checked before any cast.
         */
        public Object getActivityname() {
            return activityname;
        }

        public int getChangescore() {
            return changescore;
        }

        public int getColumnid() {
            return columnid;
        }

        public int getCommentid() {
            return commentid;
        }

        /**
         * Returns content_sec unchanged, or null if it was never set.
         */
        public String getContent_sec() {
            return content_sec;
        }

        public int getGood_id() {
            return good_id;
        }

        public String getIs_gift() {
            return is_gift;
        }

        public String getIs_real() {
            return is_real;
        }

        public int getItem_id() {
            return item_id;
        }

        public int getMarket_price() {
            return market_price;
        }

        public String getMemo() {
            return memo;
        }

        public int getOrderid() {
            return orderid;
        }

        public int getOrdernum() {
            return ordernum;
        }

        public int getParent_id() {
            return parent_id;
        }

        public String getProduct_attr() {
            return product_attr;
        }

        public String getProduct_attr_id() {
            return product_attr_id;
        }

        public int getProduct_id() {
            return product_id;
        }

        public String getProduct_img() {
            return product_img;
        }

        public String getProductname() {
            return productname;
        }

        public String getProductnumber() {
            return productnumber;
        }

        public int getScore() {
            return score;
        }

        public double getShiptotal() {
            return shiptotal;
        }

        public double getShop_price() {
            return shop_price;
        }

        public String getShopname() {
            return shopname;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public int getSuitid() {
            return suitid;
        }

        public double getWeight() {
            return weight;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setActivityname(Object activityname) {
            this.activityname = activityname;
        }

        public void setChangescore(int changescore) {
            this.changescore = changescore;
        }

        public void setColumnid(int columnid) {
            this.columnid = columnid;
        }

        public void setCommentid(int commentid) {
            this.commentid = commentid;
        }

        /**
         * Stores the text as given, with no trimming, length check or null check.
         */
        public void setContent_sec(String content_sec) {
            this.content_sec = content_sec;
        }

        public void setGood_id(int good_id) {
            this.good_id = good_id;
        }

        public void setIs_gift(String is_gift) {
            this.is_gift = is_gift;
        }

        public void setIs_real(String is_real) {
            this.is_real = is_real;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        /**
         * Takes an int to match the field; a caller holding a double price must cast it, which
         * truncates toward zero.
         */
        public void setMarket_price(int market_price) {
            this.market_price = market_price;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public void setOrdernum(int ordernum) {
            this.ordernum = ordernum;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public void setProduct_attr(String product_attr) {
            this.product_attr = product_attr;
        }

        public void setProduct_attr_id(String product_attr_id) {
            this.product_attr_id = product_attr_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public void setProductnumber(String productnumber) {
            this.productnumber = productnumber;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setShiptotal(double shiptotal) {
            this.shiptotal = shiptotal;
        }

        public void setShop_price(double shop_price) {
            this.shop_price = shop_price;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public void setSubtotal(double subtotal) {
            this.subtotal = subtotal;
        }

        public void setSuitid(int suitid) {
            this.suitid = suitid;
        }

        /**
         * Like every setter here, it overwrites without validation, so a negative or NaN weight is
         * stored as given.
         */
        public void setWeight(double weight) {
            this.weight = weight;
        }
    }
}
