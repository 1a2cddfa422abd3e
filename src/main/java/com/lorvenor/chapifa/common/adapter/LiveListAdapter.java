/*
 * Binds live-stream cards, each with a cover, a title, a shop name and avatar, a viewer count and
 * the first product's price and picture. The stream status switches between an animated playing
 * icon and a status button. Covers are square and sized for two columns from the screen width.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.home.live.view.loadview.VoisePlayingIcon;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class LiveListAdapter extends BaseQuickAdapter<LiveListBean.ListBean, BaseViewHolder> {

    private final Context context;
    /**
     * Cover side in pixels: (screen width − 30dp) / 2. For example, 1080px at 3x density gives
     * 495.
     */
    private final int itemSize;

    public LiveListAdapter(Context context) {
        super(R.layout.layout_item_live_list, null);
        this.context = context;
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 30)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean.ListBean item) {
        LiveListBean.ListBean.InfoBean info = item.getInfo();
        LiveListBean.ListBean.ShopBean shop = item.getShop();

        VoisePlayingIcon voicePlayingIcon = helper.getView(R.id.voicePlayingIcon);
        QMUIRoundButton rbStatus = helper.getView(R.id.rb_status);

        // Status 0 and 2 both hide the icon and show the status button. Only status 1 starts the
        // animation. Any other value leaves both views as they were.
        switch (info.getStatus()) {
            case 0:
                // The animation is stopped before hiding so a recycled card from a live stream
                // does not keep playing.
                voicePlayingIcon.stopPlay();
                voicePlayingIcon.setVisibility(View.GONE);
                rbStatus.setVisibility(View.VISIBLE);
                break;
            case 1:
                voicePlayingIcon.setVisibility(View.VISIBLE);
                rbStatus.setVisibility(View.GONE);
                // The icon is made visible before startPlay is called.
                voicePlayingIcon.startPlay();
                break;
            case 2:
                voicePlayingIcon.setVisibility(View.GONE);
                rbStatus.setVisibility(View.VISIBLE);
                break;
        }

        QMUILinearLayout qmuiLayout = helper.getView(R.id.qmui_container);
        qmuiLayout.setRadius(QMUIDisplayHelper.dp2px(context, 10));

        ImageView imageView = helper.getView(R.id.iv_pic);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Width and height are both set to itemSize, so the cover is square.
        layoutParams.height = layoutParams.width = itemSize;
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(info.getPicurl(), Constants.IMAGE_300_URL),imageView);
        helper
                .setText(R.id.tv_title, info.getTitle())
                .setText(R.id.tv_shop_name, shop.getShopName())
                .setText(R.id.tv_visitor_level, info.getOnlines() + "观看");
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // The avatar path goes through toOssUrl with no size suffix.
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(shop.getPicurl()),ivAvatar);

        // Only the first product's price and picture are shown. A null or empty list clears both.
        List<LiveListBean.ListBean.ProductsBean> products = item.getProducts();
        if (products != null && products.size() > 0) {
            LiveListBean.ListBean.ProductsBean product = products.get(0);
            helper.setText(R.id.tv_price, "¥" + AppUtils2.formatPrice(product.getPrice()));

            ImageView ivImage = helper.getView(R.id.iv_buy);
            ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(product.getPicurl(), Constants.IMAGE_100_URL),ivImage);
        } else {
            helper.setText(R.id.tv_price, "");
            ImageView ivImage = helper.getView(R.id.iv_buy);
            // Glide's clear also cancels a load still running for the earlier stream's product.
            Glide.with(context).clear(ivImage);
        }
    }
}
