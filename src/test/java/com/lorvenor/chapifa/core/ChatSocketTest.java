/*
 * Connects two chat sockets, the app's own client for the signed-in buyer and a second client
 * opened as the seller. It checks that a text sent by one arrives at the other's listener while
 * the sender gets a send-success callback. Recorder listeners collect messages, sends and send
 * errors, and track whether every callback ran on the main looper. Because callbacks are delivered
 * on the main looper, await pumps it while polling. The test ends by sending on a disconnected
 * socket, and a finally block tears the seller client down so the shared manager keeps no leftover
 * client.
 */
package com.lorvenor.chapifa.core;

import static com.lorvenor.chapifa.AppDriver.server;
import static com.lorvenor.chapifa.AppDriver.settle;
import static com.lorvenor.chapifa.AppDriver.signInBuyer;
import static com.lorvenor.chapifa.AppDriver.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.alibaba.fastjson.JSON;
import com.lorvenor.chapifa.bean.ChatTextModel;
import com.lorvenor.chapifa.common.websocket.WebSocketClient;
import com.lorvenor.chapifa.common.websocket.WebSocketConfig;
import com.lorvenor.chapifa.common.websocket.WebSocketListenerAdapter;
import com.lorvenor.chapifa.common.websocket.WebSocketManager;
import com.lorvenor.chapifa.common.websocket.frame.WebSocketFrame;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat socket against the stand-in's chat hub: what one user sends reaches the other's listeners, on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class ChatSocketTest {
    @Test
    public void aChatTextReachesTheOtherUsersListenerOnTheMainThread() throws Exception {
        server().reset();
        String buyer = userId("13800000001"), seller = userId("13800000002");
        signInBuyer();
        final WebSocketClient app = WebSocketManager.getClient();
        await(app::isConnected);
        Recorder heard = new Recorder();
        app.addListener(heard);

        WebSocketConfig config = new WebSocketConfig();
        config.setUrl("wss://chat.teahouse.example/ChatHub.ashx?user=" + seller + "_5678&noncestr=5678");
        // The client is registered under a name so it can be removed from the shared manager
        // afterwards.
        final WebSocketClient sellerSocket = WebSocketManager.createClient("chat-test", config);
        Recorder sellerHeard = new Recorder();
        sellerSocket.addListener(sellerHeard);
        try {
            sellerSocket.connect();
            await(sellerSocket::isConnected);
            sellerSocket.send(JSON.toJSONString(new ChatTextModel(1, new ChatTextModel.ChatBean(buyer, seller, "明前龙井到货了", 0, "茶山老李"))));
            await(() -> heard.messages.size() == 1);
            ChatTextModel.ChatBean got = JSON.parseObject(heard.messages.get(0), ChatTextModel.class).getChat();
            assertEquals("明前龙井到货了", got.getMsgcontent());
            assertEquals(seller, got.getFromuserid());
            // There is exactly one send-success on the seller side, for the one message sent so
            // far.
            assertEquals(1, sellerHeard.sent.size());

            String reply = JSON.toJSONString(new ChatTextModel(1, new ChatTextModel.ChatBean(seller, buyer, "来两斤", 0, "买家")));
            app.send(reply);
            await(() -> sellerHeard.messages.size() == 1);
            assertEquals(reply, heard.sent.get(0));
            assertEquals("来两斤", JSON.parseObject(sellerHeard.messages.get(0), ChatTextModel.class).getChat().getMsgcontent());
            assertTrue("listeners run on the main thread", heard.onMainThread && sellerHeard.onMainThread);

            // After disconnect, a send must fail through onSendDataError and add no success entry,
            // so both counts stay at one.
            sellerSocket.disconnect();
            sellerSocket.send(reply);
            settle();
            assertEquals(1, sellerHeard.failed.size());
            assertEquals(1, sellerHeard.sent.size());
        } finally {
            app.removeListener(heard);
            // Destroying and unregistering the test client keeps it out of WebSocketManager for
            // later tests. The app's own client stays, with only this listener removed.
            sellerSocket.destroy();
            WebSocketManager.removeClient("chat-test");
        }
    }

    private static class Recorder extends WebSocketListenerAdapter {
        final List<String> messages = new ArrayList<>();
        final List<String> sent = new ArrayList<>();
        final List<WebSocketFrame> failed = new ArrayList<>();
        /**
         * The flag starts true and is only ever ANDed, so a single callback off the main looper
         * leaves it false for good.
         */
        boolean onMainThread = true;

        private void where() {
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public <T> void onTextMessage(String text, T data) {
            where();
            messages.add(text);
        }

        @Override
        public void onSendDataSuccess(String data) {
            where();
            sent.add(data);
        }

        @Override
        public void onSendDataError(WebSocketFrame errorFrame) {
            where();
            failed.add(errorFrame);
        }
    }

    private static String userId(String phone) {
        return String.valueOf(user(phone).i("user_id"));
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline: a condition that is still false by then fails the test with the
        // timeout message.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Running the main looper's queue lets callbacks posted from socket threads reach the
            // recorders before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Once the condition holds, settle runs before control returns to the caller's assertions.
        settle();
    }
}
