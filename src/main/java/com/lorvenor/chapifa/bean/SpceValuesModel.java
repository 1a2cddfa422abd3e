/*
 * Carries eight string fields, with prices, storage and a picture URL among them, plus an int
 * good_id. The only constructor takes all eight strings, so `new SpceValuesModel()` with no
 * arguments does not compile, and good_id has to be set afterwards through its setter.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class SpceValuesModel implements Serializable {
    public SpceValuesModel(String disabled, String price, String activityprice, String spec_values, String spec_props, String storage, String pic_url, String marketprice) {
        this.disabled = disabled;
        this.price = price;
        this.activityprice = activityprice;
        this.spec_values = spec_values;
        this.spec_props = spec_props;
        this.storage = storage;
        this.pic_url = pic_url;
        this.marketprice = marketprice;
    }

    /**
     * The constructor assigns marketprice right after this initializer runs, so the empty string
     * is replaced by whatever was passed, null included.
     */
    private String marketprice = "";

    public String getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    private String disabled;
    /**
     * Prices and storage are kept as strings, so any arithmetic or comparison needs parsing by the
     * caller.
     */
    private String price;
    private String activityprice;
    private String spec_values;
    private String spec_props;
    private String storage;
    private String pic_url;
    /**
     * Not a constructor argument, so it stays zero until setGood_id is called.
     */
    private int good_id;

    public int getGood_id() {
        return good_id;
    }

    public void setGood_id(int good_id) {
        this.good_id = good_id;
    }

    public String getDisabled() {
        return disabled;
    }

    public String getPrice() {
        return price;
    }

    public String getActivityprice() {
        return activityprice;
    }

    public String getSpec_values() {
        return spec_values;
    }

    public String getSpec_props() {
        return spec_props;
    }

    public String getStorage() {
        return storage;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setActivityprice(String activityprice) {
        this.activityprice = activityprice;
    }

    public void setSpec_values(String spec_values) {
        this.spec_values = spec_values;
    }

    public void setSpec_props(String spec_props) {
        this.spec_props = spec_props;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
