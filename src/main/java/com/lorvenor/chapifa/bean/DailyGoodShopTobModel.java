/*
 * Wraps a DataBean whose ds list holds DsBean entries that carry only a title. That is one nesting
 * level deeper than DailyGoodShopTabBean, so reaching a title takes
 * getData().getDs().get(i).getTitle(). getData() returns null if data was never set, and getDs()
 * returns null if ds was never set.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class DailyGoodShopTobModel implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<DsBean> ds;

        public List<DsBean> getDs() {
            return ds;
        }

        public void setDs(List<DsBean> ds) {
            this.ds = ds;
        }

        /**
         * A separate class from DailyGoodShopTabBean.DsBean despite the same simple name, and it
         * has no id field.
         */
        public static class DsBean implements Serializable {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }
    }
}
