/*
 * Mutable holder for three int ids, a picture URL, a description, an open flag and a mobile
 * string, each read and written through an unchecked getter and setter pair. Unset ints read 0,
 * the flag reads false and the strings read null.
 */
package com.lorvenor.chapifa.bean;

public class SaveJianDingModel {

    private int userid;
    private int jiandingid;
    private int cid;
    private String picurl;
    private String description;
    /**
     * The getter for this flag is isIsopen, so accessor-based introspection names the property
     * isopen, which matches the field.
     */
    private boolean isopen;
    private String mobile;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getJiandingid() {
        return jiandingid;
    }

    public void setJiandingid(int jiandingid) {
        this.jiandingid = jiandingid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isIsopen() {
        return isopen;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
