/*
 * Holds product editing data as plain mutable fields: price, weight, stock and similar figures as
 * Strings, one int template number, and five lists of nested beans. The nested lists cover spec
 * values, spec descriptions, spec names and two lists of single-string base64 holders. Each nested
 * class is a static value holder with its own get and set pairs, and no method validates, converts
 * or cross-checks any field. Lists stay null until their setters run, and setters store the given
 * list reference, not a copy.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * 商品修改 json解析模型
 */

public class CommodityDataModel {

    /**
     * The prices, weight, storage and unit are Strings, so a caller must parse them before any
     * arithmetic, for example with new BigDecimal(getShopprice()), and must handle null or
     * non-numeric text.
     */
    private String marketprice;
    private String weight;
    private String activityprice;
    private String shopprice;
    private String storage;
    private String unit;
    /**
     * yunfei and strYunfei are two separate Strings; setting one does not change the other.
     */
    private String yunfei;
    private int templateid;
    /**
     * titlecolumnid and columnid are independent Strings, and no check keeps them consistent.
     */
    private String titlecolumnid;
    private String productname;
    private String columnid;
    private String strYunfei;
    private String sku;
    private List<SpecValuesBean> spec_values;
    private List<SpecDescBean> spec_desc;
    /**
     * BabyList keeps a leading capital letter. A mapper that reads fields by name sees BabyList,
     * while the JavaBeans accessors getBabyList and setBabyList expose the property as babyList.
     */
    private List<BabyListBean> BabyList;
    private List<BaseListBean> baseList;
    private List<SpecBean> spec;



    public List<BabyListBean> getBabyList() {
        return BabyList;
    }

    public void setBabyList(List<BabyListBean> BabyList) {
        this.BabyList = BabyList;
    }

    public String getActivityprice() {
        return activityprice;
    }

    public void setActivityprice(String activityprice) {
        this.activityprice = activityprice;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getShopprice() {
        return shopprice;
    }

    public void setShopprice(String shopprice) {
        this.shopprice = shopprice;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getYunfei() {
        return yunfei;
    }

    public void setYunfei(String yunfei) {
        this.yunfei = yunfei;
    }

    public int getTemplateid() {
        return templateid;
    }

    public void setTemplateid(int templateid) {
        this.templateid = templateid;
    }

    public String getTitlecolumnid() {
        return titlecolumnid;
    }

    public void setTitlecolumnid(String titlecolumnid) {
        this.titlecolumnid = titlecolumnid;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getColumnid() {
        return columnid;
    }

    public void setColumnid(String columnid) {
        this.columnid = columnid;
    }

    public String getStrYunfei() {
        return strYunfei;
    }

    public void setStrYunfei(String strYunfei) {
        this.strYunfei = strYunfei;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public List<SpecValuesBean> getSpec_values() {
        return spec_values;
    }

    public void setSpec_values(List<SpecValuesBean> spec_values) {
        this.spec_values = spec_values;
    }

    public List<SpecDescBean> getSpec_desc() {
        return spec_desc;
    }

    public void setSpec_desc(List<SpecDescBean> spec_desc) {
        this.spec_desc = spec_desc;
    }

    public List<BaseListBean> getBaseList() {
        return baseList;
    }

    public void setBaseList(List<BaseListBean> baseList) {
        this.baseList = baseList;
    }

    public List<SpecBean> getSpec() {
        return spec;
    }

    /**
     * The parameter name differs from the field, but the reference is still stored into spec; a
     * null argument clears it.
     */
    public void setSpec(List<SpecBean> listSpec) {
        this.spec = listSpec;
    }

    /**
     * For an entry of spec_values, only marketprice has an initializer: a fresh instance returns
     * "" from getMarketprice but null from getPrice, getStorage1 and the other getters.
     */
    public static class SpecValuesBean {
        /**
         * Starting as "" means code that never sets marketprice leaves an empty string rather than
         * null; an explicit setMarketprice(null) still stores null.
         */
        private String marketprice = "";
        private String spec_props;
        private String spec_values;

        /**
         * disabled is a String, not a boolean, so any text may be stored, and callers must compare
         * it as text.
         */
        private String disabled;
        /**
         * activityprice1 and storage1 are separate from the top-level activityprice and storage
         * and have no link to them.
         */
        private String activityprice1;
        private String pic_url;
        private String price;
        private String storage1;


        public String getDisabled() {
            return disabled;
        }

        public void setDisabled(String disabled) {
            this.disabled = disabled;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public void setMarketprice(String marketprice) {
            this.marketprice = marketprice;
        }

        public String getActivityprice1() {
            return activityprice1;
        }

        public void setActivityprice1(String activityprice1) {
            this.activityprice1 = activityprice1;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSpec_props() {
            return spec_props;
        }

        public void setSpec_props(String spec_props) {
            this.spec_props = spec_props;
        }

        public String getSpec_values() {
            return spec_values;
        }

        public void setSpec_values(String spec_values) {
            this.spec_values = spec_values;
        }

        public String getStorage1() {
            return storage1;
        }

        public void setStorage1(String storage1) {
            this.storage1 = storage1;
        }
    }

    /**
     * The id fields here use mixed types: spec_id and spec_value_id are ints defaulting to 0,
     * while spec_private_value_id is a String defaulting to null.
     */
    public static class SpecDescBean {

        private String alias;
        private int spec_id;
        private String spec_image;
        /**
         * This class does no sorting, so any ordering by spec_order is left to the caller, for
         * example with Comparator.comparingInt(SpecDescBean::getSpec_order).
         */
        private int spec_order;
        private String spec_private_value_id;
        private String spec_props;
        private String spec_value;
        private int spec_value_id;

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public int getSpec_id() {
            return spec_id;
        }

        public void setSpec_id(int spec_id) {
            this.spec_id = spec_id;
        }

        public String getSpec_image() {
            return spec_image;
        }

        public void setSpec_image(String spec_image) {
            this.spec_image = spec_image;
        }

        public int getSpec_order() {
            return spec_order;
        }

        public void setSpec_order(int spec_order) {
            this.spec_order = spec_order;
        }

        public String getSpec_private_value_id() {
            return spec_private_value_id;
        }

        public void setSpec_private_value_id(String spec_private_value_id) {
            this.spec_private_value_id = spec_private_value_id;
        }

        public String getSpec_props() {
            return spec_props;
        }

        public void setSpec_props(String spec_props) {
            this.spec_props = spec_props;
        }

        public String getSpec_value() {
            return spec_value;
        }

        public void setSpec_value(String spec_value) {
            this.spec_value = spec_value;
        }

        public int getSpec_value_id() {
            return spec_value_id;
        }

        public void setSpec_value_id(int spec_value_id) {
            this.spec_value_id = spec_value_id;
        }
    }

    /**
     * BabyListBean and BaseListBean have the same single String field but are distinct types. A
     * List<BabyListBean> cannot be assigned to a List<BaseListBean>, so moving entries between
     * them means creating new instances.
     */
    public static class BabyListBean {

        /**
         * base64 is stored as given, with no decoding, length or alphabet check.
         */
        private String base64;

        public String getBase64() {
            return base64;
        }

        public void setBase64(String base64) {
            this.base64 = base64;
        }
    }

    public static class BaseListBean {

        private String base64;

        public String getBase64() {
            return base64;
        }

        public void setBase64(String base64) {
            this.base64 = base64;
        }
    }

    /**
     * id is text here, while SpecDescBean uses an int spec_id, so matching the two needs a
     * conversion.
     */
    public static class SpecBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
