/*
 * Holds one picture URL as a serializable value; an unset URL reads back as null.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class SamplePictureBean implements Serializable {

    private String picurl;

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

}
