/*
 * Grid adapter for feedback pictures: each cell's frame is a square of itemSize, and its image is
 * itemSize minus itemPadding. An item whose base64str equals the marker "add_img" shows the
 * add-image drawable and hides the close button. Any other item loads that string through
 * ImageLoader2 at SIZE_200 and shows the close button.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.Base64strModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

import java.util.List;

public class FeedbackAdapter extends BaseQuickAdapter<Base64strModel, BaseViewHolder> {

    private Context context;
    private int itemSize;
    private int itemPadding;

    public FeedbackAdapter(int layoutResId, List<Base64strModel> data,Context context,int itemSize,int itemPadding) {
        super(layoutResId,data);
        this.context = context;
        this.itemSize = itemSize;
        this.itemPadding = itemPadding;
    }

    @Override
    protected void convert(BaseViewHolder helper, Base64strModel item) {
        View frame = helper.getView(R.id.frame);
        View fb_close = helper.getView(2131231170);

        RelativeLayout.LayoutParams frame_params = (RelativeLayout.LayoutParams)frame.getLayoutParams();
        // For example, itemSize 300 and itemPadding 20 give a 300x300 frame and a 280x280 image.
        frame_params.height = frame_params.width = itemSize;
        frame.setLayoutParams(frame_params);

        RelativeLayout.LayoutParams fb_close_params =(RelativeLayout.LayoutParams)fb_close.getLayoutParams();
        fb_close_params.width = itemSize-itemPadding;
        fb_close_params.height = itemSize-itemPadding;
        fb_close.setLayoutParams(fb_close_params);

        // base64str must not be null, since equals is called on it.
        if (item.getBase64str().equals("add_img")) {
            ((ImageView)helper.getView(2131231170)).setImageDrawable(context.getResources().getDrawable(R.drawable.fb_add_image));
            helper.setGone(R.id.fb_close,false);
        }else {
            ImageLoader2.loadSizedImage(context, (ImageView)helper.getView(2131231170),"https://img.example/", item.getBase64str(),ImageLoader2.SIZE_200);
            helper.setGone(R.id.fb_close,true);
        }
        // Both the image and the close button report clicks to the adapter's item-child click
        // listener.
        helper.addOnClickListener(2131231170);
        helper.addOnClickListener(R.id.fb_close);
    }
}
