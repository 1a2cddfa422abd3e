package com.lorvenor.chapifa.bean;

/**
 * The shop's certification record (licences, ID card pictures, state): the same record as the
 * data part of ShopRenZhengModel.
 */
public class StoreApproveModel extends ShopRenZhengModel.DataBean {
}
