/*
 * Shows a draggable grid of picture or video entries, six cells per row, with the cell size worked
 * out once from the screen width. Each bind sizes both the overlay frame and the image to that
 * cell and colours the image border by the entry's selection flag. It then loads the full image or
 * the thumbnail by media type, and shows the frame only for non-zero media types.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.PiclistBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class PhotoAdapter extends BaseItemDraggableAdapter<PiclistBean, BaseViewHolder> {
    private final Context mContext;
    /**
     * Square cell edge in pixels is the screen width less 36dp, split six ways. For example,
     * 1080px wide at density 3 gives (1080 - 108) / 6 = 162.
     */
    private final int mItemSize;

    public PhotoAdapter(Context mContext, List<PiclistBean> list) {
        super(2131362283, list);
        this.mContext = mContext;
        mItemSize = (QMUIDisplayHelper.getScreenWidth(mContext) - QMUIDisplayHelper.dp2px(mContext, 36)) / 6;
    }
    @Override
    protected void convert(BaseViewHolder viewHolder, PiclistBean data) {
        QMUIRadiusImageView imageView = viewHolder.getView(2131231353);
        FrameLayout frameLayout = viewHolder.getView(2131231766);
        FrameLayout.LayoutParams fl_7 = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
        fl_7.width = mItemSize;
        fl_7.height = mItemSize;
        // Both branches set a colour because rows are recycled and would otherwise keep the
        // previous entry's border.
        if (data.isSelect()){
            imageView.setBorderColor(mContext.getResources().getColor(R.color.blue));
        }else {
            imageView.setBorderColor(mContext.getResources().getColor(2131034589));
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = mItemSize;
        layoutParams.height = mItemSize;
        // Media type 0 hides the frame and loads the full image URL; any other type shows the
        // frame and loads the thumbnail URL instead.
        if (data.getMediaType() == 0){
            frameLayout.setVisibility(View.GONE);
            // A path containing /storage/ is loaded as given; any other path is first passed
            // through UrlUtils.toOssUrl.
            if (data.getImg_url().contains("/storage/")) {
                ImageLoader3.loadImageOrGif(mContext, data.getImg_url(), imageView);
            } else {
                ImageLoader3.loadImageOrGif(mContext, UrlUtils.toOssUrl(data.getImg_url()), imageView);
            }
        }else {
            frameLayout.setVisibility(View.VISIBLE);
            if (data.getThumb_url().contains("/storage/")) {
                ImageLoader3.loadImageOrGif(mContext, data.getThumb_url(), imageView);
            } else {
                ImageLoader3.loadImageOrGif(mContext, UrlUtils.toOssUrl(data.getThumb_url()), imageView);
            }
        }
    }

}
