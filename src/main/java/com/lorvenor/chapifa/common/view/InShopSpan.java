package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorvenor.chapifa.me.ShopHomeActivity;

/**
 * "进店" link: opens the shop's home page for the given shop number.
 */
public class InShopSpan extends ClickableSpan {
    private final Context context;
    private final String shopNo;

    public InShopSpan(Context context, String shopNo) {
        this.context = context;
        this.shopNo = shopNo;
    }

    @Override
    public void onClick(View widget) {
        context.startActivity(new Intent(context, ShopHomeActivity.class).putExtra("shopNo", shopNo));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The text keeps the colour its other spans give it, without an underline.
        ds.setUnderlineText(false);
    }
}
