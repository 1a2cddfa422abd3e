/*
 * Lists a shop's products in a paged, pull-to-refresh list so the user can mark one or several of
 * them and return the marked items to the caller. Intent extras set the mode, the title, the shop
 * and the items to pre-mark. Search, refresh and load-more all reload through the same presenter
 * call with the current keyword and pageNum. showShopProducts receives each page, pre-marks known
 * items, and replaces or appends data depending on pageNum. Each item's type flag holds its mark,
 * and the confirm button collects the marked items into the result intent.
 */
package com.lorvenor.chapifa.message.IM;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ShopProductBean;
import com.lorvenor.chapifa.common.adapter.ShopProductAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.presenter.ShopProductPresenter;
import com.lorvenor.chapifa.view.ShopProductView;
import com.lorvenor.chapifa.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择要发送的宝贝
 */
public class SendTheBabyActivity extends BaseActivity implements View.OnClickListener, ShopProductView {
    private ShopProductPresenter presenter;
    private RecyclerView recyclerView;
    private ShopProductAdapter adapter;
    private RefreshLayout refreshLayout;
    private ImageView searchButton;
    private EditText searchInput;
    private View emptyView;


    /**
     * Always sent as category 1; nothing in this class changes it.
     */
    private int categoryId = 1;
    private int shopId;
    private boolean singleSelect = false;
    /**
     * Page index starting at 1. Search and refresh reset it, load-more raises it, and
     * showShopProducts reads it to choose between replacing and appending.
     */
    private int pageNum = 1;
    private String pageSize = "10";
    private String keyword = "";
    private String title;
    /**
     * Items the caller already chose, used to pre-mark rows; on confirm this same list object is
     * cleared and refilled with the new marks.
     */
    private List<ShopProductBean.ListBean> selectedList;
    /**
     * Product ids as strings, consulted only when selectedList is null or empty.
     */
    private List<String > selectedIds;



    @Override
    protected boolean isRightTextButtonEnabled() {
        return true;
    }

    @Override
    protected int getPrimaryColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.theme_navigation_bar_bg;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_the_baby;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Missing extras leave singleSelect false and both lists null; a missing shopid falls back
        // to the stored shop id.
        singleSelect = getIntent().getBooleanExtra("isSingleSelect", false);
        title =  getIntent().getStringExtra("title");
        selectedList = (List<ShopProductBean.ListBean>)getIntent().getSerializableExtra("data");
        selectedIds = (List<String >)getIntent().getSerializableExtra("prid");
        shopId = getIntent().getIntExtra("shopid", UserPrefs.getShopId());
        // Views must exist before the first load, because its results go straight to the adapter.
        initViews();

        presenter = new ShopProductPresenter(this);
        presenter.loadShopProduct(shopId + "", categoryId + "", keyword, pageSize, pageNum + "");


    }

    @Override
    protected String getTitle2() {
        // Falls back to an empty title when the extra is absent or empty.
        return TextUtils.isEmpty(title) ? "" : title;
    }

    @Override
    protected String getRightText() {
        return "\u786e\u5b9a";
    }

    private void initViews(){
        searchButton = findViewById(R.id.seach_btn);
        searchButton.setOnClickListener(this);
        searchInput = findViewById(R.id.seach_input);
        // The keyboard search action repeats the search button's logic; returning false for any
        // other action leaves it to default handling.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchInput.getText().toString();
                    pageNum = 1;
                    presenter.loadShopProduct(shopId + "", categoryId + "", keyword, pageSize, pageNum + "");
                    return true;
                }
                return false;
            }
        });

        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        // The refresh layout handles only pull-to-refresh; paging comes from the adapter's
        // load-more listener below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        ClassicsHeader classicsHeader = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("\u66f4\u65b0\u4e8e %s"));
        classicsHeader.setAccentColor(getResources().getColor(R.color.color_theme));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 with the current keyword, so showShopProducts
                // replaces the list instead of appending to it.
                pageNum = 1;
                presenter.loadShopProduct(shopId + "", categoryId + "", keyword, pageSize, pageNum + "");
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        // Inflated once and reused whenever page 1 comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.no_data_visiable, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopProductAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ShopProductBean.ListBean> datas = SendTheBabyActivity.this.adapter.getData();
                // Single mode walks every loaded item so exactly the tapped one ends up marked,
                // e.g. tapping position 2 clears positions 0, 1, 3 and onward.
                if (singleSelect) {
                    //单选模式
                    for (int i = 0; i < datas.size(); i++) {
                        ShopProductBean.ListBean listBean = datas.get(i);
                        if (position == i) {
                            listBean.setType(true);
                        } else {
                            listBean.setType(false);
                        }
                    }
                } else {
                    // Multi mode flips only the tapped item.
                    datas.get(position).setType(!(datas.get(position).isType()));
                }
                // A full redraw, because in single mode any row's mark may have changed.
                SendTheBabyActivity.this.adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum advances before the request, so showShopProducts appends the result, and
                // an empty page ends load-more.
                pageNum++;
                presenter.loadShopProduct(shopId + "", categoryId + "", keyword, pageSize, pageNum + "");

            }
        }, recyclerView);


    }
    @Override
    protected void onRightTextClick(View view) {
        //点击确定
        List<ShopProductBean.ListBean> datas = adapter.getData();
        // Without a data extra a new list is made; otherwise the caller's list is cleared and
        // refilled, so only items already loaded into the adapter can be returned.
        if(selectedList == null) {
            selectedList = new ArrayList<ShopProductBean.ListBean>();
        }
        selectedList.clear();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isType()) {
                selectedList.add(datas.get(i));
            }
        }
        // With nothing marked, the user gets a toast and the activity stays open.
        if (selectedList.size() == 0) {
            ToastUtils2.show(SendTheBabyActivity.this, "\u8bf7\u9009\u62e9\u5b9d\u8d1d");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("mList", (Serializable) selectedList);
        // Result code 3 carries the marked items under mList, cast to Serializable so they can be
        // put as one extra.
        SendTheBabyActivity.this.setResult(3, intent);
        // Leaves through onBackPressed after the result has been set.
        onBackPressed();

    }


    @Override
    public void showShopProducts(ShopProductBean shopProductBean) {
        List<ShopProductBean.ListBean> mList = shopProductBean.getList();
        // A null or empty list on page 1 clears the adapter and shows emptyView; on a later page
        // it only tells the adapter that no more data remains.
        if (mList == null || mList.size() <= 0) {
            if (pageNum ==1){
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            }else {
                adapter.loadMoreEnd();
            }

        } else {
            //已经选过的宝贝
            if(selectedList != null && selectedList.size() > 0) {
                // Marks each new item whose id matches one in selectedList; the inner loop
                // continues after a match, which only sets the flag again.
                for (int i = 0; i < mList.size(); i++) {
                    ShopProductBean.ListBean listBean = mList.get(i);
                    int id = listBean.getId();
                    for (int j = 0; j < selectedList.size(); j++) {
                        if(id == selectedList.get(j).getId()){
                            listBean.setType(true);
                        }
                    }
                }
            }else if(selectedIds!=null&& selectedIds.size()>0){
                // Used only when no item list was passed: matches against the string ids.
                for (int i = 0; i < mList.size(); i++) {
                    ShopProductBean.ListBean listBean = mList.get(i);
                    int id = listBean.getId();
                    for (int j = 0; j < selectedIds.size(); j++) {
                        String pr=selectedIds.get(j);
                        // An empty id string counts as 0, so it matches only a product with id 0;
                        // any other non-numeric entry makes parseInt throw NumberFormatException.
                        if(TextUtils.isEmpty(pr)){
                            pr="0";
                        }
                        if(id == Integer.parseInt(pr)){
                            listBean.setType(true);
                        }
                    }
                }
            }
            // Page 1 replaces the data and switches load-more off if the rows do not fill the
            // list; later pages are appended.
            if (pageNum == 1) {
                adapter.setNewData(mList);
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else {
                adapter.addData(mList);
            }
            // Clears the adapter's loading state so the next scroll to the end can request another
            // page.
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.seach_btn:
                // Takes the typed keyword and restarts at page 1, the same as the keyboard search
                // action.
                keyword = searchInput.getText().toString();
                pageNum = 1;
                presenter.loadShopProduct(shopId + "", categoryId + "", keyword, pageSize, pageNum + "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Stops the pull-to-refresh header after any load finishes.
        refreshLayout.finishRefresh();
    }
}
