/*
 * Serializable holder of a single int count, total, with a plain getter and setter.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class VideoLkiesBean implements Serializable {

    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
