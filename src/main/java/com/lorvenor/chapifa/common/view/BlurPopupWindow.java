package com.lorvenor.chapifa.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Popup over a blurred copy of the screen behind it, tinted with maskColor. Subclasses add their
 * content in onCreatView, which runs on the first show, and get clicks of the views passed to
 * setClickableItems in onClick. Back closes the popup unless onBackpressed returns true.
 */
public class BlurPopupWindow implements View.OnClickListener {

    private static final int BLUR_SCALE = 8;

    private final Context context;
    private final View anchorView;
    private final int maskColor;
    private final FrameLayout popRoot;
    private final PopupWindow popupWindow;
    private boolean viewCreated;

    public BlurPopupWindow(Context context, View anchorView, int maskColor, int height) {
        this.context = context;
        this.anchorView = anchorView;
        this.maskColor = maskColor;
        popRoot = new FrameLayout(context) {
            @Override
            public boolean dispatchKeyEventPreIme(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (!onBackpressed()) {
                        dismiss();
                    }
                    return true;
                }
                return super.dispatchKeyEventPreIme(event);
            }
        };
        popRoot.setFocusableInTouchMode(true);
        popRoot.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        popupWindow = new PopupWindow(popRoot, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
    }

    public PopupWindow getPopWindow() {
        return popupWindow;
    }

    public void onCreatView(FrameLayout popRoot) {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Returns true when the back press was handled and the popup stays open.
     */
    public boolean onBackpressed() {
        return false;
    }

    public void setClickableItems(View[] views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void show() {
        if (popupWindow.isShowing()) {
            return;
        }
        if (!viewCreated) {
            viewCreated = true;
            onCreatView(popRoot);
        }
        popRoot.setBackground(createBackground());
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        // dispatchKeyEventPreIme only reaches popRoot along the focus path, and in touch mode the
        // popup's window gives no view focus by itself.
        popRoot.requestFocus();
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * The screen drawn at a fraction of its size and stretched back, which blurs it, under the
     * mask colour.
     */
    private Drawable createBackground() {
        ColorDrawable mask = new ColorDrawable(maskColor);
        Activity activity = findActivity(context);
        if (activity == null) {
            return mask;
        }
        View decorView = activity.getWindow().getDecorView();
        int width = decorView.getWidth() / BLUR_SCALE;
        int height = decorView.getHeight() / BLUR_SCALE;
        if (width <= 0 || height <= 0) {
            return mask;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / BLUR_SCALE, 1f / BLUR_SCALE);
        decorView.draw(canvas);
        BitmapDrawable blurred = new BitmapDrawable(context.getResources(), bitmap);
        blurred.setFilterBitmap(true);
        blurred.setGravity(Gravity.FILL);
        return new LayerDrawable(new Drawable[]{blurred, mask});
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
