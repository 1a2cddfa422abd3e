/*
 * Holds one tool entry: an int image resource, a title and a values string. They are set through
 * the three-argument constructor or through setters after the empty one.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class ThematicMineToolsBean implements Serializable {

    /**
     * Left at 0 by the empty constructor until setImgRes is called.
     */
    private int imgRes;
    private String title;
    private String values;

    public ThematicMineToolsBean() {
    }

    public ThematicMineToolsBean(int imgRes, String title, String values) {
        this.imgRes = imgRes;
        this.title = title;
        this.values = values;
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

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }

}
