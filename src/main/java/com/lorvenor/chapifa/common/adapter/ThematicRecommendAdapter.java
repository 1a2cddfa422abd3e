/*
 * Binds a recommended product into item_thematic_recommend in one of two layouts chosen by the
 * constructor's type. Type 0 shows a tag bar with a downloadable background and a one-colour
 * monthly sales text. Any other value shows a viewed count, the product name and a three-colour
 * sales text. The bar's default background and its pending image request are kept in the bar's own
 * view tags, under the fl_bg and tv_tag ids. This lets a recycled row restore the default and drop
 * a request made for an earlier item before starting its own. A null product clears the picture
 * and texts before either layout is chosen.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.common.utils.SpanFactory;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ThematicRecommendAdapter extends BaseQuickAdapter<ThematicHomeBean.ListBeanXX.ListBeanX, BaseViewHolder> {

    private final Context context;
    private final int itemSize;
    /**
     * Zero selects the tag-bar layout; every other value selects the viewed-count layout.
     */
    private final int type;

    public ThematicRecommendAdapter(Context context, int type) {
        super(R.layout.item_thematic_recommend, null);
        this.context = context;
        // Picture height in pixels: screen width less 44 dp, divided by three. On a 1080 px screen
        // at density 3 this is (1080 - 132) / 3 = 316.
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 44)) / 3;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, ThematicHomeBean.ListBeanXX.ListBeanX item) {

        ThematicHomeBean.ListBeanXX.ListBeanX.ProductBeanXXX product = item.getProduct();

        QMUILinearLayout qmuiLinearLayout = holder.getView(R.id.cl_item);
        qmuiLinearLayout.setRadius(QMUIDisplayHelper.dp2px(context, 10));
        ImageView imgPic = holder.getView(R.id.img_pic);
        // Only the height changes; the width comes from the layout file.
        imgPic.getLayoutParams().height = itemSize;

        TextView tvCollectionTitle = holder.getView(R.id.tv_comments);
        TextView tvName = holder.getView(R.id.tv_product_name);
        TextView tvTag = holder.getView(R.id.tv_tag);
        QMUIFrameLayout flTitleBg = holder.getView(R.id.fl_bg);
        flTitleBg.setRadius(QMUIDisplayHelper.dp2px(context, 30));

        if (product == null) {
            imgPic.setImageDrawable(null);
            tvCollectionTitle.setText("");
            tvName.setText("");
            holder.setText(R.id.tv_sale_count, "");
            return;
        }

        String productname = product.getProductname();
        int hits = product.getHits();//看过
        String picurl = product.getPicurl();
        int buycount = product.getBuycount();

        // Both layout branches assign this, so it holds text by the time it is shown at the end.
        SpannableStringBuilder saleCount = null;

        if (type == 0) {

            flTitleBg.setVisibility(View.VISIBLE);
            tvCollectionTitle.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);

            // Single-colour text in 777777, e.g. 月销12件 for buycount 12.
            saleCount = SpanFactory.create(context, "月销" + buycount+"件").setForegroundColor(context.getResources().getColor(R.color.color_777777)).build();

            // Falls back to the collection title when the item's tag is empty or null.
            tvTag.setText(TextUtils.isEmpty(item.getTag()) ? item.getColTitle() : item.getTag());
            String tagbgpic = item.getTagbgpic();
            // On this view's first bind its original background is saved in a one-element array,
            // so even a null background counts as saved. Later binds skip this step and never
            // record a downloaded image as the default.
            if (flTitleBg.getTag(R.id.fl_bg) == null) {
                flTitleBg.setTag(R.id.fl_bg, new Drawable[]{flTitleBg.getBackground()});
            }
            // Restoring the saved default first means a row whose new item has no tagbgpic does
            // not keep the previous item's downloaded background.
            flTitleBg.setBackground(((Drawable[]) flTitleBg.getTag(R.id.fl_bg))[0]);
            // A target still stored from an earlier bind is cleared in Glide so its late result
            // cannot overwrite this item's background. The slot is then emptied.
            Object pending = flTitleBg.getTag(R.id.tv_tag);
            if (pending instanceof SimpleTarget) {
                Glide.with(context).clear((SimpleTarget<?>) pending);
            }
            flTitleBg.setTag(R.id.tv_tag, null);
            // Only a non-empty tagbgpic starts a download, and its target is stored on the bar so
            // the next bind can clear it. On success the image becomes the background; on failure
            // the bar is filled with colour BAA6FF.
            if (!TextUtils.isEmpty(tagbgpic)) {
                SimpleTarget<Drawable> target = Glide.with(context).asDrawable().load(UrlUtils.toOssUrl(tagbgpic)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        flTitleBg.setBackgroundColor(context.getResources().getColor(R.color.color_BAA6FF));
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        flTitleBg.setBackground(resource);
                    }
                });
                flTitleBg.setTag(R.id.tv_tag, target);
            }
        } else {
            flTitleBg.setVisibility(View.GONE);
            tvCollectionTitle.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);

            // E.g. hits 35 gives 35人看过.
            tvCollectionTitle.setText(hits+"人看过");
            // Built from three appended segments, so only the count is coloured 333333 while 月销
            // and 件 use 666666.
            saleCount = SpanFactory.create(context, "月销").setForegroundColor(context.getResources().getColor(R.color.color_666666)).append(buycount + "").setForegroundColor(context.getResources().getColor(R.color.color_333333)).append("件").setForegroundColor(context.getResources().getColor(R.color.color_666666)).build();
            tvName.setText(TextUtils.isEmpty(productname) ? "" : productname);
        }

        // The product picture loads with the IMAGE_300_URL option in both layouts.
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(picurl, Constants.IMAGE_300_URL), imgPic);

        // TextUtils.isEmpty also accepts null, in which case an empty string is set.
        holder.setText(R.id.tv_sale_count, TextUtils.isEmpty(saleCount) ? "": saleCount);

    }
}
