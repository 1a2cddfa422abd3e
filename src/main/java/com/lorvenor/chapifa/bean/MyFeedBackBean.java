/*
 * Maps a reply listing feedback replies with Gson: the top-level counts allcount and isreadcount,
 * and a list object whose ds array holds one DsBean per feedback entry. Every field carries
 * @SerializedName, so the Java field names can differ from the JSON keys: IsRead, feedback_type
 * and ReplyContent land in isRead, feedbackType and replyContent. Renaming a Java field does not
 * change which key is read, while editing an annotation value does.
 */
package com.lorvenor.chapifa.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 意见反馈 回复 消息  数据
 */

public class MyFeedBackBean {

    /**
     * allcount : 3
     * isreadcount : 1
     * list : {"ds":[{"id":55,"userid":4455896,"addtime":"2019/3/25 17:10:55","description":"您的反馈我已收到，稍后跟你联系安排退货","IsRead":true,"feedback_type":"购物问题","ReplyContent":"您的反馈我已收到，稍后跟你联系安排退货"}]}
     */

    @SerializedName("allcount")
    private int allcount;
    /**
     * In the sample, allcount is 3 and isreadcount is 1. Both are taken as sent and not derived
     * from ds, whose sample holds a single entry.
     */
    @SerializedName("isreadcount")
    private int isreadcount;
    /**
     * The JSON key "list" holds an object, not an array, so it maps to ListBean, and the array
     * sits one level down under "ds".
     */
    @SerializedName("list")
    private ListBean list;

    public int getAllcount() {
        return allcount;
    }

    public void setAllcount(int allcount) {
        this.allcount = allcount;
    }

    public int getIsreadcount() {
        return isreadcount;
    }

    public void setIsreadcount(int isreadcount) {
        this.isreadcount = isreadcount;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Exists only to hold the ds array one level down.
     */
    public static class ListBean {
        @SerializedName("ds")
        private List<DsBean> ds;

        public List<DsBean> getDs() {
            return ds;
        }

        public void setDs(List<DsBean> ds) {
            this.ds = ds;
        }

        public static class DsBean {
            /**
             * id : 55
             * userid : 4455896
             * addtime : 2019/3/25 17:10:55
             * description : 您的反馈我已收到，稍后跟你联系安排退货
             * IsRead : true
             * feedback_type : 购物问题
             * ReplyContent : 您的反馈我已收到，稍后跟你联系安排退货
             */
            @SerializedName("id")
            private int id;
            /**
             * An int, like id; both sample values fit in that range.
             */
            @SerializedName("userid")
            private int userid;
            @SerializedName("addtime")
            private String addtime;
            @SerializedName("description")
            private String description;
            /**
             * The annotation maps the capitalised key "IsRead"; its getter is isIsRead, which puts
             * the boolean "is" prefix in front of the field name.
             */
            @SerializedName("IsRead")
            private boolean isRead;
            @SerializedName("feedback_type")
            private String feedbackType;
            /**
             * In the sample, description and ReplyContent carry the same text, but they are
             * separate fields, and nothing here copies one into the other.
             */
            @SerializedName("ReplyContent")
            private String replyContent;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public boolean isIsRead() {
                return isRead;
            }

            public void setIsRead(boolean isRead) {
                this.isRead = isRead;
            }

            public String getFeedbackType() {
                return feedbackType;
            }

            public void setFeedbackType(String feedbackType) {
                this.feedbackType = feedbackType;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }
        }
    }
}
