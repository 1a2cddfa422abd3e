/*
 * Immutable settings for TransformersLayout, made through the Builder. The fields are
 * package-private so the layout reads them directly. Sizes go to layout params and drawing as raw
 * pixels, so callers convert dp themselves.
 */
package com.lorvenor.chapifa.common.view.transformerslayout;

/**
 * Look of a TransformersLayout: rows per page, items across the screen and its scroll bar.
 */
public class TransformersOptions {

    /**
     * Grid rows; TransformersLayout treats values below 1 as 1 when dividing and building its
     * layout manager.
     */
    final int lines;
    /**
     * Items across one screen; each item gets the grid width divided by this, again floored at 1.
     */
    final int spanCount;
    final int scrollBarWidth;
    final int scrollBarHeight;
    /**
     * Corner radius used for both the track and the thumb.
     */
    final int scrollBarRadius;
    final int scrollBarTopMargin;
    final int scrollBarTrackColor;
    final int scrollBarThumbColor;

    private TransformersOptions(Builder builder) {
        lines = builder.lines;
        spanCount = builder.spanCount;
        scrollBarWidth = builder.scrollBarWidth;
        scrollBarHeight = builder.scrollBarHeight;
        scrollBarRadius = builder.scrollBarRadius;
        scrollBarTopMargin = builder.scrollBarTopMargin;
        scrollBarTrackColor = builder.scrollBarTrackColor;
        scrollBarThumbColor = builder.scrollBarThumbColor;
    }

    public static class Builder {
        private int lines = 2;
        private int spanCount = 5;
        /**
         * Width, height, radius and top margin default to 0, so options built without scroll bar
         * sizes leave the bar with no area even when load makes it visible.
         */
        private int scrollBarWidth;
        private int scrollBarHeight;
        private int scrollBarRadius;
        private int scrollBarTopMargin;
        private int scrollBarTrackColor = 0xFFF0F0F0;
        private int scrollBarThumbColor = 0xFFE53935;

        public Builder lines(int lines) {
            this.lines = lines;
            return this;
        }

        public Builder spanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder scrollBarWidth(int scrollBarWidth) {
            this.scrollBarWidth = scrollBarWidth;
            return this;
        }

        public Builder scrollBarHeight(int scrollBarHeight) {
            this.scrollBarHeight = scrollBarHeight;
            return this;
        }

        public Builder scrollBarRadius(int scrollBarRadius) {
            this.scrollBarRadius = scrollBarRadius;
            return this;
        }

        public Builder scrollBarTopMargin(int scrollBarTopMargin) {
            this.scrollBarTopMargin = scrollBarTopMargin;
            return this;
        }

        public Builder scrollBarTrackColor(int scrollBarTrackColor) {
            this.scrollBarTrackColor = scrollBarTrackColor;
            return this;
        }

        public Builder scrollBarThumbColor(int scrollBarThumbColor) {
            this.scrollBarThumbColor = scrollBarThumbColor;
            return this;
        }

        /**
         * Values are copied into final fields, so later Builder calls do not change options
         * already built.
         */
        public TransformersOptions build() {
            return new TransformersOptions(this);
        }
    }
}
