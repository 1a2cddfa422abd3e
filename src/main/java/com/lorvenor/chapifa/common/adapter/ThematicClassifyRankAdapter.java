/*
 * Binds ranked goods in a theme's second-level list. Each row gets rounded corners, an optional
 * coupon text and tag image, a product image, name, price and monthly sales. The row's layout
 * position decides its rank badge: position 0 is a recommendation banner, positions 1 to 3 get a
 * TOP badge with distinct backgrounds, and later rows show only the number. formatRank turns that
 * position into the displayed two-digit number.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 *  主题二级页面的商品adapter
 */

public class ThematicClassifyRankAdapter extends BaseQuickAdapter<ThematicHomeBean.DataBean, BaseViewHolder> {

    /**
     * Used for dp conversion and image loading throughout convert.
     */
    private final Context context;

    public ThematicClassifyRankAdapter(Context context) {
        super(R.layout.rv_item_tlc_goods,null);
        this.context = context;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final ThematicHomeBean.DataBean item) {
        //设置弧度
        ((QMUILinearLayout) helper.getView(R.id.qll_root)).setRadius(QMUIDisplayHelper.dp2px(context, 6));
        ((QMUILinearLayout) helper.getView(R.id.qll_coupon)).setRadius(QMUIDisplayHelper.dp2px(context, 30));

        TextView tv_coupon = helper.getView(R.id.tv_coupon);
        // Both branches set visibility because row views are reused, so a row without a coupon
        // must hide a label that an earlier item left visible.
        if(TextUtils.isEmpty(item.getCoupon())){
            tv_coupon.setVisibility(View.GONE);
        }else {
            tv_coupon.setVisibility(View.VISIBLE);
            //优惠券(显示)
            tv_coupon.setText(item.getCoupon());
        }
        ImageView iv_tag = helper.getView(R.id.iv_tag);
        String biaoqian = item.getBiaoqian();
        // The same reuse rule applies here: the tag image is hidden when the item has no tag url,
        // and otherwise it is loaded 14 dp wide from the OSS url.
        if(TextUtils.isEmpty(biaoqian)){
            iv_tag.setVisibility(View.GONE);
        }else {
            iv_tag.setVisibility(View.VISIBLE);
            //大图商品标签
            ImageLoader3.loadScaledImageWidth(context, UrlUtils.toOssUrl(biaoqian), iv_tag, QMUIDisplayHelper.dp2px(context, 14));
        }

        //商品图片
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(item.getPicurl(), Constants.IMAGE_200_URL), (ImageView) helper.getView(R.id.iv_product));
        //商品名称
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getProductname()) ? "" : item.getProductname());
        //优惠券
        helper.setText(R.id.tv_coupon, TextUtils.isEmpty(item.getCoupon()) ? "" : item.getCoupon());

        double activityprice = item.getActivityprice();
        double memberprice = item.getMemberprice();
        // A nonzero activity price replaces the member price. For example, activity 9.9 with
        // member 12 shows 9.9, while activity 0 shows 12.
        if(activityprice != 0){
            memberprice = activityprice;
        }
        Spannable spannable = UiUtils.smallDecimalSpan(AppUtils2.formatPrice(memberprice) + "");
        //价格
        helper.setText(R.id.tv_price, spannable);
        //销量
        helper.setText(R.id.tv_sell, "月销" + item.getBuycount() + "件");


        LinearLayout ll_root_rank = helper.getView(R.id.ll_label);
        TextView tv_top = helper.getView(R.id.tv_top);
        View v_sep_line = helper.getView(R.id.v_sep_line);
        TextView tv_r_data = helper.getView(R.id.tv_r_data);

        // The rank is the row's position in the list, not a field of the item, so the order of the
        // data sets the ranking.
        int rank = helper.getLayoutPosition();
        switch (rank){
            // The first row is a recommendation banner, so its number and separator are hidden.
            case 0:
                ll_root_rank.setBackgroundResource(R.drawable.li_rank_recomand_bg);
                tv_top.setVisibility(View.VISIBLE);
                v_sep_line.setVisibility(View.GONE);
                tv_r_data.setVisibility(View.GONE);
                tv_top.setText("为你\n推荐");
                break;
            case 1:
                ll_root_rank.setBackgroundResource(R.drawable.li_rank_second);
                tv_top.setVisibility(View.VISIBLE);
                v_sep_line.setVisibility(View.VISIBLE);
                tv_r_data.setVisibility(View.VISIBLE);
                tv_top.setText("TOP");
                break;
            case 2:
                ll_root_rank.setBackgroundResource(R.drawable.li_rank_third);
                tv_top.setVisibility(View.VISIBLE);
                v_sep_line.setVisibility(View.VISIBLE);
                tv_r_data.setVisibility(View.VISIBLE);
                tv_top.setText("TOP");
                break;
            case 3:
                ll_root_rank.setBackgroundResource(R.drawable.li_rank_forth);
                tv_top.setVisibility(View.VISIBLE);
                v_sep_line.setVisibility(View.VISIBLE);
                tv_r_data.setVisibility(View.VISIBLE);
                tv_top.setText("TOP");
                break;
            // From position 4 on, the TOP text and separator are hidden and only the number
            // remains, on the plain rank background.
            default:
                ll_root_rank.setBackgroundResource(R.drawable.bg_detail_rank);
                tv_top.setVisibility(View.GONE);
                v_sep_line.setVisibility(View.GONE);
                tv_r_data.setVisibility(View.VISIBLE);
                break;
        }
        // This is set for every row, including row 0, where the view is hidden.
        tv_r_data.setText(formatRank(rank));

    }

    /**
     * Pads single-digit positions with a leading zero, so 3 gives 03 and 12 gives 12.
     */
    public String formatRank(int rank) {
        if(rank < 10){
            return "0" + rank;
        }
        return rank+"";
    }
}
