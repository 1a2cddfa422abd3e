/*
 * Shows the user's collected articles in a paged list with pull-to-refresh and load-more. It also
 * has an edit mode, switched by an EventBus MessageEvent, in which rows are selected and the
 * selected ones are sent for deletion. CollectionPresenter makes the requests and reports back
 * through the CollectionView callbacks. This class acts on showCollectedArticles,
 * onCollectActionResult and showLoadingComplete, and leaves the other callbacks empty. page is
 * shared state: refresh sets it to 1, load-more increments it, and showCollectedArticles reads it
 * to decide between replacing and appending. Each row's selection lives in its ListBean sel flag,
 * and selectAllBox and selectedCountText are updated to match it.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CollectArticleModel;
import com.lorvenor.chapifa.bean.CollectShopModel;
import com.lorvenor.chapifa.bean.CollectionModel;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.adapter.CollectArticleAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.lorvenor.chapifa.presenter.CollectionPresenter;
import com.lorvenor.chapifa.view.CollectionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionArticleFragment extends BaseFragment implements CollectionView, View.OnClickListener {


    /**
     * The first load in lazyLoad uses whatever value page holds. A value of 1 means the next
     * result replaces the list instead of being appended.
     */
    private int page = 1;
    /**
     * Kept as a String because it is only passed as a request parameter.
     */
    private String pageSize = "20";
    private CollectionPresenter presenter;

    private SmartRefreshLayout refreshLayout;//加载刷新布局
    private View emptyView;
    private CollectArticleAdapter adapter;
    private LinearLayout editLayout;
    private CheckBox selectAllBox;
    private TextView selectedCountText;
    /**
     * Set only by renfreshData. It decides whether a row tap toggles selection or opens the
     * article.
     */
    private boolean editMode;//编辑模式

    public static CollectionArticleFragment newInstance() {
        CollectionArticleFragment fragment = new CollectionArticleFragment();
        return fragment;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return 2131362105;
    }

    @Override
    protected void initViews(View contentView) {
        // Registered here and unregistered in onDestroy; events arrive in renfreshData.
        EventBus.getDefault().register(this);
        presenter = new CollectionPresenter(this);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        final ClassicsHeader classicsHeader = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        classicsHeader.setAccentColor(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData();
            }
        });

        emptyView = getLayoutInflater().inflate(R.layout.no_record_layout, null);
        RecyclerView recyclerView = contentView.findViewById(2131232150);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        adapter = new CollectArticleAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request, so showCollectedArticles sees a value above
                // 1 and appends the rows.
                page += 1;
                presenter.loadCollectedArticles(UserPrefs.getUserId(), "" + page, pageSize);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CollectArticleModel.ListBean> data = CollectionArticleFragment.this.adapter.getData();
                if (editMode) {
                    toggleSelection(position, data);
                } else {
                    String url = data.get(position).getUrl();
                    // A row without a URL ignores taps outside edit mode.
                    if (TextUtils.isEmpty(url)) return;
                    startActivity(new Intent(getContext(), AboutUsWebViewActivity.class).putExtra("url", url));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CollectArticleModel.ListBean> data = CollectionArticleFragment.this.adapter.getData();
                switch (view.getId()) {
                    case R.id.iv_select:
                        toggleSelection(position, data);
                        break;
                }
            }
        });

        editLayout = contentView.findViewById(R.id.edit_command_layout);
        selectAllBox = contentView.findViewById(R.id.checkbox_all_goods);
        selectedCountText = contentView.findViewById(R.id.select_counts_text);
        selectAllBox.setOnClickListener(this);
        contentView.findViewById(R.id.delete_btn).setOnClickListener(this);
    }

    /**
     * Flips one row, then recounts every row so that the select-all box and the counter stay
     * exact. For example, with 3 rows and 2 selected, selecting the third gives a count of 3,
     * which equals the size, so the box is checked. Clearing any one row gives 2, which unchecks
     * the box. notifyDataSetChanged redraws the check marks.
     */
    private void toggleSelection(int position, List<CollectArticleModel.ListBean> data) {
        CollectArticleModel.ListBean item = data.get(position);
        item.setSel(!item.isSel());
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSel()) count++;
        }
        if (count == data.size()) selectAllBox.setChecked(true);
        else selectAllBox.setChecked(false);
        selectedCountText.setText("" + count);
        adapter.notifyDataSetChanged();
    }

    /**
     * 从服务器端加载最新数据列表，下拉刷新显示的数据
     */
    private void reloadData() {
        // Resetting page to 1 makes the next result replace the list and clear the select-all
        // state.
        page = 1;
        presenter.loadCollectedArticles(UserPrefs.getUserId(), "" + page, pageSize);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The dialog is shown only for this first load; pull-to-refresh and load-more rely on
        // their own indicators.
        loadingDialog.show();
        presenter.loadCollectedArticles(UserPrefs.getUserId(), "" + page, pageSize);
    }

    /**
     * This callback and showCollectedShops serve the other collection lists, so they do nothing
     * here.
     */
    @Override
    public void showCollections(CollectionModel collectionModel) {

    }

    @Override
    public void showCollectedShops(List<CollectShopModel> list) {

    }

    @Override
    public void showCollectedArticles(CollectArticleModel collectArticleModel) {
        // A null model is ignored, and the list and load-more state stay unchanged.
        if (collectArticleModel == null) return;
        List<CollectArticleModel.ListBean> list = collectArticleModel.getList();
        if (list != null && list.size() > 0) {
            // A first page replaces all rows, so earlier selections disappear and the select-all
            // box and count are reset.
            if (page == 1) {
                adapter.setNewData(list);
                selectAllBox.setChecked(false);
                selectedCountText.setText("0");
            } else {
                adapter.addData(list);
            }

            // A checked select-all box selects all rows, including newly appended ones; other
            // selections are kept. Then shows the number of selected rows.
            int count = 0;
            for (int i = 0; i < adapter.getData().size(); i++) {
                CollectArticleModel.ListBean item = adapter.getData().get(i);
                if (selectAllBox.isChecked()) item.setSel(true);
                if (item.isSel()) count++;
            }
            selectedCountText.setText("" + count);
            // Lets the adapter request the next page when the user scrolls to the end again.
            adapter.loadMoreComplete();
        } else {
            // An empty first page shows emptyView. An empty later page calls loadMoreEnd, which
            // stops further load-more requests. For example, 20 rows followed by an empty page 2
            // ends paging.
            if (page == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
                selectAllBox.setChecked(false);
                selectedCountText.setText("0");
            } else {
                adapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void onCollectResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onCollectCancelResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    /**
     * Receives the result of the delete sent from onClick. Code 0 reloads from page 1 so the
     * deleted rows disappear, and the server's message is toasted either way.
     */
    @Override
    public void onCollectActionResult(BaseResponse<BaseBean> baseBeanBaseResponse) {
        if (baseBeanBaseResponse.getCode() == 0) {
            reloadData();
        }
        ToastUtils.show(baseBeanBaseResponse.getMsg());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkbox_all_goods:
                // The CheckBox has already toggled before onClick runs, so isChecked is the new
                // state, and it is copied to every row.
                List<CollectArticleModel.ListBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    CollectArticleModel.ListBean item = data.get(i);
                    item.setSel(selectAllBox.isChecked());
                }
                if (selectAllBox.isChecked()) {
                    selectedCountText.setText("" + data.size());
                } else {
                    selectedCountText.setText("0");
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.delete_btn:
                data = adapter.getData();
                // Joins the IDs of the selected rows with commas. For example, selected IDs 5 and
                // 9 give "5,9", and the first ID is added without a leading comma.
                String ids = "";
                for (int i = 0; i < data.size(); i++) {
                    CollectArticleModel.ListBean item = data.get(i);
                    if (item.isSel()) {
                        if (TextUtils.isEmpty(ids)) ids += item.getID();
                        else ids += "," + item.getID();
                    }
                }
                LogUtils.logLongMessage("删除商品", "ids：" + ids);
                // With nothing selected, only a hint is shown and no request is sent.
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.show("请选择要删除的文章");
                    return;
                }
                loadingDialog.show();
                // The delete goes through presenter.addCollection, and its outcome arrives in
                // onCollectActionResult.
                presenter.addCollection(UserPrefs.getUserId(), ids);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews, so a destroyed fragment stops receiving
        // edit-mode events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reacts only to type "even_collect_edit", with isaBoolean giving the new mode. Entering or
     * leaving edit mode clears every row's selection and the select-all box, and sets the count to
     * 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        if (event.getType().equals("even_collect_edit")) {
            editMode = event.isaBoolean();
            adapter.setEditMode(editMode);
            editLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
            List<CollectArticleModel.ListBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                CollectArticleModel.ListBean item = data.get(i);
                item.setSel(false);
                selectAllBox.setChecked(false);
            }
            selectedCountText.setText("0");
        }
    }

    @Override
    public void showLoadingComplete() {
        // The base class handles the loading state first; then the pull-to-refresh header is
        // closed.
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
    }
}
