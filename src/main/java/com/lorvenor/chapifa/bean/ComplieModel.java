/*
 * Models a response made of a code, an error message and one record with an id, a shop id, title,
 * content, pictures, ordering, two boolean flags and parent links. Every value is kept in a
 * private field and returned unchanged by its getter, and nothing here checks or computes any of
 * them.
 */
package com.lorvenor.chapifa.bean;

public class ComplieModel {

    private int code;
    private DataBean data;
    private String errmsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public static class DataBean {

        /**
         * Fields are capitalized, so the accessors read as getID, getShopId and, for the booleans,
         * isIsRecommend and isIsTop. IsRecommend and IsTop start as false, so a flag that was
         * never set looks the same as a real false.
         */
        private int ID;
        private int ShopId;
        private String Title;
        private String CategoryType;
        private String Content;
        private int Orders;
        private boolean IsRecommend;
        private boolean IsTop;
        private String CreateTime;
        private String PicSmall;
        private String PicBig;
        /**
         * ParentID and ParentStr are set on their own, so nothing keeps the String in step with
         * the int id.
         */
        private int ParentID;
        private String ParentStr;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getShopId() {
            return ShopId;
        }

        public void setShopId(int ShopId) {
            this.ShopId = ShopId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getCategoryType() {
            return CategoryType;
        }

        public void setCategoryType(String CategoryType) {
            this.CategoryType = CategoryType;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getOrders() {
            return Orders;
        }

        public void setOrders(int Orders) {
            this.Orders = Orders;
        }

        public boolean isIsRecommend() {
            return IsRecommend;
        }

        public void setIsRecommend(boolean IsRecommend) {
            this.IsRecommend = IsRecommend;
        }

        public boolean isIsTop() {
            return IsTop;
        }

        public void setIsTop(boolean IsTop) {
            this.IsTop = IsTop;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getPicSmall() {
            return PicSmall;
        }

        public void setPicSmall(String PicSmall) {
            this.PicSmall = PicSmall;
        }

        public String getPicBig() {
            return PicBig;
        }

        public void setPicBig(String PicBig) {
            this.PicBig = PicBig;
        }

        public int getParentID() {
            return ParentID;
        }

        public void setParentID(int ParentID) {
            this.ParentID = ParentID;
        }

        public String getParentStr() {
            return ParentStr;
        }

        public void setParentStr(String ParentStr) {
            this.ParentStr = ParentStr;
        }
    }
}
