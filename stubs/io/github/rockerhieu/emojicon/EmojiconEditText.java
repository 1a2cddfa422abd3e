// Stand-in for the emojicon fork's io.github.rockerhieu.emojicon.EmojiconEditText: an EditText for text with
// emoji, which the system font draws.
package io.github.rockerhieu.emojicon;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class EmojiconEditText extends AppCompatEditText {

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
