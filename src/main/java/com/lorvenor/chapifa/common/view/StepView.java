package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvenor.chapifa.bean.StepBean;

/**
 * Horizontal progress of named steps joined by lines. Steps up to the selected one (counted from
 * 1) show their selected icon and the others their normal icon.
 */
public class StepView extends BaseStepView<StepBean> {

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs, 24);
    }

    @Override
    String stepName(StepBean step) {
        return step.getName();
    }

    @Override
    int stepIcon(StepBean step, int index, int selectedStep) {
        return index <= selectedStep ? step.getResSel() : step.getResNol();
    }
}
