/*
 * Binds a promotion card: a title, a second text line, an avatar, an optional tag and up to three
 * product thumbnails with subtitles. An empty picture path gives the default avatar drawable, and
 * the tag is shown only when its text is non-empty. The thumbnails and subtitles are reset first.
 * Each of the first three list entries then fills one slot, and slots beyond the list size stay
 * invisible but still take up space. The three thumbnails and the join view are registered as
 * child click targets on every bind.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;

import java.util.List;

public class MeActivityAdapter extends BaseQuickAdapter<HomeModel.HomeztBean, BaseViewHolder> {
    private final Context context;

    public MeActivityAdapter(Context context) {
        super(R.layout.me_item_activity, null);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeModel.HomeztBean item) {
        helper.setText(R.id.tvTitle, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        helper.setText(R.id.tvContent, TextUtils.isEmpty(item.getTitle1()) ? "" : item.getTitle1());
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        String location = item.getPicurl();
        // An empty path shows the bundled default avatar; otherwise the image loads from the OSS
        // URL.
        if (TextUtils.isEmpty(location)) {
            ivAvatar.setImageResource(R.drawable.avatar_default);
        } else {
            ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(location), ivAvatar);
        }

        String biaoqian = item.getBiaoqian();
        // setGone(id, false) hides the tag, and true shows it before its text is set.
        if (TextUtils.isEmpty(biaoqian)) {
            helper.setGone(R.id.tvTag, false);
        } else {
            helper.setGone(R.id.tvTag, true);
            helper.setText(R.id.tvTag, biaoqian);
        }

        List<HomeModel.HomeztBean.ListBeanX> listBeanXList = item.getList();
        ImageView ivProductOne = helper.getView(R.id.ivProductOne);
        ImageView ivProductTwo = helper.getView(R.id.ivProductTwo);
        ImageView ivProductThree = helper.getView(R.id.ivProductThree);

        // All three thumbnails are reset to the placeholder and their subtitles cleared first, so a
        // recycled row does not show the previous item's images or subtitles.
        ivProductOne.setImageResource(R.drawable.weixuanzhong);
        ivProductTwo.setImageResource(R.drawable.weixuanzhong);
        ivProductThree.setImageResource(R.drawable.weixuanzhong);
        helper.setText(R.id.tvProductTvOne, "");
        helper.setText(R.id.tvProductTvTwo, "");
        helper.setText(R.id.tvProductTvThree, "");

        // With a null or empty list, the thumbnails are hidden (the else at the end).
        if (listBeanXList != null && listBeanXList.size() > 0) {

            // The visibility blocks build on each other. With two entries, this block shows slot
            // one and the size > 1 block shows slot two, so slot three stays invisible. With five
            // entries, only the first three are used.
            ivProductOne.setVisibility(View.VISIBLE);
            ivProductTwo.setVisibility(View.INVISIBLE);
            ivProductThree.setVisibility(View.INVISIBLE);

            HomeModel.HomeztBean.ListBeanX bean = listBeanXList.get(0);
            String color = bean.getColor();
            String subtitle = bean.getSubtitle();
            helper.setText(R.id.tvProductTvOne, TextUtils.isEmpty(subtitle) ? "" : subtitle);
            // The subtitle color is applied only when the color string is non-empty.
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            if (!TextUtils.isEmpty(color)) {
                helper.setTextColor(R.id.tvProductTvOne, Color.parseColor(color));
            }
            String picurl = bean.getPicurl();
            // Product thumbnails use the 200-size image URL.
            ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(picurl, Constants.IMAGE_200_URL), ivProductOne);

            if (listBeanXList.size() > 1) {
                ivProductOne.setVisibility(View.VISIBLE);
                ivProductTwo.setVisibility(View.VISIBLE);
                ivProductThree.setVisibility(View.INVISIBLE);
                HomeModel.HomeztBean.ListBeanX bean2 = listBeanXList.get(1);
                String color2 = bean2.getColor();
                String subtitle2 = bean2.getSubtitle();
                helper.setText(R.id.tvProductTvTwo, TextUtils.isEmpty(subtitle2) ? "" : subtitle2);
                if (!TextUtils.isEmpty(color2)) {
                    helper.setTextColor(R.id.tvProductTvTwo, Color.parseColor(color2));
                }
                String picurl2 = bean2.getPicurl();
                ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(picurl2, Constants.IMAGE_200_URL), ivProductTwo);
            }

            if (listBeanXList.size() > 2) {
                ivProductOne.setVisibility(View.VISIBLE);
                ivProductTwo.setVisibility(View.VISIBLE);
                ivProductThree.setVisibility(View.VISIBLE);
                HomeModel.HomeztBean.ListBeanX bean3 = listBeanXList.get(2);
                String color3 = bean3.getColor();
                String subtitle3 = bean3.getSubtitle();
                helper.setText(R.id.tvProductTvThree, TextUtils.isEmpty(subtitle3) ? "" : subtitle3);
                if (!TextUtils.isEmpty(color3)) {
                    helper.setTextColor(R.id.tvProductTvThree, Color.parseColor(color3));
                }
                String picurl3 = bean3.getPicurl();
                ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(picurl3, Constants.IMAGE_200_URL), ivProductThree);
            }
        } else {
            // INVISIBLE rather than GONE keeps the thumbnails' space in the layout.
            ivProductOne.setVisibility(View.INVISIBLE);
            ivProductTwo.setVisibility(View.INVISIBLE);
            ivProductThree.setVisibility(View.INVISIBLE);
        }
        helper.addOnClickListener(R.id.ivProductOne, R.id.ivProductTwo, R.id.ivProductThree, R.id.tvJoin);
    }
}
