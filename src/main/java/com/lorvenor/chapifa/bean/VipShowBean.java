/*
 * Serializable holder of one VIP offer as shown to the user: a title, a description text and a
 * money amount stored as a double. Each field is read and written through plain getters and
 * setters, with no checks.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class VipShowBean implements Serializable {

    private String desc;
    private double Money;
    private String title;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double Money) {
        this.Money = Money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
