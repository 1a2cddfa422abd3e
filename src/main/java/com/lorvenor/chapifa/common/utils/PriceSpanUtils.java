package com.lorvenor.chapifa.common.utils;

/**
 * UiUtils under the name the thematic adapters use for smallDecimalSpan.
 */
public class PriceSpanUtils extends UiUtils {
}
