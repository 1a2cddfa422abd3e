/*
 * Eager singleton holding one OkHttpUpdateApi, so every caller of getService shares the same
 * UpdateApi instance.
 */
package com.lorvenor.chapifa.common.update;

public class ServiceLocator {

    private static ServiceLocator instance = new ServiceLocator();

    public static ServiceLocator getInstance() {
        return instance;
    }

    private UpdateApi service = new OkHttpUpdateApi();

    public UpdateApi getService() {
        return service;
    }
}
