package com.lorvenor.chapifa.bean;

/**
 * One picture of an upload list (an OSS key or a marker such as "add_img"): the same model as
 * MyAppraiseModel.Base64strModel.
 */
public class Base64strModel extends MyAppraiseModel.Base64strModel {

    public Base64strModel() {
    }

    public Base64strModel(String base64str) {
        super(base64str);
    }
}
