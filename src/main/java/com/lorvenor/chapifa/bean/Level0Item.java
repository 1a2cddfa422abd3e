package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A first-level category row of ExpandableItemAdapter (item type 0); its sub items are the
 * second-level Level1Item rows that expand under it.
 */
public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {

    private String ColId;
    private String ColTitle;

    public String getColId() {
        return ColId;
    }

    public void setColId(String ColId) {
        this.ColId = ColId;
    }

    public String getColTitle() {
        return ColTitle;
    }

    public void setColTitle(String ColTitle) {
        this.ColTitle = ColTitle;
    }

    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
