/*
 * Drives push notices end to end through the app's own push handlers. startPush first runs
 * PushUtils.init as the app starts push. deliver then builds a UMessage whose custom field is the
 * router payload and gives it to the push agent's message handler, which posts a notification. tap
 * marks the same message as clicked, gives it to the agent's click handler and returns the next
 * activity the application started. Both helpers call settle so that queued main-thread work runs
 * before anything is checked.
 */
package com.lorvenor.chapifa.message;

import static com.lorvenor.chapifa.AppDriver.findText;
import static com.lorvenor.chapifa.AppDriver.launch;
import static com.lorvenor.chapifa.AppDriver.lastToast;
import static com.lorvenor.chapifa.AppDriver.server;
import static com.lorvenor.chapifa.AppDriver.settle;
import static com.lorvenor.chapifa.AppDriver.signInBuyer;
import static com.lorvenor.chapifa.AppDriver.startApp;
import static com.lorvenor.chapifa.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.common.utils.PushUtils;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.presenter.AccountPresenter;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import java.util.List;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Job 35: push notices. The push service is a stand-in that delivers nothing by itself, so the test hands a notice to
 * the app's Umeng handlers as the service would, then taps the notification it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushTest {
    /**
     * Tracks opened screens and resets the chat socket singleton around each test, as in the
     * router tests.
     */
    @Rule
    public final TestRule screens = Screens.tracking();

    @Test
    public void aPushedOrderNoticeShowsAndItsTapOpensTheOrderNotices() throws Exception {
        server().reset();
        // Seeds an order notice with this product title for the buyer before the app starts, so
        // the order notices screen has a row to show.
        NoticesTest.paidOrderRefunded(NoticesTest.userId("13800000001"), "安溪铁观音 清香型 500g");
        startApp();
        signInBuyer();
        // Push starts only after sign-in, the order in which the app would start it.
        startPush();

        UMessage notice = deliver("{\"type\":10,\"title\":\"订单消息\",\"sound\":\"order.caf\"}", "您的订单已付款，等待卖家发货");
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification is posted for one delivered notice.
        assertEquals(1, shown.size());
        // The title comes from the custom payload's title, not from the body's title that deliver
        // always sets.
        assertEquals("订单消息", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("您的订单已付款，等待卖家发货", shadowOf(shown.get(0)).getContentText().toString());

        // Type 10 maps to the order notices screen, which launch opens from the tapped intent.
        Activity orders = launch(tap(notice));
        View list = orders.getWindow().getDecorView();
        // The screen's texts are the failure message, so a missing line shows what was there.
        assertNotNull(texts(list), findText(list, "订单已付款"));
        assertNotNull(findText(list, "安溪铁观音 清香型 500g"));
    }

    @Test
    public void aLiveNoticeSendsASignedOutUserToLogIn() throws Exception {
        server().reset();
        startApp();
        startPush();
        // Type 13 is gated on sign-in, and here no user is signed in.
        Intent next = tap(deliver("{\"type\":13,\"orderid\":1,\"ordersn\":\"\",\"sound\":\"notice.caf\"}", "茶山老李开播了"));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("请先登录", lastToast());
    }

    /** Push starts as MyApplication starts it once the user agreed to the protocol; the phone plays the notice sounds. */
    private static void startPush() {
        // Gives every data source empty media info; without it Robolectric's media player rejects
        // the sound the handler plays for a notice.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MyApplication app = MyApplication.getInstance();
        PushUtils.init(app, "Umeng", new AccountPresenter(app));
        settle();
    }

    /** Hands a notice to the app's message handler, as the push service does when one arrives. */
    private static UMessage deliver(String custom, String text) throws Exception {
        // after_open is go_custom, so the click is handled through the custom field, which carries
        // the router payload.
        JSONObject body = new JSONObject().put("ticker", text).put("title", "茶批发").put("text", text).put("after_open", "go_custom")
                .put("custom", custom);
        // A nanoTime-based msg_id keeps each delivered message distinct.
        UMessage message = new UMessage(new JSONObject().put("msg_id", "m" + System.nanoTime()).put("display_type", "notification").put("body", body));
        PushAgent.getInstance(MyApplication.getInstance()).getMessageHandler().handleMessage(MyApplication.getInstance(), message);
        settle();
        return message;
    }

    /** Taps the notice's notification: the push service hands the click to the app's click handler. Returns the screen opened. */
    private static Intent tap(UMessage message) {
        // Marks the message as clicked rather than dismissed before the click handler sees it.
        message.clickOrDismiss = true;
        PushAgent.getInstance(MyApplication.getInstance()).getNotificationClickHandler().handleMessage(MyApplication.getInstance(), message);
        settle();
        // getNextStartedActivity returns the intent started most recently and removes it from the
        // queue; it is null if nothing started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("opened from outside an activity", (next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return next;
    }
}
