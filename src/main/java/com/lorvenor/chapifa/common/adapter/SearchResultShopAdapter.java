/*
 * Binds shop cards for search results, each built from the first shop-info entry and up to three
 * products of the bean. convert fixes every cover height to itemWidth, loads the shop logo or a
 * default image, loads the product covers, then toggles badges from the shop fields. Only the card
 * at adapter position 0 shows the flag icon.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.DailyGoodShopListBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

public class SearchResultShopAdapter extends BaseQuickAdapter<DailyGoodShopListBean.ListBean, BaseViewHolder> {
    private Context context;
    private final int itemWidth;
    public SearchResultShopAdapter(Context context) {
        super(R.layout.item_search_good_shop, null);
        this.context = context;
        // Computed once from QMUIDisplayHelper.getScreenWidth minus QMUIDisplayHelper.dp2px(context, 24), divided by 3. It is used as the
        // height of all three covers.
        itemWidth = (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(context) - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 24)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DailyGoodShopListBean.ListBean listBean) {
        QMUILinearLayout item = baseViewHolder.getView(R.id.qmui_root);
        item.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 10));

        // Only the first shop-info entry is used for the logo, name and badges.
        DailyGoodShopListBean.ListBean.ShopinfoBean shopInfo=listBean.getShopinfo().get(0);
        List<DailyGoodShopListBean.ListBean.ProlistBean> proList= listBean.getProlist();
        // setGone with true shows the view, so the flag appears on the first card only.
        if (baseViewHolder.getAdapterPosition() == 0) {
            baseViewHolder.setGone(R.id.iv_flag, true);
        } else {
            baseViewHolder.setGone(R.id.iv_flag, false);
        }
        ImageView ivShopLogo =baseViewHolder.getView(R.id.shop_logo);
        ImageView pro1=(ImageView) baseViewHolder.getView(R.id.iv_item_home_product3_cover1);
        // Only the height is set, and all three covers share itemWidth so the row stays even.
        ViewGroup.LayoutParams coverParams1 = pro1.getLayoutParams();
        coverParams1.height=itemWidth;
        ImageView pro2=(ImageView) baseViewHolder.getView(R.id.iv_item_home_product3_cover2);
        ViewGroup.LayoutParams coverParams2 = pro2.getLayoutParams();
        coverParams2.height=itemWidth;
        ImageView pro3=(ImageView) baseViewHolder.getView(R.id.iv_item_home_product3_cover3);
        ViewGroup.LayoutParams coverParams3 = pro3.getLayoutParams();
        coverParams3.height=itemWidth;
        String logourl=shopInfo.getPicurl();
        // An empty logo URL skips loading and shows shop_default directly; otherwise shop_default
        // is the placeholder while the image loads.
        if (!TextUtils.isEmpty(logourl)){
            ImageLoader3.loadImageWithPlaceholder(context, UrlUtils.toOssUrl(logourl+ Constants.IMAGE_100_URL),ivShopLogo,R.drawable.shop_default);
        }else {
            ivShopLogo.setImageResource(R.drawable.shop_default);
        }

        // The first cover asks for the 500 size and the other two for the 200 size, with the size
        // suffix appended before toOssUrl. When the product list is shorter, the loader gets an
        // empty URL for each missing slot.
        ImageLoader3.loadImageOrGif(context, proList.size() >=1 ? UrlUtils.toOssUrl(proList.get(0).getPicurl()
         + Constants.IMAGE_500_URL) : "", pro1);
        ImageLoader3.loadImageOrGif(context, proList.size() >=2 ? UrlUtils.toOssUrl(proList.get(1).getPicurl()
                + Constants.IMAGE_200_URL) : "", pro2);
        ImageLoader3.loadImageOrGif(context, proList.size() >=3 ? UrlUtils.toOssUrl(proList.get(2).getPicurl()
                + Constants.IMAGE_200_URL) : "", pro3);

        baseViewHolder.setText(R.id.tv_item_home_product3_title,shopInfo.getShopName());
        baseViewHolder.addOnClickListener(R.id.iv_item_home_product3_cover1);
        baseViewHolder.addOnClickListener(R.id.iv_item_home_product3_cover2);
        baseViewHolder.addOnClickListener(R.id.iv_item_home_product3_cover3);

        // Shop type 3 shows the little_factory badge.
        if (shopInfo.getShopType() == 3) {
            baseViewHolder.setGone(R.id.little_factory,true);
        } else {
            baseViewHolder.setGone(R.id.little_factory,false);
        }
        // The state is trimmed before it is compared, so " 2 " also shows the audited icon.
        if ("2".equals(shopInfo.getState().trim())) {
            baseViewHolder.setGone(R.id.audited_ic,true);
        }else {
            baseViewHolder.setGone(R.id.audited_ic,false);
        }
        // A VIP value above zero shows the second label, and a money value above zero shows the
        // rebate block.
        if (shopInfo.getVIP()>0){
            baseViewHolder.setGone(R.id.iv_item_home_product3_label2,true);
        }else {
            baseViewHolder.setGone(R.id.iv_item_home_product3_label2,false);
        }
        if (shopInfo.getMoney()>0.0){
            baseViewHolder.setGone(R.id.rl_rebate,true);
        }else {
            baseViewHolder.setGone(R.id.rl_rebate,false);
        }
    }
}
