/*
 * Holds an img string, a name and an int type, with no logic.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class ProductGGModel implements Serializable {

    private String img;
    private String name;
    private int type;

    public ProductGGModel() {
    }

    /**
     * The parameter order matches the field order of img, name, type; img and name are both
     * Strings, so swapping them compiles without error.
     */
    public ProductGGModel(String img, String name, int type) {
        this.img = img;
        this.name = name;
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
