/*
 * Shows a grid of image names as square cells. Each frame is imageWidth on a side, the image
 * inside is imageMargin smaller, and each name is loaded against the base address at size 200.
 * Image taps are registered as child clicks.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

public class AuthenticateDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private int imageWidth;
    private int imageMargin;

    protected AuthenticateDetailsAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Taken from the item view on each bind because the constructor sets no context.
        context = helper.itemView.getContext();
        View fl = helper.getView(R.id.fl_image);
        View img = helper.getView(R.id.image);

        // The cast needs the frame's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fl.getLayoutParams();
        params.height = params.width = imageWidth;
        fl.setLayoutParams(params);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
        params2.width = imageWidth - imageMargin;
        params2.height = imageWidth - imageMargin;
        img.setLayoutParams(params2);
        ImageLoader2.loadSizedImage(context, ((ImageView) helper.getView(R.id.image)),
                "https://img.example/", item, ImageLoader2.SIZE_200);
        helper.addOnClickListener(R.id.image);
    }
}
