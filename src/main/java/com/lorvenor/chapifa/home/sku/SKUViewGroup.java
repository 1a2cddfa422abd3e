/*
 * Lays out its children in a wrapping flow: children sit left to right, each taking its measured
 * width plus its left and right margins, and a child that would pass the available width starts a
 * new row. onMeasure measures every child and adds up the tallest child of each row to size the
 * group, unless the spec is EXACTLY. onLayout then regroups the children into rows and row heights
 * using the final width and places the rows top to bottom. Children must carry MarginLayoutParams,
 * and the layout-params overrides ensure that they do.
 */
package com.lorvenor.chapifa.home.sku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SKUViewGroup extends ViewGroup {

    //所有的流式View
    private List<List<View>> rows = new ArrayList<>();
    //保存高度
    private List<Integer> rowHeights = new ArrayList<>();

    public SKUViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get MarginLayoutParams, because measuring and layout cast
        // every child's params to that type.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for plain params makes ViewGroup convert them through
        // generateLayoutParams(LayoutParams) when a child is added, so the casts below hold.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Both lists are rebuilt on every layout pass; without clearing them, rows from earlier
        // passes would be placed again.
        rows.clear();
        rowHeights.clear();
        /**
         * 首先获取ViewGroup当前的宽度，因为高度不确定
         * 将每一行进行保存 List<List<View>>
         * 将当前行的高度保存下来，填充子View的时候要使用 List<Integer>
         * 一个Item用一个List位置保存 {内容，内容1，内容2}
         */
        int width = getWidth();

        int lineWidth = 0;//当前行所使用的宽度
        int lineHeight = 0;//当前所占用的高度
        int cCount = getChildCount();

        List<View> lineView = new ArrayList<>();//保存每一行View

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Wrap test. For example, with width 300 and children 100 wide with margins of 10 on
            // each side, the first two children use 120 and 240. The third would reach 360, so the
            // row of two is stored and the third child starts a new row.
            if (childWidth + lp.leftMargin + lp.rightMargin + lineWidth > width) {//超出一行控件需要换行
                //记录当前的行高和当前的行
                rowHeights.add(lineHeight);
                rows.add(lineView);
                //重新初始化
                lineView = new ArrayList<>();
                lineHeight = 0;
                lineWidth = 0;
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            lineView.add(child);
        }
        // The loop only stores a row when a later child overflows it, so the last row is stored
        // here; with no children that row is empty.
        rowHeights.add(lineHeight);
        rows.add(lineView);

        //对布局进行摆放
        int offectX = 0;
        int offectY = 0;
        int curRow = rows.size();
        for (int j = 0; j < curRow; j++) {//循环所有的行
            List<View> lines = rows.get(j);//取到的是每一行的所有View
            int height = rowHeights.get(j);
            int curLine = lines.size();
            int x = offectX;
            for (int k = 0; k < curLine; k++) {
                View child = lines.get(k);
                // GONE children still count toward row breaking above, but they are not positioned
                // and do not advance x.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = x + lp.leftMargin;
                int top = offectY + lp.topMargin;
                int right = left + child.getMeasuredWidth();
                int bottom = top + child.getMeasuredHeight();
                child.layout(left, top, right, bottom);
                // x advances by the child's full margin box, matching the width added per child
                // when the rows were built.
                x += + child.getMeasuredWidth() + lp.rightMargin+lp.leftMargin;

            }
            // Rows stack with no extra spacing; each row's height is its tallest child including
            // vertical margins.
            offectY += height;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        /**
         * 父容器对子View的宽高推荐
         */
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);//推荐的宽
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);//推荐的高

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        /**
         * 测量所有的子View，
         * 并不稳定的高度：通过所有子View的高度来定
         * 因为是流式布局，每换行一次累加高度什么的
         */
        int count = getChildCount();
        int width = 0;//表示宽是好多，当前已经超出了一行的宽
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childHeight = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;

            // Same wrap rule as onLayout, but checked against the spec size. The finished row's
            // width feeds the widest-row maximum and its height is added, then this child opens
            // the next row.
            if (lineWidth + childWidth > sizeWidth) {//此时child需要换行
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;
                height += lineHeight;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);//当前行的高度取决与当前行哪个View的最高
            }
            // The last child's row is never closed by a wrap, so its width and height are folded
            // in here; with no children, both stay 0.
            if (i == count-1) {//最后一个View
                width = Math.max(width, lineWidth);
                height=height+lineHeight;
            }
        }
        // EXACTLY keeps the parent's size; other modes use the widest row and the summed row
        // heights. For example, rows 240 and 120 wide and 40 and 30 tall give 240 by 70.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width,
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflated children read their XML margin attributes into MarginLayoutParams here.
        return new MarginLayoutParams(getContext(), attrs);
    }
}
