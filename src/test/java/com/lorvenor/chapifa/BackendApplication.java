package com.lorvenor.chapifa;

/**
 * The app's Application for the tests (robolectric.properties names it): the backend stand-in is up and
 * the settings point at it before MyApplication.onCreate reads them.
 */
public class BackendApplication extends MyApplication {
    @Override
    public void onCreate() {
        AppDriver.server();
        super.onCreate();
    }
}
