/*
 * Edits the quantity-price tiers of a product and returns them as JSON to the caller. newIntent
 * packs the tier JSON and a unit into extras. initData2 parses that JSON into priceList, or starts
 * with one blank tier, and shows the list with an add footer that is hidden while there are three
 * or more tiers. Every add or remove passes the current data to setTierDescriptions again. The
 * done button turns each tier into a price and minimum-buy pair, serializes the pairs and sets
 * them as the result before closing.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.BidManagment2Bean;
import com.lorvenor.chapifa.bean.BidManagmentBean;
import com.lorvenor.chapifa.common.adapter.BidManagmentAdapter;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.GsonUtils;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 报价管理
 */
public class BidManagmentActivity extends BaseActivity implements View.OnClickListener {
    private BidManagmentAdapter priceAdapter;
    private List<BidManagmentBean> priceList = new ArrayList<>();
    private FrameLayout footerLayout;
    /**
     * Holds the tiers being returned; it is filled only when the done button is pressed.
     */
    private List<BidManagment2Bean> resultList = new ArrayList<>();


    /**
     * Builds the start intent; on arrival, pricelist is parsed as a JSON array of
     * BidManagmentBean.
     */
    public static Intent newIntent(Context context, String pricelist, String selectSpecUnit) {
        Intent priceIntent = new Intent(context, BidManagmentActivity.class);
        priceIntent.putExtra("unit2", selectSpecUnit);
        priceIntent.putExtra("pricelist", pricelist);
        return priceIntent;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bidmanagment;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return "报价管理";
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.homepage_index_bg;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {

        getIntent().getStringExtra("unit2");
        String pricelist = getIntent().getStringExtra("pricelist");

        // Null or empty text starts the list with a single tier of zeros; a parse failure is only
        // logged, which leaves priceList empty, since it starts empty.
        if (!TextUtils.isEmpty(pricelist)) {
            try {
                ArrayList<BidManagmentBean> list = GsonUtils.parseJsonType(pricelist, new TypeToken<ArrayList<BidManagmentBean>>(
                ) {
                }.getType());
                priceList.clear();
                priceList.addAll(list);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            priceList.add(new BidManagmentBean(0, 0));
        }


        RecyclerView expressRecyclerView = (RecyclerView) findViewById(R.id.rv_price);
        expressRecyclerView.setHasFixedSize(true);
        expressRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        View foot = getLayoutInflater().inflate(R.layout.activity_bid_icon2, null);
        // The add footer's frame is kept so that its visibility can follow the tier count.
        footerLayout = (FrameLayout) foot.findViewById(R.id.fl_bidnum);
        TextView iconTextView = (TextView) foot.findViewById(R.id.tv_footer);
        iconTextView.setOnClickListener(this);


        priceAdapter = new BidManagmentAdapter(priceList, true, false);
        // Items are spaced 10dp apart, converted to pixels for this screen.
        expressRecyclerView.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(this, 10), priceAdapter
                .getHeaderLayoutCount(), true, 0));
        priceAdapter.addFooterView(foot);
        expressRecyclerView.setAdapter(priceAdapter);

        priceAdapter.bindToRecyclerView(expressRecyclerView);

        priceAdapter.setTierDescriptions(priceAdapter.getData());
        // Three tiers is the cap: at three or more the add footer is hidden, e.g. an incoming list
        // of 3 opens without it.
        if (priceAdapter.getData().size() >= 3) {
            footerLayout.setVisibility(View.GONE);
        }

        //删除报价规格
        priceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_recycler_delete:
                        // After a delete the count can drop below three, which brings the add
                        // footer back, and the tier descriptions are rebuilt for the remaining
                        // rows.
                        priceAdapter.remove(position);
                        if (priceAdapter.getData().size() < 3) {
                            footerLayout.setVisibility(View.VISIBLE);
                        }
                        priceAdapter.setTierDescriptions(priceAdapter.getData());
                        break;
                }
            }
        });


        // 添加规格----->完成
        QMUIRoundButton bianjiView = (QMUIRoundButton) findViewById(R.id.btn_okbid);
        bianjiView.setChangeAlphaWhenPress(true);
        bianjiView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_okbid:
                // Only the price and min_buycount of each tier are copied into the returned list;
                // with no tiers the loop is skipped and resultList, which starts empty, is sent as
                // "[]".
                ArrayList<BidManagmentBean> mydata = (ArrayList<BidManagmentBean>) priceAdapter.getData();
                if (mydata != null && mydata.size() > 0) {
                    resultList.clear();
                    for (int i = 0; i < mydata.size(); i++) {
                        BidManagmentBean m = mydata.get(i);
                        resultList.add(new BidManagment2Bean(m.getPrice(), m.getMin_buycount()));
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("pricelist", new Gson().toJson(resultList));
                // The result is set before onBackPressed, so the caller gets RESULT_OK with the
                // pricelist extra when this screen closes.
                setResult(RESULT_OK, intent);
                onBackPressed();
                break;
            case R.id.tv_footer:
                // A new tier starts at price 0 and count 0; e.g. going from two tiers to three
                // also hides the add footer.
                priceAdapter.addData(new BidManagmentBean(0, 0));
                if (priceAdapter.getData().size() >= 3) {
                    footerLayout.setVisibility(View.GONE);
                }

                // The descriptions are recomputed and the whole list is redrawn so that the new
                // row shows its text.
                priceAdapter.setTierDescriptions(priceAdapter.getData());
                priceAdapter.notifyDataSetChanged();
                // The keyboard is closed and the new tier list is logged as JSON.
                ClipboardUtils.hideKeyboard(BidManagmentActivity.this, view);
                LogUtils.logLongMessage("添加价格区间", "req:" + new Gson().toJson(priceAdapter.getData()));
                break;
        }
    }


}
