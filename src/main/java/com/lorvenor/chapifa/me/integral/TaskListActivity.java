/*
 * Sets up the task list and the rounded content card, sends one request for the user's points and
 * tasks, and fills both from showIntegralInfo. Each task tap is turned into a scheme jump by that
 * task's url, and onDestroy unsubscribes the presenter.
 */
package com.lorvenor.chapifa.me.integral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.IntegralInfoBean;
import com.lorvenor.chapifa.bean.SignInBean;
import com.lorvenor.chapifa.common.adapter.IntegralTaskAdapter;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.presenter.SignInPresenter;
import com.lorvenor.chapifa.view.IntegralView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

/**
 * Daily task screen: shows the user's rank points and a task list, both from one loadIntegralInfo
 * response.
 */
public class TaskListActivity extends BaseActivity implements IntegralView {

    private SignInPresenter presenter;
    private TextView pointsText;
    private IntegralTaskAdapter adapter;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_gold2;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return "每日任务";
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back_black;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        presenter = new SignInPresenter(this);
        // showIntegralInfo writes into pointsText and adapter, which are looked up below, so the
        // reply has to arrive after this method has finished.
        loadingDialog.show();
        presenter.loadIntegralInfo(UserPrefs.getUserId());

        pointsText = findViewById(R.id.point_amount);
        RecyclerView recyclerView = findViewById(R.id.item_1_recyclerView);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so this list does not take part in nested scrolling with
        // its enclosing layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntegralTaskAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A second tap that comes too soon is dropped, so the jump does not fire twice.
                if (DoubleUtils.isFastDoubleClick())
                    return;
                // Each task row carries its own url; where the jump goes depends only on that
                // string.
                String url = adapter.getData().get(position).getUrl();
                AppUtils2.handleSchemeJump(TaskListActivity.this, url);
            }
        });
        ((QMUILinearLayout) findViewById(R.id.content_layout)).setRadiusAndShadow(QMUIDisplayHelper.dp2px(this, 10), 2, 0.6f);
    }

    @Override
    public void onSignInResult(BaseResponse<SignInBean> signInBeanBaseResponse) {

    }

    @Override
    public void showIntegralInfo(IntegralInfoBean integralInfoBean) {
        // A null bean counts as a failed load: a toast is shown and the points and list already on
        // screen stay.
        if (integralInfoBean == null){
            ToastUtils.show("获取数据失败！");
            return;
        }
        int points = integralInfoBean.getRank_points();
        // Joining with an empty string turns the int into text; setText(int) would treat the
        // number as a resource id.
        pointsText.setText(""+points);
        List<IntegralInfoBean.RenwuBean> list = integralInfoBean.getRenwu();
        // Replaces the whole list with the reply's tasks.
        adapter.setNewData(list);
    }

    @Override
    public void onIntegralCount(BaseResponse<Integer> response) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's pending work once the screen is destroyed.
        presenter.unsubscribe();
    }
}
