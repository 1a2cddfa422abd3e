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

import io.reactivex.j;

import java.util.List;

/**
 * Forwards each request unchanged to the API service obtained from {@link UrlUtils#getInstance()}.
 */
public class ApiRepository {

    /**
     * This class keeps no fields. Every method calls UrlUtils.getInstance() when it runs, not when
     * the repository is built, so a repository created early uses whatever instance is current at
     * call time. Arguments reach the service in declaration order with no check, trim, conversion
     * or default, and null or empty strings are passed on as they are.
     */
    public j<BaseResponse<List<AttrBean>>> fetchAttrList() {
        return UrlUtils.getInstance().fetchAttrList();
    }

    public j<BaseResponse<BaseBean>> deleteUserRecord(String id) {
        return UrlUtils.getInstance().deleteUserRecord(id);
    }

    public j<BaseResponse<List<LastLogistBean>>> fetchLastLogistics(String editcode) {
        return UrlUtils.getInstance().fetchLastLogistics(editcode);
    }

    public j<BaseResponse<BaseBean>> submitBreakRecord(int type, String good_id, String good_name, String language, String breakRemark) {
        return UrlUtils.getInstance().submitBreakRecord(type,good_id,good_name,language,breakRemark);
    }

    public j<BaseResponse<BaseBean>> cancelRequest(String service_id) {
        return UrlUtils.getInstance().cancelRequest(service_id);
    }

    /**
     * The payload is a plain String and is passed back without parsing.
     */
    public j<BaseResponse<String>> fetchTokenString(String type) {
        return UrlUtils.getInstance().fetchTokenString(type);
    }

    public j<BaseResponse<LiveInfoBean>> fetchLiveInfo(String user_id, String session_key) {
        return UrlUtils.getInstance().fetchLiveInfo(user_id,session_key);
    }

    /**
     * The result payload is a boxed Integer. All six inputs are Strings, including is_shop and
     * commission_rate, so the caller formats them and no value is checked here.
     */
    public j<BaseResponse<Integer>> submitCounter(String is_shop , String share_id , String type , String merchant_id , String product_id , String commission_rate) {
        return UrlUtils.getInstance().submitCounter(is_shop , share_id , type , merchant_id , product_id , commission_rate);
    }

    public j<BaseResponse<BaseBean>>  removeItem(String rec_id) {
        return UrlUtils.getInstance().removeItem(rec_id);
    }

    public j<BaseResponse<ClassifyBean>>  fetchClassifyTree() {
        return UrlUtils.getInstance().fetchClassifyTree();
    }

    /**
     * recentPageNo and pageNo are neighbouring page counters of the same type, so swapping them
     * compiles and pages the wrong list.
     */
    public j<BaseResponse<LiveListBean>>  fetchLiveList(String liveType, String recentPageNo, String pageNo) {
        return UrlUtils.getInstance().fetchLiveList(liveType,recentPageNo,pageNo);
    }

    public j<BaseResponse<PintuanDetailBean>>  fetchGroupBuyDetail(String product_id, String group_buy_id) {
        return UrlUtils.getInstance().fetchGroupBuyDetail(product_id,group_buy_id);
    }

    public j<BaseResponse<VipShowBean>>  fetchVipInfo() {
        return UrlUtils.getInstance().fetchVipInfo();
    }

    public j<BaseResponse<ChatMsgListBean>>  fetchChatMessages(String service_id) {
        return UrlUtils.getInstance().fetchChatMessages(service_id);
    }

    public j<BaseResponse<List<LiveGoodsBean>>>  fetchLiveGoods(String room_id) {
        return UrlUtils.getInstance().fetchLiveGoods(room_id);
    }

    public j<BaseResponse<BaseBean>> confirmOrderReceipt(String order_id) {
        return UrlUtils.getInstance().confirmOrderReceipt(order_id);
    }

    /**
     * Nine positional Strings. mobile and verify are the last two and are not checked here, so an
     * empty code from the caller still reaches the service.
     */
    public j<BaseResponse<AppyShopBean>> applyForShop(String user_id, String sid, String merchantsName, String shopAddress, String domestic, String shopName,
                                     String contacts, String mobile,String verify ) {
        return UrlUtils.getInstance().applyForShop(user_id,sid,merchantsName,shopAddress,domestic,shopName,contacts,mobile,verify);
    }

    public j<BaseResponse<CommodityModel>> fetchCommodityList(String sort, String can, String order, String searchKey, String brand_id) {
        return UrlUtils.getInstance().fetchCommodityList(sort,can,order,searchKey,brand_id);
    }

    public j<BaseResponse<HistoryMsgBean>> fetchHistoryMessages(String page, String service_id, String language, String user_id) {
        return UrlUtils.getInstance().fetchHistoryMessages(page,service_id,language,user_id);
    }

    /**
     * group_id and group_buy_id are neighbouring Strings. Trading them compiles and sends each id
     * under the other's name.
     */
    public j<BaseResponse<GroupOrderSubmitBean>> submitGroupOrder(String language, String address_id, String shipping, String payment, String
                                                     group_id, String group_buy_id, String prom_order_id, String invoice_type) {
        return UrlUtils.getInstance().submitGroupOrder(language,address_id,shipping,payment,group_id,group_buy_id,prom_order_id,invoice_type);
    }

    /**
     * This takes the same shop fields as applyForShop but inserts is_pay and timenum after sid,
     * which moves every later field two places right, and it has no mobile or verify. An argument
     * list copied from applyForShop would still compile and misplace every value after sid.
     */
    public j<BaseResponse<ApplyShopNoPayBean>> applyShopWithoutPayment(String user_id, String sid, String is_pay, String timenum, String merchantsName, String shopAddress,
                                                    String domestic, String shopName, String contacts) {
        return UrlUtils.getInstance().applyShopWithoutPayment(user_id,sid,is_pay,timenum,merchantsName,shopAddress,domestic,shopName,contacts);
    }

    public j<BaseResponse<ProductDetailBean>> fetchProductDetail(String language, String currency, String goods_id, String product_id) {
        return UrlUtils.getInstance().fetchProductDetail(language,currency,goods_id,product_id);
    }

    public j<BaseResponse<GetMsgMsgBean>> fetchMessageDetail(String id) {
        return UrlUtils.getInstance().fetchMessageDetail(id);
    }

    /**
     * field chooses which profile value is written, and any name is accepted here. Whether that
     * name is valid is not checked at this layer.
     */
    public j<BaseResponse<BaseBean>> updateProfileField(String user_id, String field, String value) {
        return UrlUtils.getInstance().updateProfileField(user_id,field,value);
    }

    public j<BaseResponse<BaseBean>> saveShopSettings(String user_id, String seller_id, String truename, String mobilephone,
                                     String identity_number, String address) {
        return UrlUtils.getInstance().saveShopSettings(user_id,seller_id,truename,mobilephone,identity_number,address);
    }

    public j<BaseResponse<WaitCommnetBean>> fetchPendingComments(String user_id) {
        return UrlUtils.getInstance().fetchPendingComments(user_id);
    }

    public j<BaseResponse<ThematicHomeBean>> fetchThematicHome(String language , String type) {
        return UrlUtils.getInstance().fetchThematicHome(language,type);
    }

    /**
     * The payload is a plain String, returned as the service gives it.
     */
    public j<BaseResponse<String>> fetchSharePoster(String id) {
        return UrlUtils.getInstance().fetchSharePoster(id);
    }

    public j<BaseResponse<BaseBean>> updateShopInfo(String user_id, String seller_id, String shopAddress, String shopName, String shopTel) {
        return UrlUtils.getInstance().updateShopInfo(user_id,seller_id,shopAddress,shopName,shopTel);
    }

    /**
     * Both this and fetchHomeModel take no arguments and return HomeModel, but they call different
     * service methods. Callers get the same type from either, so the name alone decides which
     * request is made.
     */
    public j<BaseResponse<HomeModel>> fetchHomePage() {
        return UrlUtils.getInstance().fetchHomePage();
    }

    /**
     * page is text, for example "1". No lower bound or format is enforced here, and the same holds
     * for every page or p argument below.
     */
    public j<BaseResponse<ArticleListBean>> fetchArticleList(String parent_id, String cat_id, String page, String type) {
        return UrlUtils.getInstance().fetchArticleList(parent_id,cat_id,page,type);
    }

    /**
     * requestWxPayment and requestWxRefund both return WxPayBean. The payment call takes one id,
     * while the refund call takes content, title and order_sn.
     */
    public j<BaseResponse<WxPayBean>> requestWxPayment(String id) {
        return UrlUtils.getInstance().requestWxPayment(id);
    }

    public j<BaseResponse<BaseBean>> removeFavorite(String seller_id) {
        return UrlUtils.getInstance().removeFavorite(seller_id);
    }

    /**
     * Ten Strings are forwarded by position, with page second and min_price last. Numeric filters
     * such as min_price stay text, for example "0" or "99.5", and are not parsed here, so a value
     * that is not a number is not caught before the call.
     */
    public j<BaseResponse<HomeProductsModel>> fetchHomeProducts(String pid, String page, String language, String type, String id, String cat_id
            , String old, String screen, String region, String min_price) {
        return UrlUtils.getInstance().fetchHomeProducts(pid,page,language,type,id,cat_id,old,screen,region,min_price);
    }

    public j<BaseResponse<HeadLineApplyBean>> fetchHeadlineApplication() {
        return UrlUtils.getInstance().fetchHeadlineApplication();
    }

    public j<BaseResponse<BaseBean>> submitHeadlineFeedback(String order_id, String rd_id, String money, String free) {
        return UrlUtils.getInstance().submitHeadlineFeedback(order_id,rd_id,money,free);
    }

    /**
     * submitAdOrder sends an id and submitAdOrderQuick sends a user_id. Both yield
     * SubmitAdOrderBean, so callers cannot tell the two requests apart by result type.
     */
    public j<BaseResponse<SubmitAdOrderBean>> submitAdOrder(String id) {
        return UrlUtils.getInstance().submitAdOrder(id);
    }

    public j<BaseResponse<List<SeckillTabBean>>> fetchSeckillTabs() {
        return UrlUtils.getInstance().fetchSeckillTabs();
    }

    public j<BaseResponse<HeadLineOrderListBean>> fetchHeadlineOrders(String page, String lang, String user_id) {
        return UrlUtils.getInstance().fetchHeadlineOrders(page,lang,user_id);
    }

    public j<BaseResponse<ShareApplyBean>> applyForShare(String order_id, String research_id) {
        return UrlUtils.getInstance().applyForShare(order_id,research_id);
    }

    public j<BaseResponse<BaseBean>> bindPhoneNumber(String sid, String tel, String verify) {
        return UrlUtils.getInstance().bindPhoneNumber(sid,tel,verify);
    }

    /**
     * This and fetchSeckillListByTab return the same list type from different arguments.
     */
    public j<BaseResponse<List<SeckillProductListBean>>> fetchSeckillProducts(String language, String tmr , String id , String around) {
        return UrlUtils.getInstance().fetchSeckillProducts(language,tmr,id,around);
    }

    public j<BaseResponse<ClassifyModel>> fetchClassifyModel() {
        return UrlUtils.getInstance().fetchClassifyModel();
    }

    public j<BaseResponse<RedPackZuLiBean>> fetchRedPacketGroup(String id, String users) {
        return UrlUtils.getInstance().fetchRedPacketGroup(id,users);
    }

    /**
     * qty is text, for example "3". A zero, negative or non-numeric quantity is not caught at this
     * layer.
     */
    public j<BaseResponse<BaseBean>> updateCartItem(String language, String user_id, String vchecked, String goodId, String qty) {
        return UrlUtils.getInstance().updateCartItem(language,user_id,vchecked,goodId,qty);
    }

    /**
     * This and fetchRecommendByKey both return RecommendBean. This one takes language, tmr and id,
     * while the other takes tmr only.
     */
    public j<BaseResponse<RecommendBean>> fetchRecommendations(String language, String tmr, String id) {
        return UrlUtils.getInstance().fetchRecommendations(language,tmr,id);
    }

    public j<BaseResponse<NewProductTryBean>> fetchNewProductTrial(String language, String id, String type) {
        return UrlUtils.getInstance().fetchNewProductTrial(language,id,type);
    }

    /**
     * All thirteen parameters are Strings forwarded by position. Swapping two of them still
     * compiles and sends each value in the other's slot, so this order must stay identical to the
     * service method. langStr comes last here, while most other methods take language first.
     */
    public j<BaseResponse<BaseBean>> submitLongForm(String vid, String id, String user_id, String sex, String age, String rpt, String name, String sfz, String pp, String dazl, String address, String keng, String langStr) {
        return UrlUtils.getInstance().submitLongForm(vid,id,user_id,sex,age,rpt,name,sfz,pp,dazl,address,keng,langStr);
    }

    public j<BaseResponse<CreatRoomBean>> createChatRoom(String receive_id) {
        return UrlUtils.getInstance().createChatRoom(receive_id);
    }

    public j<BaseResponse<LogisticsMsgBean>> fetchLogisticsMessage(String id, String language, String user_id) {
        return UrlUtils.getInstance().fetchLogisticsMessage(id,language,user_id);
    }

    public j<BaseResponse<BaseBean>> confirmDelivery(String order_id) {
        return UrlUtils.getInstance().confirmDelivery(order_id);
    }

    /**
     * The payload is a boxed Integer. Unboxing it into an int throws NullPointerException if it is
     * null.
     */
    public j<BaseResponse<Integer>> fetchUnreadCount(String user_id) {
        return UrlUtils.getInstance().fetchUnreadCount(user_id);
    }

    /**
     * Seven positional Strings. order_id is last here, while confirmOrderReceipt and
     * confirmDelivery take it as their only argument.
     */
    public j<BaseResponse<BaseBean>> cancelOrder(String line, String vid, String remark, String user_id, String type, String sendid, String order_id) {
        return UrlUtils.getInstance().cancelOrder(line,vid,remark,user_id,type,sendid,order_id);
    }

    /**
     * fetchAfterSaleDetail and fetchAfterSaleData take the same four Strings in the same order but
     * return different beans, AfterSaleBean and UserAfterSaleDataBean.
     */
    public j<BaseResponse<AfterSaleBean>> fetchAfterSaleDetail(String service_id, String language, String good_id, String user_id) {
        return UrlUtils.getInstance().fetchAfterSaleDetail(service_id,language,good_id,user_id);
    }

    public j<BaseResponse<List<BreakOrderBean>>> fetchBreakOrders(String order_id) {
        return UrlUtils.getInstance().fetchBreakOrders(order_id);
    }

    public j<BaseResponse<ShopProductBean>> fetchShopProduct(String language, String user_id, String qd_id, String goods_id, String LngId) {
        return UrlUtils.getInstance().fetchShopProduct(language,user_id,qd_id,goods_id,LngId);
    }

    public j<BaseResponse<HeadLinePayBean>> payHeadline(String vipBoolean, String res, String id, String order_sn) {
        return UrlUtils.getInstance().payHeadline(vipBoolean,res,id,order_sn);
    }

    public j<BaseResponse<ShopCarListBean>> fetchCartList(String language, String user_id) {
        return UrlUtils.getInstance().fetchCartList(language,user_id);
    }

    public j<BaseResponse<List<PayTypeBean>>> fetchPayTypes(String user_id) {
        return UrlUtils.getInstance().fetchPayTypes(user_id);
    }

    public j<BaseResponse<UserShopDataModel>> fetchUserShopData(String user_id) {
        return UrlUtils.getInstance().fetchUserShopData(user_id);
    }

    public j<BaseResponse<SubmitAdOrderBean>> submitAdOrderQuick(String user_id) {
        return UrlUtils.getInstance().submitAdOrderQuick(user_id);
    }

    public j<BaseResponse<ShopCommnetBean>> fetchShopComments(String page, String tmr, String type , String lang, String user_id) {
        return UrlUtils.getInstance().fetchShopComments(page,tmr,type,lang,user_id);
    }

    /**
     * This and fetchAdListAll both take nothing and return List<AdListBean>. They differ only in
     * the service method called.
     */
    public j<BaseResponse<List<AdListBean>>> fetchAdList() {
        return UrlUtils.getInstance().fetchAdList();
    }

    public j<BaseResponse<FinanceBean>> fetchFinanceSummary(String user_id, String can, String category, String p) {
        return UrlUtils.getInstance().fetchFinanceSummary(user_id,can,category,p);
    }

    public j<BaseResponse<List<AddressListBean>>> fetchAddressList(String language) {
        return UrlUtils.getInstance().fetchAddressList(language);
    }

    public j<BaseResponse<StoreApproveModel>> fetchStoreApproval(String id) {
        return UrlUtils.getInstance().fetchStoreApproval(id);
    }

    /**
     * group_buy_id is the last of four Strings. fetchGroupBookingByStatus returns the same
     * GroupBookingBean from a different argument list.
     */
    public j<BaseResponse<GroupBookingBean>> fetchGroupBooking(String language, String user_id, String order_id, String
            group_buy_id) {
        return UrlUtils.getInstance().fetchGroupBooking(language,user_id,order_id,group_buy_id);
    }

    /**
     * The payload is a plain String. The three inputs are forwarded unchanged in the order
     * recommend_code, recommend_generation, from.
     */
    public j<BaseResponse<String>> fetchShareLink(String recommend_code, String recommend_generation, String from) {
        return UrlUtils.getInstance().fetchShareLink(recommend_code,recommend_generation,from);
    }

    public j<BaseResponse<BaseBean>> updateRecord(String record_id, String records, String type) {
        return UrlUtils.getInstance().updateRecord(record_id,records,type);
    }

    /**
     * banners is one String, so a list of banners must be serialized or joined by the caller
     * before this call.
     */
    public j<BaseResponse<BaseBean>> updateStoreBanner(String language, String shop_id, String banners) {
        return UrlUtils.getInstance().updateStoreBanner(language,shop_id,banners);
    }

    public j<BaseResponse<GroupBookingBean>> fetchGroupBookingByStatus(String page, String tmr, String language, String user_id) {
        return UrlUtils.getInstance().fetchGroupBookingByStatus(page,tmr,language,user_id);
    }

    public j<BaseResponse<WxPayBean>> requestWxRefund(String content, String title, String order_sn) {
        return UrlUtils.getInstance().requestWxRefund(content,title,order_sn);
    }

    public j<BaseResponse<BaseBean>> markOrderRead(String order_id, String seller_id) {
        return UrlUtils.getInstance().markOrderRead(order_id,seller_id);
    }

    public j<BaseResponse<DailyGoodShopListBean>> fetchDailyGoodShops(String tmr, String function, String sex, String id) {
        return UrlUtils.getInstance().fetchDailyGoodShops(tmr,function,sex,id);
    }

    /**
     * This and fetchGroupBookListByStatus both return List<GroupBookListBean> but take different
     * four-String lists.
     */
    public j<BaseResponse<List<GroupBookListBean>>> fetchGroupBookList(String language, String user_id, String page, String type) {
        return UrlUtils.getInstance().fetchGroupBookList(language,user_id,page,type);
    }

    public j<BaseResponse<BaseBean>> updateSettingValue(String id, String val) {
        return UrlUtils.getInstance().updateSettingValue(id,val);
    }

    /**
     * tmr and type are forwarded as given. An empty value is not rejected at this layer.
     */
    public j<BaseResponse<BaseBean>> deleteCollection(String tmr, String type) {
        return UrlUtils.getInstance().deleteCollection(tmr,type);
    }

    /**
     * start_time and end_time are text with no ordering check, so an end before the start is sent
     * as given.
     */
    public j<BaseResponse<ShopManageDataBean>> fetchShopManageData(String user_id, String seller_id, String type, String start_time, String end_time) {
        return UrlUtils.getInstance().fetchShopManageData(user_id,seller_id,type,start_time,end_time);
    }

    /**
     * fetchPointRegistration, fetchPointRules, fetchPointHistory and fetchPointDetail all take
     * four Strings headed by language and user_id, and all return PointRegistBean. Only the method
     * name selects the service call, so picking the wrong one compiles and yields a result of the
     * same type.
     */
    public j<BaseResponse<PointRegistBean>> fetchPointRegistration(String language, String user_id, String p, String pn) {
        return UrlUtils.getInstance().fetchPointRegistration(language,user_id,p,pn);
    }

    public j<BaseResponse<BaseBean>> submitRefundRequest(String service_id, String user_id, String language) {
        return UrlUtils.getInstance().submitRefundRequest(service_id,user_id,language);
    }

    public j<BaseResponse<BaseBean>> updateUserField(String user_id, String email) {
        return UrlUtils.getInstance().updateUserField(user_id,email);
    }

    public j<BaseResponse<SystemMsgBean>> fetchSystemMessages(String page, String id, String language) {
        return UrlUtils.getInstance().fetchSystemMessages(page,id,language);
    }

    public j<BaseResponse<WithDrawDetalBean>> fetchWithdrawDetail(String id, String type) {
        return UrlUtils.getInstance().fetchWithdrawDetail(id,type);
    }

    public j<BaseResponse<BaseBean>>   activateAccount(String verify) {
        return UrlUtils.getInstance().activateAccount(verify);
    }

    /**
     * json is a String that is already serialized. This layer neither builds nor validates it.
     */
    public j<BaseResponse<BaseBean>>   bindCard(String user_id, String json) {
        return UrlUtils.getInstance().bindCard(user_id,json);
    }

    /**
     * The payload is a boxed Integer, so unboxing a null payload into an int throws
     * NullPointerException.
     */
    public j<BaseResponse<Integer>>   fetchCouponCount(String user_id) {
        return UrlUtils.getInstance().fetchCouponCount(user_id);
    }

    public j<BaseResponse<List<SearchLikeModel>>>   fetchSearchSuggestions(String keyword) {
        return UrlUtils.getInstance().fetchSearchSuggestions(keyword);
    }

    public j<BaseResponse<BaseBean>>   cancelSubscription(String service_id, String user_id) {
        return UrlUtils.getInstance().cancelSubscription(service_id,user_id);
    }

    public j<BaseResponse<BaseBean>>   addFavorite(String seller_id, String user_id) {
        return UrlUtils.getInstance().addFavorite(seller_id,user_id);
    }

    /**
     * Same arguments as fetchAfterSaleDetail, with a UserAfterSaleDataBean result.
     */
    public j<BaseResponse<UserAfterSaleDataBean>>   fetchAfterSaleData(String service_id, String language, String good_id, String user_id) {
        return UrlUtils.getInstance().fetchAfterSaleData(service_id,language,good_id,user_id);
    }

    public j<BaseResponse<List<HomeProductsModel.ListBean>>>   fetchHomeProductList() {
        return UrlUtils.getInstance().fetchHomeProductList();
    }

    /**
     * The payload is a boxed Integer and behaves like the other count methods when it is null and
     * unboxed.
     */
    public j<BaseResponse<Integer>>   fetchTaskCount(String service_id, String language, String user_id) {
        return UrlUtils.getInstance().fetchTaskCount(service_id,language,user_id);
    }

    public j<BaseResponse<BaseBean>>        verifyCode(String verify_code, String mobile_phone) {
        return UrlUtils.getInstance().verifyCode(verify_code,mobile_phone);
    }

    public j<BaseResponse<List<CardListBean>>>        fetchCardList(String user_id) {
        return UrlUtils.getInstance().fetchCardList(user_id);
    }

    public j<BaseResponse<AnnualFeeBean>>        fetchAnnualFee() {
        return UrlUtils.getInstance().fetchAnnualFee();
    }

    public j<BaseResponse<BaseBean>>        submitSignature(String user_id, String verify_code, String mobile_phone) {
        return UrlUtils.getInstance().submitSignature(user_id,verify_code,mobile_phone);
    }

    /**
     * Same (user_id, head) signature as updateAvatar. The second argument is forwarded as given.
     */
    public j<BaseResponse<BaseBean>>        updateNickname(String user_id, String head) {
        return UrlUtils.getInstance().updateNickname(user_id,head);
    }

    /**
     * fetchThematicDetail and fetchThematicById both take a single rd_id and return
     * ThematicHomeBean, so only the name tells them apart.
     */
    public j<BaseResponse<ThematicHomeBean>>        fetchThematicDetail(String rd_id) {
        return UrlUtils.getInstance().fetchThematicDetail(rd_id);
    }

    public j<BaseResponse<List<ChatHelpBean>>>        fetchChatHelp(String tmr) {
        return UrlUtils.getInstance().fetchChatHelp(tmr);
    }

    public j<BaseResponse<BaseBean>>        removeBankCard(String qd_id) {
        return UrlUtils.getInstance().removeBankCard(qd_id);
    }

    /**
     * updateAvatar and updateNickname have identical parameters (user_id, head). Only the method
     * name decides which service call receives head.
     */
    public j<BaseResponse<BaseBean>>        updateAvatar(String user_id, String head) {
        return UrlUtils.getInstance().updateAvatar(user_id,head);
    }

    /**
     * isApp comes before rd_id here. Passing the id first still compiles because both are Strings.
     */
    public j<BaseResponse<ThematicHomeBean>>        fetchThematicSubset(String isApp, String rd_id) {
        return UrlUtils.getInstance().fetchThematicSubset(isApp,rd_id);
    }

    public j<BaseResponse<SettingModel>>        fetchSettings() {
        return UrlUtils.getInstance().fetchSettings();
    }

    /**
     * Nine positional Strings with language last. account and balance are text and are not checked
     * for format or sign here.
     */
    public j<BaseResponse<BaseBean>>        submitShopDetail(String order_sn, String sendBole, String service_id, String account, String sendId, String product_id, String user_id , String balance, String language) {
        return UrlUtils.getInstance().submitShopDetail(order_sn,sendBole,service_id,account,sendId,product_id,user_id,balance,language);
    }

    public j<BaseResponse<BaseBean>>        cancelAppointment(String manage, String service_id) {
        return UrlUtils.getInstance().cancelAppointment(manage,service_id);
    }

    public j<BaseResponse<BaseBean>>        updateContactInfo(String user_id, String insured) {
        return UrlUtils.getInstance().updateContactInfo(user_id,insured);
    }

    /**
     * This and fetchThematicList take the same (language, p) and both return ThematicHomeBean.
     * Swapping the two calls compiles.
     */
    public j<BaseResponse<ThematicHomeBean>>        fetchThematicAlbum(String language, String p) {
        return UrlUtils.getInstance().fetchThematicAlbum(language,p);
    }

    public j<BaseResponse<RedPacketInfoBean>>        fetchRedPacketInfo(String user_id) {
        return UrlUtils.getInstance().fetchRedPacketInfo(user_id);
    }

    public j<BaseResponse<BaseBean>>        revokeVoucher(String id) {
        return UrlUtils.getInstance().revokeVoucher(id);
    }

    public j<BaseResponse<List<String>>>        fetchTagList(String user_id, String manage, String shopname, String brunch_shop_id, String brunch_shop_tel) {
        return UrlUtils.getInstance().fetchTagList(user_id,manage,shopname,brunch_shop_id,brunch_shop_tel);
    }

    public j<BaseResponse<HomeClassifyBean>>        fetchHomeClassify(String is_app) {
        return UrlUtils.getInstance().fetchHomeClassify(is_app);
    }

    public j<BaseResponse<ThematicAllBean>>        fetchAllThematics(String id) {
        return UrlUtils.getInstance().fetchAllThematics(id);
    }

    public j<BaseResponse<List<ShopBannerListBean>>>        fetchShopBanners(String shop_id) {
        return UrlUtils.getInstance().fetchShopBanners(shop_id);
    }

    public j<BaseResponse<BaseBean>>        claimReward(String is_app) {
        return UrlUtils.getInstance().claimReward(is_app);
    }

    /**
     * szdjpgs is a single String, so several values must be combined by the caller before it is
     * passed.
     */
    public j<BaseResponse<BaseBean>>        uploadImages(String msg, String szdjpgs, String user_id, String service_id, String type) {
        return UrlUtils.getInstance().uploadImages(msg,szdjpgs,user_id,service_id,type);
    }

    public j<BaseResponse<BaseBean>>        updatePassword(String user_id, String phone) {
        return UrlUtils.getInstance().updatePassword(user_id,phone);
    }

    public j<BaseResponse<ThematicHomeBean>>        fetchThematicList(String language, String p) {
        return UrlUtils.getInstance().fetchThematicList(language,p);
    }

    public j<BaseResponse<List<GuessLikeListBean>>>        fetchGuessLikeList(String goods_id) {
        return UrlUtils.getInstance().fetchGuessLikeList(goods_id);
    }

    public j<BaseResponse<BaseBean>>        disableShopItem(String goods_id) {
        return UrlUtils.getInstance().disableShopItem(goods_id);
    }

    public j<BaseResponse<BaseBean>>        cancelFollow(String user_id) {
        return UrlUtils.getInstance().cancelFollow(user_id);
    }

    /**
     * Only seller_id and user_id are sent, and both are forwarded as given.
     */
    public j<BaseResponse<BaseBean>>        addAddress(String seller_id, String user_id) {
        return UrlUtils.getInstance().addAddress(seller_id,user_id);
    }

    public j<BaseResponse<List<ThematicMenuBean>>>        fetchThematicMenu(String language) {
        return UrlUtils.getInstance().fetchThematicMenu(language);
    }

    /**
     * The target id comes first and user_id second, the same order addFavorite uses for seller_id
     * and user_id.
     */
    public j<BaseResponse<BaseBean>>        followUser(String follow_id, String user_id) {
        return UrlUtils.getInstance().followUser(follow_id,user_id);
    }

    public j<BaseResponse<BaseBean>>        removeEntry(String id) {
        return UrlUtils.getInstance().removeEntry(id);
    }

    public j<BaseResponse<BaseBean>>        unlockAccount(String seller_id) {
        return UrlUtils.getInstance().unlockAccount(seller_id);
    }

    public j<BaseResponse<BaseBean>>        clearCartItem(String user_id) {
        return UrlUtils.getInstance().clearCartItem(user_id);
    }

    public j<BaseResponse<ThematicGoodsBean>>        fetchThematicGoods(String language, String searchKey, String brand_id, String can) {
        return UrlUtils.getInstance().fetchThematicGoods(language,searchKey,brand_id,can);
    }

    public j<BaseResponse<ApplyShopNoPayBean>>        fetchShopApplicationStatus(String user_id) {
        return UrlUtils.getInstance().fetchShopApplicationStatus(user_id);
    }

    public j<BaseResponse<MeUserDataModel>>        fetchMyUserData(String user_id) {
        return UrlUtils.getInstance().fetchMyUserData(user_id);
    }

    /**
     * Same signature and result type as fetchHomePage, with a separate service call.
     */
    public j<BaseResponse<HomeModel>>        fetchHomeModel() {
        return UrlUtils.getInstance().fetchHomeModel();
    }

    public j<BaseResponse<BaseBean>>        confirmReceipt(String service_id) {
        return UrlUtils.getInstance().confirmReceipt(service_id);
    }

    public j<BaseResponse<ThematicVideoGoodsBean>>        fetchThematicVideoGoods(String language, String p, String isAndroid) {
        return UrlUtils.getInstance().fetchThematicVideoGoods(language,p,isAndroid);
    }

    public j<BaseResponse<List<ChatShopNewBean>>>        fetchNewShopChats(String user_id) {
        return UrlUtils.getInstance().fetchNewShopChats(user_id);
    }

    public j<BaseResponse<UserOrderBean>>        fetchUserOrders(String user_id, String category, String good_id, String p, String src_good_id) {
        return UrlUtils.getInstance().fetchUserOrders(user_id,category,good_id,p,src_good_id);
    }

    /**
     * fetchStrictRecommend, fetchStrictRecommendByTag and fetchStrictRecommendList all take only
     * language and return List<StrictRecommendBean>. Mixing them up compiles.
     */
    public j<BaseResponse<List<StrictRecommendBean>>>        fetchStrictRecommend(String language) {
        return UrlUtils.getInstance().fetchStrictRecommend(language);
    }

    public j<BaseResponse<BaseBean>>        updateOrderNote(String claim, String content) {
        return UrlUtils.getInstance().updateOrderNote(claim,content);
    }

    public j<BaseResponse<ThematicHomeBean>>        fetchThematicById(String rd_id) {
        return UrlUtils.getInstance().fetchThematicById(rd_id);
    }

    public j<BaseResponse<DailyGoodShopTabBean>>        fetchDailyGoodTabs() {
        return UrlUtils.getInstance().fetchDailyGoodTabs();
    }

    public j<BaseResponse<UuserOrderStjBean>>        fetchOrderStatistics(String user_id, String msg) {
        return UrlUtils.getInstance().fetchOrderStatistics(user_id,msg);
    }

    public j<BaseResponse<RecommendBean>>        fetchRecommendByKey(String tmr) {
        return UrlUtils.getInstance().fetchRecommendByKey(tmr);
    }

    public j<BaseResponse<BaseBean>>        unbindDevice(String tmr, String from_user) {
        return UrlUtils.getInstance().unbindDevice(tmr,from_user);
    }

    /**
     * This and fetchBabyPromotionsByDate return the same BabyPromoteListBean. Here good_id comes
     * first, while the other method takes goods_id last.
     */
    public j<BaseResponse<BabyPromoteListBean>>        fetchBabyPromotions(String good_id, String language, String p) {
        return UrlUtils.getInstance().fetchBabyPromotions(good_id,language,p);
    }

    public j<BaseResponse<ShopHomeBean>>        fetchShopHome(String user_id, String seller_id) {
        return UrlUtils.getInstance().fetchShopHome(user_id,seller_id);
    }

    public j<BaseResponse<VideoCommentListBean>>        fetchVideoComments(String false_image, String to_user, String visible, String id) {
        return UrlUtils.getInstance().fetchVideoComments(false_image,to_user,visible,id);
    }

    public j<BaseResponse<MyFeedBackBean>>        fetchFeedbackList(String user_id, String extension, String language, String get_service_id) {
        return UrlUtils.getInstance().fetchFeedbackList(user_id,extension,language,get_service_id);
    }

    /**
     * joinGroup and leaveGroup share the (language, user_id) signature. Calling the wrong one
     * compiles.
     */
    public j<BaseResponse<BaseBean>>        joinGroup(String language, String user_id) {
        return UrlUtils.getInstance().joinGroup(language,user_id);
    }

    /**
     * The payload is a plain String and is returned unparsed.
     */
    public j<BaseResponse<String>>        fetchUploadToken(String user_id) {
        return UrlUtils.getInstance().fetchUploadToken(user_id);
    }

    public j<BaseResponse<ShopInfoBean>>        fetchShopInfo(String user_id, String sh_id) {
        return UrlUtils.getInstance().fetchShopInfo(user_id,sh_id);
    }

    public j<BaseResponse<VideoLkiesBean>>        fetchVideoLikes(String user_id, String p, String visible, String id) {
        return UrlUtils.getInstance().fetchVideoLikes(user_id,p,visible,id);
    }

    public j<BaseResponse<List<GiftZoneRecommendBean>>>        fetchGiftZoneRecommend(String language) {
        return UrlUtils.getInstance().fetchGiftZoneRecommend(language);
    }

    /**
     * Same signature as joinGroup, with a separate service call.
     */
    public j<BaseResponse<BaseBean>>        leaveGroup(String language, String user_id) {
        return UrlUtils.getInstance().leaveGroup(language,user_id);
    }

    public j<BaseResponse<List<SamplePictureBean>>>        fetchSamplePictures(String id) {
        return UrlUtils.getInstance().fetchSamplePictures(id);
    }

    public j<BaseResponse<ShopHomeProductBean>>        fetchShopHomeProducts(String type, String seller_id, String brand_id, String user_id, String visible, String sort, String order) {
        return UrlUtils.getInstance().fetchShopHomeProducts(type,seller_id,brand_id,user_id,visible,sort,order);
    }

    /**
     * This returns the same VideoLkiesBean as fetchVideoLikes but sends no id.
     */
    public j<BaseResponse<VideoLkiesBean>>      fetchVideoLikeStatus(String user_id, String p, String visible) {
        return UrlUtils.getInstance().fetchVideoLikeStatus(user_id,p,visible);
    }

    public j<BaseResponse<HomeProductsModel>>      fetchHomeProductsByCategory(String cat_id, String parent_id, String user_id) {
        return UrlUtils.getInstance().fetchHomeProductsByCategory(cat_id,parent_id,user_id);
    }

    /**
     * report_ids is a single String, so several ids must be combined by the caller beforehand.
     */
    public j<BaseResponse<BaseBean>>      reportViolation(String user_id, String report_ids) {
        return UrlUtils.getInstance().reportViolation(user_id,report_ids);
    }

    public j<BaseResponse<List<GroupBookListBean>>>      fetchGroupBookListByStatus(String tmr, String cat_id, String goods_id, String p) {
        return UrlUtils.getInstance().fetchGroupBookListByStatus(tmr,cat_id,goods_id,p);
    }

    public j<BaseResponse<HeadLineListBean>>      fetchHeadlineList(String page, String rd_id, String user_id) {
        return UrlUtils.getInstance().fetchHeadlineList(page,rd_id,user_id);
    }

    public j<BaseResponse<BaseBean>>      unsubscribeAlert(String good_id, String user_id) {
        return UrlUtils.getInstance().unsubscribeAlert(good_id,user_id);
    }

    public j<BaseResponse<List<SeckillProductListBean>>>      fetchSeckillListByTab(String tmr, String isAndroid) {
        return UrlUtils.getInstance().fetchSeckillListByTab(tmr,isAndroid);
    }

    public j<BaseResponse<BaseBean>>      blockUser(String type, String user_id) {
        return UrlUtils.getInstance().blockUser(type,user_id);
    }

    /**
     * Same argument shape and result type as fetchPointHistory and fetchPointDetail. Only the
     * method name decides which service call is made.
     */
    public j<BaseResponse<PointRegistBean>>      fetchPointRules(String language, String user_id, String currentpage, String categoryId) {
        return UrlUtils.getInstance().fetchPointRules(language,user_id,currentpage,categoryId);
    }

    public j<BaseResponse<List<UnitBean>>>      fetchUnitList() {
        return UrlUtils.getInstance().fetchUnitList();
    }

    public j<BaseResponse<BaseBean>>      sendVerificationCode(String user_id, String mobile_phone, String send_code) {
        return UrlUtils.getInstance().sendVerificationCode(user_id,mobile_phone,send_code);
    }

    public j<BaseResponse<DailyNewBean>>      fetchDailyNew(String p, String user_id, String visible) {
        return UrlUtils.getInstance().fetchDailyNew(p,user_id,visible);
    }

    public j<BaseResponse<BaseBean>>      deleteArticle(String sh_id) {
        return UrlUtils.getInstance().deleteArticle(sh_id);
    }

    /**
     * Same shape as fetchPointRules and fetchPointDetail. Check the name, not the types, when
     * choosing between them.
     */
    public j<BaseResponse<PointRegistBean>>      fetchPointHistory(String language, String user_id, String currentpage, String categoryId) {
        return UrlUtils.getInstance().fetchPointHistory(language,user_id,currentpage,categoryId);
    }

    public j<BaseResponse<List<UserCouponListBean>>>      fetchUserCoupons(String user_id) {
        return UrlUtils.getInstance().fetchUserCoupons(user_id);
    }

    /**
     * Eight positional Strings. The page value p comes second to last, just before visible.
     */
    public j<BaseResponse<VideoListBean>>      fetchVideoList(String merchant_id, String news_id, String good_id, String product_id,String category ,
                                                          String brand_id, String p, String visible) {
        return UrlUtils.getInstance().fetchVideoList(merchant_id,news_id,good_id,product_id,category,brand_id,p,visible);
    }

    public j<BaseResponse<BaseBean>>      removeTag(String user_id) {
        return UrlUtils.getInstance().removeTag(user_id);
    }

    public j<BaseResponse<List<ChaDianLifeBean>>>      fetchChaDianLife(String page, String recent_day) {
        return UrlUtils.getInstance().fetchChaDianLife(page,recent_day);
    }

    public j<BaseResponse<upDateUserDataModel>>      fetchUserDataUpdate(String user_id) {
        return UrlUtils.getInstance().fetchUserDataUpdate(user_id);
    }

    public j<BaseResponse<OrderSubmitPreviewBean>>      previewOrder(String returnSign, String is_opt, String language, String amount,String cat_id) {
        return UrlUtils.getInstance().previewOrder(returnSign,is_opt,language,amount,cat_id);
    }

    public j<BaseResponse<BaseBean>>      updateLikeStatus(String user_id, String p) {
        return UrlUtils.getInstance().updateLikeStatus(user_id,p);
    }

    public j<BaseResponse<List<BankInfoBean>>>      fetchBankList() {
        return UrlUtils.getInstance().fetchBankList();
    }

    public j<BaseResponse<LiveStartInfoBean>>      fetchLiveStartInfo(String app_id) {
        return UrlUtils.getInstance().fetchLiveStartInfo(app_id);
    }

    public j<BaseResponse<List<StrictRecommendBean>>>      fetchStrictRecommendByTag(String language) {
        return UrlUtils.getInstance().fetchStrictRecommendByTag(language);
    }

    public j<BaseResponse<BaseBean>>      setNotificationFlag(String user_id, String good_id) {
        return UrlUtils.getInstance().setNotificationFlag(user_id,good_id);
    }

    public j<BaseResponse<CommitItemBean>>      fetchCommitItem(String id, String language, String user_id, String seller_id) {
        return UrlUtils.getInstance().fetchCommitItem(id,language,user_id,seller_id);
    }

    public j<BaseResponse<SignInBean>>      fetchSignInStatus(String tmr, String isAndroid, String visible, String id) {
        return UrlUtils.getInstance().fetchSignInStatus(tmr,isAndroid,visible,id);
    }

    /**
     * Nine Strings in fixed order. pay_ids and credit_value are plain text, so neither is parsed
     * or range-checked at this layer.
     */
    public j<BaseResponse<IntegralProductBean>>      fetchIntegralProducts(String language, String brand_id, String can, String pay_ids , String true_name,
                                                                           String credit_value, String sub_order, String fuhao, String good_id) {
        return UrlUtils.getInstance().fetchIntegralProducts(language,brand_id,can,pay_ids,true_name,credit_value,sub_order,fuhao,good_id);
    }

    public j<BaseResponse<BaseBean>>      cancelRefund(String service_id) {
        return UrlUtils.getInstance().cancelRefund(service_id);
    }

    public j<BaseResponse<BaseBean>>      setAutoRenew(String is_app_id, String canpay) {
        return UrlUtils.getInstance().setAutoRenew(is_app_id,canpay);
    }

    public j<BaseResponse<List<BreakOrderSendBean>>>      fetchBreakOrderSends(String service_id) {
        return UrlUtils.getInstance().fetchBreakOrderSends(service_id);
    }

    public j<BaseResponse<StoreAdBean>>      fetchStoreAd(String id) {
        return UrlUtils.getInstance().fetchStoreAd(id);
    }

    public j<BaseResponse<BaseBean>>      deleteComment(String user_id) {
        return UrlUtils.getInstance().deleteComment(user_id);
    }

    public j<BaseResponse<List<ExpressBean>>>      fetchExpressCompanies() {
        return UrlUtils.getInstance().fetchExpressCompanies();
    }

    /**
     * Same shape as fetchPointRules and fetchPointHistory, returning the same PointRegistBean.
     */
    public j<BaseResponse<PointRegistBean>>      fetchPointDetail(String language, String user_id, String currentpage, String categoryId) {
        return UrlUtils.getInstance().fetchPointDetail(language,user_id,currentpage,categoryId);
    }

    public j<BaseResponse<IntegralInfoBean>>      fetchIntegralInfo(String type) {
        return UrlUtils.getInstance().fetchIntegralInfo(type);
    }

    public j<BaseResponse<BaseBean>>      updateRemark(String user_id, String userMark) {
        return UrlUtils.getInstance().updateRemark(user_id,userMark);
    }

    public j<BaseResponse<CollectArticleModel>>      fetchCollectedArticles(String str, String language, String user_id) {
        return UrlUtils.getInstance().fetchCollectedArticles(str,language,user_id);
    }

    public j<BaseResponse<PointRegistBean>>      fetchPointSummary(String good_id, String language, String user_id, String categoryId) {
        return UrlUtils.getInstance().fetchPointSummary(good_id,language,user_id,categoryId);
    }

    /**
     * fetchHomeActivities, fetchActivityBanners and fetchActivitiesByRange all return
     * HomeActivitisListBean, each with its own five- or seven-String argument list.
     */
    public j<BaseResponse<HomeActivitisListBean>>      fetchHomeActivities(String language, String p, String is_app, String user_id, String visible) {
        return UrlUtils.getInstance().fetchHomeActivities(language,p,is_app,user_id,visible);
    }

    public j<BaseResponse<BaseBean>>      updateAccountBalance(String sendBean, String user_id) {
        return UrlUtils.getInstance().updateAccountBalance(sendBean,user_id);
    }

    public j<BaseResponse<HbInfoBean>>      fetchHbInfo(String id) {
        return UrlUtils.getInstance().fetchHbInfo(id);
    }

    /**
     * This adds type in front of the four-String point shape, so every later argument sits one
     * place further right than in fetchPointRules.
     */
    public j<BaseResponse<PointRegistBean>>      fetchPointRecords(String type, String language, String user_id, String currentpage, String categoryId) {
        return UrlUtils.getInstance().fetchPointRecords(type,language,user_id,currentpage,categoryId);
    }

    public j<BaseResponse<HomeActivitisListBean>>      fetchActivityBanners(String id, String merchant_id, String good_id, String product_id, String visible) {
        return UrlUtils.getInstance().fetchActivityBanners(id,merchant_id,good_id,product_id,visible);
    }

    public j<BaseResponse<CollectionModel>>      fetchCollections(String tmr, String id, String language) {
        return UrlUtils.getInstance().fetchCollections(tmr,id,language);
    }

    /**
     * The payload is typed as Object, so nothing here fixes its shape. Callers must check its
     * runtime type before casting, or a wrong cast fails with ClassCastException where the value
     * is used.
     */
    public j<BaseResponse<Object>>      fetchRawData(String user_id) {
        return UrlUtils.getInstance().fetchRawData(user_id);
    }

    public j<BaseResponse<PointRegistBean>>      fetchPointBalance(String brand_id, String can, String order_id, String good_id, String user_id) {
        return UrlUtils.getInstance().fetchPointBalance(brand_id,can,order_id,good_id,user_id);
    }

    public j<BaseResponse<List<StrictRecommendBean>>>      fetchStrictRecommendList(String language) {
        return UrlUtils.getInstance().fetchStrictRecommendList(language);
    }

    public j<BaseResponse<BaseBean>>      setOnlineStatus(String user_id, String compute) {
        return UrlUtils.getInstance().setOnlineStatus(user_id,compute);
    }

    public j<BaseResponse<HongBaoListBean>>      fetchHongBaoList(String users, String qt, String tmr) {
        return UrlUtils.getInstance().fetchHongBaoList(users,qt,tmr);
    }

    public j<BaseResponse<FootPrintBean>>      fetchFootPrints(String user_id, String isfather, String currentpage) {
        return UrlUtils.getInstance().fetchFootPrints(user_id,isfather,currentpage);
    }

    /**
     * Seven positional Strings. maxprice and month are text and are not parsed here.
     */
    public j<BaseResponse<HomeActivitisListBean>>      fetchActivitiesByRange(String type, String user_id, String maxprice, String month, String language, String
            marketid, String sex) {
        return UrlUtils.getInstance().fetchActivitiesByRange(type,user_id,maxprice,month,language,marketid,sex);
    }

    public j<BaseResponse<List<CollectShopModel>>>      fetchCollectedShops(String month, String language, String user_id) {
        return UrlUtils.getInstance().fetchCollectedShops(month,language,user_id);
    }

    public j<BaseResponse<RedPagePayBean>>      payRedPage(String user_id, String good_id, String pay_ids) {
        return UrlUtils.getInstance().payRedPage(user_id,good_id,pay_ids);
    }

    public j<BaseResponse<MainCouponModel>>      fetchMainCoupon(String good_id) {
        return UrlUtils.getInstance().fetchMainCoupon(good_id);
    }

    public j<BaseResponse<SelectionRecommendBean>>      fetchSelectionRecommend(String language) {
        return UrlUtils.getInstance().fetchSelectionRecommend(language);
    }

    public j<BaseResponse<BaseBean>>      updateDisplayName(String user_id, String displayName) {
        return UrlUtils.getInstance().updateDisplayName(user_id,displayName);
    }

    public j<BaseResponse<PointRegistBean>>      fetchPointPage(String rec_id, String language, String user_id, String categoryId) {
        return UrlUtils.getInstance().fetchPointPage(rec_id,language,user_id,categoryId);
    }

    public j<BaseResponse<BaseBean>>      revokeShareToken(String user_id, String info_id) {
        return UrlUtils.getInstance().revokeShareToken(user_id,info_id);
    }

    public j<BaseResponse<List<CommentDetailsBean>>>      fetchCommentDetails(String p, String visible) {
        return UrlUtils.getInstance().fetchCommentDetails(p,visible);
    }

    public j<BaseResponse<BabyPromoteListBean>>      fetchBabyPromotionsByDate(String language, String clear, String goods_id) {
        return UrlUtils.getInstance().fetchBabyPromotionsByDate(language,clear,goods_id);
    }

    public j<BaseResponse<List<String>>>      fetchStringList() {
        return UrlUtils.getInstance().fetchStringList();
    }

    public j<BaseResponse<List<UsersUnreadBean>>>      fetchUnreadUsers(String user_id) {
        return UrlUtils.getInstance().fetchUnreadUsers(user_id);
    }

    public j<BaseResponse<BaseBean>>      clearNotifications(String isAndroid) {
        return UrlUtils.getInstance().clearNotifications(isAndroid);
    }

    public j<BaseResponse<AdOrderListBean>>      fetchAdOrders(String language, String p, String sendUser, String rd_id) {
        return UrlUtils.getInstance().fetchAdOrders(language,p,sendUser,rd_id);
    }

    public j<BaseResponse<List<AdListBean>>>      fetchAdListAll() {
        return UrlUtils.getInstance().fetchAdListAll();
    }

    public j<BaseResponse<BaseBean>>     restoreAccount(String user_id) {
        return UrlUtils.getInstance().restoreAccount(user_id);
    }

}
