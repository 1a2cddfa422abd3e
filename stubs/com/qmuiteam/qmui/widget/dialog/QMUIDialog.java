// Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.dialog.QMUIDialog and its MessageDialogBuilder: a dialog with
// an optional title, a message and a row of actions that report clicks.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public QMUIDialog(Context context, int styleRes) {
        super(context, styleRes);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Only a message and a row of neutral text actions can be set. QMUI's builder also offers a
     * title and theme-based styling, which this stub lacks.
     */
    public static class MessageDialogBuilder {
        private final Context mContext;
                private CharSequence mMessage;
        private final List<QMUIDialogAction> mActions = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            mContext = context;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public MessageDialogBuilder addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            mActions.add(new QMUIDialogAction(mContext, text, QMUIDialogAction.ACTION_PROP_NEUTRAL, listener));
            return this;
        }

        public QMUIDialog create(int style) {
            QMUIDialog dialog = style == 0 ? new QMUIDialog(mContext) : new QMUIDialog(mContext, style);
            int pad = QMUIDisplayHelper.dp2px(mContext, 20);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setMinimumWidth(QMUIDisplayHelper.dp2px(mContext, 280));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(QMUIDisplayHelper.dp2px(mContext, 6));
            root.setBackground(bg);
            TextView message = new TextView(mContext);
            message.setText(mMessage);
            message.setTextSize(15);
            message.setTextColor(Color.parseColor("#666666"));
            message.setPadding(pad, pad, pad, pad);
            root.addView(message);
            LinearLayout actions = new LinearLayout(mContext);
            actions.setGravity(Gravity.END);
            for (int i = 0; i < mActions.size(); i++) {
                actions.addView(mActions.get(i).buildActionView(dialog, i));
            }
            root.addView(actions);
            dialog.setContentView(root);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return dialog;
        }
    }
}
