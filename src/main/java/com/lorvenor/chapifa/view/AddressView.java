/*
 * A single callback that hands the implementer an already unwrapped list of AddressListBean
 * entries.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.AddressListBean;

import java.util.List;

public interface AddressView extends BaseView {
    void showAddresses(List<AddressListBean> addresses);
}
