/*
 * Horizontally scrolling tab strip that mirrors a ViewPager's adapter. setViewPager registers this
 * view as the pager's page listener and rebuilds one FrameLayout per page. Each FrameLayout holds
 * the title TextView as child 0 and a hidden MsgView badge as child 1, and titleAt, showMsg and
 * hideMsg rely on that child order. Pager callbacks update currentTab and currentPositionOffset,
 * which scrollToCurrentTab and onDraw read to center the tab and slide the underline. Tab clicks
 * go through onTabClick to the pager and then to TabClicks; setViewPager must run before
 * setCurrentTab or any tab click, since both use viewPager directly.
 */
package com.lorvenor.chapifa.common.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.common.view.tablayout.utils.UnreadMsgUtils;
import com.lorvenor.chapifa.common.view.tablayout.widget.MsgView;

/**
 * Scrollable tab strip bound to a ViewPager: one tab per page title, an underline that follows
 * the pager, and an optional unread badge per tab.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPager viewPager;
    private int currentTab;
    /**
     * Fraction from 0 to 1 of the way from currentTab toward the next page while the pager is
     * being dragged; it is 0 once a page is selected.
     */
    private float currentPositionOffset;
    private int textSelectColor = 0xFFE53935;
    private int textUnselectColor = 0xFF666666;
    private final TabClicks tabClicks = new TabClicks();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport lets the tab container stretch to the scroll view's width, so the tab
        // weights can share any spare space.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and onDraw is where the underline is painted.
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        setHorizontalScrollBarEnabled(false);
        density = context.getResources().getDisplayMetrics().density;
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(textSelectColor);
        // The minimum height defaults to 44 dp only when none was set, e.g. 132 px at density 3.
        if (getMinimumHeight() == 0) {
            setMinimumHeight((int) (44 * density));
        }
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        this.viewPager = vp;
        // Removing first keeps a second call with the same pager from registering this listener
        // twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Every old tab is dropped, so badges shown before a rebuild are gone afterwards.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) (15 * density);
        for (int i = 0; i < adapter.getCount(); i++) {
            FrameLayout tabView = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            CharSequence pageTitle = adapter.getPageTitle(i);
            // A null page title becomes an empty label instead of failing.
            title.setText(pageTitle == null ? "" : pageTitle);
            title.setTextSize(14);
            title.setGravity(Gravity.CENTER);
            title.setPadding(padding, 0, padding, 0);
            tabView.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            MsgView msgView = new MsgView(getContext());
            msgView.setVisibility(GONE);
            FrameLayout.LayoutParams msgParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
            msgParams.topMargin = (int) (4 * density);
            tabView.addView(msgView, msgParams);
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            // Weight 1 with WRAP_CONTENT gives each tab its text width plus an equal share of
            // whatever width is left when the container is stretched to the viewport.
            tabsContainer.addView(tabView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        // Starts from the pager's current page so the right title is colored when the strip first
        // shows.
        currentTab = viewPager.getCurrentItem();
        updateTabStyles();
    }

    private void onTabClick(int position) {
        // Must be checked before setCurrentItem, since afterwards the current item always equals
        // position.
        boolean reselected = viewPager.getCurrentItem() == position;
        if (!reselected) {
            viewPager.setCurrentItem(position);
        }
        tabClicks.report(position, reselected);
    }

    private TextView titleAt(int position) {
        return (TextView) ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(0);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            titleAt(i).setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
        }
        invalidate();
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // Scrolls so the point currentPositionOffset along the current tab sits mid-view: tab left
        // plus that share of its width, minus half the space beside the tab. E.g. a tab at 600
        // that is 200 wide, offset 0.5 and view width 1000 give 600 + 100 - 400 = 300.
        int offset = (int) (currentPositionOffset * tab.getWidth());
        int newScrollX = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        scrollTo(newScrollX, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pager reports the page left of the drag plus the fraction toward the next one, so
        // the strip scrolls and the underline redraws on every drag step.
        currentTab = position;
        currentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        currentPositionOffset = 0;
        // Title colors change only on selection, not while dragging.
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        // Nothing is drawn when there are no tabs or currentTab is past the last one.
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        // While dragging, both edges move linearly toward the next tab's edges. E.g. tab 0..200,
        // next 200..500, offset 0.5: left becomes 100 and right 350.
        if (currentPositionOffset > 0 && next != null) {
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        // The underline is at most 20 dp wide and centered in the span. With 100..350 at density 3
        // it is 60 wide and starts at 100 + (250 - 60) / 2 = 195; it is 2 dp tall on the bottom
        // edge.
        float indicatorWidth = Math.min(right - left, 20 * density);
        float start = left + (right - left - indicatorWidth) / 2;
        float height = 2 * density;
        canvas.drawRect(start, getHeight() - height, start + indicatorWidth, getHeight(), indicatorPaint);
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        // Title colors follow when the pager reports onPageSelected.
        viewPager.setCurrentItem(currentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        tabClicks.listener = listener;
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        // The underline shares the selected text color.
        indicatorPaint.setColor(textSelectColor);
        updateTabStyles();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabStyles();
    }

    public void showMsg(int position, int num) {
        // Positions at or past the tab count are ignored, which also covers calls made before
        // setViewPager.
        if (position >= tabsContainer.getChildCount()) {
            return;
        }
        // Child 1 of each tab is the MsgView added in notifyDataSetChanged.
        MsgView msgView = (MsgView) ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1);
        UnreadMsgUtils.show(msgView, num);
    }

    public void hideMsg(int position) {
        if (position >= tabsContainer.getChildCount()) {
            return;
        }
        ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1).setVisibility(GONE);
    }
}
