/*
 * Binds recommended theme items in three-across cells. Each cell's image height comes from the
 * screen width computed once in the constructor, so all cells stay uniform. An item without a
 * product is shown as an empty cell. Otherwise the coupon badge, member price, product image and
 * tag image are bound from the product.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * 为您推荐专题页面的adapter
 */

public class ThematicMineRecommendAdapter extends BaseQuickAdapter<ThematicHomeBean.TopListBean, BaseViewHolder> {

    private final Context context;
    /**
     * Pixel height for every product image, shared by all rows.
     */
    private final int cellHeight;

    public ThematicMineRecommendAdapter(Context context) {
        super(R.layout.rv_item_tm_recommend, null);
        this.context = context;
        int screenWidth = QMUIDisplayHelper.getScreenWidth(context);
        // Three cells fit across. If screenWidth were 1080 and QMUIDisplayHelper.dp2px gave 228, each height would
        // be 284.
        cellHeight = (screenWidth - QMUIDisplayHelper.dp2px(context, 76))/3;
    }


    @Override
    protected void convert(BaseViewHolder helper, ThematicHomeBean.TopListBean item) {

        //设置高
        ImageView imageView = helper.getView(R.id.iv_product);
        // The height is written into the existing params rather than replacing them, so the width
        // set by the layout is kept.
        imageView.getLayoutParams().height = cellHeight;

        QMUILinearLayout qmuiLinearLayout = helper.getView(R.id.ll_coupon);
        qmuiLinearLayout.setRadius(QMUIDisplayHelper.dp2px(context,3));

        TextView tv_coupon = helper.getView(R.id.tv_coupon);

        ThematicHomeBean.TopListBean.ProductBeanXXXXXX product = item.getProduct();
        // Without a product the coupon, price, image and tag are cleared and the bind stops here.
        if(product == null){
            // INVISIBLE rather than GONE keeps the badge's space, so empty cells keep the same
            // layout as filled ones.
            qmuiLinearLayout.setVisibility(View.INVISIBLE);
            helper.setText(R.id.tv_price, "");
            imageView.setImageDrawable(null);
            ((ImageView) helper.getView(R.id.iv_tag)).setImageDrawable(null);
            return;
        }
        //优惠券
        String coupon = product.getCoupon();
        // Visibility is set in both branches because cells are reused.
        if(TextUtils.isEmpty(coupon)){
            qmuiLinearLayout.setVisibility(View.INVISIBLE);
        }else {
            qmuiLinearLayout.setVisibility(View.VISIBLE);
            tv_coupon.setText(coupon);
        }

        //价格
        Spannable spannable = UiUtils.smallDecimalSpan(AppUtils2.formatPrice(product.getMemberprice()) + "");
        helper.setText(R.id.tv_price, spannable);
        //图片
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(product.getPicurl(), Constants.IMAGE_300_URL), (ImageView) helper.getView(R.id.iv_product));

        //标签
        ImageView iv_tag = helper.getView(R.id.iv_tag);
        // Clearing first stops a reused cell from showing the previous item's tag while the new
        // one loads.
        iv_tag.setImageDrawable(null);
        // The tag is loaded 14 dp wide from the OSS form of the tag url.
        ImageLoader3.loadScaledImageWidth(context, UrlUtils.toOssUrl(product.getBiaoqian()), iv_tag, QMUIDisplayHelper.dp2px(context, 14));


    }
}
