/*
 * Holds a String data value and a two-level list. Each ListBeanX groups rows under an addtime
 * String, and each of its ListBean rows has picurl, title, url and an itemType for the adapter
 * library's MultiItemEntity. Visiting every row means iterating getList() and then each group's
 * own getList(). Either level may be null if never set.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class HeadLineListBean implements Serializable {

    private String data;
    private List<ListBeanX> list;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * Named ListBeanX to keep it apart from its own nested ListBean. Both names appear in the List
     * generic types, so renaming one means updating those declarations as well.
     */
    public static class ListBeanX implements Serializable {

        private String addtime;
        private List<ListBean> list;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Distinct from HeadLineApplyBean.ListBean and from the other ListBean classes in this
         * package; only the full name HeadLineListBean.ListBeanX.ListBean refers to this one.
         */
        public static class ListBean implements MultiItemEntity, Serializable {

            private String picurl;
            private String title;
            private String url;
            /**
             * Stays 0 unless setItemType is called, and it is the only value getItemType reports
             * to the adapter.
             */
            private int itemType;

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

        }
    }
}
