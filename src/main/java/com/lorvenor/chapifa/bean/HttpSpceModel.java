/*
 * Holds a spec id and name as Strings; it is Serializable, and because both fields are Strings,
 * Java object serialization of an instance succeeds.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class HttpSpceModel implements Serializable{

    private String spec_id;
    private String spec_name;

    public String getSpec_id() {
        return spec_id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }
}
