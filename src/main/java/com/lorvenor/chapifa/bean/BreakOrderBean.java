/*
 * Holds one order line as a flat set of fields: ids, counts, prices, weight, text attributes and
 * two boolean flags. Each setter overwrites one field. market_price and shop_price also have an
 * int overload that widens into the same double field. There is no validation or derived value, so
 * amounts such as subtotal and shiptotal are exactly what the caller stored, not computed from
 * price and count.
 */
package com.lorvenor.chapifa.bean;

/**
 * Not Serializable; the setters' parameter names are capitalised while the fields are lowercase,
 * and each assignment uses this. to reach the field.
 */
public class BreakOrderBean {

    private int activityId;
    private String activityname;
    private int changescore;
    private int columnid;
    private int commentid;
    private int good_id;
    /**
     * is_gift and is_real are Strings, not booleans, so callers compare text instead of testing a
     * flag.
     */
    private String is_gift;
    private String is_real;
    private int item_id;
    /**
     * market_price, shiptotal, shop_price, subtotal and weight are doubles; nothing here rounds
     * them.
     */
    private double market_price;
    private String memo;
    private int orderItemCount;
    private int orderid;
    private int ordernum;
    private int parent_id;
    /**
     * Attribute text and its id string are kept separately and are not checked against each other.
     */
    private String product_attr;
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
    private double weight;

    /**
     * is_yanxuan and is_baokuan default to false; their getters follow the boolean pattern
     * isIs_yanxuan and isIs_baokuan.
     */
    private boolean is_yanxuan;

    private boolean is_baokuan;


    public int getActivityId() {
        return activityId;
    }

    public String getActivityname() {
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

    public boolean isIs_baokuan() {
        return is_baokuan;
    }

    public void setIs_baokuan(boolean is_baokuan) {
        this.is_baokuan = is_baokuan;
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

    public double getMarket_price() {
        return market_price;
    }

    public String getMemo() {
        return memo;
    }

    public int getOrderItemCount() {
        return orderItemCount;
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

    public double getSubtotal() {
        return subtotal;
    }

    public int getSuitid() {
        return suitid;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isIs_yanxuan() {
        return is_yanxuan;
    }

    public void setIs_yanxuan(boolean is_yanxuan) {
        this.is_yanxuan = is_yanxuan;
    }

    /**
     * Parameter ActivityId differs from the field activityId only in case, so the this. prefix is
     * what makes the assignment land on the field.
     */
    public void setActivityId(int ActivityId) {
        this.activityId = ActivityId;
    }

    public void setActivityname(String ActivityName) {
        this.activityname = ActivityName;
    }

    public void setChangescore(int ChangeScore) {
        this.changescore = ChangeScore;
    }

    public void setColumnid(int ColumnID) {
        this.columnid = ColumnID;
    }

    public void setCommentid(int CommentID) {
        this.commentid = CommentID;
    }

    public void setGood_id(int Good_ID) {
        this.good_id = Good_ID;
    }

    public void setIs_gift(String Is_Gift) {
        this.is_gift = Is_Gift;
    }

    public void setIs_real(String Is_Real) {
        this.is_real = Is_Real;
    }

    public void setItem_id(int Item_ID) {
        this.item_id = Item_ID;
    }

    /**
     * Overload for int arguments; Java widens the int, so setMarket_price(12) stores 12.0. A call
     * with a double picks the next overload, and both write the same field.
     */
    public void setMarket_price(int Market_Price) {
        this.market_price = Market_Price;
    }

    public void setMarket_price(double Market_Price) {
        this.market_price = Market_Price;
    }

    public void setMemo(String Memo) {
        this.memo = Memo;
    }

    public void setOrderItemCount(int OrderItemCount) {
        this.orderItemCount = OrderItemCount;
    }

    /**
     * The parameter is named Order_ID but fills the field orderid.
     */
    public void setOrderid(int Order_ID) {
        this.orderid = Order_ID;
    }

    public void setOrdernum(int OrderNum) {
        this.ordernum = OrderNum;
    }

    public void setParent_id(int Parent_ID) {
        this.parent_id = Parent_ID;
    }

    public void setProduct_attr(String Product_Attr) {
        this.product_attr = Product_Attr;
    }

    public void setProduct_attr_id(String Product_Attr_ID) {
        this.product_attr_id = Product_Attr_ID;
    }

    public void setProduct_id(int Product_ID) {
        this.product_id = Product_ID;
    }

    public void setProduct_img(String Product_Img) {
        this.product_img = Product_Img;
    }

    public void setProductname(String ProductName) {
        this.productname = ProductName;
    }

    public void setProductnumber(String ProductNumber) {
        this.productnumber = ProductNumber;
    }

    public void setScore(int Score) {
        this.score = Score;
    }

    public void setShiptotal(double ShipTotal) {
        this.shiptotal = ShipTotal;
    }

    /**
     * Like setMarket_price, an int overload that widens into the double field, so setShop_price(5)
     * leaves shop_price at 5.0.
     */
    public void setShop_price(int Shop_Price) {
        this.shop_price = Shop_Price;
    }

    public void setShop_price(double Shop_Price) {
        this.shop_price = Shop_Price;
    }

    /**
     * Stored as given; it is not recomputed from shop_price and ordernum.
     */
    public void setSubtotal(double SubTotal) {
        this.subtotal = SubTotal;
    }

    public void setSuitid(int SuitID) {
        this.suitid = SuitID;
    }

    public void setWeight(double Weight) {
        this.weight = Weight;
    }
}
