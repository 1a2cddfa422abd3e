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

interface ApiService2 {


    @Multipart
    @POST("common/Handler.ashx?action=getuserinfo")
    io.reactivex.j<BaseResponse<upDateUserDataModel>> getUserInfo(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getusercoupons")
    io.reactivex.j<BaseResponse<List<UserCouponListBean>>> getUserCoupons(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=userdefault")
    io.reactivex.j<BaseResponse<MeUserDataModel>> getUserDefault(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/handler.ashx?action=getunreadmsgcount")
    io.reactivex.j<BaseResponse<Integer>> getUnreadMsgCount(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=setpaypwd")
    io.reactivex.j<BaseResponse<BaseBean>> setPayPwd(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getuserpointslog")
    io.reactivex.j<BaseResponse<SignInBean>> getUserPointsLog(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/handler.ashx?action=gethongbaopaylog")
    io.reactivex.j<BaseResponse<RedPagePayBean>> getRedPacketPayLog(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getsysalert")
    io.reactivex.j<BaseResponse<SystemMsgBean>> getSysAlert(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getbannerrecommendlist")
    io.reactivex.j<BaseResponse<List<SamplePictureBean>>> getBannerRecommendList(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getshopcoupon")
    io.reactivex.j<BaseResponse<BaseBean>> getShopCoupon(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=storeproducts")
    io.reactivex.j<BaseResponse<ShopManageDataBean>> getStoreManageProducts(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getuserlastlive")
    io.reactivex.j<BaseResponse<LiveStartInfoBean>> getUserLastLive(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getshopbk")
    io.reactivex.j<BaseResponse<List<GuessLikeListBean>>> getShopBk(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=sharehbraply")
    io.reactivex.j<BaseResponse<ShareApplyBean>> applyShareRedPacket(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getsharehbinfo")
    io.reactivex.j<BaseResponse<RedPacketInfoBean>> getShareHbInfo(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=sharehbzhuli")
    io.reactivex.j<BaseResponse<RedPackZuLiBean>> shareRedPackZuLi(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=opensharehb")
    io.reactivex.j<BaseResponse<BaseBean>> openShareRedPacket(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=gethbuserinfo")
    io.reactivex.j<BaseResponse<HbInfoBean>> getHbUserInfo(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=AddMoreToCart")
    io.reactivex.j<BaseResponse<BaseBean>> addMoreToCart(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=updateshopbanner")
    io.reactivex.j<BaseResponse<BaseBean>> updateShopBanner(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getshopbanner")
    io.reactivex.j<BaseResponse<List<ShopBannerListBean>>> getShopBanners(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=userbanklist")
    io.reactivex.j<BaseResponse<List<CardListBean>>> getUserBankList(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=activestore")
    io.reactivex.j<BaseResponse<AppyShopBean>> activateStore(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=addresslist")
    io.reactivex.j<BaseResponse<List<AddressListBean>>> getAddressList(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getmessage")
    io.reactivex.j<BaseResponse<HistoryMsgBean>> getMessages(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=updateliveroom")
    io.reactivex.j<BaseResponse<BaseBean>> updateLiveRoom(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getliveproducts")
    io.reactivex.j<BaseResponse<List<LiveGoodsBean>>> getLiveProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getstoresinfo")
    io.reactivex.j<BaseResponse<ShopInfoBean>> getStoresInfo(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getstoreshome")
    io.reactivex.j<BaseResponse<ShopHomeBean>> getStoresHome(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=updateliveprid")
    io.reactivex.j<BaseResponse<Integer>> updateLivePrid(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=addlivejubao")
    io.reactivex.j<BaseResponse<BaseBean>> reportLive(@PartMap Map<String, RequestBody> body);
    @Multipart
    @POST("common/Handler.ashx?action=addliveblackuser")
    io.reactivex.j<BaseResponse<BaseBean>> addLiveBlackUser(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=addliveroom")
    io.reactivex.j<BaseResponse<CreatRoomBean>> addLiveRoom(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=qiandao")
    io.reactivex.j<BaseResponse<Integer>> signIn(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getlivelist")
    io.reactivex.j<BaseResponse<LiveListBean>> getLiveList(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getwuliulist")
    io.reactivex.j<BaseResponse<List<BreakOrderSendBean>>> getLogisticsList(@PartMap Map<String, RequestBody> body);

    @POST("common/Handler.ashx?action=getexpress")
    io.reactivex.j<BaseResponse<List<ExpressBean>>> getExpress();


    @Multipart
    @POST("common/Handler.ashx?action=pintuandetail ")
    io.reactivex.j<BaseResponse<PintuanDetailBean>> getPintuanDetail(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetPinTuanOrderSubmitInfo ")
    io.reactivex.j<BaseResponse<OrderSubmitPreviewBean>> getPintuanOrderSubmitInfo(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=pintuanordersubmit ")
    io.reactivex.j<BaseResponse<GroupOrderSubmitBean>> submitPintuanOrder(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getstorelist")
    io.reactivex.j<BaseResponse<DailyGoodShopListBean>> getStoreList(@PartMap Map<String, RequestBody> body);

    @GET("common/Handler.ashx?action=getshoptab")
    io.reactivex.j<BaseResponse<DailyGoodShopTabBean>> getShopTab();


    @Multipart
    @POST("common/Handler.ashx?action=getsearchlike ")
    io.reactivex.j<BaseResponse<List<SearchLikeModel>>> getSearchLike(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=gettoutiaolist")
    io.reactivex.j<BaseResponse<HeadLineListBean>> getToutiaoList(@PartMap Map<String, RequestBody> body);

    @POST("common/Handler.ashx?action=getnewsad")
    io.reactivex.j<BaseResponse<HeadLineApplyBean>> getNewsAd();

    @Multipart
    @POST("common/Handler.ashx?action=addnewsadorders")
    io.reactivex.j<BaseResponse<HeadLinePayBean>> addNewsAdOrders(@PartMap Map<String, RequestBody> body);


    @POST("common/Handler.ashx?action=getnewscol")
    io.reactivex.j<BaseResponse<ClassifyModel>> getNewsColumn();

    @Multipart
    @POST("common/Handler.ashx?action=getnewsadorders")
    io.reactivex.j<BaseResponse<HeadLineOrderListBean>> getNewsAdOrders(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/handler.ashx?action=gethongbao")
    io.reactivex.j<BaseResponse<Object>> getRedPacket(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/handler.ashx?action=UpdateAllReadStatus")
    io.reactivex.j<BaseResponse<BaseBean>> markAllRead(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/handler.ashx?action=updatenewsread")
    io.reactivex.j<BaseResponse<BaseBean>> markNewsRead(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/handler.ashx?action=gethongbaolog")
    io.reactivex.j<BaseResponse<HongBaoListBean>> getRedPacketLog(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getfriends")
    io.reactivex.j<BaseResponse<ChatMsgListBean>> getFriends(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=updatesysread")
    io.reactivex.j<BaseResponse<BaseBean>> markSysRead(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=loginmsgcount")
    io.reactivex.j<BaseResponse<List<UsersUnreadBean>>> getLoginMsgCount(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/handler.ashx?action=delfriends")
    io.reactivex.j<BaseResponse<BaseBean>> deleteFriends(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/handler.ashx?action=topfriends")
    io.reactivex.j<BaseResponse<BaseBean>> topFriends(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/handler.ashx?action=cancletopfriends")
    io.reactivex.j<BaseResponse<BaseBean>> cancelTopFriends(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getorderitems")
    io.reactivex.j<BaseResponse<List<BreakOrderBean>>> getOrderItems(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getgoodscomment")
    io.reactivex.j<BaseResponse<CommodityModel>> getGoodsComment(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=shopcomments")
    io.reactivex.j<BaseResponse<ShopCommnetBean>> getShopPingjia(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GoodsCommentsinfo")
    io.reactivex.j<BaseResponse<List<CommentDetailsBean>>> getGoodsCommentsInfo(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getcommentsgoods")
    io.reactivex.j<BaseResponse<WaitCommnetBean>> getGoodsComments(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getstoresproducts")
    io.reactivex.j<BaseResponse<ShopHomeProductBean>> getShopHomeProducts(@PartMap Map<String, RequestBody> body);

    @POST("common/Handler.ashx?action=getserviceamount")
    io.reactivex.j<BaseResponse<AnnualFeeBean>> getServiceAmount();

    @Multipart
    @POST("common/Handler.ashx?action=getafamount ")
    io.reactivex.j<BaseResponse<String>> getAfAmount(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getshopfromordersn")
    io.reactivex.j<BaseResponse<ApplyShopNoPayBean>> getShopFromOrderSn(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=serviceorderpay")
    io.reactivex.j<BaseResponse<WxPayBean>> payServiceOrder(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=serviceorderpay")
    io.reactivex.j<BaseResponse<String>> serviceOrderPayResult(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getnewusercoupon")
    io.reactivex.j<BaseResponse<BaseBean>> getnewusercoupon(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getpintuanenrolmentproducts ")
    io.reactivex.j<BaseResponse<GroupBookingBean>> getPintuanenrolmentproducts(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getyanxuanenrolmentproducts ")
    io.reactivex.j<BaseResponse<PointRegistBean>> getYanxuanenrolmentproducts(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getjifenenrolmentproducts")
    io.reactivex.j<BaseResponse<PointRegistBean>> getJifenenrolmentproducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getzujilist")
    io.reactivex.j<BaseResponse<FootPrintBean>> getZujilist(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetHomeProducts")
    io.reactivex.j<BaseResponse<HomeProductsModel>> getHomeProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=delzuji")
    io.reactivex.j<BaseResponse<BaseBean>> delzuji(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=bkenrolmentproduct ")
    io.reactivex.j<BaseResponse<BaseBean>> bkenrolmentproduct(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getbkenrolmentproducts ")
    io.reactivex.j<BaseResponse<PointRegistBean>> getBkenrolmentproducts(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getztbmproducts")
    io.reactivex.j<BaseResponse<PointRegistBean>> getZtbmproducts(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=jfenrolmentproduct")
    io.reactivex.j<BaseResponse<BaseBean>> jfenrolmentproduct(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=ztenrolmentproduct")
    io.reactivex.j<BaseResponse<BaseBean>> ztenrolmentproduct(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=GetProduct")
    io.reactivex.j<BaseResponse<ProductDetailBean>> getProduct(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=yxenrolmentproduct ")
    io.reactivex.j<BaseResponse<BaseBean>> yxenrolmentproduct(@PartMap Map<String, RequestBody> body);


    @POST("common/Handler.ashx?action=VIPPayShow")
    io.reactivex.j<BaseResponse<VipShowBean>> getVIPPayShow();

    @Multipart
    @POST("common/Handler.ashx?action=getpaylist")
    io.reactivex.j<BaseResponse<List<PayTypeBean>>> getPayList(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=submitpay")
    io.reactivex.j<BaseResponse<WxPayBean>> getsubmitpay(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=delztproduct")
    io.reactivex.j<BaseResponse<BaseBean>> delztproduct(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getshopzizhi")
    io.reactivex.j<BaseResponse<StoreApproveModel>> getShopZizhi(@PartMap Map<String, RequestBody> body);

    @POST("common/Handler.ashx?action=getjubaotype")
    io.reactivex.j<BaseResponse<List<String>>> getJuBaoType();

    @Multipart
    @POST("common/Handler.ashx?action=addcomments")
    io.reactivex.j<BaseResponse<BaseBean>> addcomments(@PartMap Map<String, RequestBody> body);

    @POST("common/Handler.ashx?action=getsearchtoplist ")
    io.reactivex.j<BaseResponse<List<HomeProductsModel.ListBean>>> getSearchtoplist();


    @Multipart
    @POST("common/Handler.ashx?action=orderchaifen")
    io.reactivex.j<BaseResponse<BaseBean>> orderchaifen(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=fav_shop")
    io.reactivex.j<BaseResponse<BaseBean>> faveShop(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=favorite_list")
    io.reactivex.j<BaseResponse<CollectionModel>> getfavoriteList(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=del_fav_shop")
    io.reactivex.j<BaseResponse<BaseBean>> delfavShop(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=updatepersoninfo")
    io.reactivex.j<BaseResponse<BaseBean>> updatepersoninfo(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getpintuanproducts ")
    io.reactivex.j<BaseResponse<List<GroupBookListBean>>> getPintuanProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getbaokuanproducts ")
    io.reactivex.j<BaseResponse<List<GroupBookListBean>>> getBaokuanProducts(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=storedefault")
    io.reactivex.j<BaseResponse<UserShopDataModel>> getStoreDefault(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=delbkproduct ")
    io.reactivex.j<BaseResponse<BaseBean>> delbkproduct(@PartMap Map<String, RequestBody> body);


    @POST("common/Handler.ashx?action=getkeywordadlist")
    io.reactivex.j<BaseResponse<List<AdListBean>>> getKeywordadlist();


    @POST("common/Handler.ashx?action=getpicadlist")
    io.reactivex.j<BaseResponse<List<AdListBean>>> getPicadlist();

    @Multipart
    @POST("common/handler.ashx?action=delcdnews")
    io.reactivex.j<BaseResponse<BaseBean>> delcdnews(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=addkeywordorders")
    io.reactivex.j<BaseResponse<SubmitAdOrderBean>> addkeywordorders(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=addpicorders")
    io.reactivex.j<BaseResponse<SubmitAdOrderBean>> addpicorders(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=updatepicorders")
    io.reactivex.j<BaseResponse<BaseBean>> updatePicOrders(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getadkeywordorderlist")
    io.reactivex.j<BaseResponse<BabyPromoteListBean>> getadkeywordorderlist(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getadpicorderlist")
    io.reactivex.j<BaseResponse<BabyPromoteListBean>> getadpicorderlist(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=deladkeywordorder")
    io.reactivex.j<BaseResponse<BaseBean>> deladkeywordorder(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=deladorder")
    io.reactivex.j<BaseResponse<BaseBean>> deladorder(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=deladpicorder")
    io.reactivex.j<BaseResponse<BaseBean>> deladpicorder(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getbkproducts ")
    io.reactivex.j<BaseResponse<PointRegistBean>> getBkproducts(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=pintuanenrolmentproduct ")
    io.reactivex.j<BaseResponse<BaseBean>> getPintuanenrolmentproduct(@PartMap Map<String, RequestBody> body);


    @POST("common/Handler.ashx?action=getchinabanks")
    io.reactivex.j<BaseResponse<List<BankInfoBean>>> getChinabanks();

    @Multipart
    @POST("common/Handler.ashx?action=addmemberbank")
    io.reactivex.j<BaseResponse<BaseBean>> addmemberbank(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getraplydetail")
    io.reactivex.j<BaseResponse<WithDrawDetalBean>> getRapLyDetail(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=AddFavorite")
    io.reactivex.j<BaseResponse<BaseBean>> addFav(@PartMap Map<String, RequestBody> body);


    @POST("common/Handler.ashx?action=getsetting")
    io.reactivex.j<BaseResponse<SettingModel>> getSetting();


    @POST("common/Handler.ashx?action=GetACData")
    io.reactivex.j<BaseResponse<HomeModel>> gethomedata();


    @POST("common/Handler.ashx?action=apphome")
    io.reactivex.j<BaseResponse<HomeModel>> getApphome();

    @GET("common/Handler.ashx?action=getcategorylist")
    io.reactivex.j<BaseResponse<ClassifyBean>> getCategorylist();

    @Multipart
    @POST("common/Handler.ashx?action=getchengjiulist")
    io.reactivex.j<BaseResponse<List<ChaDianLifeBean>>> getChengjiulist(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=bank_sms")
    io.reactivex.j<BaseResponse<String>> usersBankSms(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getcouponmore")
    io.reactivex.j<BaseResponse<BaseBean>> getcouponmore(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetProducts")
    io.reactivex.j<BaseResponse<HomeProductsModel>> getGetProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getactivitycolumn")
    io.reactivex.j<BaseResponse<ThematicAllBean>> getGetactivitycolumn(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getactivitycolbd")
    io.reactivex.j<BaseResponse<ThematicHomeBean>> getActivityColBd(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getactivitymenu")
    io.reactivex.j<BaseResponse<List<ThematicMenuBean>>> getActivityMenu(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getmyactivity")
    io.reactivex.j<BaseResponse<ThematicHomeBean>> getMyActivity(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getactivitybd")
    io.reactivex.j<BaseResponse<ThematicHomeBean>> getActivityBd(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getactivitycolsmallbd")
    io.reactivex.j<BaseResponse<ThematicHomeBean>> getActivityColSmallBd(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getactivityproducts")
    io.reactivex.j<BaseResponse<ThematicGoodsBean>> getActivityProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getactivityvideoproducts")
    io.reactivex.j<BaseResponse<ThematicVideoGoodsBean>> getActivityVideoProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getactivityvideopros")
    io.reactivex.j<BaseResponse<ThematicHomeBean>> getActivityVideoPros(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getactivityhome")
    io.reactivex.j<BaseResponse<ThematicHomeBean>> getActivityHome(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=OrderRecommendProducts")
    io.reactivex.j<BaseResponse<RecommendBean>> getorderrecommendproducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=shopcommentsraply")
    io.reactivex.j<BaseResponse<BaseBean>> getshopcommentsraply(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=storeaforders")
    io.reactivex.j<BaseResponse<AfterSaleBean>> getstoreaforders(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=columntopproducts")
    io.reactivex.j<BaseResponse<HomeClassifyBean>> getColumntopproducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=favorite_remove_ids")
    io.reactivex.j<BaseResponse<BaseBean>> delCollectic(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=userorderlist")
    io.reactivex.j<BaseResponse<UserOrderBean>> getUserOrderList(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=useraforders")
    io.reactivex.j<BaseResponse<UserAfterSaleDataBean>> getUserAftersaledata(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=favorite_shop")
    io.reactivex.j<BaseResponse<List<CollectShopModel>>> getUserStoreList(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=storeordersamount")
    io.reactivex.j<BaseResponse<FinanceBean>> getStoreordersamount(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=checksetpaypwd")
    io.reactivex.j<BaseResponse<BaseBean>> checkSetPayPwd(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=checkpaypwd")
    io.reactivex.j<BaseResponse<BaseBean>> payPwd(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=submitpay")
    io.reactivex.j<BaseResponse<String>> postSubmitpay(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=GetAPPYanXuanProducts")
    io.reactivex.j<BaseResponse<HomeActivitisListBean>> getAppYanXuanProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetMSRecommendProducts")
    io.reactivex.j<BaseResponse<List<SeckillProductListBean>>> getMsRecommendProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getmsproducts")
    io.reactivex.j<BaseResponse<List<SeckillProductListBean>>> getMsproducts(@PartMap Map<String, RequestBody> body);

    @GET("common/Handler.ashx?action=getattrnamelist")
    io.reactivex.j<BaseResponse<List<AttrBean>>> getAttrNameList();

    @Multipart
    @POST("common/Handler.ashx?action=GetHLProductsRecommend ")
    io.reactivex.j<BaseResponse<List<GiftZoneRecommendBean>>> getProductsRecommend(@PartMap Map<String, RequestBody> body);


    @POST("common/Handler.ashx?action=getunit")
    io.reactivex.j<BaseResponse<List<UnitBean>>> getUnit();

    @Multipart
    @POST("common/Handler.ashx?action=updateshopzihi")
    io.reactivex.j<BaseResponse<BaseBean>> updateshopzihi(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=updateshipnotice")
    io.reactivex.j<BaseResponse<BaseBean>> updateshipnotice(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getadorderlist")
    io.reactivex.j<BaseResponse<AdOrderListBean>> getadorderlist(@PartMap Map<String, RequestBody> body);


    @GET("common/Handler.ashx?action=getmslist")
    io.reactivex.j<BaseResponse<List<SeckillTabBean>>> getmslist();

    @Multipart
    @POST("common/Handler.ashx?action=sendwarnmsg")
    io.reactivex.j<BaseResponse<BaseBean>> sendwarnmsg(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getcomments_commentslist")
    io.reactivex.j<BaseResponse<CommitItemBean>> getCommentsCommentslist(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetYanXuanRecommend")
    io.reactivex.j<BaseResponse<List<StrictRecommendBean>>> getYanXuanRecommend(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getlatestwuliu")
    io.reactivex.j<BaseResponse<List<LastLogistBean>>> getLatestwuliu(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetPinTuanRecommendProducts ")
    io.reactivex.j<BaseResponse<List<StrictRecommendBean>>> getPinTuanRecommendProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetBaoKuanRecommendProducts")
    io.reactivex.j<BaseResponse<List<StrictRecommendBean>>> getBaoKuanRecommendProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetCartRecommendProducts")
    io.reactivex.j<BaseResponse<RecommendBean>> getCartRecommendProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetZTProductsRecommend")
    io.reactivex.j<BaseResponse<SelectionRecommendBean>> getZTProductsRecommend(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=GetZTProducts")
    io.reactivex.j<BaseResponse<HomeActivitisListBean>> getZTProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetPointsProducts")
    io.reactivex.j<BaseResponse<IntegralProductBean>> getPointsProduct(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getyanxuanproducts ")
    io.reactivex.j<BaseResponse<PointRegistBean>> getYanxuanproducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=delyanxuanproduct ")
    io.reactivex.j<BaseResponse<BaseBean>> deleteYanxuanproducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=delpintuanproduct ")
    io.reactivex.j<BaseResponse<BaseBean>> deletePintuanProducts(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getservicehelp")
    io.reactivex.j<BaseResponse<List<ChatHelpBean>>> getServicehelp(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=storeproducts")
    io.reactivex.j<BaseResponse<ShopProductBean>> getStoresProducts(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=getfavinfo")
    io.reactivex.j<BaseResponse<CollectArticleModel>> getFavinfo(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=delfavinfo")
    io.reactivex.j<BaseResponse<BaseBean>> delFavinfo(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getshipnotice")
    io.reactivex.j<BaseResponse<LogisticsMsgBean>> getShipnotice(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=GetFeedback")
    io.reactivex.j<BaseResponse<MyFeedBackBean>> getFeedback(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getmyarticlelist")
    io.reactivex.j<BaseResponse<ArticleListBean>> getMyarticlelist(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=delcomments_comment")
    io.reactivex.j<BaseResponse<BaseBean>> delComments(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=DelComments_CommentsLike")
    io.reactivex.j<BaseResponse<BaseBean>> delcommentsCommentslike(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetMonthProducts")
    io.reactivex.j<BaseResponse<DailyNewBean>> getMonthProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=video_comments_list")
    io.reactivex.j<BaseResponse<VideoCommentListBean>> getVideoCommetData(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=addvideocomments")
    io.reactivex.j<BaseResponse<BaseBean>> addVideoComments(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=videocommentslike")
    io.reactivex.j<BaseResponse<VideoLkiesBean>> videocommentslike(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetVideoProducts")
    io.reactivex.j<BaseResponse<HomeActivitisListBean>> getGetVideoProducts(@PartMap Map<String, RequestBody> body);


    @Multipart
    @POST("common/Handler.ashx?action=GetStoresAD")
    io.reactivex.j<BaseResponse<StoreAdBean>> getStoresAD(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=userorderstj")
    io.reactivex.j<BaseResponse<UuserOrderStjBean>> getUserOrdersStj(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getnewshoplatest")
    io.reactivex.j<BaseResponse<NewProductTryBean>> getGetNewShopLatest(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getliveinfo")
    io.reactivex.j<BaseResponse<LiveInfoBean>> getLiveInfo(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=updateshopbannerorders")
    io.reactivex.j<BaseResponse<BaseBean>> updateShopBannerOrders(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=delnewsadorders")
    io.reactivex.j<BaseResponse<BaseBean>> delNewsAdOrders(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=addcomments_comment")
    io.reactivex.j<BaseResponse<BaseBean>> addCommentsComment(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetUserPointsInfo")
    io.reactivex.j<BaseResponse<IntegralInfoBean>> getUserPointsInfo(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=isgetnewusercoupon")
    io.reactivex.j<BaseResponse<MainCouponModel>> isGetNewUserCoupon(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=appbindwechat")
    io.reactivex.j<BaseResponse<BaseBean>> appBindWechat(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=GetNewVideoProducts")
    io.reactivex.j<BaseResponse<VideoListBean>> getNewVideoProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=editnews")
    io.reactivex.j<BaseResponse<BaseBean>> editNews(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=DelCommentsLike")
    io.reactivex.j<BaseResponse<BaseBean>> delCommentsLike(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getcartlist")
    io.reactivex.j<BaseResponse<ShopCarListBean>> getCartList(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=deluserbank")
    io.reactivex.j<BaseResponse<BaseBean>> delUserBank(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=favorite_shop_remove_ids")
    io.reactivex.j<BaseResponse<BaseBean>> delCollectShops(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=add-cart")
    io.reactivex.j<BaseResponse<BaseBean>> addCart(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getztenrolmentproducts")
    io.reactivex.j<BaseResponse<PointRegistBean>> getZtenrolmentproducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getmsgcount")
    io.reactivex.j<BaseResponse<GetMsgMsgBean>> getMsgCount(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=UpdateUsersFlag")
    io.reactivex.j<BaseResponse<BaseBean>> updateUsersFlag(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=delpointsproduct")
    io.reactivex.j<BaseResponse<BaseBean>> delPointsProduct(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=updatedeviceToken")
    io.reactivex.j<BaseResponse<BaseBean>> updateDeviceToken(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=delshopbanner")
    io.reactivex.j<BaseResponse<BaseBean>> delShopBanner(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getpointsproducts")
    io.reactivex.j<BaseResponse<PointRegistBean>> getPointsRegistProducts(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=deluseraforders")
    io.reactivex.j<BaseResponse<BaseBean>> delUserAfOrders(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=OnComments_CommentsLike")
    io.reactivex.j<BaseResponse<BaseBean>> onCommentsCommentsLike(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=activestore")
    io.reactivex.j<BaseResponse<ApplyShopNoPayBean>> activateStoreNoPay(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=orderpoiontssubmit")
    io.reactivex.j<BaseResponse<Integer>> submitPointsOrder(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=videolikes")
    io.reactivex.j<BaseResponse<VideoLkiesBean>> videoLikes(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=closelive")
    io.reactivex.j<BaseResponse<BaseBean>> closeLive(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=updateAdsClick")
    io.reactivex.j<BaseResponse<BaseBean>> updateAdsClick(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=AddMoreToCart")
    io.reactivex.j<BaseResponse<List<String>>> addMoreToCartList(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getshoplatest")
    io.reactivex.j<BaseResponse<List<ChatShopNewBean>>> getShopLatest(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=addvideoshare")
    io.reactivex.j<BaseResponse<BaseBean>> addVideoShare(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=OnCommentsLike")
    io.reactivex.j<BaseResponse<BaseBean>> onCommentsLike(@PartMap Map<String, RequestBody> body);

    @Multipart
    @POST("common/Handler.ashx?action=getpintuanactivitytproducts ")
    io.reactivex.j<BaseResponse<GroupBookingBean>> getPintuanActivityProducts(@PartMap Map<String, RequestBody> body);
}
