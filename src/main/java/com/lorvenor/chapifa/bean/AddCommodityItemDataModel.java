/*
 * Holds a response with a status code, an error message and a list of DataBean rows. Each DataBean
 * mixes ids, names, type strings, value text and a sort order with fields that start already
 * filled: myName, mTime1 and mTime2 begin as empty strings, and type1 and type2 begin as false.
 * Only DataBean is Serializable; the outer wrapper is not.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class AddCommodityItemDataModel {

    private int code;
    private String errmsg;
    /**
     * Null until set; the setter stores the caller's list, not a copy.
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
     * Implements Serializable but declares no serialVersionUID, so the JVM derives one from the
     * class shape. Adding, removing or retyping a field changes that value, and bytes written
     * before the change won't read back. All its fields are Strings, ints or booleans, which
     * serialize with no extra code.
     */
    public static class DataBean implements Serializable{

        private String attr_values;
        private String isimg;
        private String is_linked;
        private int cat_id;
        /**
         * Starts as "" rather than null, so getMyName returns an empty string until set, unless
         * setMyName is passed null.
         */
        private String myName = "";
        private int attr_id;
        private String attr_input_type;
        private String attr_name;
        private String attr_index;
        /**
         * mTime1 and mTime2 start as "" like myName; their accessors are spelled getmTime1 and
         * setmTime1, with a lowercase m after get and set.
         */
        private String mTime1 = "";
        private int attr_group;
        private String attr_type;
        /**
         * type1 and type2 default to false and use isType1 and isType2 as getters.
         */
        private boolean type1;
        private boolean type2;
        private String mTime2 = "";
        private String imgs;
        /**
         * Raw int; nothing here orders rows by it, so sorting the list by sort_order is left to
         * the caller.
         */
        private int sort_order;

        public int getSort_order() {
            return sort_order;
        }

        public void setSort_order(int sort_order) {
            this.sort_order = sort_order;
        }

        public String getAttr_values() {
            return attr_values;
        }

        public String getIsimg() {
            return isimg;
        }

        public String getIs_linked() {
            return is_linked;
        }

        public int getCat_id() {
            return cat_id;
        }

        public String getMyName() {
            return myName;
        }

        public int getAttr_id() {
            return attr_id;
        }

        public String getAttr_input_type() {
            return attr_input_type;
        }

        public String getAttr_name() {
            return attr_name;
        }

        public String getAttr_index() {
            return attr_index;
        }

        public String getmTime1() {
            return mTime1;
        }

        public int getAttr_group() {
            return attr_group;
        }

        public String getAttr_type() {
            return attr_type;
        }

        public void setAttr_values(String attr_values) {
            this.attr_values = attr_values;
        }

        public void setIsimg(String isimg) {
            this.isimg = isimg;
        }

        public void setIs_linked(String is_linked) {
            this.is_linked = is_linked;
        }

        public void setCat_id(int cat_id) {
            this.cat_id = cat_id;
        }

        public void setMyName(String myName) {
            this.myName = myName;
        }

        public void setAttr_id(int attr_id) {
            this.attr_id = attr_id;
        }

        public void setAttr_input_type(String attr_input_type) {
            this.attr_input_type = attr_input_type;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }

        public void setAttr_index(String attr_index) {
            this.attr_index = attr_index;
        }

        public void setmTime1(String mTime1) {
            this.mTime1 = mTime1;
        }

        public void setAttr_group(int attr_group) {
            this.attr_group = attr_group;
        }

        public void setAttr_type(String attr_type) {
            this.attr_type = attr_type;
        }

        public boolean isType1() {
            return type1;
        }

        public void setType1(boolean type1) {
            this.type1 = type1;
        }

        public boolean isType2() {
            return type2;
        }

        public void setType2(boolean type2) {
            this.type2 = type2;
        }

        public String getmTime2() {
            return mTime2;
        }

        public void setmTime2(String mTime2) {
            this.mTime2 = mTime2;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }
    }
}
