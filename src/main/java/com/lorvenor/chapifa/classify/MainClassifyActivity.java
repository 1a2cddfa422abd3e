/*
 * Hosts ClassifyFragment2 full screen with its back button shown, passing on the "cid" extra from
 * the starting intent (0 when absent) and a fixed heading.
 */
package com.lorvenor.chapifa.classify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class MainClassifyActivity extends BaseActivity {
    /**
     * Puts the column id under "cid", the key initData2 reads.
     */
    public static Intent newIntent(Context context, int cid) {
        Intent intent = new Intent(context, MainClassifyActivity.class);
        intent.putExtra("cid", cid);
        return intent;
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main_classify;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ClassifyFragment2 fragment = ClassifyFragment2.newInstance(true, getIntent().getIntExtra("cid", 0),"挑货选货");
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the earlier instance and adding again would stack a second one.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(R.id.content_layout, fragment).commit();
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
