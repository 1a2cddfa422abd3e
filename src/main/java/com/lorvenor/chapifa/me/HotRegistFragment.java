/*
 * Shows a paged list of points to register, in one of two modes chosen by the "position" argument.
 * Type 0 loads with registerPoints and registers a row with submitPoints; other types load with
 * registerPointsBatch and call loadPointInfo. A successful register removes the clicked row and
 * posts an EventBus message, and renfreshData reloads only the fragments whose type the message
 * targets. EventBus registration in initViews is undone in onDestroy.
 */
package com.lorvenor.chapifa.me;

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
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.common.adapter.PointRegistAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.presenter.PointPresenter;
import com.lorvenor.chapifa.view.PointView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 *热门注册
 */

public class HotRegistFragment extends BaseFragment implements PointView {
    private SmartRefreshLayout refreshLayout;

    private PointRegistAdapter adapter;
    private PointPresenter presenter;
    private View emptyView;

    private int page = 1;
    private String pageSize = "20";
    /**
     * Data index of the last child click. The result callbacks remove whatever index it holds when
     * the reply arrives.
     */
    private int clickedPosition;
    private int type;//0热门注册，其它：批量注册
    private String keyword = "";//关键字（精准注册时使用）

    private CustomDialog dialog;

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        if(type==0){
            presenter.registerPoints(UserPrefs.getShopId()+"", keyword, pageSize, page + "");
        }else{
            presenter.registerPointsBatch(UserPrefs.getShopId()+"", keyword, pageSize, page + "");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_hot_regist;
    }

    /**
     * The position stored here is read back as type in initViews, so this fragment needs to be
     * created through this method.
     */
    public static HotRegistFragment newInstance(int position) {

        Bundle args = new Bundle();
        args.putInt("position", position);
        HotRegistFragment fragment = new HotRegistFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initViews(View mainView) {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        type = getArguments().getInt("position");
        presenter = new PointPresenter(this);


        //refresh
        refreshLayout = mainView.findViewById(R.id.refreshLayout);
        ClassicsHeader header = new ClassicsHeader(getContext());
        DynamicTimeFormat format = new DynamicTimeFormat("更新于 %s");
        header.setTimeFormat(format);
        header.setAccentColor(getResources().getColor(R.color.text_title));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadFirstPage();
            }
        });

        RecyclerView recyclerView = mainView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, this list scrolls together with the outer layout.
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new PointRegistAdapter(getContext(), type);
        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so after page 1 this asks for "2".
                page++;
                if(type==0){
                    presenter.registerPoints(UserPrefs.getShopId()+"", keyword, pageSize, page + "");
                }else{
                    presenter.registerPointsBatch(UserPrefs.getShopId()+"", keyword, pageSize, page + "");
                }
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PointRegistBean.ListBean bean = HotRegistFragment.this.adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ProductdetailsActivity.class);//商品详情

                // Type 0 rows pass their own id to the details screen; other types pass the
                // product id under the same "id" key.
                if (type == 0) {
                    intent.putExtra("id", bean.getId());
                }else{
                    intent.putExtra("id", bean.getProductid());
                }
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickedPosition = position;
                PointRegistBean.ListBean bean = HotRegistFragment.this.adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.btn_pointRegist:
                        // Type 0 registers the row right away with the shop id. Other types only
                        // call loadPointInfo with the row id here.
                        loadingDialog.show();
                        if(type==0){
                            presenter.submitPoints(bean.getId() + "", UserPrefs.getShopId()+"");

                        }else{
                            presenter.loadPointInfo(bean.getId() + "");
                        }
                        break;
                    default:
                }
            }
        });

        emptyView = getLayoutInflater().inflate(R.layout.layout_set_empty, null);


    }

    /**
     * 刷新列表，从第一页开始加载
     */
    private void loadFirstPage(){
        // Resetting page makes showPointRegist replace the rows instead of appending.
        page = 1;
        if(type==0){
            presenter.registerPoints(UserPrefs.getShopId()+"", keyword, pageSize, page + "");
        }else{
            presenter.registerPointsBatch(UserPrefs.getShopId()+"", keyword, pageSize, page + "");
        }
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();

        refreshLayout.finishRefresh();
    }

    @Override
    public void showPointRegist(PointRegistBean pointRegistBean){
        // A null reply is ignored and leaves the list and load-more state unchanged.
        if(pointRegistBean==null) return;
        List<PointRegistBean.ListBean> dataList = pointRegistBean.getList();
        // A non-empty page 1 replaces the rows and a later page appends. An empty page 1 clears
        // the list and shows emptyView, and an empty later page ends load-more. Unlike the ad
        // list, page 1 does not turn load-more off when the rows are few.
        if (dataList != null && dataList.size() > 0) {
            if (page == 1) {
                adapter.setNewData(dataList);

            } else {
                adapter.addData(dataList);
            }
            adapter.loadMoreComplete();

        } else {
            if (page == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);

            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onPointActionResult(BaseResponse<BaseBean> response) {
        // Code 0 removes the row and asks the other list type to reload. Code 2 shows the upgrade
        // dialog with the server message. Any other code shows the message as a toast.
        if(response.getCode()==0){
            adapter.remove(clickedPosition);//移除列表自选行

            MessageEvent event = new MessageEvent("refresh_unregist_list");
            // An empty keyword goes with the event; the receiver reloads with its own keyword
            // field, not this one.
            event.setKeyWord("");
            org.greenrobot.eventbus.EventBus.getDefault().post(event);

        }else if(response.getCode()==2){
            //提示升级为店铺(升级店铺弹框)
            String msg = response.getMsg();
            showRegistDialog(msg);

        }else{
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onPointSecondResult(BaseResponse<BaseBean> response) {
        // On success the row is removed and type 0 fragments reload through "refresh_regist_list".
        if(response.getCode()==0){
            adapter.remove(clickedPosition);//移除列表自选行

            MessageEvent event = new MessageEvent("refresh_regist_list");
            event.setKeyWord("");
            org.greenrobot.eventbus.EventBus.getDefault().post(event);

        }

        // Shown for every code, success included.
        ToastUtils.show(response.getMsg());
    }

    //小店升级为店铺弹框
    private void showRegistDialog(String msg) {
        // The dialog is built once and reused. The title and the button listener are set again on
        // each show, so a new message replaces the old one.
        if(dialog==null){
            CustomDialog.Builder builder = new CustomDialog.Builder(getContext())
                    .view(R.layout.dialog_regist)
                    .heightpx(FrameLayout.LayoutParams.WRAP_CONTENT)
                    .widthdp(260)
                    .cancelTouchout(true);

            dialog = new CustomDialog(builder, R.style.Dialog);
        }

        dialog.show();
        TextView title = (TextView) dialog.findViewById(R.id.title);
        // A null or empty message becomes "" before it is shown.
        msg = TextUtils.isEmpty(msg)?"":msg;
        title.setText(msg);

        QMUIRoundButton comfirmButton = (QMUIRoundButton) dialog.findViewById(R.id.comfirm);
        comfirmButton.setChangeAlphaWhenPress(true);
        comfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //立即升级
                startActivity(Store2UpgradeActivity.createIntent(getContext(), "店铺升级", 0));
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * 根据收到的消息事件刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        // The keyword comes from the event and both types reload from page 1, so later pages and
        // refreshes keep using this keyword.
        if (event.getType().equals("refresh_strict_regist_list")) {
            //精准注册关键字
            keyword = event.getKeyWord();
            loadFirstPage();

        }else if(event.getType().equals("refresh_regist_list")){
            // Only type 0 reloads, from page 1; the others keep their page.
            if (type == 0) {
                page = 1;
                //刷新热门注册
                presenter.registerPoints(UserPrefs.getShopId()+"", keyword, pageSize, page + "");
            }

        } else if(event.getType().equals("refresh_unregist_list")) {
            // Only fragments whose type is not 0 reload the batch list, from page 1.
            if (type != 0) {
                page = 1;
                presenter.registerPointsBatch(UserPrefs.getShopId()+"", keyword, pageSize, page + "");
            }

        }
    }
}
