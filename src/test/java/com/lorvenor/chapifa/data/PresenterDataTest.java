package com.lorvenor.chapifa.data;

import static com.lorvenor.chapifa.AppDriver.launch;
import static com.lorvenor.chapifa.AppDriver.server;
import static com.lorvenor.chapifa.AppDriver.settle;
import static com.lorvenor.chapifa.AppDriver.signInBuyer;
import static com.lorvenor.chapifa.AppDriver.texts;
import static com.lorvenor.chapifa.AppDriver.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.Store;
import com.lorvenor.chapifa.bean.AddressListBean;
import com.lorvenor.chapifa.me.FootPrintActivity;
import com.lorvenor.chapifa.presenter.AddressPresenter;
import com.lorvenor.chapifa.view.AddressView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Presenter -> ApiRepository -> ApiClient -> ApiService2 against the stand-in: the action named, the parameters sent under
 * the names the server reads, the answer parsed into the beans its view shows; a failed answer and a broken connection
 * reach the view's error callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterDataTest {
    @Before
    public void seed() {
        server().reset();
    }

    /** FootPrintPresenter.loadFootPrint: getzujilist with the user's id and page; the screen lists that user's footprints only. */
    @Test
    public void footprintScreenListsWhatTheSignedInUserViewed() throws Exception {
        String buyer = userId("13800000001"), seller = userId("13800000002");
        String longjing = product("明前西湖龙井"), puer = product("云南普洱"), hu = product("宜兴原矿紫砂壶");
        ok(server().call("GetProduct", "userid", buyer, "id", longjing));
        ok(server().call("GetProduct", "userid", buyer, "id", puer));
        ok(server().call("GetProduct", "userid", seller, "id", hu));
        signInBuyer();

        // A footprint tile shows the product's member price: 168 for the longjing, 128 for the puer, 268 for the teapot.
        String shown = texts(launch(FootPrintActivity.class).getWindow().getDecorView());
        assertTrue(shown, shown.contains("¥168.0"));
        assertTrue(shown, shown.contains("¥128.0"));
        assertFalse(shown, shown.contains("¥268.0"));
    }

    /** ResponseObserver: a non-zero code goes to showDataException with the server's message (and on to the presenter); a refused connection to showNetworkException. */
    @Test
    public void failedAnswersAndBrokenConnectionsReachTheViewsErrorCallbacks() throws Exception {
        Recorder view = new Recorder();
        new AddressPresenter(view).loadAddresses("99999");
        settle();
        assertEquals("请先登录", view.dataException);
        assertEquals(1, view.answers);
        assertNull(view.addresses);
        assertFalse(view.networkException);

        server().stop();
        try {
            new AddressPresenter(view).loadAddresses(userId("13800000001"));
            settle();
        } finally {
            server().restart();
        }
        assertTrue(view.networkException);
        assertEquals(1, view.answers);

        new AddressPresenter(view).loadAddresses(userId("13800000001"));
        settle();
        assertEquals(2, view.answers);
        assertEquals("王小明", view.addresses.get(0).getConsignee());
    }

    /** The presenter's own view, recording what reaches it. */
    private static class Recorder implements AddressView {
        List<AddressListBean> addresses = new ArrayList<>();
        int answers;
        String dataException;
        boolean networkException;

        @Override
        public void showAddresses(List<AddressListBean> addresses) {
            this.addresses = addresses;
            answers++;
        }

        @Override
        public void showDataException(String str) {
            dataException = str;
        }

        @Override
        public void showNetworkException() {
            networkException = true;
        }

        @Override
        public void Relogin(String str) {
        }

        @Override
        public void showLoadingComplete() {
        }

        @Override
        public void showUnknownException() {
        }
    }

    private static String userId(String phone) {
        return String.valueOf(user(phone).i("user_id"));
    }

    private static String product(String namePrefix) {
        return String.valueOf(server().state().products.first(p -> p.s("productname").startsWith(namePrefix)).i("id"));
    }

    private static void ok(java.util.Map<String, Object> answer) {
        assertEquals(answer.toString(), 0, Store.toInt(answer.get("code")));
    }
}
