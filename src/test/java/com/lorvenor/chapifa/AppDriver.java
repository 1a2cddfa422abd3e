package com.lorvenor.chapifa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import backend.Backend;
import java.util.ArrayList;
import java.util.List;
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

    /** Lets background work (HTTP, websocket) finish and runs what it posts to the main thread. */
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
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince = -1;
            } else if (quietSince < 0) {
                quietSince = now;
            } else if (now - quietSince > 400 || now - start > 15000) {
                return;
            }
        }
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

    /** Opens the screen that {@code from} started last (Robolectric records started activities), or fails. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("no screen was started from " + from.getClass().getSimpleName());
        }
        return launch(next);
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
