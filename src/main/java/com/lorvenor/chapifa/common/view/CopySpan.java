/*
 * Makes a run of text clickable so that tapping it copies a fixed string to the clipboard with a
 * confirming toast. The span is drawn in a resource color with no underline.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorvenor.chapifa.common.utils.ClipboardUtils;

public class CopySpan extends ClickableSpan {
    private Context context;
    private String msg;

    public CopySpan(Context context, String msg) {
        this.context = context;
        this.msg = msg;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The color comes from a resource id, and the underline that the super call turns on is
        // removed on the next line.
        ds.setColor(context.getResources().getColor(2131034231));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        ClipboardUtils.copyWithToast(context, msg, "复制成功");
    }
}
