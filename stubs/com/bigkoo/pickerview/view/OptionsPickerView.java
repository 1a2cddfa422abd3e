// Stand-in for Android-PickerView 4.x com.bigkoo.pickerview.view.OptionsPickerView: a bottom dialog with a wheel
// (NumberPicker) over the options, Cancel and OK; OK hands the chosen index to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private List<T> mOptions = new ArrayList<>();
    private int mSelected;
    private Dialog mDialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Only one list is taken, while the library's OptionsPickerView also has setPicker overloads
     * for two and three linked lists.
     */
    public void setPicker(List<T> optionsItems) {
        mOptions = optionsItems == null ? new ArrayList<T>() : optionsItems;
        mSelected = 0;
    }

    public void show() {
        final NumberPicker wheel = new NumberPicker(mContext);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (!mOptions.isEmpty()) {
            String[] labels = new String[mOptions.size()];
            // Labels come from String.valueOf, so items that implement the library's
            // IPickerViewData don't show their getPickerViewText text here as they do in the
            // library.
            for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(mOptions.get(i));
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setDisplayedValues(labels);
            wheel.setValue(Math.max(0, Math.min(mSelected, labels.length - 1)));
        }
        final Button cancel = new Button(mContext);
        cancel.setText("取消");
        final Button submit = new Button(mContext);
        submit.setText("确定");
        LinearLayout buttons = new LinearLayout(mContext);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(submit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(buttons);
        root.addView(wheel);
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == submit && mListener != null && !mOptions.isEmpty()) {
                    mSelected = wheel.getValue();
                    mListener.onOptionsSelect(mSelected, 0, 0, v);
                }
                dismiss();
            }
        };
        cancel.setOnClickListener(click);
        submit.setOnClickListener(click);
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }
}
