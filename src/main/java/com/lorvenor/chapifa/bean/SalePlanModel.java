/*
 * Wraps an int code and an errmsg string with a List of DataBean entries, each pairing one LogBean
 * with a List of PicListBean. Every accessor is a direct field read or write, so getters return
 * the stored list and beans, and edits through them change the model. Lists and nested beans are
 * null until set, while ints and doubles read 0 or 0.0. A caller walking getData(), then an entry,
 * then getLog() must guard each step against null.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class SalePlanModel {

    private int code;
    private String errmsg;

    /**
     * Null until setData runs. An empty list and null are different states, and the caller must
     * handle both.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested entry whose log and pic_list are independent fields. An entry can carry
     * pictures with no log or a log with no pictures. Nothing here checks that each picture's
     * AfterSaleLogId equals the log's ID.
     */
    public static class DataBean {

        private LogBean log;

        /**
         * The setter stores the given list reference, so the entry shares that list with whoever
         * passed it in.
         */
        private List<PicListBean> pic_list;

        public LogBean getLog() {
            return log;
        }

        public List<PicListBean> getPic_list() {
            return pic_list;
        }

        public void setLog(LogBean log) {
            this.log = log;
        }

        public void setPic_list(List<PicListBean> pic_list) {
            this.pic_list = pic_list;
        }

        /**
         * A flat record of 20 fields declared in alphabetical order, and its getters and setters
         * follow the same order. Each one touches only its own field.
         */
        public static class LogBean {
            /**
             * AfterSaleId and ID are separate ints, both 0 until set, and no code here relates
             * them.
             */
            private int AfterSaleId;
            private String AfterSaleTitle;
            private int AfterSaleType;
            /**
             * A double that reads 0.0 until set; any rounding for display is left to the caller.
             */
            private double Amount;
            private String Contents;
            /**
             * Kept as a raw string with no parsing, unlike the int CreateType next to it.
             */
            private String CreateTime;
            private int CreateType;
            private String Creater;
            private int GoodsId;
            private int ID;
            /**
             * The three Kuaidi strings stay null until set, and no code here requires them to be
             * set together.
             */
            private String KuaidiCompany;
            private String KuaidiCompanyNo;
            private String KuaidiNo;
            private int OrderId;
            private int ProductCount;
            private int ProductId;
            private String Reasons;
            private String Remark;
            private int ShopId;
            private int UserId;

            public int getAfterSaleId() {
                return AfterSaleId;
            }

            public String getAfterSaleTitle() {
                return AfterSaleTitle;
            }

            public int getAfterSaleType() {
                return AfterSaleType;
            }

            public double getAmount() {
                return Amount;
            }

            public String getContents() {
                return Contents;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public int getCreateType() {
                return CreateType;
            }

            public String getCreater() {
                return Creater;
            }

            public int getGoodsId() {
                return GoodsId;
            }

            public int getID() {
                return ID;
            }

            public String getKuaidiCompany() {
                return KuaidiCompany;
            }

            public String getKuaidiCompanyNo() {
                return KuaidiCompanyNo;
            }

            public String getKuaidiNo() {
                return KuaidiNo;
            }

            public int getOrderId() {
                return OrderId;
            }

            public int getProductCount() {
                return ProductCount;
            }

            public int getProductId() {
                return ProductId;
            }

            public String getReasons() {
                return Reasons;
            }

            public String getRemark() {
                return Remark;
            }

            public int getShopId() {
                return ShopId;
            }

            public int getUserId() {
                return UserId;
            }

            public void setAfterSaleId(int AfterSaleId) {
                this.AfterSaleId = AfterSaleId;
            }

            public void setAfterSaleTitle(String AfterSaleTitle) {
                this.AfterSaleTitle = AfterSaleTitle;
            }

            public void setAfterSaleType(int AfterSaleType) {
                this.AfterSaleType = AfterSaleType;
            }

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }

            public void setContents(String Contents) {
                this.Contents = Contents;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setCreateType(int CreateType) {
                this.CreateType = CreateType;
            }

            public void setCreater(String Creater) {
                this.Creater = Creater;
            }

            public void setGoodsId(int GoodsId) {
                this.GoodsId = GoodsId;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setKuaidiCompany(String KuaidiCompany) {
                this.KuaidiCompany = KuaidiCompany;
            }

            public void setKuaidiCompanyNo(String KuaidiCompanyNo) {
                this.KuaidiCompanyNo = KuaidiCompanyNo;
            }

            public void setKuaidiNo(String KuaidiNo) {
                this.KuaidiNo = KuaidiNo;
            }

            public void setOrderId(int OrderId) {
                this.OrderId = OrderId;
            }

            public void setProductCount(int ProductCount) {
                this.ProductCount = ProductCount;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public void setReasons(String Reasons) {
                this.Reasons = Reasons;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public void setShopId(int ShopId) {
                this.ShopId = ShopId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }
        }

        /**
         * Same shape as SaleDetailDataModel.DataBean.PicListBean but a distinct class, so values
         * must be copied field by field to move between the two models.
         */
        public static class PicListBean {
            private int ID;
            private String PicBig;
            private String PicSmall;
            /**
             * An int that reads 0 when never set, so a picture without this value looks tied to id
             * 0.
             */
            private int AfterSaleLogId;

            public int getID() {
                return ID;
            }

            public String getPicBig() {
                return PicBig;
            }

            public String getPicSmall() {
                return PicSmall;
            }

            public int getAfterSaleLogId() {
                return AfterSaleLogId;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setPicBig(String PicBig) {
                this.PicBig = PicBig;
            }

            public void setPicSmall(String PicSmall) {
                this.PicSmall = PicSmall;
            }

            public void setAfterSaleLogId(int AfterSaleLogId) {
                this.AfterSaleLogId = AfterSaleLogId;
            }
        }
    }
}
