/*
 * Shows the shop's coupon list with pull-to-refresh and lets the user delete a coupon or add more
 * copies of one. Every list load goes through initData, which posts the shop id and replaces the
 * adapter data. It runs on each onResume, on each pull-down, and after each delete or add
 * response, so the screen matches the server after every change. Row buttons open either a confirm
 * dialog or a number dialog, which then call deleteCoupon or addCoupons with that row's coupon id.
 * The title-bar button opens AddCouponActivity, and the list reloads when this screen resumes.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.CouponModel;
import com.lorvenor.chapifa.common.adapter.CouponAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.InputDialog;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠券列表
 *
 */

public class CouponManageActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private CouponAdapter couponAdapter;

    private RefreshLayout refreshLayout;
    private View emptyView;

    @Override
    protected String getTitle2() {
        return "优惠券";
    }

    /**
     * Gate used only by deleteCoupon, where true means no delete is in flight. It is cleared when
     * a delete starts and set back on both error and response, so a second confirm while one is
     * pending is ignored.
     */
    private boolean isRequesting = true;

    @Override
    protected void initData2(Bundle savedInstanceState) {

        // Only builds the views; the first list load comes from onResume, which runs after
        // creation.
        initViews();
    }


    private void initViews() {

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // The pull-down header shows the last update time through the given format.
        ClassicsHeader classicsHeader = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        classicsHeader.setAccentColor(getResources().getColor(R.color.gray_text));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                initData();

            }
        });


        // Inflated once without a parent and reused as the adapter's empty view whenever a load
        // returns no coupons.
        emptyView = getLayoutInflater().inflate(R.layout.layout_no_product, null);

        //初始化优惠券列表
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Starts with no rows; data arrives from initData.
        couponAdapter = new CouponAdapter(R.layout.item_post_coupon, null, this);
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {

                    // Asks for confirmation before deleting the tapped coupon.
                    case R.id.coupon_over_time:

                        final DialogBuilder dialog = new DialogBuilder(CouponManageActivity.this);
                        dialog.setTitle("确定删除此优惠券").setLeftButtonText("取消").setRightButtonText("确定").setListener(new DialogBuilder.DialogButtonListener() {
                            @Override
                            public void onLeftClick() {

                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick() {

                                // The coupon id is read from the adapter data at confirm time,
                                // using the position captured when the row button was tapped.
                                dialog.dismiss();

                                String id = "" + couponAdapter.getData().get(position).getInfo().getCouponId();
                                deleteCoupon(id);
                            }
                        });
                        dialog.create().show();

                        break;

                    // Asks how many more copies of the tapped coupon to add.
                    case R.id.coupon_get:

                        final InputDialog inputDialog = new InputDialog(CouponManageActivity.this);
                        // The number keyboard plus a 4-character limit keeps the amount to at most
                        // four digits, for example 9999.
                        InputFilter[] filters = {new InputFilter.LengthFilter(4)};
                        inputDialog
                                .setTitle("追加张数")

                                .setInputFilters(InputType.TYPE_CLASS_NUMBER, filters)
                                .setLeftButtonText("取消")
                                .setRightButtonText("确定")
                                .setListener(new InputDialog.InputDialogListener() {
                                    @Override
                                    public void onConfirm(EditText editText) {
                                        // Empty input sends no request, but the dialog is still
                                        // dismissed below.
                                        if (!editText.getText().toString().equals("")) {

                                            String num = editText.getText().toString();
                                            String id = "" + couponAdapter.getData().get(position).getInfo().getCouponId();
                                            addCoupons(num, id);
                                        }

                                        inputDialog.dismiss();
                                    }

                                    @Override
                                    public void onCancel() {

                                        inputDialog.dismiss();
                                    }


                                });
                        inputDialog.create().show();

                        break;


                }
            }
        });

        recyclerView.setAdapter(couponAdapter);



    }

    private void deleteCoupon(String id) {

        // A delete already in flight makes this call a no-op.
        if (!isRequesting) {
            return;
        }
        isRequesting = false;

        OkHttpUtils.post()
                .url(ApiUrls.DELETE_COUPON)
                .addParams("shopid", "" + UserPrefs.getShopId())
                .addParams("CouponId", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // Reopens the gate so the user can retry after a failure.
                        isRequesting = true;
                        ToastUtils2.show(CouponManageActivity.this, "删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // The gate reopens before parsing, so a bad body cannot leave deletes
                        // blocked.
                        isRequesting = true;

                        // If the body is not JSON with an errmsg field, the toast is skipped but
                        // the list is still reloaded.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            ToastUtils2.show(CouponManageActivity.this, jsonObject.getString("errmsg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Reloads so the deleted coupon disappears from the rows.
                        initData();

                    }
                });

    }

    /**
     * Unlike deleteCoupon, this has no in-flight gate, so each confirm sends its own request, and
     * num is sent as typed.
     */
    private void addCoupons(String num, String id) {

        OkHttpUtils.post()
                .url(ApiUrls.ADD_COUPON_NUM)
                .addParams("shopid", "" + UserPrefs.getShopId())
                .addParams("CouponId", id)
                .addParams("num", "" + num)
                .build()
                .execute(new StringCallback() {
                    // A failed request shows nothing and does not reload the list.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            ToastUtils2.show(CouponManageActivity.this, jsonObject.getString("errmsg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Reloads so the row shows the new count from the server.
                        initData();
                    }
                });
    }

    private void initData() {

        // Fetches the full coupon list for the current shop and replaces whatever the adapter
        // shows.
        OkHttpUtils.post()
                .url(ApiUrls.COUPON_LIST)
                .addParams("shopid", "" + UserPrefs.getShopId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // Stops the pull-down spinner even on failure and leaves the current rows
                        // as they are.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        refreshLayout.finishRefresh(true);
                        CouponModel couponModel = JSON.parseObject(response, CouponModel.class);
                        // Only a code of 0 changes the list, and any other code leaves the
                        // previous rows on screen.
                        if (couponModel.getCode() == 0) {

                            List<CouponModel.DataBean> data = couponModel.getData();
                            if (data != null && data.size() > 0) {

                                couponAdapter.setNewData(data);
                            } else {

                                // Clearing the data before setting the empty view makes the
                                // placeholder appear instead of stale coupons.
                                couponAdapter.setNewData(null);
                                couponAdapter.setEmptyView(emptyView);

                            }
                        }
                    }
                });

    }

    @Override
    protected int getPrimaryColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected void onRightTextClick(View view) {
        super.onRightTextClick(view);

        // Opens the add screen, and the new coupon shows up through the reload in onResume.
        startActivity(new Intent(this, AddCouponActivity.class));
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.top_round_bg;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected String getRightText() {
        return "添加";
    }

    @Override
    protected boolean isRightTextButtonEnabled() {

        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coupon_manage;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume picks up coupons created in AddCouponActivity once the user
        // comes back.
        initData();

    }
}
