/*
 * Checks the rules that the buyer's screens enforce before anything reaches the server: which tabs
 * demand login, the login and address forms' validation order, the identity gate for unverified
 * accounts, what each order state shows, and which address is the default. Tests drive the app
 * through AppDriver and BuyerSteps and set up server data directly with server().call and markPaid
 * where the path to that state is not under test. Where a form is refused, the test also checks
 * that no session was stored and no server record appeared, not only the toast. assertCard is the
 * shared helper that finds one order card by its product text and checks its label and buttons.
 */
package com.lorvenor.chapifa.me.buyer;

import static com.lorvenor.chapifa.AppDriver.*;
import static com.lorvenor.chapifa.me.buyer.BuyerSteps.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.me.NewAddressActivity;
import com.lorvenor.chapifa.me.UserApproveActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules the buyer's jobs rest on: the login gate and form checks, the identity gate, order states, address defaults. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyerRulesTest {
    @Before
    public void fresh() {
        freshServer();
    }

    /** Logged out, the message, cart and Me tabs open login, the video tab does not; signed in, the Me tab shows. */
    @Test
    public void loginGateOnTheTabs() throws Exception {
        // Indices 2, 3 and 4 are the message, cart and Me tabs; logged out, each opens login.
        Activity main = startApp();
        assertTrue(openTab(main, 2) instanceof LoginActivity);
        assertTrue(openTab(main, 3) instanceof LoginActivity);
        assertTrue(openTab(main, 4) instanceof LoginActivity);
        // The video tab at index 1 is tapped on the bar's item view directly, and no activity may
        // start from it.
        click(((com.lorvenor.chapifa.common.view.BottomNavigationViewEx) main.findViewById(R.id.bottom_nav_view)).getBottomNavigationItemView(1));
        assertNull(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
        signInBuyer();
        // Once signed in, opening the Me tab stays in main and starts nothing.
        assertSame(main, openTab(main, 4));
        assertNull(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
    }

    /** The login form's checks: terms first, then phone length and code length (SMS) or both fields empty (account); nothing is sent. */
    @Test
    public void loginFormChecks() throws Exception {
        Activity login = launch(LoginActivity.newIntent(RuntimeEnvironment.getApplication(), 3, false));
        type(login.findViewById(R.id.et_phone), "13800000001");
        type(login.findViewById(R.id.et_sms_code), "123456");
        click(login.findViewById(R.id.login_tv));
        // The terms check comes before the phone and code checks, although both are valid here.
        assertEquals("请先阅读并同意《用户服务协议》和《隐私政策》", lastToast());
        ((CheckBox) login.findViewById(R.id.checkbox_agreement)).setChecked(true);
        // A ten-digit phone fails the length check once the terms are accepted.
        type(login.findViewById(R.id.et_phone), "1380000000");
        click(login.findViewById(R.id.login_tv));
        assertEquals("请输入正确手机号", lastToast());
        type(login.findViewById(R.id.et_phone), "13800000001");
        // A five-digit code is refused in the app before any request.
        type(login.findViewById(R.id.et_sms_code), "12345");
        click(login.findViewById(R.id.login_tv));
        assertEquals("验证码不正确", lastToast());
        click(login.findViewById(R.id.tv_switch_mode));
        assertFalse("switching clears the login button", login.findViewById(R.id.login_tv).isEnabled());
        // The phone typed in code mode is carried over into the account field.
        assertEquals("13800000001", ((TextView) login.findViewById(R.id.et_account)).getText().toString());
        type(login.findViewById(R.id.et_account), "");
        // Typing a character and then clearing it makes the password field change to empty, so
        // both fields are empty when the button is tapped.
        type(login.findViewById(R.id.et_password), "x");
        type(login.findViewById(R.id.et_password), "");
        click(login.findViewById(R.id.login_tv));
        assertEquals("", UserPrefs.getUserId());
        // No code was ever issued for this phone, so none of the taps above reached the server's
        // send-code call.
        assertFalse(server().state().codes.containsKey("13800000001"));
    }

    /** An account that never passed the identity check: password login shows the server's reason, code login opens the check; no session either way. */
    @Test
    public void identityGate() throws Exception {
        // The account is created through the server's SMS login and given a password, without ever
        // passing the identity check.
        server().call("sendsmscode", "mobile", "13900000005");
        server().call("smslogin", "mobile", "13900000005", "code", server().state().codes.get("13900000005"));
        server().call("updatepwd", "userid", userId("13900000005"), "password", "654321");

        Activity login = launch(LoginActivity.newIntent(RuntimeEnvironment.getApplication(), 3, false));
        ((CheckBox) login.findViewById(R.id.checkbox_agreement)).setChecked(true);
        click(login.findViewById(R.id.tv_switch_mode));
        type(login.findViewById(R.id.et_account), "13900000005");
        type(login.findViewById(R.id.et_password), "654321");
        click(login.findViewById(R.id.login_tv));
        // Password login for the unverified account shows the reason the server sent back.
        assertEquals("请先用验证码登录并完成实名认证", lastToast());
        assertEquals("", UserPrefs.getUserId());

        click(login.findViewById(R.id.tv_switch_mode));
        click(login.findViewById(R.id.tv_send_code));
        type(login.findViewById(R.id.et_sms_code), server().state().codes.get("13900000005"));
        click(login.findViewById(R.id.login_tv));
        assertEquals("", UserPrefs.getUserId());
        // Code login neither stores a session nor stays put: it moves on to the identity check for
        // that account.
        Activity approve = follow(login);
        assertTrue(approve instanceof UserApproveActivity);
        // The check screen receives the new user's id as the int extra "user_id".
        assertEquals(user("13900000005").i("user_id"), approve.getIntent().getIntExtra("user_id", 0));
        // With both fields empty the name is asked for first, then the id number once a name is
        // typed.
        click(approve.findViewById(R.id.submit_button));
        assertEquals("请输入真实的姓名", lastToast());
        type(approve.findViewById(R.id.real_name), "张三");
        click(approve.findViewById(R.id.submit_button));
        assertEquals("请输入身份证号", lastToast());
    }

    /** Each order state has its label and its buttons on the order card; the Me tab's order icons count the states. */
    @Test
    @Config(qualifiers = "w360dp-h2400dp-xhdpi")
    public void orderStateLabelsAndButtons() throws Exception {
        // Five orders are brought into five states: unpaid, paid, shipped, received, and
        // cancelled; the tall screen set on this test keeps all five cards laid out in the list at
        // once.
        placeOrder("明前西湖龙井 特级 250g");
        String paid = placeOrder("安溪铁观音 清香型 500g");
        server().markPaid(paid);
        String sent = placeOrder("武夷山正山小种红茶");
        server().markPaid(sent);
        ship(sent);
        String done = placeOrder("云南普洱熟茶饼 357g");
        server().markPaid(done);
        ship(done);
        server().call("confirmreceipt", "userid", userId(BUYER), "orderid", done);
        String closed = placeOrder("白瓷品茗杯 6只装");
        server().call("cancelorder", "userid", userId(BUYER), "orderid", closed);

        Activity main = buyerOnMeTab();
        View me = meView(main);
        RecyclerView icons = me.findViewById(R.id.rv_order);
        // Each of the four state icons counts 1, matching the one order in that state; the
        // cancelled order has no icon.
        for (String state : new String[]{"待付款", "待发货", "待收货", "待评价"}) {
            assertNotNull(state, findText(rowOf(icons, state), "1"));
        }
        Activity orders = tapAndFollow(main, me, "全部订单");
        View page = currentPage(orders);
        // Each card is checked for its label, the buttons it must show and the buttons that must
        // stay hidden in that state.
        assertCard(page, "明前西湖龙井", "等待买家付款", new String[]{"去付款", "取消订单"}, new String[]{"查看物流", "确认收货", "删除订单"});
        assertCard(page, "安溪铁观音", "买家已付款", new String[]{"修改地址"}, new String[]{"去付款", "取消订单", "确认收货"});
        assertCard(page, "武夷山正山小种红茶", "卖家已发货", new String[]{"查看物流", "确认收货"}, new String[]{"去付款", "取消订单", "删除订单"});
        assertCard(page, "云南普洱熟茶饼", "交易成功", new String[]{"删除订单", "评价"}, new String[]{"去付款", "确认收货"});
        assertCard(page, "白瓷品茗杯", "交易关闭", new String[]{"删除订单"}, new String[]{"去付款", "取消订单", "查看物流"});
    }

    /** A new address saved as default takes the default from the old one; without a region it is refused; from checkout (type 3) it is always the default. */
    @Test
    public void addressDefaults() throws Exception {
        signInBuyer();
        startApp();
        // Type "3" opens the form as from checkout, where the default-address row is hidden.
        Activity add = launch(new Intent(RuntimeEnvironment.getApplication(), NewAddressActivity.class).putExtra("type", "3"));
        assertFalse(add.findViewById(R.id.addressLayout).isShown());
        type(add.findViewById(R.id.nameEdit), "李四");
        // A ten-digit phone is refused before the missing region is checked.
        type(add.findViewById(R.id.phoneEdit), "1390000004");
        type(add.findViewById(R.id.detailEdit), "茶山路8号");
        click(add.findViewById(R.id.submitButton));
        assertEquals("请输入正确手机号码", lastToast());
        type(add.findViewById(R.id.phoneEdit), "13900000041");
        click(add.findViewById(R.id.submitButton));
        assertEquals("请选择收件地址", lastToast());
        // The region is picked in a popup, one level at a time, with a second passing after each
        // tap.
        click(add.findViewById(R.id.areaLayout));
        aSecondLater();
        View picker = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (String place : new String[]{"福建省", "泉州市", "安溪县"}) {
            click(tapTarget(picker, place));
            aSecondLater();
        }
        click(tapTarget(picker, "确定"));
        // The three picked levels are joined with single spaces.
        assertEquals("福建省 泉州市 安溪县", ((TextView) add.findViewById(R.id.areaText)).getText().toString());
        click(add.findViewById(R.id.submitButton));
        assertEquals("保存成功", lastToast());

        // The buyer now has two addresses, and is_default is true only on the one for 李四; the
        // consignee is the failure message.
        java.util.List<backend.Store.Row> mine = server().state().addresses.where(a -> a.s("userid").equals(userId(BUYER)));
        assertEquals(2, mine.size());
        for (backend.Store.Row a : mine) {
            assertEquals(a.s("consignee"), a.s("consignee").equals("李四"), a.b("is_default"));
        }
        Activity list = launch(com.lorvenor.chapifa.me.AddressActivity.class);
        View rows = list.findViewById(R.id.recyclerView);
        // The address list shows the default marker only on the new address's row.
        assertTrue(rowOf(rows, "李四").findViewById(R.id.rl_default).isShown());
        assertFalse(rowOf(rows, "王小明").findViewById(R.id.rl_default).isShown());
    }

    /** The refund form wants a reason and an 11-digit phone before it sends anything. */
    @Test
    public void refundFormChecks() throws Exception {
        String paid = placeOrder("明前西湖龙井 特级 250g");
        server().markPaid(paid);
        Activity main = buyerOnMeTab();
        Activity orders = tapAndFollow(main, meView(main), "待发货");
        Activity detail = tapAndFollow(orders, currentPage(orders), "明前西湖龙井");
        // The refund entry is tapped inside the detail screen's row for the product.
        Activity refund = tapAndFollow(detail, rowOf(detail.getWindow().getDecorView(), "明前西湖龙井"), "退款");
        // The form starts with the buyer's own phone filled in.
        assertEquals("13800000001", ((TextView) refund.findViewById(R.id.phoneEdit)).getText().toString());
        click(refund.findViewById(R.id.reasonText));
        // A reason is chosen first, so the only failing check left is the ten-digit phone.
        chooseInDialog("缺货");
        type(refund.findViewById(R.id.phoneEdit), "1380000000");
        click(refund.findViewById(R.id.submitButton));
        assertEquals("请输入正确手机号码", lastToast());
        // Nothing reaches the server's after-sales store while the form is refused.
        assertTrue(server().state().afterSales.all().isEmpty());
        assertTrue(((TextView) refund.findViewById(R.id.amountText)).getText().toString().startsWith("¥ "));
    }

    /** The order card showing the text: its status label, the buttons it shows and those it hides. */
    private static void assertCard(View page, String product, String label, String[] shown, String[] hidden) {
        // Failing here lists every text on the page, so a missing product shows what was rendered
        // instead.
        View card = findText(page, product);
        assertNotNull(product + " not listed:\n" + texts(page), card);
        // Climbs from the product's text view until its parent is the recycler_view list, so card
        // is that list's item view for this order.
        while (!(card.getParent() instanceof RecyclerView && ((View) card.getParent()).getId() == R.id.recycler_view)) {
            card = (View) card.getParent();
        }
        assertEquals(product, label, ((TextView) card.findViewById(R.id.tv_status)).getText().toString());
        for (String b : shown) {
            // exactText is used so a button counts only when its text matches the whole label.
            assertNotNull(product + " shows " + b + ":\n" + texts(card), exactText(card, b));
        }
        for (String b : hidden) {
            assertNull(product + " hides " + b, exactText(card, b));
        }
    }
}
