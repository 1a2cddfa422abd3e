/*
 * Carries one event between parts of the app: a required type string, picked from the constants
 * below, plus optional payload fields that the sender fills through setters before handing the
 * object on. The class has no logic; each getter returns exactly what was last set. Which payload
 * fields mean anything therefore depends only on the type that sender and receiver agree on.
 * Fields never set keep Java defaults (null, 0, false), except keyWord, which starts as an empty
 * string.
 */
package com.lorvenor.chapifa.bean;

import android.content.Intent;

import java.util.List;

public class MessageEvent {
    /**
     * Set by the constructor or by setType; receivers compare it with the constant values below to
     * decide which payload fields to read.
     */
    private String type;
    /**
     * Stored as the same list reference the sender passed; the setter does not copy it, so later
     * changes to that list are visible to whoever holds this event.
     */
    private List<ClassLyListDataModel.DataBean.ListBean> filter_attr;
    private String message;
    private String imgUrl;
    /**
     * Starts as an empty string rather than null, so a receiver can read it even when the sender
     * never called setKeyWord; passing null to setKeyWord still makes it null.
     */
    private String keyWord = "";
    /**
     * Defaults to 0 when unset, which a receiver cannot tell apart from a real index 0.
     */
    private int position;
    private GoodBean goodBean;
    private Intent intent;
    private int itemType;
    private int count;
    private List<PiclistBean> piclist;
    /**
     * Exposed as getStringData and setStringData rather than getData and setData.
     */
    private List<String> data;
    /**
     * Reached through isaBoolean and setaBoolean; false until set.
     */
    private boolean aBoolean;


    /**
     * Receivers match on the string value, not on the constant name, so every value in this list
     * must stay distinct. As listed, each of them is distinct, SCROLL_HOME_TO_TOP and
     * EVEN_SCROLL_TO_TOP included, and any new constant must keep that.
     */
    public static final String SKIP_2_HOME = "skip_2_home";
    public static final String SKIP_2_SHOPCAR = "skip_2_shopcar";
    public static final String SKIP_2_MESSAGE = "skip_2_message";
    public static final String SKIP_2_ME = "skip_2_me";

    public static final String SCROLL_HOME_TO_TOP = "scroll_home_to_top";

    /**
     * Refresh-type events; the names say what is refreshed, and the payload they carry, if any, is
     * whatever the sender sets.
     */
    public static final String REFRESH_LIST = "refresh_list";
    public static final String REFRESH_STATUS_ATTENTION = "refresh_status_attention";
    public static final String REFRESH_STRICT_REFIST_LIST = "refresh_strict_regist_list";
    public static final String REFRESH_POINTS_REFIST_LIST = "refresh_point_regist_list";
    public static final String REFRESH_COMMON_REFIST_LIST = "refresh_common_regist_list";
    public static final String REFRESH_REFIST_LIST = "refresh_regist_list";
    public static final String REFRESH_UNREFIST_LIST = "refresh_unregist_list";

    public static final String REFRESH_WITHDRAW_INFO = "refresh_withdraw_info";
    public static final String REFRESH_PRODUCT_MANAGER = "refresh_product_manager";

    public static final String FILTER_ATTR = "set_filter_attr";
    public static final String SET_ITEM_TYPE = "set_item_type";
    public static final String SET_SORT = "set_sort";
    public static final String UPDATE_MSG_COUNT = "update_msg_count";
    public static final String UPDATE_MAIN_MSG_COUNT = "update_main_msg_count";
    public static final String EVEN_MAIN_MSG = "even_main_msg";
    public static final String EVEN_CHANGE_TAB = "even_change_tab";
    public static final String EVEN_CHANGE_TABS_BG = "even_change_tabs_bg";
    public static final String EVEN_COLLECT_EDIT = "even_collect_edit";
    public static final String EVEN_STORE_APPROVE_CURRENT_POS = "even_store_approve_pos";
    public static final String EVEN_SCROLL_TO_TOP = "even_scroll_to_top";
    public static final String EVEN_REFRESH_SHOP_ORDER = "even_refresh_shop_order";
    public static final String EVEN_REFRESH_SKU = "even_refresh_sku";
    public static final String EVEN_CHADIAN_ACHIEVEMENT = "even_chadian_achievement";
    public static final String EVEN_VIDEO_PLAYING = "even_video_playing";

    public static final String REFRESH_MSG_LIST = "refresh_msg_list";
    public static final String CLASSIFY_SET_SELECT = "classify_set_select";
    public static final String REFRESH_PICTURE_AD_SELECTED = "refresh_picture_ad_selected";
    public static final String REFRESH_PICTURE_AD_LIST = "refresh_picture_ad_list";
    public static final String REFRESH_HOME_PRODUCT_LIST = "refresh_home_product_list";
    public static final String REFRESH_SHOPMANAGE_PRODUCT_LIST = "refresh_shopmanage_product_list";
    public static final String REFRESH_PRODUCT_DESC = "refresh_product_desc";
    public static final String UPDATE_ADDPRODUCT_PIC = "update_addproduct_pic";
    public static final String REFRESH_SHOP_COMMENT = "refresh_shop_comment";

    public static final String REFRESH_SHOP_BANDCARD = "refresh_shop_bandcard";

    public static final String REFRESH_STRICT_REFIST_POINTS = "refresh_strict_regist_points";
    public static final String BACKGROUND_COLOR = "background_color";
    public static final String REFRESH_POSITION = "refresh_position";

    /**
     * Six values covering the socket's connect, connect failure, disconnect, send success, send
     * failure and receive; a receiving event would carry its text in message.
     */
    public static final String WEBSOCKET_CONNETED = "websocket_conneted";
    public static final String WEBSOCKET_CONNETED_FAILED = "websocket_conneted_failed";
    public static final String WEBSOCKET_DISCONNECT = "websocket_disconnect";
    public static final String WEBSOCKET_SENDDATA_SUCCESS = "websocket_senddata_success";
    public static final String WEBSOCKET_SENDDATA_FAILED = "websocket_senddata_failed";
    public static final String WEBSOCKET_RECEIVE_Message = "websocket_receive_message";

    /**
     * The only constructor, so every event gets its type at creation; payload setters are called
     * afterwards.
     */
    public MessageEvent(String type) {
        this.type = type;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public List<ClassLyListDataModel.DataBean.ListBean> getFilter_attr() {
        return filter_attr;
    }

    public void setPiclist(List<PiclistBean> piclist) {
        this.piclist = piclist;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

    /**
     * Returns the data field under a name that says it holds strings.
     */
    public List<String> getStringData() {
        return data;
    }

    public void setStringData(List<String> data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFilter_attr(List<ClassLyListDataModel.DataBean.ListBean> filter_attr) {
        this.filter_attr = filter_attr;
    }

    /**
     * Holds an android Intent as the reference given; this class neither copies nor inspects it.
     */
    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<PiclistBean> getPiclist() {
        return piclist;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public GoodBean getGoodBean() {
        return goodBean;
    }

    public void setGoodBean(GoodBean goodBean) {
        this.goodBean = goodBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
