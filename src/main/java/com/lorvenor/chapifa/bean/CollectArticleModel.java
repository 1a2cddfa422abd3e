/*
 * Holds a list of article entries, each with a string ID, a title, a short content text, a
 * creation time string, a picture URL, a link url and a shop's name and logo, plus a boolean sel
 * flag.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class CollectArticleModel implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * sel starts false and changes only through setSel; as a plain field it stays on each
         * entry and is written along with it by Java serialization.
         */
        private boolean sel;
        /**
         * ID and CreateTime are Strings, so no numeric or date parsing happens here.
         */
        private String ID;
        /**
         * shopLogo is lower-camel while ShopName is capitalised; the accessors getShopLogo and
         * getShopName hide the difference.
         */
        private String shopLogo;
        private String ShopName;
        private String CreateTime;
        private String InfoShortContent;
        private String InfoTitle;
        /**
         * PicUrl and url are two separate string fields with their own accessors, getPicUrl and
         * getUrl.
         */
        private String PicUrl;
        private String url;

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

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getInfoShortContent() {
            return InfoShortContent;
        }

        public void setInfoShortContent(String InfoShortContent) {
            this.InfoShortContent = InfoShortContent;
        }

        public String getInfoTitle() {
            return InfoTitle;
        }

        public void setInfoTitle(String InfoTitle) {
            this.InfoTitle = InfoTitle;
        }

        public String getPicUrl() {
            return PicUrl;
        }

        public void setPicUrl(String PicUrl) {
            this.PicUrl = PicUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
