/*
 * Builds one equal-width LinearLayout per tab entity, each holding a title and an icon ordered by
 * iconGravity, inside a container that fills this FrameLayout. onDraw draws a short underline
 * under the tab at currentTab. setTabData and setIconGravity rebuild the tabs, and
 * updateTabSelection then recolours the titles, swaps the icons and invalidates so the underline
 * moves. A click changes currentTab unless that tab is already current, and always passes the
 * position and whether it was a reselect to tabClicks. setTabData has to run before getIconView,
 * or no tabs exist yet.
 */
package com.lorvenor.chapifa.common.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Row of equal-width tabs, each a title with an optional icon, and an underline below the
 * current tab. Tabs are independent of any ViewPager: a click reports the tab to the listener.
 */
public class CommonTabLayout extends FrameLayout {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Index into tabEntities with no range check. An index with no matching tab highlights nothing
     * and draws no underline.
     */
    private int currentTab;
    private int iconGravity = Gravity.TOP;
    /**
     * Also used as the underline colour.
     */
    private final int textSelectColor = 0xFFE53935;
    private final int textUnselectColor = 0xFF666666;
    private final float density;
    private final TabClicks tabClicks = new TabClicks();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default, and onDraw is where the underline is painted.
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(textSelectColor);
        // Sets a 44dp minimum height only if no minimum height has been set already.
        if (getMinimumHeight() == 0) {
            setMinimumHeight((int) (44 * density));
        }
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // Rejects null or empty data. The entries are copied into this view's own list, so later
        // changes to the caller's list do not show.
        if (tabEntities == null || tabEntities.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        this.tabEntities.clear();
        this.tabEntities.addAll(tabEntities);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            LinearLayout tabView = new LinearLayout(getContext());
            tabView.setGravity(Gravity.CENTER);
            // LEFT and RIGHT put the icon and title side by side with a 12dp icon. Any other
            // gravity stacks them with a 20dp icon.
            boolean horizontal = iconGravity == Gravity.LEFT || iconGravity == Gravity.RIGHT;
            tabView.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            TextView title = new TextView(getContext());
            title.setText(tabEntities.get(i).getTabTitle());
            title.setTextSize(14);
            title.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            int iconSize = (int) ((horizontal ? 12 : 20) * density);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            int iconMargin = (int) (2 * density);
            // LEFT and TOP place the icon first, so the child order differs between gravities.
            // This is why findTitle and findIcon check the child's type.
            if (iconGravity == Gravity.LEFT || iconGravity == Gravity.TOP) {
                tabView.addView(icon, iconParams);
                tabView.addView(title);
            } else {
                tabView.addView(title);
                tabView.addView(icon, iconParams);
            }
            // The margins are set on the params object already handed to addView, so they take
            // effect at the next layout.
            if (horizontal) {
                iconParams.leftMargin = iconMargin;
                iconParams.rightMargin = iconMargin;
            } else {
                iconParams.topMargin = iconMargin;
                iconParams.bottomMargin = iconMargin;
            }
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            // Zero width with weight 1 gives every tab the same share of the row.
            tabsContainer.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        // Restores title colours, icons and the underline for the existing currentTab after a
        // rebuild.
        updateTabSelection(currentTab);
    }

    private void onTabClick(int position) {
        boolean reselected = currentTab == position;
        if (!reselected) {
            setCurrentTab(position);
        }
        tabClicks.report(position, reselected);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            boolean selected = i == position;
            LinearLayout tabView = (LinearLayout) tabsContainer.getChildAt(i);
            TextView title = findTitle(tabView);
            title.setTextColor(selected ? textSelectColor : textUnselectColor);
            CustomTabEntity entity = tabEntities.get(i);
            int iconRes = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            ImageView icon = findIcon(tabView);
            icon.setImageResource(iconRes);
            // An entity that returns 0 for the icon has its icon hidden.
            icon.setVisibility(iconRes == 0 ? GONE : VISIBLE);
        }
        invalidate();
    }

    private static TextView findTitle(LinearLayout tabView) {
        return (TextView) (tabView.getChildAt(0) instanceof TextView ? tabView.getChildAt(0) : tabView.getChildAt(1));
    }

    private static ImageView findIcon(LinearLayout tabView) {
        return (ImageView) (tabView.getChildAt(0) instanceof ImageView ? tabView.getChildAt(0) : tabView.getChildAt(1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // The underline is at most 20dp wide, centred under the tab and 2dp high at the bottom.
        // Example at density 3 with tab left 300 and tab width 300: the underline is 60px wide and
        // starts at 300 + 120 = 420.
        float indicatorWidth = Math.min(tab.getWidth(), 20 * density);
        float left = tab.getLeft() + (tab.getWidth() - indicatorWidth) / 2;
        float height = 2 * density;
        canvas.drawRect(left, getHeight() - height, left + indicatorWidth, getHeight(), indicatorPaint);
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection(currentTab);
    }

    public void setIconGravity(int iconGravity) {
        // Before any tab data exists, only the gravity is stored, and the next setTabData uses it.
        this.iconGravity = iconGravity;
        if (tabEntities.size() > 0) {
            notifyDataSetChanged();
        }
    }

    public int getTabCount() {
        return tabEntities.size();
    }

    public ImageView getIconView(int tab) {
        // The tab index must exist, since findIcon reads the children of that tab.
        LinearLayout tabView = (LinearLayout) tabsContainer.getChildAt(tab);
        return findIcon(tabView);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        tabClicks.listener = listener;
    }
}
