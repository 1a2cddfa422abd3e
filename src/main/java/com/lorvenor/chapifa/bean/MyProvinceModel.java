/*
 * Holds a name, a String id and an int position, with no logic.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class MyProvinceModel implements Serializable {

    /**
     * Only stored; nothing here keeps it inside the range of any list.
     */
    private int position;
    private String id;
    private String name;

    public MyProvinceModel() {
    }

    /**
     * Takes name, id, position, an order different from the fields; name and id are both Strings,
     * so swapping them compiles without error.
     */
    public MyProvinceModel(String name, String id, int position) {
        this.name = name;
        this.id = id;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
