package com.lorvenor.chapifa.common.utils;

/**
 * AppUtils2 under the name PushRouter uses for isIntegerString.
 */
public class CommonUtils extends AppUtils2 {
}
