/*
 * Adds named keys on top of the inherited getString, putString and getInt storage of UserPrefs.
 * These cover a password, the saved accounts as JSON, latitude and longitude stored as strings,
 * and several texts and URLs that are only read here.
 */
package com.lorvenor.chapifa.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.bean.UserDataModel;

import java.util.HashMap;

/**
 * The same stored user as UserPrefs, plus the saved accounts (for account switching), the password
 * flag, location and the shop activity texts that UserPrefs stores.
 */
public class PreferenceUtils extends UserPrefs {

    /**
     * Lower-case alias of the inherited setNickName.
     */
    public static void setNickname(String nickName) {
        setNickName(nickName);
    }

    public static String getUserPassword() {
        // Empty string when no password has been stored.
        return getString("user_password", "");
    }

    public static void setUserPassword(String password) {
        putString("user_password", password);
    }

    /** Accounts logged in on this device, by user id, as a JSON map. */
    public static HashMap<Integer, UserDataModel.DataBean> getUserInfoMap() {
        // Returns null rather than an empty map when nothing is stored, so callers must check.
        // setUserInfo stores the raw JSON without checking it, and malformed JSON makes Gson throw
        // here.
        String json = getString("user_info", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<HashMap<Integer, UserDataModel.DataBean>>() {
        }.getType());
    }

    public static void setUserInfo(String userInfoJson) {
        putString("user_info", userInfoJson);
    }

    public static void setLatitude(String latitude) {
        putString("latitude", latitude);
    }

    public static void setLongitude(String longitude) {
        putString("longitude", longitude);
    }

    public static String getWapUrl() {
        return getString("wap_url", "");
    }

    public static String getAboutUrl() {
        return getString("about_url", "");
    }

    /**
     * Defaults to 0 when no limit has been stored.
     */
    public static int getLimit() {
        return getInt("limit", 0);
    }

    public static String getTips() {
        return getString("tips", "");
    }

    public static String getBaokuanTips() {
        return getString("baokuan_tips", "");
    }

    public static String getBaokuanAlert() {
        return getString("baokuan_alert", "");
    }

    public static String getJifen() {
        return getString("jifen", "");
    }

    public static String getJifenAlert() {
        return getString("jifen_alert", "");
    }

    public static String getPintuanTips() {
        return getString("pintuan_tips", "");
    }
}
