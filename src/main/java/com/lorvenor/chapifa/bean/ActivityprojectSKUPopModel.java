/*
 * Carries a set of ids for the activity, activity product, product and shop, plus a price_type
 * code, a BidManagmentBean price list and a list of its own SkuBean rows. It is a mutable holder
 * with only accessors, so every id reads 0 and both lists read null until set.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * 活动项目多规格弹窗用得的实体类
 */

public class ActivityprojectSKUPopModel {

    private int activityId;
    private int ActivityProductsId;
    private int productid;
    private int price_type;
    private int ShopId;
    /**
     * Both list setters store the passed reference without copying, so changes made to that list
     * afterwards show through the getters.
     */
    private List<BidManagmentBean> pricelist;
    private List<SkuBean> sku;

    public int getActivityId() {
        return activityId;
    }

    public int getActivityProductsId() {
        return ActivityProductsId;
    }

    public int getProductid() {
        return productid;
    }

    public int getPrice_type() {
        return price_type;
    }

    public int getShopId() {
        return ShopId;
    }

    public List<BidManagmentBean> getPricelist() {
        return pricelist;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityProductsId(int ActivityProductsId) {
        this.ActivityProductsId = ActivityProductsId;
    }

    public void setProductid(int productid) {
        this.productid = productid;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public void setShopId(int ShopId) {
        this.ShopId = ShopId;
    }

    public void setPricelist(List<BidManagmentBean> pricelist) {
        this.pricelist = pricelist;
    }

    public void setSku(List<SkuBean> sku) {
        this.sku = sku;
    }


    /**
     * Slim entry holding activity price and storage, a base price, ids and spec text. It is a
     * separate type from the SkuBean classes nested in ActivityprojectAllowModel, so data moving
     * between them must be copied field by field.
     */
    public static class SkuBean {

        private double ActivityPrice;
        private int Goods_Id;
        private int ActivityStorage;
        private int id;
        private double price;
        /**
         * Raw text that this class does not split or parse; null until set.
         */
        private String spec_values;

        public double getActivityPrice() {
            return ActivityPrice;
        }

        public int getGoods_Id() {
            return Goods_Id;
        }

        public int getActivityStorage() {
            return ActivityStorage;
        }

        public int getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public String getSpec_values() {
            return spec_values;
        }

        public void setActivityPrice(double ActivityPrice) {
            this.ActivityPrice = ActivityPrice;
        }

        public void setGoods_Id(int Goods_Id) {
            this.Goods_Id = Goods_Id;
        }

        public void setActivityStorage(int ActivityStorage) {
            this.ActivityStorage = ActivityStorage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSpec_values(String spec_values) {
            this.spec_values = spec_values;
        }
    }
}
