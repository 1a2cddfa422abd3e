/*
 * Carries an order id, a shop id, a shipping fee and a list of per-item subtotals, with every
 * value held as a String. Any arithmetic needs parsing first, and parsing fails on non-numeric or
 * null text.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class GaiJiaModel{
    private String shippingfee;
    private String shopid;
    private String orderid;
    /**
     * Null until set. The list reference is stored as given, with no copy.
     */
    private List<ItemsBean> items;

    public String getShippingfee() {
        return shippingfee;
    }

    public String getShopid() {
        return shopid;
    }

    public String getOrderid() {
        return orderid;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setShippingfee(String shippingfee) {
        this.shippingfee = shippingfee;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Pairs one item id with its subtotal text. Nothing checks that item ids are unique within the
     * list.
     */
    public static class ItemsBean {

        private String itemid;
        private String subtotal;

        public String getItemid() {
            return itemid;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public void setItemid(String itemid) {
            this.itemid = itemid;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }
    }
}
