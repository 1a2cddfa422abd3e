/*
 * Checks that the headlines page and an article page, both served by the server as HTML, open in
 * the app's WebView with the signed-in user's code added to the URL. The test first posts an
 * article for a seller through the server's editnews call, then signs in, opens the headline bar
 * and compares each URL the WebView loads against one built here. Robolectric's WebView renders
 * nothing, so fetch reads the served page itself and tap builds the link tap that the WebView
 * client receives.
 */
package com.lorvenor.chapifa.home;

import static com.lorvenor.chapifa.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 46: the server's web pages, opened from the home feed's headline bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebPagesTest {
    @Before
    public void seed() {
        server().reset();
    }

    @Test
    public void headlinesPageThenAnArticleWithTheUserCode() throws Exception {
        // The predicate accepts every row, so this takes the first shop the server holds and uses
        // its owner's UserId as the article's author.
        int seller = server().state().shops.first(s -> true).i("UserId");
        // PicUrl is a JSON string whose value is itself a JSON array of picture paths, hence the
        // doubled escaping.
        server().call("editnews", "userid", "" + seller, "req", "{\"InfoTitle\":\"春茶开采，安溪铁观音上新\",\"ColumnId\":\"1\","
                + "\"ElementContent\":\"今年春茶比往年早十天。\",\"PicUrl\":\"[\\\"seed/article1.png\\\"]\"}");
        signInBuyer();
        Activity main = startApp();
        click(main.findViewById(R.id.rel_moreurl));
        Activity page = follow(main);
        assertTrue(page instanceof AboutUsWebViewActivity);

        // the server's pages get the signed-in user's code; the stand-in serves both headlines there
        WebView web = page.findViewById(R.id.webView);
        // The code is rebuilt here the same way the app is expected to build it, so a change in
        // the app's encoding fails the URL check below.
        String code = "code=" + twice(user("13800000001").i("user_id"));
        assertEquals(server().baseUrl() + "wap/toutiao.html?" + code, shadowOf(web).getLastLoadedUrl());
        String headlines = fetch(shadowOf(web).getLastLoadedUrl());
        assertTrue(headlines, headlines.contains("如何辨别明前龙井") && headlines.contains("春茶开采，安溪铁观音上新"));

        // a tap on a headline's link loads its article, again with the code
        String article = server().state().articles.first(a -> a.s("InfoTitle").startsWith("春茶开采")).s("Url");
        // A true return means the app's client handles the link itself, loading the article with
        // the code added, instead of letting the WebView follow it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap(article)));
        // The code is joined with "&", not "?", so the article's stored Url is expected to carry a
        // query already.
        assertEquals(article + "&" + code, shadowOf(web).getLastLoadedUrl());
        assertTrue(fetch(shadowOf(web).getLastLoadedUrl()).contains("今年春茶比往年早十天。"));
    }

    /**
     * Base64-encodes the decimal user id, then encodes that text again, with no line breaks either
     * time; for user id 7: "7" becomes "Nw==", which becomes "Tnc9PQ==".
     */
    private static String twice(int userId) {
        String once = Base64.encodeToString(String.valueOf(userId).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return Base64.encodeToString(once.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** What the WebView would show: the page as served (Robolectric's WebView does not load it). */
    private static String fetch(String url) throws Exception {
        // The "\A" delimiter matches only at the start of input, so next() returns the whole page
        // in one token; an empty response makes next() throw NoSuchElementException.
        try (InputStream in = new URL(url).openStream(); java.util.Scanner all = new java.util.Scanner(in, "UTF-8")) {
            return all.useDelimiter("\\A").next();
        }
    }

    /** A user's tap on a link in the page. */
    private static WebResourceRequest tap(String url) {
        // Shaped as a main-frame GET with a user gesture, no redirect and no headers, which is the
        // form of request a real link tap produces.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }
}
