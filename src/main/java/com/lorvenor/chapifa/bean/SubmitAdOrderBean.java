/*
 * Wraps one order serial string, ordersn, which stays null until setOrdersn is called.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class SubmitAdOrderBean implements Serializable {

    private String ordersn;

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

}
