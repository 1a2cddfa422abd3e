/*
 * Models a three-level structure. The outer class holds an int code, an error string and a list of
 * DataBean. Each DataBean holds three time strings, one ModelBean and a list of ListBean. Times
 * stay raw strings, so nothing here parses or compares them, and any ordering or countdown must be
 * worked out by the caller after parsing. Every level is a static nested class with plain
 * unchecked accessors, so any level can be built or filled on its own. Unset fields read 0, false
 * or null.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class SeckillDataModel {

    private int code;
    private String errmsg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Matches SeckillTabBean field for field but is a separate type, so a value of one cannot be
     * assigned to the other without copying each field.
     */
    public static class DataBean {

        /**
         * datenow, begintime and endtime are held apart from ModelBean's BeginTime and EndTime;
         * setting one set leaves the other untouched.
         */
        private String datenow;
        private String begintime;
        private String endtime;
        /**
         * Null until setModel runs, so a chained call like getModel().getActivityName() throws
         * NullPointerException on an unfilled DataBean.
         */
        private ModelBean model;
        /**
         * setList stores the reference without copying it, so later edits to the caller's list are
         * visible here, and a null argument leaves the field null.
         */
        private List<ListBean> list;

        public String getDatenow() {
            return datenow;
        }

        public void setDatenow(String datenow) {
            this.datenow = datenow;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public ModelBean getModel() {
            return model;
        }

        public void setModel(ModelBean model) {
            this.model = model;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Twelve fields: the ints ID and ActivityId, nine strings and the IsApprove flag, each set
         * independently.
         */
        public static class ModelBean {

            private int ID;
            private int ActivityId;
            private String PicBig;
            private String PicSmall;
            private String ActivityName;
            private String BeginTime;
            private String EndTime;
            private String CreateTime;
            /**
             * Unlike the flat product records, this flag has only the isIsApprove/setIsApprove
             * pair, which introspection reports as the property isApprove.
             */
            private boolean IsApprove;
            /**
             * Columnids is a single String, not a collection of ints; no method here splits or
             * parses it.
             */
            private String Columnids;
            private String M_Home_BG_Pic;
            private String M_Home_Small_Pic;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getActivityId() {
                return ActivityId;
            }

            public void setActivityId(int ActivityId) {
                this.ActivityId = ActivityId;
            }

            public String getPicBig() {
                return PicBig;
            }

            public void setPicBig(String PicBig) {
                this.PicBig = PicBig;
            }

            public String getPicSmall() {
                return PicSmall;
            }

            public void setPicSmall(String PicSmall) {
                this.PicSmall = PicSmall;
            }

            public String getActivityName() {
                return ActivityName;
            }

            public void setActivityName(String ActivityName) {
                this.ActivityName = ActivityName;
            }

            public String getBeginTime() {
                return BeginTime;
            }

            public void setBeginTime(String BeginTime) {
                this.BeginTime = BeginTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public boolean isIsApprove() {
                return IsApprove;
            }

            public void setIsApprove(boolean IsApprove) {
                this.IsApprove = IsApprove;
            }

            public String getColumnids() {
                return Columnids;
            }

            public void setColumnids(String Columnids) {
                this.Columnids = Columnids;
            }

            /**
             * Accessor names keep the field's underscores, giving getM_Home_BG_Pic. Introspection
             * lowercases only the first letter and reports the property as m_Home_BG_Pic.
             */
            public String getM_Home_BG_Pic() {
                return M_Home_BG_Pic;
            }

            public void setM_Home_BG_Pic(String M_Home_BG_Pic) {
                this.M_Home_BG_Pic = M_Home_BG_Pic;
            }

            public String getM_Home_Small_Pic() {
                return M_Home_Small_Pic;
            }

            public void setM_Home_Small_Pic(String M_Home_Small_Pic) {
                this.M_Home_Small_Pic = M_Home_Small_Pic;
            }
        }

        /**
         * Fifteen fields per entry: the ints ClerkId, ColId, ColParentId and TopNum, the
         * IsRecomend flag, and ten strings.
         */
        public static class ListBean {

            private int ClerkId;
            private String ColColumType;
            /**
             * ColDateTime stays a raw string, like the times in DataBean, and is never parsed
             * here.
             */
            private String ColDateTime;
            private int ColId;
            /**
             * ColParentId and ColPathStr are stored independently; nothing here checks that the
             * path string agrees with the parent id.
             */
            private int ColParentId;
            private String ColPathStr;
            private String ColTitle;
            private String ColTitle_en;
            /**
             * TopNum is a plain int with no range check, and no method here sorts list entries by
             * it.
             */
            private int TopNum;
            private String PictureSmall;
            private String PictureBig;
            private String ColInfo;
            private boolean IsRecomend;
            private String ColKeywords;
            private String PicFloor;

            public int getClerkId() {
                return ClerkId;
            }

            public void setClerkId(int ClerkId) {
                this.ClerkId = ClerkId;
            }

            public String getColColumType() {
                return ColColumType;
            }

            public void setColColumType(String ColColumType) {
                this.ColColumType = ColColumType;
            }

            public String getColDateTime() {
                return ColDateTime;
            }

            public void setColDateTime(String ColDateTime) {
                this.ColDateTime = ColDateTime;
            }

            public int getColId() {
                return ColId;
            }

            public void setColId(int ColId) {
                this.ColId = ColId;
            }

            public int getColParentId() {
                return ColParentId;
            }

            public void setColParentId(int ColParentId) {
                this.ColParentId = ColParentId;
            }

            public String getColPathStr() {
                return ColPathStr;
            }

            public void setColPathStr(String ColPathStr) {
                this.ColPathStr = ColPathStr;
            }

            public String getColTitle() {
                return ColTitle;
            }

            public void setColTitle(String ColTitle) {
                this.ColTitle = ColTitle;
            }

            public String getColTitle_en() {
                return ColTitle_en;
            }

            public void setColTitle_en(String ColTitle_en) {
                this.ColTitle_en = ColTitle_en;
            }

            public int getTopNum() {
                return TopNum;
            }

            public void setTopNum(int TopNum) {
                this.TopNum = TopNum;
            }

            public String getPictureSmall() {
                return PictureSmall;
            }

            public void setPictureSmall(String PictureSmall) {
                this.PictureSmall = PictureSmall;
            }

            public String getPictureBig() {
                return PictureBig;
            }

            public void setPictureBig(String PictureBig) {
                this.PictureBig = PictureBig;
            }

            public String getColInfo() {
                return ColInfo;
            }

            public void setColInfo(String ColInfo) {
                this.ColInfo = ColInfo;
            }

            /**
             * The getter is isIsRecomend, so introspection reports this flag as the property
             * isRecomend.
             */
            public boolean isIsRecomend() {
                return IsRecomend;
            }

            public void setIsRecomend(boolean IsRecomend) {
                this.IsRecomend = IsRecomend;
            }

            public String getColKeywords() {
                return ColKeywords;
            }

            public void setColKeywords(String ColKeywords) {
                this.ColKeywords = ColKeywords;
            }

            public String getPicFloor() {
                return PicFloor;
            }

            public void setPicFloor(String PicFloor) {
                this.PicFloor = PicFloor;
            }
        }
    }
}
