package com.lorvenor.chapifa.bean;

/**
 * One address of the user's address list: the same record as OrderSubmitPreviewBean.AddressBean.
 */
public class AddressListBean extends OrderSubmitPreviewBean.AddressBean {
}
