/*
 * Lists the current shop's coupons in a pull-to-refresh list and hands a tapped coupon back to the
 * hosting activity. initViews builds the refresh header and adapter before the first loadCoupons
 * call, so the request callbacks can use refreshLayout and adapter. Each refresh reruns the same
 * single request, and a successful result replaces the adapter's whole list. A selected coupon
 * goes to ChatCouPonActivity.returnSelectedCoupon, so the host must be that activity or the cast
 * throws.
 */
package com.lorvenor.chapifa.message.ChatCoupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.ProductCoponModel;
import com.lorvenor.chapifa.common.adapter.ChatCouponListFragmentAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.me.ChatCouPonActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class CouponListFragment extends BaseFragment {

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ChatCouponListFragmentAdapter adapter;

    /**
     * Posts the shop id from UserPrefs, with an empty userid, to the coupon list endpoint. Both
     * callbacks stop the refresh spinner first, so it ends whether or not the request succeeds.
     * Only code 0 changes the list; any other code leaves the rows already shown.
     */
    private void loadCoupons() {
        OkHttpUtils
                .post().url(ApiUrls.SHOP_COUPON_LIST)
                .addParams("userid", "")
                .addParams("shopid", "" + UserPrefs.getShopId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        refreshLayout.finishRefresh();
                        ProductCoponModel couponModel = JSON.parseObject(response, ProductCoponModel.class);
                        if (couponModel.getCode() == 0) {
                            List<ProductCoponModel.DataBean> dataBeanList = couponModel.getData();
                            // setNewData replaces rather than appends, because there is no paging:
                            // every call fetches the full list.
                            adapter.setNewData(dataBeanList);
                        }
                    }
                });
    }

    /**
     * Sets up the refresh layout for pull-down only. Load-more is disabled, so loadCoupons runs
     * only from initViews and from the refresh listener below.
     */
    private void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setEnableFooterTranslationContent(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        // The header hides its last-update time and uses the app's primary colour as its accent.
        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setAccentColor(getResources().getColor(R.color.colorPrimary));
        header.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout _refreshLayout) {
                loadCoupons();
            }
        });

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChatCouponListFragmentAdapter(R.layout.item_choose_coupon,getActivity());
        // Only a tap on the R.id.tv_miaoshao child selects a coupon; taps on other child views do
        // nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list last passed
                // to setNewData.
                final ProductCoponModel.DataBean dataBean = CouponListFragment.this.adapter.getData().get(position);
                if (view.getId() == R.id.tv_miaoshao) {
                    int couponId = dataBean.getCouponId();
                    String endtime = dataBean.getEndtime();
                    double minusprice = dataBean.getMinusprice();
                    double price = dataBean.getPrice();
                    ChatCouPonActivity chatCouPonActivity = (ChatCouPonActivity) getActivity();
                    if(chatCouPonActivity!=null){
                        // Keeps the first ten characters of endtime, the length of a yyyy-MM-dd
                        // date, so it matches the form NewCouponFragment hands back. Both prices
                        // are passed as strings built by AppUtils2.formatPrice.
                        chatCouPonActivity.returnSelectedCoupon(couponId,endtime.substring(0,10), AppUtils2.formatPrice(minusprice),AppUtils2.formatPrice(price));
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets an empty Bundle as the arguments; the fragment reads no arguments.
     */
    public static CouponListFragment newInstance() {

        Bundle args = new Bundle();

        CouponListFragment fragment = new CouponListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragement_coupon_list;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void initViews(View view) {
        // initView must run before loadCoupons, because the request callbacks use refreshLayout
        // and adapter.
        initView(view);
        loadCoupons();
    }
}
