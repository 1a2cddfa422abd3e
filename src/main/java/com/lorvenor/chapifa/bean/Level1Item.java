/*
 * Carries the ColId and ColTitle of a leaf row; it implements only MultiItemEntity, with no
 * expandable base like Level0Item's, so it cannot hold sub items.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A second-level category row of ExpandableItemAdapter (item type 1), shown under its Level0Item.
 */
public class Level1Item implements MultiItemEntity {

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

    @Override
    public int getItemType() {
        // Fixed at 1 so a multi-type adapter can tell these rows from Level0Item, which reports 0;
        // every instance reports the same type.
        return 1;
    }
}
