/*
 * A single callback that passes the implementer an unwrapped list of AttrBean items.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.AttrBean;

import java.util.List;

public interface AttrView extends BaseView {

    void showAttrs(List<AttrBean> attrs);
}
