/*
 * Holds shipping details (expresscode, shipping_id, shipping_name, tracknum) together with a list
 * of ListBean items. Each item names an order_itemid, a productname, a product_attr string and two
 * int counts. All fields are set and read directly with no logic, and neither class is
 * Serializable.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class BreakOrderSendBean {

    private String expresscode;
    /**
     * Starts at 0 until set; it is kept separately from the shipping_name text, and nothing here
     * links the two.
     */
    private int shipping_id;
    private String shipping_name;
    /**
     * Kept as a string, so any leading zeros survive.
     */
    private String tracknum;
    /**
     * Stored and returned by reference with no copy, so null must be handled by callers.
     */
    private List<ListBean> list;

    public String getExpresscode() {
        return expresscode;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getShipping_id() {
        return shipping_id;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public String getTracknum() {
        return tracknum;
    }

    public void setExpresscode(String expresscode) {
        this.expresscode = expresscode;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setShipping_id(int shipping_id) {
        this.shipping_id = shipping_id;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public void setTracknum(String tracknum) {
        this.tracknum = tracknum;
    }

    /**
     * Static nested, so items can be created without a BreakOrderSendBean and then added to its
     * list.
     */
    public static class ListBean {

        /**
         * orderNum and productcount are separate ints; nothing here compares them or limits either
         * one.
         */
        private int orderNum;
        private int order_itemid;
        private String product_attr;
        private int productcount;
        private String productname;

        public int getOrderNum() {
            return orderNum;
        }

        public int getOrder_itemid() {
            return order_itemid;
        }

        public String getProduct_attr() {
            return product_attr;
        }

        public int getProductcount() {
            return productcount;
        }

        public String getProductname() {
            return productname;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public void setOrder_itemid(int order_itemid) {
            this.order_itemid = order_itemid;
        }

        public void setProduct_attr(String product_attr) {
            this.product_attr = product_attr;
        }

        public void setProductcount(int productcount) {
            this.productcount = productcount;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }
    }
}
