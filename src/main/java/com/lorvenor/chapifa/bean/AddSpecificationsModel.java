/*
 * Holds a title and its list of item strings. The two-argument constructor stores the caller's
 * list itself, so later changes to that list show up here.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class AddSpecificationsModel implements Serializable {

    private List<String> item;
    private String title;

    /**
     * Leaves both fields null until the setters are called.
     */
    public AddSpecificationsModel() {
    }

    public AddSpecificationsModel(String title, List<String> item) {
        this.title = title;
        this.item = item;
    }

    public List<String> getItem() {
        return item;
    }

    public void setItem(List<String> item) {
        this.item = item;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
