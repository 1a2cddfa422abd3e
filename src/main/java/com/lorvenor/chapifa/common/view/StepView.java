package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.bean.StepBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal progress of named steps joined by lines. Steps up to the selected one (counted from
 * 1) show their selected icon and the others their normal icon.
 */
public class StepView extends LinearLayout {

    private final List<StepBean> steps = new ArrayList<>();
    private int selectedStep;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setSteps(List<StepBean> steps) {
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
            StepBean bean = steps.get(i);
            boolean reached = i < selectedStep;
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
            icon.setImageResource(reached ? bean.getResSel() : bean.getResNol());
            item.addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
            TextView name = new TextView(getContext());
            name.setText(bean.getName());
            name.setTextSize(12);
            name.setTextColor(reached ? 0xFF333333 : Color.GRAY);
            item.addView(name);
            addView(item);
        }
    }
}
