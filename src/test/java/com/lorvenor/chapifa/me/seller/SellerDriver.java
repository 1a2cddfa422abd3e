package com.lorvenor.chapifa.me.seller;

import static com.lorvenor.chapifa.AppDriver.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.me.MeFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** Steps a seller takes in the app, shared by the Me seller tests (built on AppDriver). */
final class SellerDriver {
    private SellerDriver() {
    }

    /** Fresh seed, the app started, the seller signed in, the Me tab open and switched to the seller view. */
    static Activity sellerMe() throws Exception {
        server().reset();
        return startSeller();
    }

    /** The app started on the stand-in's current state, the seller signed in, the Me tab in the seller view. */
    static Activity startSeller() throws Exception {
        Activity main = startApp();
        signInSeller();
        return toSeller(main);
    }

    /** The seed seller's shop in the stand-in. */
    static backend.Store.Row shop() {
        return server().state().shops.first(s -> "安溪茶山直供".equals(s.s("ShopName")));
    }

    /** The seller's balance screen, reached from the Me tab's finance tool. */
    static Activity balanceScreen() throws Exception {
        Activity finance = tool(startSeller(), "财务管理");
        click(finance.findViewById(R.id.tixian_button));
        return follow(finance);
    }

    /** The seller's withdrawal screen, reached from the balance. */
    static Activity withdrawScreen() throws Exception {
        Activity balance = balanceScreen();
        click(balance.findViewById(R.id.tiXianBtn));
        return follow(balance);
    }

    /** Taps a tool of the seller's Me tab (shop tools, promotion or ad grids) by its label and opens the screen it starts. */
    static Activity tool(Activity main, String label) throws Exception {
        tap(me(main), label);
        return follow(main);
    }

    /** Opens the Me tab of a started app and taps its switch to the seller view. */
    static Activity toSeller(Activity main) {
        click(main.findViewById(R.id.me));
        click(me(main).findViewById(2131232994));
        return main;
    }

    static View me(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof MeFragment) return f.getView();
        throw new AssertionError("no Me tab");
    }

    /** Taps the shown text (or the nearest ancestor that listens to clicks). */
    static void tap(View root, String text) {
        TextView v = exactText(root, text);
        if (v == null) v = findText(root, text);
        if (v == null) throw new AssertionError("no '" + text + "' in:\n" + texts(root));
        View x = v;
        while (!x.hasOnClickListeners() && !x.isClickable() && x.getParent() instanceof View) x = (View) x.getParent();
        click(x);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The content of the dialog shown last. */
    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no dialog shows");
        return d.getWindow().getDecorView();
    }

    /** The content of the popup window shown last. */
    static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p == null || !p.isShowing()) throw new AssertionError("no popup shows");
        return p.getContentView();
    }

    /** A small picture file as the gallery would hold it. */
    static File png(String name, int color) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Answers the picker that {@code a} started last with the given pictures, as the user picks them. */
    static void pick(Activity a, File... files) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        if (started == null) throw new AssertionError("no picker was opened");
        Intent picker = started.intent;
        List<LocalMedia> media = new ArrayList<>();
        boolean compress = picker.getBooleanExtra("isCompress", false);
        for (File f : files) {
            LocalMedia m = new LocalMedia(f.getAbsolutePath(), 0, 1, "image/png", 8, 8);
            if (compress) { // as the picker's compression leaves a small picture: the same file
                m.setCompressed(true);
                m.setCompressPath(f.getAbsolutePath());
            }
            media.add(m);
        }
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        settle();
    }

    /** Settles until the condition holds (uploads run on the OSS client's own threads), or fails after 20 s. */
    static void await(String what, java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + "; last toast " + lastToast());
            settle();
        }
    }

    /** Waits for a toast with this text. */
    static void awaitToast(String text) {
        await("toast " + text, () -> text.equals(lastToast()));
    }

    /** Picks province, city and district (the first of each) in the address popup and confirms. */
    static void pickArea() {
        pickArea(popup());
    }

    /** Picks province, city and district (the first of each) in the address picker under {@code pop} and confirms. */
    static void pickArea(View pop) {
        for (int level = 0; level < 3; level++) {
            android.support.v7.widget.RecyclerView list = find(pop, android.support.v7.widget.RecyclerView.class);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            click(list.getChildAt(0));
        }
        tap(pop, "确定");
    }

    /** The shown view with this id under {@code root} (lists in pagers: the page on screen). */
    @SuppressWarnings("unchecked")
    static <T extends View> T shown(View root, int id) {
        if (root.getId() == id && root.isShown()) return (T) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return (T) v;
            }
        return null;
    }

    /** The page that the first pager under {@code root} shows now (its fragment's view, pages being fragments). */
    static View page(View root) {
        android.support.v4.view.ViewPager pager = find(root, android.support.v4.view.ViewPager.class);
        if (pager == null) throw new AssertionError("no pager");
        settle();
        Fragment f = ((FragmentActivity) pager.getContext()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        if (f == null) {
            f = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
            pager.getAdapter().finishUpdate(pager);
        }
        if (f == null || f.getView() == null) throw new AssertionError("no page " + pager.getCurrentItem());
        return f.getView();
    }

    /** The view with this id on the page that the first pager under {@code root} shows now. */
    static <T extends View> T onPage(View root, int id) {
        T v = page(root).findViewById(id);
        if (v == null) throw new AssertionError("no view " + id + " on the page");
        return v;
    }

    /** The items a list shows (its adapter's data, without header, footer or load-more rows). */
    static int count(android.support.v7.widget.RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The row of a list at this adapter position, laid out. */
    static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        android.support.v7.widget.RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        return h.itemView;
    }

    /** The row of a list that shows {@code text}. */
    static View rowWith(android.support.v7.widget.RecyclerView list, String text) {
        for (int i = 0; i < count(list); i++) {
            View r = row(list, i);
            if (findText(r, text) != null) return r;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Chooses the option at {@code index} in the option picker that shows and confirms it. */
    static void choose(int index) {
        View d = dialog();
        android.widget.NumberPicker wheel = find(d, android.widget.NumberPicker.class);
        wheel.setValue(index);
        tap(d, "确定");
    }

    /** The buyer's order of the products whose names start with the names given, each followed by its count, to his default address; its ordersn. */
    static String buyerOrder(Object... namesAndCounts) {
        backend.Store st = server().state();
        backend.Store.Row buyer = user("13800000001");
        String uid = String.valueOf(buyer.i("user_id"));
        String address = String.valueOf(st.addresses.first(a -> a.i("userid") == buyer.i("user_id")).i("address_id"));
        List<String> cartIds = new ArrayList<>();
        for (int i = 0; i < namesAndCounts.length; i += 2) {
            String name = (String) namesAndCounts[i];
            String prid = String.valueOf(st.products.first(p -> p.s("productname").startsWith(name)).i("id"));
            java.util.Map<String, Object> added = server().call("add", "userid", uid, "product_id", prid, "goods_num", String.valueOf(namesAndCounts[i + 1]));
            cartIds.add(String.valueOf(((List<?>) added.get("data")).get(0)));
        }
        java.util.Map<String, Object> order = server().call("ordersubmit", "userid", uid, "address_id", address, "cart_id_list", String.join(",", cartIds));
        if (backend.Store.toInt(order.get("code")) != 0) throw new AssertionError(order.toString());
        return st.orders.get(backend.Store.toInt(((java.util.Map<?, ?>) order.get("data")).get("ID"))).s("ordersn");
    }
}
