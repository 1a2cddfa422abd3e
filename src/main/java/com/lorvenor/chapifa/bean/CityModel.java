/*
 * Holds a three-level tree of named, numbered nodes: a list of DataBean, each with its own list of
 * ListBeanX, each of which holds a list of leaf ListBean items. Every level carries an int id and
 * a name; only the leaves lack a further list. Getters return the stored list itself and setters
 * keep the given reference, so no level is copied.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class CityModel implements Serializable {

    /**
     * null until setData is called; callers walking the tree need to check each level's list for
     * null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * For Java serialization to succeed, each list held at any level must itself be a Serializable
     * List such as ArrayList.
     */
    public static class DataBean implements Serializable {

        private int id;
        private List<ListBeanX> list;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class ListBeanX implements Serializable {

            private int id;
            private List<ListBean> list;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public static class ListBean implements Serializable {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

            }
        }
    }
}
