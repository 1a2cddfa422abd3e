/*
 * Holds a list of DsBean entries, each an int id plus a String title, behind plain getters and
 * setters. DsBean is Serializable too, so serializing the outer object also writes every element
 * of ds.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class DailyGoodShopTabBean implements Serializable {

    private List<DsBean> ds;

    public List<DsBean> getDs() {
        return ds;
    }

    public void setDs(List<DsBean> ds) {
        this.ds = ds;
    }

    public static class DsBean implements Serializable {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
