/*
 * Pairs a double price with a time string; neither is parsed or checked, and when unset they read
 * 0.0 and null.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class NewDemoModel implements Serializable {

    private double price;
    private String time;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
