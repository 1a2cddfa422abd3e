/*
 * Holds a response made of an int code, an error message and one DataBean with shop fields.
 * DataBean keeps a list of ListBeanX groups, and each group keeps a list of ListBean items whose
 * own list and ad_list are untyped Object. DataBean and ListBeanX implement MultiItemEntity from
 * the BaseRecyclerViewAdapterHelper library and both report item type 1. All four classes are
 * Serializable, but the fields are only stored and returned, never checked.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ShopDataModel implements Serializable{

    /**
     * code defaults to 0 and errmsg to null. Nothing here reads code to decide whether data is
     * present.
     */
    private int code;
    private String errmsg;
    /**
     * Null until setData runs, so callers must check it before reading the shop fields.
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

    /**
     * Its fields include a List and, deeper down, Object values. Java serialization of this bean
     * fails with NotSerializableException if any runtime value stored there is not serializable.
     */
    public static class DataBean implements MultiItemEntity,Serializable {

        private int shopid;
        private String shopname;
        private String baner;
        private String logo;
        private String shopdescription;
        private String shopno;
        private int productcount;
        /**
         * Named is_fav_shop, so the JavaBean boolean getter comes out as isIs_fav_shop.
         */
        private boolean is_fav_shop;
        private List<ListBeanX> list;

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getBaner() {
            return baner;
        }

        public void setBaner(String baner) {
            this.baner = baner;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getShopdescription() {
            return shopdescription;
        }

        public void setShopdescription(String shopdescription) {
            this.shopdescription = shopdescription;
        }

        public String getShopno() {
            return shopno;
        }

        public void setShopno(String shopno) {
            this.shopno = shopno;
        }

        public int getProductcount() {
            return productcount;
        }

        public void setProductcount(int productcount) {
            this.productcount = productcount;
        }

        public boolean isIs_fav_shop() {
            return is_fav_shop;
        }

        public void setIs_fav_shop(boolean is_fav_shop) {
            this.is_fav_shop = is_fav_shop;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * Always returns 1, whatever the bean holds.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        public static class ListBeanX implements MultiItemEntity,Serializable{

            private int ColId;
            private String ColTitle;
            private String PictureSmall;
            /**
             * Typed as Object, so any value is stored as given. Callers must test its runtime type
             * before casting.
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
             * Also returns the constant 1, the same as DataBean. A multi-type adapter keyed on
             * getItemType therefore gets the same type for both classes.
             */
            @Override
            public int getItemType() {
                return 1;
            }

            /**
             * Repeats the first four fields of ListBeanX, but its list is an Object rather than a
             * List. It does not implement MultiItemEntity.
             */
            public static class ListBean implements Serializable{

                private int ColId;
                private String ColTitle;
                private String PictureSmall;
                private Object ad_list;
                /**
                 * Untyped, like ad_list. Whatever was set is returned unchanged and must be cast
                 * by the caller.
                 */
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
        }
    }
}
