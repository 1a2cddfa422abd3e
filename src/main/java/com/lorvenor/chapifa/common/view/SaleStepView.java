package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvenor.chapifa.bean.OrderStepBean;

/**
 * After-sale progress: named steps joined by lines. The selected step (counted from 1) shows its
 * selected icon, the steps before it the passed icon and the later ones the normal icon.
 */
public class SaleStepView extends BaseStepView<OrderStepBean> {

    public SaleStepView(Context context) {
        this(context, null);
    }

    public SaleStepView(Context context, AttributeSet attrs) {
        super(context, attrs, 16);
    }

    @Override
    String stepName(OrderStepBean step) {
        return step.getName();
    }

    @Override
    int stepIcon(OrderStepBean step, int index, int selectedStep) {
        if (index == selectedStep) {
            return step.getResSel();
        } else if (index < selectedStep) {
            return step.getResHasSel();
        }
        return step.getResNol();
    }
}
