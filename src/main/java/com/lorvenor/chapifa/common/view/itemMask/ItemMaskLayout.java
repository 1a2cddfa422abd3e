/*
 * A LinearLayout that inflates the item mask layout into itself during construction, so every
 * constructor yields the option rows the helper looks up by id.
 */
package com.lorvenor.chapifa.common.view.itemMask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lorvenor.chapifa.R;

public class ItemMaskLayout extends LinearLayout {

    public ItemMaskLayout(Context context) {
        this(context, null);
    }

    public ItemMaskLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemMaskLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot true makes the inflated views children of this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_item_click_mask,this,true);
    }
}
