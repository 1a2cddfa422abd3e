/*
 * Wraps a remote API in typed methods. Each call to `UrlUtils.getInstance()` happens afresh, the
 * arguments are handed to exactly one method on that instance, and the `Observable` it returns
 * comes back untouched. The class has no fields and keeps no state between calls, so any shared
 * state sits behind that instance. No method here subscribes, picks schedulers, retries, checks
 * for null or maps errors; all of that falls to the caller. Every result is a `BaseResponse` whose
 * payload is a bean, a list of beans, a `String`, an `Integer` or an `Object`. Nearly all
 * parameters are `String`, so only their position ties a value to its meaning.
 */
package com.lorvenor.chapifa.api;

import com.lorvenor.chapifa.image.UrlUtils;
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

import io.reactivex.Observable;

import java.util.List;

/**
 * Forwards each request unchanged to the API service obtained from {@link UrlUtils#getInstance()}.
 */
public class ApiRepository {

    /**
     * The instance is looked up on every call rather than cached, so a later change to what
     * `getInstance()` returns is seen by the next request. The returned `Observable` is not
     * subscribed here.
     */
    public Observable<BaseResponse<List<AttrBean>>> fetchAttrList() {
        return UrlUtils.getInstance().requestAttrList();
    }

    /**
     * The single id is the only argument to `likeCommentReply`. The endpoint reached is whatever
     * that service method maps to, whatever this wrapper is called.
     */
    public Observable<BaseResponse<BaseBean>> deleteUserRecord(String id) {
        return UrlUtils.getInstance().likeCommentReply(id);
    }

    /**
     * `editcode` is forwarded as is, with no trimming or empty check. The payload is a list of
     * `LastLogistBean` entries.
     */
    public Observable<BaseResponse<List<LastLogistBean>>> fetchLastLogistics(String editcode) {
        return UrlUtils.getInstance().requestLastLogist(editcode);
    }

    /**
     * `type` stays an `int` on its way to `splitOrder`, while the other four values follow as
     * strings in the same order. `language` sits between `good_name` and `breakRemark`, so keep
     * call sites in that order.
     */
    public Observable<BaseResponse<BaseBean>> submitBreakRecord(int type, String good_id, String good_name, String language, String breakRemark) {
        return UrlUtils.getInstance().splitOrder(type,good_id,good_name,language,breakRemark);
    }

    /**
     * `service_id` alone goes to `markAllRead`. The caller gets only a `BaseBean` payload back,
     * with no typed data describing what changed.
     */
    public Observable<BaseResponse<BaseBean>> cancelRequest(String service_id) {
        return UrlUtils.getInstance().markAllRead(service_id);
    }

    /**
     * The payload is a bare `String` rather than a bean, so callers read it straight from the
     * `BaseResponse`. `type` is the only value sent, through `sendBankSms`.
     */
    public Observable<BaseResponse<String>> fetchTokenString(String type) {
        return UrlUtils.getInstance().sendBankSms(type);
    }

    /**
     * `user_id` must come before `session_key`. Both are `String`, so a swapped call site compiles
     * and fails only at the server.
     */
    public Observable<BaseResponse<LiveInfoBean>> fetchLiveInfo(String user_id, String session_key) {
        return UrlUtils.getInstance().requestLiveInfo(user_id,session_key);
    }

    /**
     * Six strings reach `submitOrderPoints` in declaration order, from `is_shop` to
     * `commission_rate`. `commission_rate` is passed as text, so any number formatting happens
     * before this call. The payload is an `Integer`.
     */
    public Observable<BaseResponse<Integer>> submitCounter(String is_shop , String share_id , String type , String merchant_id , String product_id , String commission_rate) {
        return UrlUtils.getInstance().submitOrderPoints(is_shop , share_id , type , merchant_id , product_id , commission_rate);
    }

    /**
     * `rec_id` is passed unchanged to `openShareRedPacket`, and the `BaseBean` result is returned
     * without inspection.
     */
    public Observable<BaseResponse<BaseBean>>  removeItem(String rec_id) {
        return UrlUtils.getInstance().openShareRedPacket(rec_id);
    }

    /**
     * Takes no arguments and goes through `requestClassifyBean` for a `ClassifyBean`.
     * `fetchClassifyModel` below uses the separate `requestClassify` call and a different payload
     * type.
     */
    public Observable<BaseResponse<ClassifyBean>>  fetchClassifyTree() {
        return UrlUtils.getInstance().requestClassifyBean();
    }

    /**
     * `recentPageNo` and `pageNo` are both strings, so paging arithmetic stays with the caller.
     * The order is `liveType`, then `recentPageNo`, then `pageNo`.
     */
    public Observable<BaseResponse<LiveListBean>>  fetchLiveList(String liveType, String recentPageNo, String pageNo) {
        return UrlUtils.getInstance().requestLiveList(liveType,recentPageNo,pageNo);
    }

    /**
     * `product_id` comes first and `group_buy_id` second, matching `requestPintuanDetail`. Neither
     * value is checked here.
     */
    public Observable<BaseResponse<PintuanDetailBean>>  fetchGroupBuyDetail(String product_id, String group_buy_id) {
        return UrlUtils.getInstance().requestPintuanDetail(product_id,group_buy_id);
    }

    /**
     * Nothing is passed from the caller, so every call to this method sends the same arguments,
     * none.
     */
    public Observable<BaseResponse<VipShowBean>>  fetchVipInfo() {
        return UrlUtils.getInstance().requestVipShow();
    }

    /**
     * `service_id` is the only value sent. Paging for older messages goes through
     * `fetchHistoryMessages`, which adds `page`, `language` and `user_id`.
     */
    public Observable<BaseResponse<ChatMsgListBean>>  fetchChatMessages(String service_id) {
        return UrlUtils.getInstance().requestChatMsgList(service_id);
    }

    /**
     * `room_id` goes to `requestLiveGoods`. The payload is a list of `LiveGoodsBean`, handed back
     * without filtering.
     */
    public Observable<BaseResponse<List<LiveGoodsBean>>>  fetchLiveGoods(String room_id) {
        return UrlUtils.getInstance().requestLiveGoods(room_id);
    }

    /**
     * `order_id` alone is forwarded to `submitReq`. The `BaseBean` result tells nothing beyond
     * what `BaseResponse` carries.
     */
    public Observable<BaseResponse<BaseBean>> confirmOrderReceipt(String order_id) {
        return UrlUtils.getInstance().submitReq(order_id);
    }

    /**
     * Nine strings reach `requestAppyShop` in declaration order, with `mobile` and `verify` last.
     * Since every value is a `String`, keep call sites aligned with this order. The payload is
     * `AppyShopBean`.
     */
    public Observable<BaseResponse<AppyShopBean>> applyForShop(String user_id, String sid, String merchantsName, String shopAddress, String domestic, String shopName,
                                     String contacts, String mobile,String verify ) {
        return UrlUtils.getInstance().requestAppyShop(user_id,sid,merchantsName,shopAddress,domestic,shopName,contacts,mobile,verify);
    }

    /**
     * `sort`, `can`, `order`, `searchKey` and `brand_id` are forwarded in that order. A null
     * filter is not replaced with a default here; it reaches the service as given.
     */
    public Observable<BaseResponse<CommodityModel>> fetchCommodityList(String sort, String can, String order, String searchKey, String brand_id) {
        return UrlUtils.getInstance().requestCommodity(sort,can,order,searchKey,brand_id);
    }

    /**
     * `page` comes first and `user_id` last. `service_id` picks out the same conversation as in
     * `fetchChatMessages`, here with paging and a language added.
     */
    public Observable<BaseResponse<HistoryMsgBean>> fetchHistoryMessages(String page, String service_id, String language, String user_id) {
        return UrlUtils.getInstance().requestHistoryMsg(page,service_id,language,user_id);
    }

    /**
     * Eight strings reach `requestGroupOrderSubmit` in order. `group_id` and `group_buy_id` are
     * neighbours of the same type, so a swap at a call site would compile unnoticed.
     */
    public Observable<BaseResponse<GroupOrderSubmitBean>> submitGroupOrder(String language, String address_id, String shipping, String payment, String
                                                     group_id, String group_buy_id, String prom_order_id, String invoice_type) {
        return UrlUtils.getInstance().requestGroupOrderSubmit(language,address_id,shipping,payment,group_id,group_buy_id,prom_order_id,invoice_type);
    }

    /**
     * `is_pay` and `timenum` come right after `sid` and before the merchant and shop fields.
     * `activateStoreApply` receives all nine in this order. The payload type matches
     * `fetchShopApplicationStatus`.
     */
    public Observable<BaseResponse<ApplyShopNoPayBean>> applyShopWithoutPayment(String user_id, String sid, String is_pay, String timenum, String merchantsName, String shopAddress,
                                                    String domestic, String shopName, String contacts) {
        return UrlUtils.getInstance().activateStoreApply(user_id,sid,is_pay,timenum,merchantsName,shopAddress,domestic,shopName,contacts);
    }

    /**
     * `language` and `currency` come first, then `goods_id` and `product_id`. Both ids are passed
     * even when a caller has only one; the method does not drop nulls.
     */
    public Observable<BaseResponse<ProductDetailBean>> fetchProductDetail(String language, String currency, String goods_id, String product_id) {
        return UrlUtils.getInstance().requestProductDetail(language,currency,goods_id,product_id);
    }

    /**
     * The single id is forwarded to `requestMsgDetail`, and the `GetMsgMsgBean` payload comes back
     * unchanged.
     */
    public Observable<BaseResponse<GetMsgMsgBean>> fetchMessageDetail(String id) {
        return UrlUtils.getInstance().requestMsgDetail(id);
    }

    /**
     * `field` and `value` stay separate strings for `sendWarnMsg`. Nothing here checks that
     * `field` names a known field or that `value` suits it.
     */
    public Observable<BaseResponse<BaseBean>> updateProfileField(String user_id, String field, String value) {
        return UrlUtils.getInstance().sendWarnMsg(user_id,field,value);
    }

    /**
     * Six strings, from `user_id` through `address`, go to `addToCart` in declaration order. The
     * `BaseBean` payload is all that returns.
     */
    public Observable<BaseResponse<BaseBean>> saveShopSettings(String user_id, String seller_id, String truename, String mobilephone,
                                     String identity_number, String address) {
        return UrlUtils.getInstance().addToCart(user_id,seller_id,truename,mobilephone,identity_number,address);
    }

    /**
     * Only `user_id` is sent. The `WaitCommnetBean` payload is returned as received.
     */
    public Observable<BaseResponse<WaitCommnetBean>> fetchPendingComments(String user_id) {
        return UrlUtils.getInstance().requestWaitComment(user_id);
    }

    /**
     * `language` and `type` go to `requestMyActivity`. Several other methods here also return
     * `ThematicHomeBean`, each through a different service method, so the payload type alone does
     * not say which request ran.
     */
    public Observable<BaseResponse<ThematicHomeBean>> fetchThematicHome(String language , String type) {
        return UrlUtils.getInstance().requestMyActivity(language,type);
    }

    /**
     * The payload is a raw `String` from `requestServiceOrderPayResult`. The id is the only
     * argument.
     */
    public Observable<BaseResponse<String>> fetchSharePoster(String id) {
        return UrlUtils.getInstance().requestServiceOrderPayResult(id);
    }

    /**
     * Five strings reach `addComment` in order: `user_id`, `seller_id`, `shopAddress`, `shopName`,
     * `shopTel`. Note that `shopAddress` comes before `shopName`.
     */
    public Observable<BaseResponse<BaseBean>> updateShopInfo(String user_id, String seller_id, String shopAddress, String shopName, String shopTel) {
        return UrlUtils.getInstance().addComment(user_id,seller_id,shopAddress,shopName,shopTel);
    }

    /**
     * Both this method and `fetchHomeModel` yield `HomeModel`, but this one calls `requestAppHome`
     * and the other `requestHomeModel`. Pick by the service call, not by the payload type.
     */
    public Observable<BaseResponse<HomeModel>> fetchHomePage() {
        return UrlUtils.getInstance().requestAppHome();
    }

    /**
     * `parent_id` comes before `cat_id` here, while `fetchHomeProductsByCategory` takes `cat_id`
     * first. Check which method a call site uses before reordering.
     */
    public Observable<BaseResponse<ArticleListBean>> fetchArticleList(String parent_id, String cat_id, String page, String type) {
        return UrlUtils.getInstance().requestArticleList(parent_id,cat_id,page,type);
    }

    /**
     * The `WxPayBean` payload is handed back as is for the caller to use. `requestWxRefund`
     * returns the same type through `submitPay`.
     */
    public Observable<BaseResponse<WxPayBean>> requestWxPayment(String id) {
        return UrlUtils.getInstance().requestWxPay(id);
    }

    /**
     * `seller_id` is the only value and goes to `addCommentReply`. No local favourite state exists
     * in this class to update.
     */
    public Observable<BaseResponse<BaseBean>> removeFavorite(String seller_id) {
        return UrlUtils.getInstance().addCommentReply(seller_id);
    }

    /**
     * Ten strings go to `requestProducts` in order, ending with `screen`, `region` and
     * `min_price`. No defaults are filled in for absent filters, and `min_price` stays text.
     */
    public Observable<BaseResponse<HomeProductsModel>> fetchHomeProducts(String pid, String page, String language, String type, String id, String cat_id
            , String old, String screen, String region, String min_price) {
        return UrlUtils.getInstance().requestProducts(pid,page,language,type,id,cat_id,old,screen,region,min_price);
    }

    /**
     * Needs no arguments. The `HeadLineApplyBean` payload comes from `requestHeadLineApply`.
     */
    public Observable<BaseResponse<HeadLineApplyBean>> fetchHeadlineApplication() {
        return UrlUtils.getInstance().requestHeadLineApply();
    }

    /**
     * `order_id`, `rd_id`, `money` and `free` reach `setPayPwd` in this order. `money` is a
     * `String`, so no range or format check happens here.
     */
    public Observable<BaseResponse<BaseBean>> submitHeadlineFeedback(String order_id, String rd_id, String money, String free) {
        return UrlUtils.getInstance().setPayPwd(order_id,rd_id,money,free);
    }

    /**
     * Sends an id through `requestSubmitAdOrder`. `submitAdOrderQuick` yields the same
     * `SubmitAdOrderBean` type but sends a `user_id` through `requestSubmitPicOrder`.
     */
    public Observable<BaseResponse<SubmitAdOrderBean>> submitAdOrder(String id) {
        return UrlUtils.getInstance().requestSubmitAdOrder(id);
    }

    /**
     * No arguments. The tabs arrive as a list of `SeckillTabBean`, whose entries can feed
     * `fetchSeckillProducts` through its `id` parameter.
     */
    public Observable<BaseResponse<List<SeckillTabBean>>> fetchSeckillTabs() {
        return UrlUtils.getInstance().requestSeckillTab();
    }

    /**
     * The parameter here is `lang`, not `language`, but it is passed in the same middle slot that
     * `requestHeadLineOrderList` expects.
     */
    public Observable<BaseResponse<HeadLineOrderListBean>> fetchHeadlineOrders(String page, String lang, String user_id) {
        return UrlUtils.getInstance().requestHeadLineOrderList(page,lang,user_id);
    }

    /**
     * `order_id` then `research_id` go to `requestShareApply`. The payload is `ShareApplyBean`.
     */
    public Observable<BaseResponse<ShareApplyBean>> applyForShare(String order_id, String research_id) {
        return UrlUtils.getInstance().requestShareApply(order_id,research_id);
    }

    /**
     * `sid`, `tel` and `verify` reach `addLiveBlackUser` in this order. The code is sent as a
     * string, with no length check.
     */
    public Observable<BaseResponse<BaseBean>> bindPhoneNumber(String sid, String tel, String verify) {
        return UrlUtils.getInstance().addLiveBlackUser(sid,tel,verify);
    }

    /**
     * `language`, `tmr`, `id` and `around` go in order to `requestSeckillProductList`.
     * `fetchSeckillListByTab` returns the same list type through a different call.
     */
    public Observable<BaseResponse<List<SeckillProductListBean>>> fetchSeckillProducts(String language, String tmr , String id , String around) {
        return UrlUtils.getInstance().requestSeckillProductList(language,tmr,id,around);
    }

    /**
     * No arguments. This is the `requestClassify` path, which returns `ClassifyModel` instead of
     * the `ClassifyBean` given by `fetchClassifyTree`.
     */
    public Observable<BaseResponse<ClassifyModel>> fetchClassifyModel() {
        return UrlUtils.getInstance().requestClassify();
    }

    /**
     * `id` and `users` go to `requestRedPackZuLi`. `users` is one string, so any list of users
     * must already be joined by the caller.
     */
    public Observable<BaseResponse<RedPackZuLiBean>> fetchRedPacketGroup(String id, String users) {
        return UrlUtils.getInstance().requestRedPackZuLi(id,users);
    }

    /**
     * Five strings go to `reportLive`, with `goodId` and `qty` last. `qty` is text and gets no
     * range or zero check here.
     */
    public Observable<BaseResponse<BaseBean>> updateCartItem(String language, String user_id, String vchecked, String goodId, String qty) {
        return UrlUtils.getInstance().reportLive(language,user_id,vchecked,goodId,qty);
    }

    /**
     * Sends `language`, `tmr` and `id` through `requestRecommend`. `fetchRecommendByKey` returns
     * the same `RecommendBean` type but sends only `tmr` through `requestCartRecommend`.
     */
    public Observable<BaseResponse<RecommendBean>> fetchRecommendations(String language, String tmr, String id) {
        return UrlUtils.getInstance().requestRecommend(language,tmr,id);
    }

    /**
     * `language`, `id` and `type` are forwarded in that order. The `NewProductTryBean` payload is
     * returned untouched.
     */
    public Observable<BaseResponse<NewProductTryBean>> fetchNewProductTrial(String language, String id, String type) {
        return UrlUtils.getInstance().requestNewProductTry(language,id,type);
    }

    /**
     * Thirteen strings reach `updateShopQualification` in declaration order, from `vid` to
     * `langStr`. This is the widest parameter list in the class, and only position ties each value
     * to its meaning, so edit call sites and this signature together.
     */
    public Observable<BaseResponse<BaseBean>> submitLongForm(String vid, String id, String user_id, String sex, String age, String rpt, String name, String sfz, String pp, String dazl, String address, String keng, String langStr) {
        return UrlUtils.getInstance().updateShopQualification(vid,id,user_id,sex,age,rpt,name,sfz,pp,dazl,address,keng,langStr);
    }

    /**
     * `receive_id` is the only value sent. The `CreatRoomBean` payload is not stored here; callers
     * must keep whatever they need from it.
     */
    public Observable<BaseResponse<CreatRoomBean>> createChatRoom(String receive_id) {
        return UrlUtils.getInstance().requestCreatRoom(receive_id);
    }

    /**
     * `id`, `language` and `user_id` go to `requestLogisticsMsg`. `fetchLastLogistics` is a
     * separate call that is keyed by `editcode` instead.
     */
    public Observable<BaseResponse<LogisticsMsgBean>> fetchLogisticsMessage(String id, String language, String user_id) {
        return UrlUtils.getInstance().requestLogisticsMsg(id,language,user_id);
    }

    /**
     * `order_id` alone reaches `getNewUserCoupon`, and only a `BaseBean` comes back.
     */
    public Observable<BaseResponse<BaseBean>> confirmDelivery(String order_id) {
        return UrlUtils.getInstance().getNewUserCoupon(order_id);
    }

    /**
     * The payload is an `Integer` from `signIn`, given `user_id`. A null payload or an absent
     * count is passed through as the service delivers it.
     */
    public Observable<BaseResponse<Integer>> fetchUnreadCount(String user_id) {
        return UrlUtils.getInstance().signIn(user_id);
    }

    /**
     * Seven strings reach `submitProfileUpdate` in order, with `line` first and `order_id` last.
     * `remark` is free text and is not trimmed or length-checked.
     */
    public Observable<BaseResponse<BaseBean>> cancelOrder(String line, String vid, String remark, String user_id, String type, String sendid, String order_id) {
        return UrlUtils.getInstance().submitProfileUpdate(line,vid,remark,user_id,type,sendid,order_id);
    }

    /**
     * `fetchAfterSaleData` takes the same four parameters in the same order but calls
     * `requestUserAfterSaleData` and returns `UserAfterSaleDataBean`. Choose between them by
     * payload.
     */
    public Observable<BaseResponse<AfterSaleBean>> fetchAfterSaleDetail(String service_id, String language, String good_id, String user_id) {
        return UrlUtils.getInstance().requestAfterSale(service_id,language,good_id,user_id);
    }

    /**
     * `order_id` is sent, and the result is a list of `BreakOrderBean`. `fetchBreakOrderSends` is
     * the companion call keyed by `service_id`.
     */
    public Observable<BaseResponse<List<BreakOrderBean>>> fetchBreakOrders(String order_id) {
        return UrlUtils.getInstance().requestBreakOrder(order_id);
    }

    /**
     * Five strings go through in order, including `qd_id` and `LngId`, which are forwarded under
     * those names.
     */
    public Observable<BaseResponse<ShopProductBean>> fetchShopProduct(String language, String user_id, String qd_id, String goods_id, String LngId) {
        return UrlUtils.getInstance().requestShopProduct(language,user_id,qd_id,goods_id,LngId);
    }

    /**
     * `vipBoolean` is a `String`, not a boolean, so the caller chooses its textual form. It goes
     * first, followed by `res`, `id` and `order_sn`.
     */
    public Observable<BaseResponse<HeadLinePayBean>> payHeadline(String vipBoolean, String res, String id, String order_sn) {
        return UrlUtils.getInstance().requestHeadLinePay(vipBoolean,res,id,order_sn);
    }

    /**
     * `language` comes before `user_id`. The whole cart arrives as one `ShopCarListBean`.
     */
    public Observable<BaseResponse<ShopCarListBean>> fetchCartList(String language, String user_id) {
        return UrlUtils.getInstance().requestShopCarList(language,user_id);
    }

    /**
     * `user_id` is the only argument. The available payment types come back as a list of
     * `PayTypeBean`.
     */
    public Observable<BaseResponse<List<PayTypeBean>>> fetchPayTypes(String user_id) {
        return UrlUtils.getInstance().requestPayTypes(user_id);
    }

    /**
     * Forwards `user_id` to `requestUserShopData`. `fetchShopInfo` and `fetchShopHome` are the
     * calls keyed by a shop id.
     */
    public Observable<BaseResponse<UserShopDataModel>> fetchUserShopData(String user_id) {
        return UrlUtils.getInstance().requestUserShopData(user_id);
    }

    /**
     * Sends `user_id` through `requestSubmitPicOrder`. The return type is shared with
     * `submitAdOrder`, which sends an id through `requestSubmitAdOrder`.
     */
    public Observable<BaseResponse<SubmitAdOrderBean>> submitAdOrderQuick(String user_id) {
        return UrlUtils.getInstance().requestSubmitPicOrder(user_id);
    }

    /**
     * Five strings go in order: `page`, `tmr`, `type`, `lang`, `user_id`. `page` is text, so
     * incrementing it is the caller's job.
     */
    public Observable<BaseResponse<ShopCommnetBean>> fetchShopComments(String page, String tmr, String type , String lang, String user_id) {
        return UrlUtils.getInstance().requestShopComment(page,tmr,type,lang,user_id);
    }

    /**
     * No arguments. `fetchAdListAll` returns the same `List<AdListBean>` type but goes through
     * `requestKeywordAdList`.
     */
    public Observable<BaseResponse<List<AdListBean>>> fetchAdList() {
        return UrlUtils.getInstance().requestAdList();
    }

    /**
     * `user_id`, `can`, `category` and `p` are forwarded in order. `p` is passed as a string, with
     * no parsing.
     */
    public Observable<BaseResponse<FinanceBean>> fetchFinanceSummary(String user_id, String can, String category, String p) {
        return UrlUtils.getInstance().requestFinance(user_id,can,category,p);
    }

    /**
     * Only `language` is sent, with no user id among the parameters. The result is a list of
     * `AddressListBean`.
     */
    public Observable<BaseResponse<List<AddressListBean>>> fetchAddressList(String language) {
        return UrlUtils.getInstance().requestAddressList(language);
    }

    /**
     * The single id goes to `requestStoreApprove`, and the `StoreApproveModel` comes back
     * unchanged.
     */
    public Observable<BaseResponse<StoreApproveModel>> fetchStoreApproval(String id) {
        return UrlUtils.getInstance().requestStoreApprove(id);
    }

    /**
     * `language`, `user_id`, `order_id` and `group_buy_id` go in that order.
     * `fetchGroupBookingByStatus` shares the `GroupBookingBean` type but takes paging parameters
     * instead.
     */
    public Observable<BaseResponse<GroupBookingBean>> fetchGroupBooking(String language, String user_id, String order_id, String
            group_buy_id) {
        return UrlUtils.getInstance().requestGroupBooking(language,user_id,order_id,group_buy_id);
    }

    /**
     * `recommend_code`, `recommend_generation` and `from` reach `submitPayResult`. The payload is
     * a plain `String`.
     */
    public Observable<BaseResponse<String>> fetchShareLink(String recommend_code, String recommend_generation, String from) {
        return UrlUtils.getInstance().submitPayResult(recommend_code,recommend_generation,from);
    }

    /**
     * `record_id`, `records` and `type` go to `addVideoComments`. `records` is one string, so any
     * structure must already be encoded by the caller.
     */
    public Observable<BaseResponse<BaseBean>> updateRecord(String record_id, String records, String type) {
        return UrlUtils.getInstance().addVideoComments(record_id,records,type);
    }

    /**
     * `banners` travels as one string to `replyShopComment`, after `language` and `shop_id`. No
     * splitting or encoding happens here.
     */
    public Observable<BaseResponse<BaseBean>> updateStoreBanner(String language, String shop_id, String banners) {
        return UrlUtils.getInstance().replyShopComment(language,shop_id,banners);
    }

    /**
     * Paged by `page` and `tmr`, then `language` and `user_id`, through
     * `requestPintuanEnrolmentProducts`. The payload type matches `fetchGroupBooking`, which is a
     * different service call.
     */
    public Observable<BaseResponse<GroupBookingBean>> fetchGroupBookingByStatus(String page, String tmr, String language, String user_id) {
        return UrlUtils.getInstance().requestPintuanEnrolmentProducts(page,tmr,language,user_id);
    }

    /**
     * `content`, `title` and `order_sn` go to `submitPay`, and a `WxPayBean` comes back as with
     * `requestWxPayment`.
     */
    public Observable<BaseResponse<WxPayBean>> requestWxRefund(String content, String title, String order_sn) {
        return UrlUtils.getInstance().submitPay(content,title,order_sn);
    }

    /**
     * `order_id` then `seller_id` go to `updateDeviceToken`. Only a `BaseBean` returns.
     */
    public Observable<BaseResponse<BaseBean>> markOrderRead(String order_id, String seller_id) {
        return UrlUtils.getInstance().updateDeviceToken(order_id,seller_id);
    }

    /**
     * `tmr`, `function`, `sex` and `id` are forwarded in order. `fetchDailyGoodTabs` supplies the
     * tab data that sits alongside this list.
     */
    public Observable<BaseResponse<DailyGoodShopListBean>> fetchDailyGoodShops(String tmr, String function, String sex, String id) {
        return UrlUtils.getInstance().requestDailyGoodShopList(tmr,function,sex,id);
    }

    /**
     * `language`, `user_id`, `page` and `type` are passed on. `fetchGroupBookListByStatus` yields
     * the same list type through `requestBaokuanProducts`, with a different parameter set.
     */
    public Observable<BaseResponse<List<GroupBookListBean>>> fetchGroupBookList(String language, String user_id, String page, String type) {
        return UrlUtils.getInstance().requestGroupBookList(language,user_id,page,type);
    }

    /**
     * `id` and `val` reach `cancelTopFriends`. `val` is a string, so booleans or numbers must be
     * formatted by the caller.
     */
    public Observable<BaseResponse<BaseBean>> updateSettingValue(String id, String val) {
        return UrlUtils.getInstance().cancelTopFriends(id,val);
    }

    /**
     * `tmr` and `type` go to `deleteAdKeywordOrder`. No local collection list exists here, so
     * callers refresh their own data afterwards.
     */
    public Observable<BaseResponse<BaseBean>> deleteCollection(String tmr, String type) {
        return UrlUtils.getInstance().deleteAdKeywordOrder(tmr,type);
    }

    /**
     * `start_time` and `end_time` are passed as strings. This method neither parses them nor
     * checks that start precedes end.
     */
    public Observable<BaseResponse<ShopManageDataBean>> fetchShopManageData(String user_id, String seller_id, String type, String start_time, String end_time) {
        return UrlUtils.getInstance().requestShopManageData(user_id,seller_id,type,start_time,end_time);
    }

    /**
     * Eight methods in this class return `PointRegistBean`, each through its own service call with
     * its own parameter order. This one sends `language`, `user_id`, `p` and `pn` to
     * `requestPointsProducts`.
     */
    public Observable<BaseResponse<PointRegistBean>> fetchPointRegistration(String language, String user_id, String p, String pn) {
        return UrlUtils.getInstance().requestPointsProducts(language,user_id,p,pn);
    }

    /**
     * `service_id`, `user_id` and `language` go to `updateAdsClick` in that order.
     */
    public Observable<BaseResponse<BaseBean>> submitRefundRequest(String service_id, String user_id, String language) {
        return UrlUtils.getInstance().updateAdsClick(service_id,user_id,language);
    }

    /**
     * `user_id` and `email` reach `submitAccountAction`. The email is not checked for format here.
     */
    public Observable<BaseResponse<BaseBean>> updateUserField(String user_id, String email) {
        return UrlUtils.getInstance().submitAccountAction(user_id,email);
    }

    /**
     * `page`, `id` and `language` are forwarded to `requestSystemMsg`. The `SystemMsgBean` payload
     * comes back unchanged.
     */
    public Observable<BaseResponse<SystemMsgBean>> fetchSystemMessages(String page, String id, String language) {
        return UrlUtils.getInstance().requestSystemMsg(page,id,language);
    }

    /**
     * `id` and `type` reach `requestWithDrawDetail`. The `WithDrawDetalBean` payload is returned
     * unmodified.
     */
    public Observable<BaseResponse<WithDrawDetalBean>> fetchWithdrawDetail(String id, String type) {
        return UrlUtils.getInstance().requestWithDrawDetail(id,type);
    }

    /**
     * `verify` is the only argument and goes to `updateShipNotice`. An empty code is still sent.
     */
    public Observable<BaseResponse<BaseBean>>   activateAccount(String verify) {
        return UrlUtils.getInstance().updateShipNotice(verify);
    }

    /**
     * `json` is a single prepared string, so this method does no serialization. It follows
     * `user_id` into `deleteFavShop`.
     */
    public Observable<BaseResponse<BaseBean>>   bindCard(String user_id, String json) {
        return UrlUtils.getInstance().deleteFavShop(user_id,json);
    }

    /**
     * Like `fetchUnreadCount`, the payload is an `Integer`, but this one comes from
     * `requestUnreadMsgCount`.
     */
    public Observable<BaseResponse<Integer>>   fetchCouponCount(String user_id) {
        return UrlUtils.getInstance().requestUnreadMsgCount(user_id);
    }

    /**
     * `keyword` is forwarded as typed, so an empty or whitespace keyword still produces a request.
     * The result is a list of `SearchLikeModel`.
     */
    public Observable<BaseResponse<List<SearchLikeModel>>>   fetchSearchSuggestions(String keyword) {
        return UrlUtils.getInstance().requestSearchLike(keyword);
    }

    /**
     * `service_id` then `user_id` go to `bindWechat`, which returns only a `BaseBean`.
     */
    public Observable<BaseResponse<BaseBean>>   cancelSubscription(String service_id, String user_id) {
        return UrlUtils.getInstance().bindWechat(service_id,user_id);
    }

    /**
     * `seller_id` comes first and `user_id` second for `deleteFriends`. Mind the order, since
     * `removeFavorite` takes only `seller_id`.
     */
    public Observable<BaseResponse<BaseBean>>   addFavorite(String seller_id, String user_id) {
        return UrlUtils.getInstance().deleteFriends(seller_id,user_id);
    }

    /**
     * This is the same four-argument shape as `fetchAfterSaleDetail`, but it returns
     * `UserAfterSaleDataBean` through `requestUserAfterSaleData`.
     */
    public Observable<BaseResponse<UserAfterSaleDataBean>>   fetchAfterSaleData(String service_id, String language, String good_id, String user_id) {
        return UrlUtils.getInstance().requestUserAfterSaleData(service_id,language,good_id,user_id);
    }

    /**
     * The payload is a list of the nested `HomeProductsModel.ListBean`, not a whole
     * `HomeProductsModel` as `fetchHomeProducts` and `fetchHomeProductsByCategory` return. It
     * takes no arguments.
     */
    public Observable<BaseResponse<List<HomeProductsModel.ListBean>>>   fetchHomeProductList() {
        return UrlUtils.getInstance().requestHomeProductsList();
    }

    /**
     * The payload is an `Integer` from `updateLivePrid`, given `service_id`, `language` and
     * `user_id` in that order.
     */
    public Observable<BaseResponse<Integer>>   fetchTaskCount(String service_id, String language, String user_id) {
        return UrlUtils.getInstance().updateLivePrid(service_id,language,user_id);
    }

    /**
     * `verify_code` comes before `mobile_phone` on the way to `checkPayPwd`. `submitSignature`
     * sends the same pair after a `user_id`.
     */
    public Observable<BaseResponse<BaseBean>>        verifyCode(String verify_code, String mobile_phone) {
        return UrlUtils.getInstance().checkPayPwd(verify_code,mobile_phone);
    }

    /**
     * `user_id` is sent, and a list of `CardListBean` comes back. `fetchBankList` is the
     * argument-free call for `BankInfoBean` entries.
     */
    public Observable<BaseResponse<List<CardListBean>>>        fetchCardList(String user_id) {
        return UrlUtils.getInstance().requestCardList(user_id);
    }

    /**
     * Needs no arguments. The `AnnualFeeBean` payload comes from `requestAnnualFee`.
     */
    public Observable<BaseResponse<AnnualFeeBean>>        fetchAnnualFee() {
        return UrlUtils.getInstance().requestAnnualFee();
    }

    /**
     * `user_id`, `verify_code` and `mobile_phone` go to `updateLiveRoom` in this order.
     */
    public Observable<BaseResponse<BaseBean>>        submitSignature(String user_id, String verify_code, String mobile_phone) {
        return UrlUtils.getInstance().updateLiveRoom(user_id,verify_code,mobile_phone);
    }

    /**
     * Takes `user_id` and `head` just as `updateAvatar` does, yet it calls `checkSetPayPwd`, so
     * the two methods reach different service calls.
     */
    public Observable<BaseResponse<BaseBean>>        updateNickname(String user_id, String head) {
        return UrlUtils.getInstance().checkSetPayPwd(user_id,head);
    }

    /**
     * The single `rd_id` goes to `requestActivityBd`. `fetchThematicById` also takes only `rd_id`,
     * but goes through `requestActivityVideoPros`.
     */
    public Observable<BaseResponse<ThematicHomeBean>>        fetchThematicDetail(String rd_id) {
        return UrlUtils.getInstance().requestActivityBd(rd_id);
    }

    /**
     * `tmr` is the only argument. The help entries come back as a list of `ChatHelpBean`.
     */
    public Observable<BaseResponse<List<ChatHelpBean>>>        fetchChatHelp(String tmr) {
        return UrlUtils.getInstance().requestChatHelp(tmr);
    }

    /**
     * `qd_id` alone reaches `markNewsRead`, and only a `BaseBean` comes back.
     */
    public Observable<BaseResponse<BaseBean>>        removeBankCard(String qd_id) {
        return UrlUtils.getInstance().markNewsRead(qd_id);
    }

    /**
     * `user_id` and `head` go to `closeLive`. The same pair sent by `updateNickname` reaches
     * `checkSetPayPwd` instead.
     */
    public Observable<BaseResponse<BaseBean>>        updateAvatar(String user_id, String head) {
        return UrlUtils.getInstance().closeLive(user_id,head);
    }

    /**
     * `isApp` comes before `rd_id` for `requestActivityColumnBd`. Both are strings, so a swap
     * would compile.
     */
    public Observable<BaseResponse<ThematicHomeBean>>        fetchThematicSubset(String isApp, String rd_id) {
        return UrlUtils.getInstance().requestActivityColumnBd(isApp,rd_id);
    }

    /**
     * No arguments. The whole `SettingModel` is fetched in one call, and nothing is cached here.
     */
    public Observable<BaseResponse<SettingModel>>        fetchSettings() {
        return UrlUtils.getInstance().requestSettings();
    }

    /**
     * Nine strings reach `updatePersonInfo` in order, from `order_sn` to `language`. `balance` is
     * text, so no numeric check happens here.
     */
    public Observable<BaseResponse<BaseBean>>        submitShopDetail(String order_sn, String sendBole, String service_id, String account, String sendId, String product_id, String user_id , String balance, String language) {
        return UrlUtils.getInstance().updatePersonInfo(order_sn,sendBole,service_id,account,sendId,product_id,user_id,balance,language);
    }

    /**
     * `manage` and `service_id` go to the service's `addFavorite`. This repository also has an
     * `addFavorite` method, which calls `deleteFriends` instead.
     */
    public Observable<BaseResponse<BaseBean>>        cancelAppointment(String manage, String service_id) {
        return UrlUtils.getInstance().addFavorite(manage,service_id);
    }

    /**
     * `user_id` and `insured` reach `favShop` in that order.
     */
    public Observable<BaseResponse<BaseBean>>        updateContactInfo(String user_id, String insured) {
        return UrlUtils.getInstance().favShop(user_id,insured);
    }

    /**
     * `language` and `p` go to `requestActivityColSmallBd`. `fetchThematicList` takes the same
     * pair but calls `requestActivityHome`.
     */
    public Observable<BaseResponse<ThematicHomeBean>>        fetchThematicAlbum(String language, String p) {
        return UrlUtils.getInstance().requestActivityColSmallBd(language,p);
    }

    /**
     * `user_id` is sent to `requestRedPacketInfo`. The `RedPacketInfoBean` payload is returned as
     * delivered.
     */
    public Observable<BaseResponse<RedPacketInfoBean>>        fetchRedPacketInfo(String user_id) {
        return UrlUtils.getInstance().requestRedPacketInfo(user_id);
    }

    /**
     * The single id goes to `updatePicOrders`, and only a `BaseBean` returns.
     */
    public Observable<BaseResponse<BaseBean>>        revokeVoucher(String id) {
        return UrlUtils.getInstance().updatePicOrders(id);
    }

    /**
     * Five strings go to `addMoreToCartIds`, and the payload is a plain list of strings. It is one
     * of two methods here returning `List<String>`; `fetchStringList` is the other.
     */
    public Observable<BaseResponse<List<String>>>        fetchTagList(String user_id, String manage, String shopname, String brunch_shop_id, String brunch_shop_tel) {
        return UrlUtils.getInstance().addMoreToCartIds(user_id,manage,shopname,brunch_shop_id,brunch_shop_tel);
    }

    /**
     * `is_app` is the only argument. The `HomeClassifyBean` comes from `requestHomeClassify`.
     */
    public Observable<BaseResponse<HomeClassifyBean>>        fetchHomeClassify(String is_app) {
        return UrlUtils.getInstance().requestHomeClassify(is_app);
    }

    /**
     * `id` is forwarded to `requestThematicAll`. The `ThematicAllBean` payload is untouched.
     */
    public Observable<BaseResponse<ThematicAllBean>>        fetchAllThematics(String id) {
        return UrlUtils.getInstance().requestThematicAll(id);
    }

    /**
     * `shop_id` goes to `requestShopBannerList`. `updateStoreBanner` takes the same `shop_id`
     * together with a `banners` string.
     */
    public Observable<BaseResponse<List<ShopBannerListBean>>>        fetchShopBanners(String shop_id) {
        return UrlUtils.getInstance().requestShopBannerList(shop_id);
    }

    /**
     * `is_app` is the only value and reaches `updateShopBanner`.
     */
    public Observable<BaseResponse<BaseBean>>        claimReward(String is_app) {
        return UrlUtils.getInstance().updateShopBanner(is_app);
    }

    /**
     * `szdjpgs` is a single string, so multiple images must already be joined by the caller. The
     * five arguments reach `addMoreToCart` in order.
     */
    public Observable<BaseResponse<BaseBean>>        uploadImages(String msg, String szdjpgs, String user_id, String service_id, String type) {
        return UrlUtils.getInstance().addMoreToCart(msg,szdjpgs,user_id,service_id,type);
    }

    /**
     * `user_id` and `phone` go to `addVideoShare`. No password value appears among the parameters.
     */
    public Observable<BaseResponse<BaseBean>>        updatePassword(String user_id, String phone) {
        return UrlUtils.getInstance().addVideoShare(user_id,phone);
    }

    /**
     * Sends `language` and `p` through `requestActivityHome`, one of several routes that return
     * `ThematicHomeBean`.
     */
    public Observable<BaseResponse<ThematicHomeBean>>        fetchThematicList(String language, String p) {
        return UrlUtils.getInstance().requestActivityHome(language,p);
    }

    /**
     * `goods_id` is the only argument. The recommendations arrive as a list of
     * `GuessLikeListBean`.
     */
    public Observable<BaseResponse<List<GuessLikeListBean>>>        fetchGuessLikeList(String goods_id) {
        return UrlUtils.getInstance().requestGuessLikeList(goods_id);
    }

    /**
     * `goods_id` goes to `updateShopBannerOrders`, which returns a `BaseBean`.
     */
    public Observable<BaseResponse<BaseBean>>        disableShopItem(String goods_id) {
        return UrlUtils.getInstance().updateShopBannerOrders(goods_id);
    }

    /**
     * `user_id` alone reaches `deleteCommentLike`, which returns a `BaseBean`.
     */
    public Observable<BaseResponse<BaseBean>>        cancelFollow(String user_id) {
        return UrlUtils.getInstance().deleteCommentLike(user_id);
    }

    /**
     * `seller_id` then `user_id` go to `deleteAdPicOrder`. No address fields are among the
     * parameters.
     */
    public Observable<BaseResponse<BaseBean>>        addAddress(String seller_id, String user_id) {
        return UrlUtils.getInstance().deleteAdPicOrder(seller_id,user_id);
    }

    /**
     * `language` is forwarded to `requestThematicMenu`. The menu entries come back as a list of
     * `ThematicMenuBean`.
     */
    public Observable<BaseResponse<List<ThematicMenuBean>>>        fetchThematicMenu(String language) {
        return UrlUtils.getInstance().requestThematicMenu(language);
    }

    /**
     * `follow_id` comes before `user_id` on the way to `getShopCoupon`. Keep that order at call
     * sites.
     */
    public Observable<BaseResponse<BaseBean>>        followUser(String follow_id, String user_id) {
        return UrlUtils.getInstance().getShopCoupon(follow_id,user_id);
    }

    /**
     * The single id goes to `markSysRead`, which returns a `BaseBean`.
     */
    public Observable<BaseResponse<BaseBean>>        removeEntry(String id) {
        return UrlUtils.getInstance().markSysRead(id);
    }

    /**
     * `seller_id` is passed alone to `deleteCommentReplyLike`.
     */
    public Observable<BaseResponse<BaseBean>>        unlockAccount(String seller_id) {
        return UrlUtils.getInstance().deleteCommentReplyLike(seller_id);
    }

    /**
     * `user_id` reaches `deleteBkProduct`. No item id is among the parameters.
     */
    public Observable<BaseResponse<BaseBean>>        clearCartItem(String user_id) {
        return UrlUtils.getInstance().deleteBkProduct(user_id);
    }

    /**
     * `language`, `searchKey`, `brand_id` and `can` go in order. A null `searchKey` is forwarded
     * unchanged.
     */
    public Observable<BaseResponse<ThematicGoodsBean>>        fetchThematicGoods(String language, String searchKey, String brand_id, String can) {
        return UrlUtils.getInstance().requestThematicGoods(language,searchKey,brand_id,can);
    }

    /**
     * Returns `ApplyShopNoPayBean` like `applyShopWithoutPayment`, but sends only `user_id`
     * through `requestApplyShopNoPay`.
     */
    public Observable<BaseResponse<ApplyShopNoPayBean>>        fetchShopApplicationStatus(String user_id) {
        return UrlUtils.getInstance().requestApplyShopNoPay(user_id);
    }

    /**
     * `user_id` is the only argument. `fetchUserDataUpdate` is the separate call returning
     * `upDateUserDataModel`.
     */
    public Observable<BaseResponse<MeUserDataModel>>        fetchMyUserData(String user_id) {
        return UrlUtils.getInstance().requestMeUserData(user_id);
    }

    /**
     * Yields `HomeModel` through `requestHomeModel`. `fetchHomePage` returns the same type from
     * `requestAppHome`.
     */
    public Observable<BaseResponse<HomeModel>>        fetchHomeModel() {
        return UrlUtils.getInstance().requestHomeModel();
    }

    /**
     * `service_id` goes to `deleteCdNews`, which returns a `BaseBean`.
     */
    public Observable<BaseResponse<BaseBean>>        confirmReceipt(String service_id) {
        return UrlUtils.getInstance().deleteCdNews(service_id);
    }

    /**
     * `isAndroid` is a string, not a boolean, and is passed last after `language` and `p`.
     */
    public Observable<BaseResponse<ThematicVideoGoodsBean>>        fetchThematicVideoGoods(String language, String p, String isAndroid) {
        return UrlUtils.getInstance().requestThematicVideoGoods(language,p,isAndroid);
    }

    /**
     * `user_id` is sent. The result is a list of `ChatShopNewBean`.
     */
    public Observable<BaseResponse<List<ChatShopNewBean>>>        fetchNewShopChats(String user_id) {
        return UrlUtils.getInstance().requestChatShopNew(user_id);
    }

    /**
     * Five strings go in order, ending with `src_good_id`. `p` is the paging value, passed as
     * text.
     */
    public Observable<BaseResponse<UserOrderBean>>        fetchUserOrders(String user_id, String category, String good_id, String p, String src_good_id) {
        return UrlUtils.getInstance().requestUserOrder(user_id,category,good_id,p,src_good_id);
    }

    /**
     * Three methods here return `List<StrictRecommendBean>`, each through its own service call.
     * This one calls `requestBaokuanRecommend` with `language`.
     */
    public Observable<BaseResponse<List<StrictRecommendBean>>>        fetchStrictRecommend(String language) {
        return UrlUtils.getInstance().requestBaokuanRecommend(language);
    }

    /**
     * `claim` and `content` reach the service's `deleteComment`. The repository's own
     * `deleteComment` method calls `deleteZtProduct` instead.
     */
    public Observable<BaseResponse<BaseBean>>        updateOrderNote(String claim, String content) {
        return UrlUtils.getInstance().deleteComment(claim,content);
    }

    /**
     * `rd_id` is forwarded to `requestActivityVideoPros`, which returns a `ThematicHomeBean`.
     */
    public Observable<BaseResponse<ThematicHomeBean>>        fetchThematicById(String rd_id) {
        return UrlUtils.getInstance().requestActivityVideoPros(rd_id);
    }

    /**
     * Needs no arguments. The tab data comes from `requestDailyGoodShopTab`.
     */
    public Observable<BaseResponse<DailyGoodShopTabBean>>        fetchDailyGoodTabs() {
        return UrlUtils.getInstance().requestDailyGoodShopTab();
    }

    /**
     * `user_id` and `msg` go to `requestUuserOrderStj`, whose payload type is `UuserOrderStjBean`.
     */
    public Observable<BaseResponse<UuserOrderStjBean>>        fetchOrderStatistics(String user_id, String msg) {
        return UrlUtils.getInstance().requestUuserOrderStj(user_id,msg);
    }

    /**
     * Only `tmr` is sent, through `requestCartRecommend`. `fetchRecommendations` returns the same
     * type with more parameters.
     */
    public Observable<BaseResponse<RecommendBean>>        fetchRecommendByKey(String tmr) {
        return UrlUtils.getInstance().requestCartRecommend(tmr);
    }

    /**
     * `tmr` then `from_user` reach `deleteAdOrder`, which returns a `BaseBean`.
     */
    public Observable<BaseResponse<BaseBean>>        unbindDevice(String tmr, String from_user) {
        return UrlUtils.getInstance().deleteAdOrder(tmr,from_user);
    }

    /**
     * `good_id`, `language` and `p` go to `requestAdPicOrderList`. `fetchBabyPromotionsByDate`
     * returns the same type through `requestBabyPromoteList`.
     */
    public Observable<BaseResponse<BabyPromoteListBean>>        fetchBabyPromotions(String good_id, String language, String p) {
        return UrlUtils.getInstance().requestAdPicOrderList(good_id,language,p);
    }

    /**
     * `user_id` comes before `seller_id`. The shop's product list comes separately from
     * `fetchShopHomeProducts`.
     */
    public Observable<BaseResponse<ShopHomeBean>>        fetchShopHome(String user_id, String seller_id) {
        return UrlUtils.getInstance().requestShopHome(user_id,seller_id);
    }

    /**
     * `false_image`, `to_user`, `visible` and `id` are forwarded in this order, with no defaults
     * supplied.
     */
    public Observable<BaseResponse<VideoCommentListBean>>        fetchVideoComments(String false_image, String to_user, String visible, String id) {
        return UrlUtils.getInstance().requestVideoComments(false_image,to_user,visible,id);
    }

    /**
     * `user_id`, `extension`, `language` and `get_service_id` go in order to `requestMyFeedBack`.
     */
    public Observable<BaseResponse<MyFeedBackBean>>        fetchFeedbackList(String user_id, String extension, String language, String get_service_id) {
        return UrlUtils.getInstance().requestMyFeedBack(user_id,extension,language,get_service_id);
    }

    /**
     * `language` and `user_id` reach `deleteFavInfo`. No group id is among the parameters.
     */
    public Observable<BaseResponse<BaseBean>>        joinGroup(String language, String user_id) {
        return UrlUtils.getInstance().deleteFavInfo(language,user_id);
    }

    /**
     * The payload is a plain `String` from `requestAfAmount`, given only `user_id`.
     */
    public Observable<BaseResponse<String>>        fetchUploadToken(String user_id) {
        return UrlUtils.getInstance().requestAfAmount(user_id);
    }

    /**
     * `user_id` and `sh_id` go to `requestShopInfo`. `sh_id` is also the lone argument of
     * `deleteArticle`.
     */
    public Observable<BaseResponse<ShopInfoBean>>        fetchShopInfo(String user_id, String sh_id) {
        return UrlUtils.getInstance().requestShopInfo(user_id,sh_id);
    }

    /**
     * Sends four values through `requestVideoCommentLikes`. `fetchVideoLikeStatus` returns the
     * same `VideoLkiesBean` type through `requestVideoLikes` with three.
     */
    public Observable<BaseResponse<VideoLkiesBean>>        fetchVideoLikes(String user_id, String p, String visible, String id) {
        return UrlUtils.getInstance().requestVideoCommentLikes(user_id,p,visible,id);
    }

    /**
     * `language` is the only argument, and a list of `GiftZoneRecommendBean` comes back.
     */
    public Observable<BaseResponse<List<GiftZoneRecommendBean>>>        fetchGiftZoneRecommend(String language) {
        return UrlUtils.getInstance().requestGiftZoneRecommend(language);
    }

    /**
     * `language` and `user_id` go to `topFriends`, the same parameters `joinGroup` passes to
     * `deleteFavInfo`.
     */
    public Observable<BaseResponse<BaseBean>>        leaveGroup(String language, String user_id) {
        return UrlUtils.getInstance().topFriends(language,user_id);
    }

    /**
     * `id` is sent, and the result is a list of `SamplePictureBean`.
     */
    public Observable<BaseResponse<List<SamplePictureBean>>>        fetchSamplePictures(String id) {
        return UrlUtils.getInstance().requestSamplePictures(id);
    }

    /**
     * Seven strings go to `requestShopHomeProduct` in order. `sort` and `order` are the last two
     * and are forwarded without validation.
     */
    public Observable<BaseResponse<ShopHomeProductBean>>        fetchShopHomeProducts(String type, String seller_id, String brand_id, String user_id, String visible, String sort, String order) {
        return UrlUtils.getInstance().requestShopHomeProduct(type,seller_id,brand_id,user_id,visible,sort,order);
    }

    /**
     * `user_id`, `p` and `visible` reach `requestVideoLikes`. There is no `id` here, unlike
     * `fetchVideoLikes`.
     */
    public Observable<BaseResponse<VideoLkiesBean>>      fetchVideoLikeStatus(String user_id, String p, String visible) {
        return UrlUtils.getInstance().requestVideoLikes(user_id,p,visible);
    }

    /**
     * `cat_id`, `parent_id` and `user_id` are passed in this order. This is the reverse of the
     * `parent_id`-first order in `fetchArticleList`.
     */
    public Observable<BaseResponse<HomeProductsModel>>      fetchHomeProductsByCategory(String cat_id, String parent_id, String user_id) {
        return UrlUtils.getInstance().requestHomeProducts(cat_id,parent_id,user_id);
    }

    /**
     * `report_ids` is one string, so several ids must be joined by the caller before it goes to
     * `deleteNewsAdOrders`.
     */
    public Observable<BaseResponse<BaseBean>>      reportViolation(String user_id, String report_ids) {
        return UrlUtils.getInstance().deleteNewsAdOrders(user_id,report_ids);
    }

    /**
     * `tmr`, `cat_id`, `goods_id` and `p` reach `requestBaokuanProducts`, giving the same list
     * type as `fetchGroupBookList`.
     */
    public Observable<BaseResponse<List<GroupBookListBean>>>      fetchGroupBookListByStatus(String tmr, String cat_id, String goods_id, String p) {
        return UrlUtils.getInstance().requestBaokuanProducts(tmr,cat_id,goods_id,p);
    }

    /**
     * `page`, `rd_id` and `user_id` go to `requestHeadLineList`. `fetchHeadlineOrders` is the
     * paged order history.
     */
    public Observable<BaseResponse<HeadLineListBean>>      fetchHeadlineList(String page, String rd_id, String user_id) {
        return UrlUtils.getInstance().requestHeadLineList(page,rd_id,user_id);
    }

    /**
     * `good_id` then `user_id` are forwarded to `enrolYanxuanProduct`.
     */
    public Observable<BaseResponse<BaseBean>>      unsubscribeAlert(String good_id, String user_id) {
        return UrlUtils.getInstance().enrolYanxuanProduct(good_id,user_id);
    }

    /**
     * `tmr` and `isAndroid` go to `requestSeckillRecommend`. The result has the same list type as
     * `fetchSeckillProducts`.
     */
    public Observable<BaseResponse<List<SeckillProductListBean>>>      fetchSeckillListByTab(String tmr, String isAndroid) {
        return UrlUtils.getInstance().requestSeckillRecommend(tmr,isAndroid);
    }

    /**
     * `type` comes before `user_id` for `deletePintuanProduct`. Keep that order at call sites.
     */
    public Observable<BaseResponse<BaseBean>>      blockUser(String type, String user_id) {
        return UrlUtils.getInstance().deletePintuanProduct(type,user_id);
    }

    /**
     * `language`, `user_id`, `currentpage` and `categoryId` go to `requestBkEnrolmentProducts`.
     * `fetchPointHistory` passes the same four to `requestBkProducts`.
     */
    public Observable<BaseResponse<PointRegistBean>>      fetchPointRules(String language, String user_id, String currentpage, String categoryId) {
        return UrlUtils.getInstance().requestBkEnrolmentProducts(language,user_id,currentpage,categoryId);
    }

    /**
     * Needs no arguments. The units arrive as a list of `UnitBean`.
     */
    public Observable<BaseResponse<List<UnitBean>>>      fetchUnitList() {
        return UrlUtils.getInstance().requestUnitList();
    }

    /**
     * `user_id`, `mobile_phone` and `send_code` reach `enrolZtProduct` in this order.
     */
    public Observable<BaseResponse<BaseBean>>      sendVerificationCode(String user_id, String mobile_phone, String send_code) {
        return UrlUtils.getInstance().enrolZtProduct(user_id,mobile_phone,send_code);
    }

    /**
     * Passes `visible` before `user_id`, so the second and third arguments reach `requestDailyNew`
     * in the opposite order to this method's own parameter list. For example, a call with ("1",
     * "u5", "0") sends "1", "0", "u5".
     */
    public Observable<BaseResponse<DailyNewBean>>      fetchDailyNew(String p, String user_id, String visible) {
        return UrlUtils.getInstance().requestDailyNew(p,visible,user_id);
    }

    /**
     * `sh_id` alone goes to `deletePointsProduct`, which returns a `BaseBean`.
     */
    public Observable<BaseResponse<BaseBean>>      deleteArticle(String sh_id) {
        return UrlUtils.getInstance().deletePointsProduct(sh_id);
    }

    /**
     * Uses the same four parameters in the same order as `fetchPointRules`, but calls
     * `requestBkProducts`.
     */
    public Observable<BaseResponse<PointRegistBean>>      fetchPointHistory(String language, String user_id, String currentpage, String categoryId) {
        return UrlUtils.getInstance().requestBkProducts(language,user_id,currentpage,categoryId);
    }

    /**
     * `user_id` is sent, and the result is a list of `UserCouponListBean`. `fetchCouponCount` is
     * the separate `Integer` call.
     */
    public Observable<BaseResponse<List<UserCouponListBean>>>      fetchUserCoupons(String user_id) {
        return UrlUtils.getInstance().requestUserCouponList(user_id);
    }

    /**
     * Eight strings reach `requestVideoList` in order, from `merchant_id` to `visible`. The id
     * filters sit next to each other, so keep their positions exact.
     */
    public Observable<BaseResponse<VideoListBean>>      fetchVideoList(String merchant_id, String news_id, String good_id, String product_id,String category ,
                                                          String brand_id, String p, String visible) {
        return UrlUtils.getInstance().requestVideoList(merchant_id,news_id,good_id,product_id,category,brand_id,p,visible);
    }

    /**
     * `user_id` is forwarded to `deleteShopBanner`, which returns a `BaseBean`.
     */
    public Observable<BaseResponse<BaseBean>>      removeTag(String user_id) {
        return UrlUtils.getInstance().deleteShopBanner(user_id);
    }

    /**
     * `page` and `recent_day` go to `requestChaDianLife`, and the result is a list of
     * `ChaDianLifeBean`.
     */
    public Observable<BaseResponse<List<ChaDianLifeBean>>>      fetchChaDianLife(String page, String recent_day) {
        return UrlUtils.getInstance().requestChaDianLife(page,recent_day);
    }

    /**
     * The payload type `upDateUserDataModel` begins with a lowercase letter but is used as
     * imported. Only `user_id` is sent.
     */
    public Observable<BaseResponse<upDateUserDataModel>>      fetchUserDataUpdate(String user_id) {
        return UrlUtils.getInstance().requestUpdateUserData(user_id);
    }

    /**
     * Five strings go to `requestOrderSubmitPreview` in order. `amount` is text, so a zero or
     * negative value is not caught here.
     */
    public Observable<BaseResponse<OrderSubmitPreviewBean>>      previewOrder(String returnSign, String is_opt, String language, String amount,String cat_id) {
        return UrlUtils.getInstance().requestOrderSubmitPreview(returnSign,is_opt,language,amount,cat_id);
    }

    /**
     * `user_id`, `p`, `mobile` and `code` reach `deleteUserBank` in this order.
     */
    public Observable<BaseResponse<BaseBean>>      updateLikeStatus(String user_id, String p, String mobile, String code) {
        return UrlUtils.getInstance().deleteUserBank(user_id,p,mobile,code);
    }

    /**
     * Needs no arguments and returns a list of `BankInfoBean` entries.
     */
    public Observable<BaseResponse<List<BankInfoBean>>>      fetchBankList() {
        return UrlUtils.getInstance().requestBankInfo();
    }

    /**
     * `app_id` is the only value sent to `requestLiveStartInfo`.
     */
    public Observable<BaseResponse<LiveStartInfoBean>>      fetchLiveStartInfo(String app_id) {
        return UrlUtils.getInstance().requestLiveStartInfo(app_id);
    }

    /**
     * The second of the three `List<StrictRecommendBean>` routes, through `requestStrictRecommend`
     * with `language`.
     */
    public Observable<BaseResponse<List<StrictRecommendBean>>>      fetchStrictRecommendByTag(String language) {
        return UrlUtils.getInstance().requestStrictRecommend(language);
    }

    /**
     * `user_id` and `good_id` go to `deleteUserAfterOrders`, which returns a `BaseBean`.
     */
    public Observable<BaseResponse<BaseBean>>      setNotificationFlag(String user_id, String good_id) {
        return UrlUtils.getInstance().deleteUserAfterOrders(user_id,good_id);
    }

    /**
     * `id`, `language`, `user_id` and `seller_id` are passed in this order to `requestCommitItem`.
     */
    public Observable<BaseResponse<CommitItemBean>>      fetchCommitItem(String id, String language, String user_id, String seller_id) {
        return UrlUtils.getInstance().requestCommitItem(id,language,user_id,seller_id);
    }

    /**
     * `tmr`, `isAndroid`, `visible` and `id` go to `requestSignIn`, which returns a `SignInBean`.
     */
    public Observable<BaseResponse<SignInBean>>      fetchSignInStatus(String tmr, String isAndroid, String visible, String id) {
        return UrlUtils.getInstance().requestSignIn(tmr,isAndroid,visible,id);
    }

    /**
     * Nine strings reach `requestIntegralProduct` in order. `credit_value` and `pay_ids` stay as
     * text, and `fuhao` is forwarded under that name.
     */
    public Observable<BaseResponse<IntegralProductBean>>      fetchIntegralProducts(String language, String brand_id, String can, String pay_ids , String true_name,
                                                                           String credit_value, String sub_order, String fuhao, String good_id) {
        return UrlUtils.getInstance().requestIntegralProduct(language,brand_id,can,pay_ids,true_name,credit_value,sub_order,fuhao,good_id);
    }

    /**
     * `service_id` alone goes to `deleteYanxuanProduct`, which returns a `BaseBean`.
     */
    public Observable<BaseResponse<BaseBean>>      cancelRefund(String service_id) {
        return UrlUtils.getInstance().deleteYanxuanProduct(service_id);
    }

    /**
     * `is_app_id` and `canpay` reach `getCouponMore`. `canpay` is a string, not a boolean.
     */
    public Observable<BaseResponse<BaseBean>>      setAutoRenew(String is_app_id, String canpay) {
        return UrlUtils.getInstance().getCouponMore(is_app_id,canpay);
    }

    /**
     * `service_id` is sent, and a list of `BreakOrderSendBean` comes back, alongside the
     * `order_id`-keyed `fetchBreakOrders`.
     */
    public Observable<BaseResponse<List<BreakOrderSendBean>>>      fetchBreakOrderSends(String service_id) {
        return UrlUtils.getInstance().requestBreakOrderSend(service_id);
    }

    /**
     * `id` goes to `requestStoreAd`, which returns a `StoreAdBean`.
     */
    public Observable<BaseResponse<StoreAdBean>>      fetchStoreAd(String id) {
        return UrlUtils.getInstance().requestStoreAd(id);
    }

    /**
     * Calls `deleteZtProduct` with `user_id`. The service's own `deleteComment` is reached through
     * `updateOrderNote`.
     */
    public Observable<BaseResponse<BaseBean>>      deleteComment(String user_id) {
        return UrlUtils.getInstance().deleteZtProduct(user_id);
    }

    /**
     * Needs no arguments and returns a list of `ExpressBean`.
     */
    public Observable<BaseResponse<List<ExpressBean>>>      fetchExpressCompanies() {
        return UrlUtils.getInstance().requestExpressList();
    }

    /**
     * Uses the same four parameters as `fetchPointRules`, but calls
     * `requestYanxuanEnrolmentProducts`.
     */
    public Observable<BaseResponse<PointRegistBean>>      fetchPointDetail(String language, String user_id, String currentpage, String categoryId) {
        return UrlUtils.getInstance().requestYanxuanEnrolmentProducts(language,user_id,currentpage,categoryId);
    }

    /**
     * `type` is the only argument to `requestIntegralInfo`.
     */
    public Observable<BaseResponse<IntegralInfoBean>>      fetchIntegralInfo(String type) {
        return UrlUtils.getInstance().requestIntegralInfo(type);
    }

    /**
     * `user_id` and `userMark` go to `deleteFootprint`, which returns a `BaseBean`.
     */
    public Observable<BaseResponse<BaseBean>>      updateRemark(String user_id, String userMark) {
        return UrlUtils.getInstance().deleteFootprint(user_id,userMark);
    }

    /**
     * `str`, `language` and `user_id` go to `requestCollectArticle` in this order.
     */
    public Observable<BaseResponse<CollectArticleModel>>      fetchCollectedArticles(String str, String language, String user_id) {
        return UrlUtils.getInstance().requestCollectArticle(str,language,user_id);
    }

    /**
     * Puts `good_id` first, unlike most `PointRegistBean` routes, which start with `language`. The
     * call is `requestYanxuanProducts`.
     */
    public Observable<BaseResponse<PointRegistBean>>      fetchPointSummary(String good_id, String language, String user_id, String categoryId) {
        return UrlUtils.getInstance().requestYanxuanProducts(good_id,language,user_id,categoryId);
    }

    /**
     * Three methods here return `HomeActivitisListBean`. This one sends five strings through
     * `requestHomeActivitiesX`.
     */
    public Observable<BaseResponse<HomeActivitisListBean>>      fetchHomeActivities(String language, String p, String is_app, String user_id, String visible) {
        return UrlUtils.getInstance().requestHomeActivitiesX(language,p,is_app,user_id,visible);
    }

    /**
     * `sendBean` is a string that is passed before `user_id` to `editNews`. No bean is serialized
     * here.
     */
    public Observable<BaseResponse<BaseBean>>      updateAccountBalance(String sendBean, String user_id) {
        return UrlUtils.getInstance().editNews(sendBean,user_id);
    }

    /**
     * `id` is forwarded to `requestHbInfo`, which returns an `HbInfoBean`.
     */
    public Observable<BaseResponse<HbInfoBean>>      fetchHbInfo(String id) {
        return UrlUtils.getInstance().requestHbInfo(id);
    }

    /**
     * A `PointRegistBean` route with `type` first, then the usual four, through
     * `requestZtbmProducts`.
     */
    public Observable<BaseResponse<PointRegistBean>>      fetchPointRecords(String type, String language, String user_id, String currentpage, String categoryId) {
        return UrlUtils.getInstance().requestZtbmProducts(type,language,user_id,currentpage,categoryId);
    }

    /**
     * Five strings go to `requestAppYanxuanProducts`, returning the same type as
     * `fetchHomeActivities`.
     */
    public Observable<BaseResponse<HomeActivitisListBean>>      fetchActivityBanners(String id, String merchant_id, String good_id, String product_id, String visible) {
        return UrlUtils.getInstance().requestAppYanxuanProducts(id,merchant_id,good_id,product_id,visible);
    }

    /**
     * `tmr`, `id` and `language` go in this order to `requestCollection`.
     */
    public Observable<BaseResponse<CollectionModel>>      fetchCollections(String tmr, String id, String language) {
        return UrlUtils.getInstance().requestCollection(tmr,id,language);
    }

    /**
     * The payload is an untyped `Object` from `getRedPacket`, so the caller must inspect or cast
     * it. Only `user_id` is sent.
     */
    public Observable<BaseResponse<Object>>      fetchRawData(String user_id) {
        return UrlUtils.getInstance().getRedPacket(user_id);
    }

    /**
     * `brand_id`, `can`, `order_id`, `good_id` and `user_id` go to `requestPointRegist`. This is
     * the only `PointRegistBean` route with five id-like arguments and no `language`.
     */
    public Observable<BaseResponse<PointRegistBean>>      fetchPointBalance(String brand_id, String can, String order_id, String good_id, String user_id) {
        return UrlUtils.getInstance().requestPointRegist(brand_id,can,order_id,good_id,user_id);
    }

    /**
     * The third `List<StrictRecommendBean>` route, through `requestYanxuanRecommend` with
     * `language`.
     */
    public Observable<BaseResponse<List<StrictRecommendBean>>>      fetchStrictRecommendList(String language) {
        return UrlUtils.getInstance().requestYanxuanRecommend(language);
    }

    /**
     * `user_id` and `compute` reach `removeFavorites`, which returns a `BaseBean`.
     */
    public Observable<BaseResponse<BaseBean>>      setOnlineStatus(String user_id, String compute) {
        return UrlUtils.getInstance().removeFavorites(user_id,compute);
    }

    /**
     * `users`, `qt` and `tmr` go in this order to `requestHongBaoList`.
     */
    public Observable<BaseResponse<HongBaoListBean>>      fetchHongBaoList(String users, String qt, String tmr) {
        return UrlUtils.getInstance().requestHongBaoList(users,qt,tmr);
    }

    /**
     * `isfather` and `currentpage` are strings, passed after `user_id`.
     */
    public Observable<BaseResponse<FootPrintBean>>      fetchFootPrints(String user_id, String isfather, String currentpage) {
        return UrlUtils.getInstance().requestFootPrint(user_id,isfather,currentpage);
    }

    /**
     * Seven strings reach `requestHomeActivities` in order. `maxprice` and `month` are text and
     * are not range-checked.
     */
    public Observable<BaseResponse<HomeActivitisListBean>>      fetchActivitiesByRange(String type, String user_id, String maxprice, String month, String language, String
            marketid, String sex) {
        return UrlUtils.getInstance().requestHomeActivities(type,user_id,maxprice,month,language,marketid,sex);
    }

    /**
     * `month`, `language` and `user_id` go in this order. The result is a list of
     * `CollectShopModel`.
     */
    public Observable<BaseResponse<List<CollectShopModel>>>      fetchCollectedShops(String month, String language, String user_id) {
        return UrlUtils.getInstance().requestCollectShop(month,language,user_id);
    }

    /**
     * `user_id`, `good_id` and `pay_ids` reach `requestRedPagePay`, which returns a
     * `RedPagePayBean`.
     */
    public Observable<BaseResponse<RedPagePayBean>>      payRedPage(String user_id, String good_id, String pay_ids) {
        return UrlUtils.getInstance().requestRedPagePay(user_id,good_id,pay_ids);
    }

    /**
     * `good_id` is the only argument to `requestMainCoupon`.
     */
    public Observable<BaseResponse<MainCouponModel>>      fetchMainCoupon(String good_id) {
        return UrlUtils.getInstance().requestMainCoupon(good_id);
    }

    /**
     * `language` is sent to `requestSelectionRecommend`, which returns a `SelectionRecommendBean`.
     */
    public Observable<BaseResponse<SelectionRecommendBean>>      fetchSelectionRecommend(String language) {
        return UrlUtils.getInstance().requestSelectionRecommend(language);
    }

    /**
     * `user_id` and `displayName` go to `removeFavoriteShops`. The name is not trimmed or checked
     * here.
     */
    public Observable<BaseResponse<BaseBean>>      updateDisplayName(String user_id, String displayName) {
        return UrlUtils.getInstance().removeFavoriteShops(user_id,displayName);
    }

    /**
     * A `PointRegistBean` route that starts with `rec_id`, through
     * `requestJifenEnrolmentProducts`.
     */
    public Observable<BaseResponse<PointRegistBean>>      fetchPointPage(String rec_id, String language, String user_id, String categoryId) {
        return UrlUtils.getInstance().requestJifenEnrolmentProducts(rec_id,language,user_id,categoryId);
    }

    /**
     * `user_id` and `info_id` reach `enrolJifenProduct`, which returns a `BaseBean`.
     */
    public Observable<BaseResponse<BaseBean>>      revokeShareToken(String user_id, String info_id) {
        return UrlUtils.getInstance().enrolJifenProduct(user_id,info_id);
    }

    /**
     * `p` and `visible` go to `requestCommentDetails`. The result is a list of
     * `CommentDetailsBean`.
     */
    public Observable<BaseResponse<List<CommentDetailsBean>>>      fetchCommentDetails(String p, String visible) {
        return UrlUtils.getInstance().requestCommentDetails(p,visible);
    }

    /**
     * `language`, `clear` and `goods_id` go to `requestBabyPromoteList`, returning the same type
     * as `fetchBabyPromotions`.
     */
    public Observable<BaseResponse<BabyPromoteListBean>>      fetchBabyPromotionsByDate(String language, String clear, String goods_id) {
        return UrlUtils.getInstance().requestBabyPromoteList(language,clear,goods_id);
    }

    /**
     * Needs no arguments. A plain list of strings comes from `requestReportTypes`.
     */
    public Observable<BaseResponse<List<String>>>      fetchStringList() {
        return UrlUtils.getInstance().requestReportTypes();
    }

    /**
     * `user_id` is sent, and a list of `UsersUnreadBean` comes back.
     */
    public Observable<BaseResponse<List<UsersUnreadBean>>>      fetchUnreadUsers(String user_id) {
        return UrlUtils.getInstance().requestUnreadUsers(user_id);
    }

    /**
     * `isAndroid` is the only value passed to `likeComment`.
     */
    public Observable<BaseResponse<BaseBean>>      clearNotifications(String isAndroid) {
        return UrlUtils.getInstance().likeComment(isAndroid);
    }

    /**
     * `language`, `p`, `sendUser` and `rd_id` go in this order to `requestAdOrderList`.
     */
    public Observable<BaseResponse<AdOrderListBean>>      fetchAdOrders(String language, String p, String sendUser, String rd_id) {
        return UrlUtils.getInstance().requestAdOrderList(language,p,sendUser,rd_id);
    }

    /**
     * Returns the same `List<AdListBean>` type as `fetchAdList`, but goes through
     * `requestKeywordAdList`.
     */
    public Observable<BaseResponse<List<AdListBean>>>      fetchAdListAll() {
        return UrlUtils.getInstance().requestKeywordAdList();
    }

    /**
     * `user_id` alone reaches `updateUsersFlag`, and only a `BaseBean` returns.
     */
    public Observable<BaseResponse<BaseBean>>     restoreAccount(String user_id) {
        return UrlUtils.getInstance().updateUsersFlag(user_id);
    }

}
