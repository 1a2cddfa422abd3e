/*
 * Binds a video product into an 8 dp rounded, shadowed card of item_thematic_video. The card shows
 * a square picture half the screen wide, an optional tag image from biaoqian, the name, a watch
 * count and the member price. The picture side is computed once in the constructor.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ThematicVideoGoodsBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.PriceSpanUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ThematicVideoAdapter extends BaseQuickAdapter<ThematicVideoGoodsBean.ListBean, BaseViewHolder> {

    private final Context context;
    private final int itemSize;

    public ThematicVideoAdapter(Context context) {
        super(R.layout.item_thematic_video, null);
        this.context = context;
        // Picture side in pixels: screen width less 18 dp, halved. A 1080 px screen at density 3
        // gives (1080 - 54) / 2 = 513.
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 18)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder holder, ThematicVideoGoodsBean.ListBean item) {
        QMUILinearLayout qmuiLinearLayout = holder.getView(R.id.cl_item);
        qmuiLinearLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 8), 14, 0.6f);

        ImageView imgTag = holder.getView(R.id.img_tag);
        ImageView imgPic = holder.getView(R.id.img_pic);
        ViewGroup.LayoutParams layoutParams = imgPic.getLayoutParams();
        // Both sides take itemSize so the picture is square; the params object is changed in
        // place.
        layoutParams.height = layoutParams.width = itemSize;

        String biaoqian = item.getBiaoqian();
        // The tag view is hidden when biaoqian is empty and shown otherwise, so a recycled row
        // does not keep an earlier item's tag.
        if (TextUtils.isEmpty(biaoqian)) {
            imgTag.setVisibility(View.GONE);
        } else {
            imgTag.setVisibility(View.VISIBLE);
            ImageLoader3.loadImageOrGif(context,UrlUtils.toOssUrl(biaoqian),imgTag);
        }

        String productname = item.getProductname();
        // The watch text appends 观看 to hits, e.g. 120观看.
        holder.setText(R.id.tv_name, TextUtils.isEmpty(productname) ? "" : productname)
                .setText(R.id.tv_comments, item.getHits() + "观看");

        // Always the member price, with no activity-price fallback as in the ranking cards.
        double price = item.getMemberprice();
        holder.setText(R.id.tv_price, PriceSpanUtils.smallDecimalSpan(AppUtils2.formatPrice(price) + ""));

        String picUrl = item.getPicurl();
        ImageLoader3.loadImageOrGif(context,UrlUtils.toImageUrl(picUrl, Constants.IMAGE_200_URL), imgPic);
        // When biaoqian is non-empty, the tag view gets another request, this time through
        // loadScaledImageWidth with a 16 dp width.
        if(!TextUtils.isEmpty(item.getBiaoqian())){
            ImageLoader3.loadScaledImageWidth(context,UrlUtils.toOssUrl(item.getBiaoqian()),imgTag,QMUIDisplayHelper.dp2px(context,16));
        }
    }
}
