/*
 * Shows the outcome of a payment or a finished trade, followed by a two-column grid of recommended
 * products. The type extra picks the header state: "1" shows the paid panel with the price, "2"
 * the unpaid panel with the price, and "3" hides both and shows the review entry, reading
 * commentid, itemid, imgurl and item extras for it. The header is added to a RecommendAdapter,
 * RecommendPresenter loads recommendations for the stored user id, and getOrderRecommendProducts
 * fills the grid when they arrive. Header buttons open the main screen, the order list or
 * AppraiseActivity, mostly calling ActivityStack.finishProductActivities afterwards.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.OrderDarelisDataModel;
import com.lorvenor.chapifa.bean.RecommendBean;
import com.lorvenor.chapifa.common.adapter.RecommendAdapter;
import com.lorvenor.chapifa.common.utils.ActivityStack;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.loadmore.CustomLoadMoreView;
import com.lorvenor.chapifa.presenter.RecommendPresenter;
import com.lorvenor.chapifa.view.RecommendView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.Serializable;
import java.util.List;

/**
 * @name 支付结果页
 */
public class PayResultActivity extends BaseActivity implements View.OnClickListener,RecommendView {

    private TextView tv_wzf, tv_gtif, tv_jgj;
    /**
     * Result kind from the intent ("1", "2" or "3"); equals is called on it, so it must be
     * present.
     */
    private String type;
    private String price;
    private String commentId;
    private String itemId;
    private String imgUrl;
    /**
     * Order items handed on to AppraiseActivity; set only when type is "3".
     */
    private List<OrderDarelisDataModel.DataBean.OrderItemsBean> itemsBeanList;


    private RecommendPresenter presenter;
    private RecyclerView recyclerView;
    private RecommendAdapter mAdapter;
    private LinearLayout linearLayout;

    @Override
    protected String getTitle2() {
        // Type "3" gives the trade-result title; every other value gives the payment-result title.
        if (type.equals("3")) {
            return "交易结果";
        } else {
            return "支付结果";
        }
    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.bg_zhi;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        ActivityStack.getInstance().addProductActivity(this);

        type = getIntent().getStringExtra("type");
        price = getIntent().getStringExtra("price");
        // Inflated without a parent and added as the adapter header, so its views are looked up
        // through header rather than the activity layout.
        View header = getLayoutInflater().inflate(R.layout.header_paay, null);
        initHeader(header);

        recyclerView = (RecyclerView) findViewById(R.id.rv_recommend);
        recyclerView.setHasFixedSize(true);
        // Two-column grid; the header is added to the adapter rather than laid out as a grid cell.
        GridLayoutManager glm = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(glm);
        mAdapter = new RecommendAdapter(this);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(mAdapter);

        mAdapter.addHeaderView(header);

        // Created after addHeaderView, so getHeaderLayoutCount already counts the header.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(QMUIDisplayHelper.dp2px(this, 6), mAdapter.getHeaderLayoutCount(), true, 1);
        recyclerView.addItemDecoration(itemDecoration);

        // No further pages are requested here; getOrderRecommendProducts ends load-more after
        // setting the single list.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, recyclerView);

        presenter = new RecommendPresenter(this);
        // The presenter reports back through getOrderRecommendProducts.
        presenter.loadRecommend(PreferenceUtils.getUserId());
    }

    private void initHeader(View header) {
        header.findViewById(R.id.tv_status).setOnClickListener(this);
        header.findViewById(R.id.tv_see).setOnClickListener(this);
        header.findViewById(R.id.tv_order).setOnClickListener(this);
        header.findViewById(R.id.tv_go2).setOnClickListener(this);
        header.findViewById(R.id.tv_pingjia).setOnClickListener(this);
        tv_wzf = (TextView) header.findViewById(R.id.tv_wzf);
        tv_jgj = (TextView) header.findViewById(R.id.tv_jgj);
        tv_gtif = (TextView) header.findViewById(R.id.tv_gtif);
        // The unpaid-panel text is clickable and goes to the main screen like tv_see and tv_go2.
        tv_wzf.setOnClickListener(this);
        // Only the matching panel is made visible and shows the price; type "3" shows neither
        // panel.
        if (type.equals("1")) {
            header.findViewById(R.id.rl_jgj).setVisibility(View.VISIBLE);
            header.findViewById(R.id.rl_wzf).setVisibility(View.GONE);
            tv_jgj.setText(price);
        } else if (type.equals("2")) {
            header.findViewById(R.id.rl_wzf).setVisibility(View.VISIBLE);
            header.findViewById(R.id.rl_jgj).setVisibility(View.GONE);
            tv_gtif.setText(price);
        } else if (type.equals("3")) {
            header.findViewById(R.id.rl_wzf).setVisibility(View.GONE);
            header.findViewById(R.id.rl_jgj).setVisibility(View.GONE);
            header.findViewById(R.id.ll_pingjian).setVisibility(View.VISIBLE);
            // These extras are read only for a trade result and are passed to AppraiseActivity on
            // review.
            commentId = getIntent().getStringExtra("commentid");
            itemId = getIntent().getStringExtra("itemid");
            imgUrl = getIntent().getStringExtra("imgurl");
            itemsBeanList = (List<OrderDarelisDataModel.DataBean.OrderItemsBean>) getIntent().getSerializableExtra("item");
        }
        linearLayout = (LinearLayout) header.findViewById(R.id.ll_good);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_status:
                Intent intent2 = new Intent(PayResultActivity.this, OrderActivity.class);
                startActivity(intent2);
                // Starts the order list first, then closes the purchase screens registered with
                // ActivityStack.
                ActivityStack.getInstance().finishProductActivities();
                break;
            case R.id.tv_wzf:
            case R.id.tv_see:
            case R.id.tv_go2:
                Intent intent = new Intent(PayResultActivity.this, MainActivity.class);
                startActivity(intent);
                ActivityStack.getInstance().finishProductActivities();
                // Also leaves this screen after starting MainActivity and clearing the registered
                // screens.
                onBackPressed();
                break;
            case R.id.tv_order:
                Intent intent1 = new Intent(PayResultActivity.this, OrderActivity.class);
                startActivity(intent1);
                ActivityStack.getInstance().finishProductActivities();
                break;
            case R.id.tv_pingjia:
                Intent intent3 = new Intent(PayResultActivity.this, AppraiseActivity.class);
                // Concatenating with "" turns a null id into the text "null" instead of a null
                // extra.
                intent3.putExtra("commentid", "" + commentId);
                intent3.putExtra("imgurl", imgUrl);
                intent3.putExtra("itemid", "" + itemId);
                intent3.putExtra("item", (Serializable) itemsBeanList);
                startActivity(intent3);
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Stops the presenter's pending recommendation load once the screen is gone.
            presenter.unsubscribe();
        }
    }

    @Override
    public void getOrderRecommendProducts(RecommendBean model) {
        // A null model is ignored; a null or empty list hides the ll_good block and leaves the
        // grid as it was.
        if (null == model) return;

        List<RecommendBean.ListBean> list = model.getList();

        if ((null != list) && (list.size() > 0)) {
            linearLayout.setVisibility(View.VISIBLE);
            mAdapter.setNewData(list);
            // Marks loading complete so the load-more footer stops after this one page.
            mAdapter.loadMoreEnd();
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }
}
