// Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.dialog.QMUIDialogAction: one button of a QMUIDialog.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUIDialogAction {
    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEUTRAL = 1;
    public static final int ACTION_PROP_NEGATIVE = 2;

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    private final CharSequence mText;
    private final int mActionProp;
    private final ActionListener mListener;

    public QMUIDialogAction(Context context, CharSequence text, int actionProp, ActionListener listener) {
        mText = text;
        mActionProp = actionProp;
        mListener = listener;
    }

    /** The button that shows this action in the dialog; a click reports the action's index. */
    public View buildActionView(final QMUIDialog dialog, final int index) {
        TextView view = new TextView(dialog.getContext());
        view.setText(mText);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        // These colours are fixed in this stub. QMUI reads the action text colours, including the
        // negative one, from theme attributes.
        view.setTextColor(mActionProp == ACTION_PROP_NEGATIVE ? Color.parseColor("#FA3A3A") : Color.parseColor("#108EE9"));
        int pad = QMUIDisplayHelper.dp2px(dialog.getContext(), 14);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onClick(dialog, index);
            }
        });
        return view;
    }
}
