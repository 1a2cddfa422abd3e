package com.lorvenor.chapifa;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import backend.Backend;
import backend.Store;
import com.lorvenor.chapifa.common.websocket.WebSocketClient;
import com.lorvenor.chapifa.common.websocket.WebSocketManager;
import com.zhy.http.okhttp.OkHttpUtils;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app under Robolectric (PAUSED looper) against the backend stand-in, the way a user
 * would: launch screens, type, click, follow the screens the app starts, read what shows.
 */
public final class AppDriver {
    private AppDriver() {
    }

    /** The backend stand-in of this test JVM; its URLs are set as the app's settings before the app reads them. */
    public static Backend server() {
        return Backend.shared();
    }

    /** Rx tasks running now: the presenters' server calls run as tasks of Schedulers.io() and post their results to the main thread. */
    private static final AtomicInteger rxRunning = new AtomicInteger();

    static {
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            rxRunning.incrementAndGet();
            try {
                awaitSocketOpening();
                task.run();
            } finally {
                rxRunning.decrementAndGet();
            }
        });
    }

    /**
     * Holds a server call made on a background thread while the app's socket is opening (at most 3 s), so that the socket
     * is open before the answer comes, in every run: ChatActivity reopens the socket as it opens, and sends the product
     * card over it once the history answers; a socket not yet open fails that send.
     */
    private static void awaitSocketOpening() {
        WebSocketClient client = WebSocketManager.getClient();
        if (client == null || Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }
        try {
            Field socket = WebSocketClient.class.getDeclaredField("socket");
            socket.setAccessible(true);
            for (int i = 0; i < 300 && socket.get(client) != null && !client.isConnected(); i++) {
                Thread.sleep(10);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets background work (HTTP, websocket) finish and runs what it posts to the main thread: done when the main thread
     * has been idle for 400 ms with no Rx task, Glide load or okhttputils call running (a pause of the whole JVM can outlast the
     * quiet time alone).
     */
    public static void settle() {
        long start = System.nanoTime() / 1000000, quietSince = -1;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            long now = System.nanoTime() / 1000000;
            if (!shadowOf(Looper.getMainLooper()).isIdle() || rxRunning.get() > 0
                    || OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0 || glideLoading()) {
                quietSince = -1;
            } else if (quietSince < 0) {
                quietSince = now;
            } else if (now - quietSince > 400 || now - start > 15000) {
                return;
            }
        }
    }

    /** A picture load running on one of Glide's threads (between loads they wait for work). */
    private static boolean glideLoading() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("glide-") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
    public static Activity startApp() throws ClassNotFoundException {
        server();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        return launch(launcher.setClassName(RuntimeEnvironment.getApplication(), name));
    }

    /** Creates, starts and resumes the activity that the intent names, then settles. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        server();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    public static Activity launch(Class<? extends Activity> cls) throws ClassNotFoundException {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The screen that {@code from} (or the application) started last, taken from Robolectric's record, or null. */
    public static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen that {@code from} started last (Robolectric records started activities), or fails. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = started(from);
        if (next == null) {
            throw new AssertionError("no screen was started from " + from.getClass().getSimpleName());
        }
        return launch(next);
    }

    /** Opens the screen that {@code caller} started last for a result; {@link #returnResult} hands its result to the caller. */
    public static Activity followForResult(Activity caller) throws ClassNotFoundException {
        if (shadowOf(caller).peekNextStartedActivityForResult() == null) {
            throw new AssertionError("no screen was started for a result from " + caller.getClass().getSimpleName());
        }
        return follow(caller);
    }

    /** Hands the result that {@code closed} finished with to {@code opener}, as the system does when the screen closes. */
    public static void returnResult(Activity closed, Activity opener) {
        if (!closed.isFinishing()) {
            throw new AssertionError(closed.getClass().getSimpleName() + " did not close");
        }
        shadowOf(opener).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        settle();
    }

    /** Signs in through the login screen's account and password mode. */
    public static void signIn(String phone, String password) throws ClassNotFoundException {
        Activity login = launch(new Intent(RuntimeEnvironment.getApplication(), com.lorvenor.chapifa.me.LoginActivity.class)
                .putExtra("isShowKeyToLogin", false));
        ((CheckBox) login.findViewById(R.id.checkbox_agreement)).setChecked(true);
        click(login.findViewById(R.id.tv_switch_mode));
        type(login.findViewById(R.id.et_account), phone);
        type(login.findViewById(R.id.et_password), password);
        click(login.findViewById(R.id.login_tv));
        if (com.lorvenor.chapifa.common.utils.UserPrefs.getUserId().isEmpty()) {
            throw new AssertionError("sign-in failed: " + texts(login.getWindow().getDecorView()));
        }
    }

    public static void signInBuyer() throws ClassNotFoundException {
        signIn("13800000001", "123456");
    }

    public static void signInSeller() throws ClassNotFoundException {
        signIn("13800000002", "123456");
    }

    public static void type(View field, String text) {
        ((EditText) field).setText(text);
        settle();
    }

    public static void click(View view) {
        if (!view.performClick()) {
            throw new AssertionError("nothing listens to clicks on " + view);
        }
        settle();
    }

    /** The first shown view whose text contains {@code text}, or null. */
    public static TextView findText(View root, String text) {
        for (TextView v : shownTexts(root)) {
            if (v.getText().toString().contains(text)) {
                return v;
            }
        }
        return null;
    }

    /** The first shown text view whose whole text (trimmed) is {@code text}, or null. */
    public static TextView exactText(View root, String text) {
        for (TextView v : shownTexts(root)) {
            if (v.getText().toString().trim().equals(text)) {
                return v;
            }
        }
        return null;
    }

    /** The list row (the child of a RecyclerView) that shows the text. */
    public static View rowOf(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" shown in:\n" + texts(root));
        }
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The nearest clickable view at or above {@code view} (the row around a text). */
    public static View clickable(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first view of that type at or under {@code root}, depth first, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** All text that shows under {@code root}, a line each. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        for (TextView v : shownTexts(root)) {
            out.append(v.getText()).append('\n');
        }
        return out.toString();
    }

    /** The text of the last toast, or null. */
    public static String lastToast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The stand-in's record of the user with that phone number. */
    public static Store.Row user(String phone) {
        return server().state().users.first(u -> phone.equals(u.s("mobile_phone")));
    }

    /**
     * Picks a picture of one colour from the phone's gallery: {@code button} opens the picker stand-in over the media
     * store (that one picture in it), the user chooses it and the pick goes back to {@code screen}.
     */
    public static void pickFromGallery(Activity screen, View button, int colour, int width, int height) throws Exception {
        File file = new File(screen.getCacheDir(), "gallery" + Integer.toHexString(colour) + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = file.getPath();
        Gallery.width = width;
        Gallery.height = height;
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(button);
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity picker = follow(screen);
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getChildAt(0), 0, 0);
        TextView done = findText(picker.getWindow().getDecorView(), "完成"); // a single pick returns at once
        if (done != null) click(done);
        for (int i = 0; i < 100 && !picker.isFinishing(); i++) {
            Thread.sleep(20);
            settle();
        }
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle(); // the screen shows the pick (a picture load from the file, which the next pick writes anew)
    }

    /** The phone's media store holding one picture. */
    public static class Gallery extends ContentProvider {
        static String path;
        static int width, height;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.toString().contains("images")) {
                cursor.addRow(projection.length == 5 ? new Object[]{path, "image/png", width, height, 0} : new Object[]{path, "image/png", width, height});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static List<TextView> shownTexts(View root) {
        List<TextView> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<TextView> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
