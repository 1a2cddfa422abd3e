/*
 * Shows the user's collected goods in a paged list with pull-to-refresh and load-more. It also has
 * an edit mode, switched by an EventBus MessageEvent, in which rows are selected and their
 * favorite IDs sent for removal. CollectionPresenter makes the requests, and results return
 * through the CollectionView callbacks. Only showCollections, onCollectCancelResult and
 * showLoadingComplete act here. page is shared between refresh (set to 1), load-more (incremented)
 * and showCollections (replace or append). Selection is held in each ListBean's sel flag, and
 * selectAllBox and selectedCountText are kept in line with it.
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
import com.lorvenor.chapifa.common.adapter.CollectGoodsAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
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

public class CollectionGoodsFragment extends BaseFragment implements CollectionView, View.OnClickListener {

    /**
     * Read by showCollections: 1 means replace the rows, anything higher means append them.
     */
    private int page = 1;
    /**
     * A String because it goes straight into the request parameters.
     */
    private String pageSize = "20";
    private CollectionPresenter presenter;

    private CollectGoodsAdapter adapter;

    private SmartRefreshLayout refreshLayout;//加载刷新布局
    private View emptyView;
    private LinearLayout editLayout;
    private CheckBox selectAllBox;
    private TextView selectedCountText;

    /**
     * Changed only in renfreshData. When true, a row tap toggles selection instead of opening the
     * product page.
     */
    private boolean editMode;//编辑模式

    public static CollectionGoodsFragment newInstance() {
        CollectionGoodsFragment fragment = new CollectionGoodsFragment();
        return fragment;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return 2131362106;
    }

    @Override
    protected void initViews(View contentView) {
        // Paired with unregister in onDestroy; edit-mode events are delivered to renfreshData.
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
        adapter = new CollectGoodsAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter moves before the request is made, so the arriving page is appended
                // rather than replacing the list.
                page += 1;
                presenter.loadCollection(UserPrefs.getUserId(), "" + page, pageSize);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CollectionModel.ListBean> data = CollectionGoodsFragment.this.adapter.getData();
                if (editMode) {
                    toggleSelection(position, data);
                } else {
                    Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                    // Passes the row's product_id to the details screen as "id"; the favorite ID
                    // is used only for removal.
                    intent.putExtra("id", data.get(position).getProduct_id());
                    startActivity(intent);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CollectionModel.ListBean> data = CollectionGoodsFragment.this.adapter.getData();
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
     * Inverts the tapped row, then counts the selected rows across the whole list. For example,
     * with 4 rows and 3 selected, selecting the last one makes the count 4, which equals the size,
     * so select-all is checked. Deselecting any one row drops the count to 3 and clears the box.
     * The adapter is then redrawn.
     */
    private void toggleSelection(int position, List<CollectionModel.ListBean> data) {
        CollectionModel.ListBean item = data.get(position);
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
        // Going back to page 1 makes the next result replace every row and reset select-all.
        page = 1;
        presenter.loadCollection(UserPrefs.getUserId(), "" + page, pageSize);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The loading dialog appears only for this first fetch.
        loadingDialog.show();
        presenter.loadCollection(UserPrefs.getUserId(), "" + page, pageSize);
    }

    @Override
    public void showCollections(CollectionModel collectionModel) {
        // A null model leaves the list and load-more state untouched.
        if (collectionModel == null) return;
        List<CollectionModel.ListBean> list = collectionModel.getList();
        if (list != null && list.size() > 0) {
            // The first page replaces everything, so earlier selections are dropped along with the
            // old rows, and select-all and the counter return to unchecked and 0.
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
                CollectionModel.ListBean item = adapter.getData().get(i);
                if (selectAllBox.isChecked()) item.setSel(true);
                if (item.isSel()) count++;
            }
            selectedCountText.setText("" + count);
            // Re-arms load-more so that reaching the bottom fetches the next page.
            adapter.loadMoreComplete();
        } else {
            // No rows on page 1 show emptyView. No rows on a later page call loadMoreEnd, so no
            // further pages are requested. For example, 20 rows followed by an empty page 2 stops
            // paging.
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

    /**
     * This callback, showCollectedArticles and the two other empty ones below serve other
     * collection screens and do nothing here.
     */
    @Override
    public void showCollectedShops(List<CollectShopModel> list) {

    }

    @Override
    public void showCollectedArticles(CollectArticleModel collectArticleModel) {

    }

    @Override
    public void onCollectResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onCollectCancelResult(BaseResponse<BaseBean> baseBeanBaseResponse) {
        // Result of the removal sent from onClick. On code 0 the list reloads from page 1 without
        // the removed goods, and the server message is toasted in every case.
        if (baseBeanBaseResponse.getCode() == 0) {
            reloadData();
        }
        ToastUtils.show(baseBeanBaseResponse.getMsg());
    }

    @Override
    public void onCollectActionResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkbox_all_goods:
                // By the time onClick runs the box has already changed state, so isChecked is the
                // new value, and every row is set to it.
                List<CollectionModel.ListBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    CollectionModel.ListBean item = data.get(i);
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
                // Builds a comma-separated list of the selected rows' fav_id values. For example,
                // fav_ids 12 and 30 become "12,30", with no leading comma.
                String ids = "";
                for (int i = 0; i < data.size(); i++) {
                    CollectionModel.ListBean item = data.get(i);
                    if (item.isSel()) {
                        if (TextUtils.isEmpty(ids)) ids += item.getFav_id();
                        else ids += "," + item.getFav_id();
                    }
                }
                LogUtils.logLongMessage("删除商品", "ids：" + ids);
                // If nothing is selected, a prompt is shown and the request is skipped.
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.show("请选择要删除的商品");
                    return;
                }
                loadingDialog.show();
                // The outcome of this call comes back through onCollectCancelResult.
                presenter.removeCollection(UserPrefs.getUserId(), ids);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initViews, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Acts only on type "even_collect_edit", taking the mode from isaBoolean. Switching in either
     * direction clears all row selections and select-all, and sets the counter to 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        if (event.getType().equals("even_collect_edit")) {
            editMode = event.isaBoolean();
            adapter.setEditMode(editMode);
            editLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
            List<CollectionModel.ListBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                CollectionModel.ListBean item = data.get(i);
                item.setSel(false);
                selectAllBox.setChecked(false);
            }
            selectedCountText.setText("0");
        }
    }

    @Override
    public void showLoadingComplete() {
        // After the base class ends its loading state, the pull-to-refresh header is closed as
        // well.
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
    }
}
