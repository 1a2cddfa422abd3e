package com.lorvenor.chapifa.bean;

/**
 * A page of products open for group booking (counts, pages, list of ListBean with sku and
 * activity_sku): the same page as the data part of ActivityprojectAllowModel.
 */
public class GroupBookingBean extends ActivityprojectAllowModel.DataBean {
}
