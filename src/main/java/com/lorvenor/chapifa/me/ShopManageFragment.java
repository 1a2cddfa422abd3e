/*
 * Shows one status page of the shop's products and handles actions on each row. A request goes to
 * the presenter with the shop id, this fragment's pageType, the host activity's keyword, a page
 * number and a fixed page size of 10. The result returns to showShopManageData, which replaces the
 * list when pageNum is 1 and appends otherwise, and sends the status counts to the host's
 * TabCountListener. Pull-to-refresh, reloadData and the refresh event reset pageNum to 1, while
 * load-more increments it. Row buttons open details or the editor, share, delete, change sale
 * status, or hand the image edit to ShopManageActivity.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.DataModel;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.ShopManageDataBean;
import com.lorvenor.chapifa.common.adapter.ShopManageAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.ShareHelper;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.mvp.callback.ShareCallback;
import com.lorvenor.chapifa.presenter.ShopManagePresenter;
import com.lorvenor.chapifa.view.ShopManageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品管理Fragment
 */
public class ShopManageFragment extends BaseFragment implements ShopManageView {
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private View emptyView;

    private ShopManageAdapter adapter;
    private ShopManagePresenter presenter;

    /**
     * pageNum is shared by every load path, and showShopManageData uses it to choose between
     * replace and append, so it must be set before loadData is called.
     */
    private int pageNum = 1;
    private String pageSize = "10";
    private String keyword = "";
    /**
     * Set from the "args_page" argument in initViews; it controls which row actions are allowed.
     */
    private int pageType; // 1"出售中" 2"已下架" 5"审核中" 6"审核失败"
    private ShareHelper shareHelper;
    private TabCountListener countListener;

    private void loadData() {
        // The keyword is re-read from the host on every load, so a page-2 request uses the same
        // search text as the page-1 request before it, as long as the search has not changed.
        ShopManageActivity activity = (ShopManageActivity) getActivity();

        if (activity == null) {
            keyword = "";
        } else {
            keyword = activity.keyword;
        }

        // Requires presenter, which initViews creates, so no load may run before initViews.
        presenter.loadShopManageData(UserPrefs.getShopId() + "", pageType + "", TextUtils.isEmpty(keyword) ? "" : keyword, pageNum + "", pageSize);
    }

    private void setupListViews(View view) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        mClassicsHeader.setAccentColor(getResources().getColor(R.color.main_color_green));
        refreshLayout.setRefreshHeader(mClassicsHeader);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page so the response replaces the list instead of appending
                // to it.
                pageNum = 1;
                loadData();
            }
        });

        recyclerView = view.findViewById(R.id.recycler_view);

        // 去掉刷新闪屏
        SimpleItemAnimator ih = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Turning off change animations stops rows from flashing when the data is reset.
        ih.setSupportsChangeAnimations(false);

        recyclerView.setHasFixedSize(true);
        // The empty view is attached only when the first page comes back with no rows.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty_view, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ShopManageAdapter(R.layout.item_shop_manage, getContext(), pageType);
        recyclerView.setAdapter(adapter);

        // 控件点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both values are read from the adapter's current data at the clicked position,
                // before any request can remove that row.
                int prdid = ShopManageFragment.this.adapter.getData().get(position).getId();
                ShopManageDataBean.ListBean item = ShopManageFragment.this.adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.ll_shopbuttom:
                        // Details open only for on-sale and off-shelf products; the other statuses
                        // ignore this tap.
                        if (pageType == 1 || pageType == 2) {
                            Intent intent = new Intent(getActivity(), ProductdetailsActivity.class);
                            intent.putExtra("id", prdid);
                            intent.putExtra("adordersn", item.getAdordersn());
                            getActivity().startActivity(intent);
                        }
                        break;
                    case R.id.tv_shopdel: // 分享
                        // On off-shelf, under-review and review-failed pages this button deletes.
                        // On other pages it shares, and does nothing when the id is 0.
                        if (pageType == 2 || pageType == 5 || pageType == 6) { // 删除
                            loadingDialog.show();
                            loadingDialog.setTip("删除中");
                            deleteProduct(prdid + "", position);
                        } else { // 分享
                            if (prdid == 0) return;
                            shareHelper.showSharePopup(recyclerView, 1 + "", prdid + "");
                        }
                        break;
                    case R.id.tv_shopbyno: // 下架和上架
                        // "0" takes an on-sale product off sale and "1" puts an off-shelf one back
                        // on sale. Other pages send nothing.
                        if (pageType == 1) { // 下架
                            changeSaleStatus(prdid + "", "0", position);
                        } else if (pageType == 2) { // 上架
                            changeSaleStatus(prdid + "", "1", position);
                        }
                        break;
                    case R.id.tvcompile: // 编辑
                        Intent intent = new Intent(getActivity(), CompileBabyActivity.class);
                        intent.putExtra("id", prdid + "");
                        getActivity().startActivity(intent);
                        break;
                    case R.id.view_quexian1:
                        ((ShopManageActivity) getActivity()).onProductImageEdit(prdid);
                        break;
                }
            }
        });

        // 加载更多数据
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before loading, so the response arrives with pageNum above 1 and is
                // appended; for example, the second scroll to the bottom requests page 3.
                pageNum++;
                loadData();
            }
        }, recyclerView);
    }

    public static ShopManageFragment newInstance(int pageType) {
        Bundle args = new Bundle();
        // initViews reads this key back as pageType.
        args.putInt("args_page", pageType);
        ShopManageFragment fragment = new ShopManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shop_manger;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        // The loading dialog is shown before the first fetch of this page.
        loadingDialog.show();
        loadData();
    }

    /**
     * position is captured when the row is clicked and is the row removed on success. The call
     * fails silently except that the loading dialog is dismissed.
     */
    public void deleteProduct(String productId, final int position) {
        OkHttpUtils.post()
                .url(ApiUrls.deleteProductUrl)
                .addParams("shopid", UserPrefs.getShopId() + "")
                .addParams("prdid", productId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loadingDialog.dismiss();
                        DataModel model;
                        try {
                            // Any parse failure, including a null model, falls into the catch and
                            // shows the server-error toast.
                            model = JSON.parseObject(response, DataModel.class);
                            if (model.getCode() == 0) {
                                adapter.remove(position);
                                ShopManageActivity activity = (ShopManageActivity) getActivity();

                                if (activity != null && pageType == 2) {
                                    // For the off-shelf tab the label is set to the number of rows
                                    // still loaded, not a server total.
                                    activity.updateOffShelfCount(adapter.getData().size());
                                }
                            }
                            ToastUtils2.show(getActivity(), model.getErrmsg());
                        } catch (Exception e) {
                            ToastUtils2.show(getActivity(), "服务器异常");
                        }
                    }
                });
    }

    // 设置商品管理数据
    @Override
    public void showShopManageData(ShopManageDataBean shopManageDataBean) {
        if (shopManageDataBean == null) return;
        int onsale = shopManageDataBean.getOnsalecount(); // 正在出售
        int downsale = shopManageDataBean.getDownsalecount(); // 已下架
        int approve = shopManageDataBean.getApprovecount(); // 审核通过
        int review = shopManageDataBean.getReviewed(); // 审核中
        int rejection = shopManageDataBean.getRejection(); // 审核失败

        // Counts go to fixed tab indices 0 to 3 whatever this fragment's own pageType is.
        if (countListener != null) {
            countListener.onCountChanged(0, onsale);
            countListener.onCountChanged(1, downsale);
            countListener.onCountChanged(2, review);
            countListener.onCountChanged(3, rejection);
        }

        List<ShopManageDataBean.ListBean> list = shopManageDataBean.getList();

        // With rows on page 1 the list is replaced, and on later pages the rows are appended.
        // Either way the current load-more cycle is marked finished.
        if (list != null && list.size() > 0) {
            if (pageNum == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }

            adapter.loadMoreComplete();
        } else {
            // An empty page 1 clears the list and shows the empty view. An empty later page, for
            // example page 4, ends load-more so no further page is requested.
            if (pageNum == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected void initViews(View view) {
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        pageType = getArguments().getInt("args_page");
        // Created before setupListViews because the row click listener uses shareHelper for the
        // share action.
        shareHelper = new ShareHelper(getActivity());
        shareHelper.setShareModel(new ShareCallback() {
            @Override
            public void onStart(String platform) {

            }

            @Override
            public void onSuccess() {
                ToastUtils2.show(getActivity(), "分享成功");
            }

            @Override
            public void onCancel() {
                ToastUtils2.show(getActivity(), "分享取消");
            }

            @Override
            public void onFailure(String platform) {
                ToastUtils2.show(getActivity(), "分享失败");
            }

            @Override
            public void onFinish(String platform) {

            }
        });
        setupListViews(view);
        presenter = new ShopManagePresenter(this);
    }

    public void setCountListener(TabCountListener countListener) {
        this.countListener = countListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shareHelper.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        shareHelper.reset();
    }

    /**
     * The server call's field names are prid and isonsale. A success makes the host reload every
     * list tab, because the product moves from one status tab to another.
     */
    public void changeSaleStatus(String prid, String isonsale, final int position) {
        OkHttpUtils.post()
                .url(ApiUrls.changeSaleStatusUrl)
                .addParams("shopid", UserPrefs.getShopId() + "")
                .addParams("prid", prid)
                .addParams("isonsale", isonsale)
                .build()
                .execute(new StringCallback() {
                    // Network failures are ignored here, and no toast is shown.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");

                            if (code == 0) {
                                // 成功刷新页面
                                ShopManageActivity activity = (ShopManageActivity) getActivity();
                                if (activity != null) activity.refreshAllLists();
                            }

                            String message = object.getString("errmsg");
                            // errmsg is shown on success and failure alike. If code or errmsg is
                            // missing, the JSONException is caught and no toast appears.
                            ToastUtils2.show(getActivity(), message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Delivered on the main thread. getType() must be non-null for the comparison. It restarts
     * from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent messageEvent) {
        if (messageEvent.getType().equals("refresh_shopmanage_product_list")) {
            pageNum = 1;
            loadData();
        }
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Stops the pull-to-refresh header that onRefresh started.
        refreshLayout.finishRefresh();
    }

    /**
     * The argument is ignored. The reload always restarts at page 1 with this fragment's pageType
     * and the host's current keyword.
     */
    public void reloadData(int i) {
        pageNum = 1;
        loadData();
    }

    public interface TabCountListener {
        /**
         * pos is the tab index 0 to 3 in the host, not a pageType.
         */
        void onCountChanged(int pos, int count);
    }
}
