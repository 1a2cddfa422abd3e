package com.lorvenor.chapifa.shopcar;

import android.os.Bundle;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * The cart as a screen of its own (from home, product details, search and the popups): hosts
 * ShopFragment in mode 1, whose back buttons finish this activity.
 */
public class DetailShoppingCartActivity extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_detail_shopping_cart;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_layout, new ShopFragment(1)).commit();
        }
    }

    @Override
    protected String getTitle2() {
        return null;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }
}
