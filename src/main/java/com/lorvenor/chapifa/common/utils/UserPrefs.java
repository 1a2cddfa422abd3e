/*
 * Wraps one private SharedPreferences file under fixed string keys: each getter reads a key with a
 * default, and each setter writes it through apply(). Every public method goes through the
 * protected helpers, so all values pass through prefs(). Some getters are aliases that read
 * another getter's key, and the product drafts put the user id into the key.
 */
package com.lorvenor.chapifa.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvenor.chapifa.MyApplication;

/**
 * The logged-in user, the shop, the session token and the switches the server hands out, kept in
 * SharedPreferences. No user id means nobody is logged in. Role "1" is buyer, "2" seller.
 */
public class UserPrefs {

    /**
     * All keys below live in this one file; renaming it leaves the values already stored behind in
     * the old file.
     */
    private static final String PREFS_NAME = "user_prefs";

    /**
     * Needs the application instance to exist; Android keeps one SharedPreferences object per file
     * name in the process, so looking it up on every call does not reread the file.
     */
    protected static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    protected static String getString(String key, String defValue) {
        // Returns defValue only when the key is absent; a stored empty string comes back as is.
        return prefs().getString(key, defValue);
    }

    protected static void putString(String key, String value) {
        // apply() changes the in-memory values at once, so a getter right after sees them, and
        // writes the file in the background; a null value removes the key, so its getter returns
        // the default again.
        prefs().edit().putString(key, value).apply();
    }

    /**
     * A key must keep one type: reading an int from a key that holds a String throws
     * ClassCastException.
     */
    protected static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    /**
     * Same asynchronous write as putString.
     */
    protected static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    protected static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    protected static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    // ---- user ----

    public static String getUserId() {
        // Returns an empty string when nothing is stored.
        return getString("user_id", "");
    }

    public static void setUserId(String userId) {
        // Writing null removes the key, after which getUserId returns its empty default again.
        putString("user_id", userId);
    }

    /**
     * Reads the same user_id key as getUserId; there is no separate setter.
     */
    public static String getUid() {
        return getUserId();
    }

    public static String getUserName() {
        return getString("user_name", "");
    }

    public static void setUserName(String userName) {
        putString("user_name", userName);
    }

    public static String getNickName() {
        return getString("nick_name", "");
    }

    public static void setNickName(String nickName) {
        putString("nick_name", nickName);
    }

    public static String getUserRank() {
        return getString("user_rank", "");
    }

    public static void setUserRank(String userRank) {
        putString("user_rank", userRank);
    }

    public static String getUserStatus() {
        // Unlike the other user strings, a missing status reads as "1", not as empty.
        return getString("user_status", "1");
    }

    public static void setUserStatus(String userStatus) {
        putString("user_status", userStatus);
    }

    public static String getUserHeadUrl() {
        return getString("user_head_url", "");
    }

    public static void setUserHeadUrl(String userHeadUrl) {
        putString("user_head_url", userHeadUrl);
    }

    /**
     * Same key as getUserHeadUrl.
     */
    public static String getAvatar() {
        return getUserHeadUrl();
    }

    public static String getMobilePhone() {
        return getString("mobile_phone", "");
    }

    public static void setMobilePhone(String mobilePhone) {
        putString("mobile_phone", mobilePhone);
    }

    /**
     * Overwrites any earlier token; passing null removes it (see putString).
     */
    public static void setToken(String token) {
        putString("token", token);
    }

    public static void setCanUpdateUsername(boolean canUpdate) {
        putBoolean("can_update_username", canUpdate);
    }

    public static void setMsgLogin(boolean msgLogin) {
        putBoolean("msg_login", msgLogin);
    }

    public static String getDeviceToken() {
        return getString("device_token", "");
    }

    public static void setDeviceToken(String deviceToken) {
        putString("device_token", deviceToken);
    }

    public static String getRandom() {
        return getString("random", "");
    }

    public static void setRandom(String random) {
        putString("random", random);
    }

    public static String getLatitude() {
        return getString("latitude", "");
    }

    public static boolean isAgreeProtocol() {
        // False on a fresh install, so the agreement counts as not accepted until
        // setAgreeProtocol(true) is called.
        return getBoolean("agree_protocol", false);
    }

    /** Set when the user accepts the service agreement and privacy policy. */
    public static void setAgreeProtocol(boolean agree) {
        putBoolean("agree_protocol", agree);
    }

    public static boolean isPersonal() {
        // Defaults to true: only an explicit false turns it off.
        return getBoolean("personal", true);
    }

    public static void setPersonal(boolean personal) {
        putBoolean("personal", personal);
    }

    public static boolean isRunInForeground() {
        return getBoolean("run_in_foreground", false);
    }

    public static void setRunInForeground(boolean runInForeground) {
        putBoolean("run_in_foreground", runInForeground);
    }

    // ---- shop ----

    public static int getShopId() {
        // Returns 0 when no shop is stored; the key holds an int, so nothing may put a String
        // under it.
        return getInt("shop_id", 0);
    }

    public static void setShopId(int shopId) {
        // Storing 0 gives the same result from getShopId as storing nothing.
        putInt("shop_id", shopId);
    }

    public static String getShopNo() {
        return getString("shop_no", "");
    }

    public static void setShopNo(String shopNo) {
        putString("shop_no", shopNo);
    }

    public static String getShopName() {
        return getString("shop_name", "");
    }

    public static void setShopName(String shopName) {
        putString("shop_name", shopName);
    }

    public static void setShopImg(String shopImg) {
        putString("shop_img", shopImg);
    }

    /** Product drafts of one user, a JSON array. */
    public static String getCommodData(String userId) {
        // The user id is part of the key, so drafts of different users never mix: user "42" reads
        // commod_data_42. With nothing stored it returns "[]", which parses as an empty array.
        return getString("commod_data_" + userId, "[]");
    }

    /**
     * Takes the data first and the user id second; the same id must be passed to getCommodData to
     * read it back.
     */
    public static void setCommodData(String commodData, String userId) {
        putString("commod_data_" + userId, commodData);
    }

    // ---- shop switches (settings) ----

    public static boolean isBuySale() {
        return getBoolean("buy_sale", false);
    }

    public static void setBuySale(boolean buySale) {
        // Also drives isShowTradeCount and isStatsVisible, which have no keys of their own.
        putBoolean("buy_sale", buySale);
    }

    /** The bought/sold counts are shown when the buy-sale switch is on. */
    public static boolean isShowTradeCount() {
        return isBuySale();
    }

    public static boolean isStatsVisible() {
        // Same buy_sale key as isShowTradeCount.
        return isBuySale();
    }

    public static void setNavigationEnabled(boolean navigationEnabled) {
        putBoolean("navigation_enabled", navigationEnabled);
    }

    public static void setJianding(boolean jianding) {
        putBoolean("jianding", jianding);
    }

    public static boolean isLahei() {
        return getBoolean("lahei", false);
    }

    public static void setLahei(boolean lahei) {
        putBoolean("lahei", lahei);
    }

    public static void setQunfa(boolean qunfa) {
        putBoolean("qunfa", qunfa);
    }

    public static void setShowHits(boolean showHits) {
        putBoolean("show_hits", showHits);
    }

    // ---- shop activity texts (alerts and tips as String, counts as int) ----

    public static void setLimit(int limit) {
        // Stored as an int, while the tips and alerts beside it are Strings.
        putInt("limit", limit);
    }

    public static void setTips(String tips) {
        putString("tips", tips);
    }

    public static String getYanxuanTips() {
        return getString("yanxuan_tips", "");
    }

    public static void setYanxuanTips(String yanxuanTips) {
        putString("yanxuan_tips", yanxuanTips);
    }

    public static String getYanxuanAlert() {
        return getString("yanxuan_alert", "");
    }

    public static void setYanxuanAlert(String yanxuanAlert) {
        putString("yanxuan_alert", yanxuanAlert);
    }

    public static void setBaokuan(String baokuanTips) {
        putString("baokuan_tips", baokuanTips);
    }

    public static void setBaokuanAlert(String baokuanAlert) {
        putString("baokuan_alert", baokuanAlert);
    }

    public static void setJifen(String jifen) {
        putString("jifen", jifen);
    }

    public static void setJifenAlert(String jifenAlert) {
        putString("jifen_alert", jifenAlert);
    }

    public static String getHaocha() {
        return getString("haocha", "");
    }

    public static void setHaocha(String haocha) {
        putString("haocha", haocha);
    }

    public static void setPintuanTips(String pintuanTips) {
        putString("pintuan_tips", pintuanTips);
    }

    // ---- urls ----

    public static void setWapUrl(String wapUrl) {
        putString("wap_url", wapUrl);
    }

    public static void setAboutUrl(String aboutUrl) {
        putString("about_url", aboutUrl);
    }

    public static String getShareUrl() {
        return getString("share_url", "");
    }

    public static void setShareUrl(String shareUrl) {
        putString("share_url", shareUrl);
    }

    public static String getStoreMoreUrl() {
        return getString("store_more_url", "");
    }

    public static void setStoreMoreUrl(String storeMoreUrl) {
        putString("store_more_url", storeMoreUrl);
    }

    // ---- chat customer service ----

    public static String getCustomerName() {
        return getString("customer_name", "");
    }

    public static void setCustomerName(String customerName) {
        putString("customer_name", customerName);
    }

    public static String getCustomerPic() {
        return getString("customer_pic", "");
    }

    public static void setCustomerPic(String customerPic) {
        putString("customer_pic", customerPic);
    }

    public static String getCustomerUserId() {
        return getString("customer_user_id", "");
    }

    public static void setCustomerUserId(String customerUserId) {
        putString("customer_user_id", customerUserId);
    }

    // ---- search history (JSON arrays) ----

    public static String getSearchData() {
        // Each history list has its own key and returns "[]" when none is stored, so callers can
        // parse it as JSON without a null check.
        return getString("search_data", "[]");
    }

    public static void setSearchData(String searchData) {
        // Replaces the whole stored list; any merging with earlier entries is left to the caller.
        putString("search_data", searchData);
    }

    public static String getSearchDailyData() {
        // Kept apart from search_data, so writing one list leaves the others as they are.
        return getString("search_daily_data", "[]");
    }

    public static void setSearchDailyData(String searchDailyData) {
        putString("search_daily_data", searchDailyData);
    }

    public static String getSearchOrderData() {
        return getString("search_order_data", "[]");
    }

    public static void setSearchOrderData(String searchOrderData) {
        putString("search_order_data", searchOrderData);
    }
}
