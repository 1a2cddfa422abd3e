/*
 * Checks order placement from two entry points against the reset test server. One test opens a
 * teapot from the 茶具 tab, claims a shop coupon from the product's popup, and buys now. It then
 * checks the confirmation's address, coupon, free freight and total, submits, and sees the order
 * stored unpaid with the coupon spent. The other test seeds a cart across two shops and launches
 * the confirmation directly, checking that the plus button changes only the tapped shop's cart
 * row.
 */
package com.lorvenor.chapifa.home;

import static com.lorvenor.chapifa.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import backend.Store;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.me.PayActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 24: an order placed from a product's buy-now with a claimed coupon, through the order confirmation to payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlaceOrderTest {
    @Before
    public void seed() {
        server().reset();
    }

    @Test
    public void buyNowWithCouponConfirmsAddressFreightAndSubmitsUnpaid() throws Exception {
        signInBuyer();
        Activity main = startApp();
        View home = ProductDetailTest.fragment(main, HomeMainFragment.class).getView();
        click((View) findText(home, "茶具").getParent());
        View tab = ProductDetailTest.fragment(main, HomeClassifyFragment.class).getView();
        click(rowOf(tab, "宜兴原矿紫砂壶 200ml"));
        Activity detail = follow(main);
        View page = detail.getWindow().getDecorView();
        // claim the shop's 满100减10 coupon, then order one at the activity price 238
        click(clickable(findText(page, "购物津贴")));
        View coupons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(rowOf(coupons, "满100减10").findViewById(R.id.ll_useCoupon));
        int shopCoupon = server().state().coupons.first(c -> c.s("name").equals("店铺满减券")).i("CouponId");
        // The claim must add an unused user-coupon row for the shop coupon; the row is kept so the
        // test can check later that submitting marks it used.
        Store.Row claimed = server().state().userCoupons.first(c -> c.i("CouponId") == shopCoupon && !c.b("isused"));
        assertNotNull(claimed);
        click(findText(page, "立即订购"));

        Activity confirm = follow(detail);
        assertTrue(confirm instanceof SubmitOrderActivity);
        View root = confirm.getWindow().getDecorView();
        assertNotNull(findText(root, "王小明"));
        assertNotNull(findText(root, "浙江省 杭州市 西湖区  文三路100号"));
        assertNotNull(findText(root, "满100减10"));
        // the shop ships free from 199
        assertNotNull(findText(root, "快递 包邮"));
        // 238 - 10 coupon
        assertEquals("¥228", ((android.widget.TextView) confirm.findViewById(R.id.totalView)).getText().toString());
        click(confirm.findViewById(R.id.submitButton));

        java.util.List<Store.Row> orders = server().state().orders.all();
        // The newest order row is taken as the one this submit created; its amount must equal the
        // on-screen 228.
        Store.Row order = orders.get(orders.size() - 1);
        assertEquals(228.0, order.d("order_amount"), 0.001);
        assertEquals(0, order.i("pay_status"));
        assertTrue(claimed.b("isused"));
        Activity pay = follow(confirm);
        assertTrue(pay instanceof PayActivity);
        assertNotNull(findText(pay.getWindow().getDecorView(), "¥ 228"));
        click(pay.findViewById(R.id.rl_pay));
        click(pay.findViewById(R.id.rl_submit));
        Dialog unpaid = ShadowDialog.getLatestDialog();
        assertNotNull(findText(unpaid.getWindow().getDecorView(), "未支付"));
        // Opening the pay flow and submitting leaves pay_status at 0, so no payment is recorded.
        assertEquals(0, order.i("pay_status"));
    }

    @Test
    public void plusOnTheSecondShopsRowStepsThatShopsOwnCartRow() throws Exception {
        Store st = server().state();
        int me = user("13800000001").i("user_id");
        String uid = String.valueOf(me);
        Store.Row tea = st.products.first(p -> p.s("productname").startsWith("武夷山正山小种"));
        Store.Row cup = st.products.first(p -> p.s("productname").startsWith("白瓷品茗杯"));
        // the cup is sold by a second shop
        Store.Row other = st.shops.add(st.shops.get(cup.i("shopId")).with("ShopName", "景德镇瓷坊"));
        cup.put("shopId", other.i("ShopId"));
        // Both goods go into the cart through the server's add-cart call before sign-in, one of
        // each.
        server().call("add-cart", "userid", uid, "product_id", String.valueOf(tea.i("id")), "goods_num", "1");
        server().call("add-cart", "userid", uid, "product_id", String.valueOf(cup.i("id")), "goods_num", "1");
        Store.Row teaRow = st.cart.first(c -> c.i("userid") == me && c.i("product_id") == tea.i("id"));
        Store.Row cupRow = st.cart.first(c -> c.i("userid") == me && c.i("product_id") == cup.i("id"));
        signInBuyer();
        // The confirmation takes its cart rows from the data extra, a JSON array of cart row ids
        // written as strings.
        Activity confirm = launch(new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)
                .putExtra("data", "[\"" + teaRow.i("id") + "\",\"" + cupRow.i("id") + "\"]"));
        click(rowOf(confirm.findViewById(R.id.recyclerView), "景德镇瓷坊").findViewById(R.id.action_increase));
        // Only the cup's cart row steps from 1 to 2; the tea row in the first shop stays at 1.
        assertEquals(2, cupRow.i("count"));
        assertEquals(1, teaRow.i("count"));
    }
}
