package com.lorvenor.chapifa.adapters;

import static com.lorvenor.chapifa.AppDriver.click;
import static com.lorvenor.chapifa.AppDriver.lastToast;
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
        int stock = st.goods.first(g -> g.i("product_id") == cup.i("id")).i("storage");
        Map<String, Object> added = server().call("add-cart", "userid", String.valueOf(buyer.i("user_id")), "product_id", String.valueOf(cup.i("id")),
                "goods_num", String.valueOf(stock - 1));
        assertEquals(added.toString(), 0, Store.toInt(added.get("code")));
        signInBuyer();
        Activity main = startApp();
        click(((BottomNavigationViewEx) main.findViewById(R.id.bottom_nav_view)).getBottomNavigationItemView(3));
        assertEquals(String.valueOf(stock - 1), shownCount(main));

        click(main.findViewById(R.id.btn_add));
        assertEquals(String.valueOf(stock), shownCount(main));
        assertEquals(stock, st.cart.first(c -> c.i("userid") == buyer.i("user_id")).i("count"));

        click(main.findViewById(R.id.btn_add));
        assertEquals("所选数量超过库存", lastToast());
        assertEquals(String.valueOf(stock), shownCount(main));
        assertEquals(stock, st.cart.first(c -> c.i("userid") == buyer.i("user_id")).i("count"));

        click(main.findViewById(R.id.btn_jian));
        assertEquals(String.valueOf(stock - 1), shownCount(main));
        assertEquals(stock - 1, st.cart.first(c -> c.i("userid") == buyer.i("user_id")).i("count"));
    }

    /** The count the cart row shows once the list has redrawn. */
    private static String shownCount(Activity main) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return ((TextView) main.findViewById(R.id.tv_num)).getText().toString();
    }
}
