/*
 * Pairs an ordersn with a title as two Strings with plain accessors. Both are null until set, and
 * neither is checked.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class HeadLinePayBean implements Serializable {

    private String ordersn;
    private String title;

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
