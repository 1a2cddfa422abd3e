/*
 * Holds a small comment record: a String uid, an int commentsid and two content strings. It is
 * filled either through setters or all at once by the four-argument constructor.
 */
package com.lorvenor.chapifa.bean;

public class CommentItem {
    private String uid;
    private int commentsid;
    private String content_goods;
    private String content_reply;

    /**
     * Leaves uid and both contents null and commentsid 0 until setters run.
     */
    public CommentItem() {

    }

    public int getCommentsid() {
        return commentsid;
    }

    public String getContent_goods() {
        return content_goods;
    }

    public String getContent_reply() {
        return content_reply;
    }

    public String getUid() {
        return uid;
    }

    public void setCommentsid(int commentsid) {
        this.commentsid = commentsid;
    }

    public void setContent_goods(String content_goods) {
        this.content_goods = content_goods;
    }

    public void setContent_reply(String content_reply) {
        this.content_reply = content_reply;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Assigns all four values in one step and accepts null strings as they are.
     */
    public CommentItem(String uid, int commentsid, String content_goods, String content_reply) {
        this.uid = uid;
        this.commentsid = commentsid;
        this.content_goods = content_goods;
        this.content_reply = content_reply;
    }
}
