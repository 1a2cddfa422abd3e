/*
 * Displays a screen with one switch that mirrors the personal flag stored in UserPrefs. The switch
 * starts from UserPrefs.isPersonal() and writes every toggle straight back with setPersonal, so
 * there is no separate save step. The title, back icon and white background reach BaseActivity
 * through the overridden getters.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class RecommendManagerActivity extends BaseActivity {


    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, RecommendManagerActivity.class);
        return intent;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_recommend_manager;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }


    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        Switch swRecommend = (Switch) findViewById(R.id.sw_recommend);
        // The stored value is applied before the listener is attached, so setting the initial
        // state does not trigger a write.
        swRecommend.setChecked(UserPrefs.isPersonal());
        swRecommend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserPrefs.setPersonal(isChecked);
            }
        });
    }

    @Override
    protected String getTitle2() {
        return "推荐管理";
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.left_white_icon;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }
}
