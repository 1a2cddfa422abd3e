/*
 * Builds one child per adapter row and lets ViewFlipper show them in turn. Each incoming row
 * slides up from one full height below while the outgoing row slides up and out, both over 500 ms.
 * The observer rebuilds all children on any change or invalidation. setAdapter moves the observer
 * from the old adapter to the new one before rebuilding.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ViewFlipper;

/**
 * Flipper that shows the rows of an adapter one at a time, scrolling each new row in from below.
 * The rows are rebuilt whenever the adapter's data changes.
 */
public class VerticalScrollLayout extends ViewFlipper {

    private BaseAdapter adapter;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };

    public VerticalScrollLayout(Context context) {
        this(context, null);
    }

    public VerticalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sets the time between flips; ViewFlipper flips only after flipping has been started.
        setFlipInterval(3000);
        setInAnimation(createAnimation(1f, 0f));
        setOutAnimation(createAnimation(0f, -1f));
    }

    /**
     * RELATIVE_TO_SELF measures in the view's own height: 1f starts a full height below its place
     * and −1f ends a full height above it.
     */
    private static Animation createAnimation(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        setupChildren();
    }

    private void setupChildren() {
        // Clearing first keeps a rebuild from adding the rows a second time. With a null adapter,
        // the flipper is left empty.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is always null, so the adapter builds a new view for every row on each
            // rebuild.
            addView(adapter.getView(i, null, this));
        }
    }
}
