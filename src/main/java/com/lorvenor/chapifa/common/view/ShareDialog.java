/*
 * Builds a bottom sheet in code: two equal-width share targets above a cancel row, pinned to the
 * bottom of the screen at full width. Every row uses this dialog as its click listener. onClick
 * always closes the sheet, then passes the tapped view on to the context given at construction
 * only if the view has an id and that context implements View.OnClickListener. The receiver tells
 * the targets apart by R.id.wxhy and R.id.wxpyq.
 */
package com.lorvenor.chapifa.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.R;

/**
 * Bottom sheet with the two WeChat share targets (R.id.wxhy for friends, R.id.wxpyq for moments)
 * and a cancel row. A target tap closes the sheet and goes to the context's click handler when
 * the context is a View.OnClickListener.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept separately because a Dialog created with a theme returns a theme wrapper from
     * getContext(), not the context that was passed in, and the click forwarding needs the passed
     * context.
     */
    private final Context context;

    public ShareDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        // Requested in the constructor so it is in place before onCreate adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts dp sizes to pixels: at density 3, the 64 dp target rows are 192 px tall and the
        // 48 dp cancel row is 144 px.
        float density = getContext().getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout targets = new LinearLayout(getContext());
        targets.setOrientation(LinearLayout.HORIZONTAL);
        // A width of 0 with a weight of 1 gives each target half of the row.
        targets.addView(createItem(R.id.wxhy, "微信好友"), new LinearLayout.LayoutParams(0, (int) (64 * density), 1f));
        targets.addView(createItem(R.id.wxpyq, "朋友圈"), new LinearLayout.LayoutParams(0, (int) (64 * density), 1f));
        root.addView(targets);
        // NO_ID makes onClick only close the sheet for this row, without forwarding.
        TextView cancel = createItem(View.NO_ID, "取消");
        cancel.setBackgroundColor(0xFFF5F5F5);
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        setContentView(root);
        Window window = getWindow();
        // The window attributes are changed after setContentView so they apply to the window that
        // now holds the content.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    private TextView createItem(int id, String text) {
        TextView item = new TextView(getContext());
        item.setId(id);
        item.setText(text);
        // The single-argument setTextSize takes scaled pixels (sp).
        item.setTextSize(14);
        item.setTextColor(0xFF333333);
        item.setGravity(Gravity.CENTER);
        item.setOnClickListener(this);
        return item;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() != View.NO_ID && context instanceof View.OnClickListener) {
            ((View.OnClickListener) context).onClick(v);
        }
    }
}
