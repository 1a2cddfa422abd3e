/*
 * Dialog whose window is centred and sized from a Builder. The Builder inflates a layout and keeps
 * the width, height and outside-touch flag, and the constructor applies all of them before
 * returning. Builder.view must be called before the dialog is created, because the content view
 * comes from it.
 */
package com.lorvenor.chapifa.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorvenor.chapifa.common.utils.AppUtils2;

/**
 * Centred dialog around a layout, sized by its Builder. Negative sizes are the layout constants
 * MATCH_PARENT and WRAP_CONTENT and are used as they are.
 */
public class CustomDialog extends Dialog {

    /**
     * The content is set here, so its views can be looked up before the first show().
     */
    public CustomDialog(Builder builder, int resStyle) {
        super(builder.context, resStyle);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(builder.view);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Sizes are used as given, in pixels or as layout constants; both default to WRAP_CONTENT.
        lp.height = builder.height;
        lp.width = builder.width;
        win.setAttributes(lp);
    }

    public static final class Builder {

        private final Context context;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        /**
         * Defaults to false, so touches outside do not cancel the dialog unless this is set.
         */
        private boolean cancelTouchout;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int resView) {
            // Inflated without a parent, so the root's layout_width and layout_height are ignored;
            // the window size comes from height and width.
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        public Builder heightpx(int val) {
            height = val;
            return this;
        }

        public Builder widthpx(int val) {
            width = val;
            return this;
        }

        /**
         * Only this setter converts from dp; heightpx and widthpx take pixels.
         */
        public Builder widthdp(int val) {
            width = dp2px(val);
            return this;
        }

        public Builder cancelTouchout(boolean val) {
            cancelTouchout = val;
            return this;
        }

        private int dp2px(int dp) {
            // Negative values are layout constants and pass through unconverted. For example,
            // widthdp(-1) keeps MATCH_PARENT, while widthdp(300) at density 2 gives 600 px.
            if (dp < 0) {
                return dp;
            }
            return AppUtils2.dp2px(context, dp);
        }
    }
}
