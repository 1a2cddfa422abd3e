/*
 * Binds the left category column. Each entry shows its title, the selected row uses search_text on
 * bg_email_search and the rest use black on white. The dibu_iv image is shown only on the last
 * row. The host moves the highlight through updateSelection with both the new and the old index,
 * and title taps are registered for its child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.TwoGetcategorylistModel;

import java.util.List;

public class TwoLeftAdapter extends BaseQuickAdapter<TwoGetcategorylistModel.DataBean.ListBeanX, BaseViewHolder> {
    private Context context;
    private int selectedPosition = 0; // 当前选中的位置



    public TwoLeftAdapter(int layoutResId, List<TwoGetcategorylistModel.DataBean.ListBeanX> data, int selectedPosition, Context context) {
        super(layoutResId, data);selectedPosition = selectedPosition;
        this.selectedPosition  = selectedPosition ;
        this.context = context;
    }
    private int previousPosition= 0; // 上次选中的位置
    /**
     * Only the new and old rows are rebound, which suffices because convert derives each row's
     * highlight solely from selectedPosition.
     */
    public void updateSelection(int newPosition, int previousPosition) {
        this.selectedPosition = newPosition;
        this.previousPosition = previousPosition;
        notifyItemChanged(selectedPosition);
        notifyItemChanged(previousPosition);
    }

        @Override
    protected void convert(BaseViewHolder holder, TwoGetcategorylistModel.DataBean.ListBeanX item) {
        holder.setText(R.id.category_item_left_tag_tv,item.getColTitle());
        // The highlight compares the layout position while the last-row check below uses the
        // adapter position; the two agree except while list updates are pending.
        int layoutPosition=holder.getLayoutPosition();
          if (layoutPosition == selectedPosition) {
              holder.setTextColor(R.id.category_item_left_tag_tv,context.getResources().getColor(R.color.search_text));
              holder.setBackgroundColor(R.id.category_item_left_tag_tv,context.getResources().getColor(R.color.bg_email_search));
        } else {
              holder.setTextColor(R.id.category_item_left_tag_tv,context.getResources().getColor(R.color.black));
              holder.setBackgroundColor(R.id.category_item_left_tag_tv,context.getResources().getColor(R.color.white));
         }
        // setGone takes a visibility flag here, so with 5 entries only position 4 shows dibu_iv
        // and positions 0 to 3 hide it.
        if (              holder.getAdapterPosition()==    getData().size()-1){
         holder.setGone(R.id.dibu_iv,true);
        }else {
            holder.setGone(R.id.dibu_iv,false);
        }
        // 添加子项点击监听
        holder.addOnClickListener(R.id.category_item_left_tag_tv);

    }
}
