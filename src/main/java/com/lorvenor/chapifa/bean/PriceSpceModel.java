/*
 * Holds one price-and-spec option as string fields with getters and setters, and can be written
 * through Java serialization. Most strings start as empty strings and spec_desc starts as an empty
 * list, so a new object holds no null there. pic_url starts null and good_id starts at 0.
 * setSpecValuesBeans builds spec_values and spec_props from a list of spec value beans in one
 * pass.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PriceSpceModel implements Serializable {
    private String disabled = "";
    private String price = "";
    private String activityprice = "";
    private String spec_values = "";//型号说明
    private String spec_props = "";
    private String storage = "";//库存
    private String marketprice = "";//市场价
    private String spec_image = "";
    private List<HttpSpecDescModel> spec_desc = new ArrayList<>();
    private int good_id;
    private String pic_url;

    public PriceSpceModel() {
    }

    /**
     * Sets seven fields; marketprice and spec_image keep their empty defaults, pic_url stays null
     * and good_id stays 0. Passing null for any argument replaces that field's default with null.
     */
    public PriceSpceModel(String disabled, String price, String activityprice, String spec_values, String spec_props, String storage, List<HttpSpecDescModel> spec_desc) {
        this.disabled = disabled;
        this.price = price;
        this.activityprice = activityprice;
        this.spec_values = spec_values;
        this.spec_props = spec_props;
        this.storage = storage;
        this.spec_desc = spec_desc;
    }

    public String getActivityprice() {
        return activityprice;
    }

    public String getDisabled() {
        return disabled;
    }

    public int getGood_id() {
        return good_id;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getPrice() {
        return price;
    }

    public List<HttpSpecDescModel> getSpec_desc() {
        return spec_desc;
    }

    public String getSpec_image() {
        return spec_image;
    }

    public String getSpec_props() {
        return spec_props;
    }

    public String getSpec_values() {
        return spec_values;
    }

    public String getStorage() {
        return storage;
    }

    public void setActivityprice(String activityprice) {
        this.activityprice = activityprice;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public void setGood_id(int good_id) {
        this.good_id = good_id;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Joins each bean's spec value with 、 and each private value id with a comma, in list order,
     * then overwrites both fields. For values Red and L with ids 3 and 7, the results are Red、L
     * and 3,7. An empty list leaves both fields empty, and a null list throws NullPointerException
     * at size().
     */
    public void setSpecValuesBeans(List<SpceModel.DataBean.SpecValuesBean> specValuesBeans) {
        String specValues = "";
        String specProps = "";
        for (int i = 0; i < specValuesBeans.size(); i++) {
            SpceModel.DataBean.SpecValuesBean bean = specValuesBeans.get(i);
            if (i == 0) {
                specValues = bean.getSpec_value();
                specProps = bean.getSpec_private_value_id();
            } else {
                specValues = specValues + "、" + bean.getSpec_value();
                specProps = specProps + "," + bean.getSpec_private_value_id();
            }
        }
        setSpec_values(specValues);
        setSpec_props(specProps);
    }

    public void setSpec_desc(List<HttpSpecDescModel> spec_desc) {
        this.spec_desc = spec_desc;
    }

    public void setSpec_image(String spec_image) {
        this.spec_image = spec_image;
    }

    public void setSpec_props(String spec_props) {
        this.spec_props = spec_props;
    }

    public void setSpec_values(String spec_values) {
        this.spec_values = spec_values;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

}
