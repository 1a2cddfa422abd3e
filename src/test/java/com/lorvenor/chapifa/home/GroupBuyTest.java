/*
 * Walks a signed-in buyer from the home menu through the hot-deals list and the group-buy list
 * against the test server, which each test resets first. The group path opens a product, starts a
 * group, submits the order form, reads the newest stored order to check its group flag and pay
 * status, and ends on the pay screen's unpaid dialog.
 */
package com.lorvenor.chapifa.home;

import static com.lorvenor.chapifa.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import backend.Store;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.me.PayActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 47: hot deals and group-buy, from the home menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GroupBuyTest {
    @Before
    public void seed() {
        // Resetting restores the seeded products and buyer, so every name and price asserted below
        // holds for each run.
        server().reset();
    }

    @Test
    public void hotDealsListAndAGroupStartsAtTheGroupPrice() throws Exception {
        signInBuyer();
        Activity main = startApp();
        Activity deals = ChannelsTest.menu(main, "爆款");
        assertTrue(deals instanceof GroupBookingListActivity);
        View hot = deals.getWindow().getDecorView();
        assertNotNull(findText(hot, "安溪铁观音 清香型 500g"));
        assertNotNull(findText(hot, "武夷山正山小种红茶"));
        assertNotNull(findText(hot, "爆款价"));

        Activity groups = ChannelsTest.menu(main, "拼团");
        View root = groups.getWindow().getDecorView();
        assertNotNull(findText(root, "拼团价"));
        ProductDetailTest.clickItem(findText(root, "云南普洱熟茶饼 357g"));
        Activity detail = follow(groups);
        View page = detail.getWindow().getDecorView();
        assertNotNull(findText(page, "¥ 128.0"));
        click(clickable(findText(page, "发起拼团")));

        Activity order = follow(detail);
        assertTrue(order instanceof SubmitGroupBookOrderActivity);
        View form = order.getWindow().getDecorView();
        assertNotNull(findText(form, "王小明"));
        // the group price 115 and 10 freight
        assertNotNull(findText(form, "¥125"));
        click(order.findViewById(R.id.tv_submit));
        List<Store.Row> orders = server().state().orders.all();
        // The last row of the order table is taken as the order this submit just created.
        Store.Row placed = orders.get(orders.size() - 1);
        assertTrue(placed.b("ispintuan"));
        assertEquals(0, placed.i("pay_status"));

        Activity pay = follow(order);
        assertTrue(pay instanceof PayActivity);
        click(pay.findViewById(R.id.rl_pay));
        click(pay.findViewById(R.id.rl_submit));
        // After a pay method is chosen and submitted, the newest dialog must show 未支付, matching
        // the pay_status of 0 read above.
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未支付"));
    }
}
