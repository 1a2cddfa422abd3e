/*
 * Shows one status-filtered page of the user's feedback, loaded through FeedbackPresenter, which
 * reports back through the FeedBackView methods showFeedBack and showLoadingComplete. The first
 * load starts in lazyLoad, and pull-to-refresh and the adapter's load-more send the same request
 * with a different page number. pageNum is shared between the sender and showFeedBack, which uses
 * it to decide whether to replace or append rows. status comes from the fragment's arguments,
 * which newInstance sets.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.view.FeedBackView;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.MyFeedBackBean;
import com.lorvenor.chapifa.common.adapter.FeedBackListAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.presenter.FeedbackPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class MyFeedBackFragment extends BaseFragment implements FeedBackView {

    private FeedbackPresenter presenter;

    private SmartRefreshLayout refreshLayout;

    private FeedBackListAdapter adapter;

    /**
     * Read from the arguments in initViews and sent as a string with every request.
     */
    private int status;

    private int pageNum = 1;

    /**
     * Page size sent as a string with every request.
     */
    private String pageSize = "20";

    private View emptyView;

    /**
     * Stores status in the arguments, which Android restores when it recreates the fragment, so
     * the filter is kept.
     */
    public static MyFeedBackFragment newInstance(int status) {
        MyFeedBackFragment fragment = new MyFeedBackFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return 2131362131;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Shows the loading dialog before the first request.
        loadingDialog.show();
        // Uses presenter, so it depends on initViews having already created the presenter.
        presenter.submitFeedback(PreferenceUtils.getUserId(), "" + pageNum, pageSize, "" + status);
    }

    @Override
    protected void initViews(View view) {
        // Must be set before any request is sent, because every call includes the status.
        status = getArguments().getInt("status");
        presenter = new FeedbackPresenter(this);

        refreshLayout = (SmartRefreshLayout) view.findViewById(2131232017);
        // The header's time text is formatted with the given pattern.
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        classicsHeader.setAccentColor(getResources().getColor(2131034161));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset so that showFeedBack replaces the rows instead of appending.
                pageNum = 1;
                presenter.submitFeedback(PreferenceUtils.getUserId(), "" + pageNum, pageSize, "" + status);
            }
        });

        //为空时展示的view
        emptyView = getLayoutInflater().inflate(2131362530, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131232150);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new FeedBackListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moved to the next page before the request, so showFeedBack sees a value above 1
                // and appends.
                pageNum++;
                presenter.submitFeedback(PreferenceUtils.getUserId(), "" + pageNum, pageSize, "" + status);
            }
        }, recyclerView);
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Stops the pull-to-refresh animation once the presenter reports that loading is done.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showFeedBack(MyFeedBackBean feedBack) {
        // A null bean or a null list returns early and leaves the adapter unchanged.
        if (null == feedBack) {
            return;
        }
        MyFeedBackBean.ListBean mList = feedBack.getList();
        if (null == mList) {
            return;
        }
        List<MyFeedBackBean.ListBean.DsBean> datas = mList.getDs();
        if (null != datas && datas.size() > 0) {
            // Example: with pageNum 1 a non-empty result replaces the rows; with pageNum 2 it is
            // appended and load-more is reopened.
            if (pageNum == 1) {
                adapter.setNewData(datas);
            } else {
                adapter.addData(datas);
            }
            adapter.loadMoreComplete();
        } else {
            // An empty first page clears the rows and shows the empty view; an empty later page
            // ends load-more.
            if (pageNum == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }
}
