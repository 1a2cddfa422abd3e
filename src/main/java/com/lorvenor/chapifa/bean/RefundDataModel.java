/*
 * Carries an int code, an errmsg string and one DataBean payload, each behind a getter and setter
 * that only store or return the value. No method checks or reads the code, so what a given code
 * means, and whether data may be read, is left to the caller. Fields that are never set keep Java
 * defaults: 0 for code and null for data and errmsg. A fresh instance therefore returns null from
 * getData(), and callers must check for that before dereferencing.
 */
package com.lorvenor.chapifa.bean;

public class RefundDataModel {

    /**
     * Defaults to 0 when never set, so an unset code cannot be told apart from an explicit 0.
     */
    private int code;
    /**
     * May be null, since no setter here rejects null. getData() returns this exact reference, so
     * changes made through it show up in this model.
     */
    private DataBean data;
    private String errmsg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Static nested, so it can be built as new RefundDataModel.DataBean() without an outer
     * instance. It holds 21 fields, and each getter and setter does no more than read or write one
     * of them.
     */
    public static class DataBean {

        /**
         * Every int field starts at 0, so a value that was never set reads the same as a real 0.
         */
        private int ID;
        private String OrderSn;
        private int UserId;
        private int ProductId;
        private int ProductCount;
        private int GoodsId;
        /**
         * Status is a String while Order_Status below is an int. The two are stored separately,
         * and no code here keeps them consistent.
         */
        private String Status;
        private String Reasons;
        private String Remark;
        private int AfterSaleType;
        /**
         * Both time values are kept as raw strings, with no parsing or format check in this class.
         */
        private String CreateTime;
        private String UpdateTime;
        private String Mobile;
        private int WuXiao;
        private int OrderId;
        private int CurrentStep;
        private int Order_Status;
        /**
         * Held as a binary floating-point double, so any rounding for display or comparison is up
         * to the caller.
         */
        private double Amount;
        /**
         * Typed Object, unlike the double CouponPrice in SaleDetailDataModel.AforderBean. Callers
         * must test for null and check the runtime type before treating it as a number.
         */
        private Object CouponPrice;
        private int OrderItemId;
        private int ShopId;

        public int getID() {
            return ID;
        }

        public String getOrderSn() {
            return OrderSn;
        }

        public int getUserId() {
            return UserId;
        }

        public int getProductId() {
            return ProductId;
        }

        public int getProductCount() {
            return ProductCount;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public String getStatus() {
            return Status;
        }

        public String getReasons() {
            return Reasons;
        }

        public String getRemark() {
            return Remark;
        }

        public int getAfterSaleType() {
            return AfterSaleType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public String getMobile() {
            return Mobile;
        }

        public int getWuXiao() {
            return WuXiao;
        }

        public int getOrderId() {
            return OrderId;
        }

        public int getCurrentStep() {
            return CurrentStep;
        }

        public int getOrder_Status() {
            return Order_Status;
        }

        public double getAmount() {
            return Amount;
        }

        public Object getCouponPrice() {
            return CouponPrice;
        }

        public int getOrderItemId() {
            return OrderItemId;
        }

        public int getShopId() {
            return ShopId;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setOrderSn(String OrderSn) {
            this.OrderSn = OrderSn;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public void setProductCount(int ProductCount) {
            this.ProductCount = ProductCount;
        }

        public void setGoodsId(int GoodsId) {
            this.GoodsId = GoodsId;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public void setReasons(String Reasons) {
            this.Reasons = Reasons;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setAfterSaleType(int AfterSaleType) {
            this.AfterSaleType = AfterSaleType;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setWuXiao(int WuXiao) {
            this.WuXiao = WuXiao;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public void setCurrentStep(int CurrentStep) {
            this.CurrentStep = CurrentStep;
        }

        public void setOrder_Status(int Order_Status) {
            this.Order_Status = Order_Status;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public void setCouponPrice(Object CouponPrice) {
            this.CouponPrice = CouponPrice;
        }

        public void setOrderItemId(int OrderItemId) {
            this.OrderItemId = OrderItemId;
        }

        public void setShopId(int ShopId) {
            this.ShopId = ShopId;
        }
    }
}
