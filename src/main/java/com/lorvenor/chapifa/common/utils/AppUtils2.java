/*
 * Static helpers that activities and views call directly; the only state kept is one lazily
 * created SoundPool. The largest part routes links. handleSchemeJump splits a custom-scheme value
 * at '_' into a path and an id and picks a target activity by path. Login-gated targets go to
 * LoginActivity when no user id is stored, and http links open a web view. handleUrl does the same
 * for banner values, and its category case first fetches the category list over HTTP. The
 * red-packet flow runs showWelcomeRedPacket, then showRedPacketDialog, then receiveRedPacket from
 * the open button, whose callback dismisses the dialog in each branch; the rest formats numbers,
 * prices, dates, accounts and colours, converts dp to pixels, checks strings and network state,
 * and builds drawables, animations and dialogs.
 */
package com.lorvenor.chapifa.common.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.GetHongBaoModel;
import com.lorvenor.chapifa.bean.GetcategorylistModel;
import com.lorvenor.chapifa.bean.HomeFenleiModel;
import com.lorvenor.chapifa.classify.MainClassifyActivity;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.view.Redpacketanim.CustomDialog;
import com.lorvenor.chapifa.common.view.Redpacketanim.OnRedPacketDialogClickListener;
import com.lorvenor.chapifa.common.view.Redpacketanim.RedPacketEntity;
import com.lorvenor.chapifa.common.view.Redpacketanim.RedPacketViewHolder;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.home.ClassifyListActivity;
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
import com.lorvenor.chapifa.home.thematicActivities.ThematicActivitiesMainActivity;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.lorvenor.chapifa.me.HongBaoDetailsActivity;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.me.OrderActivity;
import com.lorvenor.chapifa.me.RedPacketShareActivity;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.lorvenor.chapifa.me.UserCouponActivity;
import com.lorvenor.chapifa.me.integral.IntegralMallActivity;
import com.lorvenor.chapifa.me.integral.PlayIntegralActivity;
import com.lorvenor.chapifa.message.HeadLineActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class AppUtils2 {

    /**
     * Created on the first playSuccessSound call and shared by every later call.
     */
    private static SoundPool soundPool;

    /**
     * Builds a red packet titled with the app's name and fixed greeting texts and shows it through
     * showRedPacketDialog; handleSchemeJump calls it on the red-packet path when a user id is
     * stored.
     */
    public static void showWelcomeRedPacket(Context context) {
        RedPacketEntity redPacketEntity = new RedPacketEntity(AppUtils.getAppName(context), "", "恭喜发财，大吉大利", "给您送了一个红包");
        showRedPacketDialog(context, redPacketEntity);
    }

    /**
     * Inflates the red-packet layout, binds the entity through the view holder and shows it in a
     * non-cancelable dialog, so neither back press nor an outside touch closes it and only the
     * holder's two buttons end it.
     */
    public static void showRedPacketDialog(final Context context, RedPacketEntity redPacketEntity) {

        View layout = View.inflate(context, R.layout.dialog_red_packet, null);
        RedPacketViewHolder holder = new RedPacketViewHolder(context, layout);
        final CustomDialog dialog = new CustomDialog(context, layout, R.style.DialogStyle);
        dialog.setCancelable(false);
        holder.setData(redPacketEntity);
        holder.setOnRedPacketDialogClickListener(new OnRedPacketDialogClickListener() {
            @Override
            public void onOpenClick() {
                // Opening hands the dialog to receiveRedPacket, which dismisses it once the server
                // answers instead of closing it here.
                receiveRedPacket(context, dialog);
            }

            @Override
            public void onCloseClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Routes a link value: a custom-scheme value is dispatched by comparing its path to the
     * Constants values ignoring case, an http link opens the web view, and anything else, an empty
     * value included, does nothing.
     */
    public static void handleSchemeJump(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (UrlUtils.isCustomScheme(url)) {
            String path = "";
            String id = "";
            // Only the first two pieces are used: 'X_12' gives path 'X' and id '12', while
            // 'X_12_7' drops '7'. A value made only of underscores splits into an empty array,
            // since Java drops trailing empty strings, and the method returns.
            if (url.contains("_")) {
                String[] items = url.split("_");
                if (items.length == 0) return;
                path = items[0];
                if (items.length > 1) {
                    id = items[1];
                }
            } else {
                path = url;
            }

            LogUtils.logLongMessage("跳转参数", "跳转路径：" + path + "prid:" + id);

            // Paths are tested in this order and the first match wins; several targets get the id
            // as a string extra "prid", which is empty when the value had no '_'.
            if (path.equalsIgnoreCase(Constants.XIANSHI_URL)) {                             //限时特卖
                activity.startActivity(new Intent(activity, SeckillActivity.class).putExtra("prid", id));
            } else if (path.equalsIgnoreCase(Constants.DISCOVER_GOODS_URL)) {                   //发现好货
                activity.startActivity(DiscoverGoodsActivity.newIntent(activity).putExtra("prid", id));
            } else if (path.equalsIgnoreCase(Constants.HOT_SALE_URL)) {                     //火爆款
                activity.startActivity(HotStyleActivity.newIntent(activity, id));

            } else if (path.equalsIgnoreCase(Constants.STORE_LIST_URL)) {                            //店家
                activity.startActivity(new Intent(activity, DailyGoodShopsActivity.class).putExtra("prid", id));
            } else if (path.equalsIgnoreCase(Constants.HONGBAO_URL)) {                      //红包
                // Every login-gated target (red packet, points, shared red packets, points mall,
                // coupons, headlines, live list) follows this pattern: with no stored user id it
                // shows a toast and opens LoginActivity instead.
                if (TextUtils.isEmpty(UserPrefs.getUserId())) {
                    ToastUtils.showToast("请先登录");
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    AppUtils2.showWelcomeRedPacket(activity);
                }
            } else if (path.equalsIgnoreCase(Constants.JIFEN_URL)) {                        //积分
                if (TextUtils.isEmpty(UserPrefs.getUserId())) {
                    ToastUtils.showToast("请先登录");
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    activity.startActivity(PlayIntegralActivity.newIntent(activity));
                }
            } else if (path.equalsIgnoreCase(Constants.VIDEO_PRODUCTS_URL)) {               //视频商品

                activity.startActivity(VideoProductListActivity.createIntent(activity).putExtra("prid", id));

            } else if (path.equalsIgnoreCase(Constants.APP_HOME_URL)) {                     //App首页
                activity.startActivity(new Intent(activity, MainActivity.class).putExtra("type", 1));
            } else if (path.equalsIgnoreCase(Constants.ORDERS_URL)) {   //我的订单

                // isIntegerString accepts a sign and any number of digits, so Integer.valueOf
                // below can still throw for a value beyond int range.
                if (TextUtils.isEmpty(id) || !isIntegerString(id)) return;

                // A missing or non-numeric id opens nothing.
                int type = Integer.valueOf(id);
                //4与5对调，其余原样传递
                Intent intent = new Intent(activity, OrderActivity.class);
                switch (type) {
                    case 4:
                        intent.putExtra("position", 5);

                        activity.startActivity(intent);
                        break;
                    case 5:
                        intent.putExtra("position", 4);

                        activity.startActivity(intent);
                        break;
                    default:
                        intent.putExtra("position", type);
                        activity.startActivity(intent);
                        break;
                }

            } else if (path.equalsIgnoreCase(Constants.BUY_99_URL)) {
                Intent intent = SpecialSaleActivity.createIntent(activity);
                intent.putExtra("prid", id);
                activity.startActivity(intent);
            } else if (path.equalsIgnoreCase(Constants.SHARE_HB_URL)) {
                if (TextUtils.isEmpty(UserPrefs.getUserId())) {
                    ToastUtils.showToast("请先登录");
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    activity.startActivity(RedPacketShareActivity.createIntent(activity));
                }
            } else if (path.equalsIgnoreCase(Constants.HAOLI_URL)) {                    //福利专区
                activity.startActivity(GiftZoneActivity.newIntent(activity, id));
            } else if (path.equalsIgnoreCase(Constants.YANXUAN_URL)) {      //严选
                activity.startActivity(StoresForActivity.createIntent(activity, id));
            } else if (path.equalsIgnoreCase(Constants.PLAT_ACTIVITY_HOME_URL)) {   //活动专区
                // A non-integer id falls back to 0; the other two arguments are fixed at 0 and an
                // empty string.
                activity.startActivity(ThematicActivitiesMainActivity.newIntent(activity, isIntegerString(id) ? Integer.valueOf(id) : 0, 0, ""));
            } else if (path.equalsIgnoreCase(Constants.FENLEI_URL)) {                            //分类
                activity.startActivity(MainClassifyActivity.newIntent(activity, 0));
            } else if (path.equalsIgnoreCase(Constants.JIFEN_MALL_URL)) {                    //积分商城
                if (TextUtils.isEmpty(UserPrefs.getUserId())) {
                    ToastUtils.showToast("请先登录");
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, IntegralMallActivity.class));
                }
            } else if (path.equalsIgnoreCase(Constants.PRODUCT_URL)) {                //商品url
                // The product id goes as an int extra "id", 0 when the id isn't an integer.
                activity.startActivity(new Intent(activity, ProductdetailsActivity.class).putExtra("id", isIntegerString(id) ? Integer.valueOf(id) : 0));
            } else if (path.equalsIgnoreCase(Constants.COUPONS_URL)) {              //优惠券
                if (TextUtils.isEmpty(UserPrefs.getUserId())) {
                    ToastUtils.showToast("请先登录");
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, UserCouponActivity.class));
                }
            } else if (path.equalsIgnoreCase(Constants.TOUTIAO_URL)) {
                if (TextUtils.isEmpty(UserPrefs.getUserId())) {
                    ToastUtils.showToast("请先登录");
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    activity.startActivity(HeadLineActivity.createIntent(activity, "批发头条"));
                }
            } else if (path.contains(Constants.SHOP_URL)) {
                //格式：yg://shop?shopid=…&shopno=…
                if (path.contains(Constants.SHOP_URL + "?shopid=") && path.contains("&shopno=")) {
                    int startIndex = path.lastIndexOf("yg://shop?shopid=");
                    int endIndex = path.lastIndexOf("&");

                    int shopNoStartIndex = path.lastIndexOf("&shopno=");
                    String shopid = path.substring(startIndex + 17, endIndex);
                    String shopNo = path.substring(shopNoStartIndex + 8, path.length());


                    Intent intent = new Intent(activity, ShopHomeActivity.class);
                    intent.putExtra("shopNo", shopNo);
                    activity.startActivity(intent);
                }
            } else if (path.equalsIgnoreCase(Constants.PINTUAN_URL)) {              //拼团列表
                // These two paths share GroupBookingListActivity and are told apart by the last
                // argument, 1 or 2.
                activity.startActivity(GroupBookingListActivity.createIntent(activity, id, 1));
            } else if (path.equalsIgnoreCase(Constants.BAOKUAN_URL)) {              //爆款列表
                activity.startActivity(GroupBookingListActivity.createIntent(activity, id, 2));
            } else if (path.equalsIgnoreCase(Constants.LIVE_URL)) {
                if (TextUtils.isEmpty(UserPrefs.getUserId())) {
                    ToastUtils.showToast("请先登录");
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    activity.startActivity(LiveListActivity.createIntent(activity));
                }
            } else if (path.equalsIgnoreCase(Constants.SHANGXIN_URL)) {
                activity.startActivity(NewProductActivity.newIntent(activity));
            }


        } else if (UrlUtils.isHttpUrl(url)) {
            // An http link opens in AboutUsWebViewActivity with the full value as "url".
            activity.startActivity(new Intent(activity, AboutUsWebViewActivity.class).putExtra("url", url));
        }
    }

    @SafeVarargs
    public static void startActivityWithSharedElements(Activity activity, Intent intent
            , Pair<View, String>... pairs) {
        activity.startActivity(intent
                , ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs).toBundle());
    }

    /**
     * Pulses the view between scale 1 and 1.1 on both axes; duration sets the length of one 1 →
     * 1.1 → 1 cycle of each child animator. Both children repeat forever, so the pulse runs until
     * the returned set is cancelled.
     */
    public static AnimatorSet startPulseAnimation(View gift_button, int duration) {
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(gift_button, "scaleX", 1f, 1.1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(gift_button, "scaleY", 1f, 1.1f, 1f);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);


        mAnimatorSet.setDuration(duration);
        mAnimatorSet.play(scaleX).with(scaleY);
        mAnimatorSet.start();
        return mAnimatorSet;
    }

    //    *********************************** 常用方法 ***********************************************
    public static String trimTrailingZeros(String s) {
        // Only strings with a '.' after the first character are trimmed, so '100' keeps its zeros:
        // '12.500' becomes '12.5', and '3.00' becomes '3.' and then '3'. A null argument throws
        // NullPointerException.
        if (s.indexOf(".") > 0) {
            //正则表达
            s = s.replaceAll("0+?$", "");//去掉后面无用的零
            s = s.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
        }
        return s;
    }

    /**
     * 完成转场过渡效果
     */
    public static void finishWithTransition(Activity activity) {
        ((FragmentActivity) activity).supportFinishAfterTransition();
    }

    /**
     * Postpones the enter transition on API 21 and later and then releases it at once through the
     * support call, so the transition starts right away. Like finishWithTransition, it requires a
     * FragmentActivity and throws ClassCastException otherwise.
     */
    public static void startPostponedTransition(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.postponeEnterTransition();  //此方法推迟开始转换效果
        }
        ((FragmentActivity) activity).supportStartPostponedEnterTransition();
    }


    /**
     * An empty value gives the default '#f4f4f4'. A value starting with '#' is returned as is, and
     * anything else gets '#' prefixed, so 'ff0000' becomes '#ff0000'; the digits themselves are
     * not checked.
     */
    public static String toColorString(String backgroundColor) {
        if (TextUtils.isEmpty(backgroundColor)) {
            return "#f4f4f4";
        }
        if (isHexColor(backgroundColor)) {
            return backgroundColor;
        }
        return "#" + backgroundColor;
    }

    /**
     * Sends a WeChat OpenSDK authorization request for the user-info scope through the shared
     * MyApplication.wxApi, or shows a toast when the client isn't installed. The result arrives
     * asynchronously through the SDK, not as a return value; the state string is echoed back with
     * it.
     */
    public static void loginWithWechat() {
        if (!MyApplication.wxApi.isWXAppInstalled()) {
            ToastUtils.showToast("您还未安装微信客户端");
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "diandi_wx_login";
            MyApplication.wxApi.sendReq(req);
        }

    }

    /**
     * An 11-character value keeps its first 3 and last 4 characters, so '12345678901' gives '123
     * ****  8901'. Other values containing '@' are returned unchanged. The rest keep their first
     * and last 4 characters, and a value shorter than 4 characters throws
     * StringIndexOutOfBoundsException.
     */
    public static String maskPhoneNumber(String account) {
        if (TextUtils.isEmpty(account)) return "";
        if (account.length() == 11) {
            String acc1 = account.substring(0, 3);
            String acc2 = account.substring(account.length() - 4, account.length());
            account = acc1 + "  ****  " + acc2;
        } else {
            //邮箱不处理
            if (!account.contains("@")) {
                String acc1 = account.substring(0, 4);
                String acc2 = account.substring(account.length() - 4, account.length());
                account = acc1 + "  ****  ****  " + acc2;
            }
        }

        return account;
    }

    /**
     * Routes a banner link. Markers are checked in the order category, product, stores, shop, and
     * anything else opens the web view; each marker is found with lastIndexOf, so the id is the
     * text after its last occurrence.
     */
    public static void handleUrl(Activity activity, String banneritem) {

        if (TextUtils.isEmpty(banneritem)) return;
        // The whole value is lowercased and stripped of spaces before matching. The web view and
        // the shop number use the space-stripped value in its original case.
        String rawItem = banneritem.replace(" ", "");
        banneritem = rawItem.toLowerCase();
        if (banneritem.contains("yg://category" + "_")) {               //分类跳转
            int startIndex = banneritem.lastIndexOf("yg://category_");
            String idStr = banneritem.substring(startIndex + 14, banneritem.length());
            loadCategoryAndOpen(activity, idStr);
        } else if (banneritem.contains("yg://product" + "_")) {       //商品跳转
            int startIndex = banneritem.lastIndexOf("yg://product_");
            String idStr = banneritem.substring(startIndex + 13, banneritem.length());
            int id = Integer.parseInt(idStr);
            Intent intent = new Intent(activity, ProductdetailsActivity.class);
            intent.putExtra("id", id);
            activity.startActivity(intent);

        } else if (banneritem.contains("yg://stores" + "_")) {       //店家跳转
            int startIndex = banneritem.lastIndexOf("yg://stores_");
            String idStr = banneritem.substring(startIndex + 12, banneritem.length());
            int id = Integer.parseInt(idStr);
            Intent intent = new Intent(activity, DailyGoodShopsActivity.class);
            intent.putExtra("id", id);
            activity.startActivity(intent);
        } else if (banneritem.contains("yg://shop?shopid=")) {
            // Without a shop number the link is ignored rather than falling through to the web
            // view.
            if (!banneritem.contains("&shopno=")) return;

            //格式：yg://shop?shopid=…&shopno=…
            int startIndex = banneritem.lastIndexOf("yg://shop?shopid=");
            int endIndex = banneritem.lastIndexOf("&");

            int shopNoStartIndex = banneritem.lastIndexOf("&shopno=");
            String shopid = banneritem.substring(startIndex + 17, endIndex);
            // The index is found in the lowercased text but applied to rawItem, which differs only
            // in case, so the shop number keeps its letters: '…&shopno=Ab3' yields 'Ab3'.
            String shopNo = rawItem.substring(shopNoStartIndex + 8, rawItem.length());

            Intent intent = new Intent(activity, ShopHomeActivity.class);
            intent.putExtra("shopNo", shopNo);
            activity.startActivity(intent);

        } else {
            activity.startActivity(new Intent(activity, AboutUsWebViewActivity.class).putExtra("url", rawItem));
        }
    }


    /**
     * getString turns non-string elements into their text. Malformed input is logged and gives an
     * empty list, because the array is parsed before any element is added.
     */
    public static List<String> parseJsonStringArray(String jsonArrayStr) {
        List<String> mList = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(jsonArrayStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                String str = jsonArray.getString(i);
                mList.add(str);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mList;
    }

    /**
     * 判断url加？和&
     * "a"追加"b" 加？  "a?b"追加"c" 加&
     */
    public static String appendQueryParam(String url, String param) {
        // An empty url yields an empty string, dropping the parameter; param is appended as given,
        // without encoding.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("?")) {
            return url + "&" + param;
        }

        return url + "?" + param;
    }

    /**
     * Gives the screen width in dp, truncated: 1080 pixels at density 3.0 give 360, and at 2.75
     * they give 392 (392.7 truncated).
     */
    public static int getScreenWidthDpFromActivity(Activity context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int w_screen = (int) (displayMetrics.widthPixels / displayMetrics.density);
        return w_screen;
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative values to the nearest pixel: 10 dp at
     * density 2.75 is 27.5, plus 0.5 gives 28.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * With showPlus, values below 100 come back exactly as given and all others as '99+'.
     * Otherwise values below 10000 keep their own digits; values below 100000000 are divided by
     * 10000 and tagged 'w', and larger ones are divided by 100000000 and tagged with the
     * hundred-million unit. A non-numeric string throws NumberFormatException from BigDecimal, and
     * a null showPlus throws on unboxing.
     */
    public static StringBuffer formatCount(String number, Boolean showPlus) {
        StringBuffer sbff = new StringBuffer();
        BigDecimal n100 = new BigDecimal("100");
        BigDecimal n10000 = new BigDecimal("10000");
        BigDecimal n100000000 = new BigDecimal("100000000");
        BigDecimal num = new BigDecimal(number);
        String units = "";
        if (showPlus) {
            if (num.compareTo(n100) == -1) {
                return sbff.append(number);
            } else {
                return sbff.append("99+");
            }
        }
        if (num.compareTo(n10000) == -1) {
            number = num.toString();
        } else if ((num.compareTo(n10000) == 0 && num.compareTo(n10000) == 1) || num.compareTo(n100000000) == -1) {
            // Dividing by a power of ten always terminates, so divide without a scale can't throw;
            // '12345' gives 1.2345, rounded half-up to '1.2'.
            number = num.divide(n10000).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
            units = "w";
        } else if (num.compareTo(n100000000) == 0 || num.compareTo(n100000000) == 1) {
            number = num.divide(n100000000).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
            units = "亿";
        }
        // One decimal is kept and a zero decimal is dropped: '1.2' becomes '1.2w', and '20000'
        // gives '2.0' and then '2w'. Small values are cut, not rounded, after one decimal, so
        // '12.56' gives '12.5' and '12.05' gives '12'.
        if (!"".equals(number)) {
            int index = number.indexOf(".");
            if (index == -1) {
                sbff.append(number);
                sbff.append(units);
            } else {
                if (!number.substring(index + 1, index + 1 + 1).equals("0")) {
                    sbff.append(number.substring(0, index + 1 + 1));
                    sbff.append(units);
                } else {
                    sbff.append(number.substring(0, index + 1 - 1));
                    sbff.append(units);
                }
            }
        }
        if (sbff.length() == 0) {
            sbff.append("0");
        }
        return sbff;
    }

    //显示仅保留两位小数点
    public static double roundToTwoDecimals(double price) {
        // Locale.US fixes '.' as the decimal separator, so parseDouble can read the text back
        // under any device locale. The '#.00' pattern drops a zero integer part, so 0.5 formats as
        // '.50', which still parses to 0.5; DecimalFormat rounds half-even by default.
        DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        String str = decimalFormat.format(price);
        return Double.parseDouble(str);
    }

    /**
     * Like dp2px, but it truncates instead of rounding and reads density from the default display:
     * 10 dp at 2.75 gives 27, where dp2px gives 28.
     */
    public static int dp2pxTruncated(Context context, int dp) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int width = (int) (dp * (displayMetrics.density));
        return width;
    }


    /**
     * All four corners share one radius; the stroke is borderWidth pixels wide in strokeColor
     * around the solid fill.
     */
    public static GradientDrawable createRoundedDrawable(int color, int strokeColor, int borderWidth, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setStroke(borderWidth, strokeColor); //边框
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }


    /**
     * Rounds to two decimals, formats with at least one integer digit and exactly two decimals,
     * then strips trailing zeros: 12.5 gives '12.50' and then '12.5', 3.0 gives '3', and 0.456
     * gives '0.46'. An exception while formatting yields '--'.
     */
    public static String formatPrice(double d) {
        d = roundToTwoDecimals(d);
        double d2 = d - ((int) d);
        String format = "";
        try {
            if (d2 == 0) {
                format = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(d);
            } else {
                format = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(d);
            }

            format = "" + format;
            format = trimTrailingZeros(format);

        } catch (Exception e) {
            format = "--";
        }
        return format;
    }

    /**
     * 长度为19或23的时间字符串去掉毫秒并把T换成空格，其余返回空串
     */
    public static String formatDateTime(String dateStr) {
        // Null gives an empty string. Every 'T' in the text becomes a space, not only the
        // date-time separator, and the 23-character form first loses its last four characters.
        if (dateStr == null)
            return "";
        int strLength = dateStr.length();
        if (strLength == 19)
            return dateStr.replaceAll("T", " ");
        else if (strLength == 23)
            return dateStr.substring(0, 19).replaceAll("T", " ");

        return "";
    }

    /**
     * Computes the same truncated dp width as getScreenWidthDpFromActivity but accepts any
     * Context.
     */
    public static int getScreenWidthDpFromContext(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int w_screen = (int) (displayMetrics.widthPixels / displayMetrics.density);
        return w_screen;
    }


    /**
     * 发送红包领取业务发给服务器
     */
    public static void receiveRedPacket(final Context context, final CustomDialog dialog) {
        // Posts the stored user id to the red-packet endpoint. Each branch of the callback
        // dismisses the dialog; failures do it at once, with a toast.
        OkHttpUtils
                .post()
                .url(ApiUrls.RECEIVE_RED_PACKET_URL)
                .addParams("userid", UserPrefs.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.showToast(context, "服务器异常");
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        // An empty body is handled like a network error.
                        if (response == null || response.equals("")) {
                            ToastUtils2.showToast(context, "服务器异常");
                            dialog.dismiss();
                        } else {

                            final GetHongBaoModel model = JSON.parseObject(response, GetHongBaoModel.class);
                            // Code 0 grants the packet: after one second the sound plays, the
                            // dialog closes and HongBaoDetailsActivity opens with the returned
                            // data as "price". Any other code shows the server's error message.
                            if (model.getCode() == 0) {
                                // new Handler() binds to the looper of the thread running
                                // onResponse, so the delayed Runnable runs on that thread.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        PushRouter.playNotificationSound(context, "cashrevised");
                                        dialog.dismiss();
                                        context.startActivity(new Intent(context, HongBaoDetailsActivity.class).putExtra("price", model.getData()));
                                    }
                                }, 1000);     //1s后展开红包
                            } else {
                                ToastUtils2.showToast(context, model.getErrmsg());
                                dialog.dismiss();
                            }
                        }
                    }
                });
    }


    /**
     * Collects the version name, URL-encoded app name, brand, device name and code, device token,
     * user id ('0' when none is stored) and a fixed lt of '1'. Concatenating with '' turns a null
     * into the text 'null', so JSONObject keeps the key instead of dropping it. If any step
     * throws, such as a missing package entry, the literal '{lt:1}' is returned instead.
     */
    public static String buildDeviceInfoJson(Context mCtx) {
        JSONObject jsonObject = new JSONObject();
        try {
            PackageManager pkg = mCtx.getPackageManager();
            PackageInfo packageInfo = pkg.getPackageInfo(mCtx.getPackageName(), 0);
            jsonObject.put("version", packageInfo.versionName + "");
            jsonObject.put("appname", URLEncoder.encode(AppUtils.getAppName(mCtx), "UTF-8"));
            jsonObject.put("brand", "" + DeviceUtils.getBrand());
            jsonObject.put("device", "" + DeviceUtils.getDeviceName());
            jsonObject.put("devicecode", "" + DeviceUtils.getDeviceCode());
            jsonObject.put("deviceToken", "" + UserPrefs.getDeviceToken());
            jsonObject.put("userid", TextUtils.isEmpty(UserPrefs.getUserId()) ? "0" : UserPrefs.getUserId());
            jsonObject.put("lt", "1");

        } catch (Exception e) {
            e.printStackTrace();
            return "{lt:1}";
        }
        return jsonObject.toString();
    }

    /**
     * x lies in [1, 10), so x * 1000 truncates to a value from 1000 to 9999 whose leading digit is
     * never 0.
     */
    public static int random4DigitNumber() {
        double x = Math.random() * 9 + 1;
        return (int) (x * 1000);
    }

    /**
     * Uses the same scheme with 10000000, giving 10000000 to 99999999.
     */
    public static int random8DigitNumber() {
        double x = Math.random() * 9 + 1;
        return (int) (x * 10000000);
    }

    /**
     * Fetches the category list for categoryid and opens ClassifyListActivity on it; network
     * errors are ignored, so nothing opens. Only the first parent entry is read: its title and id
     * become "colTitle" and "cid", and its children go as Gson JSON in "data". An empty parent
     * list throws IndexOutOfBoundsException inside the callback.
     */
    private static void loadCategoryAndOpen(final Activity activity, final String categoryid) {
        OkHttpUtils.get()
                .url(ApiUrls.CATEGORY_LIST_URL)
                .addParams("id", categoryid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null model or a non-zero code opens nothing.
                        HomeFenleiModel model = JSON.parseObject(response, HomeFenleiModel.class);
                        if (model != null) {
                            if (model.getCode() == 0) {
                                HomeFenleiModel.DataBean dataBean = model.getData();
                                List<HomeFenleiModel.DataBean.ListBeanX> parentList = dataBean.getList();
                                List<HomeFenleiModel.DataBean.ListBeanX.ListBean> data = parentList.get(0).getList();

                                List<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean> list = new ArrayList<>();
                                int index = 0;
                                // "position" is the index of the last child whose colId text
                                // equals categoryid, and 0 when none does: children ids 12, 35 and
                                // 40 with categoryid '35' give position 1.
                                for (int i = 0; i < data.size(); i++) {
                                    String colTitle = data.get(i).getColTitle();
                                    int colId = data.get(i).getColId();
                                    if (categoryid.equals("" + colId)) {
                                        index = i;
                                    }
                                    list.add(new GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean(colTitle, colId, "", null, null));
                                }
                                activity.startActivity(new Intent(activity, ClassifyListActivity.class).
                                        putExtra("data", new Gson().toJson(data)).
                                        putExtra("position", index).
                                        putExtra("colTitle", parentList.get(0).getColTitle()).
                                        putExtra("cid", parentList.get(0).getColId()));
                            }
                        }
                    }
                });
    }

    /**
     * 判断颜色字符串是否以#开头
     */
    public static boolean isHexColor(String colorStr) {
        // Only the '#' prefix is checked, so '#zz' counts as a colour, while null and empty do
        // not.
        if (TextUtils.isEmpty(colorStr)) {
            return false;
        }
        if (colorStr.startsWith("#")) {
            return true;
        }
        return false;
    }

    //#判断字符串是否是数字
    public static boolean isNumeric(String str) {
        // Double.valueOf decides, so '1e3', 'NaN' and ' 12 ' count as numeric; null and '' do not,
        // since the thrown exception is caught.
        try {
            double d = Double.valueOf(str).doubleValue();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否是整数
     */
    public static boolean isIntegerString(String str) {
        // Matches an optional sign followed by one or more digits of any length, so '+007'
        // matches, and so does a value too large for int. A null argument throws
        // NullPointerException from the matcher.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
        return pattern.matcher(str).matches();
    }

    /**
     * Returns the active network's connected state, but null rather than false when the
     * connectivity service is missing or a call throws, so callers must handle null before
     * unboxing.
     */
    public static Boolean isNetworkAvailable(Context context) {
        try {
            Context context2 = context.getApplicationContext();
            // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
            ConnectivityManager connectivity = (ConnectivityManager) context2
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                // 获取网络连接管理的对象
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                return info != null && info.isConnected();
            }
        } catch (Exception e) {
        }
        return null;
    }

    //#是否是整数
    public static boolean isInteger(String str) {
        // Unlike isIntegerString, only values within int range pass: '2147483648' and null give
        // false, while '+5' and '-5' give true.
        try {
            int i = Integer.valueOf(str).intValue();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * The shared pool allows one stream, so a new sound can stop the one playing. Each call loads
     * the bundled sample again and installs a listener that plays whichever sample finishes
     * loading, once, at full volume on both channels; failures are only logged.
     */
    public static void playSuccessSound(Context mCtx) {
        try {
            if (soundPool == null) {
                //最多同时播放1个流，使用音乐流类型
                soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);

            }
            soundPool.load(mCtx, R.raw.cashrevised, 1);
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundpool, int sampleId, int status) {
                    //左右音频声道 (0.0 为最小值 ，1.0为最大值)
                    //priority：声音的优先级
                    //loop:循环次数 -1 为无限循环 0 为不循环
                    //rate:播放的速率 范围0.5- 2.0(0.5为一半的速率) 1.0 为正常速率
                    soundpool.play(sampleId, 1, 1, 1, 0, 1);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //双重Base64编码
    public static String doubleBase64Encode(String str) {
        // Encodes the UTF-8 bytes in Base64 without line breaks, then encodes that text again: 'a'
        // gives 'YQ==' and then 'WVE9PQ=='. UTF-8 is always supported, so the empty-string
        // fallback isn't reached in practice; a null argument throws NullPointerException.
        try {
            String encoded_str = android.util.Base64.encodeToString(str.getBytes("utf-8"), Base64.NO_WRAP);
            return android.util.Base64.encodeToString(encoded_str.getBytes("utf-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 确认框
     */
    public static void showConfirmDialog(final Activity activity, String msg) {
        // Builds a dialog 260 dp wide and as tall as its content from the prompt layout, with
        // cancelTouchout(true) set on the builder.
        com.lorvenor.chapifa.common.view.CustomDialog.Builder builder = new com.lorvenor.chapifa.common.view.CustomDialog.Builder(activity)
                .view(R.layout.dialog_message_prompt)
                .heightpx(WindowManager.LayoutParams.WRAP_CONTENT)
                .widthdp(260)
                .cancelTouchout(true);
        final com.lorvenor.chapifa.common.view.CustomDialog dialog = new com.lorvenor.chapifa.common.view.CustomDialog(builder, R.style.Dialog);

        dialog.show();

        // The message view and buttons are looked up on the dialog after show().
        TextView tv = (TextView) dialog.findViewById(R.id.dialog_content_tv);
        tv.setText(msg);

        // OK only closes the dialog; the cancel button below closes it and also finishes the
        // calling activity.
        dialog.findViewById(R.id.dialog_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialog_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
    }



    /** The price as shown everywhere: two decimals at most, no trailing zeros. */
    public static String getUnifyPrice(double price) {
        return formatPrice(price);
    }

    /** A deep link's parameter is a YG:// / yg:// or http(s) link: it goes where handleSchemeJump sends it. */
    public static void handleSchemeParam(Activity activity, String param) {
        handleSchemeJump(activity, param);
    }

    /**
     * Routes exactly as handleSchemeJump does, under another name.
     */
    public static void openLink(Activity activity, String url) {
        handleSchemeJump(activity, url);
    }

    @SafeVarargs
    public static void startActivityWithTransition(Activity activity, Intent intent, Pair<View, String>... pairs) {
        // Delegates to startActivityWithSharedElements with the same pairs.
        startActivityWithSharedElements(activity, intent, pairs);
    }

    /** Keeps the picture's proportions and caps the view at maxSize pixels each way. */
    public static void resizeImage(android.widget.ImageView imageView, int maxSize) {
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(maxSize);
        imageView.setMaxHeight(maxSize);
    }
}
