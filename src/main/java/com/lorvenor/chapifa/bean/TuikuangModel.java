package com.lorvenor.chapifa.bean;

/**
 * Refund notices: the same message page (code, data with pages and list) as OrderMsgModel.
 */
public class TuikuangModel extends OrderMsgModel {
}
