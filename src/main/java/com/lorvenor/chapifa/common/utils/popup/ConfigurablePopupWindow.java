/*
 * A PopupWindow that only its Builder can create; the Builder collects settings in a
 * PopupHelper.PopupParams and applies them to a new window's PopupHelper in build(). The helper
 * owns the content view, size, touch flags, animation and the dimming of the host Activity window,
 * and dismiss() removes that dimming. After applying the settings, build() lets a listener fill
 * the inflated layout and then measures the content, so width and height report its measured size.
 */
package com.lorvenor.chapifa.common.utils.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class ConfigurablePopupWindow extends PopupWindow {

  final PopupHelper popupHelper;

  private ConfigurablePopupWindow(Context context) {
    // The context must be an Activity, because dismissing always casts it to reset the window
    // alpha.
    popupHelper = new PopupHelper(context, this);
  }

  @Override public void dismiss() {
    super.dismiss();
    // Resets to full opacity on every dismiss, whether or not setBackgroundAlpha was used.
    popupHelper.setWindowAlpha(1.0f);
  }

  /**
   * 实际内容高度
   */
  @Override
  public int getHeight() {
    // This is the size measured in build(), not the size passed to setSize.
    return popupHelper.contentView.getMeasuredHeight();
  }

  /**
   * 实际内容宽度
   */
  @Override
  public int getWidth() {
    return popupHelper.contentView.getMeasuredWidth();
  }

  public interface ViewInitListener {
    void onViewInit(View view, int layoutRes);
  }

  public static class Builder {

    private final PopupHelper.PopupParams params;
    private ViewInitListener viewListener;

    public Builder(Context context) {
      params = new PopupHelper.PopupParams(context);
    }

    public ConfigurablePopupWindow build() {
      ConfigurablePopupWindow popupWindow = new ConfigurablePopupWindow(params.context);
      params.apply(popupWindow.popupHelper);
      // The listener runs only for a layout resource; setContentView leaves layoutRes at 0, so a
      // custom view skips it.
      if (viewListener != null && params.layoutRes != 0) {
        viewListener.onViewInit(popupWindow.popupHelper.contentView, params.layoutRes);
      }
      // 测量内容宽高，供 getWidth/getHeight 使用
      MeasureUtil.measureWidthAndHeight(popupWindow.popupHelper.contentView);
      return popupWindow;
    }

    public Builder setAnimationStyle(int animationStyle) {
      // Calling this turns animation on; without it the window's animation style is left
      // unchanged.
      params.animationEnabled = true;
      params.animationStyle = animationStyle;
      return this;
    }

    public Builder setBackgroundAlpha(float alpha) {
      params.alphaEnabled = true;
      params.alpha = alpha;
      return this;
    }

    public Builder setFocusable(boolean focusable) {
      params.focusable = focusable;
      return this;
    }

    public Builder setLayoutRes(int layoutRes) {
      // A layout resource and a custom view exclude each other, so the setter called last wins.
      params.customView = null;
      params.layoutRes = layoutRes;
      return this;
    }

    public Builder setContentView(View contentView) {
      params.customView = contentView;
      params.layoutRes = 0;
      return this;
    }

    public Builder setViewListener(ViewInitListener listener) {
      viewListener = listener;
      return this;
    }

    public Builder setSize(int width, int height) {
      params.width = width;
      params.height = height;
      return this;
    }
  }
}
