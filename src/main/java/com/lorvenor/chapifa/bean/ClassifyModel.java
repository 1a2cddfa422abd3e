/*
 * Holds a list of ListBean entries, each pairing a string ColTitle with an int ColId; the list is
 * null until set and is returned as the stored object, not a copy.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class ClassifyModel implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String ColTitle;
        private int ColId;

        public String getColTitle() {
            return ColTitle;
        }

        public void setColTitle(String ColTitle) {
            this.ColTitle = ColTitle;
        }

        public int getColId() {
            return ColId;
        }

        public void setColId(int ColId) {
            this.ColId = ColId;
        }

    }
}
