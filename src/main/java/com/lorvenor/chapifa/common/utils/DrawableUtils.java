/*
 * Tints a drawable through DrawableCompat after making it mutable, so the tint stays on the
 * returned drawable and does not spread to others sharing its state.
 */
package com.lorvenor.chapifa.common.utils;

import android.graphics.drawable.Drawable;

public class DrawableUtils {

  /**
   * create a mutate drawable
   */
  private static Drawable mutateDrawable(Drawable drawable) {
    Drawable.ConstantState constantState = drawable.getConstantState();
    if (constantState != null) {
      // A fresh instance from the constant state leaves the caller's drawable untouched; without a
      // constant state, the given drawable itself is wrapped and mutated.
      drawable = constantState.newDrawable();
    }
    return android.support.v4.graphics.drawable.DrawableCompat.wrap(drawable).mutate();
  }

  public static Drawable tintDrawable(Drawable drawable, int color) {
    drawable = mutateDrawable(drawable);
    android.support.v4.graphics.drawable.DrawableCompat.setTint(drawable, color);
    return drawable;
  }
}
