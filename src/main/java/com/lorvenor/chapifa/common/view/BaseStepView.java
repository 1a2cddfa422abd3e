package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal progress of named steps joined by lines, shared by StepView and SaleStepView. The
 * steps up to the selected one (counted from 1) are reached: their line and name are coloured;
 * the subclass names each step and picks its icon.
 */
public abstract class BaseStepView<T> extends LinearLayout {

    private final List<T> steps = new ArrayList<>();
    private int selectedStep;
    private final int iconSizeDp;

    BaseStepView(Context context, AttributeSet attrs, int iconSizeDp) {
        super(context, attrs);
        this.iconSizeDp = iconSizeDp;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setSteps(List<T> steps) {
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

    abstract String stepName(T step);

    /** The icon of the step at index (counted from 1) while selectedStep is the selected one. */
    abstract int stepIcon(T step, int index, int selectedStep);

    private void build() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < steps.size(); i++) {
            T bean = steps.get(i);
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
            icon.setImageResource(stepIcon(bean, i + 1, selectedStep));
            item.addView(icon, new LayoutParams((int) (iconSizeDp * density), (int) (iconSizeDp * density)));
            TextView name = new TextView(getContext());
            name.setText(stepName(bean));
            name.setTextSize(12);
            name.setTextColor(reached ? 0xFF333333 : Color.GRAY);
            item.addView(name);
            addView(item);
        }
    }
}
