/*
 * Declares the remote operations available to the app, one abstract method per operation, each
 * fixing the parameters sent and the payload type its response is parsed into. The payload type
 * parameter takes several forms: a single bean, a List of beans, an Integer, a String, or a bare
 * Object. Several differently named operations share one payload class, so a change to a shared
 * bean such as PointRegistBean or ThematicHomeBean reaches every method declaring it. The
 * interface holds no state and declares no call order or dependency between methods.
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

import io.reactivex.Observable;

import java.util.List;

/**
 * Server calls, each returning a reactive stream of the wrapped response.
 */
public interface ApiService {

    /**
     * Every method returns an Observable of BaseResponse typed by its payload. Nearly all parameters are
     * String, so the compiler checks only how many arguments a call passes, not which value lands
     * in which slot. Argument order is the only thing binding each value to its meaning.
     */
    Observable<BaseResponse<WxPayBean>> requestWxPay(String json);

    /**
     * Seven positional Strings; token and lang lead, followed by action, user_id, old, sex and
     * code, so passing user_id and old the other way round compiles unchanged.
     */
    Observable<BaseResponse<BaseBean>> submitProfileUpdate(String token, String lang,
                                                  String action, String user_id,
                                                  String old, String sex,
                                                  String code);

    /**
     * The single String named addMoreJsonBean is opaque to this signature; whatever structure it
     * encodes is neither built nor checked here.
     */
    Observable<BaseResponse<HomeClassifyBean>> requestHomeClassify(String addMobileJsonBean);

    /**
     * Has exactly the same (String, String) to BaseBean shape as bindWechat, deleteAdOrder,
     * deleteAdPicOrder, topFriends, deleteFriends, deleteFavShop, checkPayPwd and addVideoShare,
     * so only the chosen method name selects which operation runs.
     */
    Observable<BaseResponse<BaseBean>> submitAccountAction(String token, String langFlag);

    Observable<BaseResponse<BaseBean>> bindWechat(String token, String langFlag);

    /**
     * Four Strings in the order token, langFlag, positionId, type; positionId and type are
     * adjacent, so swapping them still compiles.
     */
    Observable<BaseResponse<AdOrderListBean>> requestAdOrderList(String token, String langFlag,
                                                        String positionId, String type);

    Observable<BaseResponse<BaseBean>> updatePicOrders(String token);

    Observable<BaseResponse<BaseBean>> deleteAdOrder(String token, String langFlag);

    /**
     * Thirteen positional Strings, the longest list here; token sits seventh, after langFlag,
     * device, version, ip and the two area ids, unlike the many methods that put token first.
     */
    Observable<BaseResponse<BaseBean>> updateShopQualification(String langFlag, String device, String version,
                                             String ip, String areaId1, String areaId2,
                                             String token, String storeCode,
                                             String shopId, String flag,
                                             String value, String keyFields,
                                             String valueFields);

    Observable<BaseResponse<BaseBean>> deleteFavShop(String token, String lang);

    /**
     * Shares the ApplyShopNoPayBean payload with activateStoreApply, which takes nine arguments,
     * so both calls feed the same response type.
     */
    Observable<BaseResponse<ApplyShopNoPayBean>> requestApplyShopNoPay(String token);

    Observable<BaseResponse<BaseBean>> deleteAdPicOrder(String token, String langFlag);

    /**
     * Takes five Strings like addMoreToCartIds, but that method returns a List of Strings while
     * this one returns a BaseBean, so the two are not interchangeable at the point of use.
     */
    Observable<BaseResponse<BaseBean>> addMoreToCart(String token, String langFlag, String file,
                                                    String payId, String cautionMoney);

    /**
     * Takes no token; the three values are langFlag, favObject and favId, in that order.
     */
    Observable<BaseResponse<CollectArticleModel>> requestCollectArticle(String langFlag, String favObject,
                                                               String favId);

    Observable<BaseResponse<HbInfoBean>> requestHbInfo(String token);

    Observable<BaseResponse<BaseBean>> checkPayPwd(String token, String lang);

    /**
     * The password value travels as the third String, between orderSn and id, and nothing in this
     * signature distinguishes it from the others.
     */
    Observable<BaseResponse<HeadLinePayBean>> requestHeadLinePay(String langFlag, String orderSn, String pwd, String id);

    /**
     * Five Strings; payCode, orderType and addrId follow token and lang, and this order must be
     * kept.
     */
    Observable<BaseResponse<OrderSubmitPreviewBean>> requestOrderSubmitPreview(String token, String lang, String payCode,
                                                                      String orderType, String addrId);

    /**
     * Identical in parameters and payload to requestAdPicOrderList, so code handling the returned
     * BabyPromoteListBean serves both calls.
     */
    Observable<BaseResponse<BabyPromoteListBean>> requestBabyPromoteList(String token, String page, String rows);

    /**
     * One of several single-String BaseBean methods whose parameter is named clothesCard
     * (likeCommentReply, markSysRead, markNewsRead, getNewUserCoupon, deleteBkProduct,
     * updateUsersFlag, addCommentReply, submitReq), and the compiler treats them as
     * interchangeable.
     */
    Observable<BaseResponse<BaseBean>> updateShopBannerOrders(String clothesCard);

    /**
     * Five Strings ending with payId and payPwd; id, payId and payPwd are adjacent and must not be
     * reordered.
     */
    Observable<BaseResponse<BaseBean>> addComment(String token, String langFlag,
                                                     String id, String payId, String payPwd);

    /**
     * starTime precedes endTime; passing the range reversed is not rejected by this signature.
     */
    Observable<BaseResponse<VideoCommentListBean>> requestVideoComments(String token, String langFlag,
                                                               String starTime, String endTime);

    /**
     * Returns the same GroupBookingBean as requestPintuanEnrolmentProducts, and both take four
     * Strings, though their parameter names differ.
     */
    Observable<BaseResponse<GroupBookingBean>> requestGroupBooking(String langFlag, String openId,
                                                          String productId, String buyCount);

    Observable<BaseResponse<StoreAdBean>> requestStoreAd(String langFlag);

    /**
     * Because of erasure, the List element type is not checked at run time; a wrongly typed
     * element shows up as ClassCastException only when read as BreakOrderSendBean.
     */
    Observable<BaseResponse<List<BreakOrderSendBean>>> requestBreakOrderSend(String info);

    Observable<BaseResponse<LiveStartInfoBean>> requestLiveStartInfo(String json);

    /**
     * First of eight methods returning PointRegistBean, alongside requestYanxuanProducts,
     * requestJifenEnrolmentProducts, requestBkProducts, requestPointsProducts,
     * requestYanxuanEnrolmentProducts, requestBkEnrolmentProducts and requestZtbmProducts.
     */
    Observable<BaseResponse<PointRegistBean>> requestPointRegist(String langFlag, String userMobile,
                                                        String userType, String userId, String validate);

    /**
     * The payload is typed as Object, so the compiler knows nothing of its shape; callers must
     * test with instanceof before casting, or a wrong cast fails at run time.
     */
    Observable<BaseResponse<Object>> getRedPacket(String langFlag);

    Observable<BaseResponse<ShopCarListBean>> requestShopCarList(String token, String lang);

    /**
     * Takes only the token, and the payload is a bare List rather than a wrapper bean.
     */
    Observable<BaseResponse<List<GuessLikeListBean>>> requestGuessLikeList(String token);

    /**
     * Shares RecommendBean with requestCartRecommend, which takes one String instead of these
     * three.
     */
    Observable<BaseResponse<RecommendBean>> requestRecommend(String langFlag, String type, String data);

    Observable<BaseResponse<BaseBean>> likeCommentReply(String clothesCard);

    Observable<BaseResponse<BaseBean>> markSysRead(String clothesCard);

    Observable<BaseResponse<List<LastLogistBean>>> requestLastLogist(String code);

    /**
     * Seven Strings with langFlag last, unlike most calls; lon sits fourth, between openId and
     * storeId.
     */
    Observable<BaseResponse<HomeActivitisListBean>> requestHomeActivities(String id, String p, String openId, String lon, String storeId, String storeCode, String langFlag);

    Observable<BaseResponse<BabyPromoteListBean>> requestAdPicOrderList(String token, String page, String rows);

    Observable<BaseResponse<BaseBean>> enrolYanxuanProduct(String langFlag, String orderNo);

    /**
     * The one parameter declared int in this interface, so a String in the first position is a
     * compile error here, while the four Strings after it remain unchecked by meaning.
     */
    Observable<BaseResponse<BaseBean>> splitOrder(int pageNum, String userCode, String userName, String pwd1, String pwd2);

    Observable<BaseResponse<BaseBean>> deleteFriends(String token, String lang);

    Observable<BaseResponse<BaseBean>> deleteYanxuanProduct(String brand);

    /**
     * A single String named id yields a GetMsgMsgBean; any lookup rule for that id lies outside
     * this signature.
     */
    Observable<BaseResponse<GetMsgMsgBean>> requestMsgDetail(String id);

    /**
     * Shares HomeProductsModel with requestProducts, which takes ten Strings; both responses go
     * into one payload class.
     */
    Observable<BaseResponse<HomeProductsModel>> requestHomeProducts(String type, String page, String rows);

    Observable<BaseResponse<List<ChatHelpBean>>> requestChatHelp(String deleteShopCar);

    Observable<BaseResponse<BaseBean>> enrolJifenProduct(String serach, String langFlag);

    Observable<BaseResponse<BaseBean>> getShopCoupon(String langFlag, String id);

    /**
     * Returns PointRegistBean like requestPointRegist, but takes four different Strings: langFlag,
     * userInfo, startIndex and type.
     */
    Observable<BaseResponse<PointRegistBean>> requestYanxuanProducts(String langFlag, String userInfo, String startIndex, String type);

    Observable<BaseResponse<BaseBean>> updateAdsClick(String token, String langFlag, String file);

    /**
     * Four Strings with token first, then qquin, wechat and friendUid.
     */
    Observable<BaseResponse<HistoryMsgBean>> requestHistoryMsg(String token, String qquin, String wechat, String friendUid);

    /**
     * Same shape and payload as requestBaokuanProducts; only the third parameter's name differs
     * (groupCode here, express there).
     */
    Observable<BaseResponse<List<GroupBookListBean>>> requestGroupBookList(String currPage, String waterproof,
                                                                  String groupCode, String flag);

    Observable<BaseResponse<BaseBean>> setPayPwd(String langFlag, String shopId, String promotionId, String storeCode);

    /**
     * One of four methods whose payload is a plain String, the others being
     * requestServiceOrderPayResult, requestAfAmount and sendBankSms. RxJava 2 rejects null items,
     * so an absent result has to come as a BaseResponse object, not as a null emission.
     */
    Observable<BaseResponse<String>> submitPayResult(String token, String id, String rows);

    Observable<BaseResponse<DailyNewBean>> requestDailyNew(String sendOrderBean, String page, String rows);

    Observable<BaseResponse<BaseBean>> markNewsRead(String clothesCard);

    Observable<BaseResponse<BaseBean>> deleteShopBanner(String shopName);

    Observable<BaseResponse<BaseBean>> editNews(String userId, String userScore);

    Observable<BaseResponse<PintuanDetailBean>> requestPintuanDetail(String langFlag, String openId);

    Observable<BaseResponse<String>> requestServiceOrderPayResult(String token);

    Observable<BaseResponse<BaseBean>> removeFavoriteShops(String orderSn, String totalFee);

    Observable<BaseResponse<ChatMsgListBean>> requestChatMsgList(String token);

    /**
     * page and rows are Strings, so a numeric page such as 2 has to be converted first, for
     * example String.valueOf(2) gives "2"; nothing here rejects a non-numeric value.
     */
    Observable<BaseResponse<HeadLineListBean>> requestHeadLineList(String token, String page, String rows);

    /**
     * Shares VideoLkiesBean with requestVideoCommentLikes, whose four parameters differ entirely
     * from this token, page and rows triple.
     */
    Observable<BaseResponse<VideoLkiesBean>> requestVideoLikes(String token, String page, String rows);

    Observable<BaseResponse<List<ThematicMenuBean>>> requestThematicMenu(String token);

    Observable<BaseResponse<WaitCommnetBean>> requestWaitComment(String json);

    /**
     * Five Strings; langFlag, page, openId and storeCode come first, as in requestUserOrder and
     * requestDailyGoodShopList, and starCount comes last.
     */
    Observable<BaseResponse<ShopCommnetBean>> requestShopComment(String langFlag, String page, String openId,
                                                        String storeCode, String starCount);

    Observable<BaseResponse<BaseBean>> reportLive(String token, String langFlag,
                                                     String orderId, String code, String fAlipayAccount);

    /**
     * The paging parameter here is named p, not page, and comes after code and before rows.
     */
    Observable<BaseResponse<List<SeckillProductListBean>>> requestSeckillProductList(String langFlag, String code, String p, String rows);

    Observable<BaseResponse<String>> requestAfAmount(String token);

    Observable<BaseResponse<RecommendBean>> requestCartRecommend(String token);

    /**
     * Three Strings, with file in the third position after token and langFlag.
     */
    Observable<BaseResponse<CollectionModel>> requestCollection(String token, String langFlag, String file);

    /**
     * Several single-String methods name their argument caBean, such as requestSystemMsg,
     * requestSearchLike, requestIntegralInfo and requestYanxuanRecommend; the name alone fixes no
     * shared format.
     */
    Observable<BaseResponse<List<AddressListBean>>> requestAddressList(String caBean);

    Observable<BaseResponse<BaseBean>> addVideoShare(String token, String lang);

    Observable<BaseResponse<List<String>>> addMoreToCartIds(String langFlag, String uid, String fName,
                                                    String fTel, String fBankCode);

    Observable<BaseResponse<BaseBean>> removeFavorites(String accountId, String alipay);

    /**
     * openId comes before langFlag here, the reverse of requestPintuanDetail.
     */
    Observable<BaseResponse<ProductDetailBean>> requestProductDetail(String openId, String langFlag, String userCode, String type);

    Observable<BaseResponse<PointRegistBean>> requestJifenEnrolmentProducts(String userid, String listId, String type, String status);

    /**
     * First of six methods returning ThematicHomeBean, with requestMyActivity, requestActivityBd,
     * requestActivityHome, requestActivityVideoPros and requestActivityColSmallBd.
     */
    Observable<BaseResponse<ThematicHomeBean>> requestActivityColumnBd(String flag, String langFlag);

    Observable<BaseResponse<List<LiveGoodsBean>>> requestLiveGoods(String site);

    Observable<BaseResponse<ThematicHomeBean>> requestMyActivity(String storeInfo, String token);

    /**
     * Nine Strings, with token sixth and langFlag seventh, after id, url, templateId, type and
     * storeCode.
     */
    Observable<BaseResponse<BaseBean>> updatePersonInfo(String id, String url, String templateId,
                                                    String type, String storeCode,
                                                    String token, String langFlag,
                                                    String tag, String sql);

    /**
     * Identical in signature and payload to requestSubmitPicOrder, so a call to the wrong one of
     * the pair compiles.
     */
    Observable<BaseResponse<SubmitAdOrderBean>> requestSubmitAdOrder(String fileUp);

    /**
     * Nine Strings; the three time values beginTime, endCreatTime and endTime sit next to each
     * other at the end, where a swap compiles unnoticed.
     */
    Observable<BaseResponse<ApplyShopNoPayBean>> activateStoreApply(String billid, String langFlag, String from,
                                                               String token, String code, String isconfirmed,
                                                               String beginTime, String endCreatTime, String endTime);

    /**
     * Same (token, langFlag) shape as deleteFriends, whereas cancelTopFriends takes differently
     * named values (shipId, cat).
     */
    Observable<BaseResponse<BaseBean>> topFriends(String token, String langFlag);

    Observable<BaseResponse<List<GiftZoneRecommendBean>>> requestGiftZoneRecommend(String token);

    /**
     * One of four methods with an Integer payload; unboxing that payload into an int throws
     * NullPointerException if it is null.
     */
    Observable<BaseResponse<Integer>> submitOrderPoints(String code, String langFlag, String version,
                                                  String catId, String pageNum, String pageSize);

    Observable<BaseResponse<NewProductTryBean>> requestNewProductTry(String token, String langFlag, String orderId);

    Observable<BaseResponse<PointRegistBean>> requestBkProducts(String token, String langFlag,
                                                          String orderIds, String totalFee);

    Observable<BaseResponse<UserShopDataModel>> requestUserShopData(String token);

    Observable<BaseResponse<AfterSaleBean>> requestAfterSale(String id, String langFlag, String page, String rows);

    Observable<BaseResponse<ThematicVideoGoodsBean>> requestThematicVideoGoods(String productId, String page, String rows);

    /**
     * Eight Strings; productId, orderType and cartItems follow token and lang, and shopAddressId
     * comes last.
     */
    Observable<BaseResponse<GroupOrderSubmitBean>> requestGroupOrderSubmit(String token, String lang,
                                                                  String productId, String orderType,
                                                                  String cartItems,
                                                                  String shopId, String isPost,
                                                                  String shopAddressId);

    Observable<BaseResponse<BaseBean>> updateShipNotice(String requestUpdatePwdJsonBean);

    Observable<BaseResponse<ShareApplyBean>> requestShareApply(String langFlag, String shopName);

    /**
     * Despite taking only userId, the response payload is a String, not a bean.
     */
    Observable<BaseResponse<String>> sendBankSms(String userId);

    Observable<BaseResponse<BaseBean>> updateShopBanner(String id);

    Observable<BaseResponse<BaseBean>> deleteNewsAdOrders(String id, String uid);

    Observable<BaseResponse<ThematicHomeBean>> requestActivityBd(String langFlag);

    Observable<BaseResponse<SystemMsgBean>> requestSystemMsg(String caBean, String langFlag, String front);

    /**
     * Seven Strings ending with timestamp; isGlobal, popularity, supplyWay and level sit between
     * flag and timestamp.
     */
    Observable<BaseResponse<ShopHomeProductBean>> requestShopHomeProduct(String langFlag, String flag, String isGlobal,
                                                                String popularity, String supplyWay,
                                                                String level, String timestamp);

    /**
     * Takes only the token and returns a List of BreakOrderBean, a different element type from
     * requestBreakOrderSend.
     */
    Observable<BaseResponse<List<BreakOrderBean>>> requestBreakOrder(String token);

    /**
     * specId and spec are adjacent Strings after productId, so their order matters.
     */
    Observable<BaseResponse<FinanceBean>> requestFinance(String token, String productId, String specId,
                                                String spec);

    Observable<BaseResponse<PointRegistBean>> requestPointsProducts(String userid, String storeid, String tradecode, String totalfee);

    Observable<BaseResponse<PointRegistBean>> requestYanxuanEnrolmentProducts(String clothesCard, String langFlag, String mobile, String newMobile);

    /**
     * status is the fifth parameter, after the same four leading values that requestShopComment
     * uses.
     */
    Observable<BaseResponse<UserOrderBean>> requestUserOrder(String langFlag, String page, String openId,
                                                    String storeCode, String status);

    Observable<BaseResponse<BaseBean>> getNewUserCoupon(String clothesCard);

    /**
     * Takes no arguments, so no token or language value is passed through this signature.
     */
    Observable<BaseResponse<List<AttrBean>>> requestAttrList();

    Observable<BaseResponse<List<UsersUnreadBean>>> requestUnreadUsers(String temp);

    Observable<BaseResponse<BaseBean>> getCouponMore(String langFlag, String token);

    /**
     * Five Strings: langFlag, from, token, code, isConfirmed.
     */
    Observable<BaseResponse<ShopProductBean>> requestShopProduct(String langFlag, String from, String token, String code, String isConfirmed);

    Observable<BaseResponse<SelectionRecommendBean>> requestSelectionRecommend(String langFlag);

    /**
     * Same empty parameter list and payload as requestKeywordAdList; only the method name tells
     * them apart.
     */
    Observable<BaseResponse<List<AdListBean>>> requestAdList();

    Observable<BaseResponse<ThematicHomeBean>> requestActivityHome(String caBean1, String langFlag);

    /**
     * The three Strings are data, langFlag and version, so the payload content comes first.
     */
    Observable<BaseResponse<BaseBean>> addVideoComments(String data, String langFlag, String version);

    Observable<BaseResponse<BaseBean>> enrolZtProduct(String clothesCard, String token, String version);

    Observable<BaseResponse<ThematicAllBean>> requestThematicAll(String applyApplyShopNoPayBeen);

    Observable<BaseResponse<DailyGoodShopTabBean>> requestDailyGoodShopTab();

    Observable<BaseResponse<List<UserCouponListBean>>> requestUserCouponList(String langFlag);

    /**
     * Four Strings: company, userStore, codeMC and id.
     */
    Observable<BaseResponse<UserAfterSaleDataBean>> requestUserAfterSaleData(String company, String userStore, String codeMC, String id);

    Observable<BaseResponse<List<StrictRecommendBean>>> requestStrictRecommend(String token);

    Observable<BaseResponse<BaseBean>> deleteBkProduct(String clothesCard);

    Observable<BaseResponse<List<ExpressBean>>> requestExpressList();

    Observable<BaseResponse<BaseBean>> closeLive(String code, String type);

    Observable<BaseResponse<BaseBean>> cancelTopFriends(String shipId, String cat);

    Observable<BaseResponse<BaseBean>> replyShopComment(String token, String lang, String front);

    /**
     * Four Strings with putMoney third; any amount arrives as text and is not checked here.
     */
    Observable<BaseResponse<CommitItemBean>> requestCommitItem(String barcode, String boxNumber,
                                                      String putMoney, String cargoNumber);

    Observable<BaseResponse<VipShowBean>> requestVipShow();

    /**
     * Returns an Integer payload, so the unboxing caution on submitOrderPoints applies here too.
     */
    Observable<BaseResponse<Integer>> updateLivePrid(String langFlag, String file, String name);

    Observable<BaseResponse<MainCouponModel>> requestMainCoupon(String langFlag);

    Observable<BaseResponse<BaseBean>> deleteComment(String token, String id);

    Observable<BaseResponse<BaseBean>> sendWarnMsg(String clothesCard, String uid, String code);

    /**
     * Returns ClassifyModel, while the also argument-free requestClassifyBean returns a different
     * type, ClassifyBean.
     */
    Observable<BaseResponse<ClassifyModel>> requestClassify();

    /**
     * Four Strings ending with mobile and smsCode; page sits second, between code and mobile.
     */
    Observable<BaseResponse<BaseBean>> deleteUserBank(String code, String page, String mobile, String smsCode);

    /**
     * fieldId comes between langFlag and the page and rows pair.
     */
    Observable<BaseResponse<ThematicGoodsBean>> requestThematicGoods(String langFlag, String fieldId, String page, String rows);

    Observable<BaseResponse<BaseBean>> openShareRedPacket(String cardNo);

    Observable<BaseResponse<BaseBean>> deleteFootprint(String langFlag, String storeId);

    Observable<BaseResponse<List<UnitBean>>> requestUnitList();

    /**
     * Another PointRegistBean source; its four Strings are userid, orderId, statusType and
     * cancelType.
     */
    Observable<BaseResponse<PointRegistBean>> requestBkEnrolmentProducts(String userid, String orderId, String statusType, String cancelType);

    Observable<BaseResponse<BaseBean>> deleteFavInfo(String userId, String itd3);

    Observable<BaseResponse<ThematicHomeBean>> requestActivityVideoPros(String caBean);

    Observable<BaseResponse<List<SamplePictureBean>>> requestSamplePictures(String token);

    /**
     * No arguments; the response carries a single SettingModel.
     */
    Observable<BaseResponse<SettingModel>> requestSettings();

    Observable<BaseResponse<BaseBean>> deleteUserAfterOrders(String name, String uid);

    Observable<BaseResponse<List<PayTypeBean>>> requestPayTypes(String langFlag);

    Observable<BaseResponse<StoreApproveModel>> requestStoreApprove(String token);

    /**
     * Its five Strings match requestHomeActivities without lon and storeId, ending with storeCode
     * and langFlag.
     */
    Observable<BaseResponse<HomeActivitisListBean>> requestAppYanxuanProducts(String id, String p, String openId, String storeCode, String langFlag);

    /**
     * The element type is the nested HomeProductsModel.ListBean, so changing that nested class
     * affects this list and the HomeProductsModel payloads.
     */
    Observable<BaseResponse<List<HomeProductsModel.ListBean>>> requestHomeProductsList();

    Observable<BaseResponse<PointRegistBean>> requestZtbmProducts(String token, String langFlag, String version, String orderType,
                                                          String shopId);

    /**
     * Returns GroupBookingBean like requestGroupBooking, with four Strings named url, flag, tag
     * and id.
     */
    Observable<BaseResponse<GroupBookingBean>> requestPintuanEnrolmentProducts(String url, String flag, String tag, String id);

    Observable<BaseResponse<LogisticsMsgBean>> requestLogisticsMsg(String langFlag, String p, String openId);

    /**
     * Five Strings, with p second and yjlx third.
     */
    Observable<BaseResponse<ShopManageDataBean>> requestShopManageData(String storeCode, String p, String yjlx,
                                                              String objId, String subsidyId);

    Observable<BaseResponse<HeadLineApplyBean>> requestHeadLineApply();

    Observable<BaseResponse<BaseBean>> deleteZtProduct(String userCode);

    Observable<BaseResponse<LiveListBean>> requestLiveList(String token, String langFlag, String page);

    Observable<BaseResponse<List<ChaDianLifeBean>>> requestChaDianLife(String token, String langFlag);

    /**
     * Takes status and priceOrder, unlike checkPayPwd's token and lang pair, even though both
     * return BaseBean.
     */
    Observable<BaseResponse<BaseBean>> checkSetPayPwd(String status, String priceOrder);

    /**
     * No arguments, and the payload is a List of plain Strings rather than beans.
     */
    Observable<BaseResponse<List<String>>> requestReportTypes();

    /**
     * Returns SignInBean from four Strings, whereas signIn takes one String and returns an
     * Integer.
     */
    Observable<BaseResponse<SignInBean>> requestSignIn(String langFlag, String userCode, String userName, String pwd1);

    /**
     * Integer payload from a single String named cate; a null payload cannot be unboxed to int.
     */
    Observable<BaseResponse<Integer>> requestUnreadMsgCount(String cate);

    Observable<BaseResponse<ShopHomeBean>> requestShopHome(String langFlag, String openId);

    Observable<BaseResponse<BaseBean>> updateUsersFlag(String clothesCard);

    Observable<BaseResponse<List<SeckillTabBean>>> requestSeckillTab();

    /**
     * Eight Strings: openId, superTopCatId, page, cmsSupplier, shopId, key, isRecommend, site.
     */
    Observable<BaseResponse<VideoListBean>> requestVideoList(String openId,
                                                    String superTopCatId,
                                                    String page, String cmsSupplier,
                                                    String shopId, String key,
                                                    String isRecommend, String site);

    /**
     * The first parameter is named toke; the three Strings are toke, langFlag and storeCode.
     */
    Observable<BaseResponse<RedPagePayBean>> requestRedPagePay(String toke, String langFlag, String storeCode);

    /**
     * The feedback content is the second of four Strings, between mobile and platform.
     */
    Observable<BaseResponse<MyFeedBackBean>> requestMyFeedBack(String mobile, String content, String platform, String code);

    Observable<BaseResponse<List<ShopBannerListBean>>> requestShopBannerList(String token);

    Observable<BaseResponse<ClassifyBean>> requestClassifyBean();

    Observable<BaseResponse<BaseBean>> likeComment(String vill_shop_pg);

    Observable<BaseResponse<HeadLineOrderListBean>> requestHeadLineOrderList(String token, String page, String rows);

    Observable<BaseResponse<WithDrawDetalBean>> requestWithDrawDetail(String token, String langFlag);

    Observable<BaseResponse<List<AdListBean>>> requestKeywordAdList();

    Observable<BaseResponse<BaseBean>> updateDeviceToken(String userType, String codeNo);

    /**
     * Two Strings named sql and keyMd5; any format they need is not enforced here.
     */
    Observable<BaseResponse<BaseBean>> favShop(String sql, String keyMd5);

    Observable<BaseResponse<BaseBean>> addFavorite(String key, String modelId);

    /**
     * Same empty parameter list and HomeModel payload as requestAppHome.
     */
    Observable<BaseResponse<HomeModel>> requestHomeModel();

    /**
     * Four Strings; userCode, userName and pwd follow storeCode, the same trio requestSignIn takes
     * after langFlag.
     */
    Observable<BaseResponse<ArticleListBean>> requestArticleList(String storeCode, String userCode, String userName, String pwd);

    Observable<BaseResponse<VideoLkiesBean>> requestVideoCommentLikes(String pageNum, String img, String bei, String type);

    Observable<BaseResponse<BaseBean>> deleteCdNews(String coupon_batch);

    Observable<BaseResponse<AnnualFeeBean>> requestAnnualFee();

    Observable<BaseResponse<List<SearchLikeModel>>> requestSearchLike(String caBean);

    /**
     * The payload type's name begins with a lowercase letter, upDateUserDataModel, and must be
     * referenced exactly so.
     */
    Observable<BaseResponse<upDateUserDataModel>> requestUpdateUserData(String sendOrderBean);

    Observable<BaseResponse<List<ChatShopNewBean>>> requestChatShopNew(String langFlag);

    Observable<BaseResponse<List<BankInfoBean>>> requestBankInfo();

    /**
     * One single-String call with an Integer payload, so null unboxing applies.
     */
    Observable<BaseResponse<Integer>> signIn(String cat_id);

    Observable<BaseResponse<List<CollectShopModel>>> requestCollectShop(String orderId, String type, String name);

    Observable<BaseResponse<CreatRoomBean>> requestCreatRoom(String token);

    Observable<BaseResponse<HomeModel>> requestAppHome();

    Observable<BaseResponse<BaseBean>> deleteCommentReplyLike(String wakuangId);

    Observable<BaseResponse<BaseBean>> deletePintuanProduct(String type, String storeCode);

    Observable<BaseResponse<ShopInfoBean>> requestShopInfo(String token, String lang);

    /**
     * interested_id comes before langFlag, the reverse of the many calls that lead with langFlag.
     */
    Observable<BaseResponse<RedPackZuLiBean>> requestRedPackZuLi(String interested_id, String langFlag);

    Observable<BaseResponse<List<StrictRecommendBean>>> requestYanxuanRecommend(String caBean);

    /**
     * Three Strings: code, key, businessCode.
     */
    Observable<BaseResponse<BaseBean>> updateLiveRoom(String code, String key, String businessCode);

    Observable<BaseResponse<BaseBean>> addCommentReply(String clothesCard);

    Observable<BaseResponse<ThematicHomeBean>> requestActivityColSmallBd(String id, String friendFlag);

    Observable<BaseResponse<BaseBean>> deletePointsProduct(String productId);

    /**
     * Same shape and payload as requestGroupBookList; express takes the place of groupCode.
     */
    Observable<BaseResponse<List<GroupBookListBean>>> requestBaokuanProducts(String currPage, String waterproof,
                                                                    String express, String flag);

    Observable<BaseResponse<BaseBean>> deleteCommentLike(String carNameBySysBrand);

    /**
     * Five Strings with token second and shopToken fourth, so the two tokens can be confused
     * without any compile error.
     */
    Observable<BaseResponse<CommodityModel>> requestCommodity(String join, String token, String openId,
                                                     String shopToken, String storeCode);

    Observable<BaseResponse<List<StrictRecommendBean>>> requestBaokuanRecommend(String token);

    Observable<BaseResponse<UuserOrderStjBean>> requestUuserOrderStj(String langFlag, String type);

    /**
     * Ten Strings; page and rows sit eighth and ninth, and storeCode comes after them.
     */
    Observable<BaseResponse<HomeProductsModel>> requestProducts(String langFlag, String name, String payTypeName,
                                                             String isEnable, String isAliPay, String granteeType,
                                                             String granteeLevel, String page, String rows, String storeCode);

    /**
     * Six Strings; developId, storeId and itemId are adjacent identifiers, so any order between
     * them compiles.
     */
    Observable<BaseResponse<BaseBean>> addToCart(String token, String langFlag,
                                                   String developId, String storeId,
                                                   String itemId, String role);

    Observable<BaseResponse<BaseBean>> addLiveBlackUser(String token, String langFlag, String file);

    Observable<BaseResponse<List<CardListBean>>> requestCardList(String token);

    Observable<BaseResponse<LiveInfoBean>> requestLiveInfo(String caBean1, String flag);

    /**
     * A single String named isSure yields a RedPacketInfoBean.
     */
    Observable<BaseResponse<RedPacketInfoBean>> requestRedPacketInfo(String isSure);

    /**
     * Shares WxPayBean with requestWxPay, but takes three Strings: langFlag, faceValue, faceName.
     */
    Observable<BaseResponse<WxPayBean>> submitPay(String langFlag, String faceValue, String faceName);

    Observable<BaseResponse<BaseBean>> deleteAdKeywordOrder(String rate, String searchCateScan);

    Observable<BaseResponse<List<CommentDetailsBean>>> requestCommentDetails(String type, String assemblegroupid);

    /**
     * Five Strings, with langFlag fifth after goodCatId, cloth, openId and storeCode.
     */
    Observable<BaseResponse<HomeActivitisListBean>> requestHomeActivitiesX(String goodCatId, String cloth,
                                                                  String openId,
                                                                  String storeCode, String langFlag);

    /**
     * Four Strings, ending with storeCode after langFlag, page and openId.
     */
    Observable<BaseResponse<DailyGoodShopListBean>> requestDailyGoodShopList(String langFlag, String page, String openId,
                                                                    String storeCode);

    /**
     * Same (token, page, rows) shape as requestHeadLineList, requestVideoLikes and
     * requestHeadLineOrderList.
     */
    Observable<BaseResponse<HongBaoListBean>> requestHongBaoList(String token, String page, String rows);

    Observable<BaseResponse<IntegralInfoBean>> requestIntegralInfo(String caBean);

    Observable<BaseResponse<SubmitAdOrderBean>> requestSubmitPicOrder(String fileUp);

    /**
     * Three Strings: imgUrl, sType and key.
     */
    Observable<BaseResponse<FootPrintBean>> requestFootPrint(String imgUrl, String sType, String key);

    Observable<BaseResponse<MeUserDataModel>> requestMeUserData(String password);

    /**
     * Nine Strings, with starTime and endTime adjacent, then categoryId, mobile, code, email and
     * unit.
     */
    Observable<BaseResponse<AppyShopBean>> requestAppyShop(String langFlag, String qq, String starTime,
                                                  String endTime, String categoryId,
                                                  String mobile, String code,
                                                  String email, String unit);

    Observable<BaseResponse<BaseBean>> markAllRead(String code);

    /**
     * code comes before langFlag here, while requestSeckillProductList puts langFlag first; both
     * return a List of SeckillProductListBean.
     */
    Observable<BaseResponse<List<SeckillProductListBean>>> requestSeckillRecommend(String code, String langFlag);

    /**
     * Nine Strings, from userid through flag, with five log-prefixed values in the middle, all
     * bound by position alone.
     */
    Observable<BaseResponse<IntegralProductBean>> requestIntegralProduct(String userid, String logCode, String logCount, String logDate, String logType, String logBi, String pinpai, String tagId, String flag);

    /**
     * Last of the clothesCard single-String BaseBean calls.
     */
    Observable<BaseResponse<BaseBean>> submitReq(String clothesCard);
}
