/*
 * Builds one paid order with a granted refund through server calls before the app starts, then
 * checks the message tab's system, order and after-sale counters. It also checks that reading a
 * notice in each list clears or lowers its counter. Each list is left with onBackPressed and
 * settle, so the main screen has reloaded its counters before they are read. userId and
 * paidOrderRefunded are package-visible helpers that work on the server's state directly, without
 * the app.
 */
package com.lorvenor.chapifa.message;

import static com.lorvenor.chapifa.AppDriver.click;
import static com.lorvenor.chapifa.AppDriver.findText;
import static com.lorvenor.chapifa.AppDriver.follow;
import static com.lorvenor.chapifa.AppDriver.server;
import static com.lorvenor.chapifa.AppDriver.settle;
import static com.lorvenor.chapifa.AppDriver.signInBuyer;
import static com.lorvenor.chapifa.AppDriver.startApp;
import static com.lorvenor.chapifa.AppDriver.texts;
import static com.lorvenor.chapifa.AppDriver.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import backend.Store.Row;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.me.OrderDetailsActivity;
import com.lorvenor.chapifa.me.USerSaleDetailsActivity;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 34: the system, order and refund notices of the message tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoticesTest {
    @Rule
    public final TestRule screens = Screens.tracking();

    @Test
    public void theBuyerReadsSystemOrderAndRefundNotices() throws Exception {
        server().reset();
        // The buyer's id is taken from the seed user by phone, so the order and its notices exist
        // before the app first loads the counters.
        int buyer = userId("13800000001");
        Row order = paidOrderRefunded(buyer, "武夷山正山小种红茶");
        Activity main = startApp();
        signInBuyer();
        click(main.findViewById(R.id.message));
        // The expected counts are one system notice, two order notices (the list shows a
        // pending-payment one and a paid one) and one after-sale notice for the refund.
        assertEquals("1", text(main, R.id.tv_sys_count));
        assertEquals("2", text(main, R.id.tv_order_count));
        assertEquals("1", text(main, R.id.tv_aftersale_count));

        click(main.findViewById(R.id.ly_sys_notify));
        Activity system = follow(main);
        click(Screens.ancestor(findText(system.getWindow().getDecorView(), "欢迎来到茶批发"), R.id.ll_group));
        Activity details = follow(system);
        assertNotNull(findText(details.getWindow().getDecorView(), "新人专享券已为您准备好"));
        system.onBackPressed();
        settle();
        // Opening the only system notice leaves none unread, so its counter is hidden.
        assertFalse(main.findViewById(R.id.tv_sys_count).isShown());

        click(main.findViewById(R.id.ly_order_msg));
        Activity orders = follow(main);
        View list = orders.getWindow().getDecorView();
        assertNotNull(texts(list), findText(list, "订单待付款"));
        // Opening the paid notice starts the order details with this order's id, and only that
        // notice is marked read, so the order counter falls from 2 to 1.
        click(Screens.ancestor(findText(list, "订单已付款"), R.id.ll_container));
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.i("orderid"), detail.getIntExtra("orderid", 0));
        orders.onBackPressed();
        settle();
        assertEquals("1", text(main, R.id.tv_order_count));

        click(main.findViewById(R.id.lin_tuikuang));
        Activity refunds = follow(main);
        click(Screens.ancestor(findText(refunds.getWindow().getDecorView(), "退款完成"), R.id.ll_refundMsgItem));
        settle(); // the tap's read mark is not awaited by the screen: let it land before going back
        Intent refund = shadowOf(refunds).getNextStartedActivity();
        assertEquals(USerSaleDetailsActivity.class.getName(), refund.getComponent().getClassName());
        // The afid extra must be the ID of the after-sale row made for this order.
        assertEquals(server().state().afterSales.first(a -> a.i("OrderId") == order.i("orderid")).s("ID"), refund.getStringExtra("afid"));
        refunds.onBackPressed();
        settle();
        // With the refund notice read, the after-sale counter is hidden.
        assertFalse(main.findViewById(R.id.tv_aftersale_count).isShown());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int userId(String phone) {
        return user(phone).i("user_id");
    }

    /** What jobs 24, 30 and 28 leave: an order of one product, paid, and its refund granted by the shop. */
    static Row paidOrderRefunded(int buyer, String product) {
        Row p = server().state().products.first(x -> x.s("productname").equals(product));
        // The product is added to the buyer's cart once, and the first element of the reply's data
        // list is the cart id that ordersubmit takes.
        Map<String, Object> cart = ok(server().call("add", "userid", "" + buyer, "product_id", p.s("id"), "goods_num", "1"));
        Row address = server().state().addresses.first(a -> a.i("userid") == buyer);
        Map<String, Object> placed = ok(server().call("ordersubmit", "userid", "" + buyer, "address_id", address.s("address_id"),
                "cart_id_list", String.valueOf(((List<?>) cart.get("data")).get(0))));
        // The order is marked paid by the OrderSn that ordersubmit returned, and the buyer's first
        // order row is then taken as this order.
        server().markPaid(String.valueOf(((Map<?, ?>) placed.get("data")).get("OrderSn")));
        Row order = server().state().orders.first(o -> o.i("userid") == buyer);
        Row item = server().state().items.first(i -> i.i("orderid") == order.i("orderid"));
        // The refund is asked for on the order's first item, then granted with storeafhandle by
        // the shop's own user and shop id.
        ok(server().call("applyrefund", "userid", "" + buyer, "itemid", item.s("item_id"), "reason", "不想要了"));
        Row refund = server().state().afterSales.first(a -> a.i("OrderItemId") == item.i("item_id"));
        Row shop = server().state().shops.get(order.i("shopId"));
        ok(server().call("storeafhandle", "userid", shop.s("UserId"), "shopid", shop.s("ShopId"), "afid", refund.s("ID")));
        return order;
    }

    private static Map<String, Object> ok(Map<String, Object> answer) {
        // Any code other than 0 fails setup at once, with the server's whole reply as the message.
        assertEquals(answer.toString(), 0, ((Number) answer.get("code")).intValue());
        return answer;
    }
}
