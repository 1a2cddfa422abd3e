/*
 * Extends the support-library bottom navigation view by reaching into its internal menu view. It
 * finds the BottomNavigationMenuView child, collects the item views from it, and walks each item's
 * child views to resize or hide icons and labels. Label visibility comes from two flags,
 * textVisible and shiftingMode; setTextVisibility and enableShiftingMode each set one flag and
 * then call updateLabelVisibility to turn both into one mode. The icon and label setters act only
 * on item views that exist when they are called, so the menu must be inflated first; before that
 * getItemViews is empty and they do nothing.
 */
package com.lorvenor.chapifa.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * BottomNavigationView with switches for its animation and shifting, item icon and label sizes,
 * selection by index and access to each item view.
 */
@SuppressLint("RestrictedApi")
public class BottomNavigationViewEx extends BottomNavigationView {

    /**
     * Both flags are read together by updateLabelVisibility, and textVisible takes precedence:
     * while it is false, labels stay hidden whatever shiftingMode holds.
     */
    private boolean textVisible = true;
    private boolean shiftingMode = true;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the first direct child that is a menu view, or null if there is none.
     */
    private BottomNavigationMenuView getBottomNavigationMenuView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BottomNavigationMenuView) {
                return (BottomNavigationMenuView) getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The item views in menu order, also when a badge has wrapped one in a container.
     */
    private List<BottomNavigationItemView> getItemViews() {
        // Only one level of wrapping is searched. An item view nested deeper is skipped, which
        // would shift the positions used by getBottomNavigationItemView.
        List<BottomNavigationItemView> items = new ArrayList<>();
        BottomNavigationMenuView menuView = getBottomNavigationMenuView();
        if (menuView == null) {
            return items;
        }
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View child = menuView.getChildAt(i);
            if (child instanceof BottomNavigationItemView) {
                items.add((BottomNavigationItemView) child);
            } else if (child instanceof ViewGroup) {
                ViewGroup container = (ViewGroup) child;
                for (int j = 0; j < container.getChildCount(); j++) {
                    if (container.getChildAt(j) instanceof BottomNavigationItemView) {
                        items.add((BottomNavigationItemView) container.getChildAt(j));
                    }
                }
            }
        }
        return items;
    }

    /**
     * Only direct children are checked, and the first ImageView found is used.
     */
    private static ImageView findIcon(ViewGroup itemView) {
        for (int i = 0; i < itemView.getChildCount(); i++) {
            if (itemView.getChildAt(i) instanceof ImageView) {
                return (ImageView) itemView.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The small (inactive) and large (active) labels, in that order.
     */
    private static List<TextView> findLabels(ViewGroup group, List<TextView> labels) {
        // Depth-first in child order, appending to the list passed in and returning that same
        // list. The setters below rely on index 0 being the small label and index 1 the large one.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                labels.add((TextView) child);
            } else if (child instanceof ViewGroup) {
                findLabels((ViewGroup) child, labels);
            }
        }
        return labels;
    }

    /**
     * The cast truncates. For example, 25 dp at density 2.75 is 68.75, which becomes 68 px.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * The position follows getItemViews order; a position outside the list throws
     * IndexOutOfBoundsException from List.get.
     */
    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        return getItemViews().get(position);
    }

    /**
     * The index is a menu position. It is mapped to that item's id because the view selects items
     * by id.
     */
    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    /**
     * Width and height are in dp and are converted per item; items without an icon are skipped.
     * The changed params are set again so a new layout is requested.
     */
    public void setIconSize(int width, int height) {
        for (BottomNavigationItemView itemView : getItemViews()) {
            ImageView icon = findIcon(itemView);
            if (icon == null) {
                continue;
            }
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            params.width = dp2px(width);
            params.height = dp2px(height);
            icon.setLayoutParams(params);
        }
    }

    /**
     * INVISIBLE rather than GONE, so a hidden icon still takes its space and labels keep their
     * place.
     */
    public void setIconVisibility(boolean visible) {
        for (BottomNavigationItemView itemView : getItemViews()) {
            ImageView icon = findIcon(itemView);
            if (icon != null) {
                icon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * TextView.setTextSize(float) reads the value as sp. Items with no label are left unchanged.
     */
    public void setSmallTextSize(float sp) {
        for (BottomNavigationItemView itemView : getItemViews()) {
            List<TextView> labels = findLabels(itemView, new ArrayList<TextView>());
            if (labels.size() > 0) {
                labels.get(0).setTextSize(sp);
            }
        }
    }

    /**
     * Needs at least two labels, because index 1 is the large (active) one.
     */
    public void setLargeTextSize(float sp) {
        for (BottomNavigationItemView itemView : getItemViews()) {
            List<TextView> labels = findLabels(itemView, new ArrayList<TextView>());
            if (labels.size() > 1) {
                labels.get(1).setTextSize(sp);
            }
        }
    }

    /**
     * Without animation the selected label keeps the size of the others.
     */
    public void enableAnimation(boolean enable) {
        // Passing true changes nothing, so it does not undo an earlier call with false.
        if (enable) {
            return;
        }
        for (BottomNavigationItemView itemView : getItemViews()) {
            List<TextView> labels = findLabels(itemView, new ArrayList<TextView>());
            if (labels.size() > 1) {
                // getTextSize returns pixels, so PX is passed to copy the size exactly. For
                // example, a 12 sp small label at density 3 is 36 px, and the large label is set
                // to 36 px.
                labels.get(1).setTextSize(TypedValue.COMPLEX_UNIT_PX, labels.get(0).getTextSize());
            }
        }
    }

    /**
     * Shifting mode shows only the selected item's label; off, every label shows.
     */
    public void enableShiftingMode(boolean enable) {
        shiftingMode = enable;
        updateLabelVisibility();
    }

    /**
     * Separate from enableShiftingMode: this switches the items' horizontal translation, not which
     * labels show.
     */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    public void setTextVisibility(boolean visible) {
        textVisible = visible;
        updateLabelVisibility();
    }

    /**
     * Text hidden maps to UNLABELED, text shown with shifting maps to AUTO, and text shown without
     * shifting maps to LABELED.
     */
    private void updateLabelVisibility() {
        if (!textVisible) {
            setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED);
        } else if (shiftingMode) {
            setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_AUTO);
        } else {
            setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        }
    }
}
