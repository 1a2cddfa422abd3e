/*
 * A clickable text span that opens its stored URL in AboutUsWebViewActivity, passed as the "url"
 * extra, and draws the link text in the app's blue color.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.lorvenor.chapifa.R;

public class  UrlSpan extends ClickableSpan {
    private Context context;
    private String mUrl = "";
   public UrlSpan(Context context,String url) {
        super();
        this.context=context;
       this.mUrl=url;
    }
    @Override
    public void onClick(View widget) {

        // A null or empty URL makes the click a no-op.
        if(TextUtils.isEmpty(mUrl)){
            return;
        }
        context.startActivity(new Intent(context, AboutUsWebViewActivity.class).putExtra("url",mUrl));

    }
    @Override
    public void updateDrawState(TextPaint ds){
        super.updateDrawState(ds);
        // This is set after super, so it overrides the default link color.
        ds.setColor(context.getResources().getColor(R.color.blue));
        ds.setUnderlineText(false); //去掉下划线
    }
}
