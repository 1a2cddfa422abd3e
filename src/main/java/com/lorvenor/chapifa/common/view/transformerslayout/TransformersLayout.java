/*
 * Vertical LinearLayout holding a horizontal RecyclerView grid above a custom scroll bar view.
 * apply stores the options and sizes the bar. load then builds a GridLayoutManager with
 * options.lines rows and an adapter that inflates the creator's layout at one spanCount-th of the
 * grid width, keeping each Holder in its item view's tag. Every grid scroll redraws the bar, which
 * reads the RecyclerView's scroll range, extent and offset. load and the adapter read the options
 * when they run, so apply must come before load for rows and item widths to take effect.
 */
package com.lorvenor.chapifa.common.view.transformerslayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvenor.chapifa.common.view.transformerslayout.holder.Holder;
import com.lorvenor.chapifa.common.view.transformerslayout.holder.TransformersHolderCreator;
import com.lorvenor.chapifa.common.view.transformerslayout.listener.OnTransformersItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally scrolling menu grid: a set number of rows, a set number of items across the
 * width, and a small scroll bar under it that shows how far the grid is scrolled.
 */
public class TransformersLayout<T> extends LinearLayout {

    private final RecyclerView recyclerView;
    private final ScrollBarView scrollBar;
    /**
     * Default options from the Builder, whose scroll bar width and height are 0.
     */
    private TransformersOptions options = new TransformersOptions.Builder().build();
    private final List<OnTransformersItemClickListener> clickListeners = new ArrayList<>();

    public TransformersLayout(Context context) {
        this(context, null);
    }

    public TransformersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setHorizontalScrollBarEnabled(false);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollBar = new ScrollBarView(context);
        // The bar starts at 0 by 0 and has no area until apply gives it a size.
        addView(scrollBar, new LayoutParams(0, 0));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Only the thumb depends on scroll position, so a redraw is enough and no layout
                // pass is needed.
                scrollBar.invalidate();
            }
        });
    }

    public TransformersLayout<T> apply(TransformersOptions options) {
        this.options = options;
        LayoutParams params = (LayoutParams) scrollBar.getLayoutParams();
        params.width = options.scrollBarWidth;
        params.height = options.scrollBarHeight;
        params.topMargin = options.scrollBarTopMargin;
        scrollBar.setLayoutParams(params);
        scrollBar.invalidate();
        return this;
    }

    public void addOnTransformersItemClickListener(OnTransformersItemClickListener listener) {
        clickListeners.add(listener);
    }

    public void load(List<T> data, TransformersHolderCreator<T> creator) {
        // In a horizontal GridLayoutManager the span count is the number of rows; values below 1
        // become 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, options.lines),
                GridLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new TransformersAdapter(data, creator));
        // The bar only shows when there is more than one screen of items.
        int columns = (data.size() + options.lines - 1) / Math.max(1, options.lines);
        // Columns is the item count divided by rows, rounded up. 12 items in 2 rows give 6
        // columns, more than the default 5 across, so the bar shows; 10 items give 5 and hide it.
        scrollBar.setVisibility(columns > options.spanCount ? VISIBLE : GONE);
    }

    private class TransformersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<T> data;
        private final TransformersHolderCreator<T> creator;

        TransformersAdapter(List<T> data, TransformersHolderCreator<T> creator) {
            this.data = data;
            this.creator = creator;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // Each item gets one spanCount-th of the grid width, e.g. 1080 / 5 = 216 px. Before
            // the grid is laid out its width is 0, so the screen width is used instead.
            params.width = recyclerView.getWidth() > 0 ? recyclerView.getWidth() / Math.max(1, options.spanCount)
                    : getResources().getDisplayMetrics().widthPixels / Math.max(1, options.spanCount);
            itemView.setLayoutParams(params);
            final Holder<T> holder = creator.createHolder(itemView);
            // RecyclerView.ViewHolder is abstract, so an empty subclass wraps the view while the
            // typed Holder travels in the view's tag.
            RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(itemView) {
            };
            itemView.setTag(holder);
            return viewHolder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
            // The tag set in onCreateViewHolder stays on recycled views, so each bind reuses the
            // views the Holder found once.
            Holder<T> holder = (Holder<T>) viewHolder.itemView.getTag();
            holder.bindData(getContext(), data.get(position));
            viewHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, not bind time, so the click reports the item's current
                    // position; NO_POSITION, e.g. while the item is being removed, is dropped.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Listeners hear the click in the order they were added; a listener added
                    // twice hears every click twice.
                    for (OnTransformersItemClickListener listener : clickListeners) {
                        listener.onItemClick(adapterPosition);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Track with a thumb whose width and place follow the grid's horizontal scrolling.
     */
    private class ScrollBarView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        ScrollBarView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = options.scrollBarRadius;
            rect.set(0, 0, getWidth(), getHeight());
            paint.setColor(options.scrollBarTrackColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
            int range = recyclerView.computeHorizontalScrollRange();
            int extent = recyclerView.computeHorizontalScrollExtent();
            int offset = recyclerView.computeHorizontalScrollOffset();
            // With no scroll range only the track is drawn.
            if (range <= 0) {
                return;
            }
            // Thumb width is the visible share of the content, and its left edge crosses the free
            // track in proportion to the offset. E.g. bar 100 px, range 2000, extent 1000, offset
            // 500 give a 50 px thumb and left = 50 * 0.5 = 25.
            float thumbWidth = getWidth() * Math.min(1f, (float) extent / range);
            // At least 1, so content that exactly fits (range equal to extent) does not divide by
            // zero.
            float maxOffset = Math.max(1, range - extent);
            float left = (getWidth() - thumbWidth) * Math.min(1f, offset / maxOffset);
            rect.set(left, 0, left + thumbWidth, getHeight());
            paint.setColor(options.scrollBarThumbColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
