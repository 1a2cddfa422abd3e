package com.lorvenor.chapifa.bean;

/**
 * A page of recommended products: the same product page (counts, pages, list of ListBean) as
 * DailyNewBean.
 */
public class RecommendBean extends DailyNewBean {
}
