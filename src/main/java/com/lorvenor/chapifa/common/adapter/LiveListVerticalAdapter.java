/*
 * Binds each live-stream list entry into a card row. The stream status chooses between an animated
 * playing icon and a state button. The cover is drawn square at the larger of two widths computed
 * once in the constructor, and the text fields come from the entry's info and shop objects. Up to
 * two products go into a nested two-column grid whose cells get the smaller width. Attaching a row
 * resumes its like-animation view with the class's image array, and detaching pauses it.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.home.live.view.like.KsgLikeView;
import com.lorvenor.chapifa.home.live.view.loadview.VoisePlayingIcon;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class LiveListVerticalAdapter extends BaseQuickAdapter<LiveListBean.ListBean, BaseViewHolder> {
    private final Context context;
    /**
     * Public and static, so every instance shares this array. onViewAttachedToWindow hands it to
     * the like view on each attach, before resuming the animation.
     */
    public static Integer[] playingIconResIds = {2131166188, 2131166189, R.drawable.chat_icon_level_01, R.drawable.chat_icon_level_02, R.drawable.chat_icon_level_03, R.drawable.chat_icon_level_04, R.drawable.chat_icon_level_05, R.drawable.chat_icon_level_06, R.drawable.chat_icon_level_07, R.drawable.chat_icon_level_08, R.drawable.chat_icon_like_01, R.drawable.chat_icon_like_02, R.drawable.chat_icon_like_03, R.drawable.chat_icon_like_04, R.drawable.chat_icon_like_05};
    private final int itemLargeWidth;
    private final int itemSmallWidth;

    /**
     * The adapter starts with no data; the list is supplied later through the base adapter.
     */
    public LiveListVerticalAdapter(Context context) {
        super(R.layout.item_live_list_ver, null);
        this.context = context;
        // Both widths split the screen width minus 16 dp in a 55/45 ratio. For example, a 1080 px
        // screen at density 3 loses 48 px, leaving 1032; 1032 × 0.55 = 567.6, and the int cast
        // truncates it to 567.
        itemLargeWidth = (int) ((com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(context) - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 16)) * 0.55);
        // The same 1032 px base × 0.45 = 464.4, truncated to 464. Because of truncation, 567 + 464
        // is one pixel short of the full 1032.
        itemSmallWidth = (int) ((com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(context) - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 16)) * 0.45);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveListBean.ListBean listBean) {
        // Info and shop are used without null checks, so every bound entry must carry both.
        LiveListBean.ListBean.InfoBean info = listBean.getInfo();
        LiveListBean.ListBean.ShopBean shop = listBean.getShop();

        // 播放状态
        VoisePlayingIcon voisePlayingIcon = holder.getView(R.id.playVoiceIcon);
        QMUIRoundButton liveStateBtn = holder.getView(R.id.liveStateBtn);
        int status = info.getStatus();
        // Status 0 stops the animation and shows the button, 1 shows and starts the icon, and 2
        // shows the button. Any other value matches no case, so the row keeps whatever visibility
        // its previous binding left.
        switch (status) {
            case 0:
                voisePlayingIcon.stop();
                voisePlayingIcon.setVisibility(View.GONE);
                liveStateBtn.setVisibility(View.VISIBLE);
                break;
            case 1:
                voisePlayingIcon.setVisibility(View.VISIBLE);
                liveStateBtn.setVisibility(View.GONE);
                voisePlayingIcon.start();
                break;
            case 2:
                voisePlayingIcon.setVisibility(View.GONE);
                liveStateBtn.setVisibility(View.VISIBLE);
                break;
        }

        // CardView
        QMUILinearLayout qmuiCardContent = holder.getView(R.id.qmuiCardContent);
        qmuiCardContent.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 10));
        // 封面图
        ImageView ivCover = holder.getView(R.id.imgThumb);
        ViewGroup.LayoutParams coverParams = ivCover.getLayoutParams();
        // Writing the same value to width and height makes the cover square. The existing layout
        // params are changed in place.
        coverParams.width = coverParams.height = itemLargeWidth;
        // The cover URL is built with the 300-size constant.
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(info.getPicurl(), Constants.IMAGE_300_URL), ivCover);
        // 直播标题
        holder.setText(R.id.tvTitle, TextUtils.isEmpty(info.getTitle()) ? "" : info.getTitle());
        // 店铺名称
        holder.setText(2131232936, TextUtils.isEmpty(shop.getShopName()) ? "" : shop.getShopName());
        // 观看人数
        holder.setText(R.id.tvObservation, info.getOnlines() + "观看");
        // 地址
        holder.setText(R.id.tvLocation, TextUtils.isEmpty(info.getLocation()) ? "在火星" : info.getLocation());
        // 点赞数
        holder.setText(R.id.tvCollect, info.getLikes() + "");
        // 店铺头像
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(shop.getPicurl()), (ImageView) holder.getView(2131231308));


        // 销售商品信息
        List<LiveListBean.ListBean.ProductsBean> productsBeanList = listBean.getProducts();
        // With a null or empty list this block is skipped and the nested grid's adapter is cleared
        // on this bind.
        if (productsBeanList != null && productsBeanList.size() > 0) {
            // 商品信息 RecyclerView
            RecyclerView productRecyclerView = holder.getView(R.id.productRecyclerView);
            // A new layout manager and product adapter are created on every bind, replacing the
            // ones from the holder's previous binding.
            productRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            productRecyclerView.setHasFixedSize(true);
            // The product adapter gets the full product count, not the trimmed one. With five
            // products it is told 5 while it shows only 2.
            BaseQuickAdapter<LiveListBean.ListBean.ProductsBean, BaseViewHolder> productsBeanAdapter = new LiveListProductAdapter(context, itemSmallWidth, productsBeanList.size());
            // 只显示前两件
            productsBeanAdapter.setNewData(productsBeanList.size() > 2 ? productsBeanList.subList(0, 2) : productsBeanList);
            // The nested RecyclerView is reused across binds, so the spacing decoration is added
            // only once; adding it on every bind would stack the spacing.
            int itemDecorationCount = productRecyclerView.getItemDecorationCount();
            if (itemDecorationCount == 0) {
                productRecyclerView.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 4), productsBeanAdapter.getHeaderLayoutCount(), true, 1));
            }
            productRecyclerView.setAdapter(productsBeanAdapter);
            // Touches on the product grid are passed to the row's itemView, so pressing a product
            // acts on the whole card. The itemView's return value decides whether the event is
            // consumed.
            productRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return holder.itemView.onTouchEvent(event);
                }
            });
        } else {
            ((RecyclerView) holder.getView(R.id.productRecyclerView)).setAdapter(null);
        }


    }

    @Override
    public void onViewDetachedFromWindow(final BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Layouts without this id return null, and the method then does nothing.
        KsgLikeView ksgLikeView = holder.getView(R.id.ksgLikeView);
        if (ksgLikeView == null) {
            return;
        }
        ksgLikeView.pause();
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        KsgLikeView ksgLikeView = holder.getView(R.id.ksgLikeView);
        if (ksgLikeView == null) {
            return;
        }
        ksgLikeView.setLikeImages(playingIconResIds);
        ksgLikeView.resume();
    }

}
