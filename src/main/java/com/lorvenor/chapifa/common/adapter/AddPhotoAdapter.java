/*
 * Shows picked photos in a grid, followed by one add slot while fewer than maxCount are picked.
 * getItemCount adds the slot and getItemViewType marks it as type 1. convert then draws the add
 * icon on the slot and the photo elsewhere, hiding the delete control only on the slot.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.luck.picture.lib.entity.LocalMedia;

//图片选择适配器
public class AddPhotoAdapter extends BaseItemDraggableAdapter<LocalMedia, BaseViewHolder> {

    private final Context context;
    private final int maxCount;
    private final int addImageResId;
    private final int itemSize;

    public AddPhotoAdapter(Context context,int maxCount,int addImageId,int spanCount) {
        super(R.layout.item_add_photo,null);
        this.context = context;


        this.maxCount = maxCount;
        this.addImageResId = addImageId;

        // The cell side is the screen width minus 44dp, split evenly over spanCount columns.
        itemSize = (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(context) - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 44)) / spanCount;

    }

    //是否是添加按钮位置
    private boolean isAddPosition(int pos) {
        return pos == (getData().size() == 0 ? 0 : getData().size());
    }


    @Override
    protected void convert(BaseViewHolder helper, final LocalMedia item) {

        ImageView iv_photo = helper.getView(R.id.iv_photo);

        ViewGroup.LayoutParams params = iv_photo.getLayoutParams();
        params.height = params.width = itemSize;

        if (helper.getItemViewType() == 1) {
            iv_photo.setImageResource(addImageResId);
        }else {
            ImageLoader3.loadImageOrGif(context,item.getPath(),iv_photo);
        }

        helper.setGone(R.id.iv_del, helper.getItemViewType() != 1);
        helper.addOnClickListener(R.id.iv_del, R.id.iv_photo);
    }

    @Override
    public int getItemCount() {
        // For example, maxCount 9 with 3 photos gives 4 items, with the add slot at position 3.
        // With 9 photos it gives 9 items, and no position matches isAddPosition.
        return getData().size() < maxCount ? getData().size() + 1 : getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddPosition(position) ? 1 : 2;
    }
}
