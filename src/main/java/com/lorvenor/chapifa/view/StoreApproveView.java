/*
 * The store approve model arrives unwrapped, while the outcome of an approve action arrives as
 * BaseResponse<BaseBean>.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.StoreApproveModel;

public interface StoreApproveView extends BaseView {
    void showStoreApprove(StoreApproveModel storeApproveModel);
    void onStoreApproveResult(BaseResponse<BaseBean> baseBean);
}
