/*
 * Represents one content block (text, picture, product, video or divider) as a multi-item entry
 * for the adapter library it imports. getItemType returns the type field, which both the
 * one-argument constructor and setItemType write. That library's multi-item adapter reads this
 * value to choose a layout. The nested ProductBean holds product fields for a block.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ArticleBean implements MultiItemEntity{

    public static final int TYPE_TEXT=1;//文字
    public static final int TYPE_PIC=2;//图片
    public static final int TYPE_PRODUCT=3;//商品
    public static final int TYPE_VIDEO=4;//视频
    public static final int TYPE_LINE=5;//分割线



    private String content;
    private String picurl;
    private int type;
    private ProductBean product;

    /**
     * Leaves type at 0, which matches none of the TYPE_ constants, so call setItemType before the
     * type is read.
     */
    public ArticleBean(){

    }

    public ArticleBean(int type){
        this.type=type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Writes the same field that getItemType reads; there is no separate getter named getType.
     */
    public void setItemType(int type){
        this.type=type;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    /**
     * Nothing here ties product to TYPE_PRODUCT, so product can be null for any type, including a
     * product block.
     */
    public static class ProductBean {
        private int id;
        private int columnid;
        private String name;
        private String picurl;
        private double price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getColumnid() {
            return columnid;
        }

        public void setColumnid(int columnid) {
            this.columnid = columnid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
