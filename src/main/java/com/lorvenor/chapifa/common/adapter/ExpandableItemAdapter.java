/*
 * Two-level category menu in which Level0Item parents (type 0) expand into Level1Item children
 * (type 1). The adapter keeps the selection state itself: selectedColId marks the highlighted
 * parent, selectedChildPosition the highlighted child, and previousParentColId the parent to
 * collapse when another parent is clicked. Clicking a parent reports level 1, expands it,
 * collapses the earlier parent and clears the child highlight. Clicking a child reports level 2.
 */
package com.lorvenor.chapifa.common.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.Level0Item;
import com.lorvenor.chapifa.bean.Level1Item;

import java.util.List;

/**
 * 多级菜单之二级列表
 */

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private List<MultiItemEntity> items;
    private int selectedChildPosition;
    private int selectedParentPosition;
    private OnSelectListener onSelectListener;
    /**
     * Both ids start as empty strings, so the first equals checks run on a non-null receiver.
     */
    private String previousParentColId = "";
    private String selectedColId = "";

    protected ExpandableItemAdapter() {
        super(null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {

        switch (helper.getItemViewType()) {
            case 0:
                final Level0Item level0 = (Level0Item) item;
                // selectedColId starts as "", so no parent is selected before the first click. The
                // selected parent gets red background and title, the rest white background and
                // black text.
                helper.setBackgroundColor(2131233091,selectedColId.equals(level0.getColId())
                        ? Color.parseColor("#f02b2b")
                        : Color.parseColor("#ffffff"));
                helper.setTextColor(R.id.title, selectedColId.equals(level0.getColId())
                        ? Color.parseColor("#f02b2b")
                        : Color.parseColor("#000000"));
                helper.setText(R.id.title, level0.getColTitle());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time rather than bind time, so the position stays correct
                        // after expanding or collapsing shifts the rows.
                        int pos = helper.getAdapterPosition();
                        // The rebind runs later, after selectedColId below has been updated, so
                        // this parent is drawn as selected.
                        notifyItemChanged(pos);
                        selectedParentPosition = pos;
                        String colId = level0.getColId();
                        selectedColId = colId;
                        //一级分类点击
                        if (onSelectListener != null) {
                            onSelectListener.onItemSelected(1, colId);
                        }
                        expand(pos);
                        // Skipped on the first parent click. Afterwards it collapses the earlier
                        // parent unless the same parent was clicked again: with previous "A",
                        // clicking "B" collapses A, while clicking "A" again leaves it open.
                        if (! previousParentColId.equals("")) {
                            for (int i = 0; i < getData().size(); i++) {
                                MultiItemEntity multiItemEntity = getData().get(i);
                                if (multiItemEntity.getItemType() == 0) {
                                    Level0Item parentItem = (Level0Item) multiItemEntity;
                                    if (parentItem.getColId().equals(previousParentColId) && ! level0.getColId().equals(previousParentColId)) {
                                        collapse(i);
                                    }
                                }
                            }
                        }
                        //重置二级分类选择位置
                        selectedChildPosition = -1;
                        //保存上次选中一级分类id
                        previousParentColId = colId;
                    }
                });
                break;

            case 1:
                final Level1Item level1 = (Level1Item) item;
                // A child is red only when its adapter position matches selectedChildPosition;
                // after a parent click that value is -1, so every child is black.
                helper.setText(R.id.text, level1.getColTitle())
                        .setTextColor(R.id.text, selectedChildPosition == helper.getAdapterPosition()
                                ? Color.parseColor("#f02b2b")
                                : Color.parseColor("#000000"));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        notifyItemChanged(pos);
                        // Rebinding both the new and the old position leaves just one child red.
                        notifyItemChanged(selectedChildPosition);
                        selectedChildPosition = pos;
                        String colId = level1.getColId();
                        //二级分类点击
                        if (onSelectListener != null) {
                            onSelectListener.onItemSelected(2, colId);
                        }
                    }
                });
                break;
        }
    }

    public interface OnSelectListener {
        /**
         * level is 1 for a parent click and 2 for a child click, passed together with that item's
         * colId.
         */
        void onItemSelected(Integer level, String id);
    }

}
