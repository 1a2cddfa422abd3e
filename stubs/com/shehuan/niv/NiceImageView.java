// Stand-in for NiceImageView (SheHuan): com.shehuan.niv.NiceImageView. The app uses it as a plain
// image view (no corner, circle or border settings), so it is one here.
package com.shehuan.niv;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class NiceImageView extends AppCompatImageView {

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
