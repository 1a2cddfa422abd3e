/*
 * Pairs a user id with a comment id, both strings, settable through setters or the two-argument
 * constructor.
 */
package com.lorvenor.chapifa.bean;

public class PraiseBean {

  private String commentsid;
  private String userid;

    public PraiseBean() {
    }

    public String getCommentsid() {
        return commentsid;
    }

    public String getUserid() {
        return userid;
    }

    public void setCommentsid(String commentsid) {
        this.commentsid = commentsid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Takes userid first, then commentsid, the reverse of the field order.
     */
    public PraiseBean(String userid, String commentsid) {
        this.userid = userid;
        this.commentsid = commentsid;
    }
}
