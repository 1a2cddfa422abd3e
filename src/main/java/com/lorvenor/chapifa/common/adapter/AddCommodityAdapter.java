/*
 * Binds a draggable grid of commodity pictures, sizing each cell from imageSize and imageInset.
 * The bean's string either marks the add-picture slot or names an image to load. The add slot
 * shows a fixed icon with no delete control, and every other cell shows its picture with the
 * delete control.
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

/*
 * 添加商品图片
 * */
public class AddCommodityAdapter extends BaseItemDraggableAdapter<Base64strModel, BaseViewHolder> {
    private Context context;
    //图片大小
    private int imageSize;
    private int imageInset;


    @Override
    protected void convert(BaseViewHolder helper, final Base64strModel item) {

        context = helper.itemView.getContext();
        String imgUrl = item.getBase64str();

        View _ll_lutu = helper.getView(R.id.ll_lutu);
        View _iv_pic = helper.getView(R.id.iv_pic);

        // The outer container is squared to imageSize, and the picture is imageInset smaller in
        // each dimension. For example, 100 and 10 give a 90 by 90 picture.
        RelativeLayout.LayoutParams innerParams = (RelativeLayout.LayoutParams) _ll_lutu.getLayoutParams();
        innerParams.height = innerParams.width = imageSize;
        _ll_lutu.setLayoutParams(innerParams);

        RelativeLayout.LayoutParams innerParams1 = (RelativeLayout.LayoutParams) _iv_pic.getLayoutParams();
        innerParams1.width = imageSize - imageInset;
        innerParams1.height = imageSize - imageInset;
        _iv_pic.setLayoutParams(innerParams1);

        // The string "addimg_null" marks the add slot rather than a real image.
        if (imgUrl.equals("addimg_null")){
            ((ImageView)helper.getView(R.id.iv_pic)).setImageDrawable(context.getResources().getDrawable(R.drawable.icon_addpic));
            helper.setGone(R.id.tv_del, false);
        } else {

            // A string containing "/storage" is loaded as a device file with an empty base. Any
            // other string is treated as a relative path joined to the image host base.
            if (imgUrl.contains("/storage")) {
                ImageLoader2.loadSizedImage(context,(ImageView)helper.getView(R.id.iv_pic),"",imgUrl, ImageLoader2.DEFAULT_SIZE);
            } else {
                String fileUrl_imgurl = "https://images.example/";
                ImageLoader2.loadSizedImage(context,(ImageView)helper.getView(R.id.iv_pic),fileUrl_imgurl,imgUrl,ImageLoader2.DEFAULT_SIZE);
            }

            helper.setGone(R.id.tv_del,true);
        }

    }

    protected AddCommodityAdapter() {
        super(null);

    }
}
