/*
 * Holds a response with a status code, an error message and a DataBean made of a deep value plus a
 * list of ListBeanX groups. Each ListBeanX has an id, title and picture, a typed list of ListBean
 * children and a typed list of AdListBean entries. ListBean has the same id, title and picture
 * fields but types its own list and ad_list as Object, so the typed nesting stops after two
 * levels. All members are plain accessors with no checks.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class SorShopFLListModel {

    /**
     * 0 when unset, the same as an explicit 0.
     */
    private int code;
    private String errmsg;
    /**
     * Null until set, so getData().getList() throws NullPointerException on a fresh instance.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored as given; nothing here compares it with how many levels the lists actually nest.
         */
        private int deep;
        /**
         * Top-level groups, stored by reference and null if never set.
         */
        private List<ListBeanX> list;

        public int getDeep() {
            return deep;
        }

        public void setDeep(int deep) {
            this.deep = deep;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * One group; its two lists are independent, so either can be null or empty without
         * affecting the other.
         */
        public static class ListBeanX {

            private int ColId;
            private String ColTitle;
            private String PictureSmall;
            private List<ListBean> list;
            /**
             * Typed list of AdListBean, null if never set.
             */
            private List<AdListBean> ad_list;

            public int getColId() {
                return ColId;
            }

            public void setColId(int ColId) {
                this.ColId = ColId;
            }

            public String getColTitle() {
                return ColTitle;
            }

            public void setColTitle(String ColTitle) {
                this.ColTitle = ColTitle;
            }

            public String getPictureSmall() {
                return PictureSmall;
            }

            public void setPictureSmall(String PictureSmall) {
                this.PictureSmall = PictureSmall;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public List<AdListBean> getAd_list() {
                return ad_list;
            }

            public void setAd_list(List<AdListBean> ad_list) {
                this.ad_list = ad_list;
            }

            /**
             * Shares the field names of ListBeanX but is a separate type, so a ListBean cannot
             * stand in for a ListBeanX without copying its fields.
             */
            public static class ListBean {

                private int ColId;
                private String ColTitle;
                private String PictureSmall;
                /**
                 * Typed Object, so reaching below this level means checking and casting the
                 * runtime value.
                 */
                private Object ad_list;
                private Object list;

                public int getColId() {
                    return ColId;
                }

                public void setColId(int ColId) {
                    this.ColId = ColId;
                }

                public String getColTitle() {
                    return ColTitle;
                }

                public void setColTitle(String ColTitle) {
                    this.ColTitle = ColTitle;
                }

                public String getPictureSmall() {
                    return PictureSmall;
                }

                public void setPictureSmall(String PictureSmall) {
                    this.PictureSmall = PictureSmall;
                }

                public Object getAd_list() {
                    return ad_list;
                }

                public void setAd_list(Object ad_list) {
                    this.ad_list = ad_list;
                }

                public Object getList() {
                    return list;
                }

                public void setList(Object list) {
                    this.list = list;
                }
            }

            /**
             * One entry of a group's ad_list, a flat set of accessors.
             */
            public static class AdListBean {

                private int id;
                private String adname;
                private String adurl;
                private String adimg;
                private String addtime;
                /**
                 * Typed Object, so callers must check its runtime type before treating it as a
                 * number.
                 */
                private Object hits;
                private int columnid;
                /**
                 * A plain int; nothing here sorts entries by it.
                 */
                private int orders;
                /**
                 * m_adimg and m_adurl are separate strings from adimg and adurl; neither pair
                 * falls back to the other when null.
                 */
                private String m_adimg;
                private String m_adurl;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getAdname() {
                    return adname;
                }

                public void setAdname(String adname) {
                    this.adname = adname;
                }

                public String getAdurl() {
                    return adurl;
                }

                public void setAdurl(String adurl) {
                    this.adurl = adurl;
                }

                public String getAdimg() {
                    return adimg;
                }

                public void setAdimg(String adimg) {
                    this.adimg = adimg;
                }

                public String getAddtime() {
                    return addtime;
                }

                public void setAddtime(String addtime) {
                    this.addtime = addtime;
                }

                public Object getHits() {
                    return hits;
                }

                public void setHits(Object hits) {
                    this.hits = hits;
                }

                public int getColumnid() {
                    return columnid;
                }

                public void setColumnid(int columnid) {
                    this.columnid = columnid;
                }

                public int getOrders() {
                    return orders;
                }

                public void setOrders(int orders) {
                    this.orders = orders;
                }

                public String getM_adimg() {
                    return m_adimg;
                }

                public void setM_adimg(String m_adimg) {
                    this.m_adimg = m_adimg;
                }

                public String getM_adurl() {
                    return m_adurl;
                }

                public void setM_adurl(String m_adurl) {
                    this.m_adurl = m_adurl;
                }
            }
        }
    }
}
