/*
 * Builds the SKU picker rows. Each attribute group gets one chip per value, a horizontal layout of
 * an optional image and a text, and the chosen values are kept per group in selectedIds and
 * selectedNames. The chips of all bound groups are stored in parallel [group][value] arrays, so
 * resetStates, updateAvailability and markSelected can restyle them together, in that order, after
 * every bind and every click. A value is enabled only if some stock entry agrees with the choices
 * in the other groups. Clicking selects or deselects a value and tells the SKUSelectListener each
 * time, and focus listeners adjust a value's style as focus moves.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.GoodsAttrsBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.home.sku.SKUSelectListener;
import com.lorvenor.chapifa.home.sku.SKUViewGroup;
import com.lorvenor.chapifa.home.sku.SKUViewHolder;

import java.util.List;

public class SkuAttributeAdapter extends BaseListAdapter<GoodsAttrsBean.AttributesBean> {
    /**
     * Two distinct codes that choose the select or deselect branch in
     * AttributeClickListener.onClick.
     */
    private final int selectType = 256;
    private final int deselectType = 257;
    /**
     * Holds the chosen spec id and display text per group, indexed like the attribute list; an
     * empty string means the group has no choice.
     */
    private String[] selectedIds;
    private String[] selectedNames;

    /**
     * These arrays are parallel: [group][value] addresses the same value's text, icon, chip layout
     * and spec id.
     */
    private TextView[][] valueViews;
    private SKUSelectListener selectionListener;
    private ImageView[][] iconViews;
    /**
     * 父布局
     */
    private LinearLayout[][] layouts;
    private String[][] specIds;

    private List<GoodsAttrsBean.StockGoodsBean> stockGoods;
    /**
     * Maps a group index to its chosen value index as text, or to an empty string after a
     * deselect; only the focus listener reads it.
     */
    private ArrayMap<Integer, String> selectedIndexes;
    /**
     * Holds the last clicked [group][value]; updateAvailability requests focus for it when that
     * value is enabled.
     */
    private int focusGroup;
    private int focusChild;




    private Context context2;




    public SkuAttributeAdapter(Context context, List<GoodsAttrsBean.AttributesBean> list, List<GoodsAttrsBean.StockGoodsBean> stockGoods) {
        super(context, list);
        this.context2 = context;

        this.stockGoods = stockGoods;
        selectedIndexes = new ArrayMap<>();
        // Inner arrays start with length 0, so the state passes skip groups whose row is not bound
        // yet.
        valueViews = new TextView[list.size()][0];
        iconViews = new ImageView[list.size()][0];
        layouts = new LinearLayout[list.size()][0];
        specIds = new String[list.size()][0];

        selectedIds = new String[list.size()];
        selectedNames = new String[list.size()];
        // Starting from empty strings keeps the equals comparisons in the passes and listeners
        // free of null.
        for (int i = 0; i < list.size(); i++) {
            selectedIds[i] = "";
            selectedNames[i] = "";
        }
    }


    /**
     * Builds one chip per value of this group and records the views under the group's index. It
     * then restyles every bound group, not only this one.
     */
    @Override
    public void bindItem(SKUViewHolder holder, int position, GoodsAttrsBean.AttributesBean items) {
        TextView attrName = holder.getTextView(R.id.tv_attr_name);
        SKUViewGroup skuLayout = (SKUViewGroup) holder.getView(R.id.attr_values);

        attrName.setText(items.getSpec_name());

        List<GoodsAttrsBean.AttributesBean.AttributesItem> itemList = items.getAttributesItem();
        TextView[] valueView = new TextView[itemList.size()];
        ImageView[] iconView = new ImageView[itemList.size()];
        LinearLayout[] layoutView = new LinearLayout[itemList.size()];
        String[] specId = new String[itemList.size()];      //属性ID

        for (int j = 0; j < itemList.size(); j++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);
            // Padding, margins and icon size here are raw pixels, not density-scaled.
            linearLayout.setPadding(30, 10, 30, 10);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 30, 30);
            linearLayout.setLayoutParams(lp);
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams
                    (60, 60));
            Drawable drawable = context.getDrawable(R.drawable.video_zhibo_icon);
            imageView.setImageDrawable(drawable);

            // View.setForeground exists from API 23, hence this guard here and in each pass.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                imageView.setForeground(null);
            }

            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(params);
            textView.setPadding(20, 0, 0, 0);
            textView.setText(itemList.get(j).getSpec_value());
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_layout_sku_item_text_color));
            valueView[j] = textView;
            specId[j] = itemList.get(j).getSpec_private_value_id();
            linearLayout.setBackground(context2.getResources().getDrawable(R.drawable.sku_item_border_normal_background));
            String spec_image = itemList.get(j).getSpec_image();
            // The icon takes space only when the value has its own image.
            if(!TextUtils.isEmpty(spec_image)){
                imageView.setVisibility(View.VISIBLE);
            }else {
                imageView.setVisibility(View.GONE);
            }
            ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(UrlUtils.toOssUrl(spec_image), Constants.IMAGE_100_URL), imageView);
            linearLayout.addView(imageView);
            linearLayout.addView(valueView[j]);
            layoutView[j] = linearLayout;
            iconView[j] = imageView;

            skuLayout.addView(linearLayout);
        }

        // Storing by position lets later passes and listeners reach any value as [group][value].
        valueViews[position] = valueView;
        iconViews[position] = iconView;
        layouts[position] = layoutView;
        specIds[position] = specId;

        // Order matters: reset disables all values, updateAvailability re-enables those some stock
        // entry allows, and markSelected paints chosen values last so the selected style wins.
        resetStates();
        updateAvailability(position);
        markSelected();
    }

    /**
     * 重置状态，初始化状态
     */
    private void resetStates() {
        // Every bound value becomes disabled, with grey no-stock text and the checklist
        // foreground; only updateAvailability turns values back on.
        for (int i = 0; i < valueViews.length; i++) {
            for (int n = 0; n < valueViews[i].length; n++) {
                TextView childView = valueViews[i][n];
                ImageView icon = iconViews[i][n];
                LinearLayout layout = layouts[i][n];
                layout.setBackground(context2.getResources().getDrawable(R.drawable.sku_item_border_normal_background));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    icon.setForeground(context2.getResources().getDrawable(R.drawable.attection_icon_checklist));
                }
                childView.setEnabled(false);
                childView.setFocusable(false);
                childView.setTextColor(ContextCompat.getColor(context, R.color.text_layout_sku_item_no_stock_text_color));
            }
        }
    }

    /**
     * 显示可用的规格
     */
    private void updateAvailability(int i) {
        // A stock entry matches group m when, for every other group with a choice, its goodsInfo
        // id at that group's index equals the choice. Example: colors red(a) and blue(b), sizes
        // S(c) and M(d), stock [a,c] and [b,d], with red chosen. Group 0 ignores its own choice,
        // so both colors stay enabled. Group 1 keeps only S, because [b,d] fails on group 0.
        for (int m = 0; m < valueViews.length; m++) {
            for (int p = 0; p < stockGoods.size(); p++) {
                List<GoodsAttrsBean.StockGoodsBean.GoodsInfoBean> goodsInfo = stockGoods.get(p).getGoodsInfo();
                boolean isMatched = true;
                for (int n = 0; n < selectedIds.length; n++) {
                    // goodsInfo is read by group index, so each stock entry lists its ids in
                    // attribute-group order.
                    if (!(m == n) && !TextUtils.isEmpty(selectedIds[n])
                            && !selectedIds[n].equals(goodsInfo.get(n).getSpec_private_value_id())) {
                        isMatched = false;
                        break;
                    }
                }
                if (isMatched) {
                    for (int j = 0; j < valueViews[m].length; j++) {
                        TextView childView = valueViews[m][j];
                        LinearLayout layout = layouts[m][j];
                        ImageView icon = iconViews[m][j];
                        String _id = specIds[m][j];
                        LogUtils.logLongMessage("属性", "i：" + m + " --n:" + j + " goodsInfo.size:" + goodsInfo.size() + " childrenViews:" + valueViews.length);
                        // Values are enabled only for groups that this stock entry's goodsInfo
                        // covers.
                        if (m < goodsInfo.size()) {
                            if (goodsInfo.get(m).getSpec_private_value_id().equals(_id)) {
                                childView.setEnabled(true);
                                childView.setFocusable(true);
                                // The value clicked last gets focus back after the restyle.
                                if (focusGroup == m && focusChild == j) {
                                    layout.setBackground(context2.getResources().getDrawable(R.drawable.sku_item_border_normal_background));
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        icon.setForeground(null);
                                    }
                                    childView.setTextColor(ContextCompat.getColor(context, R.color.text_layout_sku_item_text_color));
                                    childView.requestFocus();
                                } else {
                                    layout.setBackground(context2.getResources().getDrawable(R.drawable.sku_item_border_normal_background));
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        icon.setForeground(null);
                                    }
                                    childView.setTextColor(ContextCompat.getColor(context, R.color.text_layout_sku_item_text_color));
                                }
                                // Enabled values get fresh select and focus listeners;
                                // markSelected later swaps the click listener of chosen values.
                                childView.setOnClickListener(new SelectClickListener(selectType, m, j));
                                childView.setOnFocusChangeListener(new ItemFocusListener(m, j));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 选中的规格
     */
    private void markSelected() {
        // A value counts as selected when its id equals any group's choice, not only its own
        // group's. Marking is therefore exact only while ids differ across groups.
        for (int i = 0; i < valueViews.length; i++) {
            for (int n = 0; n < valueViews[i].length; n++) {
                TextView childView = valueViews[i][n];
                LinearLayout layout = layouts[i][n];
                ImageView icon = iconViews[i][n];
                String _id = specIds[i][n];
                for (int j = 0; j < selectedIds.length; j++) {
                    if (selectedIds[j].equals(_id)) {
                        layout.setBackground(context2.getResources().getDrawable(R.drawable.sku_item_border_selected_background));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            icon.setForeground(null);
                        }
                        childView.setTextColor(ContextCompat.getColor(context, R.color.text_layout_sku_item_text_selected_color));
                        // Clicking a chosen value now deselects it instead of selecting it again.
                        childView.setOnClickListener(new DeselectClickListener(deselectType, i, n));
                    }
                }
            }
        }
    }



    @Override
    public int getItemLayoutId(int viewType) {
        // Every attribute group row uses the same layout.
        return R.layout.sku_view_attr_value_item;
    }

    /**
     * Must be set before any value is clicked, since onClick calls it directly.
     */
    public void setSelectionListener(SKUSelectListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * 控制view，规格的选中
     */
    class AttributeClickListener implements View.OnClickListener {
        private int groupPos;
        private int childPos;
        private int clickType;

        public AttributeClickListener(int clickType, int groupPos, int childPos) {
            this.clickType = clickType;
            this.groupPos = groupPos;
            this.childPos = childPos;
        }

        /**
         * Records the clicked value as the focus and updates the choice for its group. It then
         * reports the full selectedIds and selectedNames arrays to the listener and reruns the
         * three passes.
         */
        @Override
        public void onClick(View v) {
            focusGroup = groupPos;
            focusChild = childPos;
            LogUtils.logLongMessage("onClick", "focusPositionG:" + focusGroup + " --focusPositionC:" + focusChild + " --strchildrenViews:" + specIds.length + "--childrenViews:" + valueViews.length);
            String specId = specIds[groupPos][childPos];
            String specValue = valueViews[groupPos][childPos].getText().toString();
            switch (clickType) {
                case selectType:
                    // Stored as text so the focus listener can compare it with childPos + "".
                    selectedIndexes.put(groupPos, childPos + "");
                    selectedIds[groupPos] = specId;
                    selectedNames[groupPos] = specValue;
                    selectionListener.selectedAttribute(selectedIds, selectedNames);
                    break;
                case deselectType:
                    selectedIndexes.put(groupPos, "");
                    // Clears the first group whose choice equals the clicked id, which is this
                    // group while ids differ across groups.
                    for (int i = 0; i < selectedIds.length; i++) {
                        if (selectedIds[i].equals(specId)) {
                            selectedIds[i] = "";
                            selectedNames[i] = "";
                            break;
                        }
                    }
                    selectionListener.uncheckAttribute(selectedIds, selectedNames);
                    break;
                default:
                    break;
            }

            // Same order as in bindItem, so availability reflects the new choice before chosen
            // values are painted.
            resetStates();
            updateAvailability(1);
            markSelected();
        }
    }

    /**
     * Adds no behavior; clickType still picks the branch.
     */
    class SelectClickListener extends AttributeClickListener {
        public SelectClickListener(int clickType, int groupPos, int childPos) {
            super(clickType, groupPos, childPos);
        }

    }

    /**
     * Like SelectClickListener, this is only a named variant; markSelected passes deselectType to
     * it.
     */
    class DeselectClickListener extends AttributeClickListener {
        public DeselectClickListener(int clickType, int groupPos, int childPos) {
            super(clickType, groupPos, childPos);
        }
    }

    class FocusChangeListener implements View.OnFocusChangeListener {
        private int groupPos;
        private int childPos;

        public FocusChangeListener(int groupPos, int childPos) {
            this.groupPos = groupPos;
            this.childPos = childPos;
        }

        /**
         * Gaining focus sets a highlight color, which stays only when this value is its group's
         * chosen index; otherwise the normal chip style replaces it. Losing focus always restores
         * the normal style.
         */
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // A group absent from the map gives null, which TextUtils.isEmpty treats like no
            // choice.
            String selectedIndex = selectedIndexes.get(groupPos);
            if (hasFocus) {
                v.setBackgroundColor(ContextCompat.getColor(context, R.color.text_background_main_nav_item_selected_color));
                if (TextUtils.isEmpty(selectedIndex)) {
                    TextView textView = (TextView) v;
                    textView.setBackground(context2.getResources().getDrawable(R.drawable.sku_item_border_normal_background));
                    textView.setTextColor(ContextCompat.getColor(context, R.color.text_layout_sku_item_text_color));
                } else {
                    if (!selectedIndex.equals(childPos + "")) {
                        TextView textView = (TextView) v;
                        textView.setBackground(context2.getResources().getDrawable(R.drawable.sku_item_border_normal_background));
                        textView.setTextColor(ContextCompat.getColor(context, R.color.text_layout_sku_item_text_color));
                    }
                }
            } else {
                // The branches below repeat this normal style, so the result does not depend on
                // the choice.
                TextView textView = (TextView) v;
                textView.setBackground(context2.getResources().getDrawable(R.drawable.sku_item_border_normal_background));
                textView.setTextColor(ContextCompat.getColor(context, R.color.text_layout_sku_item_text_color));
                if (TextUtils.isEmpty(selectedIndex)) {
                    textView.setBackground(context2.getResources().getDrawable(R.drawable.sku_item_border_normal_background));
                    textView.setTextColor(ContextCompat.getColor(context, R.color.text_layout_sku_item_text_color));
                } else {
                    if (!selectedIndex.equals(childPos + "")) {
                        textView.setBackground(context2.getResources().getDrawable(R.drawable.sku_item_border_normal_background));
                        textView.setTextColor(ContextCompat.getColor(context, R.color.text_layout_sku_item_text_color));
                    }
                }
            }
        }
    }

    /**
     * Adds no behavior over FocusChangeListener; updateAvailability attaches this type.
     */
    class ItemFocusListener extends FocusChangeListener {

        public ItemFocusListener(int groupPos, int childPos) {
            super(groupPos, childPos);
        }
    }

}
