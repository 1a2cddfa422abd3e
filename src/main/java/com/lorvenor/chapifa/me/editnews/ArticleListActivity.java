/*
 * Lists the current user's shop articles page by page, and lets the user open, edit or add one.
 * ArticlePresenter fetches a page by user id, shop id, page index and page size, and reports back
 * through showArticleList. Pull-to-refresh, an add or edit that returns RESULT_OK, and the first
 * load all request page 1; scrolling to the end requests the next page. pageIndex is shared by
 * these paths and decides whether a result replaces or extends the list. The header is shown only
 * while there are articles; the footer stays.
 */
package com.lorvenor.chapifa.me.editnews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.ArticleListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ClassifyModel;
import com.lorvenor.chapifa.common.adapter.ArticleListAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.view.WrapContentLinearLayoutManager;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.lorvenor.chapifa.presenter.ArticlePresenter;
import com.lorvenor.chapifa.view.ArticleClassifyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

/**
 * 内容摘要:文章列表
 */
public class ArticleListActivity extends BaseActivity implements ArticleClassifyView {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ArticlePresenter presenter;
    private ArticleListAdapter adapter;
    private View emptyView, headerView;
    /**
     * 1-based page of the latest request. It is raised before a load-more request and reset to 1
     * on refresh.
     */
    private int pageIndex = 1;
    /**
     * Kept as text because the presenter takes strings. showArticleList parses it back to 20 to
     * detect a short first page.
     */
    private String pageSize = "20";

    /**
     * Builds the launch intent; the screen needs no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ArticleListActivity.class);
    }

    @Override
    protected String getTitle2() {
        return "文章列表";
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_article_list;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected boolean isRightTextButtonEnabled() {
        return true;
    }

    @Override
    protected String getRightText() {
        return "添加";
    }

    @Override
    protected int getRightTextSize() {
        return 14;
    }

    @Override
    protected int getPrimaryColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected int getBackgroundRes() {
        return R.mipmap.wode_title_bj;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        presenter = new ArticlePresenter(this);
        refreshLayout = findViewById(R.id.refreshLayout);
        // The refresh header shows the time of the last update in this format.
        ClassicsHeader header = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.FF999999));
        refreshLayout.setRefreshHeader(header);
        // Pull-to-refresh reloads from page 1; the spinner is stopped in showLoadingComplete.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        //加载头部布局
        headerView = getLayoutInflater().inflate(R.layout.header_article_list, null);

        //加载列表
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        //加载空页面
        emptyView = getLayoutInflater().inflate(R.layout.empty, null);

        //加载底部布局
        View footer = getLayoutInflater().inflate(R.layout.footer_article_list, null);

        //设置列表适配器
        adapter = new ArticleListAdapter(this);
        // The footer is added before any data, so it always sits below the items.
        adapter.addFooterView(footer);
        recyclerView.setAdapter(adapter);

        //列表item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Articles without a url open nothing; any other url is shown in
                // AboutUsWebViewActivity.
                ArticleListBean.ListBean listBean = ArticleListActivity.this.adapter.getData().get(position);
                String url = listBean.getUrl();
                if (TextUtils.isEmpty(url)) return;
                startActivity(new Intent(ArticleListActivity.this, AboutUsWebViewActivity.class).putExtra("url", url));
            }
        });

        //列表item内部事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleListBean.ListBean listBean = ArticleListActivity.this.adapter.getData().get(position);
                // Opens the editor in mode 1 with the tapped article under the key ArticleList.
                // Request code 121 is shared with the add action.
                Intent intent = ReleaseArticleActivity.newIntent(ArticleListActivity.this, "编辑文章", 1);
                intent.putExtra("ArticleList", listBean);
                startActivityForResult(intent, 121);
            }
        });

        //加载更多数据
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so that showArticleList sees a page above 1 and
                // appends the result.
                pageIndex++;
                presenter.loadArticleList(PreferenceUtils.getUserId(), PreferenceUtils.getShopId() + "", pageIndex + "", pageSize);
            }
        }, recyclerView);
        // The loading dialog is shown only for this first load; refresh and load-more requests run
        // without it.
        loadingDialog.show();
        presenter.loadArticleList(PreferenceUtils.getUserId(), PreferenceUtils.getShopId() + "", pageIndex + "", pageSize);
    }

    //刷新数据
    private void refreshData() {
        // Resetting to 1 makes the next result replace the list instead of appending to it.
        pageIndex = 1;
        presenter.loadArticleList(PreferenceUtils.getUserId(), PreferenceUtils.getShopId() + "", pageIndex + "", pageSize);
    }

    @Override
    protected void onRightTextClick(View view) {
        super.onRightTextClick(view);
        // Mode 0 opens the editor for a new article under the same request code 121.
        Intent intent = ReleaseArticleActivity.newIntent(this, "发布文章", 0);
        startActivityForResult(intent, 121);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any screen started here that returns RESULT_OK
        // reloads from page 1.
        if (resultCode == RESULT_OK) {
            refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null only if initData2 never ran.
        if (presenter != null) presenter.unsubscribe();
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Stops the pull-to-refresh indicator once a load is reported finished.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showArticleList(ArticleListBean articleListBean) {
        // A null response leaves the list and the load-more state as they were.
        if (articleListBean == null) return;
        List<ArticleListBean.ListBean> listBeanList = articleListBean.getList();
        if (listBeanList != null && listBeanList.size() > 0) {
            // Example: a first page of 12 items with pageSize 20 replaces the data, and since 12 <
            // 20 load-more is disabled if the rows don't fill the screen. A full page of 20 keeps
            // load-more on.
            if (pageIndex == 1) {
                adapter.setNewData(listBeanList);

                int pageSize1 = Integer.valueOf(pageSize).intValue();
                if (listBeanList.size() < pageSize1) {
                    adapter.disableLoadMoreIfNotFullPage(recyclerView);
                }
            } else {
                // Pages after the first are appended below what is already shown.
                adapter.addData(listBeanList);
            }
            // The header is added on the first non-empty result; the count check keeps it from
            // being added twice.
            if (adapter.getHeaderLayoutCount() == 0) {//添加头部
                adapter.addHeaderView(headerView);
            }
            // Lets the adapter ask for the next page again when the end is reached.
            adapter.loadMoreComplete();
        } else {
            // An empty first page clears the list and removes the header, so the header never sits
            // above zero articles.
            if (pageIndex == 1) {//清空数据
                adapter.setNewData(null);
                if (adapter.getHeaderLayoutCount() > 0) {//清空数据后移除头部布局
                    adapter.removeAllHeaderView();
                }
            } else {
                // An empty later page marks the end: loadMoreEnd(true) stops further requests and
                // hides the end-of-list view.
                adapter.loadMoreEnd(true);
            }
        }
    }

    /**
     * Category and action results are not used by this screen.
     */
    @Override
    public void showArticleClassify(ClassifyModel classifyModel) {

    }

    @Override
    public void onArticleActionResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }
}
