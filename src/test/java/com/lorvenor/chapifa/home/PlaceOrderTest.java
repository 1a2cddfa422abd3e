package com.lorvenor.chapifa.home;

import static com.lorvenor.chapifa.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
        assertEquals(0, order.i("pay_status"));
    }
}
