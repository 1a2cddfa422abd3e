// Stand-in for the emojicon fork's io.github.rockerhieu.emojicon.EmojiconTextView: a TextView for text with
// emoji (drawn by the system font) that finds links of the added AutoLinkModes with regular expressions and
// reports clicks on them.
package io.github.rockerhieu.emojicon;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.github.rockerhieu.emojicon.autolink.AutoLinkMode;
import io.github.rockerhieu.emojicon.autolink.AutoLinkOnClickListener;
import io.github.rockerhieu.emojicon.autolink.LinkTouchMovementMethod;
import io.github.rockerhieu.emojicon.autolink.TouchableSpan;

/**
 * Emoji stay plain characters in the text shown, whereas the emojicon library's view by default
 * replaces them with its own bundled emoji images.
 */
public class EmojiconTextView extends AppCompatTextView {
    private static final int MIN_PHONE_NUMBER_LENGTH = 8;
    private static final Pattern HASHTAG = Pattern.compile("(?<![a-zA-Z0-9_])#\\w+");
    private static final Pattern MENTION = Pattern.compile("(?<![a-zA-Z0-9_])@\\w+");
    /** Earlier modes win where matches overlap: an e-mail is not also a URL or a phone number. */
    private static final AutoLinkMode[] PRIORITY = {AutoLinkMode.MODE_EMAIL, AutoLinkMode.MODE_URL,
            AutoLinkMode.MODE_PHONE, AutoLinkMode.MODE_CUSTOM, AutoLinkMode.MODE_HASHTAG, AutoLinkMode.MODE_MENTION};

    private List<AutoLinkMode> autoLinkModes;
    private AutoLinkOnClickListener autoLinkOnClickListener;
    private int urlModeColor = Color.BLUE;
    private int phoneModeColor = Color.BLUE;
    private int emailModeColor = Color.BLUE;
    private int defaultModeColor = Color.BLUE;
    private CharSequence rawText;

    public EmojiconTextView(Context context) {
        super(context);
    }

    /**
     * The layout's emojicon size and alignment attributes only reach the super class and change
     * nothing here, whereas the library's view reads them to size and align its emoji images.
     */
    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addAutoLinkMode(AutoLinkMode... modes) {
        if (autoLinkModes == null) autoLinkModes = new ArrayList<>();
        autoLinkModes.addAll(Arrays.asList(modes));
        relink();
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        autoLinkOnClickListener = listener;
    }

    public void setUrlModeColor(int color) {
        urlModeColor = color;
        relink();
    }

    public void setPhoneModeColor(int color) {
        phoneModeColor = color;
        relink();
    }

    public void setEmailModeColor(int color) {
        emailModeColor = color;
        relink();
    }

    private void relink() {
        if (rawText != null) setText(rawText);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        rawText = text;
        if (autoLinkModes == null || autoLinkModes.isEmpty() || text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        boolean linked = false;
        for (AutoLinkMode mode : PRIORITY) {
            if (!autoLinkModes.contains(mode)) continue;
            Pattern pattern = patternOf(mode);
            if (pattern == null) continue;
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                int start = matcher.start(), end = matcher.end();
                if (mode == AutoLinkMode.MODE_PHONE && end - start <= MIN_PHONE_NUMBER_LENGTH) continue;
                if (spannable.getSpans(start, end, TouchableSpan.class).length > 0) continue;
                spannable.setSpan(linkSpan(mode, matcher.group()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                linked = true;
            }
        }
        if (linked && !(getMovementMethod() instanceof LinkTouchMovementMethod)) {
            setMovementMethod(new LinkTouchMovementMethod());
        }
        super.setText(spannable, type);
    }

    private Pattern patternOf(AutoLinkMode mode) {
        switch (mode) {
            case MODE_URL:
                return Patterns.WEB_URL;
            case MODE_PHONE:
                return Patterns.PHONE;
            case MODE_EMAIL:
                return Patterns.EMAIL_ADDRESS;
            case MODE_HASHTAG:
                return HASHTAG;
            case MODE_MENTION:
                return MENTION;
            default:
                // MODE_CUSTOM: the app sets no custom regex, so it finds nothing.
                return null;
        }
    }

    private TouchableSpan linkSpan(final AutoLinkMode mode, final String matchedText) {
        int color = mode == AutoLinkMode.MODE_URL ? urlModeColor : mode == AutoLinkMode.MODE_PHONE ? phoneModeColor
                : mode == AutoLinkMode.MODE_EMAIL ? emailModeColor : defaultModeColor;
        return new TouchableSpan(color, Color.LTGRAY) {
            @Override
            public void onClick(View widget) {
                if (autoLinkOnClickListener != null) autoLinkOnClickListener.onAutoLinkTextClick(mode, matchedText.trim());
            }
        };
    }
}
