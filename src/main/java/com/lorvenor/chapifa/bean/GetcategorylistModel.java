/*
 * Models a category listing as a tree of Serializable beans: an int code and an errmsg string sit
 * beside a DataBean, whose list holds ListBeanXX rows, each holding ListBeanX children, which in
 * turn hold ListBean leaves. Each level carries its own ColId, ColTitle and PictureSmall, and the
 * top-level rows add side lists of AdListBean ads and BrandListBean brands. Every type is a plain
 * field holder: getters return the stored references and setters replace them, so nothing is
 * copied or checked, and unset fields stay null, 0 or false. ListBeanX also implements
 * MultiItemEntity from BaseRecyclerViewAdapterHelper, so its instances can be handed straight to a
 * multi-type adapter.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, but Java serialization succeeds only if every object reachable from
 * data is serializable too; all the nested bean types here implement it, while the Object-typed
 * fields accept values of any type.
 */
public class GetcategorylistModel implements Serializable {

    /**
     * data, code and errmsg start as null, 0 and null; nothing here ties code to whether data or
     * errmsg is set, so callers must check each one separately.
     */
    private DataBean data;
    private int code;
    private String errmsg;

    /**
     * Returns the stored DataBean itself, so changes made through it are seen by every holder of
     * this model.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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
     * Wraps the top-level rows; deep is a plain int stored as given and is not derived from how
     * deeply list actually nests.
     */
    public static class DataBean implements Serializable{

        private int deep;
        private List<ListBeanXX> list;

        public int getDeep() {
            return deep;
        }

        public void setDeep(int deep) {
            this.deep = deep;
        }

        /**
         * Returns the live list reference, or null when none was set; adding or removing through
         * it changes this DataBean directly.
         */
        public List<ListBeanXX> getList() {
            return list;
        }

        public void setList(List<ListBeanXX> list) {
            this.list = list;
        }

        /**
         * A top-level row. Besides its own id, title and picture it carries three independent
         * child lists (ad_list, list and brandList) and a select flag; any of the lists is null
         * until its setter runs.
         */
        public static class ListBeanXX  implements Serializable {

            private int ColId;
            private List<AdListBean> ad_list;
            private List<ListBeanX> list;

            public int getColId() {
                return ColId;
            }

            public void setColId(int ColId) {
                this.ColId = ColId;
            }

            /**
             * Returns the stored ad list as is; its order is whatever order the setter received,
             * since nothing here sorts by AdListBean.orders.
             */
            public List<AdListBean> getAd_list() {
                return ad_list;
            }

            public void setAd_list(List<AdListBean> ad_list) {
                this.ad_list = ad_list;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }


            /**
             * ColTitle and PictureSmall are declared after the accessors that use them; Java
             * fields are in scope throughout the class, so the position has no effect.
             */
            private String ColTitle;
            private String PictureSmall;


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

            private List<BrandListBean> brandList;
            /**
             * select starts false and is changed only by setSelect in this code; because it lives
             * on the row object, its value travels with the row, including through serialization.
             */
            private boolean select;

            public List<BrandListBean> getBrandList() {
                return brandList;
            }

            public void setBrandList(List<BrandListBean> brandList) {
                this.brandList = brandList;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * Brand entry whose three values, brandId included, are all Strings, so ids must be
             * compared with equals rather than ==.
             */
            public static class BrandListBean implements Serializable {

                private String brandId;
                private String brandName;
                private String logoPic;

                public String getBrandId() {
                    return brandId;
                }

                public void setBrandId(String brandId) {
                    this.brandId = brandId;
                }

                public String getBrandName() {
                    return brandName;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public String getLogoPic() {
                    return logoPic;
                }

                public void setLogoPic(String logoPic) {
                    this.logoPic = logoPic;
                }
            }

            /**
             * Ad entry holding two image and URL pairs, adimg with adurl and m_adimg with m_adurl;
             * each field is set independently, so filling one pair leaves the other null.
             */
            public static class AdListBean  implements Serializable{

                private String addtime;
                private String adimg;
                private String adname;
                private String adurl;
                private int columnid;
                /**
                 * hits is typed Object and accepts any value; if it holds something that is not
                 * Serializable, serializing the enclosing tree throws NotSerializableException.
                 */
                private Object hits;
                private int id;
                private String m_adimg;
                private String m_adurl;
                private int orders;

                public String getAddtime() {
                    return addtime;
                }

                public void setAddtime(String addtime) {
                    this.addtime = addtime;
                }

                public String getAdimg() {
                    return adimg;
                }

                public void setAdimg(String adimg) {
                    this.adimg = adimg;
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

                public int getColumnid() {
                    return columnid;
                }

                public void setColumnid(int columnid) {
                    this.columnid = columnid;
                }

                public Object getHits() {
                    return hits;
                }

                public void setHits(Object hits) {
                    this.hits = hits;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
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

                public int getOrders() {
                    return orders;
                }

                public void setOrders(int orders) {
                    this.orders = orders;
                }
            }


            /**
             * A second-level child that a multi-type adapter can render, because MultiItemEntity
             * exposes getItemType. It repeats ColId, ColTitle and PictureSmall at its own level
             * and holds ListBean leaves in list.
             */
            public static class ListBeanX  implements MultiItemEntity, Serializable{

                /**
                 * itemType defaults to 0 until setItemType is called; the adapter picks the layout
                 * registered for whatever value getItemType returns, so every value used needs a
                 * matching registration there.
                 */
                private int itemType;
                /**
                 * picRes is an int kept apart from the PictureSmall string; neither value is
                 * derived from the other.
                 */
                private int picRes;

                /**
                 * Asked by the adapter for each position; it returns the stored field unchanged,
                 * so the layout follows the last setItemType call.
                 */
                @Override
                public int getItemType() {
                    return itemType;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public int getPicRes() {
                    return picRes;
                }

                public void setPicRes(int picRes) {
                    this.picRes = picRes;
                }

                private int ColId;
                private String ColTitle;
                private String PictureSmall;
                /**
                 * At this level ad_list is an untyped Object, unlike the List<AdListBean> one
                 * level up, so callers must check and cast its runtime type before use.
                 */
                private Object ad_list;
                private List<ListBean> list;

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

                public List<ListBean> getList() {
                    return list;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                /**
                 * Leaf level: both ad_list and list are typed Object, so the typed nesting of the
                 * tree ends here.
                 */
                public static class ListBean  implements Serializable{

                    private Object ad_list;
                    private int ColId;
                    private String ColTitle;
                    private String PictureSmall;
                    private Object list;

                    /**
                     * Leaves every field null or 0; the setters fill it in afterwards.
                     */
                    public ListBean() {
                    }

                    /**
                     * Takes ColTitle first and ColId second, an order that differs from the field
                     * declarations, so positional arguments must follow this signature rather than
                     * the field order.
                     */
                    public ListBean(String ColTitle, int ColId, String PictureSmall, Object ad_list, Object list) {
                        this.ColTitle = ColTitle;
                        this.ColId = ColId;
                        this.PictureSmall = PictureSmall;
                        this.ad_list = ad_list;
                        this.list = list;
                    }

                    public Object getAd_list() {
                        return ad_list;
                    }

                    public void setAd_list(Object ad_list) {
                        this.ad_list = ad_list;
                    }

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
                }
            }
        }
    }
}
