package com.lorvenor.chapifa.common.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * Every screen opened, in order (BaseActivity adds itself). Screens are held weakly, so a
 * destroyed one is not kept alive.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final List<WeakReference<Activity>> activities = new LinkedList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).get() == null) {
                activities.remove(i);
            }
        }
        activities.add(new WeakReference<>(activity));
    }
}
