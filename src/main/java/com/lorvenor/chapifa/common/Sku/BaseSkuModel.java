/*
 * Holds one purchasable spec combination of a product: its ids, spec label, price as text, stock
 * and picture. It is filled either from a product-detail hash entry or field by field through the
 * setters. SkuUtils builds a blank instance this way and copies picture, price and stock into it
 * when a partial selection narrows to a single image.
 */
package com.lorvenor.chapifa.common.Sku;

import com.lorvenor.chapifa.bean.ProductDetailBean;

public class BaseSkuModel {

    private int goodId; //商品id
    private String specPrivateValueId; //属性组合
    private String specValue; //属性名称
    private String price; //商品价格
    private long storage; //库存
    private String picUrl; //图片地址
    private String spec;//规格

    public BaseSkuModel() {
    }



    public String getPicUrl() {
        return picUrl;
    }

    /**
     * Price stays the raw server string; nothing here parses or formats it.
     */
    public String getPrice2() {
        return price;
    }

    public long getStorage2() {
        return storage;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStorage(long storage) {
        this.storage = storage;
    }

    /**
     * Integer.valueOf and Long.valueOf throw NumberFormatException when the good id or storage
     * text is not a plain integer, and a null goodsinfo makes the later lines throw. spec is not
     * assigned here, so it stays null.
     */
    public BaseSkuModel(ProductDetailBean.DataBean.PRODUCTHASHBean productHashModel) {
        goodId =Integer.valueOf(productHashModel.getGood_id());
        specPrivateValueId = productHashModel.getGoodsinfo().getSpec_private_value_id();
        price = productHashModel.getGoodsinfo().getPrice();
        storage =  Long.valueOf(productHashModel.getGoodsinfo().getStorage());
        picUrl=productHashModel.getGoodsinfo().getPic_url();
        specValue= productHashModel.getGoodsinfo().getSpec_value();

    }

    @Override
    public String toString() {
        return "BaseSkuModel{" +
                "id=" + goodId +
                ", attr_value='" + specPrivateValueId + '\'' +
                ", attr_Name='" + specValue + '\'' +
                ", price='" + price + '\'' +
                ", stock=" + storage +
                ", picture='" +  picUrl+ '\'' +
                '}';
    }
}
