/*
 * Runs the app's first screens from the launcher against a reset backend and checks both what
 * shows and what the backend stores. Each test starts with server().reset(), seeds data through
 * server calls or helpers such as addToCart, say and newUser, and then starts the app. Taps go
 * through click and tab, and started screens are read with shadowOf(...).getNextStartedActivity(),
 * which removes each intent as it reads it. Tab pages are found through the support fragment
 * manager, and views are found by recursive walks that skip hidden views. Backend rows are read
 * straight from server().state() to confirm that a tap reached the server.
 */
package com.lorvenor.chapifa.start;

import static com.lorvenor.chapifa.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.Store;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.BadgeView.QBadgeView;
import com.lorvenor.chapifa.common.view.BottomNavigationViewEx;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.lorvenor.chapifa.common.view.NoScrollViewPager;
import com.lorvenor.chapifa.home.ClassifyListActivity;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.message.MessageFragment2;
import com.lorvenor.chapifa.message.IM.ChatActivity;
import com.lorvenor.chapifa.shopcar.ShopFragment;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start's jobs, each from the launcher: shell and tabs, categories, cart, message tab, new-user coupon. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Every test starts from the same seeded backend, since tests add carts, messages and coupons.
     */
    @Before
    public void fresh() {
        server().reset();
    }

    /** Job 1: the home tab shows the stand-in's feed; video opens for a visitor, message, cart and me send him to login. */
    @Test
    public void shellShowsHomeAndGatesTabs() throws Exception {
        // No one is signed in here, so the tabs are seen as a visitor.
        Activity main = startApp();
        NoScrollViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(findText(main.getWindow().getDecorView(), "明前西湖龙井 特级 250g"));

        tab(main, 1);
        assertEquals(1, pager.getCurrentItem());
        // The video tab opens in the pager and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        for (int i = 2; i <= 4; i++) {
            tab(main, i);
            // Tabs 2 to 4 each start login, and the pager stays on the video tab, the last one
            // allowed.
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(1, pager.getCurrentItem());
        }
        tab(main, 0);
        assertEquals(0, pager.getCurrentItem());
    }

    /** Job 12: home's category icon opens the categories; a second-level category opens the product list of its own and its siblings. */
    @Test
    public void categoriesBrowseToProductList() throws Exception {
        Activity main = startApp();
        click(main.findViewById(R.id.tabIcon));
        // follow opens the categories screen from the intent that the icon tap started.
        Activity classify = follow(main);
        View root = classify.getWindow().getDecorView();
        for (String name : new String[]{"茶叶", "茶具", "绿茶", "西湖龙井", "碧螺春", "红茶", "普洱"}) {
            assertNotNull(name, findText(root, name));
        }
        // Choosing the tea ware top category swaps the second level: a teapot category appears and
        // the green tea kind disappears.
        click(row(findText(root, "茶具")));
        assertNotNull(findText(root, "紫砂壶"));
        assertNull(findText(root, "西湖龙井"));

        click(row(findText(root, "茶壶")));
        Activity list = follow(classify);
        // Tapping a second-level category starts the product list screen.
        assertTrue(list instanceof ClassifyListActivity);
        View listRoot = list.getWindow().getDecorView();
        // The list shows the sibling category as well, but only the chosen category's products;
        // the cup set is absent.
        assertNotNull(findText(listRoot, "茶杯"));
        assertNotNull(findText(listRoot, "宜兴原矿紫砂壶 200ml"));
        assertNull(findText(listRoot, "白瓷品茗杯 6只装"));
    }

    /** Job 23: the cart shows what the buyer added; a check totals the line, + raises the count on the server, delete removes the checked line. */
    @Test
    public void cartShowsEditsTotalsAndDeletes() throws Exception {
        // The cart is filled on the server before the app starts, so the first load shows both
        // lines.
        signInBuyer();
        addToCart("明前西湖龙井", 2);
        addToCart("安溪铁观音", 3);
        Activity main = startApp();
        tab(main, 3);
        View cart = page(main, ShopFragment.class);
        assertNotNull(findText(cart, "明前西湖龙井 特级 250g"));
        assertNotNull(findText(cart, "安溪铁观音 清香型 500g"));
        // The count sums the quantities, 2 + 3 = 5, and the total stays 0.0 while nothing is
        // checked.
        assertEquals("(5)", text(cart, R.id.countText));
        assertEquals("¥ 0.0", text(cart, R.id.totalPriceText));

        click(all(cart, R.id.cb_select).get(0));
        // Checking the first line gives 2 × 168 = 336, and the settle button counts one checked
        // line.
        assertEquals("¥ 336", text(cart, R.id.totalPriceText));
        assertEquals("结算（1）", text(cart, R.id.settleButton));
        click(all(cart, R.id.btn_add).get(0));
        // + raises the count to 3, so the total becomes 3 × 168 = 504 and the cart row on the
        // server holds 3.
        assertEquals("¥ 504", text(cart, R.id.totalPriceText));
        assertEquals(3, cartRow("明前西湖龙井").i("count"));

        click(cart.findViewById(R.id.manageButton));
        // Edit mode starts with nothing checked, so deleting now only shows the none-selected
        // toast, even though the first line was checked before.
        click(cart.findViewById(R.id.deleteSelect));
        confirm();
        assertEquals("未选择商品", lastToast());
        // Checks the second line, the three oolong packs, inside edit mode.
        click(all(cart, R.id.cb_select).get(1));
        click(cart.findViewById(R.id.deleteSelect));
        confirm();
        assertEquals("删除成功", lastToast());
        assertNull(cartRow("安溪铁观音"));
        assertNull(findText(cart, "安溪铁观音 清香型 500g"));
        // Only the first line's 3 packs remain, so the count drops from 5 to 3.
        assertEquals("(3)", text(cart, R.id.countText));
    }

    /** Job 23: with every line deleted, 管理 still opens the edit mode of the now empty cart (no crash on the shops of the last load). */
    @Test
    public void manageAfterDeletingEveryLine() throws Exception {
        signInBuyer();
        addToCart("安溪铁观音", 1);
        Activity main = startApp();
        tab(main, 3);
        View cart = page(main, ShopFragment.class);
        click(cart.findViewById(R.id.manageButton));
        click(all(cart, R.id.cb_select).get(0));
        click(cart.findViewById(R.id.deleteSelect));
        confirm();
        // The last line is gone on the server, which leaves the cart fragment with no lines.
        assertNull(cartRow("安溪铁观音"));
        click(cart.findViewById(R.id.manageButton));
        // The first tap leaves edit mode and the second enters it again on the empty cart, whose
        // button then reads as done.
        click(cart.findViewById(R.id.manageButton));
        assertEquals("完成", text(cart, R.id.manageButton));
    }

    /** Job 32: the message tab lists the buyer's conversations with their unread counts, the tab badge sums them, "all read" clears them; delete, pin, open. */
    @Test
    public void messageTabListsConversationsAndUnread() throws Exception {
        // The seller sends two lines and a new user sends one, so the buyer has 3 unread in 2
        // conversations.
        int buyer = uidOf("13800000001"), seller = uidOf("13800000002"), friend = newUser("13800000003");
        say(seller, buyer, "您好，新茶到了");
        say(seller, buyer, "要看看吗");
        say(friend, buyer, "拼单吗");
        signInBuyer();
        Activity main = startApp();
        // The tab badge shows the total unread count as soon as the app starts, before the tab is
        // opened.
        assertEquals(3, badge(main).getBadgeNumber());
        tab(main, 2);
        View messages = page(main, MessageFragment2.class);
        assertEquals("消息(3)", text(messages, R.id.title_text));
        assertEquals(2, all(messages, R.id.item).size());
        // The seller's conversation row shows its own 2 unread.
        assertEquals("2", text(row(findText(messages, "安溪茶山直供")), R.id.tv_unread_msg_number));
        assertNotNull(findText(messages, "拼单吗"));

        click(messages.findViewById(R.id.tv_all_read));
        assertEquals("消息", text(messages, R.id.title_text));
        // Marking all as read clears the title count, the badge and every row counter.
        assertEquals(0, badge(main).getBadgeNumber());
        assertTrue(all(messages, R.id.tv_unread_msg_number).isEmpty());

        // Delete and pin sit in the row's parent, beside the clickable row, not inside it.
        click(((View) row(findText(messages, "拼单吗")).getParent()).findViewById(R.id.tv_delete));
        assertEquals(1, all(messages, R.id.item).size());
        // Deleting sets IsDel on the buyer-to-friend link on the server and drops the row from the
        // list.
        assertTrue(server().state().friends.first(f -> f.i("userid") == buyer && f.i("frienduserid") == friend).b("IsDel"));
        click(((View) row(findText(messages, "安溪茶山直供")).getParent()).findViewById(R.id.tv_top));
        assertTrue(server().state().friends.first(f -> f.i("userid") == buyer && f.i("frienduserid") == seller).b("IsTop"));

        click(row(findText(messages, "安溪茶山直供")));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen gets the other user's id as a string extra.
        assertEquals("" + seller, chat.getStringExtra("toUserId"));
    }

    /** Job 53: the new-user coupon dialog shows on start; a visitor's claim opens login, the buyer's claim files the coupon and closes it. */
    @Test
    public void newUserCouponClaim() throws Exception {
        Activity main = startApp();
        // The coupon dialog is the shown CustomDialog that startApp leaves open.
        Dialog dialog = couponDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "新人专享"));
        assertEquals("10", ((TextView) dialog.findViewById(R.id.coupon_money)).getText().toString());
        click(dialog.findViewById(R.id.dialog_coupon_btn));
        // A visitor's claim sends him to login instead of filing a coupon.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        signInBuyer();
        startApp();
        dialog = couponDialog();
        click(dialog.findViewById(R.id.dialog_coupon_btn));
        assertEquals("领取成功，已放入您的优惠券", lastToast());
        assertFalse(dialog.isShowing());
        int buyer = uidOf("13800000001");
        // The claim stored a coupon row for the buyer on the server.
        assertNotNull(server().state().userCoupons.first(c -> c.i("userid") == buyer));

        // reset clears the dialogs Robolectric remembers, so a null result below means that no new
        // dialog was shown.
        ShadowDialog.reset();
        startApp();
        // Once claimed, the coupon dialog is not shown again on the next start.
        assertNull(couponDialog());
    }

    // ---- helpers ----

    static void tab(Activity main, int index) {
        // Taps the bottom navigation item at index, from 0 for home to 4 for me.
        click(((BottomNavigationViewEx) main.findViewById(R.id.bottom_nav_view)).getBottomNavigationItemView(index));
    }

    /** The unread badge that MainActivity binds to the message tab. */
    static QBadgeView badge(Activity main) {
        View item = ((BottomNavigationViewEx) main.findViewById(R.id.bottom_nav_view)).getBottomNavigationItemView(2);
        // Takes the parent's child at index 1 as the badge, so this rests on the badge view being
        // added right after the tab item.
        return (QBadgeView) ((ViewGroup) item.getParent()).getChildAt(1);
    }

    /** The view of the tab fragment of that class. */
    static View page(Activity main, Class<? extends Fragment> cls) {
        // Scans the fragments the manager holds and returns the first of that class, throwing if
        // there is none.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The clickable row around a view (the item view a list adapter listens on). */
    static View row(View v) {
        // Climbs until a view has click listeners, returning null if none up to the root has one.
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    static String text(View root, int id) {
        // Throws if no view with id lies under root or it is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        // Only shown views are collected, so rows that are hidden, or whose parent is hidden,
        // count as absent.
        if (root.isShown() && root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    static void confirm() {
        // Presses the positive button of the newest dialog, which must be an AlertDialog.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static Dialog couponDialog() {
        Dialog found = null;
        // Keeps the last CustomDialog that is still showing, or null if none is.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CustomDialog && d.isShowing()) {
                found = d;
            }
        }
        return found;
    }

    static int uidOf(String phone) {
        return user(phone).i("user_id");
    }

    static int newUser(String phone) {
        // Signs the number in by SMS with the code the server stored for it, which creates the
        // user if needed.
        server().call("sendsmscode", "mobile", phone);
        server().call("smslogin", "mobile", phone, "code", server().state().codes.get(phone));
        return uidOf(phone);
    }

    /** Adds a product's first SKU to the signed-in user's cart, as the product screen's AddMoreToCart sends it. */
    static void addToCart(String title, int count) {
        // Takes the first product whose name starts with title and that product's first SKU.
        Store.Row p = server().state().products.first(x -> x.s("productname").startsWith(title));
        Store.Row sku = server().state().goods.first(g -> g.i("product_id") == p.i("id"));
        server().call("AddMoreToCart", "userid", UserPrefs.getUserId(), "product_id", "" + p.i("id"), "subtype", "",
                "goods", "[{\"good_id\":" + sku.i("good_id") + ",\"goods_num\":" + count + "}]");
    }

    static Store.Row cartRow(String title) {
        Store.Row p = server().state().products.first(x -> x.s("productname").startsWith(title));
        // Returns the cart row for that product, or null once it is deleted.
        return server().state().cart.first(c -> c.i("product_id") == p.i("id"));
    }

    /** A chat line from one user to another, sent over the stand-in's chat socket as the app sends a text. */
    static void say(int from, int to, String text) throws Exception {
        // Connects as the sender with the same query string that the app's chat socket uses.
        WebSocketClient ws = new WebSocketClient(new URI(server().wsUrl() + "ChatHub.ashx?user=" + from + "_1&noncestr=1")) {
            public void onOpen(ServerHandshake h) { }
            public void onMessage(String m) { }
            public void onClose(int c, String r, boolean remote) { }
            public void onError(Exception e) { }
        };
        // Counts stored messages first, so the wait below can see when this one lands.
        int before = server().state().messages.all().size();
        assertTrue(ws.connectBlocking());
        ws.send("{\"socketType\":1,\"chat\":{\"fromuserid\":\"" + from + "\",\"touserid\":\"" + to + "\",\"messagetype\":0,\"msgcontent\":\"" + text + "\"}}");
        // Waits up to 100 × 50 ms, about five seconds, for the server to store the line.
        for (int i = 0; i < 100 && server().state().messages.all().size() == before; i++) {
            Thread.sleep(50);
        }
        ws.closeBlocking();
        // Exactly one new message must be stored, and settle then runs whatever the app queued for
        // it.
        assertEquals(before + 1, server().state().messages.all().size());
        settle();
    }
}
