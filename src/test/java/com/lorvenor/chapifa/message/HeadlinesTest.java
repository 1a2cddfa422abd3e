/*
 * Checks that the headlines entry of the home menu asks for sign-in first and, once signed in,
 * lists articles that each open the web view with their URL. Before the app starts, an article is
 * published through the server's editnews call as the first seed shop's user, so its stored Url is
 * what the web view must receive. The apply link is only checked to open the web view at an
 * address under the server's base URL.
 */
package com.lorvenor.chapifa.message;

import static com.lorvenor.chapifa.AppDriver.click;
import static com.lorvenor.chapifa.AppDriver.findText;
import static com.lorvenor.chapifa.AppDriver.follow;
import static com.lorvenor.chapifa.AppDriver.lastToast;
import static com.lorvenor.chapifa.AppDriver.server;
import static com.lorvenor.chapifa.AppDriver.settle;
import static com.lorvenor.chapifa.AppDriver.signInBuyer;
import static com.lorvenor.chapifa.AppDriver.startApp;
import static com.lorvenor.chapifa.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.lorvenor.chapifa.me.LoginActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 19: the wholesale headlines, reached from the home screen's menu, each opening its web page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HeadlinesTest {
    @Rule
    public final TestRule screens = Screens.tracking();

    @Test
    public void headlinesOpenTheirPagesAfterSignIn() throws Exception {
        server().reset();
        // Any shop's user can publish; the predicate that always holds takes the first shop row.
        int seller = server().state().shops.first(s -> true).i("UserId");
        server().call("editnews", "userid", "" + seller, "req", "{\"InfoTitle\":\"春茶开采，安溪铁观音上新\",\"ColumnId\":\"1\","
                + "\"ElementContent\":\"今年春茶比往年早十天。\",\"PicUrl\":\"[]\"}");
        Activity main = startApp();
        View home = main.getWindow().getDecorView();
        // The menu is found as the RecyclerView around a known entry and scrolled to its last
        // item, so the headlines entry is laid out before it is searched for.
        RecyclerView menu = Screens.ancestor(Screens.text(home, "发现好货"), RecyclerView.class);
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        settle();
        click(Screens.clickable(Screens.text(home, "头条")));
        // Signed out, the tap only shows a toast and starts LoginActivity instead of the headlines
        // list.
        assertEquals("请先登录", lastToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        signInBuyer();
        // After sign-in the same home view is tapped again, and this time the headlines screen
        // opens.
        click(Screens.clickable(Screens.text(home, "头条")));
        Activity headlines = follow(main);
        View list = headlines.getWindow().getDecorView();
        assertNotNull(texts(list), findText(list, "如何辨别明前龙井"));
        click(Screens.clickable(findText(list, "春茶开采，安溪铁观音上新")));
        Intent page = shadowOf(headlines).getNextStartedActivity();
        assertEquals(AboutUsWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The URL passed to the web view must equal the Url the server stored for the new article.
        assertEquals(server().state().articles.first(a -> a.s("InfoTitle").startsWith("春茶开采")).s("Url"), page.getStringExtra("url"));

        click(headlines.findViewById(R.id.tv_headline_apply));
        Intent apply = shadowOf(headlines).getNextStartedActivity();
        assertEquals(AboutUsWebViewActivity.class.getName(), apply.getComponent().getClassName());
        assertTrue(apply.getStringExtra("url"), apply.getStringExtra("url").startsWith(server().baseUrl()));
    }
}
