/*
 * Builds a coupon screen entirely from local content: twenty empty strings bound to
 * MoreCouponAdapter, a top image scaled to the screen width, and a countdown started with 240 *
 * 1000. A ClassicsHeader with a time format is attached to the refresh layout. The toolbar's
 * secondary button, drawn with the menu icon, opens a QuickMenuPopup anchored on that refresh
 * layout.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.adapter.MoreCouponAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.view.CountdownView.CountdownView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class MoreCouponActivity extends BaseActivity {

    private QuickMenuPopup refreshHelper;

    /**
     * Factory for callers that need an intent to this screen with no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MoreCouponActivity.class);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_more_coupon;
    }

    /**
     * Kept as a field after start, so the running countdown stays reachable from the activity.
     */
    private CountdownView countdownView;

    @Override
    protected void initData2(Bundle savedInstanceState) {
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        ClassicsHeader header = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });

        // Twenty empty strings give the adapter twenty rows to bind.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            list.add("");
        }

        getLayoutInflater().inflate(R.layout.view_empty, null);

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new MoreCouponAdapter();
        mRecyclerView.setAdapter(adapter);

        adapter.setNewData(list);

        // The image is scaled against the screen width reported by QMUIDisplayHelper.
        ImageLoader3.loadScaledImageRes(this, R.drawable.youhuihou_pic, (ImageView) findViewById(R.id.topIamge2), com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(this));

        countdownView = (CountdownView) findViewById(R.id.countdownView);
        // The argument is 240 * 1000 = 240000, and the countdown restarts from it on every
        // initData2 call.
        countdownView.start(240 * 1000);


        // Created after the refresh layout is found because the popup is anchored on it;
        // onSecondaryImageClick shows it.
        refreshHelper = new QuickMenuPopup(this, refreshLayout, 1);

    }


    @Override
    protected int getBackgroundRes() {
        return R.drawable.bg_coupon_activity;
    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return R.drawable.icon_menu;
    }

    @Override
    protected String getTitle2() {
        return "领券中心";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void onSecondaryImageClick(View v) {
        super.onSecondaryImageClick(v);
        // A null popup is skipped instead of shown.
        if (refreshHelper != null) {
            refreshHelper.show();
        }
    }
}
