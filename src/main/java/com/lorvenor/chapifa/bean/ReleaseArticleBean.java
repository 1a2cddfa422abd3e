/*
 * Holds seven String values, each with a getter and setter and no logic between them. ShopId,
 * UserId, InfoId and ColumnId are Strings too, so any numeric handling happens in callers, and
 * every field starts as null.
 */
package com.lorvenor.chapifa.bean;

public class ReleaseArticleBean {
    private String PicUrl;
    private String InfoTitle;
    private String ElementContent;
    private String ShopId;
    private String UserId;
    private String InfoId;
    private String ColumnId;

    public String getColumnId() {
        return ColumnId;
    }

    public String getElementContent() {
        return ElementContent;
    }

    public String getInfoId() {
        return InfoId;
    }

    public String getInfoTitle() {
        return InfoTitle;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public String getShopId() {
        return ShopId;
    }

    public String getUserId() {
        return UserId;
    }

    /**
     * Assigns without "this." because the lowercase parameter differs from the capitalized field.
     * Renaming the parameter to match the field would turn every setter of this shape into a
     * self-assignment that leaves the field null.
     */
    public void setColumnId(String columnId) {
        ColumnId = columnId;
    }

    public void setElementContent(String elementContent) {
        ElementContent = elementContent;
    }

    public void setInfoId(String infoId) {
        InfoId = infoId;
    }

    public void setInfoTitle(String infoTitle) {
        InfoTitle = infoTitle;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public void setShopId(String shopId) {
        ShopId = shopId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
