/*
 * Loads a paged list of point-registration items for one tab through PointsPresenter: position 0
 * queries registerPointsByCode and any other position queries registerPoints, passing the shop id,
 * keyword, type, page size and page index as strings. Pull-to-refresh resets pageIndex to 1,
 * load-more increments it, and showPointRegistration replaces the data on page 1 or appends on
 * later pages. A row's button calls updateProfile or loadStatus; on success the row at
 * clickedPosition is removed and an EventBus event makes the sibling tab reload. MessageEvent
 * delivery is active between registration in initViews and unregistration in onDestroy.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.common.adapter.PointRegistAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.presenter.PointsPresenter;
import com.lorvenor.chapifa.view.PointRegistView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 常规报名
 */
public class CommonRegistrationFragment extends BaseFragment implements PointRegistView {

    private SmartRefreshLayout refreshLayout;

    private PointRegistAdapter adapter;

    private PointsPresenter presenter;

    private int position;

    private int type;

    private View emptyView;

    /**
     * A 1-based page number; every reload path sets it back to 1 before requesting.
     */
    private int pageIndex = 1;

    private String pageSize = "20";

    /**
     * The last search keyword from the activity; it stays applied to refreshes, load-more and
     * cross-tab reloads until a new search event replaces it.
     */
    private String keyWord = "";

    private CustomDialog upgradeDialog;

    /**
     * Links a button click to its asynchronous result, so the callbacks know which row to remove.
     */
    private int clickedPosition;

    public static CommonRegistrationFragment newInstance(int type, int position) {
        CommonRegistrationFragment fragment = new CommonRegistrationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_point_registration;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    /**
     * Example: shop id 12, type 0 and page 3 on tab 0 give registerPointsByCode("12", keyWord,
     * "0", "20", "3").
     */
    private void requestData() {
        if (position == 0) {
            presenter.registerPointsByCode(UserPrefs.getShopId() + "", keyWord, type + "", pageSize, pageIndex + "");
        } else {
            presenter.registerPoints(UserPrefs.getShopId() + "", keyWord, type + "", pageSize, pageIndex + "");
        }
    }

    /**
     * Removing the last remaining row swaps in the empty view.
     */
    private void removeCurrentItem() {
        adapter.remove(clickedPosition);
        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showPointRegistration(PointRegistBean bean) {
        // A null response changes nothing, so the list and its load-more state stay as they were.
        if (bean == null) {
            return;
        }
        List<PointRegistBean.ListBean> list = bean.getList();
        // There are four cases. Page 1 with rows replaces the data, and a later page with rows
        // appends. An empty page 1 clears the list and shows the empty view, and an empty later
        // page ends load-more. Example: 20 rows on page 1, then 0 on page 2, leaves 20 rows and
        // stops further loading.
        if (list != null && list.size() > 0) {
            if (pageIndex == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            adapter.loadMoreComplete();
        } else {
            if (pageIndex == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Uses the current pageIndex and keyWord, which are 1 and "" unless events have already
        // changed them.
        requestData();
    }

    @Override
    public void onPointSubmitResult(BaseResponse<BaseBean> data) {
        // Code 0 means registered, code 2 means the shop needs a membership upgrade, and any other
        // code is shown as a toast.
        if (data.getCode() == 0) {//报名成功
            removeCurrentItem();
            // In renfreshData, only the fragment whose position is not 0 acts on this event, so
            // the "已报名" tab reloads page 1 and includes the newly registered item.
            MessageEvent event = new MessageEvent("refresh_unregist_list");
            event.setKeyWord("");
            EventBus.getDefault().post(event);
        } else if (data.getCode() == 2) {//会员权限
            showUpgradeDialog(data.getMsg());
        } else {
            ToastUtils.show(data.getMsg());
        }
    }

    @Override
    public void onPointOtherResult(BaseResponse<BaseBean> response) {
        // Success removes the row and posts "refresh_regist_list", which only the position 0
        // fragment acts on; the message is toasted whatever the code.
        if (response.getCode() == 0) {
            removeCurrentItem();
            MessageEvent event = new MessageEvent("refresh_regist_list");
            event.setKeyWord("");
            EventBus.getDefault().post(event);
        }
        ToastUtils.show(response.getMsg());
    }

    /**
     * 展示开通会员
     * @param msg 弹框文字提示
     */
    private void showUpgradeDialog(String msg) {
        // The dialog is built once and reused, and the text and button listener are set again on
        // every call.
        if (upgradeDialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getContext())
                    .view(R.layout.dialog_upgrade_layout)
                    .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .widthdp(260)
                    .cancelTouchout(true);
            upgradeDialog = new CustomDialog(builder, R.style.dialog);
        }

        upgradeDialog.show();
        // The views are looked up after show(), and the message falls back to "" when it is null
        // or empty.
        TextView contentTV = upgradeDialog.findViewById(R.id.tv_content);
        contentTV.setText(TextUtils.isEmpty(msg) ? "" : msg);
        QMUIRoundButton open = upgradeDialog.findViewById(R.id.open);
        open.setChangeAlphaWhenPress(true);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the upgrade screen with the title "店铺升级" and 0, then closes the dialog.
                startActivity(Store2UpgradeActivity.createIntent(getContext(), "店铺升级", 0));
                upgradeDialog.dismiss();
            }
        });
    }

    @Override
    protected void initViews(View rootView) {
        EventBus.getDefault().register(this);
        position = getArguments().getInt("position");
        type = getArguments().getInt("type");
        presenter = new PointsPresenter(this);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        ClassicsHeader header = new ClassicsHeader(getContext());
        header.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.text_light_gray));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                requestData();
            }
        });

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        // The adapter is given the tab position, so rows can differ between the two tabs.
        adapter = new PointRegistAdapter(getContext(), position);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments before requesting, so showPointRegistration sees a page above 1 and
                // appends.
                pageIndex++;
                requestData();
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PointRegistBean.ListBean bean = CommonRegistrationFragment.this.adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ProductdetailsActivity.class);
                // The details screen gets getId on tab 0 and getMproductId on the other tab.
                if (CommonRegistrationFragment.this.position == 0) {
                    intent.putExtra("id", bean.getId());
                } else {
                    intent.putExtra("id", bean.getMproductId());
                }
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the request so that onPointSubmitResult or onPointOtherResult can
                // remove this row later.
                clickedPosition = position;
                PointRegistBean.ListBean bean = CommonRegistrationFragment.this.adapter.getData().get(position);
                // Only the register button reacts here, and loadingDialog is shown before the
                // presenter call.
                if (view.getId() == R.id.btn_pointRegist) {
                    loadingDialog.show();
                    if (CommonRegistrationFragment.this.position == 0) {//报名
                        presenter.updateProfile(bean.getId() + "", UserPrefs.getShopId() + "", type + "");
                    } else {//取消报名
                        // Cancels the registration using getID, which is a different getter from
                        // the getId used on tab 0.
                        presenter.loadStatus(bean.getID() + "");
                    }
                }
            }
        });
        // Inflated with no parent, and attached only when a load or a removal leaves the adapter
        // empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers events on the UI thread, so the handler can update the adapter
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        // The search event has no position check, so both tabs re-query with the new keyword.
        if (event.getType().equals("refresh_common_regist_list")) {//常规标签，模糊查询
            keyWord = event.getKeyWord();
            pageIndex = 1;
            //position = 0表示可报名
            requestData();
        } else if (event.getType().equals("refresh_regist_list")) {//常规标签，取消报名
            // After a cancellation only the "可报名" tab (position 0) reloads, while the cancelling
            // tab has already removed its own row.
            if (this.position == 0) {
                pageIndex = 1;
                presenter.registerPointsByCode(UserPrefs.getShopId() + "", keyWord, type + "", pageSize, pageIndex + "");
            }
        } else if (event.getType().equals("refresh_unregist_list")) {//常规标签，报名
            if (this.position != 0) {
                pageIndex = 1;
                presenter.registerPoints(UserPrefs.getShopId() + "", keyWord, type + "", pageSize, pageIndex + "");
            }
        }
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Stops the pull-to-refresh header whenever the base class reports that loading is
        // complete.
        refreshLayout.finishRefresh();
    }

}
