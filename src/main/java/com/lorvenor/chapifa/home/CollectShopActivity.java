/*
 * Shows the user's collected shops as a paged list with pull-to-refresh, plus an edit mode for
 * selecting rows and removing them in bulk. Requests go through CollectionPresenter with the
 * stored user id, the shared page number and a fixed page size. Results come back in
 * showCollectedShops, which replaces the list when page is 1 and appends to it otherwise. Each
 * model's sel flag holds the selection, and toggleItemSelection, onClick and showCollectedShops
 * keep the select-all box and the count text in step with those flags. Delete sends the selected
 * IDs to cancelCollection, and a success result reloads page 1.
 */
package com.lorvenor.chapifa.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.view.CollectionView;
import com.lorvenor.chapifa.presenter.CollectionPresenter;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CollectArticleModel;
import com.lorvenor.chapifa.bean.CollectShopModel;
import com.lorvenor.chapifa.bean.CollectionModel;
import com.lorvenor.chapifa.common.adapter.CollectShopAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.WrapContentLinearLayoutManager;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CollectShopActivity extends BaseActivity implements CollectionView, View.OnClickListener {
    /**
     * Toggled by the right text button; when true, a row tap toggles that row's selection instead
     * of opening the shop.
     */
    private boolean editMode;
    /**
     * 单个商品宽高
     */
    private int itemWidth;
    /**
     * Always set equal to itemWidth in onRightTextClick and passed to the adapter together with
     * it.
     */
    private int itemHeight;
    private CollectionPresenter presenter;
    private View emptyView;
    /**
     * One-based page number shared by refresh, load-more and showCollectedShops;
     * showCollectedShops treats page 1 as "replace the list" and any other value as "append".
     */
    private int page = 1;
    /**
     * Held as a string because the presenter call takes every paging argument as text.
     */
    private String pageSize = "20";
    private SmartRefreshLayout refreshLayout;
    private CollectShopAdapter adapter;
    private LinearLayout bottomBar;
    private CheckBox selectAllBox;
    private TextView selectedCountView;

    public static Intent newIntent(Context context) {
        return new Intent(context, CollectShopActivity.class);
    }

    /**
     * Resetting page to 1 first is what makes the response replace the list rather than append to
     * it; used by pull-to-refresh and after a successful cancel.
     */
    private void loadFirstPage() {
        page = 1;
        presenter.loadCollectedShops(PreferenceUtils.getUserId(), page + "", pageSize);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_collection;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getPrimaryColor() {
        return getResources().getColor(2131034115);
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected String getTitle2() {
        return "我的关注";
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.back_gray;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        presenter = new CollectionPresenter(this);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.collection_refresh_layout);
        ClassicsHeader header = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.app_bg));
        refreshLayout.setRefreshHeader(header);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadFirstPage();
            }
        });
        // Inflated with no parent and attached to the adapter only when the first page comes back
        // empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_order_list_empty, null);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.collection_recycle_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        adapter = new CollectShopAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is bumped before the request, so the response arrives with page above 1
                // and gets appended.
                page++;
                presenter.loadCollectedShops(PreferenceUtils.getUserId(), page + "", pageSize);
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CollectShopModel> models = CollectShopActivity.this.adapter.getData();
                CollectShopModel model = models.get(position);
                // In edit mode a row tap only flips selection; otherwise the shop number is passed
                // as a string extra to ShopHomeActivity.
                if (editMode) {
                    toggleItemSelection(position, CollectShopActivity.this.adapter.getData());
                } else {
                    Intent intent = new Intent(CollectShopActivity.this, ShopHomeActivity.class);
                    intent.putExtra("shopNo", model.getShopNo() + "");
                    CollectShopActivity.this.startActivity(intent);
                }
            }
        });

        // A tap on the row's select control toggles that row whatever the value of editMode.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CollectShopModel> models = CollectShopActivity.this.adapter.getData();
                switch (view.getId()) {
                    case R.id.collect_shop_select:
                        toggleItemSelection(position, models);
                        break;
                }
            }
        });
        bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
        selectAllBox = (CheckBox) findViewById(R.id.select_all);
        selectedCountView = (TextView) findViewById(R.id.selected_count);
        selectAllBox.setOnClickListener(this);
        findViewById(R.id.delete).setOnClickListener(this);
        loadingDialog.show();
        presenter.loadCollectedShops(PreferenceUtils.getUserId(), page + "", pageSize);
    }

    @Override
    public void onCollectCancelResult(BaseResponse<BaseBean> response) {
        if (response.getCode() == 0) {
            loadFirstPage();
        }
        ToastUtils.show(response.getMsg());
    }

    @Override
    protected void onRightTextClick(View view) {
        super.onRightTextClick(view);
        editMode = !editMode;
        if (editMode) {
            getRightTextButton().setText("完成");
        } else {
            getRightTextButton().setText("管理");
        }
        if (editMode) {
            itemWidth = itemHeight = (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(this) - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 170)) / 4;
        } else {
            itemWidth = itemHeight = (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(this) - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this, 130)) / 4;
        }
        adapter.setEditModeAndSize(editMode, itemWidth, itemHeight);
        bottomBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
        List<CollectShopModel> models = CollectShopActivity.this.adapter.getData();
        // Every row is deselected and the count is reset on both entering and leaving edit mode,
        // so no earlier choice survives.
        for (int i = 0; i < models.size(); i++) {
            CollectShopModel model = models.get(i);
            model.setSel(false);
            selectAllBox.setChecked(false);
        }
        selectedCountView.setText("0");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_all:
                List<CollectShopModel> models = CollectShopActivity.this.adapter.getData();
                // Copies the box state to every row. For example, checking it with 7 rows loaded
                // marks all 7 and shows "7".
                for (int i = 0; i < models.size(); i++) {
                    CollectShopModel model = models.get(i);
                    model.setSel(selectAllBox.isChecked());
                }
                if (selectAllBox.isChecked()) {
                    selectedCountView.setText(models.size() + "");
                } else {
                    selectedCountView.setText("0");
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.delete:
                List<CollectShopModel> allModels = adapter.getData();
                String ids = "";
                // Builds a comma list of the selected IDs with no leading comma: rows with IDs 12
                // and 40 selected give "12,40".
                for (int i = 0; i < allModels.size(); i++) {
                    CollectShopModel model = allModels.get(i);
                    if (model.isSel()) {
                        if (TextUtils.isEmpty(ids)) {
                            ids += model.getID();
                        } else {
                            ids += "," + model.getID();
                        }
                    }
                }
                LogUtils.logLongMessage("删除店铺", "ids：" + ids);

                // With nothing selected, no request is sent and a toast prompts the user instead.
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.show("请选择要删除的店铺");
                } else {
                    loadingDialog.show();
                    presenter.cancelCollection(PreferenceUtils.getUserId(), ids);
                }
                break;
        }
    }

    /**
     * Flips one row, then recounts every row. The select-all box is checked only when all rows are
     * selected: 3 rows with 2 selected show "2" with the box unchecked.
     */
    private void toggleItemSelection(int position, List<CollectShopModel> models) {
        CollectShopModel model = models.get(position);
        model.setSel(!model.isSel());
        int selectedCount = 0;
        for (int i = 0; i < models.size(); i++) {
            CollectShopModel m = models.get(i);
            if (m.isSel()) {
                selectedCount++;
            }
        }
        if (selectedCount == models.size()) {
            selectAllBox.setChecked(true);
        } else {
            selectAllBox.setChecked(false);
        }
        selectedCountView.setText(selectedCount + "");
        adapter.notifyDataSetChanged();
    }

    /**
     * Left empty; this screen only handles shop results and cancel results.
     */
    @Override
    public void showCollectedArticles(CollectArticleModel body) {

    }

    @Override
    public void showCollectedShops(List<CollectShopModel> models) {
        if (models != null && models.size() > 0) {
            // On page 1 the box and count are cleared before the merge loop, so a fresh list
            // starts with nothing selected.
            if (page == 1) {
                adapter.setNewData(models);
                selectAllBox.setChecked(false);
                selectedCountView.setText("0");
            } else {
                adapter.addData(models);
            }
            // Re-applies the select-all state to every row, including newly appended ones. A
            // checked box therefore extends to the new page, and an unchecked box keeps earlier
            // single selections.
            int selectedCount = 0;
            for (int i = 0; i < adapter.getData().size(); i++) {
                CollectShopModel model = adapter.getData().get(i);
                model.setSel(model.isSel() || selectAllBox.isChecked());
                if (model.isSel()) {
                    selectedCount++;
                }
            }
            if (selectedCount > 0) {
                selectedCountView.setText(selectedCount + "");
            } else {
                selectedCountView.setText("0");
            }

            // Lets the adapter fire load-more again when the user next reaches the bottom.
            adapter.loadMoreComplete();
        } else {
            // An empty first page clears the list and shows the empty view; an empty later page
            // calls loadMoreEnd so no further pages are requested.
            if (page == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
                selectAllBox.setChecked(false);
                selectedCountView.setText("0");
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    /**
     * Unused by this screen; the interface requires it.
     */
    @Override
    public void onCollectResult(BaseResponse<BaseBean> response) {
    }

    @Override
    public void onCollectActionResult(BaseResponse<BaseBean> response) {
    }

    @Override
    public void showCollections(CollectionModel models) {

    }

    @Override
    protected int getRightTextSize() {
        return 14;
    }

    @Override
    protected String getRightText() {
        return "管理";
    }

    @Override
    protected boolean isRightTextButtonEnabled() {
        return true;
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
    }
}
