/*
 * Shows the user's paged browsing footprint, grouped into one section per day under a sticky date
 * header. Each page from FootPrintPresenter is appended to footPrints, and showFootPrint rebuilds
 * every group from the whole list through buildGroups. Each group is a map whose "time" is a
 * month-day label and whose "data" is a JSON array of that day's items. Tapping an item records
 * its ids and positions in fields and opens an action popup. Deleting one item and clearing
 * everything both call presenter.removeFavorite; actionType tells onFootPrintResult which local
 * update to apply afterwards.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.FootPrintView;
import com.lorvenor.chapifa.presenter.FootPrintPresenter;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.FootPrintBean;
import com.lorvenor.chapifa.common.adapter.FootPrintAdapter;
import com.lorvenor.chapifa.common.adapter.FootStepAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.common.utils.Logger;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.CommonPopWindow;
import com.lorvenor.chapifa.common.view.decoration.MyDefaultItemAnimator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 我的足迹 界面
 * </pre>
 */
public class FootPrintActivity extends BaseActivity implements FootPrintView, View.OnClickListener {

    private FootStepAdapter stepAdapter;
    private View emptyView;
    private RecyclerView recyclerView;


    private FootPrintPresenter presenter;
    /**
     * 1-based page number. A pull-to-refresh resets it to 1 and each load-more request increments
     * it before the request is sent.
     */
    private int page = 1;
    private String pageSize = "20";
    private QuickMenuPopup quickMenu;
    private CommonPopWindow popWindow;
    /**
     * Running sum of every vertical scroll delta, so it tracks the list's current offset from the
     * top; the go-to-top button scrolls back by it.
     */
    private int scrollY; //列表的滚动距离
    /**
     * Index into stepAdapter's group list of the group currently at the top; it selects the sticky
     * header text.
     */
    private int firstVisiblePosition = 0;//列表的第一个item
    /**
     * Stays 0 until the first scroll state change reads the header's measured height.
     */
    private int headerHeight;//头部view的高度
    /**
     * Every loaded item in load order, including items with no viewtime that never appear in a
     * group; onFootPrintResult indexes into it.
     */
    private List<FootPrintBean.ListBean> footPrints = new ArrayList<>();
    //存放时间Map对象
    private List<Map<String, String>> groupData = new ArrayList<>();

    private TextView stickyHeader;
    /**
     * productId through groupPosition describe the item last tapped; the popup actions and
     * onFootPrintResult read them.
     */
    private int productId;
    private int columnId;
    private int childPosition;
    private int groupPosition;
    private int actionType;//1删除单个，0清空全部
    private FootPrintAdapter printAdapter;
    private SmartRefreshLayout refreshLayout;



    public static Intent createIntent(Context context) {
        return new Intent(context, FootPrintActivity.class);
    }

    /**
     * A LinkedHashMap, so groups keep the order in which each day first appears in the input. It
     * is reused and cleared on every buildGroups call.
     */
    private Map<String, List<FootPrintBean.ListBean>> groupMap = new LinkedHashMap<>();
    private List<Map<String, String>> groupList = new ArrayList<>();

    /**
     * Returns null for null or empty input, otherwise the shared groupList field (possibly empty
     * if no item has a viewtime). For example, two items viewed on one day followed by one item on
     * another give two groups: the first holds a two-item JSON array, the second a one-item array.
     */
    private List<Map<String, String>> buildGroups(List<FootPrintBean.ListBean> data) {
        if (data == null || data.size() <= 0) {
            return null;
        }
        groupMap.clear();
        groupList.clear();
        FootPrintBean.ListBean gesture;
        for (int i = 0; i < data.size(); i++) {
            gesture = data.get(i);
            String viewtime = gesture.getViewtime();
            // Items without a view time are left out of every group but stay in footPrints.
            if(TextUtils.isEmpty(viewtime)){
                continue;
            }
            //将Date按照"MM月dd日"的格式转一下
            String time = TimeUtils.formatTime("MM月dd日", TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", viewtime));
            //查找以time为key的日期列表
            List<FootPrintBean.ListBean> gestureList = groupMap.get(time);
            if (gestureList == null) {
                //如果该日期不存在gestureList列表，则生成一个list，并添加到map中
                gestureList = new ArrayList<FootPrintBean.ListBean>();
                gestureList.add(gesture);
            } else {
                gestureList.add(gesture);
            }
            // The key holds only month and day, so all items whose parsed time shares them fall
            // into one group.
            groupMap.put(time, gestureList);
        }
        // group表头部数据
        Map<String, String> group = null;
        // 对groupMap进行遍历
        Iterator<Map.Entry<String, List<FootPrintBean.ListBean>>> it = groupMap.entrySet().iterator();
        while (it.hasNext()) {
            group = new LinkedHashMap<>();
            Map.Entry<String, List<FootPrintBean.ListBean>> entry = it.next();
            String title = entry.getKey();
            List<FootPrintBean.ListBean> value = entry.getValue();
            group.put("time", title);
            // The group map holds only strings, so the day's items are stored as JSON; the adapter
            // side and onFootPrintResult parse them back.
            group.put("data", new Gson().toJson(value));
            groupList.add(group);
        }
        return groupList;
    }


    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        ClassicsHeader header=new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.color_text_main));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // Refresh restarts at the first page; showFootPrint then replaces footPrints
                // instead of appending.
                page=1;
                presenter.loadFootPrint("" + PreferenceUtils.getUserId(), "" + page, pageSize);
            }
        });
        // 吸顶view
        stickyHeader = findViewById(R.id.foot_step_sticky_header);

        recyclerView = findViewById(R.id.foot_step_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new MyDefaultItemAnimator());
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        stepAdapter = new FootStepAdapter(this);
        recyclerView.setAdapter(stepAdapter);
        stepAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; if it returns an empty list,
                // showFootPrint calls loadMoreEnd and the counter stays advanced.
                page++;
                presenter.loadFootPrint("" + PreferenceUtils.getUserId(), "" + page, pageSize);

            }
        }, recyclerView);
        stepAdapter.setChildClickListener(new FootStepAdapter.FootPrintChildClickListener() {
            @Override
            public void onChildClick(FootPrintAdapter adapter, int groupPosition, int childPosition) {
                // The item is read from the tapped child adapter by its position within that day's
                // group, not from footPrints.
                FootPrintBean.ListBean bean = adapter.getData().get(childPosition);
                productId = bean.getId();
                columnId = bean.getColumnid();
                FootPrintActivity.this.childPosition = childPosition;
                FootPrintActivity.this.groupPosition = groupPosition;
                printAdapter = adapter;
                // The popup's four buttons all route to this activity's onClick, which acts on the
                // ids and positions just stored.
                popWindow = CommonPopWindow.newBuilder()
                        .setView(R.layout.main_pop_list_operate)
                        .setAnimationStyle(R.style.AnimTranslucent)
                        .setBackgroundDrawable(new BitmapDrawable())
                        .setSize(ViewGroup.LayoutParams.MATCH_PARENT
                                , ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setBackgroundDarkEnable(true)
                        .setBackgroundAlpha(0.7f)
                        .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                            @Override
                            public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
                                if (layoutResId == R.layout.main_pop_list_operate) {
                                    view.findViewById(R.id.view_commodity_data).setOnClickListener(FootPrintActivity.this);
                                    view.findViewById(R.id.remove_to_foot).setOnClickListener(FootPrintActivity.this);
                                    view.findViewById(R.id.add_to_favorite).setOnClickListener(FootPrintActivity.this);
                                    view.findViewById(R.id.view_same_style).setOnClickListener(FootPrintActivity.this);
                                }
                            }
                        })
                        .build(FootPrintActivity.this)
                        .showAsBottom(getTopBar());
            }
        });
        presenter = new FootPrintPresenter(this);
        loadingDialog.show();
        // The first load uses page 1; showLoadingComplete ends the refresh header when loading
        // finishes.
        presenter.loadFootPrint("" + PreferenceUtils.getUserId(), "" + page, pageSize);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The header's height is read here, once scrolling starts, because its measured
                // size is known only after layout.
                headerHeight = stickyHeader.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 获取第二个可见的view，通过判断第二个view的位置，动态上移吸顶view
                View view1 = manager.findViewByPosition(firstVisiblePosition + 1);
                if (view1 != null) {
                    if (view1.getTop() <= headerHeight) {
                        stickyHeader.setY(-(headerHeight - view1.getTop()));
                    } else {
                        stickyHeader.setY(0);
                    }
                }
                //每次滑动重置firstVisiblePosition，并根据传入适配器中的数据获取吸顶要显示的时间
                if (firstVisiblePosition != manager.findFirstVisibleItemPosition()) {
                    firstVisiblePosition = manager.findFirstVisibleItemPosition();
                    List<Map<String,String>> data = stepAdapter.getData();
                    if(data!=null&&data.size()>0) {
                        Map<String, String> an = data.get(firstVisiblePosition);
                        // 显示当前吸顶要显示的title
                        String timeText = an.get("time");
                        stickyHeader.setText(timeText);
                    }
                    stickyHeader.setY(0);
                }
            }
        });
        findViewById(R.id.goto_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
                // scrollY is the summed offset, so scrolling by its negation brings the offset
                // back to the top.
                recyclerView.smoothScrollBy(0,-scrollY);
            }
        });
        // The quick menu is anchored to the main layout and shown by the secondary top-bar button.
        quickMenu = new QuickMenuPopup(this, findViewById(R.id.lay_main), 1);

    }

    @Override
    public void onFootPrintResult(BaseResponse<BaseBean> result) {
        // Local data changes only on code 0; the server message is toasted in every case.
        if (result.getCode() == 0) {
            // Single delete: converts (groupPosition, childPosition) to an index in footPrints. It
            // adds the sizes of all earlier groups, parsed from their JSON, then childPosition.
            // This holds only when footPrints lists each day's items together in group order.
            if (actionType == 1) {
                //计算当前item在footPrint里的位置
                int allListPosition=0;
                for (int i=0;i<groupPosition;i++){
                    Map<String,String> map=stepAdapter.getData().get(i);
                    List<FootPrintBean.ListBean> listBeans = JsonUtils.parseJsonType(map.get("data"), new TypeToken<ArrayList<FootPrintBean.ListBean>>() {
                    }.getType());
                    allListPosition+=listBeans.size();
                }
                allListPosition+=childPosition;
                //跳过没有浏览时间、未进入分组的item
                for (int i=0;i<=allListPosition;i++){
                    if (TextUtils.isEmpty(footPrints.get(i).getViewtime())) {
                        allListPosition++;
                    }
                }
                footPrints.remove(allListPosition);
                printAdapter.remove(childPosition);
                List<FootPrintBean.ListBean> data = printAdapter.getData();
                // When the day's last item is removed the whole group goes; otherwise the group's
                // JSON is rewritten so rebinding shows the remaining items.
                if (data == null||data.size()==0) {
                    stepAdapter.remove(groupPosition);
                } else {
                    //重新更改数据，刷新页面
                    groupData.get(groupPosition).put("data",new Gson().toJson(data));
                    stepAdapter.notifyItemChanged(groupPosition);
                }
                // Once no group remains, the list shows the empty view and the sticky header is
                // hidden.
                if (stepAdapter.getData().size() == 0) {
                    stepAdapter.setNewData(null);
                    stepAdapter.setEmptyView(emptyView);
                    footPrints.clear();
                    stickyHeader.setVisibility(View.GONE);
                }
            } else {
                stepAdapter.setNewData(null);
                stepAdapter.setEmptyView(emptyView);
                footPrints.clear();
                stickyHeader.setVisibility(View.GONE);
            }
        }
        ToastUtils.showToast(result.getMsg());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_same_style:
                //找相似
                CommonPopWindow.dismiss();
                // Opens the similar-items screen for the tapped item's column, with a fixed title
                // and empty product id and type.
                startActivity(FindSimilarActivity.createIntent(this,columnId,"找相似","",""));
                break;
            case R.id.view_commodity_data:
                //看商品
                CommonPopWindow.dismiss();
                break;
            case R.id.add_to_favorite:
                //收藏
                //添加到收藏夹
                CommonPopWindow.dismiss();
                loadingDialog.show();
                loadingDialog.setTip("收藏中");
                // Only the product id is sent; actionType is not changed, so the favorite result
                // does not go through the delete path.
                presenter.addFavorite(PreferenceUtils.getUserId(), "" + productId);
                break;
            case R.id.remove_to_foot:
                //删除足迹
                //请求服务器
                CommonPopWindow.dismiss();
                // actionType must be set before the request so that onFootPrintResult takes the
                // single-item path.
                actionType = 1;
                loadingDialog.show();
                loadingDialog.setTip("删除中");
                Logger.logLongMessage("删除中","prid:"+productId);
                presenter.removeFavorite(PreferenceUtils.getUserId(), ""  + productId);
                break;
        }
    }

    @Override
    protected int getPrimaryImageIconRes() {
        return R.drawable.ic_clean;
    }

    @Override
    protected boolean isPrimaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_arrow_back;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.colorPrimary;
    }

    @Override
    protected String getTitle2() {
        return "我的足迹";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected void onSecondaryImageClick(View v) {
        super.onSecondaryImageClick(v);
        quickMenu.show();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lay_common2;
    }

    @Override
    protected void onPrimaryImageClick(View v) {
        super.onPrimaryImageClick(v);
        // Clear-all is offered only when some item is loaded; the confirm action sets actionType 0
        // and sends an empty string instead of a product id.
        if (footPrints.size() > 0) {
            // 创建提示消息
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
            builder.setMessage("确定要清空吗？清空后将永久无法找回，请谨慎操作。").addAction("取消", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            }).addAction("清空", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {

                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    actionType = 0;
                    loadingDialog.show();
                    loadingDialog.setTip("删除中");
                    presenter.removeFavorite(PreferenceUtils.getUserId(), "");
                }
            }).create(R.style.Dialog).show();
        } else {
            ToastUtils.showToast("没有可清除足迹");
        }

    }

    /**
     * Page 1 replaces footPrints and later pages append. The grouping is then rebuilt from all
     * loaded items and set as new adapter data, so a day that spans two pages ends up as a single
     * group.
     */
    @Override
    public void showFootPrint(FootPrintBean data) {
        if (data == null) {
            return;
        }
        List<FootPrintBean.ListBean> list = data.getList();
        if (list != null && list.size() > 0) {
            if (page == 1) {
                footPrints.clear();
            }
            footPrints.addAll(list);
            groupData.clear();
            List<Map<String, String>> groups = buildGroups(footPrints);
            groupData.addAll(groups);
            stepAdapter.setNewData(groupData);
            stepAdapter.loadMoreComplete();
            List<Map<String, String>> data2 = stepAdapter.getData();
            // The sticky title is taken from the group currently at the top. groups can be empty
            // when no loaded item has a viewtime, and then the sticky header is hidden.
            if (data2.size() == 0) {
                stickyHeader.setVisibility(View.GONE);
                return;
            }
            Map<String, String> cityAn = data2.get(firstVisiblePosition);
            // 显示当前吸顶要显示的title
            String timeText = cityAn.get("time");
            stickyHeader.setVisibility(View.VISIBLE);
            stickyHeader.setText(timeText);

        } else {
            // An empty first page shows the empty view; an empty later page tells the adapter
            // there is nothing more to load.
            if (page == 1) {
                stepAdapter.setNewData(null);
                stepAdapter.setEmptyView(emptyView);
            } else {
                stepAdapter.loadMoreEnd();
            }
        }
    }


    @Override
    public void onFootPrintActionDone(BaseResponse<BaseBean> result) {
        ToastUtils.showToast(result.getMsg());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Unsubscribes the presenter's pending work when the screen is destroyed.
            presenter.unsubscribe();
        }
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Closes the pull-to-refresh header after either the initial load or a refresh finishes.
        refreshLayout.finishRefresh();
    }
}
