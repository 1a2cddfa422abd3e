/*
 * Pairs an integer index with a name; the no-argument constructor leaves index 0 and name null,
 * while the two-argument one sets both.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class TagBean implements Serializable {

    private int index;
    private String name;

    public TagBean() {
    }

    public TagBean(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
