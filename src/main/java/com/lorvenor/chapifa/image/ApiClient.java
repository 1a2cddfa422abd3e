/*
 * Adapts the app-facing ApiService interface onto a Retrofit proxy of ApiService2. Most methods
 * wrap each String argument in a text/plain request body, put it into a map under a server key,
 * and return the proxy's Observable as is. The constructor builds one OkHttp client, one Gson
 * instance and one Retrofit instance, and keeps only the resulting proxy in the service field,
 * which every method shares. Some methods rename keys, inject fixed values or drop empty optional
 * values, so the key sent is not always the Java parameter name. Nothing is sent until a caller
 * subscribes to the returned Observable.
 */
package com.lorvenor.chapifa.image;

import android.text.TextUtils;

import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.AdListBean;
import com.lorvenor.chapifa.bean.AdOrderListBean;
import com.lorvenor.chapifa.bean.AddressListBean;
import com.lorvenor.chapifa.bean.AfterSaleBean;
import com.lorvenor.chapifa.bean.AnnualFeeBean;
import com.lorvenor.chapifa.bean.ApplyShopNoPayBean;
import com.lorvenor.chapifa.bean.AppyShopBean;
import com.lorvenor.chapifa.bean.ArticleListBean;
import com.lorvenor.chapifa.bean.AttrBean;
import com.lorvenor.chapifa.bean.BabyPromoteListBean;
import com.lorvenor.chapifa.bean.BankInfoBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.BreakOrderBean;
import com.lorvenor.chapifa.bean.BreakOrderSendBean;
import com.lorvenor.chapifa.bean.CardListBean;
import com.lorvenor.chapifa.bean.ChaDianLifeBean;
import com.lorvenor.chapifa.bean.ChatHelpBean;
import com.lorvenor.chapifa.bean.ChatMsgListBean;
import com.lorvenor.chapifa.bean.ChatShopNewBean;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.bean.ClassifyModel;
import com.lorvenor.chapifa.bean.CollectArticleModel;
import com.lorvenor.chapifa.bean.CollectShopModel;
import com.lorvenor.chapifa.bean.CollectionModel;
import com.lorvenor.chapifa.bean.CommentDetailsBean;
import com.lorvenor.chapifa.bean.CommitItemBean;
import com.lorvenor.chapifa.bean.CommodityModel;
import com.lorvenor.chapifa.bean.CreatRoomBean;
import com.lorvenor.chapifa.bean.DailyGoodShopListBean;
import com.lorvenor.chapifa.bean.DailyGoodShopTabBean;
import com.lorvenor.chapifa.bean.DailyNewBean;
import com.lorvenor.chapifa.bean.ExpressBean;
import com.lorvenor.chapifa.bean.FinanceBean;
import com.lorvenor.chapifa.bean.FootPrintBean;
import com.lorvenor.chapifa.bean.GetMsgMsgBean;
import com.lorvenor.chapifa.bean.GiftZoneRecommendBean;
import com.lorvenor.chapifa.bean.GroupBookListBean;
import com.lorvenor.chapifa.bean.GroupBookingBean;
import com.lorvenor.chapifa.bean.GroupOrderSubmitBean;
import com.lorvenor.chapifa.bean.GuessLikeListBean;
import com.lorvenor.chapifa.bean.HbInfoBean;
import com.lorvenor.chapifa.bean.HeadLineApplyBean;
import com.lorvenor.chapifa.bean.HeadLineListBean;
import com.lorvenor.chapifa.bean.HeadLineOrderListBean;
import com.lorvenor.chapifa.bean.HeadLinePayBean;
import com.lorvenor.chapifa.bean.HistoryMsgBean;
import com.lorvenor.chapifa.bean.HomeActivitisListBean;
import com.lorvenor.chapifa.bean.HomeClassifyBean;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.bean.HongBaoListBean;
import com.lorvenor.chapifa.bean.IntegralInfoBean;
import com.lorvenor.chapifa.bean.IntegralProductBean;
import com.lorvenor.chapifa.bean.LastLogistBean;
import com.lorvenor.chapifa.bean.LiveGoodsBean;
import com.lorvenor.chapifa.bean.LiveInfoBean;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.bean.LiveStartInfoBean;
import com.lorvenor.chapifa.bean.LogisticsMsgBean;
import com.lorvenor.chapifa.bean.MainCouponModel;
import com.lorvenor.chapifa.bean.MeUserDataModel;
import com.lorvenor.chapifa.bean.MyFeedBackBean;
import com.lorvenor.chapifa.bean.NewProductTryBean;
import com.lorvenor.chapifa.bean.OrderSubmitPreviewBean;
import com.lorvenor.chapifa.bean.PayTypeBean;
import com.lorvenor.chapifa.bean.PintuanDetailBean;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.bean.ProductDetailBean;
import com.lorvenor.chapifa.bean.RecommendBean;
import com.lorvenor.chapifa.bean.RedPackZuLiBean;
import com.lorvenor.chapifa.bean.RedPacketInfoBean;
import com.lorvenor.chapifa.bean.RedPagePayBean;
import com.lorvenor.chapifa.bean.SamplePictureBean;
import com.lorvenor.chapifa.bean.SearchLikeModel;
import com.lorvenor.chapifa.bean.SeckillProductListBean;
import com.lorvenor.chapifa.bean.SeckillTabBean;
import com.lorvenor.chapifa.bean.SelectionRecommendBean;
import com.lorvenor.chapifa.bean.SettingModel;
import com.lorvenor.chapifa.bean.ShareApplyBean;
import com.lorvenor.chapifa.bean.ShopBannerListBean;
import com.lorvenor.chapifa.bean.ShopCarListBean;
import com.lorvenor.chapifa.bean.ShopCommnetBean;
import com.lorvenor.chapifa.bean.ShopHomeBean;
import com.lorvenor.chapifa.bean.ShopHomeProductBean;
import com.lorvenor.chapifa.bean.ShopInfoBean;
import com.lorvenor.chapifa.bean.ShopManageDataBean;
import com.lorvenor.chapifa.bean.ShopProductBean;
import com.lorvenor.chapifa.bean.SignInBean;
import com.lorvenor.chapifa.bean.StoreAdBean;
import com.lorvenor.chapifa.bean.StoreApproveModel;
import com.lorvenor.chapifa.bean.StrictRecommendBean;
import com.lorvenor.chapifa.bean.SubmitAdOrderBean;
import com.lorvenor.chapifa.bean.SystemMsgBean;
import com.lorvenor.chapifa.bean.ThematicAllBean;
import com.lorvenor.chapifa.bean.ThematicGoodsBean;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.bean.ThematicMenuBean;
import com.lorvenor.chapifa.bean.ThematicVideoGoodsBean;
import com.lorvenor.chapifa.bean.UnitBean;
import com.lorvenor.chapifa.bean.UserAfterSaleDataBean;
import com.lorvenor.chapifa.bean.UserCouponListBean;
import com.lorvenor.chapifa.bean.UserOrderBean;
import com.lorvenor.chapifa.bean.UserShopDataModel;
import com.lorvenor.chapifa.bean.UsersUnreadBean;
import com.lorvenor.chapifa.bean.UuserOrderStjBean;
import com.lorvenor.chapifa.bean.VideoCommentListBean;
import com.lorvenor.chapifa.bean.VideoListBean;
import com.lorvenor.chapifa.bean.VideoLkiesBean;
import com.lorvenor.chapifa.bean.VipShowBean;
import com.lorvenor.chapifa.bean.WaitCommnetBean;
import com.lorvenor.chapifa.bean.WithDrawDetalBean;
import com.lorvenor.chapifa.bean.WxPayBean;
import com.lorvenor.chapifa.bean.upDateUserDataModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient implements ApiService {
    /**
     * The only state in the class: the Retrofit proxy, assigned once in the constructor and never
     * reassigned by any method. Every call goes through this one proxy and carries no per-call
     * data in it, so concurrent calls on one ApiClient share the same client, converter and
     * connection pool.
     */
    private ApiService2 service;

    /**
     * Builds the whole network stack eagerly, so creating an ApiClient is not cheap. Each instance
     * makes a fresh OkHttpClient with its own connection pool and dispatcher, so several ApiClient
     * objects mean several independent pools. Retrofit reads each ApiService2 method's annotations
     * lazily, on the first call to that method, not here.
     */
    public ApiClient() {
        // Application interceptors such as LoggingInterceptor see each call once, while the
        // network interceptor below runs once per network attempt, including redirects and
        // retries. Connect, write and read each get 60 seconds, so a stalled server can hold one
        // call for up to a minute per phase. retryOnConnectionFailure(true) lets OkHttp quietly
        // retry some connection failures before the Observable sees an error.
        OkHttpClient mOkHttpClient = new OkHttpClient().newBuilder()
                .addInterceptor(new LoggingInterceptor())
                .addNetworkInterceptor(new Interceptor() {
                    // Runs for every network attempt and rebuilds the sys header value each time
                    // by calling AppUtils2.buildDeviceInfoJson with the application instance.
                    // MyApplication.getInstance() therefore has to be available before the first
                    // request goes out, and any change in device info shows up on the next attempt
                    // without rebuilding the client.
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // OkHttp Request objects are immutable, so newBuilder() copies the
                        // request. addHeader appends rather than replaces, so if an earlier stage
                        // had already set sys, both values would be sent.
                        Request build = request.newBuilder()
                                .addHeader("sys", AppUtils2.buildDeviceInfoJson(MyApplication.getInstance())).build();

                        // Bodies may carry passwords, so only the request line and headers are logged
                        Request request1 = chain.request();
                        // The log reads chain.request(), the request as it was before the sys
                        // header was added, so the headers printed here never include sys even
                        // though the server receives it.
                        LogUtils.logLongMessage("RetrofitSource", String.format("发送请求\nmethod：%s\nurl：%s\nheaders: %s", request1.method(), request1.url(), request1.headers()));


                        // Proceeding with build instead of the original request is what delivers
                        // the sys header. Passing request or request1 here would send the call
                        // without it, and nothing else would report the difference.
                        Response response = chain.proceed(build);
                        return response;
                    }
                })
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

        // serializeNulls writes null fields as JSON null instead of leaving them out.
        // disableHtmlEscaping keeps characters such as < and = literal rather than as unicode
        // escapes. serializeSpecialFloatingPointValues lets NaN and Infinity be written instead of
        // throwing. enableComplexMapKeySerialization writes maps with non-primitive keys as arrays
        // of key/value pairs. setLenient makes this Gson accept relaxed JSON when it reads.
        Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls()
                .enableComplexMapKeySerialization()
                .serializeSpecialFloatingPointValues().setLenient().create();

        // The base URL comes from the app.api.base system property and falls back to a built-in
        // default. Retrofit rejects a base URL whose path does not end with a slash, so an
        // overriding value needs the trailing /. RxJava2CallAdapterFactory.create() produces
        // synchronous Observables: the HTTP call runs on whatever thread subscribes, so callers
        // must choose one with subscribeOn.
        Retrofit mRetrofit = new Retrofit.Builder().baseUrl(System.getProperty("app.api.base", "https://api.marketplace.example/"))
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // create returns a dynamic proxy. Every ApiService2 method call yields a cold Observable,
        // and each subscription to it performs its own HTTP request. Subscribing twice to the
        // Observable returned by any method here therefore sends the request twice, and retry
        // operators resend it.
        service = mRetrofit.create(ApiService2.class);

    }

    /**
     * Every argument in this class passes through here, so all values, including ids, page
     * numbers, scores and passwords, travel as text/plain bodies. Numbers reach the server as
     * their decimal text. Because the media type names no charset, OkHttp encodes the String as
     * UTF-8.
     */
    private RequestBody toTextBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    /**
     * paytype is fixed to "1"; the caller supplies only the order number.
     * requestServiceOrderPayResult builds the same two keys with paytype "2" and calls
     * serviceOrderPayResult, so the two methods differ only in that constant, the ApiService2
     * method they call and the result type.
     */
    @Override
    public Observable<BaseResponse<WxPayBean>> requestWxPay(String ordersn) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody paytypeBody = toTextBody("1");
        RequestBody ordersnBody = toTextBody(ordersn);
        params.put("paytype", paytypeBody);
        params.put("ordersn", ordersnBody);

        return service.payServiceOrder(params);
    }

    /**
     * All seven values are sent unconditionally, empty or not. The bankid argument goes out under
     * the key bankId with a capital I, while every other key matches its parameter name exactly.
     * Renaming the key here would change what the addmemberbank endpoint receives. The result is
     * only a BaseBean, so success is read from the BaseResponse wrapper.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> submitProfileUpdate(String userid, String name, String cardno, String code, String mobile, String address, String bankid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody nameBody = toTextBody(name);
        RequestBody cardnoBody = toTextBody(cardno);
        RequestBody codeBody = toTextBody(code);
        RequestBody mobileBody = toTextBody(mobile);
        RequestBody addressBody = toTextBody(address);
        RequestBody bankidBody = toTextBody(bankid);
        params.put("userid", useridBody);
        params.put("name", nameBody);
        params.put("cardno", cardnoBody);
        params.put("bankId", bankidBody);
        params.put("code", codeBody);
        params.put("mobile", mobileBody);
        params.put("address", addressBody);
        return service.addmemberbank(params);
    }

    /**
     * One cid goes to getColumntopproducts. No isEmpty check guards it, so an empty cid is still
     * sent as an empty body under cid rather than being left out.
     */
    @Override
    public Observable<BaseResponse<HomeClassifyBean>> requestHomeClassify(String cid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody cidBody = toTextBody(cid);
        params.put("cid", cidBody);
        return service.getColumntopproducts(params);
    }

    /**
     * prid and shopid are posted to bkenrolmentproduct. enrolJifenProduct and enrolYanxuanProduct
     * build the identical two-key map and differ only in the ApiService2 method they call, so
     * choosing the wrong one of the three sends the same data to a different endpoint.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> submitAccountAction(String prid, String shopid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody pridBody = toTextBody(prid);
        RequestBody shopidBody = toTextBody(shopid);
        params.put("prid", pridBody);
        params.put("shopid", shopidBody);

        return service.bkenrolmentproduct(params);
    }

    /**
     * Pairs the code with the user id and posts both to appBindWechat; both keys are always
     * present, and the code string is forwarded unchanged.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> bindWechat(String code, String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody codeBody = toTextBody(code);
        RequestBody useridBody = toTextBody(userid);


        params.put("code", codeBody);
        params.put("userid", useridBody);

        return service.appBindWechat(params);
    }

    /**
     * Paged ad order list. The adTypeId argument is sent under AdTypeId with a capital A. Paging
     * uses camel-case pageIndex and pageSize, unlike the lower-case pageindex/pagesize of many
     * other list calls here. Map keys are case-sensitive, so each method must keep the exact
     * spelling it has.
     */
    @Override
    public Observable<BaseResponse<AdOrderListBean>> requestAdOrderList(String userid, String pageSize, String adTypeId, String pageIndex) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody pageSizeBody = toTextBody(pageSize);
        RequestBody adTypeIdBody = toTextBody(adTypeId);
        RequestBody pageIndexBody = toTextBody(pageIndex);
        params.put("userid", useridBody);
        params.put("pageSize", pageSizeBody);
        params.put("AdTypeId", adTypeIdBody);
        params.put("pageIndex", pageIndexBody);
        return service.getadorderlist(params);
    }

    /**
     * One of several calls that take a single pre-built string and send it under req. This method
     * does not parse, check or reshape the payload, so its structure is entirely the caller's
     * responsibility. The result is sent to updatePicOrders.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> updatePicOrders(String args) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody reqBody = toTextBody(args);
        params.put("req", reqBody);
        return service.updatePicOrders(params);
    }

    /**
     * Deletes through deladorder using userid and id. deleteAdPicOrder, deleteNewsAdOrders and
     * deleteAdKeywordOrder build the same two-key map and differ only in the ApiService2 method
     * they target.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> deleteAdOrder(String userid, String id) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody idBody = toTextBody(id);


        params.put("userid", useridBody);
        params.put("id", idBody);
        return service.deladorder(params);
    }

    /**
     * ShopType, userid, realname, idcard, both IdCardPic values and Address are always sent. The
     * remaining six are added only when TextUtils.isEmpty is false, so null or "" leaves the key
     * out of the map entirely rather than sending a blank value. Example: CompanyName "" and
     * Zizhi1 "a.jpg" yield a map containing Zizhi1 but no CompanyName key.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> updateShopQualification(String ShopType, String userid, String realname, String idcard, String IdCardPic1, String IdCardPic2, String ShouchiIdCard, String CompanyName, String Daimazheng, String yingyezhizhao, String Zizhi1, String Zizhi2, String Address) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody ShopTypeBody = toTextBody(ShopType);
        RequestBody useridBody = toTextBody(userid);
        RequestBody realnameBody = toTextBody(realname);
        RequestBody idcardBody = toTextBody(idcard);
        RequestBody IdCardPic1Body = toTextBody(IdCardPic1);
        RequestBody IdCardPic2Body = toTextBody(IdCardPic2);
        RequestBody AddressBody = toTextBody(Address);
        params.put("ShopType", ShopTypeBody);
        params.put("userid", useridBody);
        params.put("realname", realnameBody);
        params.put("idcard", idcardBody);
        params.put("IdCardPic1", IdCardPic1Body);
        params.put("IdCardPic2", IdCardPic2Body);
        params.put("Address", AddressBody);

        // The optional keys are checked in a different order from the parameter list
        // (yingyezhizhao before Daimazheng). This has no effect on the request, because a HashMap
        // keeps no insertion order.
        if (!TextUtils.isEmpty(ShouchiIdCard)) {
            RequestBody ShouchiIdCardBody = toTextBody(ShouchiIdCard);
            params.put("ShouchiIdCard", ShouchiIdCardBody);
        }

        if (!TextUtils.isEmpty(CompanyName)) {
            RequestBody CompanyNameBody = toTextBody(CompanyName);
            params.put("CompanyName", CompanyNameBody);
        }

        if (!TextUtils.isEmpty(yingyezhizhao)) {
            RequestBody yingyezhizhaoBody = toTextBody(yingyezhizhao);
            params.put("yingyezhizhao", yingyezhizhaoBody);
        }

        if (!TextUtils.isEmpty(Daimazheng)) {
            RequestBody DaimazhengBody = toTextBody(Daimazheng);
            params.put("Daimazheng", DaimazhengBody);
        }

        if (!TextUtils.isEmpty(Zizhi1)) {
            RequestBody Zizhi1Body = toTextBody(Zizhi1);
            params.put("Zizhi1", Zizhi1Body);
        }

        if (!TextUtils.isEmpty(Zizhi2)) {
            RequestBody Zizhi2Body = toTextBody(Zizhi2);
            params.put("Zizhi2", Zizhi2Body);
        }


        return service.updateshopzihi(params);
    }

    /**
     * Removes one favourite shop through delfavShop. removeFavoriteShops instead sends a single
     * ids string to delCollectShops, and favShop is the matching add call with the same
     * userid/shopid pair.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> deleteFavShop(String userid, String shopid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody shopidBody = toTextBody(shopid);

        params.put("userid", useridBody);
        params.put("shopid", shopidBody);

        return service.delfavShop(params);
    }

    /**
     * Looks up data by order number through getShopFromOrderSn. It returns ApplyShopNoPayBean, the
     * same type activateStoreApply returns, so both responses can be read by the same handling
     * code.
     */
    @Override
    public Observable<BaseResponse<ApplyShopNoPayBean>> requestApplyShopNoPay(String ordersn) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody ordersnBody = toTextBody(ordersn);

        params.put("ordersn", ordersnBody);

        return service.getShopFromOrderSn(params);
    }

    /**
     * Same userid/id pair as deleteAdOrder, posted to deladpicorder instead; the id refers to
     * whatever the picture-order list returned.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> deleteAdPicOrder(String userid, String id) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody idBody = toTextBody(id);

        params.put("userid", useridBody);
        params.put("id", idBody);

        return service.deladpicorder(params);
    }

    /**
     * Five values go to addMoreToCart, with goods passed as one pre-built string that this method
     * does not inspect. addMoreToCartIds sends an identical map to addMoreToCartList and differs
     * only in returning a list of strings instead of a BaseBean.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> addMoreToCart(String userid, String product_id, String subtype, String user_rank, String goods) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody product_idBody = toTextBody(product_id);
        RequestBody subtypeBody = toTextBody(subtype);
        RequestBody user_rankBody = toTextBody(user_rank);
        RequestBody goodsBody = toTextBody(goods);
        params.put("userid", useridBody);
        params.put("product_id", product_idBody);
        params.put("subtype", subtypeBody);
        params.put("user_rank", user_rankBody);
        params.put("goods", goodsBody);

        return service.addMoreToCart(params);
    }

    /**
     * Paged favourites from getFavinfo with camel-case pageIndex/pageSize keys. requestCollection
     * uses page/pagesize for getfavoriteList, so the paging keys differ between these two
     * favourite lists.
     */
    @Override
    public Observable<BaseResponse<CollectArticleModel>> requestCollectArticle(String userid, String pageIndex, String pageSize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody pageIndexBody = toTextBody(pageIndex);
        RequestBody pageSizeBody = toTextBody(pageSize);

        params.put("userid", useridBody);
        params.put("pageIndex", pageIndexBody);
        params.put("pageSize", pageSizeBody);

        return service.getFavinfo(params);
    }

    /**
     * A single hbid goes to getHbUserInfo. No user id is attached, so the response depends on hbid
     * alone.
     */
    @Override
    public Observable<BaseResponse<HbInfoBean>> requestHbInfo(String hbid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody hbidBody = toTextBody(hbid);

        params.put("hbid", hbidBody);

        return service.getHbUserInfo(params);
    }

    /**
     * Posts userid and pwd to payPwd. The password is forwarded exactly as given; this class
     * applies no hashing or encoding beyond the text body, and the outcome arrives inside the
     * BaseResponse.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> checkPayPwd(String userid, String pwd) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody pwdBody = toTextBody(pwd);

        params.put("userid", useridBody);
        params.put("pwd", pwdBody);

        return service.payPwd(params);
    }

    /**
     * Creates an order through addNewsAdOrders from prid, weizhi, newsadid and userid. All four
     * keys are sent even when a value is empty, and the HeadLinePayBean result comes back inside
     * the usual BaseResponse.
     */
    @Override
    public Observable<BaseResponse<HeadLinePayBean>> requestHeadLinePay(String prid, String weizhi, String newsadid, String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody pridBody = toTextBody(prid);
        RequestBody weizhiBody = toTextBody(weizhi);
        RequestBody newsadidBody = toTextBody(newsadid);
        RequestBody useridBody = toTextBody(userid);

        params.put("prid", pridBody);
        params.put("weizhi", weizhiBody);
        params.put("newsadid", newsadidBody);
        params.put("userid", useridBody);

        return service.addNewsAdOrders(params);
    }

    /**
     * Despite the preview name, this calls getPintuanOrderSubmitInfo. It shares userid, user_rank,
     * goodsid, address_id and product_count with requestGroupOrderSubmit, which additionally sends
     * remark, platdiscount and pid to submitPintuanOrder.
     */
    @Override
    public Observable<BaseResponse<OrderSubmitPreviewBean>> requestOrderSubmitPreview(String userid, String user_rank, String goodsid, String address_id, String product_count) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody user_rankBody = toTextBody(user_rank);
        RequestBody goodsidBody = toTextBody(goodsid);
        RequestBody address_idBody = toTextBody(address_id);
        RequestBody product_countBody = toTextBody(product_count);

        params.put("userid", useridBody);
        params.put("user_rank", user_rankBody);
        params.put("goodsid", goodsidBody);
        params.put("address_id", address_idBody);
        params.put("product_count", product_countBody);

        return service.getPintuanOrderSubmitInfo(params);
    }

    /**
     * Paged list from getadkeywordorderlist with camel-case paging keys. requestAdPicOrderList
     * builds the same three-key map for getadpicorderlist and returns the same BabyPromoteListBean
     * type.
     */
    @Override
    public Observable<BaseResponse<BabyPromoteListBean>> requestBabyPromoteList(String userid, String pageSize, String pageIndex) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody pageSizeBody = toTextBody(pageSize);
        RequestBody pageIndexBody = toTextBody(pageIndex);


        params.put("userid", useridBody);
        params.put("pageSize", pageSizeBody);
        params.put("pageIndex", pageIndexBody);

        return service.getadkeywordorderlist(params);
    }

    /**
     * Another opaque req payload, sent unchanged to updateShopBannerOrders; updateShopBanner uses
     * the same single-key shape for a different endpoint.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> updateShopBannerOrders(String args) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody reqBody = toTextBody(args);
        params.put("req", reqBody);

        return service.updateShopBannerOrders(params);
    }

    /**
     * Sends the comment text and three separate scores, all as strings. The scores are not
     * range-checked or parsed here, so whatever the caller passes, such as "5" or "abc", reaches
     * addcomments unchanged.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> addComment(String userid, String comments, String service_score, String shipment_score, String logistics_score) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody commentsBody = toTextBody(comments);
        RequestBody service_scoreBody = toTextBody(service_score);
        RequestBody shipment_scoreBody = toTextBody(shipment_score);
        RequestBody logistics_scoreBody = toTextBody(logistics_score);
        params.put("userid", useridBody);
        params.put("comments", commentsBody);
        params.put("service_score", service_scoreBody);
        params.put("shipment_score", shipment_scoreBody);
        params.put("logistics_score", logistics_scoreBody);

        return service.addcomments(params);
    }

    /**
     * Uses uid rather than userid as the key, as requestVideoLikes and requestVideoCommentLikes
     * also do. Paging uses camel-case pageIndex/pageSize, and all four keys are always sent.
     */
    @Override
    public Observable<BaseResponse<VideoCommentListBean>> requestVideoComments(String uid, String id, String pageIndex, String pageSize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody uidBody = toTextBody(uid);
        RequestBody idBody = toTextBody(id);
        RequestBody pageIndexBody = toTextBody(pageIndex);
        RequestBody pageSizeBody = toTextBody(pageSize);
        params.put("uid", uidBody);
        params.put("id", idBody);
        params.put("pageIndex", pageIndexBody);
        params.put("pageSize", pageSizeBody);

        return service.getVideoCommetData(params);
    }

    /**
     * Sends shopid, keyword and lower-case paging to getPintuanActivityProducts. This signature
     * takes pageindex before pagesize, while requestPointRegist and its siblings take pagesize
     * first, so callers passing values by position must follow each signature exactly.
     */
    @Override
    public Observable<BaseResponse<GroupBookingBean>> requestGroupBooking(String shopid, String keyword, String pageindex, String pagesize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();

        RequestBody shopidBody = toTextBody(shopid);
        RequestBody keywordBody = toTextBody(keyword);
        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody pagesizeBody = toTextBody(pagesize);

        params.put("shopid", shopidBody);
        params.put("keyword", keywordBody);
        params.put("pageindex", pageindexBody);
        params.put("pagesize", pagesizeBody);

        return service.getPintuanActivityProducts(params);
    }

    /**
     * A single prid goes to getStoresAD; an empty prid is still sent.
     */
    @Override
    public Observable<BaseResponse<StoreAdBean>> requestStoreAd(String prid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody pridBody = toTextBody(prid);

        params.put("prid", pridBody);

        return service.getStoresAD(params);
    }

    @Override
    public Observable<BaseResponse<List<BreakOrderSendBean>>> requestBreakOrderSend(String orderid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody orderidBody = toTextBody(orderid);

        params.put("orderid", orderidBody);

        return service.getLogisticsList(params);
    }

    /**
     * Only userid is sent, to getUserLastLive; the LiveStartInfoBean comes back wrapped in
     * BaseResponse.
     */
    @Override
    public Observable<BaseResponse<LiveStartInfoBean>> requestLiveStartInfo(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);

        params.put("userid", useridBody);

        return service.getUserLastLive(params);
    }

    /**
     * Five keys, including type, go to getZtenrolmentproducts, with keyword sent even when empty.
     * requestZtbmProducts builds the same five-key map but calls getZtbmproducts; both return
     * PointRegistBean.
     */
    @Override
    public Observable<BaseResponse<PointRegistBean>> requestPointRegist(String shopid, String keyword, String type, String pagesize, String pageindex) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();

        RequestBody shopidBody = toTextBody(shopid);
        RequestBody keywordBody = toTextBody(keyword);
        RequestBody typeBody = toTextBody(type);
        RequestBody pagesizeBody = toTextBody(pagesize);
        RequestBody pageindexBody = toTextBody(pageindex);

        params.put("shopid", shopidBody);
        params.put("keyword", keywordBody);
        params.put("type", typeBody);
        params.put("pagesize", pagesizeBody);
        params.put("pageindex", pageindexBody);

        return service.getZtenrolmentproducts(params);
    }

    /**
     * The result is typed BaseResponse<Object>, so the payload carries no compile-time type and
     * callers must inspect or cast it themselves before use.
     */
    @Override
    public Observable<BaseResponse<Object>> getRedPacket(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);

        params.put("userid", useridBody);

        return service.getRedPacket(params);
    }

    /**
     * Cart list for userid and user_rank from getCartList. user_rank is sent even if empty, since
     * no isEmpty check guards it.
     */
    @Override
    public Observable<BaseResponse<ShopCarListBean>> requestShopCarList(String userid, String user_rank) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody user_rankBody = toTextBody(user_rank);

        params.put("userid", useridBody);
        params.put("user_rank", user_rankBody);

        return service.getCartList(params);
    }

    /**
     * Only shopid is sent, to getShopBk; the response is a list wrapped in BaseResponse rather
     * than a bean that contains a list.
     */
    @Override
    public Observable<BaseResponse<List<GuessLikeListBean>>> requestGuessLikeList(String shopid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody shopidBody = toTextBody(shopid);

        params.put("shopid", shopidBody);

        return service.getShopBk(params);
    }

    /**
     * Recommendations keyed by orderid with lower-case pagesize/pageindex keys.
     * requestCartRecommend returns the same RecommendBean type but sends only userid to a
     * different endpoint.
     */
    @Override
    public Observable<BaseResponse<RecommendBean>> requestRecommend(String orderid, String pagesize, String pageindex) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody orderidBody = toTextBody(orderid);
        RequestBody pagesizeBody = toTextBody(pagesize);
        RequestBody pageindexBody = toTextBody(pageindex);

        params.put("orderid", orderidBody);
        params.put("pagesize", pagesizeBody);
        params.put("pageindex", pageindexBody);

        return service.getorderrecommendproducts(params);
    }

    /**
     * Opaque req string sent to onCommentsCommentsLike. deleteCommentReplyLike sends the same
     * single key to delcommentsCommentslike, so the add and remove calls take the same kind of
     * payload.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> likeCommentReply(String args) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody reqBody = toTextBody(args);
        params.put("req", reqBody);

        return service.onCommentsCommentsLike(params);
    }

    /**
     * Marks by message id alone; no user id is attached to this request.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> markSysRead(String id) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody idBody = toTextBody(id);
        params.put("id", idBody);

        return service.markSysRead(params);
    }

    /**
     * Only userid goes to getLatestwuliu, and the result is a list rather than a paged bean, so no
     * paging keys are sent.
     */
    @Override
    public Observable<BaseResponse<List<LastLogistBean>>> requestLastLogist(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        params.put("userid", useridBody);

        return service.getLatestwuliu(params);
    }

    /**
     * type, pageindex and pagesize are always sent; prid, recommend, pid and c_type are added only
     * when non-empty. Example: recommend "1", pid "", prid "7", c_type null yields the keys type,
     * pageindex, pagesize, prid and recommend. requestHomeActivitiesX follows the same rule
     * without type and c_type but calls getGetVideoProducts.
     */
    @Override
    public Observable<BaseResponse<HomeActivitisListBean>> requestHomeActivities(String recommend, String pid, String prid, String type, String c_type, String pageindex, String pagesize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody typeBody = toTextBody(type);
        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody pagesizeBody = toTextBody(pagesize);

        params.put("type", typeBody);
        params.put("pageindex", pageindexBody);
        params.put("pagesize", pagesizeBody);

        if (!TextUtils.isEmpty(prid)) {
            RequestBody pridBody = toTextBody(prid);
            params.put("prid", pridBody);
        }

        if (!TextUtils.isEmpty(recommend)) {
            RequestBody recommendBody = toTextBody(recommend);
            params.put("recommend", recommendBody);
        }

        if (!TextUtils.isEmpty(pid)) {
            RequestBody pidBody = toTextBody(pid);
            params.put("pid", pidBody);
        }

        if (!TextUtils.isEmpty(c_type)) {
            RequestBody c_typeBody = toTextBody(c_type);
            params.put("c_type", c_typeBody);
        }

        return service.getZTProducts(params);
    }

    /**
     * Same userid/pageSize/pageIndex shape and BabyPromoteListBean result as
     * requestBabyPromoteList, sent to getadpicorderlist.
     */
    @Override
    public Observable<BaseResponse<BabyPromoteListBean>> requestAdPicOrderList(String userid, String pageSize, String pageIndex) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody pageSizeBody = toTextBody(pageSize);
        RequestBody pageIndexBody = toTextBody(pageIndex);


        params.put("userid", useridBody);
        params.put("pageSize", pageSizeBody);
        params.put("pageIndex", pageIndexBody);

        return service.getadpicorderlist(params);
    }

    /**
     * prid and shopid are posted to yxenrolmentproduct. The matching removal,
     * deleteYanxuanProduct, needs only a single id and no shop key.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> enrolYanxuanProduct(String prid, String shopid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody pridBody = toTextBody(prid);
        RequestBody shopidBody = toTextBody(shopid);
        params.put("prid", pridBody);
        params.put("shopid", shopidBody);

        return service.yxenrolmentproduct(params);
    }

    /**
     * update is the only int parameter in the class. A value of 0 leaves the update key out; any
     * other value is sent as its decimal string. Example: update 1 sends "1", update -2 sends
     * "-2", update 0 sends no update key. The other four values, including the pre-built list
     * string, are always sent to orderchaifen.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> splitOrder(int update, String userid, String shopid, String orderid, String list) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        if (update != 0) {
            // Concatenating with "" produces the same decimal text as Integer.toString, so
            // negative values keep their minus sign.
            RequestBody updateBody = toTextBody(update + "");
            params.put("update", updateBody);
        }
        RequestBody useridBody = toTextBody(userid);
        RequestBody shopidBody = toTextBody(shopid);
        RequestBody orderidBody = toTextBody(orderid);
        RequestBody listBody = toTextBody(list);


        params.put("userid", useridBody);
        params.put("shopid", shopidBody);
        params.put("orderid", orderidBody);
        params.put("list", listBody);

        return service.orderchaifen(params);
    }

    /**
     * Removes fid for userid through deleteFriends. topFriends and cancelTopFriends take the same
     * userid/fid pair and differ only in the endpoint they call.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> deleteFriends(String userid, String fid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody fidBody = toTextBody(fid);
        params.put("userid", useridBody);
        params.put("fid", fidBody);

        return service.deleteFriends(params);
    }

    /**
     * Deletes by a single id, with no shop or user key attached.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> deleteYanxuanProduct(String id) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody idBody = toTextBody(id);
        params.put("id", idBody);

        return service.deleteYanxuanproducts(params);
    }

    /**
     * userid goes to getMsgCount and returns a GetMsgMsgBean. requestUnreadMsgCount calls
     * getUnreadMsgCount with the same map and returns a bare Integer instead.
     */
    @Override
    public Observable<BaseResponse<GetMsgMsgBean>> requestMsgDetail(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        params.put("userid", useridBody);

        return service.getMsgCount(params);
    }

    /**
     * type plus lower-case paging goes to getHomeProducts. requestProducts returns the same
     * HomeProductsModel type through getGetProducts, with many more filters and optional keys.
     */
    @Override
    public Observable<BaseResponse<HomeProductsModel>> requestHomeProducts(String type, String pageindex, String pagesize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody typeBody = toTextBody(type);
        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody pagesizeBody = toTextBody(pagesize);
        params.put("type", typeBody);
        params.put("pageindex", pageindexBody);
        params.put("pagesize", pagesizeBody);

        return service.getHomeProducts(params);
    }

    /**
     * Only type is sent, to getServicehelp; the help entries come back as a list.
     */
    @Override
    public Observable<BaseResponse<List<ChatHelpBean>>> requestChatHelp(String type) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody typeBody = toTextBody(type);
        params.put("type", typeBody);


        return service.getServicehelp(params);
    }

    /**
     * Same prid/shopid map as submitAccountAction and enrolYanxuanProduct, posted to
     * jfenrolmentproduct.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> enrolJifenProduct(String prid, String shopid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody pridBody = toTextBody(prid);
        RequestBody shopidBody = toTextBody(shopid);
        params.put("prid", pridBody);
        params.put("shopid", shopidBody);

        return service.jfenrolmentproduct(params);
    }

    /**
     * The couponid argument goes out under CouponId with capital letters; getCouponMore uses
     * CouponIds for its plural value. Both keys must keep their exact case.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> getShopCoupon(String userid, String couponid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody couponidBody = toTextBody(couponid);
        params.put("userid", useridBody);
        params.put("CouponId", couponidBody);

        return service.getShopCoupon(params);
    }

    /**
     * Four keys to getYanxuanproducts, with pagesize before pageindex in the signature.
     * requestYanxuanEnrolmentProducts builds the same map for getYanxuanenrolmentproducts, and
     * both return PointRegistBean.
     */
    @Override
    public Observable<BaseResponse<PointRegistBean>> requestYanxuanProducts(String shopid, String keyword, String pagesize, String pageindex) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();

        RequestBody shopidBody = toTextBody(shopid);
        RequestBody keywordBody = toTextBody(keyword);
        RequestBody pagesizeBody = toTextBody(pagesize);
        RequestBody pageindexBody = toTextBody(pageindex);
        params.put("shopid", shopidBody);
        params.put("keyword", keywordBody);
        params.put("pagesize", pagesizeBody);
        params.put("pageindex", pageindexBody);
        return service.getYanxuanproducts(params);
    }

    /**
     * adid and userid are always sent. memo is added only when non-empty, so null and "" both
     * leave it out rather than sending an empty memo.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> updateAdsClick(String adid, String userid, String memo) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody adidBody = toTextBody(adid);
        RequestBody useridBody = toTextBody(userid);

        params.put("adid", adidBody);
        params.put("userid", useridBody);

        if (!TextUtils.isEmpty(memo)) {
            RequestBody memoBody = toTextBody(memo);
            params.put("memo", memoBody);
        }

        return service.updateAdsClick(params);
    }

    /**
     * Conversation history between userid and fromuserid from getMessages, paged with camel-case
     * keys; all four values are always sent.
     */
    @Override
    public Observable<BaseResponse<HistoryMsgBean>> requestHistoryMsg(String userid, String fromuserid, String pageIndex, String pageSize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody fromuseridBody = toTextBody(fromuserid);
        RequestBody pageIndexBody = toTextBody(pageIndex);
        RequestBody pageSizeBody = toTextBody(pageSize);
        params.put("userid", useridBody);
        params.put("fromuserid", fromuseridBody);
        params.put("pageIndex", pageIndexBody);
        params.put("pageSize", pageSizeBody);

        return service.getMessages(params);
    }

    /**
     * cid, keyword and lower-case paging go to getPintuanProducts. requestBaokuanProducts sends
     * the identical map to getBaokuanProducts and returns the same list type, so the two differ
     * only by endpoint.
     */
    @Override
    public Observable<BaseResponse<List<GroupBookListBean>>> requestGroupBookList(String cid, String keyword, String pageindex, String pagesize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody cidBody = toTextBody(cid);
        RequestBody keywordBody = toTextBody(keyword);
        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody pagesizeBody = toTextBody(pagesize);

        params.put("cid", cidBody);
        params.put("keyword", keywordBody);
        params.put("pageindex", pageindexBody);
        params.put("pagesize", pagesizeBody);

        return service.getPintuanProducts(params);
    }

    /**
     * Sends both pwd and con_pwd together with the code value. This class never compares the two
     * passwords; both are forwarded exactly as given to setPayPwd.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> setPayPwd(String userid, String code, String pwd, String con_pwd) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody codeBody = toTextBody(code);
        RequestBody pwdBody = toTextBody(pwd);
        RequestBody con_pwdBody = toTextBody(con_pwd);

        params.put("userid", useridBody);
        params.put("code", codeBody);
        params.put("pwd", pwdBody);
        params.put("con_pwd", con_pwdBody);

        return service.setPayPwd(params);
    }

    /**
     * Same userid/type/paytype map as submitPay, but sent to postSubmitpay and typed
     * BaseResponse<String>. submitPay calls getsubmitpay and returns a WxPayBean, so swapping them
     * changes both the endpoint and the result type.
     */
    @Override
    public Observable<BaseResponse<String>> submitPayResult(String userid, String type, String paytype) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody typeBody = toTextBody(type);
        RequestBody paytypeBody = toTextBody(paytype);


        params.put("userid", useridBody);
        params.put("type", typeBody);
        params.put("paytype", paytypeBody);

        return service.postSubmitpay(params);
    }

    /**
     * pid plus lower-case paging goes to getMonthProducts; pid is sent even when empty.
     */
    @Override
    public Observable<BaseResponse<DailyNewBean>> requestDailyNew(String pid, String pageindex, String pagesize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody pidBody = toTextBody(pid);
        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody pagesizeBody = toTextBody(pagesize);

        params.put("pid", pidBody);
        params.put("pageindex", pageindexBody);
        params.put("pagesize", pagesizeBody);

        return service.getMonthProducts(params);
    }

    /**
     * Sends only userid to markNewsRead. markAllRead and deleteCdNews send the same one-key map to
     * their own endpoints.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> markNewsRead(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        params.put("userid", useridBody);

        return service.markNewsRead(params);
    }

    /**
     * Deletes a banner by id alone through delShopBanner; no shop id is included.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> deleteShopBanner(String id) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody idBody = toTextBody(id);
        params.put("id", idBody);

        return service.delShopBanner(params);
    }

    /**
     * Combines userid with a pre-built req string. It is the only req-style call in the class that
     * also sends a user id, so the req payload here does not need to carry one itself.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> editNews(String userid, String req) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody reqBody = toTextBody(req);
        params.put("userid", useridBody);
        params.put("req", reqBody);

        return service.editNews(params);
    }

    /**
     * userid and orderid go to getPintuanDetail; both keys are always sent.
     */
    @Override
    public Observable<BaseResponse<PintuanDetailBean>> requestPintuanDetail(String userid, String orderid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody orderidBody = toTextBody(orderid);
        params.put("userid", useridBody);
        params.put("orderid", orderidBody);

        return service.getPintuanDetail(params);
    }

    /**
     * paytype is fixed at "2" here, versus "1" in requestWxPay. The result is a plain String from
     * serviceOrderPayResult, so any structured data inside it must be parsed by the caller.
     */
    @Override
    public Observable<BaseResponse<String>> requestServiceOrderPayResult(String ordersn) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody paytypeBody = toTextBody("2");
        RequestBody ordersnBody = toTextBody(ordersn);

        params.put("paytype", paytypeBody);
        params.put("ordersn", ordersnBody);

        return service.serviceOrderPayResult(params);
    }

    /**
     * ids is one string sent as is. This method does not split or join identifiers, so the caller
     * decides how several ids are combined into it.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> removeFavoriteShops(String userid, String ids) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody idsBody = toTextBody(ids);
        params.put("userid", useridBody);
        params.put("ids", idsBody);

        return service.delCollectShops(params);
    }

    /**
     * Only userid is sent, to getFriends; the ChatMsgListBean is returned inside the usual
     * wrapper.
     */
    @Override
    public Observable<BaseResponse<ChatMsgListBean>> requestChatMsgList(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        params.put("userid", useridBody);

        return service.getFriends(params);
    }

    /**
     * Paged list from getToutiaoList, using camel-case pageIndex/pageSize keys.
     */
    @Override
    public Observable<BaseResponse<HeadLineListBean>> requestHeadLineList(String userid, String pageIndex, String pageSize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody pageIndexBody = toTextBody(pageIndex);
        RequestBody pageSizeBody = toTextBody(pageSize);
        params.put("userid", useridBody);
        params.put("pageIndex", pageIndexBody);
        params.put("pageSize", pageSizeBody);

        return service.getToutiaoList(params);
    }

    /**
     * uid, id and type go to videoLikes. requestVideoCommentLikes adds productid and calls
     * videocommentslike; both return VideoLkiesBean.
     */
    @Override
    public Observable<BaseResponse<VideoLkiesBean>> requestVideoLikes(String uid, String id, String type) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody uidBody = toTextBody(uid);
        RequestBody idBody = toTextBody(id);
        RequestBody typeBody = toTextBody(type);
        params.put("uid", uidBody);
        params.put("id", idBody);
        params.put("type", typeBody);

        return service.videoLikes(params);
    }

    /**
     * Only activityId is sent, to getActivityMenu; the menu comes back as a list.
     */
    @Override
    public Observable<BaseResponse<List<ThematicMenuBean>>> requestThematicMenu(String activityId) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody activityIdBody = toTextBody(activityId);
        params.put("activityId", activityIdBody);

        return service.getActivityMenu(params);
    }

    /**
     * Only userid goes to getGoodsComments, returning a WaitCommnetBean.
     */
    @Override
    public Observable<BaseResponse<WaitCommnetBean>> requestWaitComment(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        params.put("userid", useridBody);

        return service.getGoodsComments(params);
    }

    /**
     * Logs the five raw arguments before building the map, so a null argument appears in the log
     * as the text null. This call pages with page/pagesize keys rather than pageindex, and all
     * five keys are always sent.
     */
    @Override
    public Observable<BaseResponse<ShopCommnetBean>> requestShopComment(String page, String pagesize, String shopid, String type, String status) {
        LogUtils.logLongMessage("商家评价管理列表", "page:" + page + "-pagesize:" + pagesize + "-shopid:" + shopid + "-type:" + type + "-status:" + status);
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody pageBody = toTextBody(page);
        RequestBody pagesizeBody = toTextBody(pagesize);
        RequestBody shopidBody = toTextBody(shopid);
        RequestBody typeBody = toTextBody(type);
        RequestBody statusBody = toTextBody(status);
        params.put("page", pageBody);
        params.put("pagesize", pagesizeBody);
        params.put("shopid", shopidBody);
        params.put("type", typeBody);
        params.put("status", statusBody);

        return service.getShopPingjia(params);
    }

    /**
     * picurl is always sent, even when empty. Only jubaocontent is optional and is skipped when
     * null or empty.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> reportLive(String userid, String roomid, String jubaotype, String picurl, String jubaocontent) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody roomidBody = toTextBody(roomid);
        RequestBody jubaotypeBody = toTextBody(jubaotype);
        RequestBody picurlBody = toTextBody(picurl);
        params.put("userid", useridBody);
        params.put("roomid", roomidBody);
        params.put("jubaotype", jubaotypeBody);
        params.put("picurl", picurlBody);
        if (!TextUtils.isEmpty(jubaocontent)) {
            RequestBody jubaocontentBody = toTextBody(jubaocontent);
            params.put("jubaocontent", jubaocontentBody);
        }


        return service.reportLive(params);
    }

    /**
     * cid, activityId and paging go to getMsproducts. requestSeckillRecommend sends prid and
     * activityId to getMsRecommendProducts and returns the same list type.
     */
    @Override
    public Observable<BaseResponse<List<SeckillProductListBean>>> requestSeckillProductList(String cid, String activityId, String pagesize, String pageindex) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody cidBody = toTextBody(cid);
        RequestBody activityIdBody = toTextBody(activityId);
        RequestBody pagesizeBody = toTextBody(pagesize);
        RequestBody pageindexBody = toTextBody(pageindex);

        params.put("cid", cidBody);
        params.put("activityId", activityIdBody);
        params.put("pagesize", pagesizeBody);
        params.put("pageindex", pageindexBody);

        return service.getMsproducts(params);
    }

    /**
     * itemid goes to getAfAmount. The amount comes back as a String, so callers have to parse it
     * before doing arithmetic with it.
     */
    @Override
    public Observable<BaseResponse<String>> requestAfAmount(String itemid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody itemidBody = toTextBody(itemid);
        params.put("itemid", itemidBody);


        return service.getAfAmount(params);
    }

    /**
     * Only userid goes to getCartRecommendProducts; unlike requestRecommend, no paging or order
     * keys are sent.
     */
    @Override
    public Observable<BaseResponse<RecommendBean>> requestCartRecommend(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        params.put("userid", useridBody);


        return service.getCartRecommendProducts(params);
    }

    /**
     * Paged favourites from getfavoriteList, using page/pagesize keys rather than
     * pageIndex/pageSize.
     */
    @Override
    public Observable<BaseResponse<CollectionModel>> requestCollection(String userid, String page, String pagesize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody pageBody = toTextBody(page);
        RequestBody pagesizeBody = toTextBody(pagesize);

        params.put("userid", useridBody);
        params.put("page", pageBody);
        params.put("pagesize", pagesizeBody);

        return service.getfavoriteList(params);
    }

    /**
     * Only userid is sent; the addresses come back as a plain list with no paging.
     */
    @Override
    public Observable<BaseResponse<List<AddressListBean>>> requestAddressList(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        params.put("userid", useridBody);


        return service.getAddressList(params);
    }

    /**
     * userid and prid are posted to addVideoShare; both are always present.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> addVideoShare(String userid, String prid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody pridBody = toTextBody(prid);
        params.put("userid", useridBody);
        params.put("prid", pridBody);


        return service.addVideoShare(params);
    }

    /**
     * Builds the exact same five-key map as addMoreToCart but calls addMoreToCartList, which
     * returns a list of strings rather than a BaseBean.
     */
    @Override
    public Observable<BaseResponse<List<String>>> addMoreToCartIds(String userid, String product_id, String subtype, String user_rank, String goods) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody product_idBody = toTextBody(product_id);
        RequestBody subtypeBody = toTextBody(subtype);
        RequestBody user_rankBody = toTextBody(user_rank);
        RequestBody goodsBody = toTextBody(goods);
        params.put("userid", useridBody);
        params.put("product_id", product_idBody);
        params.put("subtype", subtypeBody);
        params.put("user_rank", user_rankBody);
        params.put("goods", goodsBody);


        return service.addMoreToCartList(params);
    }

    /**
     * ids goes to delCollectic as one string. deleteFavInfo removes a single id through delFavinfo
     * instead.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> removeFavorites(String userid, String ids) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody idsBody = toTextBody(ids);
        params.put("userid", useridBody);
        params.put("ids", idsBody);


        return service.delCollectic(params);
    }

    /**
     * id, userid and user_rank always go out; adordersn is attached only when non-empty, so a null
     * or "" value leaves it out of the request.
     */
    @Override
    public Observable<BaseResponse<ProductDetailBean>> requestProductDetail(String id, String userid, String user_rank, String adordersn) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody idBody = toTextBody(id);
        RequestBody useridBody = toTextBody(userid);
        RequestBody user_rankBody = toTextBody(user_rank);

        params.put("id", idBody);
        params.put("userid", useridBody);
        params.put("user_rank", user_rankBody);

        if (!TextUtils.isEmpty(adordersn)) {
            RequestBody adordersnBody = toTextBody(adordersn);
            params.put("adordersn", adordersnBody);
        }


        return service.getProduct(params);
    }

    /**
     * Four keys to getJifenenrolmentproducts, with pagesize ahead of pageindex in the signature,
     * matching the other PointRegistBean lookups.
     */
    @Override
    public Observable<BaseResponse<PointRegistBean>> requestJifenEnrolmentProducts(String shopid, String keyword, String pagesize, String pageindex) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();

        RequestBody shopidBody = toTextBody(shopid);
        RequestBody keywordBody = toTextBody(keyword);
        RequestBody pagesizeBody = toTextBody(pagesize);
        RequestBody pageindexBody = toTextBody(pageindex);
        params.put("shopid", shopidBody);
        params.put("keyword", keywordBody);
        params.put("pagesize", pagesizeBody);
        params.put("pageindex", pageindexBody);
        return service.getJifenenrolmentproducts(params);
    }

    /**
     * activityId and cid go to getActivityColBd. requestActivityColSmallBd builds the same map for
     * getActivityColSmallBd, and both return ThematicHomeBean.
     */
    @Override
    public Observable<BaseResponse<ThematicHomeBean>> requestActivityColumnBd(String activityId, String cid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody activityIdBody = toTextBody(activityId);
        RequestBody cidBody = toTextBody(cid);
        params.put("activityId", activityIdBody);
        params.put("cid", cidBody);


        return service.getActivityColBd(params);
    }

    /**
     * A single id goes to getLiveProducts; the goods come back as a list.
     */
    @Override
    public Observable<BaseResponse<List<LiveGoodsBean>>> requestLiveGoods(String id) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody idBody = toTextBody(id);
        params.put("id", idBody);

        return service.getLiveProducts(params);
    }

    /**
     * activityId and userid go to getMyActivity, which returns the same ThematicHomeBean as the
     * other activity lookups.
     */
    @Override
    public Observable<BaseResponse<ThematicHomeBean>> requestMyActivity(String activityId, String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody activityIdBody = toTextBody(activityId);
        RequestBody useridBody = toTextBody(userid);
        params.put("activityId", activityIdBody);
        params.put("userid", useridBody);
        return service.getMyActivity(params);
    }

    /**
     * All nine fields are sent even when empty, unlike updateShopQualification, which drops its
     * empty optional values. An empty image field here therefore reaches updatepersoninfo as an
     * empty body rather than being left out.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> updatePersonInfo(String userid, String cardid, String realname, String zhengmian, String beimian, String shouchi, String doorwaypic, String productpic, String licensepic) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody cardidBody = toTextBody(cardid);
        RequestBody realnameBody = toTextBody(realname);
        RequestBody zhengmianBody = toTextBody(zhengmian);
        RequestBody beimianBody = toTextBody(beimian);
        RequestBody shouchiBody = toTextBody(shouchi);

        RequestBody doorwaypicBody = toTextBody(doorwaypic);
        RequestBody productpicBody = toTextBody(productpic);
        RequestBody licensepicBody = toTextBody(licensepic);

        params.put("userid", useridBody);
        params.put("cardid", cardidBody);
        params.put("realname", realnameBody);
        params.put("zhengmian", zhengmianBody);
        params.put("beimian", beimianBody);
        params.put("shouchi", shouchiBody);
        params.put("doorwaypic", doorwaypicBody);
        params.put("productpic", productpicBody);
        params.put("licensepic", licensepicBody);

        return service.updatepersoninfo(params);
    }

    /**
     * The req string goes to addkeywordorders and returns a SubmitAdOrderBean, the same type
     * requestSubmitPicOrder gets from addpicorders.
     */
    @Override
    public Observable<BaseResponse<SubmitAdOrderBean>> requestSubmitAdOrder(String req) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody reqBody = toTextBody(req);
        params.put("req", reqBody);
        return service.addkeywordorders(params);
    }

    /**
     * All nine fields are required and sent unconditionally, the same set as requestAppyShop but
     * posted to activateStoreNoPay.
     */
    @Override
    public Observable<BaseResponse<ApplyShopNoPayBean>> activateStoreApply(String userid, String province_id, String city_id, String district_id, String address, String name, String logo, String mobile, String code) {
        // Returns ApplyShopNoPayBean rather than the AppyShopBean of requestAppyShop, so the two
        // calls cannot share one typed response handler even though their maps match.
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody province_idBody = toTextBody(province_id);
        RequestBody city_idBody = toTextBody(city_id);
        RequestBody district_idBody = toTextBody(district_id);
        RequestBody addressBody = toTextBody(address);
        RequestBody nameBody = toTextBody(name);
        RequestBody logoBody = toTextBody(logo);
        RequestBody mobileBody = toTextBody(mobile);
        RequestBody codeBody = toTextBody(code);

        params.put("userid", useridBody);
        params.put("province_id", province_idBody);
        params.put("city_id", city_idBody);
        params.put("district_id", district_idBody);
        params.put("address", addressBody);
        params.put("name", nameBody);
        params.put("logo", logoBody);
        params.put("mobile", mobileBody);
        params.put("code", codeBody);


        return service.activateStoreNoPay(params);
    }

    /**
     * userid and fid go to topFriends; cancelTopFriends sends the same pair to reverse it.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> topFriends(String userid, String fid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody fidBody = toTextBody(fid);

        params.put("userid", useridBody);
        params.put("fid", fidBody);

        return service.topFriends(params);
    }

    /**
     * A single prid goes to getProductsRecommend; the result is a list of GiftZoneRecommendBean.
     */
    @Override
    public Observable<BaseResponse<List<GiftZoneRecommendBean>>> requestGiftZoneRecommend(String prid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody pridBody = toTextBody(prid);
        params.put("prid", pridBody);
        return service.getProductsRecommend(params);
    }

    /**
     * The key is prdid here, not prid, and remark is always sent even when empty. The result is a
     * bare Integer from submitPointsOrder, so no bean wraps the value.
     */
    @Override
    public Observable<BaseResponse<Integer>> submitOrderPoints(String address_id, String prdid, String good_id, String userid, String user_rank, String remark) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody address_idBody = toTextBody(address_id);
        RequestBody prdidBody = toTextBody(prdid);
        RequestBody good_idBody = toTextBody(good_id);
        RequestBody useridBody = toTextBody(userid);
        RequestBody user_rankBody = toTextBody(user_rank);
        RequestBody remarkBody = toTextBody(remark);

        params.put("address_id", address_idBody);
        params.put("prdid", prdidBody);
        params.put("good_id", good_idBody);
        params.put("userid", useridBody);
        params.put("user_rank", user_rankBody);
        params.put("remark", remarkBody);
        return service.submitPointsOrder(params);
    }

    /**
     * cid plus lower-case paging goes to getGetNewShopLatest; all three keys are always sent.
     */
    @Override
    public Observable<BaseResponse<NewProductTryBean>> requestNewProductTry(String cid, String pageindex, String pagesize) {

        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody cidBody = toTextBody(cid);
        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody pagesizeBody = toTextBody(pagesize);
        params.put("cid", cidBody);
        params.put("pageindex", pageindexBody);
        params.put("pagesize", pagesizeBody);

        return service.getGetNewShopLatest(params);
    }

    /**
     * Sent to getBkproducts. requestBkEnrolmentProducts uses getBkenrolmentproducts with the same
     * four-key map and result type.
     */
    @Override
    public Observable<BaseResponse<PointRegistBean>> requestBkProducts(String shopid, String keyword, String pagesize, String pageindex) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();

        RequestBody shopidBody = toTextBody(shopid);
        RequestBody keywordBody = toTextBody(keyword);
        RequestBody pagesizeBody = toTextBody(pagesize);
        RequestBody pageindexBody = toTextBody(pageindex);
        params.put("shopid", shopidBody);
        params.put("keyword", keywordBody);
        params.put("pagesize", pagesizeBody);
        params.put("pageindex", pageindexBody);
        return service.getBkproducts(params);
    }

    /**
     * Only userid goes to getStoreDefault, returning the shop data model.
     */
    @Override
    public Observable<BaseResponse<UserShopDataModel>> requestUserShopData(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        params.put("userid", useridBody);

        return service.getStoreDefault(params);
    }

    /**
     * Order_Status is optional: null or "" leaves the key out, while the other three are always
     * sent. requestUserAfterSaleData applies the same rule, with userid in place of shopid.
     */
    @Override
    public Observable<BaseResponse<AfterSaleBean>> requestAfterSale(String shopid, String Order_Status, String page, String pagesize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody shopidBody = toTextBody(shopid);
        RequestBody pageBody = toTextBody(page);
        RequestBody pagesizeBody = toTextBody(pagesize);

        params.put("shopid", shopidBody);
        params.put("page", pageBody);
        params.put("pagesize", pagesizeBody);
        if (!TextUtils.isEmpty(Order_Status)) {
            RequestBody Order_StatusBody = toTextBody(Order_Status);
            params.put("Order_Status", Order_StatusBody);
        }

        return service.getstoreaforders(params);
    }

    /**
     * platactivityId plus lower-case paging goes to getActivityVideoProducts.
     */
    @Override
    public Observable<BaseResponse<ThematicVideoGoodsBean>> requestThematicVideoGoods(String platactivityId, String pageindex, String pagesize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody platactivityIdBody = toTextBody(platactivityId);
        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody pagesizeBody = toTextBody(pagesize);

        params.put("platactivityId", platactivityIdBody);
        params.put("pageindex", pageindexBody);
        params.put("pagesize", pagesizeBody);
        return service.getActivityVideoProducts(params);
    }

    /**
     * All eight keys are unconditional, including remark and platdiscount. product_count is a
     * string, so any formatting of the quantity is up to the caller before submitPintuanOrder
     * receives it.
     */
    @Override
    public Observable<BaseResponse<GroupOrderSubmitBean>> requestGroupOrderSubmit(String address_id, String goodsid, String userid, String user_rank, String remark, String platdiscount, String pid, String product_count) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody address_idBody = toTextBody(address_id);
        RequestBody goodsidBody = toTextBody(goodsid);
        RequestBody useridBody = toTextBody(userid);
        RequestBody user_rankBody = toTextBody(user_rank);
        RequestBody remarkBody = toTextBody(remark);
        RequestBody platdiscountBody = toTextBody(platdiscount);
        RequestBody pidBody = toTextBody(pid);
        RequestBody product_countBody = toTextBody(product_count);


        params.put("address_id", address_idBody);
        params.put("goodsid", goodsidBody);
        params.put("userid", useridBody);
        params.put("user_rank", user_rankBody);
        params.put("remark", remarkBody);
        params.put("platdiscount", platdiscountBody);
        params.put("pid", pidBody);
        params.put("product_count", product_countBody);


        return service.submitPintuanOrder(params);
    }

    /**
     * The single argument is sent under id, not req, despite its generic args name.
     * deleteBkProduct follows the same pattern, so passing a req-style payload here would arrive
     * at updateshipnotice as an id.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> updateShipNotice(String args) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody idBody = toTextBody(args);
        params.put("id", idBody);

        return service.updateshipnotice(params);
    }

    /**
     * userid and hbid go to applyShareRedPacket, returning a ShareApplyBean.
     */
    @Override
    public Observable<BaseResponse<ShareApplyBean>> requestShareApply(String userid, String hbid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody hbidBody = toTextBody(hbid);
        params.put("userid", useridBody);
        params.put("hbid", hbidBody);

        return service.applyShareRedPacket(params);
    }

    /**
     * Only the mobile number is sent to usersBankSms; the response body is a String.
     */
    @Override
    public Observable<BaseResponse<String>> sendBankSms(String mobile) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody mobileBody = toTextBody(mobile);
        params.put("mobile", mobileBody);

        return service.usersBankSms(params);
    }

    /**
     * The req payload goes unchanged to updateShopBanner; deleteShopBanner removes by id instead.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> updateShopBanner(String req) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody reqBody = toTextBody(req);
        params.put("req", reqBody);

        return service.updateShopBanner(params);
    }

    /**
     * Same userid/id pair as the other order deletions, posted to delNewsAdOrders.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> deleteNewsAdOrders(String userid, String id) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody idBody = toTextBody(id);

        params.put("userid", useridBody);
        params.put("id", idBody);

        return service.delNewsAdOrders(params);
    }

    /**
     * A single activityId goes to getActivityBd, returning ThematicHomeBean.
     */
    @Override
    public Observable<BaseResponse<ThematicHomeBean>> requestActivityBd(String activityId) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody activityIdBody = toTextBody(activityId);
        params.put("activityId", activityIdBody);
        return service.getActivityBd(params);
    }

    /**
     * The parameter order is pageindex, pagesize, userid, the same as requestLogisticsMsg and
     * different from most calls here, where userid comes first.
     */
    @Override
    public Observable<BaseResponse<SystemMsgBean>> requestSystemMsg(String pageindex, String pagesize, String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody pagesizeBody = toTextBody(pagesize);
        RequestBody useridBody = toTextBody(userid);
        params.put("pageindex", pageindexBody);
        params.put("pagesize", pagesizeBody);
        params.put("userid", useridBody);

        return service.getSysAlert(params);
    }

    /**
     * keyword is the only optional key; cid, paging, shopno, ordersid and orders are always sent,
     * even when empty.
     */
    @Override
    public Observable<BaseResponse<ShopHomeProductBean>> requestShopHomeProduct(String cid, String keyword, String pagesize, String pageindex, String shopno, String ordersid, String orders) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody cidBody = toTextBody(cid);
        RequestBody pagesizeBody = toTextBody(pagesize);
        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody shopnoBody = toTextBody(shopno);
        RequestBody ordersidBody = toTextBody(ordersid);
        RequestBody ordersBody = toTextBody(orders);
        params.put("cid", cidBody);
        params.put("pagesize", pagesizeBody);
        params.put("pageindex", pageindexBody);
        params.put("shopno", shopnoBody);
        params.put("ordersid", ordersidBody);
        params.put("orders", ordersBody);


        if (!TextUtils.isEmpty(keyword)) {
            RequestBody keywordBody = toTextBody(keyword);
            params.put("keyword", keywordBody);
        }


        return service.getShopHomeProducts(params);
    }

    @Override
    public Observable<BaseResponse<List<BreakOrderBean>>> requestBreakOrder(String orderId) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody orderIdBody = toTextBody(orderId);
        params.put("orderId", orderIdBody);


        return service.getOrderItems(params);
    }

    /**
     * shopid, type and page/pagesize go to getStoreordersamount; all four keys are always sent.
     */
    @Override
    public Observable<BaseResponse<FinanceBean>> requestFinance(String shopid, String type, String page, String pagesize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody shopidBody = toTextBody(shopid);
        RequestBody typeBody = toTextBody(type);
        RequestBody pageBody = toTextBody(page);
        RequestBody pagesizeBody = toTextBody(pagesize);
        params.put("shopid", shopidBody);
        params.put("type", typeBody);
        params.put("page", pageBody);
        params.put("pagesize", pagesizeBody);

        return service.getStoreordersamount(params);
    }

    /**
     * Four keys go to getPointsRegistProducts, returning PointRegistBean like the other enrolment
     * lookups.
     */
    @Override
    public Observable<BaseResponse<PointRegistBean>> requestPointsProducts(String shopid, String keyword, String pagesize, String pageindex) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody shopidBody = toTextBody(shopid);
        RequestBody keywordBody = toTextBody(keyword);
        RequestBody pagesizeBody = toTextBody(pagesize);
        RequestBody pageindexBody = toTextBody(pageindex);
        params.put("shopid", shopidBody);
        params.put("keyword", keywordBody);
        params.put("pagesize", pagesizeBody);
        params.put("pageindex", pageindexBody);

        return service.getPointsRegistProducts(params);
    }

    /**
     * Same four-key map as requestYanxuanProducts, sent to getYanxuanenrolmentproducts.
     */
    @Override
    public Observable<BaseResponse<PointRegistBean>> requestYanxuanEnrolmentProducts(String shopid, String keyword, String pagesize, String pageindex) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody shopidBody = toTextBody(shopid);
        RequestBody keywordBody = toTextBody(keyword);
        RequestBody pagesizeBody = toTextBody(pagesize);
        RequestBody pageindexBody = toTextBody(pageindex);
        params.put("shopid", shopidBody);
        params.put("keyword", keywordBody);
        params.put("pagesize", pagesizeBody);
        params.put("pageindex", pageindexBody);

        return service.getYanxuanenrolmentproducts(params);
    }

    /**
     * shopid is optional and is added only when non-empty, so one method serves calls with and
     * without a shop. ordersn and status are always sent, even when empty.
     */
    @Override
    public Observable<BaseResponse<UserOrderBean>> requestUserOrder(String userid, String shopid, String status, String ordersn, String page) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody statusBody = toTextBody(status);
        RequestBody ordersnBody = toTextBody(ordersn);
        RequestBody pageBody = toTextBody(page);


        if (!TextUtils.isEmpty(shopid)) {
            RequestBody shopidBody = toTextBody(shopid);
            params.put("shopid", shopidBody);
        }

        params.put("userid", useridBody);
        params.put("status", statusBody);
        params.put("ordersn", ordersnBody);
        params.put("page", pageBody);

        return service.getUserOrderList(params);
    }

    /**
     * Only userid goes to getnewusercoupon. requestMainCoupon sends the same map to
     * isGetNewUserCoupon and returns a MainCouponModel.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> getNewUserCoupon(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);

        params.put("userid", useridBody);


        return service.getnewusercoupon(params);
    }

    /**
     * With no arguments, no map is built and the call passes straight to getAttrNameList.
     */
    @Override
    public Observable<BaseResponse<List<AttrBean>>> requestAttrList() {
        return service.getAttrNameList();
    }

    /**
     * userids is one string sent under a single key; this method does not split it into separate
     * values.
     */
    @Override
    public Observable<BaseResponse<List<UsersUnreadBean>>> requestUnreadUsers(String userids) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridsBody = toTextBody(userids);
        params.put("userids", useridsBody);

        return service.getLoginMsgCount(params);
    }

    /**
     * CouponIds is one string with a capitalised key, forwarded as is to getcouponmore.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> getCouponMore(String userid, String CouponIds) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody CouponIdsBody = toTextBody(CouponIds);

        params.put("userid", useridBody);
        params.put("CouponIds", CouponIdsBody);

        return service.getcouponmore(params);
    }

    /**
     * Five keys, keyword included even when empty, go to getStoresProducts.
     */
    @Override
    public Observable<BaseResponse<ShopProductBean>> requestShopProduct(String shopid, String status, String keyword, String pagesize, String pageindex) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody shopidBody = toTextBody(shopid);
        RequestBody statusBody = toTextBody(status);
        RequestBody keywordBody = toTextBody(keyword);
        RequestBody pagesizeBody = toTextBody(pagesize);
        RequestBody pageindexBody = toTextBody(pageindex);
        params.put("shopid", shopidBody);
        params.put("status", statusBody);
        params.put("keyword", keywordBody);
        params.put("pagesize", pagesizeBody);
        params.put("pageindex", pageindexBody);

        return service.getStoresProducts(params);
    }

    /**
     * A single prid goes to getZTProductsRecommend, returning SelectionRecommendBean.
     */
    @Override
    public Observable<BaseResponse<SelectionRecommendBean>> requestSelectionRecommend(String prid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody pridBody = toTextBody(prid);
        params.put("prid", pridBody);

        return service.getZTProductsRecommend(params);
    }

    /**
     * No map is built; the call goes directly to getPicadlist. requestKeywordAdList returns the
     * same list type from getKeywordadlist.
     */
    @Override
    public Observable<BaseResponse<List<AdListBean>>> requestAdList() {
        return service.getPicadlist();
    }

    /**
     * activityId is always sent; prid is added only when non-empty.
     */
    @Override
    public Observable<BaseResponse<ThematicHomeBean>> requestActivityHome(String activityId, String prid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody activityIdBody = toTextBody(activityId);
        params.put("activityId", activityIdBody);
        if (!TextUtils.isEmpty(prid)) {
            RequestBody pridBody = toTextBody(prid);
            params.put("prid", pridBody);
        }


        return service.getActivityHome(params);
    }

    /**
     * userid, prid and content go to addVideoComments; content is sent even when empty.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> addVideoComments(String userid, String prid, String content) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody pridBody = toTextBody(prid);
        RequestBody contentBody = toTextBody(content);
        params.put("userid", useridBody);
        params.put("prid", pridBody);
        params.put("content", contentBody);


        return service.addVideoComments(params);
    }

    /**
     * Unlike the other enrol calls, this one also sends type alongside prid and shopid.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> enrolZtProduct(String prid, String shopid, String type) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody pridBody = toTextBody(prid);
        RequestBody shopidBody = toTextBody(shopid);
        RequestBody typeBody = toTextBody(type);
        params.put("prid", pridBody);
        params.put("shopid", shopidBody);
        params.put("type", typeBody);

        return service.ztenrolmentproduct(params);
    }

    /**
     * A single activityId goes to getGetactivitycolumn, returning ThematicAllBean.
     */
    @Override
    public Observable<BaseResponse<ThematicAllBean>> requestThematicAll(String activityId) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody activityIdBody = toTextBody(activityId);
        params.put("activityId", activityIdBody);

        return service.getGetactivitycolumn(params);
    }

    /**
     * No arguments; the call goes straight to getShopTab.
     */
    @Override
    public Observable<BaseResponse<DailyGoodShopTabBean>> requestDailyGoodShopTab() {

        return service.getShopTab();
    }

    /**
     * Only userid goes to getUserCoupons; the coupons come back as a list.
     */
    @Override
    public Observable<BaseResponse<List<UserCouponListBean>>> requestUserCouponList(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        params.put("userid", useridBody);

        return service.getUserCoupons(params);
    }

    /**
     * Order_Status is dropped when empty, while userid, page and pagesize are always sent to
     * getUserAftersaledata.
     */
    @Override
    public Observable<BaseResponse<UserAfterSaleDataBean>> requestUserAfterSaleData(String userid, String Order_Status, String page, String pagesize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody pageBody = toTextBody(page);
        RequestBody pagesizeBody = toTextBody(pagesize);
        params.put("userid", useridBody);
        params.put("page", pageBody);
        params.put("pagesize", pagesizeBody);
        if (!TextUtils.isEmpty(Order_Status)) {
            RequestBody Order_StatusBody = toTextBody(Order_Status);
            params.put("Order_Status", Order_StatusBody);
        }
        return service.getUserAftersaledata(params);
    }

    /**
     * prid goes to getPinTuanRecommendProducts. requestYanxuanRecommend and
     * requestBaokuanRecommend send the same one-key map to their own endpoints, and all three
     * return List<StrictRecommendBean>.
     */
    @Override
    public Observable<BaseResponse<List<StrictRecommendBean>>> requestStrictRecommend(String prid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody pridBody = toTextBody(prid);
        params.put("prid", pridBody);

        return service.getPinTuanRecommendProducts(params);
    }

    /**
     * Like updateShipNotice, the generic args value is sent under id, here to delbkproduct.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> deleteBkProduct(String args) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody reqBody = toTextBody(args);
        params.put("id", reqBody);
        return service.delbkproduct(params);
    }

    /**
     * No arguments; getExpress returns the list of ExpressBean directly.
     */
    @Override
    public Observable<BaseResponse<List<ExpressBean>>> requestExpressList() {
        return service.getExpress();
    }

    /**
     * userid and roomid go to closeLive; both are always present.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> closeLive(String userid, String roomid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody roomidBody = toTextBody(roomid);

        params.put("userid", useridBody);
        params.put("roomid", roomidBody);

        return service.closeLive(params);
    }

    /**
     * Reverses topFriends, using the same userid/fid pair with cancelTopFriends.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> cancelTopFriends(String userid, String fid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody fidBody = toTextBody(fid);

        params.put("userid", useridBody);
        params.put("fid", fidBody);

        return service.cancelTopFriends(params);
    }

    /**
     * Sends id, shopid and content_reply to getshopcommentsraply. The get prefix of that method
     * name does not change what is sent.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> replyShopComment(String id, String shopid, String content_reply) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody idBody = toTextBody(id);
        RequestBody shopidBody = toTextBody(shopid);
        RequestBody content_replyBody = toTextBody(content_reply);

        params.put("id", idBody);
        params.put("shopid", shopidBody);
        params.put("content_reply", content_replyBody);

        return service.getshopcommentsraply(params);
    }

    /**
     * Paged replies for commentsid, using camel-case paging keys, from getCommentsCommentslist.
     */
    @Override
    public Observable<BaseResponse<CommitItemBean>> requestCommitItem(String userid, String commentsid, String pageIndex, String pageSize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody pageIndexBody = toTextBody(pageIndex);
        RequestBody pageSizeBody = toTextBody(pageSize);
        RequestBody useridBody = toTextBody(userid);
        RequestBody commentsidBody = toTextBody(commentsid);
        params.put("pageIndex", pageIndexBody);
        params.put("pageSize", pageSizeBody);
        params.put("userid", useridBody);
        params.put("commentsid", commentsidBody);


        return service.getCommentsCommentslist(params);
    }

    /**
     * No arguments; getVIPPayShow is called directly.
     */
    @Override
    public Observable<BaseResponse<VipShowBean>> requestVipShow() {
        return service.getVIPPayShow();
    }

    /**
     * userid, id and prid go to updateLivePrid. The result is a bare Integer rather than a
     * BaseBean.
     */
    @Override
    public Observable<BaseResponse<Integer>> updateLivePrid(String userid, String id, String prid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody idBody = toTextBody(id);
        RequestBody pridBody = toTextBody(prid);
        params.put("userid", useridBody);
        params.put("id", idBody);
        params.put("prid", pridBody);
        return service.updateLivePrid(params);
    }

    /**
     * Only userid goes to isGetNewUserCoupon, returning a MainCouponModel.
     */
    @Override
    public Observable<BaseResponse<MainCouponModel>> requestMainCoupon(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        params.put("userid", useridBody);
        return service.isGetNewUserCoupon(params);
    }

    /**
     * id comes before userid in this signature, the reverse of most two-key calls in this class,
     * so positional callers must match it.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> deleteComment(String id, String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody idBody = toTextBody(id);
        RequestBody useridBody = toTextBody(userid);
        params.put("id", idBody);
        params.put("userid", useridBody);
        return service.delComments(params);
    }

    /**
     * userid, roomid and msg go to sendwarnmsg; msg is sent even when empty.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> sendWarnMsg(String userid, String roomid, String msg) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody roomidBody = toTextBody(roomid);
        RequestBody msgBody = toTextBody(msg);
        params.put("userid", useridBody);
        params.put("roomid", roomidBody);
        params.put("msg", msgBody);
        return service.sendwarnmsg(params);
    }

    /**
     * getNewsColumn returns a ClassifyModel. requestClassifyBean calls getCategorylist for a
     * ClassifyBean, so the two are separate endpoints with different result types.
     */
    @Override
    public Observable<BaseResponse<ClassifyModel>> requestClassify() {
        return service.getNewsColumn();
    }

    /**
     * Besides the card id, this requires mobile and code; all four keys are always sent to
     * delUserBank.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> deleteUserBank(String userid, String id, String mobile, String code) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody idBody = toTextBody(id);
        RequestBody mobileBody = toTextBody(mobile);
        RequestBody codeBody = toTextBody(code);
        params.put("userid", useridBody);
        params.put("id", idBody);
        params.put("mobile", mobileBody);
        params.put("code", codeBody);
        return service.delUserBank(params);
    }

    /**
     * The signature takes pagesize before pageindex, while the map is filled in the other order.
     * HashMap order makes that irrelevant to the request.
     */
    @Override
    public Observable<BaseResponse<ThematicGoodsBean>> requestThematicGoods(String cid, String platactivityId, String pagesize, String pageindex) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody cidBody = toTextBody(cid);
        RequestBody platactivityIdBody = toTextBody(platactivityId);
        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody pagesizeBody = toTextBody(pagesize);
        params.put("cid", cidBody);
        params.put("platactivityId", platactivityIdBody);
        params.put("pageindex", pageindexBody);
        params.put("pagesize", pagesizeBody);
        return service.getActivityProducts(params);
    }

    /**
     * Only userid goes to openShareRedPacket.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> openShareRedPacket(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody userIdBody = toTextBody(userid);
        params.put("userid", userIdBody);

        return service.openShareRedPacket(params);
    }

    /**
     * userid is always sent; id is added only when non-empty, so a null or "" id sends a request
     * that carries userid alone to delzuji.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> deleteFootprint(String userid, String id) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody userIdBody = toTextBody(userid);
        params.put("userid", userIdBody);
        if (!TextUtils.isEmpty(id)) {
            RequestBody idBody = toTextBody(id);
            params.put("id", idBody);
        }

        return service.delzuji(params);
    }

    /**
     * No arguments; getUnit returns a list of UnitBean directly.
     */
    @Override
    public Observable<BaseResponse<List<UnitBean>>> requestUnitList() {
        return service.getUnit();
    }

    /**
     * Same four-key map as requestBkProducts, sent to getBkenrolmentproducts.
     */
    @Override
    public Observable<BaseResponse<PointRegistBean>> requestBkEnrolmentProducts(String shopid, String keyword, String pagesize, String pageindex) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody shopidBody = toTextBody(shopid);
        RequestBody keywordBody = toTextBody(keyword);
        RequestBody pagesizeBody = toTextBody(pagesize);
        RequestBody pageindexBody = toTextBody(pageindex);
        params.put("shopid", shopidBody);
        params.put("keyword", keywordBody);
        params.put("pagesize", pagesizeBody);
        params.put("pageindex", pageindexBody);
        return service.getBkenrolmentproducts(params);
    }

    /**
     * Removes one entry by id through delFavinfo; removeFavorites handles an ids string instead.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> deleteFavInfo(String userid, String id) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody idBody = toTextBody(id);
        params.put("userid", useridBody);
        params.put("id", idBody);
        return service.delFavinfo(params);
    }

    /**
     * A single activityId goes to getActivityVideoPros, returning ThematicHomeBean.
     */
    @Override
    public Observable<BaseResponse<ThematicHomeBean>> requestActivityVideoPros(String activityId) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody activityIdBody = toTextBody(activityId);
        params.put("activityId", activityIdBody);

        return service.getActivityVideoPros(params);
    }

    /**
     * A single cid goes to getBannerRecommendList, returning a list of SamplePictureBean.
     */
    @Override
    public Observable<BaseResponse<List<SamplePictureBean>>> requestSamplePictures(String cid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody cidBody = toTextBody(cid);
        params.put("cid", cidBody);


        return service.getBannerRecommendList(params);
    }

    /**
     * No arguments; getSetting returns the SettingModel directly.
     */
    @Override
    public Observable<BaseResponse<SettingModel>> requestSettings() {
        return service.getSetting();
    }

    /**
     * userid and afid go to delUserAfOrders; both are always present.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> deleteUserAfterOrders(String userid, String afid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody afidBody = toTextBody(afid);
        params.put("userid", useridBody);
        params.put("afid", afidBody);
        return service.delUserAfOrders(params);
    }

    /**
     * Only shopid is sent; the pay types come back as a list.
     */
    @Override
    public Observable<BaseResponse<List<PayTypeBean>>> requestPayTypes(String shopid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody shopidBody = toTextBody(shopid);
        params.put("shopid", shopidBody);
        return service.getPayList(params);
    }

    /**
     * Only userid goes to getShopZizhi, returning a StoreApproveModel.
     */
    @Override
    public Observable<BaseResponse<StoreApproveModel>> requestStoreApprove(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        params.put("userid", useridBody);
        return service.getShopZizhi(params);
    }

    /**
     * pid and paging are always sent; recommend and keyword are added only when non-empty, so
     * passing "" for either leaves it out of the request.
     */
    @Override
    public Observable<BaseResponse<HomeActivitisListBean>> requestAppYanxuanProducts(String pid, String recommend, String keyword, String pageindex, String pagesize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody pidBody = toTextBody(pid);
        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody pagesizeBody = toTextBody(pagesize);

        params.put("pid", pidBody);
        params.put("pageindex", pageindexBody);
        params.put("pagesize", pagesizeBody);

        if (!TextUtils.isEmpty(recommend)) {
            RequestBody recommendBody = toTextBody(recommend);
            params.put("recommend", recommendBody);
        }

        if (!TextUtils.isEmpty(keyword)) {
            RequestBody keywordBody = toTextBody(keyword);
            params.put("keyword", keywordBody);
        }


        return service.getAppYanXuanProducts(params);
    }

    /**
     * No arguments; the result is a list of the nested HomeProductsModel.ListBean type from
     * getSearchtoplist.
     */
    @Override
    public Observable<BaseResponse<List<HomeProductsModel.ListBean>>> requestHomeProductsList() {

        return service.getSearchtoplist();
    }

    /**
     * Same five keys as requestPointRegist, including type, sent to getZtbmproducts.
     */
    @Override
    public Observable<BaseResponse<PointRegistBean>> requestZtbmProducts(String shopid, String keyword, String type, String pagesize, String pageindex) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();

        RequestBody shopidBody = toTextBody(shopid);
        RequestBody keywordBody = toTextBody(keyword);
        RequestBody typeBody = toTextBody(type);
        RequestBody pagesizeBody = toTextBody(pagesize);
        RequestBody pageindexBody = toTextBody(pageindex);

        params.put("shopid", shopidBody);
        params.put("keyword", keywordBody);
        params.put("type", typeBody);
        params.put("pagesize", pagesizeBody);
        params.put("pageindex", pageindexBody);

        return service.getZtbmproducts(params);
    }

    /**
     * pageindex comes before pagesize here, and the result is the same GroupBookingBean that
     * requestGroupBooking returns.
     */
    @Override
    public Observable<BaseResponse<GroupBookingBean>> requestPintuanEnrolmentProducts(String shopid, String keyword, String pageindex, String pagesize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody shopidBody = toTextBody(shopid);
        RequestBody keywordBody = toTextBody(keyword);
        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody pagesizeBody = toTextBody(pagesize);
        params.put("shopid", shopidBody);
        params.put("keyword", keywordBody);
        params.put("pageindex", pageindexBody);
        params.put("pagesize", pagesizeBody);

        return service.getPintuanenrolmentproducts(params);
    }

    /**
     * pageindex, pagesize and userid go to getShipnotice, in the same argument order as
     * requestSystemMsg.
     */
    @Override
    public Observable<BaseResponse<LogisticsMsgBean>> requestLogisticsMsg(String pageindex, String pagesize, String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody pagesizeBody = toTextBody(pagesize);
        RequestBody useridBody = toTextBody(userid);
        params.put("pageindex", pageindexBody);
        params.put("pagesize", pagesizeBody);
        params.put("userid", useridBody);
        return service.getShipnotice(params);
    }

    /**
     * The lower-case pageindex and pagesize parameters are sent under camel-case pageIndex and
     * pageSize keys, and keyword is always included even when empty.
     */
    @Override
    public Observable<BaseResponse<ShopManageDataBean>> requestShopManageData(String shopid, String status, String keyword, String pageindex, String pagesize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody shopidBody = toTextBody(shopid);
        RequestBody statusBody = toTextBody(status);
        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody pagesizeBody = toTextBody(pagesize);
        RequestBody keywordBody = toTextBody(keyword);
        params.put("shopid", shopidBody);
        params.put("status", statusBody);
        params.put("keyword", keywordBody);
        params.put("pageIndex", pageindexBody);
        params.put("pageSize", pagesizeBody);

        return service.getStoreManageProducts(params);
    }

    /**
     * No arguments; getNewsAd is called directly.
     */
    @Override
    public Observable<BaseResponse<HeadLineApplyBean>> requestHeadLineApply() {
        return service.getNewsAd();
    }

    /**
     * Deletes by a single id through delztproduct.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> deleteZtProduct(String id) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody idBody = toTextBody(id);
        params.put("id", idBody);

        return service.delztproduct(params);
    }

    /**
     * cid plus camel-case paging keys go to getLiveList.
     */
    @Override
    public Observable<BaseResponse<LiveListBean>> requestLiveList(String cid, String pageIndex, String pageSize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody cidBody = toTextBody(cid);
        RequestBody pageIndexBody = toTextBody(pageIndex);
        RequestBody pageSizeBody = toTextBody(pageSize);
        params.put("cid", cidBody);
        params.put("pageIndex", pageIndexBody);
        params.put("pageSize", pageSizeBody);

        return service.getLiveList(params);
    }

    /**
     * userid and type go to getChengjiulist; the result is a list.
     */
    @Override
    public Observable<BaseResponse<List<ChaDianLifeBean>>> requestChaDianLife(String userid, String type) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody typeBody = toTextBody(type);
        params.put("userid", useridBody);
        params.put("type", typeBody);


        return service.getChengjiulist(params);
    }

    /**
     * userid and type go to checkSetPayPwd; the outcome is carried in the BaseResponse wrapper.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> checkSetPayPwd(String userid, String type) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody typeBody = toTextBody(type);
        params.put("userid", useridBody);
        params.put("type", typeBody);

        return service.checkSetPayPwd(params);
    }

    /**
     * No arguments; getJuBaoType returns the report types as a list of plain strings.
     */
    @Override
    public Observable<BaseResponse<List<String>>> requestReportTypes() {

        return service.getJuBaoType();
    }

    /**
     * The type argument is sent under the key kind, so the endpoint never sees a key named type
     * from this call.
     */
    @Override
    public Observable<BaseResponse<SignInBean>> requestSignIn(String userid, String pageIndex, String pageSize, String type) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody pageIndexBody = toTextBody(pageIndex);
        RequestBody pageSizeBody = toTextBody(pageSize);
        RequestBody typeBody = toTextBody(type);
        params.put("userid", useridBody);
        params.put("pageIndex", pageIndexBody);
        params.put("pageSize", pageSizeBody);
        params.put("kind", typeBody);

        return service.getUserPointsLog(params);
    }

    /**
     * Only userid is sent; the count comes back as a bare Integer.
     */
    @Override
    public Observable<BaseResponse<Integer>> requestUnreadMsgCount(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        params.put("userid", useridBody);

        return service.getUnreadMsgCount(params);
    }

    /**
     * userid and shopno go to getStoresHome. requestShopInfo sends the same pair to getStoresInfo.
     */
    @Override
    public Observable<BaseResponse<ShopHomeBean>> requestShopHome(String userid, String shopno) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody shopnoBody = toTextBody(shopno);
        params.put("userid", useridBody);
        params.put("shopno", shopnoBody);


        return service.getStoresHome(params);
    }

    /**
     * Only userid goes to updateUsersFlag.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> updateUsersFlag(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        params.put("userid", useridBody);

        return service.updateUsersFlag(params);
    }

    /**
     * No arguments; getmslist returns the tab list directly.
     */
    @Override
    public Observable<BaseResponse<List<SeckillTabBean>>> requestSeckillTab() {
        return service.getmslist();
    }

    /**
     * pid and prid are optional and dropped when empty; recommend, platid, cid, userid and paging
     * are always sent. This differs from requestHomeActivitiesX, where recommend is also optional.
     */
    @Override
    public Observable<BaseResponse<VideoListBean>> requestVideoList(String platid, String recommend, String cid, String pid, String prid, String userid, String pageindex, String pagesize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody platidBody = toTextBody(platid);
        RequestBody recommendBody = toTextBody(recommend);
        RequestBody cidBody = toTextBody(cid);
        RequestBody useridBody = toTextBody(userid);
        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody pagesizeBody = toTextBody(pagesize);
        if (!TextUtils.isEmpty(pid)) {
            RequestBody pidBody = toTextBody(pid);
            params.put("pid", pidBody);
        }
        if (!TextUtils.isEmpty(prid)) {
            RequestBody pridBody = toTextBody(prid);
            params.put("prid", pridBody);
        }

        params.put("platid", platidBody);
        params.put("recommend", recommendBody);
        params.put("cid", cidBody);
        params.put("userid", useridBody);
        params.put("pageindex", pageindexBody);
        params.put("pagesize", pagesizeBody);

        return service.getNewVideoProducts(params);
    }

    /**
     * Paged from getRedPacketPayLog with camel-case keys. requestHongBaoList sends the same
     * three-key map to getRedPacketLog.
     */
    @Override
    public Observable<BaseResponse<RedPagePayBean>> requestRedPagePay(String userid, String pageIndex, String pageSize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody pageIndexBody = toTextBody(pageIndex);
        RequestBody pageSizeBody = toTextBody(pageSize);
        params.put("userid", useridBody);
        params.put("pageIndex", pageIndexBody);
        params.put("pageSize", pageSizeBody);

        return service.getRedPacketPayLog(params);
    }

    /**
     * The isRead argument goes out under IsRead with a capital I, while paging stays lower-case.
     */
    @Override
    public Observable<BaseResponse<MyFeedBackBean>> requestMyFeedBack(String userid, String pageindex, String pagesize, String isRead) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody pagesizeBody = toTextBody(pagesize);
        RequestBody isReadBody = toTextBody(isRead);

        params.put("userid", useridBody);
        params.put("pageindex", pageindexBody);
        params.put("pagesize", pagesizeBody);
        params.put("IsRead", isReadBody);

        return service.getFeedback(params);
    }

    /**
     * Only shopid is sent; the banners come back as a list.
     */
    @Override
    public Observable<BaseResponse<List<ShopBannerListBean>>> requestShopBannerList(String shopid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody shopidBody = toTextBody(shopid);
        params.put("shopid", shopidBody);

        return service.getShopBanners(params);
    }

    /**
     * No arguments; getCategorylist returns the ClassifyBean directly.
     */
    @Override
    public Observable<BaseResponse<ClassifyBean>> requestClassifyBean() {
        return service.getCategorylist();
    }

    /**
     * Opaque req payload sent to onCommentsLike. deleteCommentLike sends the same single key to
     * delCommentsLike.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> likeComment(String args) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody reqBody = toTextBody(args);
        params.put("req", reqBody);

        return service.onCommentsLike(params);
    }

    /**
     * Paged from getNewsAdOrders with camel-case paging keys.
     */
    @Override
    public Observable<BaseResponse<HeadLineOrderListBean>> requestHeadLineOrderList(String userid, String pageIndex, String pageSize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody pageIndexBody = toTextBody(pageIndex);
        RequestBody pageSizeBody = toTextBody(pageSize);
        params.put("userid", useridBody);
        params.put("pageIndex", pageIndexBody);
        params.put("pageSize", pageSizeBody);

        return service.getNewsAdOrders(params);
    }

    /**
     * userid and id go to getRapLyDetail, returning WithDrawDetalBean.
     */
    @Override
    public Observable<BaseResponse<WithDrawDetalBean>> requestWithDrawDetail(String userid, String id) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody idBody = toTextBody(id);

        params.put("userid", useridBody);
        params.put("id", idBody);

        return service.getRapLyDetail(params);
    }


    /**
     * Returns the same List<AdListBean> type as requestAdList but comes from getKeywordadlist.
     */
    @Override
    public Observable<BaseResponse<List<AdListBean>>> requestKeywordAdList() {
        return service.getKeywordadlist();
    }

    /**
     * userid and token go to updateDeviceToken; both are always sent, even when empty.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> updateDeviceToken(String userid, String token) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody tokenBody = toTextBody(token);
        params.put("userid", useridBody);
        params.put("token", tokenBody);

        return service.updateDeviceToken(params);
    }

    /**
     * Adds a favourite shop through faveShop; deleteFavShop sends the same pair to remove it.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> favShop(String userid, String shopid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody shopidBody = toTextBody(shopid);
        params.put("userid", useridBody);
        params.put("shopid", shopidBody);

        return service.faveShop(params);
    }

    /**
     * prid goes to addFav; the removal side, removeFavorites, takes an ids string instead of a
     * single prid.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> addFavorite(String userid, String prid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody pridBody = toTextBody(prid);
        params.put("userid", useridBody);
        params.put("prid", pridBody);

        return service.addFav(params);
    }

    /**
     * No arguments; gethomedata returns HomeModel. requestAppHome returns the same type from
     * getApphome.
     */
    @Override
    public Observable<BaseResponse<HomeModel>> requestHomeModel() {
        return service.gethomedata();
    }

    /**
     * userid, shopid and camel-case paging go to getMyarticlelist; all four keys are always sent.
     */
    @Override
    public Observable<BaseResponse<ArticleListBean>> requestArticleList(String userid, String shopid, String pageIndex, String pageSize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody shopidBody = toTextBody(shopid);
        RequestBody pageIndexBody = toTextBody(pageIndex);
        RequestBody pageSizeBody = toTextBody(pageSize);

        params.put("userid", useridBody);
        params.put("shopid", shopidBody);
        params.put("pageIndex", pageIndexBody);
        params.put("pageSize", pageSizeBody);

        return service.getMyarticlelist(params);
    }

    /**
     * Adds productid to the uid/id/type set used by requestVideoLikes, and calls
     * videocommentslike.
     */
    @Override
    public Observable<BaseResponse<VideoLkiesBean>> requestVideoCommentLikes(String uid, String productid, String id, String type) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody uidBody = toTextBody(uid);
        RequestBody productidBody = toTextBody(productid);
        RequestBody idBody = toTextBody(id);
        RequestBody typeBody = toTextBody(type);
        params.put("uid", uidBody);
        params.put("productid", productidBody);
        params.put("id", idBody);
        params.put("type", typeBody);

        return service.videocommentslike(params);
    }

    /**
     * Only userid goes to delcdnews.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> deleteCdNews(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody userIdBody = toTextBody(userid);
        params.put("userid", userIdBody);

        return service.delcdnews(params);
    }

    /**
     * No arguments; getServiceAmount returns AnnualFeeBean.
     */
    @Override
    public Observable<BaseResponse<AnnualFeeBean>> requestAnnualFee() {

        return service.getServiceAmount();
    }

    /**
     * keyword is always sent, even when empty, to getSearchLike.
     */
    @Override
    public Observable<BaseResponse<List<SearchLikeModel>>> requestSearchLike(String keyword) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody keywordBody = toTextBody(keyword);

        params.put("keyword", keywordBody);

        return service.getSearchLike(params);
    }

    /**
     * Only userid goes to getUserInfo, returning upDateUserDataModel.
     */
    @Override
    public Observable<BaseResponse<upDateUserDataModel>> requestUpdateUserData(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        params.put("userid", useridBody);

        return service.getUserInfo(params);
    }

    /**
     * Only shopid goes to getShopLatest, returning a list.
     */
    @Override
    public Observable<BaseResponse<List<ChatShopNewBean>>> requestChatShopNew(String shopid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody shopidBody = toTextBody(shopid);
        params.put("shopid", shopidBody);
        return service.getShopLatest(params);
    }

    /**
     * No arguments; getChinabanks returns the bank list directly.
     */
    @Override
    public Observable<BaseResponse<List<BankInfoBean>>> requestBankInfo() {

        return service.getChinabanks();
    }


    /**
     * Only userid is sent; the result is a bare Integer from signIn.
     */
    @Override
    public Observable<BaseResponse<Integer>> signIn(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);


        params.put("userid", useridBody);

        return service.signIn(params);
    }

    /**
     * page/pagesize keys go to getUserStoreList, returning a list rather than a paged bean.
     */
    @Override
    public Observable<BaseResponse<List<CollectShopModel>>> requestCollectShop(String userid, String page, String pagesize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody pageBody = toTextBody(page);
        RequestBody pagesizeBody = toTextBody(pagesize);

        params.put("userid", useridBody);
        params.put("page", pageBody);
        params.put("pagesize", pagesizeBody);

        return service.getUserStoreList(params);
    }

    /**
     * The req payload goes to addLiveRoom, returning CreatRoomBean; updateLiveRoom changes status
     * afterwards using userid, id and status.
     */
    @Override
    public Observable<BaseResponse<CreatRoomBean>> requestCreatRoom(String req) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody reqBody = toTextBody(req);
        params.put("req", reqBody);

        return service.addLiveRoom(params);
    }

    /**
     * No arguments; getApphome returns the same HomeModel type as requestHomeModel.
     */
    @Override
    public Observable<BaseResponse<HomeModel>> requestAppHome() {
        return service.getApphome();
    }


    /**
     * Opaque req payload sent to delcommentsCommentslike, the removal counterpart of
     * likeCommentReply.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> deleteCommentReplyLike(String args) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody reqBody = toTextBody(args);
        params.put("req", reqBody);

        return service.delcommentsCommentslike(params);
    }

    /**
     * id and shopid go to deletePintuanProducts; both are always present.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> deletePintuanProduct(String id, String shopid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody idBody = toTextBody(id);
        RequestBody shopidBody = toTextBody(shopid);
        params.put("id", idBody);
        params.put("shopid", shopidBody);

        return service.deletePintuanProducts(params);
    }

    /**
     * Same userid/shopno pair as requestShopHome, sent to getStoresInfo.
     */
    @Override
    public Observable<BaseResponse<ShopInfoBean>> requestShopInfo(String userid, String shopno) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody shopnoBody = toTextBody(shopno);
        params.put("userid", useridBody);
        params.put("shopno", shopnoBody);

        return service.getStoresInfo(params);
    }

    /**
     * userid and hbid go to shareRedPackZuLi, returning RedPackZuLiBean.
     */
    @Override
    public Observable<BaseResponse<RedPackZuLiBean>> requestRedPackZuLi(String userid, String hbid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody hbidBody = toTextBody(hbid);
        params.put("userid", useridBody);
        params.put("hbid", hbidBody);


        return service.shareRedPackZuLi(params);
    }

    /**
     * Same one-key prid map as requestStrictRecommend, sent to getYanXuanRecommend.
     */
    @Override
    public Observable<BaseResponse<List<StrictRecommendBean>>> requestYanxuanRecommend(String prid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody pridBody = toTextBody(prid);
        params.put("prid", pridBody);

        return service.getYanXuanRecommend(params);
    }

    /**
     * userid, id and status go to updateLiveRoom; status is forwarded as given text.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> updateLiveRoom(String userid, String id, String status) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody idBody = toTextBody(id);
        RequestBody statusBody = toTextBody(status);
        params.put("userid", useridBody);
        params.put("id", idBody);
        params.put("status", statusBody);

        return service.updateLiveRoom(params);
    }

    /**
     * The req payload goes to addCommentsComment unchanged.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> addCommentReply(String req) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody reqBody = toTextBody(req);
        params.put("req", reqBody);

        return service.addCommentsComment(params);
    }

    /**
     * Same activityId/cid map as requestActivityColumnBd, sent to getActivityColSmallBd.
     */
    @Override
    public Observable<BaseResponse<ThematicHomeBean>> requestActivityColSmallBd(String activityId, String cid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody activityIdBody = toTextBody(activityId);
        RequestBody cidBody = toTextBody(cid);
        params.put("activityId", activityIdBody);
        params.put("cid", cidBody);

        return service.getActivityColSmallBd(params);
    }

    /**
     * Deletes by a single id through delPointsProduct.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> deletePointsProduct(String id) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody idBody = toTextBody(id);
        params.put("id", idBody);

        return service.delPointsProduct(params);
    }

    /**
     * Identical map to requestGroupBookList, sent to getBaokuanProducts.
     */
    @Override
    public Observable<BaseResponse<List<GroupBookListBean>>> requestBaokuanProducts(String cid, String keyword, String pageindex, String pagesize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody cidBody = toTextBody(cid);
        RequestBody keywordBody = toTextBody(keyword);
        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody pagesizeBody = toTextBody(pagesize);

        params.put("cid", cidBody);
        params.put("keyword", keywordBody);
        params.put("pageindex", pageindexBody);
        params.put("pagesize", pagesizeBody);

        return service.getBaokuanProducts(params);
    }

    /**
     * The req payload goes to delCommentsLike, the removal side of likeComment.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> deleteCommentLike(String args) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody reqBody = toTextBody(args);
        params.put("req", reqBody);

        return service.delCommentsLike(params);
    }

    /**
     * Five keys go to getGoodsComment, including typeid, with lower-case paging.
     */
    @Override
    public Observable<BaseResponse<CommodityModel>> requestCommodity(String userid, String pageindex, String pagesize, String id, String typeid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody pagesizeBody = toTextBody(pagesize);
        RequestBody idBody = toTextBody(id);
        RequestBody useridBody = toTextBody(userid);
        RequestBody typeidBody = toTextBody(typeid);
        params.put("pageindex", pageindexBody);
        params.put("pagesize", pagesizeBody);
        params.put("id", idBody);
        params.put("userid", useridBody);
        params.put("typeid", typeidBody);


        return service.getGoodsComment(params);
    }

    /**
     * Same prid map as requestStrictRecommend, sent to getBaoKuanRecommendProducts.
     */
    @Override
    public Observable<BaseResponse<List<StrictRecommendBean>>> requestBaokuanRecommend(String prid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody pridBody = toTextBody(prid);
        params.put("prid", pridBody);

        return service.getBaoKuanRecommendProducts(params);
    }

    /**
     * userid and shopid go to getUserOrdersStj; both are always sent.
     */
    @Override
    public Observable<BaseResponse<UuserOrderStjBean>> requestUuserOrderStj(String userid, String shopid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();

        RequestBody useridBody = toTextBody(userid);
        RequestBody shopidBody = toTextBody(shopid);

        params.put("userid", useridBody);
        params.put("shopid", shopidBody);

        return service.getUserOrdersStj(params);
    }

    /**
     * The only method that reads state beyond its arguments: userid comes from UserPrefs. keyword,
     * userid, brandid and filter_attr are dropped when empty; the other seven keys always go out.
     * Example: keyword "", brandid "12", no stored user yields isspecial, cid, isrecommend,
     * pageindex, ordersid, orders, pagesize and brandid.
     */
    @Override
    public Observable<BaseResponse<HomeProductsModel>> requestProducts(String brandid, String isspecial, String keyword, String cid, String isrecommend, String pageindex, String ordersid, String orders, String pagesize, String filter_attr) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody cidBody = toTextBody(cid);
        RequestBody isrecommendBody = toTextBody(isrecommend);
        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody ordersidBody = toTextBody(ordersid);
        RequestBody ordersBody = toTextBody(orders);
        RequestBody pagesizeBody = toTextBody(pagesize);
        RequestBody isspecialBody = toTextBody(isspecial);

        if (!TextUtils.isEmpty(keyword)) {
            RequestBody keywordBody = toTextBody(keyword);
            params.put("keyword", keywordBody);
        }

        params.put("isspecial", isspecialBody);
        params.put("cid", cidBody);
        params.put("isrecommend", isrecommendBody);
        params.put("pageindex", pageindexBody);
        params.put("ordersid", ordersidBody);
        params.put("orders", ordersBody);
        params.put("pagesize", pagesizeBody);

        // Read when this method runs, not when the Observable is subscribed, so a login or logout
        // between building and subscribing is not reflected in the request.
        String userid = UserPrefs.getUserId();

        if (!TextUtils.isEmpty(userid)) {
            RequestBody useridBody = toTextBody(userid);
            params.put("userid", useridBody);
        }

        if (!TextUtils.isEmpty(brandid)) {
            RequestBody brandidBody = toTextBody(brandid);
            params.put("brandid", brandidBody);
        }

        if (!TextUtils.isEmpty(filter_attr)) {
            RequestBody filter_attrBody = toTextBody(filter_attr);
            params.put("filter_attr", filter_attrBody);
        }


        // The log prints the raw arguments, including values left out of the map, so an empty
        // keyword still shows in the log though it is not sent; the stored userid is not part of
        // this message.
        LogUtils.logLongMessage("首页列表", "brandid：" + brandid + " isspecial:" + isspecial + " keyword:" + keyword + " cid：" + cid + " isrecommend:" + isrecommend + " pageindex:" + pageindex + " ordersid:" + ordersid + " orders:" + orders + " pagesize:" + pagesize + " filter_attr:" + filter_attr);

        return service.getGetProducts(params);
    }

    /**
     * Single-item add with six unconditional keys. addMoreToCart covers the case where goods
     * arrives as one pre-built string.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> addToCart(String product_id, String good_id, String goods_num, String userid, String user_rank, String subtype) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();

        RequestBody product_idBody = toTextBody(product_id);
        RequestBody good_idBody = toTextBody(good_id);
        RequestBody goods_numBody = toTextBody(goods_num);
        RequestBody useridBody = toTextBody(userid);
        RequestBody user_rankBody = toTextBody(user_rank);
        RequestBody subtypeBody = toTextBody(subtype);

        params.put("product_id", product_idBody);
        params.put("good_id", good_idBody);
        params.put("goods_num", goods_numBody);
        params.put("userid", useridBody);
        params.put("user_rank", user_rankBody);
        params.put("subtype", subtypeBody);


        return service.addCart(params);
    }

    /**
     * userid, black and liveid go to addLiveBlackUser; all three are always sent.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> addLiveBlackUser(String userid, String black, String liveid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();

        RequestBody useridBody = toTextBody(userid);
        RequestBody blackBody = toTextBody(black);
        RequestBody liveidBody = toTextBody(liveid);


        params.put("userid", useridBody);
        params.put("black", blackBody);
        params.put("liveid", liveidBody);


        return service.addLiveBlackUser(params);
    }

    /**
     * Only userid goes to getUserBankList, returning a list.
     */
    @Override
    public Observable<BaseResponse<List<CardListBean>>> requestCardList(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        params.put("userid", useridBody);

        return service.getUserBankList(params);
    }

    /**
     * id and userid go to getLiveInfo, returning LiveInfoBean.
     */
    @Override
    public Observable<BaseResponse<LiveInfoBean>> requestLiveInfo(String id, String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();

        RequestBody idBody = toTextBody(id);
        RequestBody useridBody = toTextBody(userid);


        params.put("id", idBody);
        params.put("userid", useridBody);


        return service.getLiveInfo(params);
    }

    /**
     * Only userid goes to getShareHbInfo, returning RedPacketInfoBean.
     */
    @Override
    public Observable<BaseResponse<RedPacketInfoBean>> requestRedPacketInfo(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        params.put("userid", useridBody);

        return service.getShareHbInfo(params);
    }

    /**
     * Same map as submitPayResult, but sent to getsubmitpay and returning a WxPayBean.
     */
    @Override
    public Observable<BaseResponse<WxPayBean>> submitPay(String userid, String type, String paytype) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody typeBody = toTextBody(type);
        RequestBody paytypeBody = toTextBody(paytype);
        params.put("userid", useridBody);
        params.put("type", typeBody);
        params.put("paytype", paytypeBody);


        return service.getsubmitpay(params);
    }

    /**
     * Same userid/id pair as the other order deletions, sent to deladkeywordorder.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> deleteAdKeywordOrder(String userid, String id) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody idBody = toTextBody(id);

        params.put("userid", useridBody);
        params.put("id", idBody);


        return service.deladkeywordorder(params);
    }

    /**
     * id and userid go to getGoodsCommentsInfo; the details come back as a list.
     */
    @Override
    public Observable<BaseResponse<List<CommentDetailsBean>>> requestCommentDetails(String userid, String id) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody idBody = toTextBody(id);
        params.put("id", idBody);
        params.put("userid", useridBody);


        return service.getGoodsCommentsInfo(params);
    }

    /**
     * Only pageindex and pagesize are mandatory here; prid, recommend and pid follow the same
     * omit-when-empty rule as requestHomeActivities.
     */
    @Override
    public Observable<BaseResponse<HomeActivitisListBean>> requestHomeActivitiesX(String recommend, String pid, String prid, String pageindex, String pagesize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();

        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody pagesizeBody = toTextBody(pagesize);

        params.put("pageindex", pageindexBody);
        params.put("pagesize", pagesizeBody);

        if (!TextUtils.isEmpty(prid)) {
            RequestBody pridBody = toTextBody(prid);
            params.put("prid", pridBody);
        }

        if (!TextUtils.isEmpty(recommend)) {
            RequestBody recommendBody = toTextBody(recommend);
            params.put("recommend", recommendBody);
        }

        if (!TextUtils.isEmpty(pid)) {
            RequestBody pidBody = toTextBody(pid);
            params.put("pid", pidBody);
        }


        return service.getGetVideoProducts(params);
    }

    /**
     * keyword and shoptype are always sent, even when empty, along with paging to getStoreList.
     */
    @Override
    public Observable<BaseResponse<DailyGoodShopListBean>> requestDailyGoodShopList(String keyword, String shoptype, String pagesize, String pageindex) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();

        RequestBody keywordBody = toTextBody(keyword);
        RequestBody shoptypeBody = toTextBody(shoptype);
        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody pagesizeBody = toTextBody(pagesize);


        params.put("keyword", keywordBody);
        params.put("shoptype", shoptypeBody);
        params.put("pageindex", pageindexBody);
        params.put("pagesize", pagesizeBody);


        return service.getStoreList(params);
    }

    /**
     * Same three keys as requestRedPagePay, sent to getRedPacketLog.
     */
    @Override
    public Observable<BaseResponse<HongBaoListBean>> requestHongBaoList(String userid, String pageIndex, String pageSize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody pageIndexBody = toTextBody(pageIndex);
        RequestBody pageSizeBody = toTextBody(pageSize);

        params.put("userid", useridBody);
        params.put("pageIndex", pageIndexBody);
        params.put("pageSize", pageSizeBody);

        return service.getRedPacketLog(params);
    }

    /**
     * Only userid goes to getUserPointsInfo, returning IntegralInfoBean.
     */
    @Override
    public Observable<BaseResponse<IntegralInfoBean>> requestIntegralInfo(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        params.put("userid", useridBody);

        return service.getUserPointsInfo(params);
    }

    /**
     * The req payload goes to addpicorders and returns the SubmitAdOrderBean type shared with
     * requestSubmitAdOrder.
     */
    @Override
    public Observable<BaseResponse<SubmitAdOrderBean>> requestSubmitPicOrder(String req) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();

        RequestBody reqBody = toTextBody(req);


        params.put("req", reqBody);


        return service.addpicorders(params);
    }

    /**
     * userid plus camel-case paging go to getZujilist, returning FootPrintBean.
     */
    @Override
    public Observable<BaseResponse<FootPrintBean>> requestFootPrint(String userid, String pageIndex, String pageSize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();

        RequestBody useridBody = toTextBody(userid);
        RequestBody pageIndexBody = toTextBody(pageIndex);
        RequestBody pageSizeBody = toTextBody(pageSize);


        params.put("userid", useridBody);
        params.put("pageIndex", pageIndexBody);
        params.put("pageSize", pageSizeBody);


        return service.getZujilist(params);
    }

    /**
     * Only userid goes to getUserDefault, returning MeUserDataModel.
     */
    @Override
    public Observable<BaseResponse<MeUserDataModel>> requestMeUserData(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();

        RequestBody useridBody = toTextBody(userid);


        params.put("userid", useridBody);


        return service.getUserDefault(params);
    }

    /**
     * The same nine keys as activateStoreApply, all unconditional, but posted to activateStore and
     * typed AppyShopBean.
     */
    @Override
    public Observable<BaseResponse<AppyShopBean>> requestAppyShop(String userid, String province_id, String city_id, String district_id, String address, String name, String logo, String mobile, String code) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody province_idBody = toTextBody(province_id);
        RequestBody city_idBody = toTextBody(city_id);
        RequestBody district_idBody = toTextBody(district_id);
        RequestBody addressBody = toTextBody(address);
        RequestBody nameBody = toTextBody(name);
        RequestBody logoBody = toTextBody(logo);
        RequestBody mobileBody = toTextBody(mobile);
        RequestBody codeBody = toTextBody(code);

        params.put("userid", useridBody);
        params.put("province_id", province_idBody);
        params.put("city_id", city_idBody);
        params.put("district_id", district_idBody);
        params.put("address", addressBody);
        params.put("name", nameBody);
        params.put("logo", logoBody);
        params.put("mobile", mobileBody);
        params.put("code", codeBody);

        return service.activateStore(params);
    }

    /**
     * Only userid goes to markAllRead.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> markAllRead(String userid) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();

        RequestBody useridBody = toTextBody(userid);


        params.put("userid", useridBody);


        return service.markAllRead(params);
    }

    /**
     * prid and activityId go to getMsRecommendProducts, returning the same list type as
     * requestSeckillProductList.
     */
    @Override
    public Observable<BaseResponse<List<SeckillProductListBean>>> requestSeckillRecommend(String prid, String activityId) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();

        RequestBody pridBody = toTextBody(prid);
        RequestBody activityIdBody = toTextBody(activityId);

        params.put("prid", pridBody);
        params.put("activityId", activityIdBody);


        return service.getMsRecommendProducts(params);
    }

    /**
     * All nine keys are always sent. min and max travel as strings without any check that min is
     * not greater than max, so range handling is left to the caller.
     */
    @Override
    public Observable<BaseResponse<IntegralProductBean>> requestIntegralProduct(String userid, String pid, String keyword, String ordersid, String orders, String min, String max, String pageindex, String pagesize) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody useridBody = toTextBody(userid);
        RequestBody pidBody = toTextBody(pid);
        RequestBody keywordBody = toTextBody(keyword);
        RequestBody ordersidBody = toTextBody(ordersid);
        RequestBody ordersBody = toTextBody(orders);
        RequestBody minBody = toTextBody(min);
        RequestBody maxBody = toTextBody(max);
        RequestBody pageindexBody = toTextBody(pageindex);
        RequestBody pagesizeBody = toTextBody(pagesize);


        params.put("userid", useridBody);
        params.put("pid", pidBody);
        params.put("keyword", keywordBody);
        params.put("ordersid", ordersidBody);
        params.put("orders", ordersBody);
        params.put("min", minBody);
        params.put("max", maxBody);
        params.put("pageindex", pageindexBody);
        params.put("pagesize", pagesizeBody);


        return service.getPointsProduct(params);
    }

    /**
     * Despite the generic name, this posts its req payload to getPintuanenrolmentproduct.
     */
    @Override
    public Observable<BaseResponse<BaseBean>> submitReq(String req) {
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        RequestBody reqBody = toTextBody(req);
        params.put("req", reqBody);

        return service.getPintuanenrolmentproduct(params);
    }
}
