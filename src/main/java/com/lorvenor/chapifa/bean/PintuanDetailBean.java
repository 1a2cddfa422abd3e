/*
 * Holds one record of plain data as fields with matching getters and setters, with no checks or
 * logic of its own. The outer object carries three titles, an id, a status code, a long time value
 * and two lists. One list holds UsersBean entries and the other holds ProductsBean entries, each a
 * static nested holder of the same kind. Nothing here links a user entry to a product entry; both
 * carry their own orderid and product id fields, so any matching is left to callers. Values stay
 * at Java defaults until set: zero, false or null.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Every setter stores the given value unchanged, so null, negative or duplicate values are kept as
 * they are.
 */
public class PintuanDetailBean {
    /**
     * bot_title, short_title and title are independent strings; none is filled from another when
     * unset.
     */
    private String bot_title;
    private int id;
    /**
     * A bare int status with no named values defined in this class; it reads 0 until set.
     */
    private int pintuan_status;
    private String short_title;
    private String title;
    /**
     * Kept as a long number, while the nested user entries keep their start, end and add times as
     * strings; the two are never converted into each other here.
     */
    private long time;

    /**
     * Both lists are null until set, so a caller reading getUsers or getProducts on a fresh object
     * must handle null before iterating.
     */
    private List<UsersBean> users;
    private List<ProductsBean> products;

    public String getBot_title() {
        return bot_title;
    }

    public void setBot_title(String bot_title) {
        this.bot_title = bot_title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPintuan_status() {
        return pintuan_status;
    }

    public void setPintuan_status(int pintuan_status) {
        this.pintuan_status = pintuan_status;
    }

    public String getShort_title() {
        return short_title;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object's list.
     */
    public List<UsersBean> getUsers() {
        return users;
    }

    /**
     * Stores the caller's list by reference; later changes the caller makes to that list show
     * through getUsers.
     */
    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * One entry of the users list; its ids (goodsid, productid, shopid, orderid, userid, pid) are
     * plain ints, and no link to the outer id is enforced here.
     */
    public static class UsersBean {
        /**
         * The three time fields are strings stored as given, with no parsing or format check, so
         * comparing or ordering them is up to the caller.
         */
        private String addtime;
        private String endtime;
        private int goodsid;
        private String head_url;
        private int id;
        /**
         * Read through isIsdefault, which puts the boolean getter prefix in front of the field
         * name as it stands.
         */
        private boolean isdefault;
        private String nickname;
        private int orderid;
        /**
         * Both status codes are bare ints; no values for them are defined in this class.
         */
        private int pay_status;
        private int pid;
        private int productid;
        private int shopid;
        private String starttime;
        private int status;
        private String user_name;
        /**
         * Separate from id above and from the outer object's id; each is set on its own.
         */
        private int userid;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public int getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(int goodsid) {
            this.goodsid = goodsid;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIsdefault() {
            return isdefault;
        }

        public void setIsdefault(boolean isdefault) {
            this.isdefault = isdefault;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getProductid() {
            return productid;
        }

        public void setProductid(int productid) {
            this.productid = productid;
        }

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }

    /**
     * One entry of the products list, carrying prices, totals, ids and flags for a single line.
     */
    public static class ProductsBean {
        private int activityId;
        /**
         * Typed as Object, so whatever value is set comes back unchanged and a caller must check
         * its runtime type, and null, before casting.
         */
        private Object activityname;
        private int changescore;
        private int columnid;
        private int commentid;
        private int good_id;
        /**
         * is_baokuan and is_yanxuan are booleans read through isIs_baokuan and isIs_yanxuan, while
         * is_gift and is_real are strings, so those two cannot be tested as booleans directly.
         */
        private boolean is_baokuan;
        private String is_gift;
        private String is_real;
        private boolean is_yanxuan;
        private int item_id;
        /**
         * Prices and totals are doubles stored as given; nothing here derives subtotal or
         * shiptotal from price, ordernum or weight, so setting one does not update another.
         */
        private double market_price;
        private String memo;
        private int orderid;
        private int ordernum;
        private int parent_id;
        private String product_attr;
        /**
         * The attribute text and its id are two separate strings; setting one leaves the other as
         * it was.
         */
        private String product_attr_id;
        private int product_id;
        private String product_img;
        private String productname;
        private String productnumber;
        private int score;
        private double shiptotal;
        private double shop_price;
        private double subtotal;
        private int suitid;
        /**
         * An int with no unit stated in this class; it reads 0 until set.
         */
        private int weight;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public Object getActivityname() {
            return activityname;
        }

        public void setActivityname(Object activityname) {
            this.activityname = activityname;
        }

        public int getChangescore() {
            return changescore;
        }

        public void setChangescore(int changescore) {
            this.changescore = changescore;
        }

        public int getColumnid() {
            return columnid;
        }

        public void setColumnid(int columnid) {
            this.columnid = columnid;
        }

        public int getCommentid() {
            return commentid;
        }

        public void setCommentid(int commentid) {
            this.commentid = commentid;
        }

        public int getGood_id() {
            return good_id;
        }

        public void setGood_id(int good_id) {
            this.good_id = good_id;
        }

        public boolean isIs_baokuan() {
            return is_baokuan;
        }

        public void setIs_baokuan(boolean is_baokuan) {
            this.is_baokuan = is_baokuan;
        }

        public String getIs_gift() {
            return is_gift;
        }

        public void setIs_gift(String is_gift) {
            this.is_gift = is_gift;
        }

        public String getIs_real() {
            return is_real;
        }

        public void setIs_real(String is_real) {
            this.is_real = is_real;
        }

        public boolean isIs_yanxuan() {
            return is_yanxuan;
        }

        public void setIs_yanxuan(boolean is_yanxuan) {
            this.is_yanxuan = is_yanxuan;
        }

        public int getItem_id() {
            return item_id;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public double getMarket_price() {
            return market_price;
        }

        public void setMarket_price(double market_price) {
            this.market_price = market_price;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public int getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(int ordernum) {
            this.ordernum = ordernum;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public String getProduct_attr() {
            return product_attr;
        }

        public void setProduct_attr(String product_attr) {
            this.product_attr = product_attr;
        }

        public String getProduct_attr_id() {
            return product_attr_id;
        }

        public void setProduct_attr_id(String product_attr_id) {
            this.product_attr_id = product_attr_id;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public String getProduct_img() {
            return product_img;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getProductnumber() {
            return productnumber;
        }

        public void setProductnumber(String productnumber) {
            this.productnumber = productnumber;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public double getShiptotal() {
            return shiptotal;
        }

        public void setShiptotal(double shiptotal) {
            this.shiptotal = shiptotal;
        }

        public double getShop_price() {
            return shop_price;
        }

        public void setShop_price(double shop_price) {
            this.shop_price = shop_price;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(double subtotal) {
            this.subtotal = subtotal;
        }

        public int getSuitid() {
            return suitid;
        }

        public void setSuitid(int suitid) {
            this.suitid = suitid;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
