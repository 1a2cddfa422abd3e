/*
 * Shows a list of products from SearchHomePresenter.loadHomeProducts in a RecyclerView inside a
 * custom scroll view. The title bar fades in as the page scrolls. Tapping an item opens
 * ProductdetailsActivity with the item's id, and the more button opens a QuickMenuPopup built over
 * the list. The presenter is unsubscribed in onDestroy.
 */
package com.lorvenor.chapifa.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.SearchLikeView;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.bean.SearchLikeModel;
import com.lorvenor.chapifa.common.adapter.SearchHotAdapter;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.view.MeScrollView;
import com.lorvenor.chapifa.presenter.SearchHomePresenter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class HotListActivity extends BaseActivity implements SearchLikeView, View.OnClickListener {


    private RecyclerView recyclerView;
    private SearchHotAdapter adapter;
    private SearchHomePresenter presenter;
    private QuickMenuPopup scrollHelper;
    private ImageView backIcon;
    private LinearLayout titleBar;
    /**
     * Scroll distance over which the back icon fades from hidden to fully shown; it is set in
     * initData2.
     */
    private int scrollThreshold;

     public static Intent newIntent(Context context) {
        return new Intent(context, HotListActivity.class);
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_hot_list;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return null;
    }


    @Override
    protected void initData2(Bundle savedInstanceState) {
        presenter = new SearchHomePresenter(this);
        // 200dp minus 50dp minus the status bar height. For example, at density 3 with a 72px
        // status bar: 600 - 150 - 72 = 378px.
        scrollThreshold = QMUIDisplayHelper.dp2px(this, 200) - QMUIDisplayHelper.dp2px(this, 50) - QMUIDisplayHelper.getStatusBarHeight(this);

        recyclerView = findViewById(R.id.rv_hot_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        adapter = new SearchHotAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeProductsModel.ListBean item = HotListActivity.this.adapter.getData().get(position);
                Intent intent = new Intent(HotListActivity.this, ProductdetailsActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });

        loadingDialog.show();
        presenter.loadHomeProducts();

        backIcon = findViewById(R.id.iv_back);
        titleBar = findViewById(R.id.header);
        MeScrollView scrollView = findViewById(R.id.mcScollView);
        scrollView.setOnScrollListener(new MeScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (scrollY <= 0) {
                    backIcon.setAlpha(0f);
                    titleBar.setBackgroundResource(R.color.color_00000000);
                } else if (scrollY > 0 && scrollY < scrollThreshold) {
                    titleBar.setVisibility(View.VISIBLE);
                    float scale = (float) scrollY / scrollThreshold;
                    backIcon.setAlpha(scale);
                } else {
                    backIcon.setAlpha(1f);
                    titleBar.setBackgroundResource(R.mipmap.icon_bg_title);
                }
            }
        });

        findViewById(R.id.selected_icon).setOnClickListener(this);
        findViewById(R.id.iv_more).setOnClickListener(this);

        // The popup is built once with the list and the argument 1; the more button only shows it.
        scrollHelper = new QuickMenuPopup(this,  recyclerView, 1);

    }


    @Override
    public void showHomeProducts(List<HomeProductsModel.ListBean> list) {
        if (list != null && list.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setNewData(list);
        }

    }

    @Override
    public void showSearchLikes(List<SearchLikeModel> list) {


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selected_icon:
                // The selected_icon view acts as the back button.
                this.onBackPressed();
                break;
            case R.id.iv_more:
                if (scrollHelper != null) scrollHelper.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.unsubscribe();
    }
}
