/*
 * Holds a titled group for a help list: a column title, a small picture string and a list of
 * ListBean entries, each with a title, a short content text and a URL string.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class ChatHelpBean implements Serializable {

    private String ColTitle;
    /**
     * getList returns this field itself, so changes made through the returned list alter this
     * object; it is null until setList is called.
     */
    private List<ListBean> list;
    private String PictureSmall;

    public String getColTitle() {
        return ColTitle;
    }

    public void setColTitle(String ColTitle) {
        this.ColTitle = ColTitle;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getPictureSmall() {
        return PictureSmall;
    }

    public void setPictureSmall(String PictureSmall) {
        this.PictureSmall = PictureSmall;
    }

    /**
     * Static nested and Serializable, so a ChatHelpBean with its entries can be written by Java
     * serialization as long as the list object itself is serializable.
     */
    public static class ListBean implements Serializable {

        private String InfoShortContent;
        private String InfoTitle;
        private String NewUrl;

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

        public String getNewUrl() {
            return NewUrl;
        }

        public void setNewUrl(String NewUrl) {
            this.NewUrl = NewUrl;
        }

    }
}
