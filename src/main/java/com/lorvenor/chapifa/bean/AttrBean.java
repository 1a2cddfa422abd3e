/*
 * Carries a single name string, null until setName is called, and can be written through Java
 * serialization.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class AttrBean implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
