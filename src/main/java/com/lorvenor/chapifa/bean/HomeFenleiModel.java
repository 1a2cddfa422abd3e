/*
 * Holds a category tree response: a code and error text wrap a DataBean, whose deep value sits
 * beside a list of top-level categories (ListBeanX). Each ListBeanX carries its own child
 * categories (ListBean), its ads (AdListBean) and its brands (BrandListBean). The children reuse
 * the id, title and picture fields but type their own list and ad_list as Object, so typed nesting
 * stops at the second level. HomeFenleiModel, DataBean, ListBeanX, ListBean and AdListBean
 * implement Serializable. Java serialization succeeds only if every value they hold is
 * serializable too.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding or removing a field changes that value, and copies written before the change no longer
 * read back.
 */
public class HomeFenleiModel implements Serializable {

    /**
     * Defaults to 0 when never set. This class does not say which values mean success.
     */
    private int code;
    private String errmsg;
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

    /**
     * Returns null until setData is called, so the path getData().getList() needs a null check.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Stored as given and defaults to 0. Nothing here computes it from how deeply list
         * actually nests.
         */
        private int deep;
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
         * A top-level category. ColId, ColTitle and PictureSmall are set independently of the
         * child entries in list, and no setter checks that children point back to it.
         */
        public static class ListBeanX implements Serializable {

            private int ColId;
            private String ColTitle;
            private String PictureSmall;
            private List<ListBean> list;
            private List<AdListBean> ad_list;
            private List<BrandListBean> brandList;

            /**
             * Returns the held reference, not a copy. It is null until setBrandList is called, as
             * are list and ad_list until their setters run.
             */
            public List<BrandListBean> getBrandList() {
                return brandList;
            }

            public void setBrandList(List<BrandListBean> brandList) {
                this.brandList = brandList;
            }

            /** A brand of the category: the same record as GetcategorylistModel's BrandListBean. */
            public static class BrandListBean extends GetcategorylistModel.DataBean.ListBeanXX.BrandListBean {
            }

            public int getColId() {
                return ColId;
            }

            public void setColId(int ColId) {
                // The parameter shadows the field, so this. is required here and in setColTitle
                // and setPictureSmall. A bare assignment would leave the field at 0 or null.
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
             * A child category with the same three identifying fields as ListBeanX. Its list and
             * ad_list are Object, and it has no brandList.
             */
            public static class ListBean implements Serializable {

                private int ColId;
                private String ColTitle;
                private String PictureSmall;
                /**
                 * list and ad_list are Object-typed, so check their runtime type before casting.
                 * For the enclosing model to serialize, each must hold null or a serializable
                 * value.
                 */
                private Object list;
                private Object ad_list;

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

                public Object getList() {
                    return list;
                }

                public void setList(Object list) {
                    this.list = list;
                }

                public Object getAd_list() {
                    return ad_list;
                }

                public void setAd_list(Object ad_list) {
                    this.ad_list = ad_list;
                }
            }

            /**
             * An ad entry. adimg and m_adimg, and adurl and m_adurl, are separate string pairs;
             * nothing copies one into the other, so either may be null while its pair is set.
             */
            public static class AdListBean implements Serializable {

                private int id;
                private String adname;
                private String adimg;
                private String m_adimg;
                private String adurl;
                private String m_adurl;
                private String addtime;
                private int orders;
                /**
                 * An Object that stays null until set, unlike orders and columnid, which default
                 * to 0. Check its runtime type before casting.
                 */
                private Object hits;
                private int columnid;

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

                public String getAdimg() {
                    return adimg;
                }

                public void setAdimg(String adimg) {
                    this.adimg = adimg;
                }

                public String getM_adimg() {
                    return m_adimg;
                }

                public void setM_adimg(String m_adimg) {
                    this.m_adimg = m_adimg;
                }

                public String getAdurl() {
                    return adurl;
                }

                public void setAdurl(String adurl) {
                    this.adurl = adurl;
                }

                public String getM_adurl() {
                    return m_adurl;
                }

                public void setM_adurl(String m_adurl) {
                    this.m_adurl = m_adurl;
                }

                public String getAddtime() {
                    return addtime;
                }

                public void setAddtime(String addtime) {
                    this.addtime = addtime;
                }

                public int getOrders() {
                    return orders;
                }

                public void setOrders(int orders) {
                    this.orders = orders;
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
            }
        }
    }
}
