/*
 * Binds saved shops, showing each shop's name and logo. When a shop has products, its row adds a
 * nested four-column grid of their pictures, and tapping one opens ProductdetailsActivity with
 * that product's id. The editMode flag and the picture size are shared by every row.
 * setEditModeAndSize changes all three values together and rebinds.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.CollectShopModel;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.view.decoration.MyDefaultItemAnimator;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

/**
 * 收藏店铺适配器
 */

public class CollectShopAdapter extends BaseQuickAdapter<CollectShopModel, BaseViewHolder> {

    private boolean editMode;
    private final Context context;

    public CollectShopAdapter(Context context) {

        super(R.layout.item_collect_shop, null);
        this.context = context;

        //最大宽度
        int maxWidth = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 130)) / 4;
        // Each product picture is a square a quarter as wide as the screen less 130dp. For
        // example, a 1080px screen at density 3 gives (1080 - 390) / 4 = 172px.
        imageWidth = imageHeight = maxWidth;
    }

    /**
     * These fields are declared after the constructor but have no initializer, so the values set
     * there are kept until setEditModeAndSize replaces them.
     */
    private int imageWidth, imageHeight;

    @Override
    protected void convert(BaseViewHolder helper, final CollectShopModel item) {
        helper.setGone(R.id.iv_select, editMode);
        helper.setImageResource(R.id.iv_select, item.isSel() ? R.drawable.xuanzhong : R.drawable.weixuanzhong);

        helper.setText(R.id.item_status, item.getShopName());

        ImageView imgView = helper.getView(R.id.gallery_imageview);
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_100_URL), imgView);

        final List<CollectShopModel.ListBean> mProductList = item.getList();

        // A null or empty product list hides the whole hot-product block.
        if (mProductList != null && mProductList.size() > 0) {
            helper.setGone(R.id.hotpro_rltlayout, true);
            final RecyclerView rc = helper.getView(R.id.product_recy);
            rc.setHasFixedSize(true);
            // Nested scrolling is turned off so the inner grid does not scroll by itself inside
            // the outer list.
            rc.setNestedScrollingEnabled(false);
            rc.setItemAnimator(new MyDefaultItemAnimator());
            rc.setLayoutManager(new GridLayoutManager(context, 4));
            // A recycled RecyclerView keeps its decorations, so adding one on every bind would
            // stack the 4dp spacing. The count check adds it only once.
            if (rc.getItemDecorationCount() == 0) {
                rc.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(context, 4), 0, false, 1));
            }

            // A new ImageAdapter is built on each bind with the current size, so a size change
            // takes effect at the next rebind.
            final ImageAdapter imageAdapter = new ImageAdapter(context, mProductList, Constants.IMAGE_100_URL, imageWidth, imageHeight);
            rc.setAdapter(imageAdapter);

            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List beans = imageAdapter.getData();
                    // Items are cast back to CollectShopModel.ListBean, the element type of the
                    // list handed to the ImageAdapter above.
                    CollectShopModel.ListBean bean = (CollectShopModel.ListBean) beans.get(position);
                    Intent intent = new Intent(context, ProductdetailsActivity.class);
                    intent.putExtra("id", bean.getId());
                    context.startActivity(intent);
                }
            });

        } else {
            helper.setGone(R.id.hotpro_rltlayout, false);
        }

        helper.addOnClickListener(R.id.iv_select);

    }

    /**
     * The width and height apply to the nested product pictures of all rows once
     * notifyDataSetChanged rebinds them.
     */
    public void setEditModeAndSize(boolean editMode, int width, int height) {
        this.editMode = editMode;
        this.imageWidth = width;
        this.imageHeight = height;
        notifyDataSetChanged();
    }

}
