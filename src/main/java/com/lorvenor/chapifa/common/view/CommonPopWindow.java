/*
 * Wraps a PopupWindow around one inflated layout and is configured through a Builder. build
 * inflates the layout, creates and sets up the PopupWindow, records it in the static mPopupWindow,
 * and then passes popup, content view and layout id to the ViewClickListener. The show methods dim
 * the activity window when that is enabled, and the dismiss listener sets the alpha back to 1. The
 * static field holds the last popup built or shown, so static dismiss closes that one from
 * anywhere.
 */
package com.lorvenor.chapifa.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lorvenor.chapifa.common.utils.popup.MeasureUtil;

/**
 * PopupWindow around one layout, made with newBuilder(). The builder hands the inflated view to
 * a ViewClickListener so the caller can wire it, and can dim the activity while the popup shows.
 * The popup built or shown last is kept, so the static dismiss() closes it.
 */
public class CommonPopWindow {

    /**
     * Replaced by each build and each show that is not skipped. An older popup that is still
     * showing can no longer be closed through dismiss().
     */
    private static PopupWindow mPopupWindow;

    private final PopupWindow popupWindow;
    private final Context context;
    private final boolean backgroundDarkEnable;
    private final float backgroundAlpha;

    private CommonPopWindow(Context context, Builder builder) {
        this.context = context;
        backgroundDarkEnable = builder.backgroundDarkEnable;
        backgroundAlpha = builder.backgroundAlpha;
        // Inflated without a parent, so the root's layout attributes are ignored; the popup size
        // comes from the builder's width and height.
        View contentView = LayoutInflater.from(context).inflate(builder.layoutResId, null);
        popupWindow = new PopupWindow(contentView, builder.width, builder.height);
        // With no drawable given, the PopupWindow keeps its own default background.
        if (builder.backgroundDrawable != null) {
            popupWindow.setBackgroundDrawable(builder.backgroundDrawable);
        }
        // 0 means no animation style was set.
        if (builder.animationStyle != 0) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
        popupWindow.setFocusable(builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, dimmed or not. Alpha 1 also clears the dim flag.
                setWindowAlpha(1f);
            }
        });
        mPopupWindow = popupWindow;
        if (builder.listener != null) {
            // Called once, during build and before any show, so handlers are wired before the
            // popup first appears.
            builder.listener.getChildView(popupWindow, contentView, builder.layoutResId);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static PopupWindow getmPopupWindow() {
        return mPopupWindow;
    }

    public static void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Shows the popup at the bottom of the window that holds parent.
     */
    public CommonPopWindow showAsBottom(View parent) {
        return showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows the popup right above anchor, starting at its left edge.
     */
    public CommonPopWindow showAsUp(View anchor) {
        View contentView = popupWindow.getContentView();
        // The content is measured here because it has no layout before its first show. Its
        // measured height places the popup's bottom at the anchor's top; for example, anchor top
        // 900 and content 300 px tall give y 600.
        MeasureUtil.measureWidthAndHeight(contentView);
        int[] location = new int[2];
        // Window coordinates, used with NO_GRAVITY as offsets from the window's top-left corner.
        anchor.getLocationInWindow(location);
        return showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - contentView.getMeasuredHeight());
    }

    public CommonPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // A second call while showing does nothing, including no second dimming.
        if (popupWindow.isShowing()) {
            return this;
        }
        mPopupWindow = popupWindow;
        if (backgroundDarkEnable) {
            setWindowAlpha(backgroundAlpha);
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    /**
     * Alpha below 1 also turns on FLAG_DIM_BEHIND, and 1 clears it. The changed attributes only
     * take effect once written back with setAttributes. A context with no activity behind it
     * changes nothing.
     */
    private void setWindowAlpha(float alpha) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        if (alpha < 1f) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(params);
    }

    /**
     * Unwraps base contexts until an Activity is found; returns null when the chain holds none.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface ViewClickListener {
        void getChildView(PopupWindow popupWindow, View view, int layoutResId);
    }

    public static class Builder {

        private int layoutResId;
        /**
         * Pixels or layout constants; both default to WRAP_CONTENT.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int animationStyle;
        private Drawable backgroundDrawable;
        private boolean backgroundDarkEnable;
        /**
         * Defaults to 1, so enabling dimming without setting an alpha gives no visible dim.
         */
        private float backgroundAlpha = 1f;
        private boolean outsideTouchable = true;
        private boolean focusable = true;
        private ViewClickListener listener;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable backgroundDrawable) {
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        public Builder setBackgroundDarkEnable(boolean backgroundDarkEnable) {
            this.backgroundDarkEnable = backgroundDarkEnable;
            return this;
        }

        public Builder setBackgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopWindow build(Context context) {
            return new CommonPopWindow(context, this);
        }
    }
}
