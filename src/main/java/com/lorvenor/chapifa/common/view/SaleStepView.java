package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.bean.OrderStepBean;

import java.util.ArrayList;
import java.util.List;

/**
 * After-sale progress: named steps joined by lines. The selected step (counted from 1) shows its
 * selected icon, the steps before it the passed icon and the later ones the normal icon.
 */
public class SaleStepView extends LinearLayout {

    private final List<OrderStepBean> steps = new ArrayList<>();
    private int selectedStep;

    public SaleStepView(Context context) {
        this(context, null);
    }

    public SaleStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setSteps(List<OrderStepBean> steps) {
        this.steps.clear();
        if (steps != null) {
            this.steps.addAll(steps);
        }
        build();
    }

    public void selectedStep(int step) {
        selectedStep = step;
        build();
    }

    private void build() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < steps.size(); i++) {
            OrderStepBean bean = steps.get(i);
            int index = i + 1;
            boolean reached = index <= selectedStep;
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(reached ? 0xFFE53935 : 0xFFDDDDDD);
                LayoutParams lineParams = new LayoutParams(0, (int) density, 1f);
                lineParams.bottomMargin = (int) (16 * density);
                addView(line, lineParams);
            }
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(getContext());
            int iconRes;
            if (index == selectedStep) {
                iconRes = bean.getResSel();
            } else if (index < selectedStep) {
                iconRes = bean.getResHasSel();
            } else {
                iconRes = bean.getResNol();
            }
            icon.setImageResource(iconRes);
            item.addView(icon, new LayoutParams((int) (16 * density), (int) (16 * density)));
            TextView name = new TextView(getContext());
            name.setText(bean.getName());
            name.setTextSize(12);
            name.setTextColor(reached ? 0xFF333333 : Color.GRAY);
            item.addView(name);
            addView(item);
        }
    }
}
