/*
 * Shows the current shop's banners in a list that can be reordered by dragging, and opens
 * ShopHomeBannerEditActivity to add or edit one. showShopBanners fills both the adapter and a
 * separate banners snapshot. When a drag ends, onItemDragEnd compares the drop position with the
 * snapshot. If a different banner now sits there, it sends the full ID order as JSON through
 * presenter.loadShopInfo, and onBannerSortResult refreshes the snapshot on success. Add and edit
 * both start with request code 100, and a RESULT_OK answer reloads the list.
 */
package com.lorvenor.chapifa.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopBannerListBean;
import com.lorvenor.chapifa.common.adapter.ShopHomeBannerAdapter;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.presenter.ShopHomePresenter;
import com.lorvenor.chapifa.view.ShopBannerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopHomeBannerListActivity extends BaseActivity implements ShopBannerView {

    private TextView countText;
    private ShopHomeBannerAdapter adapter;
    private ShopHomePresenter presenter;
    /**
     * Reused buffer for the sort request, holding one map per banner with the single key "ID". It
     * is cleared and rebuilt on every drag that changes the order.
     */
    private ArrayList<HashMap<String, String>> orderIds = new ArrayList<>();
    /**
     * Order as last loaded or last accepted by a sort. It is a separate list from the adapter's
     * data, so it still holds the pre-drag order that onItemDragEnd compares against.
     */
    private List<ShopBannerListBean> banners = new ArrayList<>();
    private View emptyView;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ShopHomeBannerListActivity.class);
        return intent;
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.bg_gray_00;
    }

    @Override
    protected String getTitle2() {
        return "店铺轮播";
    }

    @Override
    protected String getRightText() {
        return "添加";
    }

    @Override
    protected void onRightTextClick(View v) {
        super.onRightTextClick(v);
        Intent intent = ShopHomeBannerEditActivity.createIntent(ShopHomeBannerListActivity.this, false);
        // Code 100 is matched in onActivityResult to reload after the edit screen reports success.
        startActivityForResult(intent, 100);
    }

    @Override
    protected boolean isRightTextButtonEnabled() {
        return true;
    }

    @Override
    protected int getPrimaryColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_home_banner_list;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        presenter = new ShopHomePresenter(this);

        // Inflated once with no parent, and handed to the adapter only when the list comes back
        // empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty_2, null);
        countText = (TextView) findViewById(R.id.id_count);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.id_rv_home);
        recyclerView.setLayoutManager(new LinearLayoutManager(ShopHomeBannerListActivity.this));
        recyclerView.setHasFixedSize(true);//使RecyclerView保持固定的大小，用setHasFixedSize(true)提高性能

        adapter = new ShopHomeBannerAdapter(this);
        //拖拽开关管理器
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        //拖拽工具类
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        //将拖拽工具添加到RecycleView中
        itemTouchHelper.attachToRecyclerView(recyclerView);
        //侧滑方向：START|END
        itemDragAndSwipeCallback.setSwipeMoveFlags(48);
        adapter.enableDragItem(itemTouchHelper);//开启item拖拽

        // Drag start enlarges the item slightly and vibrates; drag end restores the scale and
        // decides whether the new order must be sent.
        adapter.setOnItemDragListener(new OnItemDragListener() {

            /* 这个方法是在拖拽状态结束是回调，可以在这个里面更新拖拽item的状态，
                背景颜色等等
             */
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

                LogUtils.logLongMessage("图片排序", "拖拽位置：" + pos);
                View view = viewHolder.itemView;
                // An item already at full scale only has its running animation cancelled;
                // otherwise it animates back to scale 1 over 250ms.
                if (view.getScaleX() == 1f && view.getScaleY() == 1f) {
                    view
                            .animate()
                            .cancel();
                } else {
                    view
                            .animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .setInterpolator(com.qmuiteam.qmui.QMUIInterpolatorStaticHolder.DECELERATE_INTERPOLATOR)
                            .setDuration(250)
                            .start();
                }

                // pos is the drop position, and the snapshot entry at that index is the banner
                // that sat there before the drag.
                ShopBannerListBean origin = banners.get(pos);

                List<ShopBannerListBean> datas = adapter.getData();
                // With zero or one banner there is no order to send.
                if (datas == null || datas.size() <= 1) {
                    return;
                }
                int newId = datas.get(pos).getID();
                int oldId = origin.getID();
                // Compares the banner at the drop position before and after the drag. For example,
                // snapshot [7,3,5] and dragging 7 to index 1 gives adapter [3,7,5] and pos 1; 7
                // differs from 3, so the order is sent. Dropping 7 back at index 0 compares 7 with
                // 7 and sends nothing.
                if (newId == oldId)
                    return;

                orderIds.clear();
                // Collects every banner's ID in the adapter's current order, with the IDs as
                // strings; [3,7,5] becomes [{"ID":"3"},{"ID":"7"},{"ID":"5"}].
                for (int i = 0; i < datas.size(); i++) {
                    int ID = datas.get(i).getID();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("ID", ID + "");
                    orderIds.add(map);
                }


                Gson gson = new Gson();
                String content = gson.toJson(orderIds);
                LogUtils.logLongMessage("图片排序", "req:" + content);
                // Unlike the initial load, no loading dialog is shown for the sort request.
                presenter.loadShopInfo(content);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int from, RecyclerView.ViewHolder target, int to) {
            }

            //这个方法是刚开始拖拽的时候会调用，可以在这个里面设置拖拽时动画
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                View view = viewHolder.itemView;
                view
                        .animate()
                        .scaleX(1.02f)
                        .scaleY(1.02f)
                        .setInterpolator(new AccelerateInterpolator())
                        .setDuration(250)
                        .start();
                Vibrator vib = (Vibrator) ShopHomeBannerListActivity.this.getSystemService(Context.VIBRATOR_SERVICE);

                vib.vibrate(10);//震动10毫秒
            }
        });

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The banner is read by position from the adapter's data, so it reflects any drag
                // reordering. It is passed as the "data" extra that the edit screen reads in edit
                // mode.
                ShopBannerListBean banner = ShopHomeBannerListActivity.this.adapter.getData().get(position);
                Intent intent = ShopHomeBannerEditActivity.createIntent(ShopHomeBannerListActivity.this, true);
                intent.putExtra("data", banner);
                startActivityForResult(intent, 100);
            }
        });

        // Initial load for the shop ID stored in UserPrefs, sent as a string.
        loadingDialog.show();
        presenter.loadShopBanners(UserPrefs.getShopId() + "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Add and edit both start with request code 100. Only RESULT_OK, which the edit screen
        // sets after a successful save or delete, triggers a reload.
        if (Activity.RESULT_OK == resultCode && 100 == requestCode) {
            presenter.loadShopBanners(UserPrefs.getShopId() + "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.unsubscribe();
    }

    @Override
    public void onBannerSaveResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onBannerSortResult(BaseResponse<BaseBean> response) {
        // On success the snapshot takes the adapter's current order, so the next drag compares
        // against it. On failure only the message is shown, and the snapshot keeps the older
        // order.
        if (response.getCode() == 0) {
            List<ShopBannerListBean> datas = adapter.getData();
            banners.clear();
            banners.addAll(datas);
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onBannerDeleteResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void showShopBanners(List<ShopBannerListBean> results) {
        // A non-empty result replaces the snapshot with a copy and gives the adapter the list
        // itself, so later drags reorder only the adapter's side. A null or empty result shows the
        // empty view and hides the count.
        if (results != null && results.size() > 0) {
            banners.clear();
            banners.addAll(results);
            adapter.setNewData(results);
            countText.setVisibility(View.VISIBLE);
        } else {
            adapter.setNewData(null);
            adapter.setEmptyView(emptyView);
            countText.setVisibility(View.GONE);
        }
    }
}
