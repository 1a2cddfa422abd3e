/*
 * Drives the cart tab of the running app against the test backend and checks the quantity buttons
 * both on screen and in the backend's cart rows. Each test resets the backend, seeds cart rows
 * through the add-cart call, signs the buyer in, starts the app and opens the cart tab. It then
 * clicks + or − and compares the shown count with the stored one. The first test pins the stock
 * ceiling, and the second pins that a button acts on the row it sits in.
 */
package com.lorvenor.chapifa.adapters;

import static com.lorvenor.chapifa.AppDriver.click;
import static com.lorvenor.chapifa.AppDriver.lastToast;
import static com.lorvenor.chapifa.AppDriver.rowOf;
import static com.lorvenor.chapifa.AppDriver.server;
import static com.lorvenor.chapifa.AppDriver.signInBuyer;
import static com.lorvenor.chapifa.AppDriver.startApp;
import static com.lorvenor.chapifa.AppDriver.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import backend.Store;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.view.BottomNavigationViewEx;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ShoppingAdapter, in the cart tab: the quantity buttons step the count and stop at the stock, and the server keeps the count. */
@RunWith(RobolectricTestRunner.class)
public class CartQuantityTest {
    @Test
    public void theQuantityStopsAtTheStock() throws Exception {
        server().reset();
        Store st = server().state();
        Store.Row buyer = user("13800000001");
        Store.Row cup = st.products.first(p -> p.s("productname").startsWith("白瓷品茗杯"));
        // The ceiling comes from the cup's first goods row. With a stock of 10, the cart starts at
        // 9, + gives 10, a second + is refused and − brings it back to 9.
        int stock = st.goods.first(g -> g.i("product_id") == cup.i("id")).i("storage");
        Map<String, Object> added = server().call("add-cart", "userid", String.valueOf(buyer.i("user_id")), "product_id", String.valueOf(cup.i("id")),
                "goods_num", String.valueOf(stock - 1));
        // Code 0 from add-cart means the seeded row was accepted; otherwise the whole response
        // becomes the failure message.
        assertEquals(added.toString(), 0, Store.toInt(added.get("code")));
        signInBuyer();
        Activity main = startApp();
        // Index 3 of the bottom navigation is the cart tab.
        click(((BottomNavigationViewEx) main.findViewById(R.id.bottom_nav_view)).getBottomNavigationItemView(3));
        assertEquals(String.valueOf(stock - 1), shownCount(main));

        click(main.findViewById(R.id.btn_add));
        assertEquals(String.valueOf(stock), shownCount(main));
        assertEquals(stock, st.cart.first(c -> c.i("userid") == buyer.i("user_id")).i("count"));

        click(main.findViewById(R.id.btn_add));
        // At the ceiling the click only shows this toast, and both the shown and the stored count
        // must stay at the stock.
        assertEquals("所选数量超过库存", lastToast());
        assertEquals(String.valueOf(stock), shownCount(main));
        assertEquals(stock, st.cart.first(c -> c.i("userid") == buyer.i("user_id")).i("count"));

        click(main.findViewById(R.id.btn_jian));
        assertEquals(String.valueOf(stock - 1), shownCount(main));
        assertEquals(stock - 1, st.cart.first(c -> c.i("userid") == buyer.i("user_id")).i("count"));
    }

    /** A product of two SKUs comes first in the shop: + on the product after it steps that product's own cart row. */
    @Test
    public void theQuantityButtonsStepTheirOwnProduct() throws Exception {
        server().reset();
        Store st = server().state();
        int me = user("13800000001").i("user_id");
        String uid = String.valueOf(me);
        Store.Row tea = st.products.first(p -> p.s("productname").startsWith("武夷山正山小种"));
        Store.Row cup = st.products.first(p -> p.s("productname").startsWith("白瓷品茗杯"));
        List<Store.Row> skus = st.goods.where(g -> g.i("product_id") == tea.i("id"));
        // Two different SKUs of the tea go in as separate rows, so the cup's row comes after them.
        // The tea needs at least two goods rows, or subList throws.
        for (Store.Row sku : skus.subList(0, 2)) {
            server().call("add-cart", "userid", uid, "product_id", String.valueOf(tea.i("id")), "good_id", String.valueOf(sku.i("good_id")), "goods_num", "1");
        }
        server().call("add-cart", "userid", uid, "product_id", String.valueOf(cup.i("id")), "goods_num", "1");
        signInBuyer();
        Activity main = startApp();
        click(((BottomNavigationViewEx) main.findViewById(R.id.bottom_nav_view)).getBottomNavigationItemView(3));

        click(rowOf(main.findViewById(R.id.rv_view), "白瓷品茗杯").findViewById(R.id.btn_add));
        assertEquals(2, st.cart.first(c -> c.i("userid") == me && c.i("product_id") == cup.i("id")).i("count"));
        // The neighbouring tea row must keep its single unit, which shows the click did not land
        // on another position.
        assertEquals(1, st.cart.first(c -> c.i("userid") == me && c.i("good_id") == skus.get(1).i("good_id")).i("count"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The row is looked up again after idling, because the list redraws after the click.
        assertEquals("2", ((TextView) rowOf(main.findViewById(R.id.rv_view), "白瓷品茗杯").findViewById(R.id.tv_num)).getText().toString());
    }

    /** The count the cart row shows once the list has redrawn. */
    private static String shownCount(Activity main) {
        // Half a second of main-looper time lets the backend reply and the list rebind before the
        // text is read. findViewById returns the first tv_num, which suits the one-row cart of the
        // first test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return ((TextView) main.findViewById(R.id.tv_num)).getText().toString();
    }
}
