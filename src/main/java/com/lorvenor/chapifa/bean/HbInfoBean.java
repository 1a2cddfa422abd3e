/*
 * Holds five String values, headurl, nickname, title1, title2 and userid, behind plain getters and
 * setters with no validation. Each of them is null until set.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class HbInfoBean implements Serializable {

    private String headurl;
    private String nickname;
    private String title1;
    private String title2;
    /**
     * Kept as a String rather than a number, so leading zeros or non-digit characters are stored
     * unchanged.
     */
    private String userid;

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
