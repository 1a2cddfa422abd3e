package com.lorvenor.chapifa.image;

import android.text.TextUtils;

public class UrlUtils {
    private static volatile ApiService instance;

    private UrlUtils() {
    }

    public static boolean isCustomScheme(String str) {
        return str.startsWith("YG://") || str.startsWith("yg://");
    }

    public static ApiService getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads from both creating an
            // ApiClient.
            synchronized (UrlUtils.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public static boolean isHttpUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Any string starting with "http" passes, with or without "://".
        return str.startsWith("https") || str.startsWith("http");
    }

    public static String toImageUrl(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (isHttpUrl(str)) {
            return str.contains(Constants.OSS_RESIZE_PARAM) ? str : str + str2;
        }
        return "https://images.example/" + str;
    }

    public static String getImageUrl(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return isHttpUrl(str) ? str : str2 + str;
    }

    public static String toHttpsUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (str.startsWith("https://") || str.startsWith("http://")) {
            return str;
        }
        return "https://" + str;
    }

    public static String toOssUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (str.startsWith("https") || str.startsWith("http")) {
            return str;
        }
        return "https://images.example/" + str;
    }
}
