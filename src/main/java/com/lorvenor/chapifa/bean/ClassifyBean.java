package com.lorvenor.chapifa.bean;

/**
 * The category tree as the API hands it inside a response: the data part of GetcategorylistModel,
 * whose nested ListBeanXX, ListBeanX and ListBean it shares.
 */
public class ClassifyBean extends GetcategorylistModel.DataBean {
}
