/*
 * Provides static URL helpers that sort strings into app-scheme, http(s) and relative paths and
 * build full image or page URLs from them, plus a lazily created ApiService singleton.
 */
package com.lorvenor.chapifa.image;

import android.text.TextUtils;

public class UrlUtils {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built ApiClient.
     */
    private static volatile ApiService instance;

    private UrlUtils() {
    }

    /**
     * Unlike the other helpers, this has no empty check, so the url must be non-null.
     */
    public static boolean isCustomScheme(String url) {
        return url.startsWith("YG://") || url.startsWith("yg://");
    }

    public static ApiService getInstance() {
        if (instance == null) {
            synchronized (UrlUtils.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The "http" test also covers "https", and it matches any string starting with those
        // letters, such as "httpbin".
        return url.startsWith("https") || url.startsWith("http");
    }

    public static String toImageUrl(String url, String resizeSuffix) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (isHttpUrl(url)) {
            return url.contains(Constants.OSS_RESIZE_PARAM) ? url : url + resizeSuffix;
        }
        return "https://images.example/" + url;
    }

    public static String getImageUrl(String url, String baseUrl) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return isHttpUrl(url) ? url : baseUrl + url;
    }

    public static String toHttpsUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("https://") || url.startsWith("http://")) {
            return url;
        }
        return "https://" + url;
    }

    /**
     * Same prefix test and host as toImageUrl, but a resize suffix is never added.
     */
    public static String toOssUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("https") || url.startsWith("http")) {
            return url;
        }
        return "https://images.example/" + url;
    }
}
