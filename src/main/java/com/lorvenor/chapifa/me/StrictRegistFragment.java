/*
 * Shows one of two paged lists of point-registration items for the current shop in a
 * pull-to-refresh RecyclerView. The position argument picks the list: 0 requests through
 * registerPoint, any other value through redeemPoint, each with the shop id, keyword, page size
 * and page. The page counter is shared by refresh, load-more and event-driven reloads. Every fresh
 * load resets it to 1, and showRecommendPoints checks it to decide between replacing and
 * appending. After a row's button succeeds, its result callback removes that row and posts an
 * EventBus message so the matching list reloads page 1.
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
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.bean.StrictRecommendBean;
import com.lorvenor.chapifa.common.adapter.PointRegistAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.presenter.HomePresenter;
import com.lorvenor.chapifa.view.StrictRecommendView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StrictRegistFragment extends BaseFragment implements StrictRecommendView {
    /**
     * Which list this fragment shows, read from the arguments in initViews; 0 selects the
     * registerPoint request and anything else selects redeemPoint.
     */
    private int position;

    private HomePresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private PointRegistAdapter adapter;
    private View emptyView;

    /**
     * Page last requested; load-more increments it before calling the presenter, and
     * showRecommendPoints reads it to tell a first page, which replaces rows, from a later page,
     * which appends them.
     */
    private int page = 1;
    private String pageSize = "20";

    /**
     * Adapter index of the last row whose child view was tapped; both result callbacks remove this
     * index, so it must still point at the same row when they run.
     */
    private int clickedPosition;

    /**
     * Search text sent with every request; it starts empty and changes only on a
     * refresh_strict_regist_list event.
     */
    private String keyWord = "";

    /**
     * Created on the first upgrade prompt and reused on later ones.
     */
    private CustomDialog dialog;

    /**
     * Stores position in the arguments bundle, where initViews reads it back.
     */
    public static StrictRegistFragment newInstance(int position) {
        StrictRegistFragment fragment = new StrictRegistFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_strict_regist;
    }

    @Override
    protected void initViews(View view) {
        // Paired with the unregister in onDestroy, so renfreshData receives events only while the
        // fragment exists.
        EventBus.getDefault().register(this);
        // getArguments is assumed non-null, which holds when the fragment is built through
        // newInstance.
        position = getArguments().getInt("position");
        presenter = new HomePresenter(this);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        ClassicsHeader header = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.refresh_header_bg));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Pull-to-refresh goes through loadList, which resets page to 1; the header stops
                // spinning in showLoadingComplete.
                loadList();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter = new PointRegistAdapter(getContext(), position));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so after the first page the next call asks for
                // page 2 and showRecommendPoints appends instead of replacing.
                page = page + 1;
                if (position == 0) {
                    presenter.registerPoint(PreferenceUtils.getShopId() + "", keyWord, pageSize, page + "");
                } else {
                    presenter.redeemPoint(PreferenceUtils.getShopId() + "", keyWord, pageSize, page + "");
                }
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback parameter named position is the tapped row index and hides the
                // field, so the list type is read through StrictRegistFragment.this.position.
                PointRegistBean.ListBean listBean = StrictRegistFragment.this.adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ProductdetailsActivity.class);

                // List 0 opens details by the row's id, the other list by its productid.
                if (StrictRegistFragment.this.position == 0) {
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
                // Saved before the request so the result callback knows which row to remove.
                clickedPosition = position;
                PointRegistBean.ListBean bean = StrictRegistFragment.this.adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.btn_pointRegist) {
                    // Only the btn_pointRegist child starts a request; loadingDialog comes from
                    // BaseFragment.
                    loadingDialog.show();
                    if (StrictRegistFragment.this.position == 0) {
                        presenter.updateHomeStatus(bean.getId() + "", PreferenceUtils.getShopId() + "");
                    } else {
                        presenter.loadHomeBanner(bean.getId() + "");
                    }
                }
            }
        });

        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_strict, null);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (position == 0) {
            presenter.registerPoint(PreferenceUtils.getShopId() + "", keyWord, pageSize, page + "");
        } else {
            presenter.redeemPoint(PreferenceUtils.getShopId() + "", keyWord, pageSize, page + "");
        }
    }

    @Override
    public void showStrictRecommends(List<StrictRecommendBean> strictRecommendBeans) {

    }

    @Override
    public void showRecommendActivities(HomeActivitisListBean homeActivitisListBean) {

    }

    @Override
    public void showRecommendPoints(PointRegistBean registBean) {
        // A null response leaves the rows, page and load-more state unchanged.
        if (registBean == null) {
            return;
        }
        List<PointRegistBean.ListBean> listBeans = registBean.getList();
        if (listBeans != null && listBeans.size() > 0) {
            // Example: a refresh sets page to 1 and 20 returned rows replace the data; a load-more
            // at page 2 returning 20 rows appends them, giving 40.
            if (page == 1) {
                adapter.setNewData(listBeans);
            } else {
                adapter.addData(listBeans);
            }
            adapter.loadMoreComplete();
        } else {
            // An empty first page clears the rows and shows the empty layout; an empty later page
            // calls loadMoreEnd, which ends load-more for this list.
            if (page == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onStrictActionResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onStrictResult(BaseResponse<BaseBean> baseBeanBaseResponse) {
        // Code 0 counts as success: the tapped row is removed locally and refresh_regist_list is
        // posted so list 0 reloads page 1; the message is toasted whatever the code.
        if (baseBeanBaseResponse.getCode() == 0) {
            adapter.remove(clickedPosition);

            MessageEvent messageEvent = new MessageEvent("refresh_regist_list");
            messageEvent.setKeyWord("");
            EventBus.getDefault().post(messageEvent);
        }
        ToastUtils.show(baseBeanBaseResponse.getMsg());
    }

    @Override
    public void onStrictSubmitResult(BaseResponse<BaseBean> baseBeanBaseResponse) {
        // Code 0 removes the row and posts refresh_unregist_list so the non-zero list reloads;
        // code 2 shows the upgrade prompt instead of a toast; any other code only toasts the
        // message.
        if (baseBeanBaseResponse.getCode() == 0) {
            adapter.remove(clickedPosition);

            MessageEvent messageEvent = new MessageEvent("refresh_unregist_list");
            messageEvent.setKeyWord("");
            EventBus.getDefault().post(messageEvent);
        } else if (baseBeanBaseResponse.getCode() == 2) {
            // 需要弹窗确认升级店铺
            showUpgradeDialog(baseBeanBaseResponse.getMsg());
        } else {
            ToastUtils.show(baseBeanBaseResponse.getMsg());
        }
    }

    /**
     * Builds the dialog once, then on every call sets its text and the upgrade button's listener
     * again.
     */
    private void showUpgradeDialog(String msg) {
        if (dialog == null) {
            CustomDialog.Builder builder =
                    new CustomDialog.Builder(getContext())
                            .view(R.layout.layout_upgrate_dialog)
                            .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .widthdp(260)
                            .cancelTouchout(true);
            dialog = new CustomDialog(
                    builder,
                    R.style.ActionSheetDialogStyle);
        }
        dialog.show();

        TextView tvContent = dialog.findViewById(R.id.tvContent);
        // A null or empty message shows as blank text.
        tvContent.setText(TextUtils.isEmpty(msg) ? "" : msg);

        QMUIRoundButton btnUpgrade = dialog.findViewById(R.id.btnUpgrade);
        btnUpgrade.setChangeAlphaWhenPress(true);
        btnUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(Store2UpgradeActivity.createIntent(getContext(), "店铺升级", 0));
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent messageEvent) {
        // refresh_strict_regist_list takes a new keyword and reloads whichever list this is; the
        // other two types reload page 1 with the current keyword, each only in its matching list.
        if (messageEvent.getType().equals("refresh_strict_regist_list")) {
            keyWord = messageEvent.getKeyWord();
            loadList();
        } else if (messageEvent.getType().equals("refresh_regist_list")) {
            if (position == 0) {
                page = 1;
                presenter.registerPoint(PreferenceUtils.getShopId() + "", keyWord, pageSize, page + "");
            }
        } else if (messageEvent.getType().equals("refresh_unregist_list")) {
            if (position != 0) {
                page = 1;
                presenter.redeemPoint(PreferenceUtils.getShopId() + "", keyWord, pageSize, page + "");
            }
        }
    }

    /**
     * Resets page to 1 so showRecommendPoints replaces the rows instead of appending.
     */
    private void loadList() {
        page = 1;
        if (position == 0) {
            presenter.registerPoint(PreferenceUtils.getShopId() + "", keyWord, pageSize, page + "");
        } else {
            presenter.redeemPoint(PreferenceUtils.getShopId() + "", keyWord, pageSize, page + "");
        }
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Ends the pull-to-refresh animation once the base class reports that loading is done.
        refreshLayout.finishRefresh();
    }
}
