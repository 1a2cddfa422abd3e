package com.lorvenor.chapifa.common.utils;

/**
 * LogUtils under a second name.
 */
public class LogUtils2 extends LogUtils {
}
