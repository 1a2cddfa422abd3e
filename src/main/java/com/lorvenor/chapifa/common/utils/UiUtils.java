package com.lorvenor.chapifa.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Price texts (two decimals, smaller decimals, 万/亿), the back-to-top slide, colour alpha and a
 * few view helpers.
 */
public class UiUtils {

    private static final float SMALL_DECIMAL_PROPORTION = 0.75f;
    private static final long SLIDE_DURATION = 300;

    /** The part from the decimal point on is shown smaller: "12.50" → "12" + small ".50". */
    public static Spannable smallDecimalSpan(String price) {
        return (Spannable) decimalSpan(price, SMALL_DECIMAL_PROPORTION);
    }

    public static CharSequence decimalSpan(String price, double proportion) {
        String text = price == null ? "" : price;
        SpannableString spannable = new SpannableString(text);
        int dot = text.indexOf('.');
        if (dot >= 0) {
            spannable.setSpan(new RelativeSizeSpan((float) proportion), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** Always two decimals: 3 → "3.00", 12.345 → "12.35". */
    public static String formatTwoDecimals(double value) {
        return new DecimalFormat("0.00").format(new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    public static String formatOneDecimal(double value) {
        return new DecimalFormat("0.0").format(new BigDecimal(String.valueOf(value)).setScale(1, BigDecimal.ROUND_HALF_UP));
    }

    /** Drops zero decimals: "12.00" → "12", "12.50" → "12.5". */
    public static String formatAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "";
        }
        return AppUtils2.trimTrailingZeros(amount);
    }

    /** Large amounts in 万 and 亿: "123456" → "12.35万". Text that is no number comes back as is. */
    public static String formatWanYi(String amount) {
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return amount;
        }
        if (value >= 100000000) {
            return formatAmount(formatTwoDecimals(value / 100000000)) + "亿";
        }
        if (value >= 10000) {
            return formatAmount(formatTwoDecimals(value / 10000)) + "万";
        }
        return formatAmount(formatTwoDecimals(value));
    }

    /** The colour with alpha 0..1. */
    public static int withAlpha(int color, float alpha) {
        float clamped = Math.max(0f, Math.min(1f, alpha));
        return Color.argb((int) (clamped * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Slides the view away (down out of its place, fading) and hides it. Returns false: the view is
     * no longer shown.
     */
    public static boolean slideDownIn(Context context, int fromYDp, int toYDp, View view) {
        int distance = AppUtils2.dp2px(context, Math.max(Math.abs(fromYDp), Math.abs(toYDp)));
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, 0, 0, distance));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(SLIDE_DURATION);
        view.startAnimation(set);
        view.setVisibility(View.GONE);
        return false;
    }

    /**
     * Shows the view, sliding it up into its place. Returns true: the view is shown.
     */
    public static boolean slideUpOut(Context context, int fromYDp, int toYDp, View view) {
        int distance = AppUtils2.dp2px(context, Math.max(Math.abs(fromYDp), Math.abs(toYDp)));
        view.setVisibility(View.VISIBLE);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, 0, distance, 0));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(SLIDE_DURATION);
        view.startAnimation(set);
        return true;
    }

    public static boolean isActivityAlive(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }

    /** Lets the popup cover the status bar too. */
    public static void setLayoutInScreen(PopupWindow popupWindow, boolean enabled) {
        popupWindow.setClippingEnabled(!enabled);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            popupWindow.setAttachedInDecor(!enabled);
        }
    }
}
