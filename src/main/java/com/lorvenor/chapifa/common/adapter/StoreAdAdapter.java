/*
 * Binds store recommendations to fixed-width cards. Each card shows the first shop's name, logo
 * and badges above a two-column grid of that store's products. The card width is computed once
 * from the screen width, and every bind rebuilds the inner grid with a new StoreAdProductAdapter.
 * Tapping a product opens ProductdetailsActivity with the product's id, ignoring rapid repeat
 * taps.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.StoreAdBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class StoreAdAdapter extends BaseQuickAdapter<StoreAdBean.RecommendBean, BaseViewHolder> {
    private final Context context;
    private final int itemWidth;

    public StoreAdAdapter(Context context) {
        super(R.layout.item_store_ad, null);
        this.context = context;
        int screenWidth = QMUIDisplayHelper.getScreenWidth(context);
        // Two cards per row. With screenWidth 1080 and QMUIDisplayHelper.dp2px(context, 30) returning 90, itemWidth
        // = (1080 - 90) / 2 = 495.
        itemWidth = (screenWidth - QMUIDisplayHelper.dp2px(context, 30)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreAdBean.RecommendBean item) {
        // Every card gets the same precomputed width, whatever its content.
        helper.getView(R.id.loading_lay).getLayoutParams().width = itemWidth;
        List<StoreAdBean.RecommendBean.ShopinfoBean> shopinfo = item.getShopinfo();
        // Only the first shopinfo entry is shown. With a null or empty list, the title, logo and
        // badges are cleared.
        if (shopinfo != null && shopinfo.size() > 0) {
            StoreAdBean.RecommendBean.ShopinfoBean shopinfoBean = shopinfo.get(0);
            helper.setText(R.id.tv_store_title, shopinfoBean.getShopName());
            // Here the 200 size suffix is appended after OSS conversion of the logo path.
            ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(shopinfoBean.getPicurl()) + Constants.IMAGE_200_URL, helper.getView(R.id.iv_logo));
            // Each badge shows only while its condition holds (a reused card drops the last shop's): shop type 3,
            // state "2", VIP > 0, money > 0, or marked important.
            helper.setGone(R.id.tv_yicangku, shopinfoBean.getShopType() == 3);
            helper.setGone(R.id.tv_menxian, "2".equals(shopinfoBean.getState()));
            helper.setGone(R.id.tv_baojia, shopinfoBean.getVIP() > 0);
            helper.setGone(R.id.tv_baozhengjin, shopinfoBean.getMoney() > 0);
            helper.setGone(R.id.tv_zhongdian, shopinfoBean.isIsImportant());

        } else {
            helper.setText(R.id.tv_store_title, "");
            // Clearing the drawable stops a reused card from showing the previous shop's logo.
            helper.setImageDrawable(R.id.iv_logo, null);
            helper.setGone(R.id.tv_yicangku, false);
            helper.setGone(R.id.tv_menxian, false);
            helper.setGone(R.id.tv_baojia, false);
            helper.setGone(R.id.tv_baozhengjin, false);
            helper.setGone(R.id.tv_zhongdian, false);
        }
        List<StoreAdBean.RecommendBean.ProlistBean> prolist = item.getProlist();
        RecyclerView mRecyclerView = helper.getView(R.id.rv_pros);
        // A new grid layout manager and product adapter are built per bind, so recycled cards
        // never share a product list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(context, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Tells RecyclerView the inner list's own size does not change when its adapter contents
        // change.
        mRecyclerView.setHasFixedSize(true);
        StoreAdProductAdapter adapter = new StoreAdProductAdapter(context, prolist);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // DoubleUtils.isFastDoubleClick drops a tap that comes too soon after the previous
                // one, so a quick double tap opens a single detail screen.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // The id is read from the adapter passed to the callback, so it comes from the
                // grid that was actually tapped.
                int id = ((StoreAdProductAdapter) adapter).getData().get(position).getId();
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                // ProductdetailsActivity receives the product id as an int extra under the key
                // "id".
                intent.putExtra("id", id);
                context.startActivity(intent);
            }
        });
    }
}
