/*
 * Binds the photo cells of one review. A cell is an add-photo slot, an add-video slot or an
 * uploaded image, each sized to imageWidth minus imageMargin on both sides. Image taps are
 * registered as child clicks; AppraiseMAdapter listens for them to report the review and photo
 * positions.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.MyAppraiseModel;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;

import java.util.List;

public class AppraiseAdapter extends BaseQuickAdapter< MyAppraiseModel.Base64strModel, BaseViewHolder> {

    private Context context;
    private int imageWidth;
    private int imageMargin;


    public AppraiseAdapter(int layoutResId, @Nullable List< MyAppraiseModel.Base64strModel> data, Context context, int imageWidth, int imageMargin) {
        super(layoutResId, data);
        this.context = context;
        this.imageWidth = imageWidth;
        this.imageMargin = imageMargin;
    }

    @Override
    protected void convert(BaseViewHolder helper,  MyAppraiseModel.Base64strModel item) {
        View img = helper.getView(R.id.image);

        // Plain ViewGroup.LayoutParams are used, so any parent type works. For example, 180 minus
        // 20 gives a 160x160 image.
        ViewGroup.LayoutParams params2 = img.getLayoutParams();
        params2.width = imageWidth - imageMargin;
        params2.height = imageWidth - imageMargin;
        img.setLayoutParams(params2);

        ImageView videoImg = (ImageView) helper.getView(R.id.ico_video);
        ImageView civ=helper.getView(R.id.image);
        // Neither marker string shows the delete button or the video badge.
        if(item.getBase64str().equals("addimg_null")){
            civ.setImageDrawable(context.getResources().getDrawable(R.mipmap.addimg));
            helper.setGone(R.id.iv_delete, false);
            videoImg.setVisibility(View.GONE);
        }else if(item.getBase64str().equals("addvideo")){
            civ.setImageResource(R.mipmap.ic_add_video);
            helper.setGone(R.id.iv_delete, false);
            videoImg.setVisibility(View.GONE);
        }else {
            // Only a real image at the last position gets the video badge. For example, with three
            // items only layout position 2 shows it.
            if (helper.getLayoutPosition() == getData().size()-1) {
                videoImg.setVisibility(View.VISIBLE);

            } else {
                videoImg.setVisibility(View.GONE);
            }

            // UrlUtils turns the stored name into a full address with the 300-size suffix, and
            // ImageLoader3 loads it whether it is a still image or a GIF.
            String url = UrlUtils.toImageUrl(item.getBase64str(), Constants.IMAGE_300_URL);
            ImageLoader3.loadImageOrGif(context, url, civ);
            helper.setGone(R.id.iv_delete, true);
        }

        helper.addOnClickListener(R.id.image);
    }
}
