/*
 * Shows the signed-in user's coupons in a pull-to-refresh list. initViews builds the refresh
 * header, an empty view, the adapter and a fixed footer. initData then posts the user id to the
 * coupon list endpoint and parses the reply with fastjson. Data is loaded again on each onResume
 * and on each pull-down. A reply with code 0 and coupons replaces the list. Code 0 with no coupons
 * clears the list and shows the empty view. Any other code leaves the list as it was.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.UserCouponModel;
import com.lorvenor.chapifa.common.adapter.UserCouponAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class UserCouponActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private UserCouponAdapter couponAdapter;
    private RefreshLayout refreshLayout;
    private View emptyView;

    @Override
    protected int getBackgroundRes() {
        return R.drawable.main_bg;
    }

    @Override
    protected String getTitle2() {
        return "我的优惠券";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_user_coupon;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        initViews();
    }

    private void initViews(){
        refreshLayout=findViewById(R.id.refreshLayout);
        // The header shows the last refresh time in the given format, with the text in grey.
        ClassicsHeader classicsHeader = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));

        classicsHeader.setAccentColor(getResources().getColor(R.color.text_grey));
        refreshLayout.setRefreshHeader(classicsHeader);

        // A pull-down reuses the same request as onResume. The request callbacks end the refresh
        // spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        // Inflated once with no parent and reused every time the list comes back empty.
        emptyView =  getLayoutInflater().inflate(R.layout.base_empty_view,null);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Starts with no data, so the list is blank until the first reply arrives.
        couponAdapter = new UserCouponAdapter(
                R.layout.base_coupon_item,
                null,
                UserCouponActivity.this
        );

        // Inflated with the list's parent to get layout params but not attached to it, because the
        // adapter adds it as a footer below the items.
        View footerView = getLayoutInflater().inflate(R.layout.base_search_footer,(ViewGroup) recyclerView.getParent(),false);
        couponAdapter.addFooterView(footerView);

        recyclerView.setAdapter(couponAdapter);
    }

    private void initData(){
        OkHttpUtils.post().url(ApiUrls.USER_COUPON_LIST)
                .addParams("userid", UserPrefs.getUserId())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error ends the refresh as failed, and the current list stays as it is.
                refreshLayout.finishRefresh(false);
            }

            @Override
            public void onResponse(String response, int id) {
                // Any response ends the refresh as successful, even when code is non-zero.
                refreshLayout.finishRefresh(true);
                // Parses the whole body into UserCouponModel. A body that cannot be parsed makes
                // fastjson throw here, after the refresh has already been marked as done.
                UserCouponModel couponModel = JSON.parseObject(response,UserCouponModel.class);
                if(couponModel.getCode()==0){
                    List<UserCouponModel.DataBean> couponList = couponModel.getData();
                    // A null or zero-length list is handled like an empty result: the adapter is
                    // cleared and the empty view is set.
                    if(couponList!=null && couponList.size()>0){
                        couponAdapter.setNewData(couponList);
                    }else{
                        couponAdapter.setNewData(null);
                        couponAdapter.setEmptyView(emptyView);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first display and each time the screen comes back to the foreground, so the
        // list is fetched again each time.
        initData();
    }
}
