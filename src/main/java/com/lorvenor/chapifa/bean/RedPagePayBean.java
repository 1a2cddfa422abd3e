package com.lorvenor.chapifa.bean;

/**
 * The red packet balance (data with amount, hb_money, total) and its change records: the same page
 * as HongBaoListBean.
 */
public class RedPagePayBean extends HongBaoListBean {
}
