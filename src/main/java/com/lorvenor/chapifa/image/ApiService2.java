/*
 * Declares the client's calls to a single server handler, each picked by the action query
 * parameter written into a relative path that Retrofit resolves against the base URL of the
 * instance that builds it. Most methods are multipart POSTs whose fields come only from the
 * caller's map of part names to request bodies. The rest are POSTs with no body or GETs with no
 * parameters. Every method returns an RxJava 2 Observable of BaseResponse around a typed payload,
 * so the Retrofit instance needs an RxJava 2 call adapter and a converter that can build those
 * beans, and no request is sent until something subscribes.
 */
package com.lorvenor.chapifa.image;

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

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Package-private, so only types in this package can name it or hand it to Retrofit.create.
 * Retrofit builds the implementation at run time from the annotations, so a method's behaviour
 * changes only through its annotations, parameter types and return type. Each subscription to a
 * returned Observable sends a new request.
 */
interface ApiService2 {


    @Multipart
    @POST("common/Handler.ashx?action=getuserinfo")
    io.reactivex.Observable<BaseResponse<upDateUserDataModel>> getUserInfo(@PartMap Map<String, RequestBody> body);


    /**
     * The payload is declared as a List, but Retrofit does not check element types; the converter
     * alone decides how each entry becomes a UserCouponListBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getusercoupons")
    io.reactivex.Observable<BaseResponse<List<UserCouponListBean>>> getUserCoupons(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=userdefault")
    io.reactivex.Observable<BaseResponse<MeUserDataModel>> getUserDefault(@PartMap Map<String, RequestBody> body);

    /**
     * Uses the lowercase handler.ashx segment, and Retrofit sends the path exactly as written. The
     * count arrives boxed as Integer, so a response without a data value gives null, and unboxing
     * it unchecked throws NullPointerException.
     */
    @Multipart
    @POST("common/handler.ashx?action=getunreadmsgcount")
    io.reactivex.Observable<BaseResponse<Integer>> getUnreadMsgCount(@PartMap Map<String, RequestBody> body);


    /**
     * Returns only BaseBean, so the caller learns the outcome through the BaseResponse wrapper.
     * checkSetPayPwd and payPwd further down use their own actions and share nothing with this
     * call except the handler.
     */
    @Multipart
    @POST("common/Handler.ashx?action=setpaypwd")
    io.reactivex.Observable<BaseResponse<BaseBean>> setPayPwd(@PartMap Map<String, RequestBody> body);


    /**
     * The log response is parsed into SignInBean, so the converter maps whatever the server
     * returns for this action onto that bean's fields.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getuserpointslog")
    io.reactivex.Observable<BaseResponse<SignInBean>> getUserPointsLog(@PartMap Map<String, RequestBody> body);

    /**
     * Another lowercase handler.ashx path. It shares no bean with getRedPacketLog, which reads its
     * payload as HongBaoListBean.
     */
    @Multipart
    @POST("common/handler.ashx?action=gethongbaopaylog")
    io.reactivex.Observable<BaseResponse<RedPagePayBean>> getRedPacketPayLog(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getsysalert")
    io.reactivex.Observable<BaseResponse<SystemMsgBean>> getSysAlert(@PartMap Map<String, RequestBody> body);

    /**
     * Payload is a list of SamplePictureBean; the request carries no fields beyond the caller's
     * map.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getbannerrecommendlist")
    io.reactivex.Observable<BaseResponse<List<SamplePictureBean>>> getBannerRecommendList(@PartMap Map<String, RequestBody> body);


    /**
     * Typed with BaseBean like the write actions in this interface, so the caller gets status
     * through the wrapper rather than a coupon object.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getshopcoupon")
    io.reactivex.Observable<BaseResponse<BaseBean>> getShopCoupon(@PartMap Map<String, RequestBody> body);

    /**
     * Sends the same storeproducts action as getStoresProducts further down but parses the payload
     * as ShopManageDataBean instead of ShopProductBean. The two differ only in the bean the
     * converter fills, so a change in the server's reply shape affects both.
     */
    @Multipart
    @POST("common/Handler.ashx?action=storeproducts")
    io.reactivex.Observable<BaseResponse<ShopManageDataBean>> getStoreManageProducts(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getuserlastlive")
    io.reactivex.Observable<BaseResponse<LiveStartInfoBean>> getUserLastLive(@PartMap Map<String, RequestBody> body);


    /**
     * The data is parsed as a list of GuessLikeListBean, the bean type named for a different list,
     * so any change to that bean also changes this call.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getshopbk")
    io.reactivex.Observable<BaseResponse<List<GuessLikeListBean>>> getShopBk(@PartMap Map<String, RequestBody> body);

    /**
     * One of four sharehb actions (apply, info, zhuli, open), each reading its own payload type.
     * This interface does not enforce any order among them; each is an independent request.
     */
    @Multipart
    @POST("common/Handler.ashx?action=sharehbraply")
    io.reactivex.Observable<BaseResponse<ShareApplyBean>> applyShareRedPacket(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getsharehbinfo")
    io.reactivex.Observable<BaseResponse<RedPacketInfoBean>> getShareHbInfo(@PartMap Map<String, RequestBody> body);


    /**
     * Parsed as RedPackZuLiBean; like the other sharehb calls it takes all of its input from the
     * part map.
     */
    @Multipart
    @POST("common/Handler.ashx?action=sharehbzhuli")
    io.reactivex.Observable<BaseResponse<RedPackZuLiBean>> shareRedPackZuLi(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=opensharehb")
    io.reactivex.Observable<BaseResponse<BaseBean>> openShareRedPacket(@PartMap Map<String, RequestBody> body);


    /**
     * Payload type HbInfoBean is not used by any other method here.
     */
    @Multipart
    @POST("common/Handler.ashx?action=gethbuserinfo")
    io.reactivex.Observable<BaseResponse<HbInfoBean>> getHbUserInfo(@PartMap Map<String, RequestBody> body);


    /**
     * Posts the same AddMoreToCart action as addMoreToCartList near the end, which reads the data
     * as a list of strings instead. Choose between them by the payload the caller needs, because
     * the request is identical.
     */
    @Multipart
    @POST("common/Handler.ashx?action=AddMoreToCart")
    io.reactivex.Observable<BaseResponse<BaseBean>> addMoreToCart(@PartMap Map<String, RequestBody> body);

    /**
     * Write action with a BaseBean payload. getShopBanners, delShopBanner and
     * updateShopBannerOrders use separate actions, and this interface keeps no shared state among
     * them.
     */
    @Multipart
    @POST("common/Handler.ashx?action=updateshopbanner")
    io.reactivex.Observable<BaseResponse<BaseBean>> updateShopBanner(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getshopbanner")
    io.reactivex.Observable<BaseResponse<List<ShopBannerListBean>>> getShopBanners(@PartMap Map<String, RequestBody> body);


    /**
     * Returns a list of CardListBean; bank additions and removals go through addmemberbank and
     * deluserbank, which return only BaseBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=userbanklist")
    io.reactivex.Observable<BaseResponse<List<CardListBean>>> getUserBankList(@PartMap Map<String, RequestBody> body);

    /**
     * Shares the activestore action with activateStoreNoPay, which parses the same reply as
     * ApplyShopNoPayBean instead of AppyShopBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=activestore")
    io.reactivex.Observable<BaseResponse<AppyShopBean>> activateStore(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=addresslist")
    io.reactivex.Observable<BaseResponse<List<AddressListBean>>> getAddressList(@PartMap Map<String, RequestBody> body);


    /**
     * Parsed as HistoryMsgBean; paging or filter fields, if any, must be supplied as parts in the
     * map.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getmessage")
    io.reactivex.Observable<BaseResponse<HistoryMsgBean>> getMessages(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=updateliveroom")
    io.reactivex.Observable<BaseResponse<BaseBean>> updateLiveRoom(@PartMap Map<String, RequestBody> body);

    /**
     * Payload is a list of LiveGoodsBean, distinct from the LiveInfoBean that getLiveInfo returns.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getliveproducts")
    io.reactivex.Observable<BaseResponse<List<LiveGoodsBean>>> getLiveProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getstoresinfo")
    io.reactivex.Observable<BaseResponse<ShopInfoBean>> getStoresInfo(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getstoreshome")
    io.reactivex.Observable<BaseResponse<ShopHomeBean>> getStoresHome(@PartMap Map<String, RequestBody> body);


    /**
     * The result is a boxed Integer, so a null data value must be checked before unboxing.
     */
    @Multipart
    @POST("common/Handler.ashx?action=updateliveprid")
    io.reactivex.Observable<BaseResponse<Integer>> updateLivePrid(@PartMap Map<String, RequestBody> body);

    /**
     * Typed with BaseBean; the report reasons offered by getJuBaoType are plain strings that the
     * caller must place into this map itself.
     */
    @Multipart
    @POST("common/Handler.ashx?action=addlivejubao")
    io.reactivex.Observable<BaseResponse<BaseBean>> reportLive(@PartMap Map<String, RequestBody> body);
    @Multipart
    @POST("common/Handler.ashx?action=addliveblackuser")
    io.reactivex.Observable<BaseResponse<BaseBean>> addLiveBlackUser(@PartMap Map<String, RequestBody> body);

    /**
     * The only method returning CreatRoomBean; updateLiveRoom and closeLive report back with
     * BaseBean only.
     */
    @Multipart
    @POST("common/Handler.ashx?action=addliveroom")
    io.reactivex.Observable<BaseResponse<CreatRoomBean>> addLiveRoom(@PartMap Map<String, RequestBody> body);

    /**
     * Returns a boxed Integer rather than a bean; a reply without a data value gives null, which
     * throws on unboxing.
     */
    @Multipart
    @POST("common/Handler.ashx?action=qiandao")
    io.reactivex.Observable<BaseResponse<Integer>> signIn(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getlivelist")
    io.reactivex.Observable<BaseResponse<LiveListBean>> getLiveList(@PartMap Map<String, RequestBody> body);


    /**
     * Returns a list of BreakOrderSendBean, while getLatestwuliu parses its own action into
     * LastLogistBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getwuliulist")
    io.reactivex.Observable<BaseResponse<List<BreakOrderSendBean>>> getLogisticsList(@PartMap Map<String, RequestBody> body);

    @POST("common/Handler.ashx?action=getexpress")
    io.reactivex.Observable<BaseResponse<List<ExpressBean>>> getExpress();


    /**
     * First of three pintuan order calls, with getPintuanOrderSubmitInfo and submitPintuanOrder.
     * Each returns its own bean, and nothing here carries data from one to the next; the caller
     * must copy fields into the next map.
     */
    @Multipart
    @POST("common/Handler.ashx?action=pintuandetail ")
    io.reactivex.Observable<BaseResponse<PintuanDetailBean>> getPintuanDetail(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetPinTuanOrderSubmitInfo ")
    io.reactivex.Observable<BaseResponse<OrderSubmitPreviewBean>> getPintuanOrderSubmitInfo(@PartMap Map<String, RequestBody> body);

    /**
     * Returns GroupOrderSubmitBean, not the WxPayBean that the payment calls return.
     */
    @Multipart
    @POST("common/Handler.ashx?action=pintuanordersubmit ")
    io.reactivex.Observable<BaseResponse<GroupOrderSubmitBean>> submitPintuanOrder(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getstorelist")
    io.reactivex.Observable<BaseResponse<DailyGoodShopListBean>> getStoreList(@PartMap Map<String, RequestBody> body);

    /**
     * A GET with no parameters, so unlike the body-less POSTs no request body is built at all.
     */
    @GET("common/Handler.ashx?action=getshoptab")
    io.reactivex.Observable<BaseResponse<DailyGoodShopTabBean>> getShopTab();


    /**
     * The payload is a list of SearchLikeModel built entirely by the converter.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getsearchlike ")
    io.reactivex.Observable<BaseResponse<List<SearchLikeModel>>> getSearchLike(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=gettoutiaolist")
    io.reactivex.Observable<BaseResponse<HeadLineListBean>> getToutiaoList(@PartMap Map<String, RequestBody> body);

    /**
     * Body-less POST; its HeadLineApplyBean result is separate from the HeadLinePayBean that
     * addNewsAdOrders returns.
     */
    @POST("common/Handler.ashx?action=getnewsad")
    io.reactivex.Observable<BaseResponse<HeadLineApplyBean>> getNewsAd();

    @Multipart
    @POST("common/Handler.ashx?action=addnewsadorders")
    io.reactivex.Observable<BaseResponse<HeadLinePayBean>> addNewsAdOrders(@PartMap Map<String, RequestBody> body);


    /**
     * Body-less POST returning ClassifyModel, a different type from the ClassifyBean read by the
     * GET getCategorylist.
     */
    @POST("common/Handler.ashx?action=getnewscol")
    io.reactivex.Observable<BaseResponse<ClassifyModel>> getNewsColumn();

    @Multipart
    @POST("common/Handler.ashx?action=getnewsadorders")
    io.reactivex.Observable<BaseResponse<HeadLineOrderListBean>> getNewsAdOrders(@PartMap Map<String, RequestBody> body);


    /**
     * Typed with Object, so the converter chooses the runtime type of the data and callers must
     * check it before casting.
     */
    @Multipart
    @POST("common/handler.ashx?action=gethongbao")
    io.reactivex.Observable<BaseResponse<Object>> getRedPacket(@PartMap Map<String, RequestBody> body);

    /**
     * Lowercase handler.ashx path with a BaseBean reply; markNewsRead and markSysRead use their
     * own actions.
     */
    @Multipart
    @POST("common/handler.ashx?action=UpdateAllReadStatus")
    io.reactivex.Observable<BaseResponse<BaseBean>> markAllRead(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/handler.ashx?action=updatenewsread")
    io.reactivex.Observable<BaseResponse<BaseBean>> markNewsRead(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/handler.ashx?action=gethongbaolog")
    io.reactivex.Observable<BaseResponse<HongBaoListBean>> getRedPacketLog(@PartMap Map<String, RequestBody> body);

    /**
     * Parsed as ChatMsgListBean; deleteFriends, topFriends and cancelTopFriends change entries
     * through separate BaseBean calls.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getfriends")
    io.reactivex.Observable<BaseResponse<ChatMsgListBean>> getFriends(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=updatesysread")
    io.reactivex.Observable<BaseResponse<BaseBean>> markSysRead(@PartMap Map<String, RequestBody> body);

    /**
     * The data is a list of UsersUnreadBean, unlike getUnreadMsgCount's Integer and getMsgCount's
     * GetMsgMsgBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=loginmsgcount")
    io.reactivex.Observable<BaseResponse<List<UsersUnreadBean>>> getLoginMsgCount(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/handler.ashx?action=delfriends")
    io.reactivex.Observable<BaseResponse<BaseBean>> deleteFriends(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/handler.ashx?action=topfriends")
    io.reactivex.Observable<BaseResponse<BaseBean>> topFriends(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/handler.ashx?action=cancletopfriends")
    io.reactivex.Observable<BaseResponse<BaseBean>> cancelTopFriends(@PartMap Map<String, RequestBody> body);

    /**
     * Returns a list of BreakOrderBean; orderchaifen posts separately and gets only BaseBean back.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getorderitems")
    io.reactivex.Observable<BaseResponse<List<BreakOrderBean>>> getOrderItems(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getgoodscomment")
    io.reactivex.Observable<BaseResponse<CommodityModel>> getGoodsComment(@PartMap Map<String, RequestBody> body);


    /**
     * Parsed as ShopCommnetBean; getshopcommentsraply sends its own action and returns only
     * BaseBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=shopcomments")
    io.reactivex.Observable<BaseResponse<ShopCommnetBean>> getShopPingjia(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GoodsCommentsinfo")
    io.reactivex.Observable<BaseResponse<List<CommentDetailsBean>>> getGoodsCommentsInfo(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getcommentsgoods")
    io.reactivex.Observable<BaseResponse<WaitCommnetBean>> getGoodsComments(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getstoresproducts")
    io.reactivex.Observable<BaseResponse<ShopHomeProductBean>> getShopHomeProducts(@PartMap Map<String, RequestBody> body);

    /**
     * Body-less POST; the AnnualFeeBean it returns is not used by any other method here.
     */
    @POST("common/Handler.ashx?action=getserviceamount")
    io.reactivex.Observable<BaseResponse<AnnualFeeBean>> getServiceAmount();

    /**
     * Reads the data as a plain String, so any numeric formatting is left to the caller.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getafamount ")
    io.reactivex.Observable<BaseResponse<String>> getAfAmount(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getshopfromordersn")
    io.reactivex.Observable<BaseResponse<ApplyShopNoPayBean>> getShopFromOrderSn(@PartMap Map<String, RequestBody> body);


    /**
     * payServiceOrder and serviceOrderPayResult send the same serviceorderpay action. This one
     * parses the data as WxPayBean, the other as a String, so each fits only a reply whose data
     * has its shape.
     */
    @Multipart
    @POST("common/Handler.ashx?action=serviceorderpay")
    io.reactivex.Observable<BaseResponse<WxPayBean>> payServiceOrder(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=serviceorderpay")
    io.reactivex.Observable<BaseResponse<String>> serviceOrderPayResult(@PartMap Map<String, RequestBody> body);

    /**
     * BaseBean reply; isGetNewUserCoupon asks a separate action and parses MainCouponModel.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getnewusercoupon")
    io.reactivex.Observable<BaseResponse<BaseBean>> getnewusercoupon(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getpintuanenrolmentproducts ")
    io.reactivex.Observable<BaseResponse<GroupBookingBean>> getPintuanenrolmentproducts(@PartMap Map<String, RequestBody> body);


    /**
     * One of eight methods whose payload is PointRegistBean: this one, getJifenenrolmentproducts,
     * getBkenrolmentproducts, getZtbmproducts, getBkproducts, getYanxuanproducts,
     * getZtenrolmentproducts and getPointsRegistProducts. A field change in that bean affects all
     * eight calls.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getyanxuanenrolmentproducts ")
    io.reactivex.Observable<BaseResponse<PointRegistBean>> getYanxuanenrolmentproducts(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getjifenenrolmentproducts")
    io.reactivex.Observable<BaseResponse<PointRegistBean>> getJifenenrolmentproducts(@PartMap Map<String, RequestBody> body);

    /**
     * Parsed into FootPrintBean; delzuji removes entries through its own BaseBean action.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getzujilist")
    io.reactivex.Observable<BaseResponse<FootPrintBean>> getZujilist(@PartMap Map<String, RequestBody> body);

    /**
     * Returns the same HomeProductsModel as getGetProducts, though the actions differ.
     */
    @Multipart
    @POST("common/Handler.ashx?action=GetHomeProducts")
    io.reactivex.Observable<BaseResponse<HomeProductsModel>> getHomeProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=delzuji")
    io.reactivex.Observable<BaseResponse<BaseBean>> delzuji(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=bkenrolmentproduct ")
    io.reactivex.Observable<BaseResponse<BaseBean>> bkenrolmentproduct(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getbkenrolmentproducts ")
    io.reactivex.Observable<BaseResponse<PointRegistBean>> getBkenrolmentproducts(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getztbmproducts")
    io.reactivex.Observable<BaseResponse<PointRegistBean>> getZtbmproducts(@PartMap Map<String, RequestBody> body);


    /**
     * One of several enrolment writes (jf, zt, yx, bk, pintuan) that all return BaseBean and take
     * everything from the part map.
     */
    @Multipart
    @POST("common/Handler.ashx?action=jfenrolmentproduct")
    io.reactivex.Observable<BaseResponse<BaseBean>> jfenrolmentproduct(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=ztenrolmentproduct")
    io.reactivex.Observable<BaseResponse<BaseBean>> ztenrolmentproduct(@PartMap Map<String, RequestBody> body);


    /**
     * The only call returning ProductDetailBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=GetProduct")
    io.reactivex.Observable<BaseResponse<ProductDetailBean>> getProduct(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=yxenrolmentproduct ")
    io.reactivex.Observable<BaseResponse<BaseBean>> yxenrolmentproduct(@PartMap Map<String, RequestBody> body);


    /**
     * Body-less POST; the VipShowBean it returns appears nowhere else in this interface.
     */
    @POST("common/Handler.ashx?action=VIPPayShow")
    io.reactivex.Observable<BaseResponse<VipShowBean>> getVIPPayShow();

    /**
     * Returns a list of PayTypeBean; choosing a type and paying go through getsubmitpay or
     * postSubmitpay.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getpaylist")
    io.reactivex.Observable<BaseResponse<List<PayTypeBean>>> getPayList(@PartMap Map<String, RequestBody> body);

    /**
     * Sends the same submitpay action as postSubmitpay, which reads the data as a String; this one
     * reads it as WxPayBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=submitpay")
    io.reactivex.Observable<BaseResponse<WxPayBean>> getsubmitpay(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=delztproduct")
    io.reactivex.Observable<BaseResponse<BaseBean>> delztproduct(@PartMap Map<String, RequestBody> body);

    /**
     * Parsed as StoreApproveModel; updateshopzihi writes through a separate action with a BaseBean
     * reply.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getshopzizhi")
    io.reactivex.Observable<BaseResponse<StoreApproveModel>> getShopZizhi(@PartMap Map<String, RequestBody> body);

    /**
     * Body-less POST whose data is a plain list of strings, with no bean mapping.
     */
    @POST("common/Handler.ashx?action=getjubaotype")
    io.reactivex.Observable<BaseResponse<List<String>>> getJuBaoType();

    @Multipart
    @POST("common/Handler.ashx?action=addcomments")
    io.reactivex.Observable<BaseResponse<BaseBean>> addcomments(@PartMap Map<String, RequestBody> body);

    /**
     * Reuses the nested HomeProductsModel.ListBean, so changing that nested class also changes how
     * this list is parsed.
     */
    @POST("common/Handler.ashx?action=getsearchtoplist ")
    io.reactivex.Observable<BaseResponse<List<HomeProductsModel.ListBean>>> getSearchtoplist();


    @Multipart
    @POST("common/Handler.ashx?action=orderchaifen")
    io.reactivex.Observable<BaseResponse<BaseBean>> orderchaifen(@PartMap Map<String, RequestBody> body);

    /**
     * Posts fav_shop; removal goes through del_fav_shop via delfavShop, and the favorite_list read
     * parses into CollectionModel.
     */
    @Multipart
    @POST("common/Handler.ashx?action=fav_shop")
    io.reactivex.Observable<BaseResponse<BaseBean>> faveShop(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=favorite_list")
    io.reactivex.Observable<BaseResponse<CollectionModel>> getfavoriteList(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=del_fav_shop")
    io.reactivex.Observable<BaseResponse<BaseBean>> delfavShop(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=updatepersoninfo")
    io.reactivex.Observable<BaseResponse<BaseBean>> updatepersoninfo(@PartMap Map<String, RequestBody> body);

    /**
     * getPintuanProducts and getBaokuanProducts both parse into a list of GroupBookListBean from
     * different actions.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getpintuanproducts ")
    io.reactivex.Observable<BaseResponse<List<GroupBookListBean>>> getPintuanProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getbaokuanproducts ")
    io.reactivex.Observable<BaseResponse<List<GroupBookListBean>>> getBaokuanProducts(@PartMap Map<String, RequestBody> body);


    /**
     * The only call returning UserShopDataModel.
     */
    @Multipart
    @POST("common/Handler.ashx?action=storedefault")
    io.reactivex.Observable<BaseResponse<UserShopDataModel>> getStoreDefault(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=delbkproduct ")
    io.reactivex.Observable<BaseResponse<BaseBean>> delbkproduct(@PartMap Map<String, RequestBody> body);


    /**
     * getKeywordadlist and getPicadlist are body-less POSTs that both parse into a list of
     * AdListBean.
     */
    @POST("common/Handler.ashx?action=getkeywordadlist")
    io.reactivex.Observable<BaseResponse<List<AdListBean>>> getKeywordadlist();


    @POST("common/Handler.ashx?action=getpicadlist")
    io.reactivex.Observable<BaseResponse<List<AdListBean>>> getPicadlist();

    @Multipart
    @POST("common/handler.ashx?action=delcdnews")
    io.reactivex.Observable<BaseResponse<BaseBean>> delcdnews(@PartMap Map<String, RequestBody> body);

    /**
     * addkeywordorders and addpicorders both return SubmitAdOrderBean; updatePicOrders applies
     * only to the pic side and returns BaseBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=addkeywordorders")
    io.reactivex.Observable<BaseResponse<SubmitAdOrderBean>> addkeywordorders(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=addpicorders")
    io.reactivex.Observable<BaseResponse<SubmitAdOrderBean>> addpicorders(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=updatepicorders")
    io.reactivex.Observable<BaseResponse<BaseBean>> updatePicOrders(@PartMap Map<String, RequestBody> body);

    /**
     * getadkeywordorderlist and getadpicorderlist both parse into BabyPromoteListBean, while
     * getadorderlist further down uses AdOrderListBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getadkeywordorderlist")
    io.reactivex.Observable<BaseResponse<BabyPromoteListBean>> getadkeywordorderlist(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getadpicorderlist")
    io.reactivex.Observable<BaseResponse<BabyPromoteListBean>> getadpicorderlist(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=deladkeywordorder")
    io.reactivex.Observable<BaseResponse<BaseBean>> deladkeywordorder(@PartMap Map<String, RequestBody> body);

    /**
     * deladorder, deladkeywordorder and deladpicorder are three separate actions with identical
     * signatures, so the compiler cannot catch a call to the wrong one.
     */
    @Multipart
    @POST("common/Handler.ashx?action=deladorder")
    io.reactivex.Observable<BaseResponse<BaseBean>> deladorder(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=deladpicorder")
    io.reactivex.Observable<BaseResponse<BaseBean>> deladpicorder(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getbkproducts ")
    io.reactivex.Observable<BaseResponse<PointRegistBean>> getBkproducts(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=pintuanenrolmentproduct ")
    io.reactivex.Observable<BaseResponse<BaseBean>> getPintuanenrolmentproduct(@PartMap Map<String, RequestBody> body);


    /**
     * Body-less POST returning a list of BankInfoBean; addmemberbank takes the chosen bank back in
     * its own part map.
     */
    @POST("common/Handler.ashx?action=getchinabanks")
    io.reactivex.Observable<BaseResponse<List<BankInfoBean>>> getChinabanks();

    @Multipart
    @POST("common/Handler.ashx?action=addmemberbank")
    io.reactivex.Observable<BaseResponse<BaseBean>> addmemberbank(@PartMap Map<String, RequestBody> body);


    /**
     * The only call returning WithDrawDetalBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getraplydetail")
    io.reactivex.Observable<BaseResponse<WithDrawDetalBean>> getRapLyDetail(@PartMap Map<String, RequestBody> body);

    /**
     * Posts AddFavorite with a BaseBean reply; favorite_remove_ids through delCollectic handles
     * removal.
     */
    @Multipart
    @POST("common/Handler.ashx?action=AddFavorite")
    io.reactivex.Observable<BaseResponse<BaseBean>> addFav(@PartMap Map<String, RequestBody> body);


    /**
     * Body-less POST; the SettingModel comes entirely from the converter.
     */
    @POST("common/Handler.ashx?action=getsetting")
    io.reactivex.Observable<BaseResponse<SettingModel>> getSetting();


    /**
     * gethomedata and getApphome are both body-less POSTs parsed into HomeModel from different
     * actions, so that bean has to fit both replies.
     */
    @POST("common/Handler.ashx?action=GetACData")
    io.reactivex.Observable<BaseResponse<HomeModel>> gethomedata();


    @POST("common/Handler.ashx?action=apphome")
    io.reactivex.Observable<BaseResponse<HomeModel>> getApphome();

    /**
     * A GET without parameters, so no body is built and only the query in the path is sent.
     */
    @GET("common/Handler.ashx?action=getcategorylist")
    io.reactivex.Observable<BaseResponse<ClassifyBean>> getCategorylist();

    @Multipart
    @POST("common/Handler.ashx?action=getchengjiulist")
    io.reactivex.Observable<BaseResponse<List<ChaDianLifeBean>>> getChengjiulist(@PartMap Map<String, RequestBody> body);

    /**
     * Reads the data as a String rather than a bean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=bank_sms")
    io.reactivex.Observable<BaseResponse<String>> usersBankSms(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getcouponmore")
    io.reactivex.Observable<BaseResponse<BaseBean>> getcouponmore(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetProducts")
    io.reactivex.Observable<BaseResponse<HomeProductsModel>> getGetProducts(@PartMap Map<String, RequestBody> body);

    /**
     * The single call returning ThematicAllBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getactivitycolumn")
    io.reactivex.Observable<BaseResponse<ThematicAllBean>> getGetactivitycolumn(@PartMap Map<String, RequestBody> body);

    /**
     * getActivityColBd, getMyActivity, getActivityBd, getActivityColSmallBd, getActivityVideoPros
     * and getActivityHome all parse into ThematicHomeBean, so a field added to or removed from
     * that bean affects all six.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getactivitycolbd")
    io.reactivex.Observable<BaseResponse<ThematicHomeBean>> getActivityColBd(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getactivitymenu")
    io.reactivex.Observable<BaseResponse<List<ThematicMenuBean>>> getActivityMenu(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getmyactivity")
    io.reactivex.Observable<BaseResponse<ThematicHomeBean>> getMyActivity(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getactivitybd")
    io.reactivex.Observable<BaseResponse<ThematicHomeBean>> getActivityBd(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getactivitycolsmallbd")
    io.reactivex.Observable<BaseResponse<ThematicHomeBean>> getActivityColSmallBd(@PartMap Map<String, RequestBody> body);

    /**
     * getActivityProducts uses ThematicGoodsBean and getActivityVideoProducts uses
     * ThematicVideoGoodsBean, unlike the ThematicHomeBean calls around them.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getactivityproducts")
    io.reactivex.Observable<BaseResponse<ThematicGoodsBean>> getActivityProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getactivityvideoproducts")
    io.reactivex.Observable<BaseResponse<ThematicVideoGoodsBean>> getActivityVideoProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getactivityvideopros")
    io.reactivex.Observable<BaseResponse<ThematicHomeBean>> getActivityVideoPros(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getactivityhome")
    io.reactivex.Observable<BaseResponse<ThematicHomeBean>> getActivityHome(@PartMap Map<String, RequestBody> body);

    /**
     * getorderrecommendproducts and getCartRecommendProducts both parse into RecommendBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=OrderRecommendProducts")
    io.reactivex.Observable<BaseResponse<RecommendBean>> getorderrecommendproducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=shopcommentsraply")
    io.reactivex.Observable<BaseResponse<BaseBean>> getshopcommentsraply(@PartMap Map<String, RequestBody> body);

    /**
     * Returns AfterSaleBean for the store side; the user side, getUserAftersaledata, uses
     * UserAfterSaleDataBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=storeaforders")
    io.reactivex.Observable<BaseResponse<AfterSaleBean>> getstoreaforders(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=columntopproducts")
    io.reactivex.Observable<BaseResponse<HomeClassifyBean>> getColumntopproducts(@PartMap Map<String, RequestBody> body);

    /**
     * Posts favorite_remove_ids; delCollectShops sends favorite_shop_remove_ids with the same
     * signature, so the compiler cannot tell a mix-up apart.
     */
    @Multipart
    @POST("common/Handler.ashx?action=favorite_remove_ids")
    io.reactivex.Observable<BaseResponse<BaseBean>> delCollectic(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=userorderlist")
    io.reactivex.Observable<BaseResponse<UserOrderBean>> getUserOrderList(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=useraforders")
    io.reactivex.Observable<BaseResponse<UserAfterSaleDataBean>> getUserAftersaledata(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=favorite_shop")
    io.reactivex.Observable<BaseResponse<List<CollectShopModel>>> getUserStoreList(@PartMap Map<String, RequestBody> body);

    /**
     * The single call returning FinanceBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=storeordersamount")
    io.reactivex.Observable<BaseResponse<FinanceBean>> getStoreordersamount(@PartMap Map<String, RequestBody> body);


    /**
     * checkSetPayPwd and payPwd send different actions but share a signature and a BaseBean reply.
     */
    @Multipart
    @POST("common/Handler.ashx?action=checksetpaypwd")
    io.reactivex.Observable<BaseResponse<BaseBean>> checkSetPayPwd(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=checkpaypwd")
    io.reactivex.Observable<BaseResponse<BaseBean>> payPwd(@PartMap Map<String, RequestBody> body);


    /**
     * Same submitpay action as getsubmitpay, with the data read as a plain String instead of
     * WxPayBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=submitpay")
    io.reactivex.Observable<BaseResponse<String>> postSubmitpay(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=GetAPPYanXuanProducts")
    io.reactivex.Observable<BaseResponse<HomeActivitisListBean>> getAppYanXuanProducts(@PartMap Map<String, RequestBody> body);

    /**
     * getMsRecommendProducts and getMsproducts both parse into a list of SeckillProductListBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=GetMSRecommendProducts")
    io.reactivex.Observable<BaseResponse<List<SeckillProductListBean>>> getMsRecommendProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getmsproducts")
    io.reactivex.Observable<BaseResponse<List<SeckillProductListBean>>> getMsproducts(@PartMap Map<String, RequestBody> body);

    /**
     * A parameterless GET returning a list of AttrBean.
     */
    @GET("common/Handler.ashx?action=getattrnamelist")
    io.reactivex.Observable<BaseResponse<List<AttrBean>>> getAttrNameList();

    @Multipart
    @POST("common/Handler.ashx?action=GetHLProductsRecommend ")
    io.reactivex.Observable<BaseResponse<List<GiftZoneRecommendBean>>> getProductsRecommend(@PartMap Map<String, RequestBody> body);


    /**
     * Body-less POST returning a list of UnitBean.
     */
    @POST("common/Handler.ashx?action=getunit")
    io.reactivex.Observable<BaseResponse<List<UnitBean>>> getUnit();

    @Multipart
    @POST("common/Handler.ashx?action=updateshopzihi")
    io.reactivex.Observable<BaseResponse<BaseBean>> updateshopzihi(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=updateshipnotice")
    io.reactivex.Observable<BaseResponse<BaseBean>> updateshipnotice(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getadorderlist")
    io.reactivex.Observable<BaseResponse<AdOrderListBean>> getadorderlist(@PartMap Map<String, RequestBody> body);


    /**
     * Parameterless GET; the tabs it returns are a list of SeckillTabBean.
     */
    @GET("common/Handler.ashx?action=getmslist")
    io.reactivex.Observable<BaseResponse<List<SeckillTabBean>>> getmslist();

    @Multipart
    @POST("common/Handler.ashx?action=sendwarnmsg")
    io.reactivex.Observable<BaseResponse<BaseBean>> sendwarnmsg(@PartMap Map<String, RequestBody> body);


    /**
     * The only call returning CommitItemBean; adds, deletes and likes on the same comments use
     * their own BaseBean actions.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getcomments_commentslist")
    io.reactivex.Observable<BaseResponse<CommitItemBean>> getCommentsCommentslist(@PartMap Map<String, RequestBody> body);

    /**
     * getYanXuanRecommend, getPinTuanRecommendProducts and getBaoKuanRecommendProducts all parse
     * into a list of StrictRecommendBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=GetYanXuanRecommend")
    io.reactivex.Observable<BaseResponse<List<StrictRecommendBean>>> getYanXuanRecommend(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getlatestwuliu")
    io.reactivex.Observable<BaseResponse<List<LastLogistBean>>> getLatestwuliu(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetPinTuanRecommendProducts ")
    io.reactivex.Observable<BaseResponse<List<StrictRecommendBean>>> getPinTuanRecommendProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetBaoKuanRecommendProducts")
    io.reactivex.Observable<BaseResponse<List<StrictRecommendBean>>> getBaoKuanRecommendProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetCartRecommendProducts")
    io.reactivex.Observable<BaseResponse<RecommendBean>> getCartRecommendProducts(@PartMap Map<String, RequestBody> body);

    /**
     * The only call returning SelectionRecommendBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=GetZTProductsRecommend")
    io.reactivex.Observable<BaseResponse<SelectionRecommendBean>> getZTProductsRecommend(@PartMap Map<String, RequestBody> body);


    /**
     * getAppYanXuanProducts, getZTProducts and getGetVideoProducts all parse into
     * HomeActivitisListBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=GetZTProducts")
    io.reactivex.Observable<BaseResponse<HomeActivitisListBean>> getZTProducts(@PartMap Map<String, RequestBody> body);

    /**
     * Returns IntegralProductBean, while getPointsRegistProducts parses a similarly named action
     * into PointRegistBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=GetPointsProducts")
    io.reactivex.Observable<BaseResponse<IntegralProductBean>> getPointsProduct(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getyanxuanproducts ")
    io.reactivex.Observable<BaseResponse<PointRegistBean>> getYanxuanproducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=delyanxuanproduct ")
    io.reactivex.Observable<BaseResponse<BaseBean>> deleteYanxuanproducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=delpintuanproduct ")
    io.reactivex.Observable<BaseResponse<BaseBean>> deletePintuanProducts(@PartMap Map<String, RequestBody> body);


    /**
     * Payload is a list of ChatHelpBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getservicehelp")
    io.reactivex.Observable<BaseResponse<List<ChatHelpBean>>> getServicehelp(@PartMap Map<String, RequestBody> body);

    /**
     * Same storeproducts action as getStoreManageProducts, parsed here into ShopProductBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=storeproducts")
    io.reactivex.Observable<BaseResponse<ShopProductBean>> getStoresProducts(@PartMap Map<String, RequestBody> body);


    /**
     * The only call returning CollectArticleModel; delFavinfo removes entries through its own
     * action.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getfavinfo")
    io.reactivex.Observable<BaseResponse<CollectArticleModel>> getFavinfo(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=delfavinfo")
    io.reactivex.Observable<BaseResponse<BaseBean>> delFavinfo(@PartMap Map<String, RequestBody> body);

    /**
     * Parsed as LogisticsMsgBean; updateshipnotice writes through a separate BaseBean action.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getshipnotice")
    io.reactivex.Observable<BaseResponse<LogisticsMsgBean>> getShipnotice(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=GetFeedback")
    io.reactivex.Observable<BaseResponse<MyFeedBackBean>> getFeedback(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getmyarticlelist")
    io.reactivex.Observable<BaseResponse<ArticleListBean>> getMyarticlelist(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=delcomments_comment")
    io.reactivex.Observable<BaseResponse<BaseBean>> delComments(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=DelComments_CommentsLike")
    io.reactivex.Observable<BaseResponse<BaseBean>> delcommentsCommentslike(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetMonthProducts")
    io.reactivex.Observable<BaseResponse<DailyNewBean>> getMonthProducts(@PartMap Map<String, RequestBody> body);

    /**
     * The only call returning VideoCommentListBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=video_comments_list")
    io.reactivex.Observable<BaseResponse<VideoCommentListBean>> getVideoCommetData(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=addvideocomments")
    io.reactivex.Observable<BaseResponse<BaseBean>> addVideoComments(@PartMap Map<String, RequestBody> body);

    /**
     * videocommentslike and videoLikes both parse into VideoLkiesBean from different actions.
     */
    @Multipart
    @POST("common/Handler.ashx?action=videocommentslike")
    io.reactivex.Observable<BaseResponse<VideoLkiesBean>> videocommentslike(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetVideoProducts")
    io.reactivex.Observable<BaseResponse<HomeActivitisListBean>> getGetVideoProducts(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=GetStoresAD")
    io.reactivex.Observable<BaseResponse<StoreAdBean>> getStoresAD(@PartMap Map<String, RequestBody> body);

    /**
     * The only call returning UuserOrderStjBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=userorderstj")
    io.reactivex.Observable<BaseResponse<UuserOrderStjBean>> getUserOrdersStj(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getnewshoplatest")
    io.reactivex.Observable<BaseResponse<NewProductTryBean>> getGetNewShopLatest(@PartMap Map<String, RequestBody> body);

    /**
     * The only call returning LiveInfoBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getliveinfo")
    io.reactivex.Observable<BaseResponse<LiveInfoBean>> getLiveInfo(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=updateshopbannerorders")
    io.reactivex.Observable<BaseResponse<BaseBean>> updateShopBannerOrders(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=delnewsadorders")
    io.reactivex.Observable<BaseResponse<BaseBean>> delNewsAdOrders(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=addcomments_comment")
    io.reactivex.Observable<BaseResponse<BaseBean>> addCommentsComment(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetUserPointsInfo")
    io.reactivex.Observable<BaseResponse<IntegralInfoBean>> getUserPointsInfo(@PartMap Map<String, RequestBody> body);

    /**
     * Returns MainCouponModel, unlike getnewusercoupon's BaseBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=isgetnewusercoupon")
    io.reactivex.Observable<BaseResponse<MainCouponModel>> isGetNewUserCoupon(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=appbindwechat")
    io.reactivex.Observable<BaseResponse<BaseBean>> appBindWechat(@PartMap Map<String, RequestBody> body);

    /**
     * Parsed as VideoListBean, not the HomeActivitisListBean that getGetVideoProducts uses.
     */
    @Multipart
    @POST("common/Handler.ashx?action=GetNewVideoProducts")
    io.reactivex.Observable<BaseResponse<VideoListBean>> getNewVideoProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=editnews")
    io.reactivex.Observable<BaseResponse<BaseBean>> editNews(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=DelCommentsLike")
    io.reactivex.Observable<BaseResponse<BaseBean>> delCommentsLike(@PartMap Map<String, RequestBody> body);

    /**
     * The only call returning ShopCarListBean; addCart and addMoreToCart change the cart through
     * their own BaseBean actions.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getcartlist")
    io.reactivex.Observable<BaseResponse<ShopCarListBean>> getCartList(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=deluserbank")
    io.reactivex.Observable<BaseResponse<BaseBean>> delUserBank(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=favorite_shop_remove_ids")
    io.reactivex.Observable<BaseResponse<BaseBean>> delCollectShops(@PartMap Map<String, RequestBody> body);

    /**
     * The action name contains a hyphen, unlike the rest; Retrofit sends it exactly as written.
     */
    @Multipart
    @POST("common/Handler.ashx?action=add-cart")
    io.reactivex.Observable<BaseResponse<BaseBean>> addCart(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getztenrolmentproducts")
    io.reactivex.Observable<BaseResponse<PointRegistBean>> getZtenrolmentproducts(@PartMap Map<String, RequestBody> body);

    /**
     * Parsed as GetMsgMsgBean; the other count calls use Integer or a list of UsersUnreadBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getmsgcount")
    io.reactivex.Observable<BaseResponse<GetMsgMsgBean>> getMsgCount(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=UpdateUsersFlag")
    io.reactivex.Observable<BaseResponse<BaseBean>> updateUsersFlag(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=delpointsproduct")
    io.reactivex.Observable<BaseResponse<BaseBean>> delPointsProduct(@PartMap Map<String, RequestBody> body);

    /**
     * BaseBean reply; the token and any other fields must be supplied in the part map.
     */
    @Multipart
    @POST("common/Handler.ashx?action=updatedeviceToken")
    io.reactivex.Observable<BaseResponse<BaseBean>> updateDeviceToken(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=delshopbanner")
    io.reactivex.Observable<BaseResponse<BaseBean>> delShopBanner(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getpointsproducts")
    io.reactivex.Observable<BaseResponse<PointRegistBean>> getPointsRegistProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=deluseraforders")
    io.reactivex.Observable<BaseResponse<BaseBean>> delUserAfOrders(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=OnComments_CommentsLike")
    io.reactivex.Observable<BaseResponse<BaseBean>> onCommentsCommentsLike(@PartMap Map<String, RequestBody> body);

    /**
     * Same activestore action as activateStore, with the data parsed as ApplyShopNoPayBean instead
     * of AppyShopBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=activestore")
    io.reactivex.Observable<BaseResponse<ApplyShopNoPayBean>> activateStoreNoPay(@PartMap Map<String, RequestBody> body);

    /**
     * Returns a boxed Integer, so a reply without a data value yields null, which throws if
     * unboxed unchecked.
     */
    @Multipart
    @POST("common/Handler.ashx?action=orderpoiontssubmit")
    io.reactivex.Observable<BaseResponse<Integer>> submitPointsOrder(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=videolikes")
    io.reactivex.Observable<BaseResponse<VideoLkiesBean>> videoLikes(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=closelive")
    io.reactivex.Observable<BaseResponse<BaseBean>> closeLive(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=updateAdsClick")
    io.reactivex.Observable<BaseResponse<BaseBean>> updateAdsClick(@PartMap Map<String, RequestBody> body);

    /**
     * Same AddMoreToCart action as addMoreToCart, with the data read as a list of strings instead
     * of BaseBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=AddMoreToCart")
    io.reactivex.Observable<BaseResponse<List<String>>> addMoreToCartList(@PartMap Map<String, RequestBody> body);

    /**
     * Payload is a list of ChatShopNewBean.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getshoplatest")
    io.reactivex.Observable<BaseResponse<List<ChatShopNewBean>>> getShopLatest(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=addvideoshare")
    io.reactivex.Observable<BaseResponse<BaseBean>> addVideoShare(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=OnCommentsLike")
    io.reactivex.Observable<BaseResponse<BaseBean>> onCommentsLike(@PartMap Map<String, RequestBody> body);

    /**
     * Parsed into GroupBookingBean, the same type getPintuanenrolmentproducts returns from a
     * different action.
     */
    @Multipart
    @POST("common/Handler.ashx?action=getpintuanactivitytproducts ")
    io.reactivex.Observable<BaseResponse<GroupBookingBean>> getPintuanActivityProducts(@PartMap Map<String, RequestBody> body);
}
