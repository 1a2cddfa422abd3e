/*
 * Models a product's specification choices in two parallel lists: attributes, where each
 * AttributesBean groups AttributesItem values under a spec_id with an is_checked flag per value,
 * and stockGoods, where each StockGoodsBean lists the spec_private_value_id entries tied to one
 * goodsID. The spec_private_value_id string appears in both AttributesItem and GoodsInfoBean and
 * is the only field the two halves share. Every type is a mutable holder whose getters return
 * stored references, and each overrides toString, so printing the root nests the text of every
 * child.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * None of these types implements Serializable, so they cannot be sent through Java serialization
 * as they stand.
 */
public class GoodsAttrsBean {

  private List<StockGoodsBean> stockGoods;
  private List<AttributesBean> attributes;

  public List<StockGoodsBean> getStockGoods() {
    return stockGoods;
  }

  public void setStockGoods(List<StockGoodsBean> stockGoods) {
    this.stockGoods = stockGoods;
  }

  public List<AttributesBean> getAttributes() {
    return attributes;
  }

  public void setAttributes(List<AttributesBean> attributes) {
    this.attributes = attributes;
  }

  /**
   * Prints attributes before stockGoods; List.toString calls each element's toString, so the
   * output nests all the way down, and a list that was never set prints as null.
   */
  @Override
  public String toString() {
    return "GoodsAttrsBean{" +
            "attributes=" + attributes +
            ", stockGoods=" + stockGoods +
            '}';
  }

  /**
   * Ties one goodsID to a list of GoodsInfoBean entries; both start null, and the list is stored
   * and returned by reference.
   */
  public static class StockGoodsBean {

    private String goodsID;
    private List<GoodsInfoBean> goodsInfo;

    public String getGoodsID() {
      return goodsID;
    }

    public void setGoodsID(String goodsID) {
      this.goodsID = goodsID;
    }

    public List<GoodsInfoBean> getGoodsInfo() {
      return goodsInfo;
    }

    public void setGoodsInfo(List<GoodsInfoBean> goodsInfo) {
      this.goodsInfo = goodsInfo;
    }

    /**
     * goodsID is wrapped in single quotes, so a null id prints as 'null', the same text a literal
     * "null" string would produce.
     */
    @Override
    public String toString() {
      return "StockGoodsBean{" +
              "goodsID='" + goodsID + '\'' +
              ", goodsInfo=" + goodsInfo +
              '}';
    }

    /**
     * Holds a single spec_private_value_id; without an equals override, two instances with the
     * same id are still unequal under equals and List.contains.
     */
    public static class GoodsInfoBean {

      private String spec_private_value_id;

      public String getSpec_private_value_id() {
        return spec_private_value_id;
      }

      public void setSpec_private_value_id(String spec_private_value_id) {
        this.spec_private_value_id = spec_private_value_id;
      }

      @Override
      public String toString() {
        return "GoodsInfoBean{" +
                "spec_private_value_id='" + spec_private_value_id + '\'' +
                '}';
      }
    }
  }

  /**
   * One specification group. Its show type, type, name and id are all Strings, and its selectable
   * values are kept in attributesItem.
   */
  public static class AttributesBean {

    private String spec_show_type;
    private String spec_type;
    private String spec_name;
    private String spec_id;
    private List<AttributesItem> attributesItem;

    /**
     * The only constructor, so every AttributesBean is built with all five values at once; the
     * list passed in is stored as the same reference.
     */
    public AttributesBean(String spec_show_type, String spec_type, String spec_name, String spec_id, List<AttributesItem> attributesItem) {
      this.spec_show_type = spec_show_type;
      this.spec_type = spec_type;
      this.spec_name = spec_name;
      this.spec_id = spec_id;
      this.attributesItem = attributesItem;
    }

    /**
     * Returns the stored list itself, so toggling is_checked on an element through it changes this
     * bean's state.
     */
    public List<AttributesItem> getAttributesItem() {
      return attributesItem;
    }

    public String getSpec_id() {
      return spec_id;
    }

    public String getSpec_name() {
      return spec_name;
    }

    public String getSpec_show_type() {
      return spec_show_type;
    }

    public String getSpec_type() {
      return spec_type;
    }

    public void setAttributesItem(List<AttributesItem> attributesItem) {
      this.attributesItem = attributesItem;
    }

    public void setSpec_id(String spec_id) {
      this.spec_id = spec_id;
    }

    public void setSpec_name(String spec_name) {
      this.spec_name = spec_name;
    }

    public void setSpec_show_type(String spec_show_type) {
      this.spec_show_type = spec_show_type;
    }

    public void setSpec_type(String spec_type) {
      this.spec_type = spec_type;
    }

    @Override
    public String toString() {
      return "AttributesBean{" +
              "spec_show_type='" + spec_show_type + '\'' +
              ", spec_type='" + spec_type + '\'' +
              ", spec_name='" + spec_name + '\'' +
              ", spec_id='" + spec_id + '\'' +
              ", attributesItem=" + attributesItem +
              '}';
    }

    /**
     * One selectable value of a spec. It repeats spec_type and spec_id from its parent
     * AttributesBean, but nothing here keeps the two copies equal.
     */
    public static class AttributesItem {
      private String spec_type;
      private String spec_private_value_id;
      private String spec_id;
      private String spec_value;
      private String spec_image;

      /**
       * Takes is_checked as its last argument; the field is declared below, but instance fields
       * are set up before any constructor body runs, so the assigned value is the one that stays.
       */
      public AttributesItem(String spec_type, String spec_private_value_id, String spec_id, String spec_value, String spec_image, boolean is_checked) {
        this.spec_type = spec_type;
        this.spec_private_value_id = spec_private_value_id;
        this.spec_id = spec_id;
        this.spec_value = spec_value;
        this.spec_image = spec_image;
        this.is_checked = is_checked;
      }

      /**
       * Starts from whatever the constructor was given and changes only through setIs_checked.
       */
      private boolean is_checked ;

      public boolean isIs_checked() {
        return is_checked;
      }

      public void setIs_checked(boolean is_checked) {
        this.is_checked = is_checked;
      }

      public String getSpec_id() {
        return spec_id;
      }

      public String getSpec_image() {
        return spec_image;
      }

      public String getSpec_private_value_id() {
        return spec_private_value_id;
      }

      public String getSpec_type() {
        return spec_type;
      }

      public String getSpec_value() {
        return spec_value;
      }

      public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
      }

      public void setSpec_image(String spec_image) {
        this.spec_image = spec_image;
      }

      public void setSpec_private_value_id(String spec_private_value_id) {
        this.spec_private_value_id = spec_private_value_id;
      }

      public void setSpec_type(String spec_type) {
        this.spec_type = spec_type;
      }

      public void setSpec_value(String spec_value) {
        this.spec_value = spec_value;
      }

      /**
       * Quotes every String but leaves is_checked bare, so a checked item's text ends with
       * is_checked=true}, and a null string prints as 'null'.
       */
      @Override
      public String toString() {
        return "AttributesItem{" +
                "spec_type='" + spec_type + '\'' +
                ", spec_private_value_id='" + spec_private_value_id + '\'' +
                ", spec_id='" + spec_id + '\'' +
                ", spec_value='" + spec_value + '\'' +
                ", spec_image='" + spec_image + '\'' +
                ", is_checked=" + is_checked +
                '}';
      }
    }
  }

}
