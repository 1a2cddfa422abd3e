/*
 * Shared, mutable state of the spec-selection dialog: one tag adapter per attribute group, each
 * group's label at the same index, the sku map, and the selected and displayed sku.
 * SkuUtils.refreshSku reads it, writes displaySku and calls back into the dialog. So dialog,
 * skuMap and selectedSku must be set before a refresh. skuMap and the lists have no setters and
 * are filled from this package.
 */
package com.lorvenor.chapifa.common.Sku;

import com.lorvenor.chapifa.common.view.SkuDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//整个对话框选择状态
public class SkuSelectionState {

    /**
     * Index i must line up with index i of selectedNames, because refreshSku pairs the two by
     * position when it lists unselected groups.
     */
    List<SkuTagAdapter> tagAdapters = new ArrayList<>();

    private BaseSkuModel selectedSku;//选中的商品
    private BaseSkuModel displaySku;//展示的商品
    Map<String, BaseSkuModel> skuMap;
    List<SkuSpecs.AttributeGroup.AttributeMember> selectedMembers = new ArrayList<>();
    private List<String> selectedNames = new ArrayList<>();
    SkuDialogFragment dialog;

    public List<SkuTagAdapter> getTagAdapters() {
        return tagAdapters;
    }



    public BaseSkuModel getSelectedSku() {
        return selectedSku;
    }

    public BaseSkuModel getDisplaySku() {
        return displaySku;
    }

    public List<String> getSelectedNames() {
        return selectedNames;
    }

    public Map<String, BaseSkuModel> getSkuMap() {
        return skuMap;
    }

    public List<SkuSpecs.AttributeGroup.AttributeMember> getSelectedMembers() {
        return selectedMembers;
    }

    public SkuDialogFragment getDialog() {
        return dialog;
    }



    public void setSelectedSku(BaseSkuModel selectedSku) {
        this.selectedSku = selectedSku;
    }

    public void setDisplaySku(BaseSkuModel displaySku) {
        this.displaySku = displaySku;
    }

    public void setDialog(SkuDialogFragment dialog) {
        this.dialog = dialog;
    }
}
