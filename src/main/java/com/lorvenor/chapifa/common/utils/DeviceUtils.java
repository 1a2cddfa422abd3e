package com.lorvenor.chapifa.common.utils;

import android.os.Build;
import android.provider.Settings;

import com.lorvenor.chapifa.MyApplication;

import java.util.Locale;

/**
 * The phone's maker, model, system version, language and this install's device id.
 */
public class DeviceUtils {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceName() {
        return Build.DEVICE;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The Android id of this device and app signing key. */
    public static String getDeviceCode() {
        return Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
