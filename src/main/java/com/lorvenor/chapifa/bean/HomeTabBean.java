/*
 * Holds the title, subtitle and index of one home tab, filled either by the three-argument
 * constructor or by the no-argument constructor followed by setters.
 */
package com.lorvenor.chapifa.bean;

public class HomeTabBean {
    private String title;
    private String subTitle;
    private int index;

    /**
     * Leaves title and subTitle null and index 0 until setters run.
     */
    public HomeTabBean(){}

    public int getIndex() {
        return index;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public HomeTabBean(String title, String subTitle, int index) {
        this.title = title;
        this.subTitle = subTitle;
        this.index = index;


    }
}
