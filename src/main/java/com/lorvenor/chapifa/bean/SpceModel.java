/*
 * Holds a result made of an int code, a message string and a list of DataBean entries. Each entry
 * carries an id, a name and its own list of SpecValuesBean values. Data moves in and out only
 * through plain setters and getters, so nothing is checked, copied or derived on the way. Every
 * level implements Serializable, so the whole tree, lists included, can be serialized as one
 * object graph, provided the list implementations are serializable too.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class SpceModel implements Serializable {

    private int code;
    private String errmsg;
    /**
     * Stays null until setData is called. getData hands back this same list, so changes made
     * through the returned reference show up here.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * One named group of values, nested as static so it can be created and serialized without an
     * enclosing SpceModel instance.
     */
    public static class DataBean implements Serializable {

        public DataBean() {
        }

        private int spec_id;
        private String spec_name;
        private List<SpecValuesBean> spec_values;

        /**
         * Both flags start false and change only through setType and setShow.
         */
        private boolean isType = false;
        private boolean isShow = false;

        public boolean isShow() {
            return isShow;
        }

        public int getSpec_id() {
            return spec_id;
        }

        public boolean isType() {
            return isType;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public void setSpec_id(int spec_id) {
            this.spec_id = spec_id;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public void setType(boolean type) {
            isType = type;
        }

        public List<SpecValuesBean> getSpec_values() {
            return spec_values;
        }


        public void setSpec_values(List<SpecValuesBean> spec_values) {
            this.spec_values = spec_values;
        }

        /**
         * One value inside a DataBean group. Each value carries its own spec_id, but nothing here
         * keeps it equal to the parent's spec_id.
         */
        public static class SpecValuesBean implements Serializable {
            /**
             * Written out because declaring the seven-argument constructor below removes Java's
             * implicit no-argument one.
             */
            public SpecValuesBean() {
            }

            /**
             * These three strings start as empty strings rather than null, so their getters return
             * "" until a setter stores something else, null included.
             */
            private String spec_value = "";
            private String spec_props = "";
            private int spec_value_id;
            private String spec_private_value_id = "";

            private int spec_id;
            private boolean type = false;

            public boolean isType() {
                return type;
            }

            public String getAlias() {
                return alias;
            }

            public int getCount() {
                return count;
            }

            public int getSpec_id() {
                return spec_id;
            }

            public String getSpec_image() {
                return spec_image;
            }

            public int getSpec_order() {
                return spec_order;
            }

            public String getSpec_private_value_id() {
                return spec_private_value_id;
            }

            public String getSpec_props() {
                return spec_props;
            }

            public String getSpec_value() {
                return spec_value;
            }

            public int getSpec_value_id() {
                return spec_value_id;
            }


            public void setAlias(String alias) {
                this.alias = alias;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setSpec_id(int spec_id) {
                this.spec_id = spec_id;
            }

            public void setSpec_image(String spec_image) {
                this.spec_image = spec_image;
            }

            public void setSpec_order(int spec_order) {
                this.spec_order = spec_order;
            }

            public void setSpec_private_value_id(String spec_private_value_id) {
                this.spec_private_value_id = spec_private_value_id;
            }

            public void setSpec_props(String spec_props) {
                this.spec_props = spec_props;
            }

            public void setSpec_value(String spec_value) {
                this.spec_value = spec_value;
            }

            public void setSpec_value_id(int spec_value_id) {
                this.spec_value_id = spec_value_id;
            }

            public void setType(boolean type) {
                this.type = type;
            }

            /**
             * Does not assign spec_props, spec_private_value_id or count, so they keep their
             * defaults: empty strings for the first two and zero for count.
             */
            public SpecValuesBean(int spec_value_id, int spec_id, String spec_value, String alias, String spec_image, int spec_order, boolean type) {
                this.spec_value_id = spec_value_id;
                this.spec_id = spec_id;
                this.spec_value = spec_value;
                this.alias = alias;
                this.spec_image = spec_image;
                this.spec_order = spec_order;
                this.type = type;
            }

            /**
             * Declared after the constructor, but Java still creates them before any constructor
             * body runs. With no initializers, alias and spec_image start null, and count and
             * spec_order start at zero.
             */
            private String alias;
            private int count;
            private String spec_image;
            private int spec_order;
        }
    }
}
