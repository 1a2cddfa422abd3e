package com.lorvenor.chapifa.home.webview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for the app's H5 pages. It drops the JavaScript bridges that older system WebViews add on
 * their own (searchBoxJavaBridge_, accessibility, accessibilityTraversal), so a page can reach only
 * the interfaces the screen adds itself.
 */
public class SafeWebView extends WebView {

    /**
     * Called once before the first page loads: pages in this app are never debugged remotely.
     */
    public static void init(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
    }

    public SafeWebView(Context context) {
        super(context);
        removeUnsafeInterfaces();
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        removeUnsafeInterfaces();
    }

    public SafeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        removeUnsafeInterfaces();
    }

    private void removeUnsafeInterfaces() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }
    }
}
