package com.lorvenor.chapifa.bean;

/**
 * The two-level category list (code, errmsg, data with deep and list of ListBeanX): the same
 * response as HomeFenleiModel.
 */
public class TwoGetcategorylistModel extends HomeFenleiModel {
}
