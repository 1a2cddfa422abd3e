package com.codbking.widget.bean;

/**
 * 日期选择的类型：TYPE_YMD 为年、月、日三列。
 */
public enum DateType {
    TYPE_YMD
}
