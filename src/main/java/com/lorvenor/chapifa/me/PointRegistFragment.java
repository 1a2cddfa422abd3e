/*
 * Shows one tab of a paged, pull-to-refresh list of point entries for the user's shop, fetched
 * through TransferPresenter with the shop id, keyword, page size and page index. The type read
 * from the fragment arguments chooses between the transfer-points and exchange-points requests on
 * every load path, and picks which id an item tap passes to ProductdetailsActivity. Tapping an
 * item's btn_pointRegist sends an update or recharge request. On success the row is removed and an
 * EventBus message asks one of the tabs to reload its first page. pageIndex, keyword and
 * clickedPosition are shared between the code that sends requests and the view callbacks that
 * receive the results.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.lorvenor.chapifa.presenter.TransferPresenter;
import com.lorvenor.chapifa.view.PointRegistView2;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PointRegistFragment extends BaseFragment implements PointRegistView2 {
    private PointRegistAdapter adapter;
    private TransferPresenter presenter;
    /**
     * Tab position taken from the "position" argument; 0 selects the transfer-points requests and
     * the getId detail id, and any other value selects the exchange-points requests and
     * getProductid.
     */
    private int type;
    private SmartRefreshLayout refreshLayout;
    /**
     * One-based page last requested; showPointRegist reads it to choose between replacing and
     * appending, so it must be set before each request is sent.
     */
    private int pageIndex = 1;
    private String pageSize = "20";
    /**
     * Search filter sent with every list request; only a "refresh_point_regist_list" event changes
     * it, and it then stays in effect for later pages and refreshes.
     */
    private String keyword = "";
    private View emptyView;
    /**
     * Adapter position of the last action-button tap; the result callbacks remove this row, so it
     * must still point at the same row when the response arrives.
     */
    private int clickedPosition;
    private CustomDialog dialog;

    /**
     * Stores the tab position under "position"; initViews reads it back with getArguments, so a
     * fragment made without this factory has no arguments to read.
     */
    public static PointRegistFragment newInstance(int position) {
        PointRegistFragment indicatorFragment = new PointRegistFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        indicatorFragment.setArguments(bundle);
        return indicatorFragment;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.point_regist_fragment;
    }

    @Override
    protected boolean isTopBarDividerVisible() {
        return false;
    }

    /**
     * Resets paging before requesting, so the response replaces the list instead of appending to
     * it. Shop id and page number are sent as strings, e.g. page "1" with size "20".
     */
    private void requestFirstPage() {
        pageIndex = 1;
        if (type == 0) {
            presenter.transferPoints(UserPrefs.getShopId() + "", keyword, pageSize, pageIndex + "");
        } else {
            presenter.exchangePoints(UserPrefs.getShopId() + "", keyword, pageSize, pageIndex + "");
        }
    }

    @Override
    protected void initViews(View rootView) {
        // Registered here and unregistered in onDestroy, so refresh events are handled only
        // between those two points.
        EventBus.getDefault().register(this);
        type = getArguments().getInt("position");
        presenter = new TransferPresenter(this);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        // The pull header shows the last update time through the "更新于 %s" pattern.
        ClassicsHeader header = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.white));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestFirstPage();
            }
        });
        RecyclerView rvPointRegist = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        rvPointRegist.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPointRegist.setHasFixedSize(true);
        rvPointRegist.setNestedScrollingEnabled(false);
        adapter = new PointRegistAdapter(getContext(), type);
        rvPointRegist.setAdapter(adapter);
        // Each load-more call advances pageIndex by one before requesting, e.g. from 1 to 2, so
        // showPointRegist appends that page instead of replacing the list.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex += 1;
                if (type == 0) {
                    presenter.transferPoints(UserPrefs.getShopId() + "", keyword, pageSize, pageIndex + "");
                } else {
                    presenter.exchangePoints(UserPrefs.getShopId() + "", keyword, pageSize, pageIndex + "");
                }
            }
        }, rvPointRegist);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the fragment's own adapter field rather than the callback argument;
                // position indexes its data list.
                PointRegistBean.ListBean listBean = PointRegistFragment.this.adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ProductdetailsActivity.class);
                if (type == 0) {
                    intent.putExtra("id", listBean.getId());
                } else {
                    intent.putExtra("id", listBean.getProductid());
                }
                startActivity(intent);

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before the request so that onPointsResult or onPointTaskResult knows
                // which row to drop.
                clickedPosition = position;
                PointRegistBean.ListBean listBean = PointRegistFragment.this.adapter.getData().get(position);
                if (view.getId() == R.id.btn_pointRegist) {
                    // The loading dialog and request fire only for the btn_pointRegist child;
                    // clicks on other child ids just record the position.
                    loadingDialog.show();
                    if (type == 0) {
                        presenter.updateSetting(listBean.getId() + "", UserPrefs.getShopId() + "");
                    } else {
                        presenter.submitRecharge(listBean.getId() + "");
                    }
                }
            }
        });
        // Inflated once without a parent and reused whenever a first page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.null_data_layout, null);
    }

    /**
     * The first load uses the current pageIndex and keyword, which are 1 and empty unless paging
     * or an event has already changed them.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (type == 0) {
            presenter.transferPoints(UserPrefs.getShopId() + "", keyword, pageSize, pageIndex + "");
        } else {
            presenter.exchangePoints(UserPrefs.getShopId() + "", keyword, pageSize, pageIndex + "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every registered instance receives these events, including the one that posted them. The
     * keyword event reloads both tabs, "refresh_regist_list" reloads only type 0, and
     * "refresh_unregist_list" reloads only other types; each reload keeps the current keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        if (event.getType().equals("refresh_point_regist_list")) {
            keyword = event.getKeyWord();
            requestFirstPage();
        } else if (event.getType().equals("refresh_regist_list")) {
            if (type == 0) {
                pageIndex = 1;
                presenter.transferPoints(UserPrefs.getShopId() + "", keyword, pageSize, pageIndex + "");
            }
        } else if (event.getType().equals("refresh_unregist_list")) {
            if (type != 0) {
                pageIndex = 1;
                presenter.exchangePoints(UserPrefs.getShopId() + "", keyword, pageSize, pageIndex + "");
            }
        }

    }


    @Override
    public void showPointRegist(PointRegistBean pointRegistBean) {
        // A null bean leaves the list and the load-more state untouched.
        if (pointRegistBean == null) {
            return;
        }
        List<PointRegistBean.ListBean> list = pointRegistBean.getList();
        if (list != null && list.size() > 0) {
            // pageIndex tells a first page from a later one: page 1 replaces the data, later pages
            // append, and both end the load-more spinner.
            if (pageIndex == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            adapter.loadMoreComplete();
        } else {
            // An empty first page clears the rows and shows the placeholder; an empty later page
            // marks the end, so no further load-more fires.
            if (pageIndex == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onPointsResult(BaseResponse<BaseBean> response) {
        // Code 0 removes the acted-on row and posts "refresh_unregist_list" with an empty keyword,
        // which reloads the first page of non-zero tabs. Code 2 opens the upgrade dialog, and any
        // other code shows the message as a toast.
        if (response.getCode() == 0) {
            adapter.remove(clickedPosition);
            MessageEvent event = new MessageEvent("refresh_unregist_list");
            event.setKeyWord("");
            EventBus.getDefault().post(event);
        } else if (response.getCode() == 2) {
            showMessageDialog(response.getMsg());
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onPointTaskResult(BaseResponse<BaseBean> response) {
        // On code 0 the row is removed and "refresh_regist_list" reloads the type 0 tab; the
        // server message is shown as a toast whatever the code.
        if (response.getCode() == 0) {
            adapter.remove(clickedPosition);
            MessageEvent event = new MessageEvent("refresh_regist_list");
            event.setKeyWord("");
            EventBus.getDefault().post(event);
        }
        ToastUtils.show(response.getMsg());
    }

    /**
     * Builds the dialog once and reuses it. Each call resets the text, showing "" for null or
     * empty input, and sets a new listener on the upgrade button, which opens
     * Store2UpgradeActivity and then dismisses the dialog.
     */
    private void showMessageDialog(String text) {
        if (dialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getContext())
                    .view(R.layout.transfer_login_error_dialog).heightpx(-2).widthdp(260)
                    .cancelTouchout(true);
            dialog = new CustomDialog(builder, R.style.Custom_Dialog_Style);
        }
        dialog.show();
        ((TextView) dialog.findViewById(R.id.tv_text)).setText(TextUtils.isEmpty(text) ? "" : text);
        QMUIRoundButton btn_upgrade = (QMUIRoundButton) dialog.findViewById(R.id.btn_upgrade);
        btn_upgrade.setChangeAlphaWhenPress(true);
        btn_upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(Store2UpgradeActivity.createIntent(getContext(), "店铺升级", 0));
                dialog.dismiss();
            }
        });
    }

}
