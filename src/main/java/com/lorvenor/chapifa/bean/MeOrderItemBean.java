/*
 * Holds one row's int id, an int imgRes, a title and a msgCount, with getters and setters and no
 * logic.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class MeOrderItemBean implements Serializable {

    /**
     * Unbounded int that defaults to 0 when unset; nothing here stops it from going negative.
     */
    private int msgCount;
    private int imgRes;
    private String title;
    private int id;

    public MeOrderItemBean() {
    }

    /**
     * The argument order is id, imgRes, title, msgCount. Three of these are ints, so swapping id,
     * imgRes or msgCount still compiles, and callers must keep this order.
     */
    public MeOrderItemBean(int id, int imgRes, String title, int msgCount) {
        this.id = id;
        this.imgRes = imgRes;
        this.title = title;
        this.msgCount = msgCount;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
