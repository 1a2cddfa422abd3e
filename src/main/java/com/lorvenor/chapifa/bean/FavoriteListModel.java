/*
 * Wraps a result envelope: an integer code, an error message and a DataBean that carries a count
 * plus a list of saved-item records. Each ListBean holds item, price and user fields, and adds two
 * boolean flags that start false and are set only by callers. No accessor checks or converts its
 * input, so agreement between count and the list size, or between code and errmsg, is left to
 * whoever fills the objects.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class FavoriteListModel {

    /**
     * code and errmsg are independent; nothing here derives one from the other or clears the
     * message when the code changes.
     */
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

        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns the stored list reference itself, so changes made through it are seen by every
         * holder of this DataBean; it is null until setList runs.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * mChaBox and onclick default to false on every new instance and keep whatever a
             * caller last set, separate from the record's other fields.
             */
            private boolean mChaBox = false;
            private boolean onclick = false;

            /**
             * The names ismChaBox and setmChaBox give introspection the property mChaBox, because
             * a name whose first letter is already lower case is kept as it is.
             */
            public boolean ismChaBox() {
                return mChaBox;
            }

            public void setmChaBox(boolean mChaBox) {
                this.mChaBox = mChaBox;
            }

            private String addtime;
            private String adordersn;
            private int fav_id;
            private double marketprice;
            private double memberprice;
            private String picurl;
            private int product_id;
            private String productname;
            private int user_id;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getAdordersn() {
                return adordersn;
            }

            public void setAdordersn(String adordersn) {
                this.adordersn = adordersn;
            }

            public int getFav_id() {
                return fav_id;
            }

            public void setFav_id(int fav_id) {
                this.fav_id = fav_id;
            }

            public double getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(double marketprice) {
                this.marketprice = marketprice;
            }

            public double getMemberprice() {
                return memberprice;
            }

            public void setMemberprice(double memberprice) {
                this.memberprice = memberprice;
            }

            public boolean isOnclick() {
                return onclick;
            }

            public void setOnclick(boolean onclick) {
                this.onclick = onclick;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public String getProductname() {
                return productname;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }
}
