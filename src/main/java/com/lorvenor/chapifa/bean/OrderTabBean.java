/*
 * Holds a title and an int cid; the two-argument constructor takes title first, and the
 * no-argument constructor leaves title null and cid 0.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class OrderTabBean implements Serializable {

    private int cid;
    private String title;

    public OrderTabBean() {
    }

    public OrderTabBean(String title, int cid) {
        this.title = title;
        this.cid = cid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
