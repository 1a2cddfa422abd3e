/*
 * Holds a name and an int id; the two-argument constructor takes name first, and the no-argument
 * constructor leaves name null and id 0.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class LogoModel implements Serializable {

    private String name;
    private int id;

    public LogoModel() {
    }

    public LogoModel(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
