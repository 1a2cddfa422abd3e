/*
 * Shows the items already signed up for in one activity, paged ten rows at a time, with the same
 * refresh, search and load-more flow as the sign-up list. Every list request takes a new sequence
 * number, and only the response to the latest request is applied, so pageIndex still matches the
 * page that response belongs to. A row can open product details, open the host's edit popup in
 * mode 2, or be cancelled after a confirm dialog. A successful cancel removes the row and asks the
 * host to reload the sign-up list. The requesting flag lets only one cancel request run at a time.
 */
package com.lorvenor.chapifa.me.ActivityProjectListFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.ActivityprojectAllowModel;
import com.lorvenor.chapifa.common.adapter.ActivityProjectNotAllowAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.Logger;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.me.ActivityProjectListActivity;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 已报名Fragment
 * 主要包括：1可取消已报名活动
 *          2点击进入商品详情
 */
public class ActivityProjectListNotAllowFragment extends BaseFragment {

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ActivityProjectNotAllowAdapter notAllowAdapter;
    private View emptyView;

    public String keyword = "";
    public int pageIndex = 1;

    /**
     * True while no cancel request is pending; cancelSignUp clears it and both callbacks set it
     * back.
     */
    private boolean requesting = true;

    private int activityId;

    /**
     * Incremented by every list request; a callback whose number is no longer the latest does
     * nothing.
     */
    private int listRequestSeq;

    public static ActivityProjectListNotAllowFragment newInstance(int pager) {
        Bundle args = new Bundle();
        args.putInt("args_page", pager);
        ActivityProjectListNotAllowFragment fragment = new ActivityProjectListNotAllowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_project_list_not_allow;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void initViews(View view) {
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        activityId = getArguments().getInt("args_page");
        initList(view);
        loadNotAllowList();
    }

    private void initList(View view) {
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setAccentColor(getResources().getColor(R.color.global_color_red)).setEnableLastTime(false));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadNotAllowList();
            }
        });

        emptyView = getLayoutInflater().inflate(R.layout.goods_empty_record, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //创建加载更多事件
        notAllowAdapter = new ActivityProjectNotAllowAdapter(R.layout.item_activity_not_allow, getContext());
        notAllowAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; a failed response for this page decrements it
                // again.
                pageIndex++;
                loadNotAllowList();
            }
        }, recyclerView);
        notAllowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Held final so the dialog callback can find this same row after the list changes.
                final ActivityprojectAllowModel.DataBean.ListBean bean = notAllowAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img_cart:
                        Intent intent = new Intent(getActivity(), ProductdetailsActivity.class);
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("adordersn", bean.getAdordersn());
                        startActivity(intent);
                        break;
                    case R.id.tv_cancel:
                        final DialogBuilder dialogBuilder = new DialogBuilder(getActivity());
                        dialogBuilder.setTitle("确定退出此活动？")
                                .setLeftButtonText("取消")
                                .setRightButtonText("确定")
                                .setListener(new DialogBuilder.DialogButtonListener() {
                                    @Override
                                    public void onLeftClick() {
                                        dialogBuilder.dismiss();
                                    }

                                    @Override
                                    public void onRightClick() {
                                        // Looks up the row's current position, since the list
                                        // may have changed since the row was tapped.
                                        int current = notAllowAdapter.getData().indexOf(bean);
                                        if (current >= 0) {
                                            // The row's activityProductsId is sent as the id to
                                            // cancel, together with the row's index at confirm
                                            // time.
                                            cancelSignUp(bean.getActivityProductsId() + "", current);
                                        }
                                        dialogBuilder.dismiss();
                                    }
                                });
                        // The dialog only confirms; nothing is sent unless the right button is
                        // pressed.
                        dialogBuilder.create().show();
                        break;
                    case R.id.tv_edit:
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        ActivityProjectListActivity parentActivity = (ActivityProjectListActivity) getActivity();
                        if (null != parentActivity) {
                            // Mode 2 is passed here, where the sign-up list passes 1; the
                            // double-click guard above keeps a second popup from opening.
                            parentActivity.showReportPopup(bean, 2, position);
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(notAllowAdapter);
    }

    private void loadNotAllowList() {
        // Example: a refresh sends request 5 and a search then sends request 6; when request 5's
        // response arrives, seq 5 no longer equals 6 and the response is dropped.
        final int seq = ++listRequestSeq;
        OkHttpUtils.post()
                .url(ApiUrls.ACTIVITY_PROJECT_SIGNED_LIST)
                .addParams("shopid", UserPrefs.getShopId() + "")
                .addParams("keyword", keyword)
                .addParams("activityId", activityId + "")
                .addParams("pagesize", 10 + "")
                .addParams("pageindex", pageIndex + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A superseded request leaves refresh and load-more state to the newer
                        // one.
                        if (seq != listRequestSeq) {
                            return;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                        }
                        // Only the latest request gets here, so pageIndex is the failed page: page
                        // 4 rolls back to 3 and is asked for again on the next load-more.
                        if (pageIndex > 1) {
                            pageIndex--;
                            notAllowAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Logged before the staleness check, so dropped responses also appear in
                        // the log.
                        Logger.logLongMessage("已报名", "已报名:" + response);
                        if (seq != listRequestSeq) {
                            return;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        ActivityprojectAllowModel result = JSON.parseObject(response, ActivityprojectAllowModel.class);
                        if (result.getCode() == 0) {
                            List<ActivityprojectAllowModel.DataBean.ListBean> list = result.getData().getList();
                            if (list != null && list.size() > 0) {
                                // Comparing pageIndex itself works here because stale responses
                                // were dropped above.
                                if (pageIndex == 1) {
                                    notAllowAdapter.setNewData(list);
                                } else {
                                    notAllowAdapter.addData(list);
                                }
                                notAllowAdapter.loadMoreComplete();

                            } else {
                                if (pageIndex == 1) {
                                    notAllowAdapter.setNewData(null);
                                    // The rows are cleared before the empty layout is shown, so an
                                    // empty search shows no old results.
                                    notAllowAdapter.setEmptyView(emptyView);
                                } else {
                                    // An empty later page ends load-more for this list.
                                    notAllowAdapter.loadMoreEnd();
                                }
                            }
                        } else if (pageIndex > 1) {
                            pageIndex--;
                            notAllowAdapter.loadMoreFail();
                        }

                    }
                });


    }

    //取消报名，刷新已报名列表，刷新可报名列表
    public void cancelSignUp(String currentActivityId, final int position) {
        // Extra taps while a cancel is pending are ignored.
        if (!requesting) {
            return;
        }
        requesting = false;
        OkHttpUtils.post()
                .url(ApiUrls.ACTIVITY_PROJECT_QUIT)
                .addParams("id", currentActivityId)
                .addParams("shopid", UserPrefs.getShopId() + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // An error only releases the guard and shows no message.
                        requesting = true;
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // Released before parsing, so a malformed response cannot block later
                        // cancels.
                        requesting = true;
                        try {
                            JSONObject jb = new JSONObject(response);
                            // Only a response with code 0 removes the row and refreshes the
                            // other list. This only happens while the
                            // fragment is still attached to its host.
                            ActivityProjectListActivity parentActivity = (ActivityProjectListActivity) getActivity();
                            if (null != parentActivity && jb.optInt("code", -1) == 0) {
                                // position is the index found when the dialog was confirmed.
                                notAllowAdapter.remove(position);
                                parentActivity.refreshAllowList();
                            }
                            // errmsg is shown for both success and failure codes; if it is
                            // missing, getString throws and the catch below skips the toast.
                            String msg = jb.getString("errmsg");
                            ToastUtils2.showToast(getActivity(), msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //搜索
    public void searchKeyword(String keyword) {
        this.keyword = keyword;
        // Page 1 makes the response replace the rows, and the new request number supersedes any
        // list request still pending.
        this.pageIndex = 1;
        loadNotAllowList();
    }

}
