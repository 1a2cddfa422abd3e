/*
 * Drives the chat screen against the test server's chat hub and checks what incoming frames, a
 * blocked send and a dropped connection do on screen, in the stored messages and in the unread
 * count. ChatPeer sockets play the other users, and each of their frames is settled before the
 * next assertion runs. Each test resets the server, starts the app and signs in the buyer before
 * it opens the chat. The chat is always opened straight by intent through openChat, with the seed
 * shop's user as the partner.
 */
package com.lorvenor.chapifa.message;

import static com.lorvenor.chapifa.AppDriver.click;
import static com.lorvenor.chapifa.AppDriver.findText;
import static com.lorvenor.chapifa.AppDriver.launch;
import static com.lorvenor.chapifa.AppDriver.server;
import static com.lorvenor.chapifa.AppDriver.settle;
import static com.lorvenor.chapifa.AppDriver.signInBuyer;
import static com.lorvenor.chapifa.AppDriver.startApp;
import static com.lorvenor.chapifa.AppDriver.texts;
import static com.lorvenor.chapifa.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import backend.Store.Row;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.websocket.WebSocketManager;
import com.lorvenor.chapifa.message.IM.ChatActivity;
import java.time.Duration;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The chat's handling of the frames the stand-in passes on, and the unread counts they leave. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatRulesTest {
    @Rule
    public final TestRule screens = Screens.tracking();

    @Test
    public void thePeersReceiptAndWithdrawalChangeTheOpenChat() throws Exception {
        server().reset();
        startApp();
        signInBuyer();
        int buyer = Integer.parseInt(UserPrefs.getUserId());
        Row shop = shop();
        try (ChatPeer seller = ChatPeer.connect(shop.i("UserId"))) {
            Activity chat = openChat(shop);
            View screen = chat.getWindow().getDecorView();
            type(chat.findViewById(R.id.input_text), "在吗");
            click(chat.findViewById(R.id.send_button));
            assertTrue(chat.findViewById(R.id.ivRead).isShown());

            // Type 6 with an empty number is a read receipt for all of the buyer's messages, so
            // the marker the assertion names appears on the text just sent.
            seller.send(buyer, 6, "", "");
            assertTrue("read by the seller", chat.findViewById(R.id.ivRead1).isShown());

            // say numbers the text "p" + seller id + "_" + count, so this first text from this
            // peer is p<seller>_1; the withdrawal below names that number.
            String slip = seller.say(buyer, "这条发错了");
            assertNotNull(findText(screen, "这条发错了"));
            // The withdrawal frame carries the same number, so the app must drop the bubble with
            // that number and show the withdrawal notice. The stored row is kept and rewritten to
            // type 5, as the last assertion checks.
            seller.send(buyer, 5, "这条发错了", slip);
            assertNull(findText(screen, "这条发错了"));
            assertNotNull(texts(screen), findText(screen, "对方撤回了一条消息"));
            assertEquals(5, server().state().messages.first(m -> m.s("MsgNo").equals(slip)).i("MessageType"));
        }
    }

    @Test
    public void aMessageFromSomeoneElseStaysOutOfTheOpenChatAndUnread() throws Exception {
        server().reset();
        Activity main = startApp();
        signInBuyer();
        int buyer = Integer.parseInt(UserPrefs.getUserId());
        Row shop = shop();
        click(main.findViewById(R.id.message));
        // Two peers: the seller, whose chat is open, and a new user signed up by SMS, whose text
        // must not show in the seller's chat.
        try (ChatPeer seller = ChatPeer.connect(shop.i("UserId")); ChatPeer other = ChatPeer.connect(newUser("13800000009"))) {
            Activity chat = openChat(shop);
            View screen = chat.getWindow().getDecorView();
            other.say(buyer, "我也有好茶");
            seller.say(buyer, "新茶到了");
            assertNotNull(findText(screen, "新茶到了"));
            assertNull(findText(screen, "我也有好茶"));
            // Only the other user's text stays unread, since the seller's was shown in the open
            // chat, which leaves 1.
            assertEquals(1, unread(buyer));

            click(chat.findViewById(R.id.back));
            View tab = main.getWindow().getDecorView();
            assertNotNull(texts(tab), findText(tab, "消息(1)"));
            assertEquals(1, Screens.badge(main).getBadgeNumber());
        }
    }

    @Test
    public void aMessageToAShopThatBlockedTheBuyerIsRefusedInADialog() throws Exception {
        server().reset();
        startApp();
        signInBuyer();
        Row shop = shop();
        // The buyer is put on the shop user's block list before the chat opens, so the send gets a
        // refusal dialog and the server stores no row with that text.
        server().call("addliveblackuser", "userid", shop.s("UserId"), "black", UserPrefs.getUserId());
        Activity chat = openChat(shop);
        type(chat.findViewById(R.id.input_text), "为什么不发货");
        click(chat.findViewById(R.id.send_button));
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertNotNull(findText(refusal.getWindow().getDecorView(), "消息已发出，但被对方拒收了"));
        assertNull(server().state().messages.first(m -> m.s("Msg").equals("为什么不发货")));
    }

    @Test
    public void aTextSentWhileTheChatIsDownIsMarkedFailedAndGoesOutOnResendAfterReconnecting() throws Exception {
        server().reset();
        startApp();
        signInBuyer();
        Activity chat = openChat(shop());
        // The server is stopped after the chat opens, so the socket drops, and settle lets the app
        // see that before the text is typed.
        server().stop();
        try {
            settle();
            type(chat.findViewById(R.id.input_text), "还在吗");
            click(chat.findViewById(R.id.send_button));
            assertTrue("marked as not sent", chat.findViewById(R.id.ivReadFail).isShown());
        } finally {
            // Restarting in finally keeps a failed assertion from leaving the server down for the
            // rest of the test.
            server().restart();
        }
        // Idling the main looper through 60 seconds of virtual time runs the app's reconnect
        // timer, and settle lets the new handshake finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        settle();
        assertTrue("connected again after the reconnect interval", WebSocketManager.getClient().isConnected());

        // Tapping the failure mark asks in an AlertDialog whether to resend; the positive button
        // sends the text on the new connection and hides the mark.
        click(chat.findViewById(R.id.ivReadFail));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertNotNull(server().state().messages.first(m -> m.s("Msg").equals("还在吗")));
        assertFalse(chat.findViewById(R.id.ivReadFail).isShown());
    }

    private static Row shop() {
        return server().state().shops.first(s -> s.s("ShopName").equals("安溪茶山直供"));
    }

    /** The chat as the shop's page opens it ("联系卖家"). */
    private static Activity openChat(Row shop) throws Exception {
        // shopid and toUserId come from the shop row, so the chat's partner is the shop's user,
        // the same id the seller peer signs in as.
        return launch(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("shopid", shop.s("ShopId")).putExtra("toUserId", shop.s("UserId"))
                .putExtra("type", "1").putExtra("name", "茶山老李").putExtra("shopNo", shop.s("ShopNo")).putExtra("shopName", shop.s("ShopName")));
    }

    /** A user who signed up with an SMS code. */
    private static int newUser(String phone) {
        server().call("sendsmscode", "mobile", phone);
        // The code the server sent is read back from its codes map by phone, then used to sign in;
        // the id comes from data.user.user_id of the reply.
        Map<String, Object> signedIn = server().call("smslogin", "mobile", phone, "code", server().state().codes.get(phone));
        return ((Number) ((Map<?, ?>) ((Map<?, ?>) signedIn.get("data")).get("user")).get("user_id")).intValue();
    }

    private static int unread(int user) {
        // The unread count is the number in the data field of getunreadmsgcount's reply.
        return ((Number) server().call("getunreadmsgcount", "userid", "" + user).get("data")).intValue();
    }
}
