package com.lorvenor.chapifa.start;

import static com.lorvenor.chapifa.AppDriver.*;
import static com.lorvenor.chapifa.start.StartJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.classify.MainClassifyActivity;
import com.lorvenor.chapifa.common.view.NoScrollViewPager;
import com.lorvenor.chapifa.common.websocket.WebSocketManager;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.me.RedPacketShare2Activity;
import com.lorvenor.chapifa.me.RedPacketShareActivity;
import com.lorvenor.chapifa.message.MessageFragment2;
import com.lorvenor.chapifa.shopcar.DetailShoppingCartActivity;
import com.lorvenor.chapifa.shopcar.ShopFragment;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The rules the start's jobs rest on: cart totals and selection, the shell's start intents (tab type, link), the clipboard code, the chat socket of a saved login. */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {
    @Before
    public void fresh() {
        server().reset();
    }

    /**
     * The cart screen from home's cart icon: checked lines total at the tier their count reaches (10 pieces of 龙井 cost
     * 158, not 168); select-all and the shop box check and uncheck every line; its back button closes it.
     */
    @Test
    public void cartTotalsFollowTiersAndSelection() throws Exception {
        signInBuyer();
        addToCart("明前西湖龙井", 9);
        addToCart("安溪铁观音", 1);
        Activity main = startApp();
        click(main.findViewById(R.id.iv_shopping_cart));
        Activity screen = follow(main);
        assertTrue(screen instanceof DetailShoppingCartActivity);
        View cart = screen.getWindow().getDecorView();
        click(cart.findViewById(R.id.selectAllCheckBox));
        assertEquals("¥ 1610", text(cart, R.id.totalPriceText));
        assertEquals("结算（2）", text(cart, R.id.settleButton));

        click(all(cart, R.id.btn_add).get(0));
        assertEquals("¥ 1678", text(cart, R.id.totalPriceText));
        assertEquals("共2种11件", text(cart, R.id.tv_desc));

        click(cart.findViewById(R.id.iv_shop_checked));
        assertEquals("¥ 0", text(cart, R.id.totalPriceText));
        assertFalse(cart.findViewById(R.id.settleButton).isEnabled());
        click(cart.findViewById(R.id.backBtnBot));
        assertTrue(screen.isFinishing());
    }

    /** The cart screen rebuilt by the system (a turn of the phone) holds one cart: the restored one, none added on top. */
    @Test
    public void rebuiltCartScreenHoldsOneCart() throws Exception {
        signInBuyer();
        Activity main = startApp();
        click(main.findViewById(R.id.iv_shopping_cart));
        ActivityController<DetailShoppingCartActivity> screen = Robolectric.buildActivity(DetailShoppingCartActivity.class, started(main)).setup();
        screen.recreate();
        settle();
        int carts = 0;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            carts += f instanceof ShopFragment ? 1 : 0;
        }
        assertEquals(1, carts);
    }

    /**
     * What the shell is started with: a type picks the tab through the login gate (3, message, sends a visitor to
     * login; 2 on the running shell shows video); a link's ?id= reaches the router also when the shell runs already;
     * a query without a value opens nothing.
     */
    @Test
    public void startIntentsPickTheTabAndRouteTheLink() throws Exception {
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", 3)).setup();
        settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(shell.get()).getNextStartedActivity().getComponent().getClassName());

        shell.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", 2));
        settle();
        assertEquals(1, ((NoScrollViewPager) shell.get().findViewById(R.id.viewpager)).getCurrentItem());

        shell.newIntent(link("yg://open?id=YG://FenLei"));
        settle();
        assertEquals(MainClassifyActivity.class.getName(), shadowOf(shell.get()).getNextStartedActivity().getComponent().getClassName());

        shell.newIntent(link("yg://open?id"));
        settle();
        assertNull(shadowOf(shell.get()).getNextStartedActivity());
        shell.newIntent(link("yg://open?id="));
        settle();
        assertNull(shadowOf(shell.get()).getNextStartedActivity());
    }

    /** A red-packet code on the clipboard shows its owner's packet once (the clipboard is emptied); opening it helps; the owner's own code shows nothing. */
    @Test
    public void clipboardCodeShowsTheRedPacket() throws Exception {
        signInSeller();
        server().call("opensharehb", "userid", "" + uidOf("13800000002"));
        Map<?, ?> info = (Map<?, ?>) server().call("getsharehbinfo", "userid", "" + uidOf("13800000002")).get("data");
        String code = (String) info.get("kouling");
        copy(code);
        startApp();
        assertNull(redPacket());

        signInBuyer();
        copy(code);
        Activity main = startApp();
        Dialog packet = redPacket();
        assertNotNull(findText(packet.getWindow().getDecorView(), "茶山老李"));
        assertEquals("", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        click(packet.findViewById(R.id.redpacket_iv_open));
        Activity helped = follow(main);
        assertTrue(helped instanceof RedPacketShare2Activity);
        int buyer = uidOf("13800000001");
        assertNotNull(server().state().hongbao.first(h -> h.i("_helper") == buyer));
        // the helper's own packet: not opened yet, it shows unopened; opening it starts his share
        click(helped.findViewById(R.id.btn_red_packet));
        follow(helped);
        click(redPacket().findViewById(R.id.redpacket_iv_open));
        assertNotNull(server().state().hbShares.first(h -> h.i("userid") == buyer));
    }

    /** A share packet just opened has no help and no withdrawals yet: its help records list shows its empty view (one empty view is not shared with the withdrawal list). */
    @Test
    public void openedSharePacketShowsEmptyRecords() throws Exception {
        signInBuyer();
        server().call("opensharehb", "userid", "" + uidOf("13800000001"));
        Activity share = launch(RedPacketShareActivity.class);
        View empty = share.findViewById(R.id.rv_zuli_list).findViewById(R.id.tv_empty_title);
        assertTrue(empty != null && empty.isShown());
    }

    /** A broken code on the clipboard (the packet marker without an id; text between the markers that is no Base64) starts the app with no packet. */
    @Test
    public void brokenClipboardCodeStartsWithoutAPacket() throws Exception {
        signInBuyer();
        for (String text : new String[]{"帮我助力领红包 *#WUc6Ly9IQlNf#*", "帮我助力领红包 *#x#*"}) { // the first is "YG://HBS_" in Base64
            copy(text);
            Activity main = startApp();
            assertFalse(text, main.isFinishing());
            assertNull(text, redPacket());
        }
    }

    /** With a saved login the start opens the chat socket, so a line that arrives while the message tab shows is counted at once. */
    @Test
    public void savedLoginOpensTheChatAtStart() throws Exception {
        signInBuyer();
        WebSocketManager.getClient().close(); // as the last run of the app left it
        Activity main = startApp();
        for (int i = 0; i < 20 && !WebSocketManager.getClient().isConnected(); i++) {
            settle();
        }
        assertTrue(WebSocketManager.getClient().isConnected());
        tab(main, 2);
        View messages = page(main, MessageFragment2.class);
        assertEquals("消息", text(messages, R.id.title_text));
        say(uidOf("13800000002"), uidOf("13800000001"), "新茶到了");
        assertEquals("消息(1)", text(messages, R.id.title_text));
        assertEquals(1, badge(main).getBadgeNumber());
    }

    private static Intent link(String uri) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setData(Uri.parse(uri));
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private static void copy(String text) {
        clipboard().setPrimaryClip(ClipData.newPlainText("Label", text));
    }

    private static Dialog redPacket() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.redpacket_iv_open) != null) {
                return d;
            }
        }
        return null;
    }
}
