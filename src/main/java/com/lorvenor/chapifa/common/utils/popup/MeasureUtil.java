package com.lorvenor.chapifa.common.utils.popup;

import android.view.View;

/**
 * Measures a view that is not laid out yet, so its measured size can be read.
 */
public class MeasureUtil {

    public static void measureWidthAndHeight(View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
    }
}
