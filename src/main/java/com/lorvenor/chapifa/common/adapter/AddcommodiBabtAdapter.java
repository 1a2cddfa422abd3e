/*
 * Binds the image cells of a draggable list of Base64strModel items. Each cell is a square frame
 * imageWidth on a side, holding an image imageMargin smaller. The stored string picks one of three
 * looks: the add-photo slot, a device file path, or a remote image name loaded against a base
 * address.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.Base64strModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

public class AddcommodiBabtAdapter extends BaseItemDraggableAdapter<Base64strModel, BaseViewHolder> {

    private Context context;
    private int imageWidth;
    private int imageMargin;

    protected AddcommodiBabtAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder holder, Base64strModel item) {
        String base64str = item.getBase64str();
        // Taken from the item view on each bind because the constructor sets no context.
        context = holder.itemView.getContext();
        View fl = holder.getView(R.id.fl_image);
        View img = holder.getView(R.id.image);

        // The cast needs the frame's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fl.getLayoutParams();
        params.height = params.width = imageWidth;
        fl.setLayoutParams(params);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
        // For example, imageWidth 200 and imageMargin 10 give a 200x200 frame around a 190x190
        // image.
        params2.width = imageWidth - imageMargin;
        params2.height = imageWidth - imageMargin;
        img.setLayoutParams(params2);
        // The "addimg_null" marker is the add-photo slot: it shows the add drawable and hides the
        // delete button.
        if(base64str.equals("addimg_null")){
            ((ImageView) holder.getView(R.id.image)).setImageDrawable(context.getResources().getDrawable(R.mipmap.addimg));
            holder.setGone(R.id.iv_delete, false);
        }else if(base64str.contains("/storage")){
            ImageLoader2.loadSizedImage(context, ((ImageView) holder.getView(R.id.image)),
                    "", base64str, ImageLoader2.DEFAULT_SIZE);
            holder.setGone(R.id.iv_delete, true);
        } else {
            ImageLoader2.loadSizedImage(context, ((ImageView) holder.getView(R.id.image)),
                    "https://img.example/", base64str, ImageLoader2.SIZE_200);
            holder.setGone(R.id.iv_delete, true);
        }
    }
}
