/*
 * Lists the shipment records of one order and opens tracking details for a tapped record. The
 * order id arrives as the int extra "orderid", set by newIntent. initData2 sets up the
 * RecyclerView and adapter, wires item clicks, and then asks BreakOrderPresenter for the order's
 * send records. Those records come back through onBreakOrderSendList into the adapter. A refresh
 * button in the toolbar shows a QuickMenuPopup bound to the list, and the presenter is
 * unsubscribed in onDestroy.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.BreakOrderBean;
import com.lorvenor.chapifa.bean.BreakOrderSendBean;
import com.lorvenor.chapifa.common.adapter.LogistListAdapter;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.presenter.BreakOrderPresenter;
import com.lorvenor.chapifa.view.BreakOrderView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class LogistListActivity extends BaseActivity implements BreakOrderView {
    private LogistListAdapter adapter;
    private BreakOrderPresenter presenter;
    private QuickMenuPopup listRefresher;
    private int orderId;

    /**
     * Create an intent to launch this activity
     */
    public static Intent newIntent(Context context, int orderId) {
        Intent intent = new Intent(context, LogistListActivity.class);
        intent.putExtra("orderid", orderId);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_logist_list;
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.bg_breakerorder;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.arrow_back_white;
    }

    @Override
    protected String getTitle2() {
        return "查看物流";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // A missing extra yields 0, and the load below still runs with "0".
        orderId = getIntent().getIntExtra("orderid", 0);

        presenter = new BreakOrderPresenter(this);
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LogistListAdapter(this);
        // Spaces items 10dp apart and passes the adapter's header count at this moment to the
        // decoration.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(
                QMUIDisplayHelper.dp2px(this, 10), adapter.getHeaderLayoutCount(), true, 0));
        mRecyclerView.setAdapter(adapter);
        // The popup is tied to this RecyclerView and shown from the toolbar's secondary button.
        listRefresher = new QuickMenuPopup(this, mRecyclerView, 1);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Uses the activity's adapter field because the callback parameter shadows it.
                BreakOrderSendBean breakOrderSendBean = LogistListActivity.this.adapter.getData().get(i);
                Intent intent = new Intent(LogistListActivity.this, LogisticsActivity.class);
                // The id, carrier name and tracking number are sent as String extras built with ""
                // +, while the express code is passed as is.
                intent.putExtra("orderid", "" + orderId);
                intent.putExtra("wuliu", "" + breakOrderSendBean.getShipping_name());                                   //物流公司
                intent.putExtra("tracknum", "" + breakOrderSendBean.getTracknum());                             //物流单号
                intent.putExtra("shipping", breakOrderSendBean.getExpresscode());
                intent.putExtra("isShowRecomment", false);
                startActivity(intent);

            }
        });
        // The presenter takes the order id as a String, so the int is converted first.
        presenter.loadBreakOrderSends(orderId + "");
    }

    /**
     * Only onBreakOrderSendList affects this screen; the other BreakOrderView callbacks do
     * nothing.
     */
    @Override
    public void onBreakOrderList(BaseResponse<List<BreakOrderBean>> orders) {


    }

    @Override
    public void onBreakOrderActionResult(BaseResponse<BaseBean> result) {


    }

    @Override
    public void onBreakOrderSendList(BaseResponse<List<BreakOrderSendBean>> sendResult) {
        // A non-zero code leaves the list as it was; code 0 replaces the whole list with
        // setNewData.
        if (sendResult.getCode() != 0) {

        } else {
            List<BreakOrderSendBean> data = sendResult.getData();
            adapter.setNewData(data);


        }
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return R.drawable.ic_refresh_white_24dp;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        // Turns on the secondary toolbar button that shows the refresh icon returned above.
        return true;
    }

    @Override
    protected void onSecondaryImageClick(View v) {
        super.onSecondaryImageClick(v);
        // The popup is created in initData2, so the null check guards a click that comes before it
        // exists.
        if (listRefresher != null) {
            listRefresher.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is unsubscribed so its pending shipment request no longer calls back
            // after the screen is gone.
            presenter.unsubscribe();
        }
    }
}
