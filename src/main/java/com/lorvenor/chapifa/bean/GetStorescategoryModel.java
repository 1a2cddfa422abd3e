/*
 * Wraps a response code, an error message and a list of DataBean entries. Each entry has an int
 * ID, a String Title and nine Object-typed fields. Only ID and Title have concrete types; the
 * other fields accept any value, so readers check the runtime type before use.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class GetStorescategoryModel {

    private int code;
    private String errmsg;
    /**
     * Stays null rather than empty when never set.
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
     * Capitalized fields. Introspection maps getID to the property ID, because two leading
     * capitals keep their case, and getTitle to title, while direct field access sees ID and
     * Title.
     */
    public static class DataBean {

        private int ID;
        private String Title;
        /**
         * Object-typed from here through CategoryType. These fields stay null if never set and
         * accept any runtime type, so cast only after an instanceof check, or a ClassCastException
         * follows.
         */
        private Object ParentID;
        private Object ParentStr;
        private Object PicBig;
        private Object PicSmall;
        private Object IsTop;
        private Object IsRecommend;
        private Object CreateTime;
        private Object Orders;
        private Object CategoryType;

        public int getID() {
            return ID;
        }

        public String getTitle() {
            return Title;
        }

        /**
         * Returns Object, so comparing it with an int ID needs an explicit numeric conversion;
         * Integer.valueOf(5).equals(5L) is false.
         */
        public Object getParentID() {
            return ParentID;
        }

        public Object getParentStr() {
            return ParentStr;
        }

        public Object getPicBig() {
            return PicBig;
        }

        public Object getPicSmall() {
            return PicSmall;
        }

        public Object getIsTop() {
            return IsTop;
        }

        public Object getIsRecommend() {
            return IsRecommend;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        /**
         * Object-typed, so sorting entries by this value requires converting it to a comparable
         * type first.
         */
        public Object getOrders() {
            return Orders;
        }

        public Object getCategoryType() {
            return CategoryType;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setParentID(Object ParentID) {
            this.ParentID = ParentID;
        }

        public void setParentStr(Object ParentStr) {
            this.ParentStr = ParentStr;
        }

        public void setPicBig(Object PicBig) {
            this.PicBig = PicBig;
        }

        public void setPicSmall(Object PicSmall) {
            this.PicSmall = PicSmall;
        }

        public void setIsTop(Object IsTop) {
            this.IsTop = IsTop;
        }

        public void setIsRecommend(Object IsRecommend) {
            this.IsRecommend = IsRecommend;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setOrders(Object Orders) {
            this.Orders = Orders;
        }

        public void setCategoryType(Object CategoryType) {
            this.CategoryType = CategoryType;
        }
    }
}
