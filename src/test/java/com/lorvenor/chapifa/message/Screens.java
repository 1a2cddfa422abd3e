package com.lorvenor.chapifa.message;

import static com.lorvenor.chapifa.AppDriver.find;
import static com.lorvenor.chapifa.AppDriver.pickFromGallery;
import static com.lorvenor.chapifa.AppDriver.server;
import static com.lorvenor.chapifa.AppDriver.settle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import backend.Store.Row;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.view.BadgeView.QBadgeView;
import com.lorvenor.chapifa.common.websocket.WebSocketManager;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** What the message tests do on the screens beyond AppDriver: rows, badges, a picture sent in the chat. */
final class Screens {
    private Screens() {
    }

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

    /** The rule of the message tests: {@link #track()} before each test, {@link #closeAll()} after it. */
    static TestRule tracking() {
        return new ExternalResource() {
            @Override
            protected void before() {
                track();
            }

            @Override
            protected void after() {
                closeAll();
            }
        };
    }

    static void closeAll() {
        for (int i = open.size() - 1; i >= 0; i--) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(open.get(i));
        }
        open.clear();
    }

    /**
     * Picks a picture of one colour from the phone's gallery through the chat's "+" panel: the picker stand-in lists what
     * the media store holds, the chosen picture goes back to the chat, which uploads it.
     */
    static void pickPicture(Activity chat, int colour) throws Exception {
        pickFromGallery(chat, chat.findViewById(R.id.add_picture), colour, 64, 48);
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
