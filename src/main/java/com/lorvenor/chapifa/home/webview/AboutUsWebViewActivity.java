/*
 * Hosts a WebView page with back, close and share controls, falling back to the about-page URL
 * from preferences when the "url" extra is null. onCreate reads the intent extras and calls
 * loadPage, which configures settings, installs the clients and the JavaScript bridge, and then
 * either sends the user to login or loads the page. When login is needed it sets pendingLogin, and
 * onResume reruns loadPage once a user id exists. URLs under the wap base get a code query
 * parameter built from the user id, both on the first load and on each followed link. The page
 * reports share data through JsBridge into shareInfo, which the second share button reads, and
 * each finished page resets it.
 */
package com.lorvenor.chapifa.home.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.application.BaseActivity;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.Logger;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ShareHelper;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.mvp.listener.ShareCallback;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class AboutUsWebViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Current page URL; handleOverride replaces it with each link the page follows, so a later
     * loadPage reloads the latest link rather than the first one.
     */
    private String url = "";
    private SafeWebView webView;
    private ProgressBar loadProgressBar;

    private ImageView sharePopButton;
    /**
     * Read from the "showType" extra with a default of 1 and passed to QuickMenuPopup.
     */
    private int showType;
    private ImageView shareButton;
    private ImageView closeButton;
    private ShareHelper shareManager;
    private QuickMenuPopup sharePopupHelper;
    /**
     * Share data decoded from the page's getAppShareInfo call; every finished page clears it, so
     * it only ever belongs to the latest page.
     */
    private String shareInfo;
    private String title;
    /**
     * Set when loadPage went to login instead of loading; onResume clears it and retries once a
     * user id is present.
     */
    private boolean pendingLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus_activity);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        loadProgressBar = findViewById(R.id.loadProgressBar);
        findViewById(R.id.btn_back).setOnClickListener(this);
        closeButton = findViewById(R.id.btn_close);
        // Hidden at start; onPageFinished shows it once the WebView has history to go back
        // through.
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(this);
        url = getIntent().getStringExtra("url");
        showType = getIntent().getIntExtra("showType", 1);
        // isLocalLoad has to be set before loadPage, which uses it to decide whether url holds
        // HTML markup or an address.
        isLocalLoad = getIntent().getBooleanExtra("isLoadLocal", false);
        title = getIntent().getStringExtra("title");
        if (url == null) {
            url = PreferenceUtils.getAboutUrl();
        }
        loadPage();
    }

    private void bindTouchToDial() {
        webView.setWebViewClient(new CustomWebViewClient());
        webView.setWebChromeClient(new CustomWebChromeClient());
        webView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Only ACTION_DOWN is checked and the listener returns false, so the WebView
                    // still receives every touch; taps that isFastDoubleClick reports are ignored.
                    if (!DoubleUtils.isFastDoubleClick()) {
                        // 点击的是电话号码时打开拨号界面
                        if (webView.getHitTestResult().getType() == 2) {
                            // Type 2 is WebView.HitTestResult.PHONE_TYPE, whose extra is the
                            // number, so this opens the dialer with the number filled in rather
                            // than placing a call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + webView.getHitTestResult().getExtra()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }

                }

                return false;
            }
        });
    }

    private void loadPage() {
        webView = (SafeWebView) findViewById(R.id.webView);
        SafeWebView.init(getApplicationContext());
        configureSettings();
        // 处理电话拨打
        bindTouchToDial();
        setupClients();
        // A login-only page with an empty user id opens LoginActivity and returns early, so the
        // share controls below stay unassigned until onResume runs loadPage again.
        if (url.contains("action=author") && PreferenceUtils.getUserId().equals("")) {
            pendingLogin = true;
            startActivity(new Intent(AboutUsWebViewActivity.this, LoginActivity.class));
            return;
        } else {
            if (url.contains(PreferenceUtils.getWapUrl())) {
                String _url;
                String _userId = PreferenceUtils.getUserId();
                // An empty user id is replaced by a single space before encoding, so the code
                // parameter always has a value; for example "page?id=3" becomes "page?id=3&code=X"
                // and "page" becomes "page?code=X", where X is the encoded id.
                String _code = "code=" + AppUtils2.doubleBase64Encode(TextUtils.isEmpty(_userId) ? " " : _userId);
                if (url.contains("?")) {
                    _url = url + "&" + _code;
                } else {
                    _url = url + "?" + _code;
                }
                Logger.logLongMessage("网址encode", "url：" + url);
                webView.loadUrl(_url);
            } else {
                // In local mode url holds HTML markup and is loaded with an empty base URL as
                // UTF-8; the title comes from the extra because onPageFinished does not apply the
                // page title in this mode.
                if (isLocalLoad) {
                    setTitleText(title);
                    webView.loadDataWithBaseURL("", url, "text/html", "UTF-8", "");//加载本地内容
                } else {
                    webView.loadUrl(url);
                }
            }

        }
        Logger.logLongMessage("网址", "url：" + url);
        // loadPage can run twice after a login, and each run creates a new share popup, share
        // helper and listeners.
        sharePopButton = findViewById(R.id.img_share);
        sharePopButton.setOnClickListener(this);
        sharePopupHelper = new QuickMenuPopup(this, findViewById(R.id.img_share), showType);
        shareManager = new ShareHelper(this);
        shareManager.setShareModel(new ShareCallback() {
            @Override
            public void onError(String message) {
                ToastUtils2.show(AboutUsWebViewActivity.this.getApplicationContext(), "分享失败");
            }

            @Override
            public void onStart(String shareContent) {

            }

            @Override
            public void onCancel() {
                ToastUtils2.show(AboutUsWebViewActivity.this.getApplicationContext(), "分享取消");
            }

            @Override
            public void onResult(String shareContent) {

            }

            @Override
            public void onSuccess() {
                ToastUtils2.show(AboutUsWebViewActivity.this.getApplicationContext(), "分享成功");
            }
        });
        shareButton = findViewById(R.id.img_share2);
        shareButton.setOnClickListener(this);
    }


    /**
     * If getSettings yields null, nothing is configured.
     */
    private void configureSettings() {
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }

        // Fixing text zoom at 100 percent keeps the system font size from scaling the page text.
        settings.setTextZoom(100);
        settings.setJavaScriptEnabled(true);

        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);

        // 开启 database storage API 功能
        settings.setDatabaseEnabled(true);

        // Android 4.4 及以上自动加载图片
        if (AboutUsWebViewActivity.isKitKatOrLater()) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        // 设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 开启 Application Caches 功能
        settings.setAppCacheEnabled(true);

        // Caps the application cache at 8 MB (8 × 1024 × 1024 bytes), stored under the app cache
        // directory.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);

        String appCachePath = AboutUsWebViewActivity.this.getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);

        // Below KitKat the database path is set by hand to the app's "html" database location.
        if (!AboutUsWebViewActivity.isKitKatOrLater()) { // Android 4.4 以下手动指定数据库存储路径
            String dbPath = AboutUsWebViewActivity.this.getDatabasePath("html").getPath();
            settings.setDatabasePath(dbPath);
        }

        // 不保存密码
        settings.setSavePassword(false);

        // 支持缩放
        settings.setSupportZoom(true);

        // 使用默认 UserAgent
        settings.setUserAgentString("");

        // 允许访问文件
        settings.setAllowFileAccess(true);

        // 禁止file域的js跨域请求
        settings.setAllowFileAccessFromFileURLs(false);

        // 禁止file域的js访问任意来源
        settings.setAllowUniversalAccessFromFileURLs(false);

        // 不阻止加载网络图片
        settings.setBlockNetworkImage(false);

        // API21之后不允许https页面中加载http资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_NEVER_ALLOW exists only from Lollipop on, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

    }

    private static boolean isKitKatOrLater() {
        return (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
    }

    private void setupClients() {
        // Exposes JsBridge to page scripts as the global object local_obj.
        webView.addJavascriptInterface(new JsBridge(), "local_obj");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // The close button is toggled only when the page has a title. Every finished page
                // then resets shareInfo, shows the menu share button and hides the direct one
                // until the page calls getAppShareInfo again.
                super.onPageFinished(webView, s);
                String _title = webView.getTitle();
                if (!TextUtils.isEmpty(_title)) {
                    if (!isLocalLoad) {
                        AboutUsWebViewActivity.this.setTitleText(_title);
                    }
                    if (closeButton != null) {
                        if (AboutUsWebViewActivity.this.webView.canGoBack()) {// 如果不是第一个页面,显示关闭按钮
                            closeButton.setVisibility(View.VISIBLE);
                        } else {
                            closeButton.setVisibility(View.GONE);
                        }
                    }
                }
                shareInfo = "";
                sharePopButton.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            // Both overloads pass the URL to handleOverride: this one on API 24 and later, the
            // string overload below on older devices, so behaviour matches across versions.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleOverride(request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String str_Url) {
                return handleOverride(str_Url);
            }

            private boolean handleOverride(String str_Url) {
                if (TextUtils.isEmpty(str_Url))
                    return true;
                if (str_Url.contains("action=author") && PreferenceUtils.getUserId().equals("")) {
                    startActivity(new Intent(AboutUsWebViewActivity.this, LoginActivity.class));
                    if (webView.canGoBack()) {
                        webView.goBack();
                    }
                } else {
                    url = str_Url;
                    if (url.contains(PreferenceUtils.getWapUrl())) {
                        String _userId = PreferenceUtils.getUserId();
                        // The same code parameter as in loadPage, built from the user id or a
                        // single space.
                        _userId = "code=" + AppUtils2.doubleBase64Encode(_userId.equals("") ? " " : _userId);

                        String _url;
                        if (url.contains("?"))
                            _url = url + "&" + _userId;
                        else
                            _url = url + "?" + _userId;
                        Logger.logLongMessage("拦截网址", "url22：" + url);
                        webView.loadUrl(_url);
                    } else {
                        // Any URL starting with "https" also starts with "http", so the first test
                        // alone covers both.
                        if (str_Url.startsWith("http") || str_Url.startsWith("https")) {
                            return false;
                        }
                        if (str_Url.contains("yg://") || str_Url.contains("YG://")) {
                            AppUtils2.handleUrl(AboutUsWebViewActivity.this, str_Url);
                        }
                    }
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden at 100 and otherwise shown with the current progress.
                if (newProgress == 100) {
                    loadProgressBar.setVisibility(View.GONE);
                } else {
                    loadProgressBar.setVisibility(View.VISIBLE);
                    loadProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
        // process, not only this one, and onResume resumes them.
        webView.pauseTimers();

    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
        // Retries a page that was held back for login, and only once a non-empty user id exists.
        if (pendingLogin && !PreferenceUtils.getUserId().equals("")) {
            pendingLogin = false;
            loadPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Loading stops, and matches, history, SSL choices and cache are cleared, then
            // about:blank is loaded and child views are removed before destroy; webView is then
            // set to null.
            webView.stopLoading();
            webView.clearMatches();
            webView.clearHistory();
            webView.clearSslPreferences();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.removeAllViews();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                webView.removeJavascriptInterface("AndroidNative");
            }
            webView.destroy();
        }
        webView = null;
        if (shareManager != null) {
            shareManager.release();
        }
    }

    // 处理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks the WebView history first; with no history it finishes and still
        // passes the event on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            }
            // Close finishes at once, whatever history the WebView holds.
            case R.id.btn_close: {
                finish();
                break;
            }
            case R.id.img_share: {
                sharePopupHelper.show();
                break;
            }
            case R.id.img_share2:
                // Direct sharing goes ahead only when the page supplied something other than empty
                // text, the JavaScript string "undefined" or an empty object "{}".
                if (TextUtils.isEmpty(shareInfo) || shareInfo.equals("undefined") || shareInfo.equals("{}")) {
                    ToastUtils.show("分享失败！");
                } else {
                    shareManager.showSharePopup(shareButton, "5", shareInfo);
                }
                break;
        }
    }

    /**
     * Set from the "isLoadLocal" extra; when true, url holds HTML markup and the page title never
     * replaces the title from the extra.
     */
    private boolean isLocalLoad;//识别本地加载

    public class CustomWebViewClient extends WebViewClient {

        public CustomWebViewClient() {
        }

        @Override
        public void onLoadResource(WebView webView, String s) {
            super.onLoadResource(webView, s);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every link in this same WebView and reports it as handled.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @Override
        public void onScaleChanged(WebView webView, float v, float v1) {
            super.onScaleChanged(webView, v, v1);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }

    }

    public class CustomWebChromeClient extends WebChromeClient {

        public CustomWebChromeClient() {
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsAlert(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsConfirm(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
        }

        @Override
        public void onReceivedIcon(WebView webView, Bitmap bitmap) {
            super.onReceivedIcon(webView, bitmap);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }

    }

    /**
     * The WebView calls these methods from page scripts on its own background thread, not the UI
     * thread, so every view change goes through runOnUiThread.
     */
    public class JsBridge {
        @JavascriptInterface
        public String getAndroidTime() {
            // Device time in milliseconds, returned as a decimal string.
            return String.valueOf(System.currentTimeMillis());
        }

        @JavascriptInterface
        public void getAppShareInfo(String shareInfo) {
            // The button is shown first, and the hide queued below on the UI thread runs after it,
            // so its final state follows the decoded value.
            AboutUsWebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareButton.setVisibility(View.VISIBLE);
                }
            });
            try {
                // shareInfo is written here on the bridge thread and read on the UI thread in
                // onClick.
                AboutUsWebViewActivity.this.shareInfo = URLDecoder.decode(shareInfo, "UTF-8");
                if (TextUtils.isEmpty(AboutUsWebViewActivity.this.shareInfo) || AboutUsWebViewActivity.this.shareInfo.equals("undefined") || AboutUsWebViewActivity.this.shareInfo.equals("{}")) {
                    AboutUsWebViewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            shareButton.setVisibility(View.GONE);
                        }
                    });
                }
                Logger.logLongMessage("分享--shareInfo", AboutUsWebViewActivity.this.shareInfo + "-shareInfo:" + shareInfo);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // If decoding fails, the direct share button is hidden, as it is for empty data.
                AboutUsWebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        shareButton.setVisibility(View.GONE);
                    }
                });
            }
        }
    }
}
