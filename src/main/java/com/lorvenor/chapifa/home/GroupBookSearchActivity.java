/*
 * Search screen for group-booking products: the user types a keyword, presses the search key, and
 * the list is requested page by page through GroupBookingPresenter, whose showGroupBookList
 * callback fills or extends a GroupBookListAdapter. The page, keyword and type fields are shared
 * between the request side (loadData and the load-more listener) and the response side, so each
 * response is read against whatever page number is current when it arrives. loadData restarts at
 * page 1, while scrolling to the end raises the page before requesting. Tapping a row or one of
 * its child views opens ProductdetailsActivity with that row's id, and one load with an empty
 * keyword runs as soon as the screen opens.
 */
package com.lorvenor.chapifa.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.GroupBookListBean;
import com.lorvenor.chapifa.bean.GroupBookingBean;
import com.lorvenor.chapifa.bean.GroupOrderSubmitBean;
import com.lorvenor.chapifa.bean.OrderSubmitPreviewBean;
import com.lorvenor.chapifa.bean.PintuanDetailBean;
import com.lorvenor.chapifa.bean.StrictRecommendBean;
import com.lorvenor.chapifa.common.adapter.GroupBookListAdapter;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.presenter.GroupBookingPresenter;
import com.lorvenor.chapifa.view.GroupBookingView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class GroupBookSearchActivity extends BaseActivity implements View.OnClickListener, GroupBookingView {

    private EditText searchEdit;
    private RecyclerView recyclerView;
    private QuickMenuPopup stateHelper;

    /**
     * One-based page counter; while it is 1 a successful response replaces the list, and any
     * higher value appends to it.
     */
    private int page = 1;
    private String pageSize="20";
    /**
     * Empty at start, so the opening load sends no keyword; it changes only when the search key is
     * pressed, not while the user types.
     */
    private String keyword = "";

    /**
     * Listing type from the intent (default 1), handed to the adapter and sent with every list
     * request.
     */
    private int type;

    private GroupBookingPresenter presenter;
    private GroupBookListAdapter adapter;
    private View emptyView;

    /**
     * The extra written here is read back in initData2, which falls back to 1 if it is missing.
     */
    public static Intent createIntent(Context context, int type){
        Intent intent = new Intent(context, GroupBookSearchActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_group_book_search;
    }

    @Override
    protected String getTitle2() {
        return null;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        type = getIntent().getIntExtra("type", 1);

        presenter = new GroupBookingPresenter(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Inflated with no parent; it is attached only when page 1 comes back with no items.
        emptyView = getLayoutInflater().inflate(R.layout.view_nodata, null);

        adapter = new GroupBookListAdapter(this, type);
        // Items are spaced 6 dp apart, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(this, 6), adapter.getHeaderLayoutCount(), true, 0));
        //set Adapter
        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; if the server answers with a non-zero
                // code, showGroupBookList lowers it again so the next load-more retries the same
                // page.
                page++;
                presenter.loadGroupBookList(type, "0",  keyword, "" + page, pageSize);
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores the second tap of a rapid double tap so the details screen is not opened
                // twice.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }

                int productId =  GroupBookSearchActivity.this.adapter.getData().get(position).getId();
                Intent intent = new Intent(GroupBookSearchActivity.this, ProductdetailsActivity.class);
                intent.putExtra("id", productId);
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }

                // A child-view click does the same as a row click: it opens the details of that
                // row's product.
                int productId = GroupBookSearchActivity.this.adapter.getData().get(position).getId();
                Intent intent = new Intent(GroupBookSearchActivity.this, ProductdetailsActivity.class);
                intent.putExtra("id", productId);
                startActivity(intent);

            }
        });

        searchEdit = (EditText) findViewById(R.id.searchEdt);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query; returning false for other actions leaves
                // them to default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is captured here, so later load-more pages keep using the last
                    // submitted text even if the field is edited afterwards.
                    keyword = searchEdit.getText().toString();

                    // Clearing first removes the old results while the new page-1 request is in
                    // flight.
                    adapter.setNewData(null);
                    loadData();
                    return true;
                }
                return false;
            }

        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the field clears the list and turns off the empty view, so no "no data"
                // placeholder appears; the keyword field keeps its last value until the next
                // search action.
                if(TextUtils.isEmpty(editable)){
                    adapter.setNewData(null);
                    adapter.isUseEmpty(false);
                }
            }
        });


        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.rl_more).setOnClickListener(this);

        stateHelper = new QuickMenuPopup(this, findViewById(R.id.rl_more), 1);

        loadData();
    }

    /**
     * Shared by the startup load and every search; resetting page to 1 makes the response replace
     * the list instead of appending to it.
     */
    private void loadData(){
        page = 1;
        loadingDialog.show();
        presenter.loadGroupBookList(type, "0", keyword,  "" + page, pageSize);
    }

    /**
     * Callbacks from here on, other than showGroupBookList, belong to GroupBookingView but have no
     * use on this screen and are left empty.
     */
    @Override
    public void showStrictRecommend(BaseResponse<List<StrictRecommendBean>> result) {

    }

    @Override
    public void showGroupBookList(BaseResponse<List<GroupBookListBean>> result) {
        // On a non-zero code the server message is shown and the list is left as it was; a failed
        // load-more steps the page number back and marks the load as failed.
        if (result.getCode() == 0) {
            List<GroupBookListBean> datas = result.getData();
            if (datas != null && datas.size() > 0) {

                // Every returned item is marked as item type 1 before it reaches the adapter.
                for(int i = 0; i < datas.size(); i++){
                    datas.get(i).setItemType(1);
                }

                if(page == 1){
                    adapter.setNewData(datas);
                }else{
                    adapter.addData(datas);
                }
                adapter.loadMoreComplete();

            } else {
                // An empty page 1 shows the no-data view; an empty later page calls loadMoreEnd,
                // which stops further load-more requests, e.g. page 3 with zero items leaves page
                // at 3.
                if(page == 1){
                    adapter.setNewData(null);
                    adapter.setEmptyView(emptyView);
                }else{
                    adapter.loadMoreEnd();
                }
            }
        } else {
            ToastUtils.showToast(result.getMsg());
            // A failed first load has no load-more state to undo, so page stays at 1.
            if (page > 1) {
                page--;
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    public void showGroupBooking(BaseResponse<GroupBookingBean> result) {

    }

    @Override
    public void showGroupBookingDetail(BaseResponse<GroupBookingBean> result) {

    }

    @Override
    public void showPintuanDetail(BaseResponse<PintuanDetailBean> result) {

    }

    @Override
    public void showOrderSubmitPreview(BaseResponse<OrderSubmitPreviewBean> result) {

    }

    @Override
    public void onGroupActionResult(BaseResponse<BaseBean> result) {

    }

    @Override
    public void showGroupOrderSubmit(BaseResponse<GroupOrderSubmitBean> result) {

    }

    @Override
    public void onGroupBookActionResult(BaseResponse<BaseBean> result) {

    }

    /**
     * Dispatches on view id: back goes through onBackPressed, and the more button opens the popup.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if(id == R.id.tv_back){
            onBackPressed();

        }else if (id == R.id.rl_more) {
            if(stateHelper != null){
                stateHelper.show();
            }

        }
    }


}
