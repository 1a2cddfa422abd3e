package com.lorvenor.chapifa.bean;

/**
 * Logistics notices: the same message page (pages, list of ListBean) as OrderMsgModel.DataBean.
 */
public class LogisticsMsgBean extends OrderMsgModel.DataBean {
}
