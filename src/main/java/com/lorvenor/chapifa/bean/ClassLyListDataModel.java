/*
 * Holds an int code and a list of DataBean groups; each group has a name, an int img_type, a
 * boolean type and a list of ListBean values, each an attr_value string with its own boolean type.
 * Unlike BaseModel it carries no error message.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class ClassLyListDataModel implements Serializable {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Returned as the same list object, so toggling a value's type through getList changes
         * this group.
         */
        private List<ListBean> list;
        private int img_type;
        /**
         * Both levels have a boolean named type exposed as isType and setType; the group's flag
         * and each value's flag are separate and both start false.
         */
        private boolean type;
        private String name;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getImg_type() {
            return img_type;
        }

        public void setImg_type(int img_type) {
            this.img_type = img_type;
        }

        public boolean isType() {
            return type;
        }

        public void setType(boolean type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class ListBean implements Serializable {

            private String attr_value;
            private boolean type;

            public String getAttr_value() {
                return attr_value;
            }

            public void setAttr_value(String attr_value) {
                this.attr_value = attr_value;
            }

            public boolean isType() {
                return type;
            }

            public void setType(boolean type) {
                this.type = type;
            }

        }
    }
}
