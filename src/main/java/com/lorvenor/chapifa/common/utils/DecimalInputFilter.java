package com.lorvenor.chapifa.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an amount field take only a number with at most two decimals and no more than maxValue.
 * An edit that breaks either rule is refused.
 */
public class DecimalInputFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 2;
    private final double maxValue;

    public DecimalInputFilter(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?")) {
            return "";
        }
        if (result.equals(".")) {
            return null;
        }
        try {
            if (Double.parseDouble(result) > maxValue) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}
