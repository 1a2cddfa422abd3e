/*
 * Feeds app-scheme and web links to AppUtils2's two link handlers, plus one to the package
 * manager, and checks which activity gets started and with which extras. Robolectric records each
 * started activity. opened takes the next one, asserts its class and then drains the rest, so each
 * check sees only what the link before it opened, and an empty queue proves a link opened nothing.
 * Setup resets the backend and starts the app logged out, which the login-redirect test relies on
 * before it signs the buyer in.
 */
package com.lorvenor.chapifa.core;

import static com.lorvenor.chapifa.AppDriver.lastToast;
import static com.lorvenor.chapifa.AppDriver.launch;
import static com.lorvenor.chapifa.AppDriver.server;
import static com.lorvenor.chapifa.AppDriver.settle;
import static com.lorvenor.chapifa.AppDriver.signInBuyer;
import static com.lorvenor.chapifa.AppDriver.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.home.ClassifyListActivity;
import com.lorvenor.chapifa.home.DailyGoodShopsActivity;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.home.SeckillActivity;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.me.OrderActivity;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.lorvenor.chapifa.me.UserCouponActivity;
import com.lorvenor.chapifa.me.integral.PlayIntegralActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Links of the app's own YG:// and yg:// schemes (deep links, banners, task rows) open the screens they name. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private Activity main;

    @Before
    public void start() throws Exception {
        server().reset();
        main = startApp();
        // Starting the app may itself start activities, so those are dropped and the first check
        // sees only the first link.
        drain();
    }

    /** handleSchemeJump (also behind MainActivity's deep links): the path before "_" in either case, the id after it. */
    @Test
    public void schemeLinksOpenTheScreenTheyNameWithTheirId() throws Exception {
        AppUtils2.handleSchemeJump(main, "YG://XianShi_7");
        assertEquals("7", opened(SeckillActivity.class).getStringExtra("prid"));
        AppUtils2.handleSchemeJump(main, "yg://product_12");
        assertEquals(12, opened(ProductdetailsActivity.class).getIntExtra("id", 0));
        AppUtils2.handleSchemeJump(main, "YG://Orders_4");
        // The handler maps Orders_4 to tab position 5 while Orders_2 keeps 2, and both cases are
        // pinned.
        assertEquals(5, opened(OrderActivity.class).getIntExtra("position", -1));
        AppUtils2.handleSchemeJump(main, "YG://Orders_2");
        assertEquals(2, opened(OrderActivity.class).getIntExtra("position", -1));
        // A non-numeric id after the underscore starts nothing.
        AppUtils2.handleSchemeJump(main, "YG://Orders_x");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppUtils2.handleSchemeJump(main, "yg://shop?shopid=1&shopno=800001");
        assertEquals("800001", opened(ShopHomeActivity.class).getStringExtra("shopNo"));
        // A shop link without shopno starts nothing; shopid alone is not enough.
        AppUtils2.handleSchemeJump(main, "yg://shop?shopid=1");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppUtils2.handleSchemeJump(main, "https://m.teahouse.example/about.aspx?id=56");
        assertEquals("https://m.teahouse.example/about.aspx?id=56", opened(AboutUsWebViewActivity.class).getStringExtra("url"));
    }

    /** The links to points, coupons and the like need an account: logged out they open the login screen instead. */
    @Test
    public void accountLinksSendALoggedOutUserToLogin() throws Exception {
        AppUtils2.handleSchemeJump(main, "YG://JiFen");
        opened(LoginActivity.class);
        // The toast is the login prompt the handler shows along with the redirect.
        assertEquals("请先登录", lastToast());
        AppUtils2.handleSchemeJump(main, "YG://Coupons");
        opened(LoginActivity.class);

        // After sign-in the same two links reach their real screens.
        signInBuyer();
        drain();
        AppUtils2.handleSchemeJump(main, "YG://JiFen");
        opened(PlayIntegralActivity.class);
        AppUtils2.handleSchemeJump(main, "YG://Coupons");
        opened(UserCouponActivity.class);

        // a yg:// link opened outside the app reaches MainActivity through the manifest and opens the page it names
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yg://open?link=YG://JiFen")).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks the manifest's intent filter instead of
        // naming MainActivity directly. The resolved class is then set explicitly for the launch.
        ResolveInfo app = main.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        // The link parameter carries a nested YG link, which the started activity passes on,
        // ending at the points screen.
        launch(link.setClassName(main, app.activityInfo.name));
        opened(PlayIntegralActivity.class);
    }

    /** handleUrl, for banner links: products, shops and categories by id (a category opens among its siblings). */
    @Test
    public void bannerLinksOpenTheirProductShopOrCategory() throws Exception {
        AppUtils2.handleUrl(main, "yg://product_12");
        assertEquals(12, opened(ProductdetailsActivity.class).getIntExtra("id", 0));
        AppUtils2.handleUrl(main, "yg://stores_5");
        assertEquals(5, opened(DailyGoodShopsActivity.class).getIntExtra("id", 0));
        AppUtils2.handleUrl(main, "yg://shop?shopid=1&shopno=800001");
        assertEquals("800001", opened(ShopHomeActivity.class).getStringExtra("shopNo"));
        AppUtils2.handleUrl(main, "yg://shop?shopid=1");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Column ids are looked up by title in the seeded backend, so the test does not depend on
        // hard-coded ids.
        int biluochun = server().state().columns.first(c -> "碧螺春".equals(c.s("ColTitle"))).i("ColId");
        int green = server().state().columns.first(c -> "绿茶".equals(c.s("ColTitle"))).i("ColId");
        AppUtils2.handleUrl(main, "yg://category_" + biluochun);
        // settle lets the category lookup finish before the started activity is read; without it
        // the queue may still be empty.
        settle();
        Intent category = opened(ClassifyListActivity.class);
        // A child column's link opens its parent's list, carrying the parent's title and id and
        // the child's position among its siblings, which is 1 for this seeded column.
        assertEquals("绿茶", category.getStringExtra("colTitle"));
        assertEquals(green, category.getIntExtra("cid", 0));
        assertEquals(1, category.getIntExtra("position", -1));
    }

    /** The screen the app started last, which must be the one expected. */
    private static Intent opened(Class<? extends Activity> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was opened, expected " + screen.getSimpleName(), next);
        // The comparison uses class names, so a wrong screen fails with both names shown.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        drain();
        return next;
    }

    private static void drain() {
        // getNextStartedActivity removes the intent it returns, so looping until it gives null
        // empties the queue, and the loop needs no body.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // forget what was opened before
        }
    }
}
