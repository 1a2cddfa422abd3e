package com.lorvenor.chapifa.common.view;

import android.animation.TypeEvaluator;

import java.math.BigDecimal;

/**
 * Interpolates linearly between two BigDecimal animation values as start + (end − start) ×
 * fraction. For example, 10 to 20 at fraction 0.25 gives 12.50.
 */
class BigDecimalEvaluator implements TypeEvaluator {
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        BigDecimal startNum = (BigDecimal) startValue;
        BigDecimal endNum = (BigDecimal) endValue;
        return endNum.subtract(startNum).multiply(new BigDecimal("" + fraction)).add(startNum);
    }
}
