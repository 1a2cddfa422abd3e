/*
 * Holds five values as strings: an ad product id, a category name, a cid, a product id and a user
 * id, each stored and returned unchanged. All start null, and none is checked or converted here.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class ClassADPayModel implements Serializable {

    private String adproductsId;
    private String categoryname;
    private String cid;
    private String ProductId;
    private String userid;

    public String getAdproductsId() {
        return adproductsId;
    }

    public void setAdproductsId(String adproductsId) {
        this.adproductsId = adproductsId;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
