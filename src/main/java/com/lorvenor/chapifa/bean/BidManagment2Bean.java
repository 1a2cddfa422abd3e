/*
 * Holds a price and a min_buycount and is serializable. It can be built empty, leaving 0.0 and 0,
 * or with both values at once.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class BidManagment2Bean implements Serializable {

    private double price;
    private int min_buycount;

    public BidManagment2Bean() {
    }

    public int getMin_buycount() {
        return min_buycount;
    }

    public double getPrice() {
        return price;
    }

    public void setMin_buycount(int min_buycount) {
        this.min_buycount = min_buycount;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Sets both fields in one step; new BidManagment2Bean(9.5, 3) gives price 9.5 and min_buycount
     * 3.
     */
    public BidManagment2Bean(double price, int min_buycount) {
        this.price = price;
        this.min_buycount = min_buycount;
    }
}
