/*
 * Fills one coupon page with a pull-to-refresh layout that has a timed header, and a vertical list
 * of twenty blank rows followed by a footer whose more link opens MoreCouponActivity. initViews
 * wires everything once from the inflated root view, and onClick handles only that footer link.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.common.adapter.Coupon2Adapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class UserCouponFragment extends BaseFragment implements View.OnClickListener {

    private SmartRefreshLayout refreshLayout;

    /**
     * Takes no arguments and sets none, so every instance starts out the same.
     */
    public static UserCouponFragment newInstance() {
        return new UserCouponFragment();

    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_user_coupon_layout;
    }


    @Override
    protected void initViews(View rootView) {
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        // The pull header shows its time with an 'updated at' caption and takes the app's theme
        // color as its accent.
        ClassicsHeader header = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.main_theme_color));
        refreshLayout.setRefreshHeader(header);

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
            }
        });

        // Twenty empty strings give the adapter twenty rows; only their count matters, not their
        // content.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            list.add("");
        }

        View headerView = getLayoutInflater().inflate(R.layout.view_coupon_header, null);
        View footerView = getLayoutInflater().inflate(R.layout.view_coupon_footer, null);
        View moreTextView = footerView.findViewById(R.id.moreTextView);
        // The fragment handles the tap itself; see onClick.
        moreTextView.setOnClickListener(this);
        RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(R.id.used_recycler);
        //设置固定大小
        mRecyclerView.setHasFixedSize(true);
        //创建线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        //给RecyclerView设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
        //创建适配器，并且设置
        Coupon2Adapter mAdapter = new Coupon2Adapter();

        // The footer is added before the header count is read for the spacing below; the inflated
        // headerView is not added to the adapter.
        mAdapter.addFooterView(footerView);
        mRecyclerView.setAdapter(mAdapter);

        // The spacing is 10dp converted to pixels for the screen density, and the adapter's header
        // count at this moment is passed along with it.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10), mAdapter.getHeaderLayoutCount(), true, 0);
        mRecyclerView.addItemDecoration(itemDecoration);
        // Data is set after the adapter and decoration are attached, so the first layout already
        // uses the spacing.
        mAdapter.setNewData(list);


    }


    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Only the footer's moreTextView has this listener registered, so any other id falls
            // through to default.
            case R.id.moreTextView:
                Intent intent = MoreCouponActivity.createIntent(getContext());
                startActivity(intent);
                break;
            default:
                break;
        }

    }

}
