/*
 * Holds four strings, wx_title, wx_pic, wx_desc and wx_url, read and written through plain getters
 * and setters. Each starts null, and each setter stores whatever it is given, null included,
 * without any check.
 */
package com.lorvenor.chapifa.bean;

public class ShareInfoBean {

    private String wx_title;
    private String wx_pic;
    private String wx_desc;
    private String wx_url;

    public String getWx_title() {
        return wx_title;
    }

    public String getWx_pic() {
        return wx_pic;
    }

    public String getWx_desc() {
        return wx_desc;
    }

    public String getWx_url() {
        return wx_url;
    }

    public void setWx_title(String wx_title) {
        this.wx_title = wx_title;
    }

    public void setWx_pic(String wx_pic) {
        this.wx_pic = wx_pic;
    }

    public void setWx_desc(String wx_desc) {
        this.wx_desc = wx_desc;
    }

    public void setWx_url(String wx_url) {
        this.wx_url = wx_url;
    }
}
