/*
 * Flat, stand-alone record of one product entry with twenty-seven private fields behind unchecked
 * getters and setters. It repeats all twenty-three fields of SeckillDataListModel.DataBean and
 * adds adordersn, BeginTime, EndTime and coupon. It shares no type with that class, so moving data
 * between them means copying each field. Unset ints read 0, doubles 0.0, the flag false and
 * strings null.
 */
package com.lorvenor.chapifa.bean;

public class SeckillProductListBean {
    private int buycount;
    private int Orders;
    /**
     * The three prices are doubles, so sums round in binary floating point: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double activityprice;
    private String addtime;
    private String adordersn;
    /**
     * BeginTime and EndTime are raw strings; no method here parses them or checks that the start
     * comes before the end.
     */
    private String BeginTime;
    private String EndTime;
    /**
     * shippingfee is an int, and mixing it into price math widens it to double: 3 + 9.9 yields
     * 12.9.
     */
    private int shippingfee;
    private String picurl;
    private String productname;
    private double memberprice;
    private double marketprice;
    private int  columnid;
    /**
     * isonsale and isdel are strings, so compare them with equals rather than ==, which tests
     * reference identity.
     */
    private String isonsale;
    private String isdel;
    private int ID;
    private int ProductId;
    private int ShopId;
    private String ShopName;
    private String ShopNo;
    private int ActivityId;
    /**
     * storage and ActivityStorage, like buycount and ActivityBuyCount, are independent ints;
     * setting one never adjusts the other.
     */
    private int storage;
    private int ActivityStorage;
    /**
     * coupon is kept as a plain string and is never parsed or checked here.
     */
    private String coupon;
    private boolean IsApprove;
    private int ActivityBuyCount;
    private int ActivityTypeId;

    public int getActivityTypeId() {
        return ActivityTypeId;
    }

    /**
     * Setters like setActivityTypeId assign the capitalized field without this, because in
     * case-sensitive Java the lower-case parameter is a different name.
     */
    public void setActivityTypeId(int activityTypeId) {
        ActivityTypeId = activityTypeId;
    }

    public int getBuycount() {
        return buycount;
    }

    public void setBuycount(int buycount) {
        this.buycount = buycount;
    }

    public int getOrders() {
        return Orders;
    }

    public void setOrders(int orders) {
        Orders = orders;
    }

    public double getActivityprice() {
        return activityprice;
    }

    public void setActivityprice(double activityprice) {
        this.activityprice = activityprice;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAdordersn() {
        return adordersn;
    }

    public void setAdordersn(String adordersn) {
        this.adordersn = adordersn;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getShippingfee() {
        return shippingfee;
    }

    public void setShippingfee(int shippingfee) {
        this.shippingfee = shippingfee;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public double getMemberprice() {
        return memberprice;
    }

    public void setMemberprice(double memberprice) {
        this.memberprice = memberprice;
    }

    public double getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(double marketprice) {
        this.marketprice = marketprice;
    }

    public int getColumnid() {
        return columnid;
    }

    public void setColumnid(int columnid) {
        this.columnid = columnid;
    }

    public String getIsonsale() {
        return isonsale;
    }

    public void setIsonsale(String isonsale) {
        this.isonsale = isonsale;
    }

    public String getIsdel() {
        return isdel;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public int getShopId() {
        return ShopId;
    }

    public void setShopId(int shopId) {
        ShopId = shopId;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getShopNo() {
        return ShopNo;
    }

    public void setShopNo(String shopNo) {
        ShopNo = shopNo;
    }

    public int getActivityId() {
        return ActivityId;
    }

    public void setActivityId(int activityId) {
        ActivityId = activityId;
    }

    public int getStorage() {
        return storage;
    }

    public void setStorage(int storage) {
        this.storage = storage;
    }

    public int getActivityStorage() {
        return ActivityStorage;
    }

    public void setActivityStorage(int activityStorage) {
        ActivityStorage = activityStorage;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    /**
     * isApprove/setApprove and isIsApprove/setIsApprove share the single IsApprove field, so a
     * write through either pair is read back by both. Introspection lists them as the properties
     * approve and isApprove.
     */
    public boolean isApprove() {
        return IsApprove;
    }

    public void setApprove(boolean approve) {
        IsApprove = approve;
    }

    public int getActivityBuyCount() {
        return ActivityBuyCount;
    }

    public void setActivityBuyCount(int activityBuyCount) {
        ActivityBuyCount = activityBuyCount;
    }

    public boolean isIsApprove() {
        return IsApprove;
    }

    public void setIsApprove(boolean isApprove) {
        IsApprove = isApprove;
    }
}
