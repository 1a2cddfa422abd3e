package com.lorvenor.chapifa.me;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;

    class SkuChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
        final PopupChildViewInitializer initializer;

        SkuChildClickListener(PopupChildViewInitializer initializer) {
            this.initializer = initializer;
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Either button opens one dialog whose value goes to every SKU row, not only the
            // tapped one. Mode 1 is price, 2 is stock.
            switch (view.getId()) {
                case R.id.addPrice:
                    initializer.activity.showInputDialog("请输入活动价",1);
                    break;
                case R.id.addNum:
                    initializer.activity.showInputDialog("请输入库存",2);
                    break;
            }
        }
    }
