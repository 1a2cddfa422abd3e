package com.lorvenor.chapifa.me.buyer;

import static com.lorvenor.chapifa.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import backend.Store;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.BottomNavigationViewEx;
import com.lorvenor.chapifa.me.MeFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The buyer's steps shared by the Me buyer tests: tabs, taps on shown text, picking pictures, the stand-in's records. */
final class BuyerSteps {
    static final String BUYER = "13800000001", SELLER = "13800000002";

    private BuyerSteps() {
    }

    /** A fresh seed. */
    static void freshServer() {
        server().reset();
    }

    /** Signs the buyer in, starts the app and opens the Me tab; returns the main screen. */
    static Activity buyerOnMeTab() throws ClassNotFoundException {
        signInBuyer();
        Activity main = startApp();
        openTab(main, 4);
        return main;
    }

    /** Taps a bottom tab; returns the screen that shows then (login when the tab needs a user and none is signed in). */
    static Activity openTab(Activity main, int index) throws ClassNotFoundException {
        click(((BottomNavigationViewEx) main.findViewById(R.id.bottom_nav_view)).getBottomNavigationItemView(index));
        if (!UserPrefs.getUserId().isEmpty()) {
            return main;
        }
        return follow(main);
    }

    static View meView(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    /** The view of the main screen's tab fragment of that class name (e.g. HomeMainFragment). */
    static View fragmentView(Activity main, String simpleName) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(simpleName)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + simpleName);
    }

    /** Taps what shows the text (its nearest ancestor that listens to clicks) and opens the screen that tap started. */
    static Activity tapAndFollow(Activity screen, View root, String text) throws ClassNotFoundException {
        click(tapTarget(root, text));
        return follow(screen);
    }

    /** The nearest view that listens to clicks around the shown text (views showing exactly that text first). */
    static View tapTarget(View root, String text) {
        List<android.widget.TextView> shown = new ArrayList<>();
        collectTexts(root, shown);
        for (boolean exact : new boolean[]{true, false}) {
            for (android.widget.TextView t : shown) {
                String s = t.getText().toString().trim();
                if (exact ? s.equals(text) : s.contains(text)) {
                    for (View v = t; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                        if (v.hasOnClickListeners()) {
                            return v;
                        }
                    }
                }
            }
        }
        throw new AssertionError("nothing to tap shows \"" + text + "\" in:\n" + texts(root));
    }

    private static void collectTexts(View v, List<android.widget.TextView> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof android.widget.TextView) {
            out.add((android.widget.TextView) v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The shown view of the current page of a screen's pager (the page the user sees). */
    static View currentPage(Activity screen) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null && f.getView().isShown()) {
                return f.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Taps a switch or check box (it toggles itself; its change listener, not a click listener, reacts). */
    static void toggle(View v) {
        v.performClick();
        settle();
    }

    /** Lets a second of the main thread's clock pass (list animations end), then settles. */
    static void aSecondLater() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        settle();
    }

    /** Chooses the entry of that text in the latest dialog's list (a single-choice dialog). */
    static void chooseInDialog(String text) {
        android.widget.ListView list = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                settle();
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" to choose");
    }

    /** The view of that id in the latest shown dialog that has one. */
    static View inDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no shown dialog has that view");
    }

    /** The latest dialog's window. */
    static View dialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d.getWindow().getDecorView();
    }

    /** The screen comes to the front again (the one above it closed): paused, then resumed. */
    static void backTo(Activity screen) {
        android.app.Instrumentation i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(screen);
        i.callActivityOnResume(screen);
        settle();
    }

    /** Taps a picture frame and chooses small images in the picker that opens (uploads wait until the stand-in holds them). */
    static void pickImages(Activity screen, View frame, int count) throws Exception {
        int stored = server().state().objects.size();
        choosePictures(screen, frame, count);
        waitFor(() -> server().state().objects.size() >= stored + count);
    }

    /** Taps a picture frame and chooses small images in the picker that opens. */
    static void choosePictures(Activity screen, View frame, int count) throws Exception {
        click(frame);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picker opened", picker);
        List<LocalMedia> chosen = new ArrayList<>();
        for (int n = 0; n < count; n++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + System.nanoTime() + ".png");
            Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bmp.eraseColor(0xff4caf50 + n);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            chosen.add(new LocalMedia(file.getAbsolutePath(), 0, 1, "image/png", 8, 8));
        }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        settle();
    }

    /** Chooses in the latest wheel picker dialog (Android-PickerView's OptionsPickerView) the option of that label, then OK. */
    static void pickOption(String label) {
        View root = dialogView();
        android.widget.NumberPicker wheel = find(root, android.widget.NumberPicker.class);
        String[] labels = wheel.getDisplayedValues();
        for (int i = 0; i < labels.length; i++) {
            if (labels[i].equals(label)) {
                wheel.setValue(i);
                click(tapTarget(root, "确定"));
                return;
            }
        }
        throw new AssertionError("no option " + label);
    }

    /** Settles until the condition holds (uploads run on the OSS client's own threads), at most 20 s. */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        do {
            settle();
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
        settle();
    }

    // ---- the stand-in's records ----

    static String userId(String phone) {
        return user(phone).s("user_id");
    }

    static Store.Row product(String name) {
        return server().state().products.first(p -> name.equals(p.s("productname")));
    }

    /** The buyer's earlier checkout (made through the stand-in's own actions): one order of the seed shop, two of each product. */
    @SuppressWarnings("unchecked")
    static String placeOrder(String... productNames) {
        String uid = userId(BUYER);
        StringBuilder carts = new StringBuilder();
        for (String name : productNames) {
            int pid = product(name).i("id");
            Store.Row sku = server().state().goods.first(g -> g.i("product_id") == pid);
            Map<String, Object> r = server().call("add", "userid", uid, "product_id", "" + pid, "good_id", sku.s("good_id"), "goods_num", "2");
            assertEquals(r.toString(), 0, ((Number) r.get("code")).intValue());
            carts.append(carts.length() == 0 ? "" : ",").append(((List<Object>) r.get("data")).get(0));
        }
        String address = server().state().addresses.first(a -> a.s("userid").equals(uid)).s("address_id");
        Map<String, Object> r = server().call("ordersubmit", "userid", uid, "address_id", address, "cart_id_list", carts.toString());
        assertEquals(r.toString(), 0, ((Number) r.get("code")).intValue());
        return String.valueOf(((Map<String, Object>) r.get("data")).get("ID"));
    }

    /** The seller ships the order (the seller's own action). */
    static void ship(String orderId) {
        Store.Row o = order(orderId);
        Map<String, Object> r = server().call("ordersend", "userid", userId(SELLER), "shopid", o.s("shopId"), "orderid", orderId,
                "tracknum", "SF1000000" + orderId, "ExpressCode", "SF", "shipping_name", "顺丰速运");
        assertEquals(r.toString(), 0, ((Number) r.get("code")).intValue());
    }

    static Store.Row order(String orderId) {
        return server().state().orders.get(orderId);
    }
}
