/*
 * Holds one option's int type, a check flag, an enddate string, a double price and a title, with
 * no logic.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class PayTypeBean implements Serializable {

    private int type;
    /**
     * Only a stored flag; setting it on one instance does not uncheck any other, so keeping a
     * single choice is up to the caller.
     */
    private boolean check;
    private String enddate;
    private double price;
    private String title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
