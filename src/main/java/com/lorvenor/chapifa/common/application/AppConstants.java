package com.lorvenor.chapifa.common.application;

/**
 * App-wide settings. The system property app.update.url replaces the version-check address.
 */
public class AppConstants {
    public static final String CHECK_VERSION_URL = System.getProperty("app.update.url", ApiUrls.BASE_URL + "common/Handler.ashx?action=checkversion");
}
