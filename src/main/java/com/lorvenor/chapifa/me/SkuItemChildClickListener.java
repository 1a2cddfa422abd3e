package com.lorvenor.chapifa.me;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;

/**
 * sku价格设置
 */
class SkuItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    private final SignUpPopupListener listener;

    SkuItemChildClickListener(SignUpPopupListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.fg_price:    //拼团价格设置
                listener.fragment.showInputDialog("请输入拼团价", 1);
                break;
            case R.id.fg_inventory:  //库存设置
                listener.fragment.showInputDialog("请输入库存", 2);
                break;
            default:
                break;
        }
    }
}
