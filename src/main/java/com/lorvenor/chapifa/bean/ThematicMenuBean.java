/*
 * Holds one record of nine values as a plain JavaBean: an id, a title, link and picture URLs, an
 * order value, an activity id and background values, each stored and returned as given with no
 * validation.
 */
package com.lorvenor.chapifa.bean;

public class ThematicMenuBean {

    private int id;
    private String title;
    private String linkurl;
    private String picurl;
    private int orders;
    private int activityId;
    private String bgpic;
    private String bgcolor;
    /**
     * The field starts with a capital S, while the property introspected from getSelectPicurl is
     * selectPicurl; a binding that matches field names sees SelectPicurl instead.
     */
    private String SelectPicurl;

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

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getBgpic() {
        return bgpic;
    }

    public void setBgpic(String bgpic) {
        this.bgpic = bgpic;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public String getSelectPicurl() {
        return SelectPicurl;
    }

    public void setSelectPicurl(String selectPicurl) {
        SelectPicurl = selectPicurl;
    }
}
