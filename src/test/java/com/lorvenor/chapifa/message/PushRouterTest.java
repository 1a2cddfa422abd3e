/*
 * Checks the payload-to-screen table of PushRouter.buildPushIntent without a push service: each
 * test writes a notice's custom JSON, and intent parses it with GsonUtils into a JPushDataModel
 * and builds the tap intent from the application context. route then asserts the target activity
 * class and FLAG_ACTIVITY_NEW_TASK, and returns the intent so its extras can be checked. Payloads
 * with a type field name their screen directly; type 6 payloads carry an app or web link in url
 * instead. Some screens need a signed-in user, so those tests run first signed out and then after
 * signInBuyer.
 */
package com.lorvenor.chapifa.message;

import static com.lorvenor.chapifa.AppDriver.lastToast;
import static com.lorvenor.chapifa.AppDriver.server;
import static com.lorvenor.chapifa.AppDriver.signInBuyer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.bean.JPushDataModel;
import com.lorvenor.chapifa.common.utils.GsonUtils;
import com.lorvenor.chapifa.common.utils.PushRouter;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.home.live.LiveListActivity;
import com.lorvenor.chapifa.home.live.LivePlayActivity;
import com.lorvenor.chapifa.home.thematicActivities.ThematicActivitiesMainActivity;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.lorvenor.chapifa.me.GetShopOrderDetailActivity;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.me.LogisticsMsgActivity;
import com.lorvenor.chapifa.me.OrderActivity;
import com.lorvenor.chapifa.me.OrderDetailsActivity;
import com.lorvenor.chapifa.me.RedPacketShareActivity;
import com.lorvenor.chapifa.me.SaleDetailsActivity;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.lorvenor.chapifa.me.USerSaleDetailsActivity;
import com.lorvenor.chapifa.me.UserCouponActivity;
import com.lorvenor.chapifa.me.integral.IntegralMallActivity;
import com.lorvenor.chapifa.me.integral.PlayIntegralActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** PushRouter: the screen that a notice's payload names, for every payload the router handles. */
@RunWith(RobolectricTestRunner.class)
public class PushRouterTest {
    /**
     * Before each test the rule drops the chat socket singleton and starts recording created
     * activities; after it, it destroys them.
     */
    @Rule
    public final TestRule screens = Screens.tracking();

    @Test
    public void eachNoticeTypeOpensItsScreen() {
        // Numeric and string ids arrive under their JSON names and leave as the extras each screen
        // reads, e.g. prid 1001 becomes the int extra id.
        assertEquals(1001, route("{\"type\":1,\"prid\":1001}", ProductdetailsActivity.class).getIntExtra("id", 0));
        assertEquals("800001", route("{\"type\":3,\"shopno\":\"800001\"}", ShopHomeActivity.class).getStringExtra("shopNo"));
        assertEquals(7, route("{\"type\":4,\"orderid\":7}", OrderDetailsActivity.class).getIntExtra("orderid", 0));
        // Type 5 carries no id and opens the main shell with type extra 3.
        assertEquals(3, route("{\"type\":5}", MainActivity.class).getIntExtra("type", 0));
        assertEquals(8, route("{\"type\":7,\"orderid\":8}", GetShopOrderDetailActivity.class).getIntExtra("orderid", 0));
        // afid is sent as a JSON number here and as a string on the next line, yet both come out
        // as a string extra.
        assertEquals("12", route("{\"type\":8,\"afid\":12}", USerSaleDetailsActivity.class).getStringExtra("afid"));
        assertEquals("13", route("{\"type\":9,\"afid\":\"13\"}", SaleDetailsActivity.class).getStringExtra("afid"));
        route("{\"type\":10}", OrderMsgActivity.class);
        route("{\"type\":11}", LogisticsMsgActivity.class);
        route("{\"type\":12}", HeadLineActivity.class);
        // The router still returns an Intent for type 2, only one with no component.
        assertNull("type 2 opens nothing", intent("{\"type\":2}").getComponent());
    }

    @Test
    public void linkNoticesOpenTheLinkedScreen() {
        // An empty link falls back to the main shell.
        route(link(""), MainActivity.class);
        assertEquals(1001, route(link("yg://product_1001"), ProductdetailsActivity.class).getIntExtra("id", 0));
        // The suffix after Orders_ is not copied as the position: 4 gives 5, 5 gives 4 and 2 gives
        // 2.
        assertEquals(5, route(link("YG://Orders_4"), OrderActivity.class).getIntExtra("position", 0));
        assertEquals(4, route(link("YG://Orders_5"), OrderActivity.class).getIntExtra("position", 0));
        assertEquals(2, route(link("YG://Orders_2"), OrderActivity.class).getIntExtra("position", 0));
        // No suffix, or one that is not a number, falls back to the main shell rather than the
        // order list.
        route(link("YG://Orders"), MainActivity.class);
        route(link("YG://Orders_x"), MainActivity.class);
        assertEquals("800001", route(link("yg://shop?shopid=1&shopno=800001"), ShopHomeActivity.class).getStringExtra("shopNo"));
        assertNull("a shop link without a shop number opens nothing", intent(link("yg://shop?shopid=1")).getComponent());
        // activityId defaults to -1 in the read, so 0 shows the router set it.
        assertEquals(0, route(link("YG://PlatActivityHome_new"), ThematicActivitiesMainActivity.class).getIntExtra("activityId", -1));
        String page = "https://m.teahouse.example/about.aspx?id=56";
        // A web link opens the web view screen with the whole link in the url extra.
        assertEquals(page, route(link(page), AboutUsWebViewActivity.class).getStringExtra("url"));
        assertNull("an unknown app link opens nothing", intent(link("YG://Nowhere_1")).getComponent());
    }

    @Test
    public void noticesForSignedInUsersSendOthersToLogIn() throws Exception {
        // Each of these links needs a signed-in user; signed out, each opens login and shows the
        // login toast.
        String[] links = {"YG://JiFen", "YG://Coupons", "yg://toutiao", "YG://ShareHB", "YG://JifenMall", "yg://live"};
        for (String url : links) {
            route(link(url), LoginActivity.class);
            assertEquals("请先登录", lastToast());
        }
        // A type 13 notice is also gated on sign-in.
        route("{\"type\":13,\"orderid\":3,\"ordersn\":\"\"}", LoginActivity.class);

        // After signing in, the same links open their own screens.
        signInBuyer();
        route(link("YG://JiFen"), PlayIntegralActivity.class);
        route(link("YG://Coupons"), UserCouponActivity.class);
        assertEquals("批发头条", route(link("yg://toutiao"), HeadLineActivity.class).getStringExtra("name"));
        route(link("YG://ShareHB"), RedPacketShareActivity.class);
        route(link("YG://JifenMall"), IntegralMallActivity.class);
        route(link("yg://live"), LiveListActivity.class);
        route("{\"type\":13,\"orderid\":3,\"ordersn\":\"\"}", LivePlayActivity.class);
    }

    /**
     * Wraps url in a type 6 payload by plain concatenation, so url must hold no quote or
     * backslash.
     */
    private static String link(String url) {
        return "{\"type\":6,\"url\":\"" + url + "\"}";
    }

    /** The intent that a tap on a notice with this payload starts, as the push handler builds it. */
    private static Intent intent(String custom) {
        return PushRouter.buildPushIntent(RuntimeEnvironment.getApplication(), GsonUtils.parseJson(custom, JPushDataModel.class));
    }

    private static Intent route(String custom, Class<?> screen) {
        Intent intent = intent(custom);
        // Compares class names, with null when the intent has no component, so a payload that
        // opens nothing fails with the payload as its message.
        assertEquals(custom, screen.getName(), intent.getComponent() == null ? null : intent.getComponent().getClassName());
        // The intent is started from the application context, not an activity, and Android then
        // needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue(custom, (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return intent;
    }
}
