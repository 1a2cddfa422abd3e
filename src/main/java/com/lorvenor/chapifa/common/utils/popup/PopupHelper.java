/*
 * Applies popup settings to one PopupWindow: PopupParams.apply picks the content view, then sets
 * size, touch flags, background alpha and animation, in that order. ConfigurablePopupWindow reads
 * contentView directly to measure it and to pass it to its view-init listener. The background
 * alpha is set on the host Activity's whole window, not on the popup.
 */
package com.lorvenor.chapifa.common.utils.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupHelper {

  View contentView;
  private PopupWindow popupWindow;
  private Context context;
  private Window window;
  private View customView;
  private int layoutRes;

  PopupHelper(Context context, PopupWindow popupWindow) {
    this.context = context;
    this.popupWindow = popupWindow;
  }

  private void initContentView() {
    // A layout resource takes precedence; it is inflated with no parent, so the root's layout_
    // attributes are dropped. If neither is set, contentView keeps its previous value, which is
    // null on a new helper.
    if (layoutRes != 0) {
      contentView = LayoutInflater.from(context).inflate(layoutRes, null);
    } else if (customView != null) {
      contentView = customView;
    }
    popupWindow.setContentView(contentView);
  }

  private void applyAnimationStyle(int animationStyle) {
    popupWindow.setAnimationStyle(animationStyle);
  }

  private void applyTouchBehavior(boolean touchable) {
    // One flag sets both outside-touchable and focusable, and a transparent background is
    // installed on every call.
    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    popupWindow.setOutsideTouchable(touchable);
    popupWindow.setFocusable(touchable);
  }

  private void applySize(int width, int height) {
    // Zero in either dimension makes both dimensions wrap content; for example setSize(300, 0)
    // gives WRAP_CONTENT for width and height. MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass
    // through as given.
    if (width == 0 || height == 0) {
      popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
      popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
      return;
    }
    popupWindow.setWidth(width);
    popupWindow.setHeight(height);
  }

  void setWindowAlpha(float alpha) {
    // Casts the context to Activity and sets the alpha of its whole window, from 0 (transparent)
    // to 1 (opaque).
    window = ((Activity)context).getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.alpha = alpha;
    window.setAttributes(params);
  }

  public void setLayoutRes(int layoutRes) {
    customView = null;
    this.layoutRes = layoutRes;
    initContentView();
  }

  public void setCustomView(View view) {
    customView = view;
    layoutRes = 0;
    initContentView();
  }

  static class PopupParams {

    public Context context;
    public boolean alphaEnabled;
    public float alpha;
    /**
     * The window is focusable and outside-touchable unless the builder turns this off.
     */
    public boolean focusable = true;
    public boolean animationEnabled;
    public int animationStyle;
    public int layoutRes;
    public int height;
    public int width;
    public View customView;

    public PopupParams(Context context) {
      this.context = context;
    }

    public void apply(PopupHelper popupHelper) {
      // A custom view wins over a layout resource here; with neither set, IllegalArgumentException
      // is thrown before any other setting is applied.
      if (customView != null) {
        popupHelper.setCustomView(customView);
      } else if (layoutRes != 0) {
        popupHelper.setLayoutRes(layoutRes);
      } else {
        throw new IllegalArgumentException("PopupView's contentView is null");
      }
      popupHelper.applySize(width, height);
      popupHelper.applyTouchBehavior(focusable);
      // The Activity is dimmed here, at build time, not when the popup is shown.
      if (alphaEnabled) {
        popupHelper.setWindowAlpha(alpha);
      }
      if (animationEnabled) {
        popupHelper.applyAnimationStyle(animationStyle);
      }
    }
  }
}
