/*
 * Holds one shop entry: string ID, ShopNo and ShopName, a picture string, a boolean sel flag and a
 * list of ListBean items, each an int id with its own picture string.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class CollectShopModel implements Serializable {

    /**
     * Starts false; only setSel changes it.
     */
    private boolean sel;
    private String ID;
    /**
     * getList hands back this list itself, so edits through it change the shop; it is null until
     * setList.
     */
    private List<ListBean> list;
    private String picurl;
    private String ShopName;
    private String ShopNo;

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getShopNo() {
        return ShopNo;
    }

    public void setShopNo(String ShopNo) {
        this.ShopNo = ShopNo;
    }

    public static class ListBean implements Serializable {

        /**
         * Unlike the shop's string ID, each item's id is an int defaulting to 0.
         */
        private int id;
        private String picurl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

    }
}
