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

import io.reactivex.j;

import java.util.List;

/**
 * Server calls, each returning a reactive stream of the wrapped response.
 */
public interface ApiService {

    /**
     * Every method returns a j of BaseResponse typed by its payload. Nearly all parameters are
     * String, so the compiler checks only how many arguments a call passes, not which value lands
     * in which slot. Argument order is the only thing binding each value to its meaning.
     */
    j<BaseResponse<WxPayBean>> requestWxPay(String json);

    /**
     * Seven String parameters in the order token, lang, action, user_id, old, sex, code. Passing
     * old and code the wrong way round still compiles.
     */
    j<BaseResponse<BaseBean>> submitProfileUpdate(String token, String lang,
                                                  String action, String user_id,
                                                  String old, String sex,
                                                  String code);

    j<BaseResponse<HomeClassifyBean>> requestHomeClassify(String addMobileJsonBean);

    j<BaseResponse<BaseBean>> submitAccountAction(String token, String langFlag);

    j<BaseResponse<BaseBean>> submitPairAction(String token, String langFlag);

    j<BaseResponse<AdOrderListBean>> requestAdOrderList(String token, String langFlag,
                                                        String positionId, String type);

    j<BaseResponse<BaseBean>> submitSingleAction(String token);

    /**
     * Same parameter list as submitPairAction. Java rejects two methods that share a name and a
     * parameter list, so the suffix is what keeps both declarations legal. Renaming one to match
     * the other will not compile.
     */
    j<BaseResponse<BaseBean>> submitPairActionB2(String token, String langFlag);

    /**
     * Thirteen String parameters. Neighbours of the same kind, such as areaId1 and areaId2 or
     * keyFields and valueFields, can be swapped without a compile error and show up only in the
     * server's answer.
     */
    j<BaseResponse<BaseBean>> submitLongForm(String langFlag, String device, String version,
                                             String ip, String areaId1, String areaId2,
                                             String token, String storeCode,
                                             String shopId, String flag,
                                             String value, String keyFields,
                                             String valueFields);

    j<BaseResponse<BaseBean>> submitPairActionC0(String token, String lang);

    j<BaseResponse<ApplyShopNoPayBean>> requestApplyShopNoPay(String token);

    j<BaseResponse<BaseBean>> submitPairActionC2(String token, String langFlag);

    j<BaseResponse<BaseBean>> submitFiveFieldAction(String token, String langFlag, String file,
                                                    String payId, String cautionMoney);

    j<BaseResponse<CollectArticleModel>> requestCollectArticle(String langFlag, String favObject,
                                                               String favId);

    j<BaseResponse<HbInfoBean>> requestHbInfo(String token);

    j<BaseResponse<BaseBean>> submitPairActionD2(String token, String lang);

    j<BaseResponse<HeadLinePayBean>> requestHeadLinePay(String langFlag, String orderSn, String pwd, String id);

    j<BaseResponse<OrderSubmitPreviewBean>> requestOrderSubmitPreview(String token, String lang, String payCode,
                                                                      String orderType, String addrId);

    /**
     * requestBabyPromoteListI2 has the identical signature and payload type. Callers choose
     * between the two by name alone.
     */
    j<BaseResponse<BabyPromoteListBean>> requestBabyPromoteList(String token, String page, String rows);

    j<BaseResponse<BaseBean>> submitSingleActionE2(String clothesCard);

    j<BaseResponse<BaseBean>> submitFiveFieldActionF(String token, String langFlag,
                                                     String id, String payId, String payPwd);

    j<BaseResponse<VideoCommentListBean>> requestVideoComments(String token, String langFlag,
                                                               String starTime, String endTime);

    j<BaseResponse<GroupBookingBean>> requestGroupBooking(String langFlag, String openId,
                                                          String productId, String buyCount);

    j<BaseResponse<StoreAdBean>> requestStoreAd(String langFlag);

    /**
     * The payload is a List rather than a single bean. Callers read it element by element.
     */
    j<BaseResponse<List<BreakOrderSendBean>>> requestBreakOrderSend(String info);

    j<BaseResponse<LiveStartInfoBean>> requestLiveStartInfo(String json);

    j<BaseResponse<PointRegistBean>> requestPointRegist(String langFlag, String userMobile,
                                                        String userType, String userId, String validate);

    /**
     * The payload is typed Object, so callers must check its runtime type before casting. A wrong
     * cast fails with ClassCastException where the value is used, not where the call is made.
     */
    j<BaseResponse<Object>> requestObjectResult(String langFlag);

    j<BaseResponse<ShopCarListBean>> requestShopCarList(String token, String lang);

    j<BaseResponse<List<GuessLikeListBean>>> requestGuessLikeList(String token);

    j<BaseResponse<RecommendBean>> requestRecommend(String langFlag, String type, String data);

    j<BaseResponse<BaseBean>> submitSingleActionH2(String clothesCard);

    j<BaseResponse<BaseBean>> submitSingleActionI(String clothesCard);

    j<BaseResponse<List<LastLogistBean>>> requestLastLogist(String code);

    j<BaseResponse<HomeActivitisListBean>> requestHomeActivities(String id, String p, String openId, String lon, String storeId, String storeCode, String langFlag);

    j<BaseResponse<BabyPromoteListBean>> requestBabyPromoteListI2(String token, String page, String rows);

    j<BaseResponse<BaseBean>> submitPairActionJ(String langFlag, String orderNo);

    /**
     * pageNum is an int here. Everywhere else page numbers are passed as String, so this is the
     * one call that takes the number directly.
     */
    j<BaseResponse<BaseBean>> submitIndexedAction(int pageNum, String userCode, String userName, String pwd1, String pwd2);

    j<BaseResponse<BaseBean>> submitPairActionJ1(String token, String lang);

    j<BaseResponse<BaseBean>> submitSingleActionJ2(String brand);

    j<BaseResponse<GetMsgMsgBean>> requestMsgDetail(String id);

    j<BaseResponse<HomeProductsModel>> requestHomeProducts(String type, String page, String rows);

    j<BaseResponse<List<ChatHelpBean>>> requestChatHelp(String deleteShopCar);

    j<BaseResponse<BaseBean>> submitPairActionK2(String serach, String langFlag);

    j<BaseResponse<BaseBean>> submitPairActionL(String langFlag, String id);

    j<BaseResponse<PointRegistBean>> requestPointRegistL0(String langFlag, String userInfo, String startIndex, String type);

    j<BaseResponse<BaseBean>> submitTripleActionL1(String token, String langFlag, String file);

    j<BaseResponse<HistoryMsgBean>> requestHistoryMsg(String token, String qquin, String wechat, String friendUid);

    j<BaseResponse<List<GroupBookListBean>>> requestGroupBookList(String currPage, String waterproof,
                                                                  String groupCode, String flag);

    j<BaseResponse<BaseBean>> submitQuadActionM0(String langFlag, String shopId, String promotionId, String storeCode);

    /**
     * The payload is a plain String with no bean around it.
     */
    j<BaseResponse<String>> requestStringResult(String token, String id, String rows);

    j<BaseResponse<DailyNewBean>> requestDailyNew(String sendOrderBean, String page, String rows);

    j<BaseResponse<BaseBean>> submitSingleActionN(String clothesCard);

    j<BaseResponse<BaseBean>> submitSingleActionN0(String shopName);

    j<BaseResponse<BaseBean>> submitPairActionN1(String userId, String userScore);

    j<BaseResponse<PintuanDetailBean>> requestPintuanDetail(String langFlag, String openId);

    j<BaseResponse<String>> requestStringResultO(String token);

    j<BaseResponse<BaseBean>> submitPairActionO0(String orderSn, String totalFee);

    j<BaseResponse<ChatMsgListBean>> requestChatMsgList(String token);

    j<BaseResponse<HeadLineListBean>> requestHeadLineList(String token, String page, String rows);

    j<BaseResponse<VideoLkiesBean>> requestVideoLikes(String token, String page, String rows);

    j<BaseResponse<List<ThematicMenuBean>>> requestThematicMenu(String token);

    j<BaseResponse<WaitCommnetBean>> requestWaitComment(String json);

    j<BaseResponse<ShopCommnetBean>> requestShopComment(String langFlag, String page, String openId,
                                                        String storeCode, String starCount);

    j<BaseResponse<BaseBean>> submitFiveFieldActionQ(String token, String langFlag,
                                                     String orderId, String code, String fAlipayAccount);

    j<BaseResponse<List<SeckillProductListBean>>> requestSeckillProductList(String langFlag, String code, String p, String rows);

    j<BaseResponse<String>> requestStringResultQ1(String token);

    j<BaseResponse<RecommendBean>> requestRecommendQ2(String token);

    j<BaseResponse<CollectionModel>> requestCollection(String token, String langFlag, String file);

    j<BaseResponse<List<AddressListBean>>> requestAddressList(String caBean);

    j<BaseResponse<BaseBean>> submitPairActionR1(String token, String lang);

    /**
     * The payload is a List of String. The five String arguments must follow the order langFlag,
     * uid, fName, fTel, fBankCode.
     */
    j<BaseResponse<List<String>>> requestStringList(String langFlag, String uid, String fName,
                                                    String fTel, String fBankCode);

    j<BaseResponse<BaseBean>> submitPairActionS(String accountId, String alipay);

    j<BaseResponse<ProductDetailBean>> requestProductDetail(String openId, String langFlag, String userCode, String type);

    j<BaseResponse<PointRegistBean>> requestPointRegistS1(String userid, String listId, String type, String status);

    j<BaseResponse<ThematicHomeBean>> requestThematicHomeS2(String flag, String langFlag);

    j<BaseResponse<List<LiveGoodsBean>>> requestLiveGoods(String site);

    j<BaseResponse<ThematicHomeBean>> requestThematicHomeT0(String storeInfo, String token);

    /**
     * Nine String parameters, with token and langFlag sixth and seventh rather than first. Copying
     * the argument order from a token-first method will still compile.
     */
    j<BaseResponse<BaseBean>> submitNineFieldAction(String id, String url, String templateId,
                                                    String type, String storeCode,
                                                    String token, String langFlag,
                                                    String tag, String sql);

    /**
     * requestSubmitAdOrderY has the identical signature and payload type.
     */
    j<BaseResponse<SubmitAdOrderBean>> requestSubmitAdOrder(String fileUp);

    /**
     * Nine String parameters, with token fourth. beginTime, endCreatTime and endTime sit next to
     * each other and are easy to swap.
     */
    j<BaseResponse<ApplyShopNoPayBean>> requestApplyShopNoPayU(String billid, String langFlag, String from,
                                                               String token, String code, String isconfirmed,
                                                               String beginTime, String endCreatTime, String endTime);

    j<BaseResponse<BaseBean>> submitPairActionU0(String token, String langFlag);

    j<BaseResponse<List<GiftZoneRecommendBean>>> requestGiftZoneRecommend(String token);

    /**
     * The payload is a boxed Integer. Unboxing it into an int throws NullPointerException if the
     * payload is null.
     */
    j<BaseResponse<Integer>> requestIntegerResult(String code, String langFlag, String version,
                                                  String catId, String pageNum, String pageSize);

    j<BaseResponse<NewProductTryBean>> requestNewProductTry(String token, String langFlag, String orderId);

    j<BaseResponse<PointRegistBean>> requestPointRegistV0(String token, String langFlag,
                                                          String orderIds, String totalFee);

    j<BaseResponse<UserShopDataModel>> requestUserShopData(String token);

    j<BaseResponse<AfterSaleBean>> requestAfterSale(String id, String langFlag, String page, String rows);

    j<BaseResponse<ThematicVideoGoodsBean>> requestThematicVideoGoods(String productId, String page, String rows);

    /**
     * Eight String parameters. cartItems comes fifth, between orderType and shopId.
     */
    j<BaseResponse<GroupOrderSubmitBean>> requestGroupOrderSubmit(String token, String lang,
                                                                  String productId, String orderType,
                                                                  String cartItems,
                                                                  String shopId, String isPost,
                                                                  String shopAddressId);

    j<BaseResponse<BaseBean>> submitSingleActionW1(String requestUpdatePwdJsonBean);

    j<BaseResponse<ShareApplyBean>> requestShareApply(String langFlag, String shopName);

    j<BaseResponse<String>> requestStringResultX(String userId);

    j<BaseResponse<BaseBean>> submitSingleActionX0(String id);

    j<BaseResponse<BaseBean>> submitPairActionX1(String id, String uid);

    j<BaseResponse<ThematicHomeBean>> requestThematicHomeX2(String langFlag);

    j<BaseResponse<SystemMsgBean>> requestSystemMsg(String caBean, String langFlag, String front);

    /**
     * Seven String parameters, with timestamp last.
     */
    j<BaseResponse<ShopHomeProductBean>> requestShopHomeProduct(String langFlag, String flag, String isGlobal,
                                                                String popularity, String supplyWay,
                                                                String level, String timestamp);

    j<BaseResponse<List<BreakOrderBean>>> requestBreakOrder(String token);

    j<BaseResponse<FinanceBean>> requestFinance(String token, String productId, String specId,
                                                String spec);

    /**
     * Same four-String shape and payload type as the other requestPointRegist variants. The
     * parameters differ only by position and name.
     */
    j<BaseResponse<PointRegistBean>> requestPointRegistZ(String userid, String storeid, String tradecode, String totalfee);

    j<BaseResponse<PointRegistBean>> requestPointRegistZ0(String clothesCard, String langFlag, String mobile, String newMobile);

    j<BaseResponse<UserOrderBean>> requestUserOrder(String langFlag, String page, String openId,
                                                    String storeCode, String status);

    /**
     * submitSingleActionZ2b has the identical signature.
     */
    j<BaseResponse<BaseBean>> submitSingleActionZ2(String clothesCard);

    /**
     * Takes no arguments, so nothing in the call changes what is asked for.
     */
    j<BaseResponse<List<AttrBean>>> requestAttrList();

    j<BaseResponse<List<UsersUnreadBean>>> requestUnreadUsers(String temp);

    /**
     * Takes langFlag before token, the reverse of submitPairActionA1's neighbours such as
     * submitPairAction and submitPairActionU0. Both are String, so a call written in token-first
     * order still compiles.
     */
    j<BaseResponse<BaseBean>> submitPairActionA1(String langFlag, String token);

    j<BaseResponse<ShopProductBean>> requestShopProduct(String langFlag, String from, String token, String code, String isConfirmed);

    j<BaseResponse<SelectionRecommendBean>> requestSelectionRecommend(String langFlag);

    /**
     * requestAdListN has the identical signature and payload type.
     */
    j<BaseResponse<List<AdListBean>>> requestAdList();

    j<BaseResponse<ThematicHomeBean>> requestThematicHomeB0(String caBean1, String langFlag);

    j<BaseResponse<BaseBean>> submitTripleActionB1(String data, String langFlag, String version);

    j<BaseResponse<BaseBean>> submitTripleActionB2(String clothesCard, String token, String version);

    j<BaseResponse<ThematicAllBean>> requestThematicAll(String applyApplyShopNoPayBeen);

    j<BaseResponse<DailyGoodShopTabBean>> requestDailyGoodShopTab();

    j<BaseResponse<List<UserCouponListBean>>> requestUserCouponList(String langFlag);

    j<BaseResponse<UserAfterSaleDataBean>> requestUserAfterSaleData(String company, String userStore, String codeMC, String id);

    /**
     * requestStrictRecommendU0 has the identical signature. requestStrictRecommendS0 returns the
     * same payload type but takes caBean instead of token.
     */
    j<BaseResponse<List<StrictRecommendBean>>> requestStrictRecommend(String token);

    j<BaseResponse<BaseBean>> submitSingleActionC3(String clothesCard);

    j<BaseResponse<List<ExpressBean>>> requestExpressList();

    j<BaseResponse<BaseBean>> submitPairActionD0(String code, String type);

    j<BaseResponse<BaseBean>> submitPairActionD1(String shipId, String cat);

    j<BaseResponse<BaseBean>> submitTripleActionD2(String token, String lang, String front);

    j<BaseResponse<CommitItemBean>> requestCommitItem(String barcode, String boxNumber,
                                                      String putMoney, String cargoNumber);

    j<BaseResponse<VipShowBean>> requestVipShow();

    /**
     * Integer payload. Unboxing a null payload throws NullPointerException.
     */
    j<BaseResponse<Integer>> requestIntegerResultE0(String langFlag, String file, String name);

    j<BaseResponse<MainCouponModel>> requestMainCoupon(String langFlag);

    j<BaseResponse<BaseBean>> submitPairActionE2(String token, String id);

    j<BaseResponse<BaseBean>> submitTripleActionE3(String clothesCard, String uid, String code);

    j<BaseResponse<ClassifyModel>> requestClassify();

    j<BaseResponse<BaseBean>> submitPairActionF0(String code, String page);

    j<BaseResponse<ThematicGoodsBean>> requestThematicGoods(String langFlag, String fieldId, String page, String rows);

    j<BaseResponse<BaseBean>> submitSingleActionF2(String cardNo);

    j<BaseResponse<BaseBean>> submitPairActionF3(String langFlag, String storeId);

    j<BaseResponse<List<UnitBean>>> requestUnitList();

    j<BaseResponse<PointRegistBean>> requestPointRegistG0(String userid, String orderId, String statusType, String cancelType);

    j<BaseResponse<BaseBean>> submitPairActionG1(String userId, String itd3);

    j<BaseResponse<ThematicHomeBean>> requestThematicHomeG2(String caBean);

    j<BaseResponse<List<SamplePictureBean>>> requestSamplePictures(String token);

    j<BaseResponse<SettingModel>> requestSettings();

    j<BaseResponse<BaseBean>> submitPairActionH0(String name, String uid);

    j<BaseResponse<List<PayTypeBean>>> requestPayTypes(String langFlag);

    j<BaseResponse<StoreApproveModel>> requestStoreApprove(String token);

    j<BaseResponse<HomeActivitisListBean>> requestHomeActivitiesH3(String id, String p, String openId, String storeCode, String langFlag);

    /**
     * The payload is a list of the nested HomeProductsModel.ListBean type. requestHomeProducts, by
     * contrast, returns the enclosing HomeProductsModel.
     */
    j<BaseResponse<List<HomeProductsModel.ListBean>>> requestHomeProductsList();

    j<BaseResponse<PointRegistBean>> requestPointRegistI0(String token, String langFlag, String version, String orderType,
                                                          String shopId);

    j<BaseResponse<GroupBookingBean>> requestGroupBookingI1(String url, String flag, String tag, String id);

    j<BaseResponse<LogisticsMsgBean>> requestLogisticsMsg(String langFlag, String p, String openId);

    j<BaseResponse<ShopManageDataBean>> requestShopManageData(String storeCode, String p, String yjlx,
                                                              String objId, String subsidyId);

    j<BaseResponse<HeadLineApplyBean>> requestHeadLineApply();

    j<BaseResponse<BaseBean>> submitSingleActionJ0(String userCode);

    j<BaseResponse<LiveListBean>> requestLiveList(String token, String langFlag, String page);

    j<BaseResponse<List<ChaDianLifeBean>>> requestChaDianLife(String token, String langFlag);

    j<BaseResponse<BaseBean>> submitPairActionJ3(String status, String priceOrder);

    j<BaseResponse<List<String>>> requestStringListK();

    j<BaseResponse<SignInBean>> requestSignIn(String langFlag, String userCode, String userName, String pwd1);

    /**
     * Integer payload. Unboxing a null payload throws NullPointerException.
     */
    j<BaseResponse<Integer>> requestIntegerResultK1(String cate);

    j<BaseResponse<ShopHomeBean>> requestShopHome(String langFlag, String openId);

    j<BaseResponse<BaseBean>> submitSingleActionK3(String clothesCard);

    j<BaseResponse<List<SeckillTabBean>>> requestSeckillTab();

    /**
     * Eight String parameters, with page third and site last.
     */
    j<BaseResponse<VideoListBean>> requestVideoList(String openId,
                                                    String superTopCatId,
                                                    String page, String cmsSupplier,
                                                    String shopId, String key,
                                                    String isRecommend, String site);

    /**
     * The first parameter is named toke. It takes the token-first position used by other methods
     * here.
     */
    j<BaseResponse<RedPagePayBean>> requestRedPagePay(String toke, String langFlag, String storeCode);

    j<BaseResponse<MyFeedBackBean>> requestMyFeedBack(String mobile, String content, String platform, String code);

    j<BaseResponse<List<ShopBannerListBean>>> requestShopBannerList(String token);

    j<BaseResponse<ClassifyBean>> requestClassifyBean();

    j<BaseResponse<BaseBean>> submitSingleActionM0(String vill_shop_pg);

    j<BaseResponse<HeadLineOrderListBean>> requestHeadLineOrderList(String token, String page, String rows);

    j<BaseResponse<WithDrawDetalBean>> requestWithDrawDetail(String token, String langFlag);

    j<BaseResponse<List<AdListBean>>> requestAdListN();

    j<BaseResponse<BaseBean>> submitPairActionN0(String userType, String codeNo);

    j<BaseResponse<BaseBean>> submitPairActionN1b(String sql, String keyMd5);

    j<BaseResponse<BaseBean>> submitPairActionN2(String key, String modelId);

    /**
     * requestHomeModelR has the identical signature and payload type.
     */
    j<BaseResponse<HomeModel>> requestHomeModel();

    j<BaseResponse<ArticleListBean>> requestArticleList(String storeCode, String userCode, String userName, String pwd);

    j<BaseResponse<VideoLkiesBean>> requestVideoLikesO1(String pageNum, String img, String bei, String type);

    j<BaseResponse<BaseBean>> submitSingleActionO2(String coupon_batch);

    j<BaseResponse<AnnualFeeBean>> requestAnnualFee();

    j<BaseResponse<List<SearchLikeModel>>> requestSearchLike(String caBean);

    j<BaseResponse<upDateUserDataModel>> requestUpdateUserData(String sendOrderBean);

    j<BaseResponse<List<ChatShopNewBean>>> requestChatShopNew(String langFlag);

    j<BaseResponse<List<BankInfoBean>>> requestBankInfo();

    /**
     * Integer payload. Unboxing a null payload throws NullPointerException.
     */
    j<BaseResponse<Integer>> requestIntegerResultQ0(String cat_id);

    j<BaseResponse<List<CollectShopModel>>> requestCollectShop(String orderId, String type, String name);

    j<BaseResponse<CreatRoomBean>> requestCreatRoom(String token);

    j<BaseResponse<HomeModel>> requestHomeModelR();

    j<BaseResponse<BaseBean>> submitSingleActionR0(String wakuangId);

    j<BaseResponse<BaseBean>> submitPairActionR1b(String type, String storeCode);

    j<BaseResponse<ShopInfoBean>> requestShopInfo(String token, String lang);

    j<BaseResponse<RedPackZuLiBean>> requestRedPackZuLi(String interested_id, String langFlag);

    j<BaseResponse<List<StrictRecommendBean>>> requestStrictRecommendS0(String caBean);

    j<BaseResponse<BaseBean>> submitTripleActionS1(String code, String key, String businessCode);

    j<BaseResponse<BaseBean>> submitSingleActionS2(String clothesCard);

    j<BaseResponse<ThematicHomeBean>> requestThematicHomeT(String id, String friendFlag);

    j<BaseResponse<BaseBean>> submitSingleActionT0(String productId);

    j<BaseResponse<List<GroupBookListBean>>> requestGroupBookListT1(String currPage, String waterproof,
                                                                    String express, String flag);

    j<BaseResponse<BaseBean>> submitSingleActionT2(String carNameBySysBrand);

    j<BaseResponse<CommodityModel>> requestCommodity(String join, String token, String openId,
                                                     String shopToken, String storeCode);

    j<BaseResponse<List<StrictRecommendBean>>> requestStrictRecommendU0(String token);

    j<BaseResponse<UuserOrderStjBean>> requestUuserOrderStj(String langFlag, String type);

    /**
     * Ten String parameters. page and rows come ninth and tenth here, whereas requestHomeProducts
     * takes them second and third after type.
     */
    j<BaseResponse<HomeProductsModel>> requestHomeProductsU2(String langFlag, String name, String payTypeName,
                                                             String isEnable, String isAliPay, String granteeType,
                                                             String granteeLevel, String page, String rows, String storeCode);

    /**
     * Six String parameters. developId, storeId and itemId are adjacent and interchangeable to the
     * compiler.
     */
    j<BaseResponse<BaseBean>> submitSixFieldAction(String token, String langFlag,
                                                   String developId, String storeId,
                                                   String itemId, String role);

    j<BaseResponse<BaseBean>> submitTripleActionV0(String token, String langFlag, String file);

    j<BaseResponse<List<CardListBean>>> requestCardList(String token);

    j<BaseResponse<LiveInfoBean>> requestLiveInfo(String caBean1, String flag);

    j<BaseResponse<RedPacketInfoBean>> requestRedPacketInfo(String isSure);

    j<BaseResponse<WxPayBean>> requestWxPayW0(String langFlag, String faceValue, String faceName);

    j<BaseResponse<BaseBean>> submitPairActionW1(String rate, String searchCateScan);

    j<BaseResponse<List<CommentDetailsBean>>> requestCommentDetails(String type, String assemblegroupid);

    j<BaseResponse<HomeActivitisListBean>> requestHomeActivitiesX(String goodCatId, String cloth,
                                                                  String openId,
                                                                  String storeCode, String langFlag);

    j<BaseResponse<DailyGoodShopListBean>> requestDailyGoodShopList(String langFlag, String page, String openId,
                                                                    String storeCode);

    j<BaseResponse<HongBaoListBean>> requestHongBaoList(String token, String page, String rows);

    j<BaseResponse<IntegralInfoBean>> requestIntegralInfo(String caBean);

    /**
     * Same signature and payload type as requestSubmitAdOrder.
     */
    j<BaseResponse<SubmitAdOrderBean>> requestSubmitAdOrderY(String fileUp);

    j<BaseResponse<FootPrintBean>> requestFootPrint(String imgUrl, String sType, String key);

    j<BaseResponse<MeUserDataModel>> requestMeUserData(String password);

    /**
     * Nine String parameters. starTime and endTime are adjacent, as are mobile, code and email.
     */
    j<BaseResponse<AppyShopBean>> requestAppyShop(String langFlag, String qq, String starTime,
                                                  String endTime, String categoryId,
                                                  String mobile, String code,
                                                  String email, String unit);

    j<BaseResponse<BaseBean>> submitSingleActionZ(String code);

    j<BaseResponse<List<SeckillProductListBean>>> requestSeckillProductListZ0(String code, String langFlag);

    /**
     * Nine String parameters on one line. The order userid, logCode, logCount, logDate, logType,
     * logBi, pinpai, tagId, flag is the only binding.
     */
    j<BaseResponse<IntegralProductBean>> requestIntegralProduct(String userid, String logCode, String logCount, String logDate, String logType, String logBi, String pinpai, String tagId, String flag);

    /**
     * Same signature as submitSingleActionZ2. The suffix is what keeps the two declarations
     * distinct.
     */
    j<BaseResponse<BaseBean>> submitSingleActionZ2b(String clothesCard);
}
