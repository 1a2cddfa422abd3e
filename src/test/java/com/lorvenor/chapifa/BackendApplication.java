package com.lorvenor.chapifa;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.robolectric.TestLifecycleApplication;

/**
 * The app's Application for the tests (robolectric.properties names it): the backend stand-in is up and
 * the settings point at it before MyApplication.onCreate reads them.
 */
public class BackendApplication extends MyApplication implements TestLifecycleApplication {
    @Override
    public void onCreate() {
        AppDriver.server();
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /**
     * Cancels the app's unnamed java.util.Timers (threads "Timer-n") as Timer.cancel does: the code buttons' countdowns
     * tick on them and post to the main looper; once their screens stop being run they never reach 0 and tick on, and
     * a tick that lands between two tests lays out an old screen before Robolectric sets the next test's ActivityThread.
     */
    @Override
    public void afterTest(Method method) {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-")) {
                try {
                    Field queueField = thread.getClass().getDeclaredField("queue");
                    Field mayScheduleField = thread.getClass().getDeclaredField("newTasksMayBeScheduled");
                    queueField.setAccessible(true);
                    mayScheduleField.setAccessible(true);
                    Object queue = queueField.get(thread);
                    Method clear = queue.getClass().getDeclaredMethod("clear");
                    clear.setAccessible(true);
                    synchronized (queue) {
                        mayScheduleField.setBoolean(thread, false);
                        clear.invoke(queue);
                        queue.notify();
                    }
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }
}
