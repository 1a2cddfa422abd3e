/*
 * Lists the user's reviews one page at a time from the comment-list endpoint, filtered by a status
 * that two text tabs switch between "0" and "1". Pull-to-refresh, tab changes and load-more all
 * set pageNum and then call loadEvaluations. Its callback either replaces the list on page 1 or
 * appends to it on later pages, and it drives the refresh header, the adapter's load-more state
 * and the empty view. The pause, resume, destroy and back events are forwarded to the shared
 * GSYVideoManager so that video playback follows the screen's lifecycle.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.MyCommodotyModel;
import com.lorvenor.chapifa.common.adapter.MyCommodityAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class MyCommodotyActivity extends BaseActivity implements View.OnClickListener {

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MyCommodityAdapter adapter;
    /**
     * Page to request. A value of 1 makes the response replace the list instead of appending to
     * it.
     */
    private int pageNum = 1;
    /**
     * Filter sent as the status parameter: "0" while the first tab is selected and "1" while the
     * second is.
     */
    private String status = "0";
    private TextView tabFirst;
    private TextView tabSecond;
    private View indicatorFirst;
    private View indicatorSecond;
    private View emptyView;

    @Override
    protected int getLayoutRes() {
        return 2131361919;
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166985;
    }

    @Override
    protected String getTitle2() {
        return "我的评价";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    private void initViews() {
        refreshLayout = (RefreshLayout) findViewById(2131232017);
        // Turns off the refresh layout's own load-more footer; paging goes through the adapter's
        // load-more listener set at the end of initViews.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setAccentColor(getResources().getColor(2131034161)).setEnableLastTime(false));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request so that onResponse treats the result as the first page
                // and replaces the rows.
                pageNum = 1;
                loadEvaluations();
            }
        });

        tabFirst = (TextView) findViewById(2131232296);
        tabSecond = (TextView) findViewById(2131232297);
        indicatorFirst = findViewById(2131232294);
        indicatorSecond = findViewById(2131232295);
        tabFirst.setOnClickListener(this);
        tabSecond.setOnClickListener(this);

        //为空时展示的view
        emptyView = getLayoutInflater().inflate(2131362530, null);

        // Inflated once and reused whenever the first page comes back empty.
        recyclerView = (RecyclerView)findViewById(2131231861);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new MyCommodityAdapter(2131362469, this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on this one child view open product details, passing the row's product
                // id and adordersn as extras.
                if (view.getId() == 2131232076) {
                    Intent intent = new Intent(MyCommodotyActivity.this, ProductdetailsActivity.class);
                    intent.putExtra("id", MyCommodotyActivity.this.adapter.getData().get(position).getProduct_id());
                    intent.putExtra("adordersn", MyCommodotyActivity.this.adapter.getData().get(position).getAdordersn());
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moved forward before the request is sent; onError moves it back so that the next
                // load-more asks for the same page again.
                pageNum ++ ;
                loadEvaluations();
            }
        },recyclerView);
    }

    /**
     *  加载我的评论
     */
    private void loadEvaluations() {
        // The list, the refresh header and the load-more state change only in these callbacks. For
        // example, a non-empty page 1 replaces the rows and a non-empty page 3 appends to them; an
        // empty page 1 clears the list and shows the empty view, while an empty later page ends
        // load-more.
        OkHttpUtils.post()
                .url(ApiUrls.MY_COMMENT_LIST)
                .addParams("page", "" + pageNum)
                .addParams("userid", "" + PreferenceUtils.getUserId())
                .addParams("status", status)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        refreshLayout.finishRefresh(false);
                        // A failure on page 1 only stops the refresh animation. A failure on page
                        // 3 returns pageNum to 2 and marks load-more as failed so it can be
                        // retried.
                        if (pageNum > 1) {
                            pageNum--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        refreshLayout.finishRefresh();
                        MyCommodotyModel model = com.alibaba.fastjson.JSON.parseObject(response, MyCommodotyModel.class);
                        // With any code other than 0, only the refresh header is finished; the
                        // adapter's rows and load-more state stay as they were.
                        if (model.getCode() == 0){
                            List<MyCommodotyModel.DataBean.ListBean> datas = model.getData().getList();
                            if (null != datas && datas.size() > 0) {
                                if (pageNum == 1) {
                                    adapter.setNewData(datas);
                                } else {
                                    adapter.addData(datas);
                                }
                                adapter.loadMoreComplete();
                            }else {
                                if (pageNum == 1) {
                                    // Clears the old rows before setting the empty view so that an
                                    // empty first page does not leave the previous filter's rows
                                    // on screen.
                                    adapter.setNewData(null);
                                    adapter.setEmptyView(emptyView);
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // initViews must run first because the request's callbacks use refreshLayout and adapter.
        initViews();
        loadEvaluations();
    }

    @Override
    public void onBackPressed() {
        // If a video is being shown in full-window mode, the back press only leaves that mode and
        // the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131231183:
                finish();
                break;
            case 2131232296:
                // Tapping the tab that is already selected returns without reloading.
                if(status.equals("0")) break;
                status = "0";
                // The selected tab gets red text and a red indicator; the other tab gets black
                // text and a white indicator.
                tabFirst.setTextColor(Color.parseColor("#f02b2b"));
                tabSecond.setTextColor(Color.parseColor("#000000"));
                indicatorFirst.setBackgroundColor(Color.parseColor("#f02b2b"));
                indicatorSecond.setBackgroundColor(Color.parseColor("#ffffff"));
                // A filter change starts again at page 1 so that the new status's rows replace the
                // old ones.
                pageNum = 1;
                loadEvaluations();
                break;
            case 2131232297:
                if(status.equals("1")) break;
                status = "1";
                tabFirst.setTextColor(Color.parseColor("#000000"));
                tabSecond.setTextColor(Color.parseColor("#f02b2b"));
                indicatorFirst.setBackgroundColor(Color.parseColor("#ffffff"));
                indicatorSecond.setBackgroundColor(Color.parseColor("#f02b2b"));
                pageNum = 1;
                loadEvaluations();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared video manager with the screen, and onResume resumes it.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared manager when the screen is destroyed.
        GSYVideoManager.releaseAllVideos();
    }
}
