package com.lorvenor.chapifa.message;

import static com.lorvenor.chapifa.AppDriver.click;
import static com.lorvenor.chapifa.AppDriver.findText;
import static com.lorvenor.chapifa.AppDriver.follow;
import static com.lorvenor.chapifa.AppDriver.server;
import static com.lorvenor.chapifa.AppDriver.settle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import backend.Store.Row;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.view.BadgeView.QBadgeView;
import com.lorvenor.chapifa.common.websocket.WebSocketManager;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** What the message tests do on the screens beyond AppDriver: rows, badges, results of other screens, the gallery. */
final class Screens {
    private Screens() {
    }

    private static final Map<Activity, Intent> requests = new HashMap<>();
    private static final List<Activity> open = new ArrayList<>();

    /**
     * Starts a test as a fresh app process: no chat connection left from an earlier test (the app keeps it in a static,
     * which outlives Robolectric's per-test application), and every screen the test opens is kept, so that
     * {@link #closeAll()} closes them as leaving the app does and none of them still answers frames later.
     */
    static void track() {
        if (WebSocketManager.getClient() != null) {
            WebSocketManager.getClient().destroy();
        }
        ReflectionHelpers.setStaticField(WebSocketManager.class, "instance", null);
        open.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                open.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                open.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }

    static void closeAll() {
        for (int i = open.size() - 1; i >= 0; i--) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(open.get(i));
        }
        open.clear();
        requests.clear();
    }

    /** Opens the screen that {@code from} started for a result. */
    static Activity followForResult(Activity from) throws Exception {
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity next = follow(from);
        requests.put(next, request);
        return next;
    }

    /** Hands the result that {@code done} set, as it finished, back to the screen that asked for it. */
    static void returnResult(Activity done, Activity to) {
        shadowOf(to).receiveResult(requests.remove(done), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        settle();
    }

    /**
     * Picks a picture of one colour from the phone's gallery through the chat's "+" panel: the picker stand-in lists what
     * the media store holds, the chosen picture goes back to the chat, which uploads it.
     */
    static void pickPicture(Activity chat, int colour) throws Exception {
        File file = new File(chat.getCacheDir(), "tea" + Integer.toHexString(colour) + ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = file.getPath();
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(chat.findViewById(R.id.add_picture));
        Intent request = shadowOf(chat).peekNextStartedActivityForResult().intent;
        Activity picker = follow(chat);
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getChildAt(0), 0, 0);
        click(findText(picker.getWindow().getDecorView(), "完成"));
        for (int i = 0; i < 100 && !picker.isFinishing(); i++) {
            Thread.sleep(20);
            settle();
        }
        shadowOf(chat).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        for (int i = 0; i < 200 && stored(m -> m.i("MessageType") == 1) == null; i++) {
            Thread.sleep(50);
            settle();
        }
    }

    /** A chat message the stand-in keeps, read while its socket threads may be writing. */
    static Row stored(Predicate<Row> which) {
        synchronized (server().state()) {
            return server().state().messages.first(which);
        }
    }

    /** The phone's media store with one picture in it. */
    public static class Gallery extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.toString().contains("images")) {
                cursor.addRow(new Object[]{path, "image/png", 64, 48, 0}.length == projection.length
                        ? new Object[]{path, "image/png", 64, 48, 0} : new Object[]{path, "image/png", 64, 48});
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

    static QBadgeView badge(Activity main) {
        return find(main.findViewById(R.id.bottom_nav_view), QBadgeView.class);
    }

    /** The view with this id that holds {@code view} (a list row around one of its texts). */
    static View ancestor(View view, int id) {
        while (view.getId() != id) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The nearest view of this type that holds {@code view} (the list around a row). */
    static <T extends View> T ancestor(View view, Class<T> type) {
        while (!type.isInstance(view)) {
            view = (View) view.getParent();
        }
        return type.cast(view);
    }

    static <T extends View> T find(View root, Class<T> type) {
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

    /** The shown text view whose whole text is {@code text} (a menu entry among longer titles that contain it), or null. */
    static TextView text(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The nearest view at or above {@code view} that takes clicks (the list row around a text). */
    static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
