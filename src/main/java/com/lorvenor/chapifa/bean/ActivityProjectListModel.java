/*
 * Models a reply of a code plus data, whose ds field holds a list of DsBean entries. The nested
 * static classes follow the nesting of the reply itself: the model holds data, which holds ds.
 * Nothing is checked or defaulted, so data, ds or any string field may be null when it was never
 * set.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class ActivityProjectListModel implements Serializable {

    private int code;
    private DataBean data;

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

    /**
     * Wraps only the ds list; callers reach the entries through getData().getDs().
     */
    public static class DataBean implements Serializable {

        private List<DsBean> ds;

        public List<DsBean> getDs() {
            return ds;
        }

        public void setDs(List<DsBean> ds) {
            this.ds = ds;
        }

        /**
         * One entry of ds: name, BeginTime and EndTime as strings, M_Home_BG_Pic, procount, and
         * two separate ints, activityId and ID.
         */
        public static class DsBean implements Serializable {

            private String BeginTime;
            /**
             * Stored apart from ID. Both are plain ints, and neither setter ties one to the other.
             */
            private int activityId;
            private String ActivityName;
            private String EndTime;
            private String M_Home_BG_Pic;
            private int procount;
            private int ID;

            public String getBeginTime() {
                return BeginTime;
            }

            public void setBeginTime(String BeginTime) {
                this.BeginTime = BeginTime;
            }

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public String getActivityName() {
                return ActivityName;
            }

            public void setActivityName(String ActivityName) {
                this.ActivityName = ActivityName;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public String getM_Home_BG_Pic() {
                return M_Home_BG_Pic;
            }

            public void setM_Home_BG_Pic(String M_Home_BG_Pic) {
                this.M_Home_BG_Pic = M_Home_BG_Pic;
            }

            public int getProcount() {
                return procount;
            }

            public void setProcount(int procount) {
                this.procount = procount;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

        }
    }
}
