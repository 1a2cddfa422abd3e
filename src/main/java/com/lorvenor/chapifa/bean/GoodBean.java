/*
 * Holds one goods entry as four plain fields, price, picture URL, id and quantity, with no
 * validation.
 */
package com.lorvenor.chapifa.bean;

public class GoodBean {

    private double price;
    private String pic_url;
    private String good_id;
    private int goods_num;

    /**
     * Leaves every field at its default: price 0.0, pic_url and good_id null, goods_num 0.
     */
    public GoodBean() {
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    /**
     * Sets only the id and quantity; price stays 0.0 and pic_url stays null until their setters
     * run.
     */
    public GoodBean(String good_id, int goods_num) {
        this.good_id = good_id;
        this.goods_num = goods_num;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
