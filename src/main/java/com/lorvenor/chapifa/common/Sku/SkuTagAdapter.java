/*
 * Renders each attribute member as a text tag inside a FlowLayout, colored by the member's status.
 * It also holds the member currently chosen in its group. refreshSku reads that member to decide
 * whether the group is still unselected and to build the sku lookup key.
 */
package com.lorvenor.chapifa.common.Sku;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.view.flowlayout.FlowLayout;
import com.lorvenor.chapifa.common.view.flowlayout.TagAdapter;

import java.util.List;

public class SkuTagAdapter extends TagAdapter<SkuSpecs.AttributeGroup.AttributeMember> {
    /**
     * refreshSku treats null as a group with nothing selected yet.
     */
    private SkuSpecs.AttributeGroup.AttributeMember selected;

    public SkuSpecs.AttributeGroup.AttributeMember getSelected() {
        return selected;

    }

    @Override
    public View getView(FlowLayout parent, int position, SkuSpecs.AttributeGroup.AttributeMember bean) {

        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.sku_tag_flow, parent, false);
        tv.setText(bean.getName());
        // A status other than 0, 1 or 2 leaves the text color from the sku_tag_flow layout.
        switch (bean.getStatus()){
            case 0:
                tv.setTextColor(parent.getContext().getResources().getColor(R.color.black_33));
                break;
            case 1:
                tv.setTextColor(parent.getContext().getResources().getColor(R.color.app_gray));
                break;
            case 2:
                tv.setTextColor(parent.getContext().getResources().getColor(R.color.app_gray_dark));
                break;
        }

        return tv;
    }

    protected SkuTagAdapter() {
        // The cast picks the List overload of the superclass constructor, which a bare null could
        // not choose if several overloads accept a reference.
        super((List<SkuSpecs.AttributeGroup.AttributeMember>) null);
    }
}
