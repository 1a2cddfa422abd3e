/*
 * Holds a title, an int newsadid and a list of ListBean rows. Each row carries price, weizhi,
 * bm_count and an itemType that it exposes through MultiItemEntity, so the adapter library's
 * multi-type list can show rows with different layouts. The outer class is not a MultiItemEntity;
 * only its rows are.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class HeadLineApplyBean implements Serializable {

    /**
     * getList returns this stored reference, not a copy, so a caller that adds to or clears the
     * returned list changes this bean too.
     */
    private List<ListBean> list;
    private int newsadid;
    private String title;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getNewsadid() {
        return newsadid;
    }

    public void setNewsadid(int newsadid) {
        this.newsadid = newsadid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ListBean implements MultiItemEntity, Serializable {

        private double price;
        private int weizhi;
        private int bm_count;
        /**
         * Not filled by anything in this class; it stays 0 until setItemType is called, and that
         * value is what getItemType hands the adapter.
         */
        private int itemType;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getWeizhi() {
            return weizhi;
        }

        public void setWeizhi(int weizhi) {
            this.weizhi = weizhi;
        }

        public int getBm_count() {
            return bm_count;
        }

        public void setBm_count(int bm_count) {
            this.bm_count = bm_count;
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
