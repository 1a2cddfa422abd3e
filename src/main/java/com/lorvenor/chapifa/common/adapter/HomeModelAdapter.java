/*
 * Binds a home topic card: a title with an optional coloured label, up to two entry tiles each
 * with a title, a coloured subtitle and a picture, and an optional countdown. Each bind first
 * resets both tiles to hidden and empty, then fills them only when the list holds exactly one or
 * two entries. This keeps recycled holders from showing stale entries. Private helpers hide empty
 * text and add a missing # to colours. Clicks on the title bar, the images and the tile
 * backgrounds go to the child click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.common.view.CountdownView.CountdownView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class HomeModelAdapter extends BaseQuickAdapter<HomeModel.HomeztBean, BaseViewHolder> {
    private final Context context;
    /**
     * Height of both tile images in pixels: (screen width - 54dp) / 4. For example, a 1080px
     * screen at density 3 gives (1080 - 162) / 4 = 229 with integer division.
     */
    private final int itemSize;

    public HomeModelAdapter(Context context) {
        super(R.layout.home_list_item, null);
        this.context = context;
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 54)) / 4;
    }

    /**
     * Returns "" for null or empty input. Otherwise it adds "#" only when none appears anywhere in
     * the string, so "ff0000" becomes "#ff0000" and "#ff0000" stays as it is.
     */
    private String withHashPrefix(String color) {
        if (TextUtils.isEmpty(color)) {
            return "";
        }
        return color.contains("#") ? color : "#" + color;
    }

    /**
     * GONE removes the view from the layout, so other views close up around an empty title.
     */
    private void setTextOrGone(BaseViewHolder helper, int id, String text) {
        helper.setGone(id, !TextUtils.isEmpty(text));
        helper.setText(id, TextUtils.isEmpty(text) ? "" : text);
    }

    /**
     * INVISIBLE keeps the view's space, so the tile doesn't shift when the subtitle is missing.
     */
    private void setTextOrInvisible(BaseViewHolder helper, int id, String text) {
        helper.setVisible(id, !TextUtils.isEmpty(text));
        helper.setText(id, TextUtils.isEmpty(text) ? "" : text);
    }

    /**
     * Needs at least one entry; binds list index 0 into the lc text views and the given image.
     */
    private void bindFirstItem(BaseViewHolder helper, List<HomeModel.HomeztBean.ListBeanX> list, ImageView imageView) {
        HomeModel.HomeztBean.ListBeanX diiBean = list.get(0);
        String color = withHashPrefix(diiBean.getColor());
        String title = diiBean.getTitle();
        String subtitle = diiBean.getSubtitle();
        setTextOrGone(helper, R.id.home_lc_item_tv1, title);
        setTextOrInvisible(helper, R.id.home_lc_item_tv2, subtitle);
        // An empty colour leaves the subtitle with whatever colour it already had.
        if (!TextUtils.isEmpty(color)) {
            helper.setTextColor(R.id.home_lc_item_tv2, Color.parseColor(color));
        }
        String picurl = diiBean.getPicurl();
        // The default drawable is set before loading so a recycled view doesn't show the previous
        // picture while the new one loads.
        imageView.setImageResource(R.drawable.base_image_default);
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(picurl, Constants.IMAGE_100_URL), imageView);
    }

    /**
     * Needs at least two entries; binds list index 1 into the lb text views and the given image.
     */
    private void bindSecondItem(BaseViewHolder helper, List<HomeModel.HomeztBean.ListBeanX> list, ImageView imageView) {
        HomeModel.HomeztBean.ListBeanX diiBean = list.get(1);
        String title = diiBean.getTitle();
        String subtitle = diiBean.getSubtitle();
        String color = withHashPrefix(diiBean.getColor());
        setTextOrGone(helper, R.id.home_lb_item_tv1, title);
        setTextOrInvisible(helper, R.id.home_lb_item_tv2, subtitle);
        if (!TextUtils.isEmpty(color)) {
            helper.setTextColor(R.id.home_lb_item_tv2, Color.parseColor(color));
        }
        String picurl = diiBean.getPicurl();
        imageView.setImageResource(R.drawable.base_image_default);
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(picurl, Constants.IMAGE_100_URL), imageView);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.HomeztBean item) {
        String title = item.getTitle();
        String biaoqian = item.getBiaoqian();
        boolean isxianshi = item.isIsxianshi();
        String bqColor = item.getBiaoqian_color();
        List<HomeModel.HomeztBean.ListBeanX> list = item.getList();
        TextView biaoqianView = helper.getView(R.id.tvBiaoQianText);
        helper.setGone(R.id.tvBiaoQianText, !TextUtils.isEmpty(biaoqian));
        helper.setGone(R.id.home_item_tv_title, !TextUtils.isEmpty(title));
        helper.setText(R.id.home_item_tv_title, TextUtils.isEmpty(title) ? "" : title)
              .setText(R.id.tvBiaoQianText, TextUtils.isEmpty(biaoqian) ? "" : biaoqian);
        // Color.parseColor throws on an unparseable bqColor. That is caught and printed here, so
        // the label keeps its previous background instead of crashing the bind.
        try {
            if (TextUtils.isEmpty(bqColor)) {
                biaoqianView.setBackground(AppUtils2.createRoundedDrawable(Color.parseColor( "#008ad1"),0,0, QMUIDisplayHelper.dp2px(context,2)));
            } else {
                biaoqianView.setBackground(AppUtils2.createRoundedDrawable(Color.parseColor(bqColor),0,0,QMUIDisplayHelper.dp2px(context,2)));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        ImageView imageView = helper.getView(R.id.home_item_iv1);
        ImageView imageView1 = helper.getView(R.id.home_item_iv2);
        // Reset both tiles first, so a holder reused from a two-entry card shows nothing stale.
        imageView.setVisibility(View.INVISIBLE);
        imageView1.setVisibility(View.INVISIBLE);
        setTextOrGone(helper, R.id.home_lb_item_tv1, "");
        setTextOrGone(helper, R.id.home_lc_item_tv1, "");
        setTextOrInvisible(helper, R.id.home_lc_item_tv2, "");
        setTextOrInvisible(helper, R.id.home_lb_item_tv2, "");

        // Only the heights are set; widths come from the layout.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = itemSize;
        ViewGroup.LayoutParams layoutParams1 = imageView1.getLayoutParams();
        layoutParams1.height = itemSize;

        // With one entry, the second tile's background is made INVISIBLE, which keeps its space. A
        // null list or any other size leaves both tiles in the reset state above.
        if (list != null && list.size() == 1) {
            imageView.setVisibility(View.VISIBLE);
            bindFirstItem(helper, list, imageView);
            imageView1.setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.home_lb_item_bg,false);
        } else if (list != null && list.size() == 2) {
            imageView.setVisibility(View.VISIBLE);
            imageView1.setVisibility(View.VISIBLE);
            bindFirstItem(helper, list, imageView);
            bindSecondItem(helper, list, imageView1);
            imageView1.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.home_lb_item_bg,true);
        }

        //秒杀倒计时
        CountdownView countdownView = helper.getView(R.id.home_mst_item_time);
        // The countdown is shown only when isxianshi is true; otherwise it is GONE.
        countdownView.setVisibility(isxianshi?View.VISIBLE:View.GONE);
        if (isxianshi) {
            String endTime = item.getEndTime();
            if (!TextUtils.isEmpty(endTime)) {
                long datenow = item.getDatenow();
                // Remaining time is the end time parsed with this pattern minus the item's
                // datenow, so it is measured from datenow rather than the device clock. An empty
                // endTime leaves the countdown visible but not restarted.
                countdownView.start(TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss",endTime) - datenow);
            }
        }

        // These ids are reported through the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.home_mst_item_title_bg,R.id.home_item_iv1,R.id.home_item_iv2,R.id.home_lc_item_bg,R.id.home_lb_item_bg);
    }
}
