/*
 * Builds a SpannableStringBuilder one text segment at a time, giving each segment its own set of
 * styles. create makes a SpanBuilder holding the first pending segment; setters record styles for
 * it, append flushes it and starts the next one, and build flushes the last. A flush, in
 * applySpans, appends the pending text and sets one span per recorded style over exactly that
 * text's range. It then resets each of those styles, so nothing carries over to the next segment.
 * For example, create(c, "Hi ").bold().append("there").build() gives bold over 0 to 3 and plain
 * text from 3 to 8.
 */
package com.lorvenor.chapifa.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ReplacementSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

public class SpanFactory {

    /**
     * Styles set before the first append apply to this text.
     */
    public static SpanBuilder create(Context context, CharSequence text) {
        return new SpanBuilder(context, text);
    }

    public static class SpanBuilder {
        private Context context;

        /**
         * Output that grows with each flush; build returns this same instance.
         */
        private SpannableStringBuilder builder;

        private ClickableSpan clickSpan;
        private ReplacementSpan replacementSpan;
        private String url;
        private int foregroundColor;

        /**
         * Unset marker: a foreground, background or quote color equal to this value adds no span.
         */
        private int defaultColor = 0x12000000;
        /**
         * Flags for most spans of the pending segment; applySpans restores
         * SPAN_EXCLUSIVE_EXCLUSIVE after every flush.
         */
        private int spanFlags;

        private int backgroundColor;

        // LeadingMarginSpan.Standard
        private boolean hasLeadingMargin;
        /**
         * Margins for the first line and for later lines, applied only while hasLeadingMargin is
         * true.
         */
        private int leadingMarginFirst;
        private int leadingMarginRest;

        // QuoteSpan
        private int quoteColor;

        // BulletSpan
        private boolean hasBullet;
        private int bulletGapWidth;
        private int bulletColor;

        // RelativeSizeSpan
        private float relativeSize;

        // ScaleXSpan
        private float scaleX;

        // StrikethroughSpan
        private boolean strikethrough;

        // UnderlineSpan
        private boolean underline;

        // SuperscriptSpan
        private boolean superscript;

        // SubscriptSpan
        private boolean subscript;

        // StyleSpan(BOLD, ITALIC, BOLD_ITALIC)
        private boolean bold;
        private boolean italic;
        private boolean boldItalic;

        // TypefaceSpan
        private String typeface;

        // AlignmentSpan.Standard
        private Layout.Alignment alignment;

        // ImageSpan
        private Bitmap bitmap;
        private boolean hasBitmap;
        private Drawable drawable;
        private boolean hasDrawable;
        private Uri uri;
        private boolean hasUri;
        private int resId;
        private boolean hasResId;

        private CharSequence text;

        /**
         * Applied in dip and only while hasAbsoluteSize is true, so the default of 12 never takes
         * effect on its own.
         */
        private boolean hasAbsoluteSize;
        private int absoluteSize;

        /**
         * Radius and style for a MaskFilterSpan, applied only while hasBlur is true.
         */
        private float blurRadius;
        private boolean hasBlur;
        private BlurMaskFilter.Blur blurStyle;

        private SpanBuilder(Context context, CharSequence text) {
            this.context = context;
            this.text = text;

            // These starting values double as the unset markers that applySpans checks: the
            // default color, and -1 for relative size and x-scale.
            spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            absoluteSize = 12;
            foregroundColor = defaultColor;
            backgroundColor = defaultColor;
            quoteColor = defaultColor;
            relativeSize = -1.0f;
            scaleX = -1.0f;

            builder = new SpannableStringBuilder();
        }

        /**
         * A flush doesn't clear the pending text, so a second build call appends that same text
         * again.
         */
        public SpannableStringBuilder build() {
            applySpans();
            return builder;
        }

        private void applySpans() {
            // start and end bracket only the text appended now, so spans never cover earlier
            // segments; empty text gives start equal to end.
            int start = builder.length();
            builder.append(text);
            int end = builder.length();

            // ForegroundColorSpan
            if (foregroundColor != defaultColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, spanFlags);
                foregroundColor = defaultColor;
            }
            // BackgroundColorSpan
            if (backgroundColor != defaultColor) {
                builder.setSpan(new BackgroundColorSpan(backgroundColor), start, end, spanFlags);
                backgroundColor = defaultColor;
            }
            // LeadingMarginSpan.Standard
            if (hasLeadingMargin) {
                builder.setSpan(new LeadingMarginSpan.Standard(leadingMarginFirst, leadingMarginRest), start, end, spanFlags);
                hasLeadingMargin = false;
            }
            // QuoteSpan
            if (quoteColor != defaultColor) {
                // Quote and bullet spans are set with flag 0 rather than spanFlags.
                builder.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = defaultColor;
            }
            // BulletSpan
            if (hasBullet) {
                builder.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
                hasBullet = false;
            }
            // RelativeSizeSpan
            if (relativeSize != -1) {
                builder.setSpan(new RelativeSizeSpan(relativeSize), start, end, spanFlags);
                relativeSize = -1.0f;
            }
            // ScaleXSpan
            if (scaleX != -1) {
                builder.setSpan(new ScaleXSpan(scaleX), start, end, spanFlags);
                scaleX = -1.0f;
            }
            // StrikethroughSpan
            if (strikethrough) {
                builder.setSpan(new StrikethroughSpan(), start, end, spanFlags);
                strikethrough = false;
            }
            // UnderlineSpan
            if (underline) {
                builder.setSpan(new UnderlineSpan(), start, end, spanFlags);
                underline = false;
            }
            // SuperscriptSpan
            if (superscript) {
                builder.setSpan(new SuperscriptSpan(), start, end, spanFlags);
                superscript = false;
            }
            // SubscriptSpan
            if (subscript) {
                builder.setSpan(new SubscriptSpan(), start, end, spanFlags);
                subscript = false;
            }
            // StyleSpan
            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
                bold = false;
            }
            if (italic) {
                builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
                italic = false;
            }
            // The three style flags are independent; bold plus italic adds two StyleSpans.
            if (boldItalic) {
                builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
                boldItalic = false;
            }
            // TypefaceSpan
            if (typeface != null) {
                builder.setSpan(new TypefaceSpan(typeface), start, end, spanFlags);
                typeface = null;
            }
            // AlignmentSpan.Standard
            if (alignment != null) {
                builder.setSpan(new AlignmentSpan.Standard(alignment), start, end, spanFlags);
                alignment = null;
            }
            // ImageSpan
            if (hasBitmap || hasDrawable || hasUri || hasResId) {
                // At most one ImageSpan per flush, chosen as bitmap, then drawable, then uri, then
                // resId; only the used source is cleared, so any other set source applies to the
                // next segment.
                if (hasBitmap) {
                    builder.setSpan(new ImageSpan(context, bitmap), start, end, spanFlags);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    builder.setSpan(new ImageSpan(drawable), start, end, spanFlags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    builder.setSpan(new ImageSpan(context, uri), start, end, spanFlags);
                    uri = null;
                    hasUri = false;
                } else {
                    builder.setSpan(new ImageSpan(context, resId), start, end, spanFlags);
                    resId = 0;
                    hasResId = false;
                }
            }
            if (clickSpan != null) {
                // The caller's own ClickableSpan object is attached, and the field is cleared so
                // the next segment has no click handler.
                builder.setSpan(clickSpan, start, end, spanFlags);
                clickSpan = null;
            }
            if (replacementSpan != null) {
                builder.setSpan(replacementSpan, start, end, spanFlags);
                replacementSpan = null;
            }
            if (url != null) {
                builder.setSpan(new URLSpan(url), start, end, spanFlags);
                url = null;
            }
            if (hasBlur) {
                builder.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, spanFlags);
                hasBlur = false;
            }
            if (hasAbsoluteSize) {
                // true makes the size dip, so 12 means 12 dp scaled by screen density.
                builder.setSpan(new AbsoluteSizeSpan(absoluteSize, true), start, end, spanFlags);
                hasAbsoluteSize = false;
            }
            // Restored after every flush so custom flags never reach the next segment.
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        }

        /**
         * Flushes the current text with its recorded styles, then makes the argument the pending
         * text; setters called after this style the new text.
         */
        public SpanBuilder append(CharSequence text) {
            applySpans();
            this.text = text;
            return this;
        }

        public SpanBuilder bold() {
            bold = true;
            return this;
        }

        public SpanBuilder setClickSpan(ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        public SpanBuilder setForegroundColor(int color) {
            this.foregroundColor = color;
            return this;
        }

        /**
         * Size is in dip when applySpans adds it.
         */
        public SpanBuilder setAbsoluteSize(int size) {
            this.hasAbsoluteSize = true;
            this.absoluteSize = size;
            return this;
        }

        /**
         * Same as setAbsoluteSize.
         */
        public SpanBuilder setFontSize(int size) {
            return setAbsoluteSize(size);
        }

        /**
         * Same as setClickSpan.
         */
        public SpanBuilder setSpan(ClickableSpan clickSpan) {
            return setClickSpan(clickSpan);
        }

        /**
         * Appends no text; it only records the click span for the pending segment, the same as
         * setClickSpan.
         */
        public SpanBuilder appendSpan(ClickableSpan clickSpan) {
            return setClickSpan(clickSpan);
        }
    }
}
