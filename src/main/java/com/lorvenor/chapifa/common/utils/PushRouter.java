/*
 * Maps push payloads and link strings to Intents for the app's screens, and turns sound names into
 * bundled raw-resource sounds. buildPushIntent switches on the payload's numeric type and, for
 * type 6, hands the payload url to resolveUrlIntent, which splits a custom-scheme link at
 * underscores into a type and an id and picks the screen; http links open a web view. Destinations
 * that need a signed-in user fall back to the login screen with a toast when no user id is stored,
 * and several link types also send a background click report through reportNotificationClick.
 */
package com.lorvenor.chapifa.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.JPushDataModel;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.classify.MainClassifyActivity;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.home.DailyGoodShopsActivity;
import com.lorvenor.chapifa.home.DiscoverGoodsActivity;
import com.lorvenor.chapifa.home.GiftZoneActivity;
import com.lorvenor.chapifa.home.GroupBookingListActivity;
import com.lorvenor.chapifa.home.HotStyleActivity;
import com.lorvenor.chapifa.home.NewProductActivity;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.home.SeckillActivity;
import com.lorvenor.chapifa.home.SpecialSaleActivity;
import com.lorvenor.chapifa.home.StoresForActivity;
import com.lorvenor.chapifa.home.VideoProductListActivity;
import com.lorvenor.chapifa.home.live.LiveListActivity;
import com.lorvenor.chapifa.home.live.LivePlayActivity;
import com.lorvenor.chapifa.home.thematicActivities.ThematicActivitiesMainActivity;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.lorvenor.chapifa.me.GetShopOrderDetailActivity;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.me.LogisticsMsgActivity;
import com.lorvenor.chapifa.me.OrderActivity;
import com.lorvenor.chapifa.me.OrderDetailsActivity;
import com.lorvenor.chapifa.me.RedPacketShareActivity;
import com.lorvenor.chapifa.me.SaleDetailsActivity;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.lorvenor.chapifa.me.USerSaleDetailsActivity;
import com.lorvenor.chapifa.me.UserCouponActivity;
import com.lorvenor.chapifa.me.integral.IntegralMallActivity;
import com.lorvenor.chapifa.me.integral.PlayIntegralActivity;
import com.lorvenor.chapifa.message.HeadLineActivity;
import com.lorvenor.chapifa.message.OrderMsgActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PushRouter {
    /**
     * Some branches call setClass on the intent passed in and keep its extras, while others
     * replace it with a freshly built Intent, so anything the caller put on the incoming intent
     * survives only in the setClass branches. A custom-scheme type that matches no branch, and a
     * link that is neither custom-scheme nor http, return the incoming intent unchanged.
     */
    public static Intent resolveUrlIntent(Intent intent, Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return MainActivity.createIntent(context);
        }


        if (UrlUtils.isCustomScheme(url)) {

            String type = "";
            String id = "";
            // Without an underscore the whole link is the type and id stays empty.
            if (!url.contains("_")) {
                type = url;
            } else {
                String[] arrays = url.split("_");
                // split drops trailing empty strings, so a link made only of underscores such as
                // "__" yields an empty array; "a_12_b" gives type "a" and id "12", and any later
                // pieces are ignored.
                if (arrays.length == 0) {
                    return MainActivity.createIntent(context);
                }
                type = arrays[0];

                if (arrays.length > 1) {
                    id = arrays[1];
                }
            }



            // 根据url执行不同的跳转
            if (type.equalsIgnoreCase(Constants.XIANSHI_URL)) {
                intent.setClass(context, SeckillActivity.class);
                intent.putExtra("prid", id);
                // The click report's channel number is fixed per branch: 1 for HOT_SALE_URL, 2 for
                // XIANSHI_URL, 3 for PINTUAN_URL, 4 for HAOLI_URL, 5 for YANXUAN_URL, 6 for
                // BAOKUAN_URL and 7 for BUY_99_URL; other branches send none.
                reportNotificationClick(2);

            } else if (type.equalsIgnoreCase(Constants.DISCOVER_GOODS_URL)) {
                intent = DiscoverGoodsActivity.newIntent(context);
                intent.putExtra("prid", id);
            } else if (type.equalsIgnoreCase(Constants.HOT_SALE_URL)) {
                intent = HotStyleActivity.newIntent(context, id);
                reportNotificationClick(1);
            } else if (type.equalsIgnoreCase(Constants.STORE_LIST_URL)) {
                intent.setClass(context, DailyGoodShopsActivity.class);
                intent.putExtra("prid", id);

            } else if (type.equalsIgnoreCase(Constants.JIFEN_URL)) {
                // Without a stored user id the toast is shown and the caller's intent is pointed
                // at LoginActivity and returned at once, so no destination intent is built; the
                // same guard repeats in the other signed-in branches.
                if (TextUtils.isEmpty(PreferenceUtils.getUserId())) {
                    ToastUtils.show("请先登录");
                    return intent.setClass(context, LoginActivity.class);
                }
                intent = PlayIntegralActivity.newIntent(context);
            } else if (type.equalsIgnoreCase(Constants.VIDEO_PRODUCTS_URL)) {
                intent = VideoProductListActivity.createIntent(context);
                intent.putExtra("prid", id);
            } else if (type.equalsIgnoreCase(Constants.APP_HOME_URL)) {
                intent = new Intent(context, MainActivity.class);
            } else if (type.equalsIgnoreCase(Constants.ORDERS_URL)) {
                if (TextUtils.isEmpty(id) || !CommonUtils.isIntegerString(id)) {
                    return MainActivity.createIntent(context);
                }

                // A missing or non-numeric id opens the main screen instead.
                Integer position = Integer.valueOf(id);
                intent.setClass(context, OrderActivity.class);
                // The numeric id becomes the tab position passed to OrderActivity, except that 4
                // and 5 are swapped: id "4" sends 5 and "5" sends 4, while other values pass
                // through.
                switch (position) {
                    case 4:
                        position = 5;
                        break;
                    case 5:
                        position = 4;
                        break;
                }
                intent.putExtra("position", position);
            } else if (type.equalsIgnoreCase(Constants.BUY_99_URL)) {
                intent = SpecialSaleActivity.createIntent(context);
                intent.putExtra("prid", id);
                reportNotificationClick(7);

            } else if (type.equalsIgnoreCase(Constants.SHARE_HB_URL)) {       //我要分享
                if (TextUtils.isEmpty(PreferenceUtils.getUserId())) {
                    ToastUtils.show("请先登录");
                    return intent.setClass(context, LoginActivity.class);
                }
                intent = RedPacketShareActivity.createIntent(context);
            } else if (type.equalsIgnoreCase(Constants.HAOLI_URL)) {       //好礼专区
                intent = GiftZoneActivity.newIntent(context, id);
                reportNotificationClick(4);
            } else if (type.equalsIgnoreCase(Constants.YANXUAN_URL)) {       //严选店铺
                intent = StoresForActivity.createIntent(context, id);
                reportNotificationClick(5);
            } else if (type.equalsIgnoreCase(Constants.PLAT_ACTIVITY_HOME_URL)) {       //平台活动
                // A non-numeric id falls back to 0 here, as it does for the product id below.
                intent = ThematicActivitiesMainActivity.newIntent(context, CommonUtils.isIntegerString(id) ? Integer.valueOf(id) : 0, 0, "");

            } else if (type.equalsIgnoreCase(Constants.FENLEI_URL)) {       //分类页面
                intent = MainClassifyActivity.newIntent(context, 0);

            } else if (type.equalsIgnoreCase(Constants.JIFEN_MALL_URL)) {       //积分商城
                if (TextUtils.isEmpty(PreferenceUtils.getUserId())) {
                    ToastUtils.show("请先登录");
                    return intent.setClass(context, LoginActivity.class);
                }
                intent = new Intent(context, IntegralMallActivity.class);
            } else if (type.equalsIgnoreCase(Constants.PRODUCT_URL)) {       //商品详情
                intent.setClass(context, ProductdetailsActivity.class);
                intent.putExtra("id", CommonUtils.isIntegerString(id) ? Integer.valueOf(id) : 0);
            } else if (type.equalsIgnoreCase(Constants.COUPONS_URL)) {       //优惠券页
                if (TextUtils.isEmpty(PreferenceUtils.getUserId())) {
                    ToastUtils.show("请先登录");
                    return intent.setClass(context, LoginActivity.class);
                }
                intent.setClass(context, UserCouponActivity.class);
            } else if (type.equalsIgnoreCase(Constants.TOUTIAO_URL)) {       //头条
                if (TextUtils.isEmpty(PreferenceUtils.getUserId())) {
                    ToastUtils.show("请先登录");
                    return intent.setClass(context, LoginActivity.class);
                }
                intent = HeadLineActivity.createIntent(context, "批发头条");
            } else if (type.contains(Constants.SHOP_URL)) {       //店铺详情
                if (type.contains(Constants.SHOP_URL + "?shopid=") && type.contains("&shopno=")) {
                    int startId = type.lastIndexOf("yg://shop?shopid=");
                    int endId = type.lastIndexOf("&");
                    // The shop number is everything after "&shopno=", whose 8 characters are
                    // skipped: for a type ending in "&shopno=A9" the extra is "A9". A shop link
                    // missing either parameter leaves the intent without a target class.
                    String shopid = type.substring(type.lastIndexOf("&shopno=") + 8, type.length());
                    intent.setClass(context, ShopHomeActivity.class);
                    intent.putExtra("shopNo", shopid);
                }
            } else if (type.equalsIgnoreCase(Constants.PINTUAN_URL)) {    //拼团专区
                intent = GroupBookingListActivity.createIntent(context, id, 1);
                reportNotificationClick(3);

            } else if (type.equalsIgnoreCase(Constants.BAOKUAN_URL)) {    //爆款拼团
                intent = GroupBookingListActivity.createIntent(context, id, 2);
                reportNotificationClick(6);

            } else if (type.equalsIgnoreCase(Constants.LIVE_URL)) {       //我的直播
                if (TextUtils.isEmpty(PreferenceUtils.getUserId())) {
                    ToastUtils.show("请先登录");
                    return intent.setClass(context, LoginActivity.class);
                }
                intent = LiveListActivity.createIntent(context);
            } else if (type.equalsIgnoreCase(Constants.SHANGXIN_URL)) {       //商新
                intent = NewProductActivity.newIntent(context);
            }
        } else if (UrlUtils.isHttpUrl(url)) {
            intent.setClass(context, AboutUsWebViewActivity.class);
            intent.putExtra("url", url);
        }
        return intent;
    }

    // 获取通知铃声的Uri
    public static Uri getNotificationSoundUri(Context context, String soundName) {
        // Each known name maps to an android.resource URI built from the package name and the raw
        // resource id; an unknown name leaves url empty, and a null name throws
        // NullPointerException at the string switch.
        String url = "";
        switch (soundName) {
            case "cashrevised":
                url = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.cashrevised;
                break;
            case "chat.caf":
                url = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.chat;
                break;
            case "notice.caf":
                url = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.notice;
                break;
            case "order.caf":
                url = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.order;
                break;
        }

        return Uri.parse(url);
    }

    // 组装通知跳转的intent
    public static Intent buildPushIntent(Context context, JPushDataModel data) {
        // Type 2 and any unlisted type leave this intent with no component, so it carries only the
        // flag and category added at the end.
        Intent intent = new Intent();
        // ：1商品详情，3店铺详情，4订单详情，6跳转指定url，10订单消息列表，11物流消息列表，12批发头条列表，13直播
        int type = data.getType();

        if (type == 1) {  //商品详情
            intent.setClass(context, ProductdetailsActivity.class);
            intent.putExtra("id", data.getPrid());
        } else if (type == 2) {
            // 不跳转
        } else if (type == 3) { //店铺详情
            intent.setClass(context, ShopHomeActivity.class);
            intent.putExtra("shopNo", data.getShopno());
        } else if (type == 4) { //订单详情
            intent.setClass(context, OrderDetailsActivity.class);
            intent.putExtra("orderid", data.getOrderid());
        } else if (type == 5) {
            intent.setClass(context, MainActivity.class);
            intent.putExtra("type", 3);
        } else if (type == 6) { //跳转指定url
            // resolveUrlIntent may return a different Intent object, and the flag and category
            // below are applied to whichever one comes back, including a login redirect.
            intent = PushRouter.resolveUrlIntent(intent, context, data.getUrl());
        } else if (type == 7) { //店铺订单详情
            intent.setClass(context, GetShopOrderDetailActivity.class);
            intent.putExtra("orderid", data.getOrderid());

        } else if (type == 8) {
            intent.setClass(context, USerSaleDetailsActivity.class);
            // afid is turned into a String extra by concatenating it onto an empty string.
            intent.putExtra("afid", "" + data.getAfid());
        } else if (type == 9) {
            intent.setClass(context, SaleDetailsActivity.class);
            intent.putExtra("afid", "" + data.getAfid());
        } else if (type == 10) { //订单消息列表
            intent.setClass(context, OrderMsgActivity.class);
        } else if (type == 11) { //物流消息列表
            intent.setClass(context, LogisticsMsgActivity.class);
        } else if (type == 12) { //批量头条列表
            intent.setClass(context, HeadLineActivity.class);
        } else if (type == 13) { //直播
            if (TextUtils.isEmpty(PreferenceUtils.getUserId())) {
                ToastUtils.show("请先登录");
                intent.setClass(context, LoginActivity.class);
            } else {
                List<LiveListBean.ListBean> list = new ArrayList<>();
                // The live payload reuses the order fields: orderid carries the live id and
                // ordersn the picture URL, packed into a one-element list for LivePlayActivity.
                int liveId = data.getOrderid();
                String liveurl = data.getOrdersn();
                list.clear();
                LiveListBean.ListBean bean = new LiveListBean.ListBean();
                LiveListBean.ListBean.InfoBean infoBean = new LiveListBean.ListBean.InfoBean();
                infoBean.setId(liveId);
                infoBean.setPicurl(liveurl);
                bean.setInfo(infoBean);
                list.add(bean);
                intent = LivePlayActivity.createIntent(context, 0, 1, 0, 2, list);
            }

        }

        // FLAG_ACTIVITY_NEW_TASK is needed because the intent may be started from a non-Activity
        // context such as a notification handler, where Android refuses to start an activity
        // without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    /**
     * Uses the same name-to-resource mapping as getNotificationSoundUri and plays the result once
     * through RingtoneManager.
     */
    public static void playNotificationSound(Context context, String soundName) {
        String url = "";
        switch (soundName) {
            case "cashrevised":
                url = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.cashrevised;
                break;
            case "chat.caf":
                url = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.chat;

                break;
            case "notice.caf":
                url = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.notice;

                break;
            case "order.caf":
                url = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + R.raw.order;

                break;
        }
        final Uri soundUri = Uri.parse(url);
        Ringtone r = RingtoneManager.getRingtone(context, soundUri);
        r.play();
    }

    // 上报通知点击统计，type为频道
    private static void reportNotificationClick(final int type) {
        // The POST runs asynchronously and sends the user id, or "0" when none is stored, with the
        // channel number; its result is only logged, so a failed report never changes where the
        // user is sent.
        OkHttpUtils.post().url(ApiUrls.NOTIFICATION_CLICK_URL)
                .addParams("userid", TextUtils.isEmpty(PreferenceUtils.getUserId()) ? "0" : PreferenceUtils.getUserId())
                .addParams("pindao", type + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.logLongMessage("通知点击统计", "onError:" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.logLongMessage("通知点击统计", "response:" + response);

            }
        });

    }

}
