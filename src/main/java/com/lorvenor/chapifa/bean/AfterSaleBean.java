/*
 * Holds a page count and a list of ListBean entries, each a flat set of values stored and read
 * through paired getters and setters. No method computes, checks or converts anything: each getter
 * returns exactly the value last passed to its setter. If the setter was never called, the getter
 * returns the Java default, which is 0 or 0.0 for numbers and null for strings and the list.
 * ListBean is a static nested class, so entries can be created and filled without an enclosing
 * AfterSaleBean.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class AfterSaleBean {

    /**
     * An int, so an unset page count reads as 0. Nothing here checks it against the size of list:
     * pages can be 3 while list holds 10 entries, or none.
     */
    private int pages;
    /**
     * Null until setList is called, so readers must handle null as well as an empty list.
     */
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ListBean> getList() {
        // Returns the same list object that was stored, not a copy, so adding to or removing from
        // the returned list changes this bean's contents.
        return list;
    }

    public void setList(List<ListBean> list) {
        // Keeps the caller's reference, so later changes the caller makes to that list show up
        // here. Passing null sets the list back to null.
        this.list = list;
    }

    /**
     * Entry type for list. Numeric fields are primitives, so a missing value cannot be told apart
     * from a real 0: an unset OrderId and an OrderId set to 0 both read 0. String fields start as
     * null.
     */
    public static class ListBean {

        private int ID;
        /**
         * Field names keep their mixed case, but under the JavaBeans naming rules the property
         * behind getOrderItemId is orderItemId while the field is OrderItemId. Mapping by field
         * name and mapping by accessor name therefore see different keys.
         */
        private int OrderItemId;
        private int UserId;
        private int ShopId;
        private int GoodsId;
        private int OrderId;
        private int AfterSaleType;
        private String Mobile;
        /**
         * Times are kept as the raw strings that were set and nothing here parses them. A text
         * sort of CreateTime or UpdateTime matches time order only when every value has the same
         * fixed-width layout.
         */
        private String CreateTime;
        private String UpdateTime;
        /**
         * Status is a String while AfterSaleType and Order_Status are ints, so compare Status with
         * equals; == on strings tests identity, not text.
         */
        private String Status;
        private String Reasons;
        /**
         * Amount is a separate double that nothing here links to subtotal or shiptotal; each holds
         * only what its own setter was given.
         */
        private double Amount;
        private String Remark;
        private int ProductId;
        private int ProductCount;
        private double shop_price;
        private double market_price;
        /**
         * Nothing derives subtotal from shop_price and ProductCount. For example, setting
         * shop_price to 5.0 and ProductCount to 3 leaves subtotal at 0.0 until setSubtotal is
         * called.
         */
        private double subtotal;
        private String OrderSn;
        private String buy_username;
        private String buy_head_img;
        private String buy_shopname;
        private String buy_shopno;
        private int buy_shopid;
        /**
         * Order_Status, CurrentStep, WuXiao and newstatus are separate ints with no link to the
         * String Status, so updating one leaves the others as they were.
         */
        private int Order_Status;
        private double shiptotal;
        private String product_img;
        private String product_attr;
        private int ordernum;
        private String productname;
        private String productnumber;
        /**
         * product_attr_id is a String while ProductId is an int, so it keeps any leading zeros or
         * separators exactly as set.
         */
        private String product_attr_id;
        private int CurrentStep;
        private String memo;
        private String endtime;
        private int WuXiao;
        private int newstatus;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getOrderItemId() {
            return OrderItemId;
        }

        public void setOrderItemId(int OrderItemId) {
            this.OrderItemId = OrderItemId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getShopId() {
            return ShopId;
        }

        public void setShopId(int ShopId) {
            this.ShopId = ShopId;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int GoodsId) {
            this.GoodsId = GoodsId;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public int getAfterSaleType() {
            return AfterSaleType;
        }

        public void setAfterSaleType(int AfterSaleType) {
            this.AfterSaleType = AfterSaleType;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getReasons() {
            return Reasons;
        }

        public void setReasons(String Reasons) {
            this.Reasons = Reasons;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public int getProductCount() {
            return ProductCount;
        }

        public void setProductCount(int ProductCount) {
            this.ProductCount = ProductCount;
        }

        public double getShop_price() {
            return shop_price;
        }

        public void setShop_price(double shop_price) {
            this.shop_price = shop_price;
        }

        public double getMarket_price() {
            return market_price;
        }

        public void setMarket_price(double market_price) {
            this.market_price = market_price;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(double subtotal) {
            this.subtotal = subtotal;
        }

        public String getOrderSn() {
            return OrderSn;
        }

        public void setOrderSn(String OrderSn) {
            this.OrderSn = OrderSn;
        }

        /**
         * Accessor names are the field name with its first letter upper-cased and underscores
         * kept, e.g. buy_username gives getBuy_username. Renaming a field means renaming both of
         * its accessors to keep the pair matched.
         */
        public String getBuy_username() {
            return buy_username;
        }

        public void setBuy_username(String buy_username) {
            this.buy_username = buy_username;
        }

        public String getBuy_head_img() {
            return buy_head_img;
        }

        public void setBuy_head_img(String buy_head_img) {
            this.buy_head_img = buy_head_img;
        }

        public String getBuy_shopname() {
            return buy_shopname;
        }

        public void setBuy_shopname(String buy_shopname) {
            this.buy_shopname = buy_shopname;
        }

        public String getBuy_shopno() {
            return buy_shopno;
        }

        public void setBuy_shopno(String buy_shopno) {
            this.buy_shopno = buy_shopno;
        }

        public int getBuy_shopid() {
            return buy_shopid;
        }

        public void setBuy_shopid(int buy_shopid) {
            this.buy_shopid = buy_shopid;
        }

        public int getOrder_Status() {
            return Order_Status;
        }

        public void setOrder_Status(int Order_Status) {
            this.Order_Status = Order_Status;
        }

        public double getShiptotal() {
            return shiptotal;
        }

        public void setShiptotal(double shiptotal) {
            this.shiptotal = shiptotal;
        }

        public String getProduct_img() {
            return product_img;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }

        public String getProduct_attr() {
            return product_attr;
        }

        public void setProduct_attr(String product_attr) {
            this.product_attr = product_attr;
        }

        public int getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(int ordernum) {
            this.ordernum = ordernum;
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

        public String getProduct_attr_id() {
            return product_attr_id;
        }

        public void setProduct_attr_id(String product_attr_id) {
            this.product_attr_id = product_attr_id;
        }

        /**
         * Returns 0 when setCurrentStep was never called, the same as a stored 0.
         */
        public int getCurrentStep() {
            return CurrentStep;
        }

        public void setCurrentStep(int CurrentStep) {
            this.CurrentStep = CurrentStep;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public int getWuXiao() {
            return WuXiao;
        }

        public void setWuXiao(int WuXiao) {
            this.WuXiao = WuXiao;
        }

        /**
         * Like every int getter here, this yields 0 both for an unset value and for an explicit 0.
         */
        public int getNewstatus() {
            return newstatus;
        }

        public void setNewstatus(int newstatus) {
            this.newstatus = newstatus;
        }
    }
}
