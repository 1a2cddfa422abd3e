/*
 * One callback that hands over an unwrapped ClassifyBean for category display.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.ClassifyBean;

public interface CategoryView extends BaseView {
    void getCategorylist(ClassifyBean classifyBean);
}
