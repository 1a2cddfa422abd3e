package com.lorvenor.chapifa.me.buyer;

import static com.lorvenor.chapifa.AppDriver.*;
import static com.lorvenor.chapifa.me.buyer.BuyerSteps.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.me.AddressActivity;
import com.lorvenor.chapifa.me.InviteActivity;
import com.lorvenor.chapifa.me.NewAddressActivity;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Me tab's buyer jobs: dashboard and role switch, addresses, favourites, footprints, invite, platform feedback, shop home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DashboardJobsTest {
    private static final String LONGJING = "明前西湖龙井 特级 250g", TIEGUANYIN = "安溪铁观音 清香型 500g";

    @Before
    public void fresh() {
        freshServer();
    }

    /** Job 40: the dashboard counts the buyer's orders and favourites, offers the unclaimed new-user gift (claimed by its 立即领取 button) and chats with customer service, without the seller's goods search; without a shop, "我要开店" asks to open one. */
    @Test
    public void dashboardAndOpenShopPrompt() throws Exception {
        placeOrder(LONGJING);
        placeOrder(TIEGUANYIN);
        favourite(LONGJING);
        favourite(TIEGUANYIN);
        Activity main = buyerOnMeTab();
        View me = meView(main);
        assertEquals("2", ((android.widget.TextView) me.findViewById(R.id.tv_user_count_favorite)).getText().toString());
        assertNotNull(findText(me, "茶友小王"));
        // the new-user gift shows and, not yet claimed, is offered (not the coupon list)
        assertTrue(me.findViewById(R.id.iv_coupon).isShown());
        click(me.findViewById(R.id.iv_coupon));
        assertNotNull(findText(dialogView(), "APP升级了"));
        click(tapTarget(dialogView(), "立即领取"));
        assertEquals("领取成功，已放入您的优惠券", lastToast());
        assertNotNull(server().state().userCoupons.first(c -> c.s("userid").equals(userId(BUYER))));
        assertNull(findText(me, "搜索商品")); // the goods search is the seller's
        // 客服中心 chats with the platform's service account
        Activity chat = tapAndFollow(main, me, "客服中心");
        type(chat.findViewById(R.id.input_text), "发票怎么开");
        click(chat.findViewById(R.id.send_button));
        assertEquals(user("13800000009").i("user_id"), server().state().messages.first(m -> m.s("Msg").equals("发票怎么开")).i("ToUserID"));
        click(me.findViewById(R.id.tv_to_seller));
        assertNotNull(findText(dialogView(), "您还未开店，是否现在开店？"));
        assertEquals("1", UserPrefs.getUserStatus());
    }

    /** Job 40: a seller starts in the seller view; switching to the buyer view and back. */
    @Test
    public void sellerSwitchesToBuyerAndBack() throws Exception {
        signInSeller();
        Activity main = startApp();
        openTab(main, 4);
        View me = meView(main);
        assertEquals("2", UserPrefs.getUserStatus());
        click(me.findViewById(R.id.tv_to_user));
        aSecondLater();
        assertEquals("1", UserPrefs.getUserStatus());
        assertTrue(me.findViewById(R.id.ly_user_card).isShown());
        click(tapTarget(me, "切换卖家"));
        aSecondLater();
        assertEquals("2", UserPrefs.getUserStatus());
    }

    /** Job 41: addresses: add one (empty name first; region from the picker; as default), then delete the old one. */
    @Test
    public void manageAddresses() throws Exception {
        Activity main = buyerOnMeTab();
        Activity list = tapAndFollow(main, meView(main), "收货地址");
        assertTrue(list instanceof AddressActivity);
        assertNotNull(findText(list.getWindow().getDecorView(), "王小明"));
        click(list.findViewById(R.id.tv_newadress));
        Activity add = follow(list);
        assertTrue(add instanceof NewAddressActivity);
        click(add.findViewById(R.id.submitButton));
        assertEquals("请输入收件人", lastToast());
        type(add.findViewById(R.id.nameEdit), "李四");
        type(add.findViewById(R.id.phoneEdit), "13900000041");
        type(add.findViewById(R.id.detailEdit), "茶山路8号");
        click(add.findViewById(R.id.areaLayout));
        View picker = shadowPopup();
        click(tapTarget(picker, "福建省"));
        aSecondLater();
        click(tapTarget(picker, "厦门市"));
        aSecondLater();
        click(tapTarget(picker, "思明区"));
        click(tapTarget(picker, "确定"));
        toggle(add.findViewById(R.id.defaultSwitch));
        click(add.findViewById(R.id.submitButton));
        assertEquals("保存成功", lastToast());
        returnResult(add, list);
        View rows = list.findViewById(R.id.recyclerView);
        assertNotNull(findText(rows, "福建省 厦门市 思明区"));
        assertEquals(2, addresses().size());
        assertTrue(addresses().stream().anyMatch(a -> a.s("consignee").equals("李四") && a.b("is_default")));

        click(tapTarget(rowOf(rows, "王小明"), "删除"));
        click(tapTarget(dialogView(), "确定"));
        assertEquals(1, addresses().size());
    }

    /** Job 42: favourites list two goods; manage → delete with none chosen, then choose one and delete it; the same for a saved article. */
    @Test
    public void favouritesManageAndDelete() throws Exception {
        favourite(LONGJING);
        favourite(TIEGUANYIN);
        server().state().favInfos.add(backend.Store.row("userid", userId(BUYER), "InfoId", server().state().articles.all().get(0).i("InfoId"), "CreateTime", backend.Store.now()));
        Activity main = buyerOnMeTab();
        Activity favs = tapAndFollow(main, meView(main), "我的收藏");
        View goods = currentPage(favs);
        assertNotNull(findText(goods, LONGJING));
        assertNotNull(findText(goods, TIEGUANYIN));
        click(tapTarget(favs.getWindow().getDecorView(), "管理"));
        click(goods.findViewById(R.id.delete_btn));
        assertEquals("请选择要删除的商品", lastToast());
        click(tapTarget(rowOf(goods, LONGJING), LONGJING));
        click(goods.findViewById(R.id.delete_btn));
        assertEquals(1, server().state().favs.where(f -> f.s("user_id").equals(userId(BUYER))).size());
        assertNull(findText(goods, LONGJING));

        click(tapTarget(favs.getWindow().getDecorView(), "内容")); // the saved article (saved on the article's web page), chosen and deleted
        View articles = currentPage(favs);
        click(tapTarget(rowOf(articles, "如何辨别明前龙井"), "如何辨别明前龙井"));
        click(articles.findViewById(R.id.delete_btn));
        assertTrue(server().state().favInfos.all().isEmpty());
        assertNull(findText(articles, "如何辨别明前龙井"));
    }

    /** Job 43: footprints list two viewed goods (picture and price); one is saved to favourites, the other removed; find similar opens. */
    @Test
    public void footprints() throws Exception {
        signInBuyer();
        view(LONGJING);
        view(TIEGUANYIN);
        Activity main = buyerOnMeTab();
        click(meView(main).findViewById(R.id.ly_foot_step));
        Activity steps = follow(main);
        View list = steps.findViewById(R.id.foot_step_rv);
        assertNotNull(findText(list, "¥168.0"));
        click(tapTarget(list, "¥98.0"));
        click(shadowPopup().findViewById(R.id.add_to_favorite));
        assertEquals(1, server().state().favs.all().size());
        click(tapTarget(list, "¥168.0"));
        click(shadowPopup().findViewById(R.id.remove_to_foot));
        assertEquals(1, server().state().footprints.where(f -> f.s("userid").equals(userId(BUYER))).size());
        click(tapTarget(list, "¥98.0"));
        click(shadowPopup().findViewById(R.id.view_same_style));
        assertTrue(follow(steps) instanceof com.lorvenor.chapifa.me.FindSimilarActivity);
    }

    /** Job 44: the invite screen (the intent the Me menu's 分享有赏 sends) shows the share link's QR code, which scans as drawn; WeChat share is offered. */
    @Test
    public void inviteShowsQrCode() throws Exception {
        Activity main = buyerOnMeTab();
        Activity invite = launch(InviteActivity.newIntent(main));
        waitFor(() -> picture(invite.findViewById(R.id.qrcode)) != null);
        assertEquals(server().baseUrl() + "wap/reg.html?uid=" + userId(BUYER), scan(invite.findViewById(R.id.qrcode)));
        click(tapTarget(invite.getWindow().getDecorView(), "微信好友"));
        click(tapTarget(invite.getWindow().getDecorView(), "朋友圈"));
        assertFalse(invite.isFinishing());
    }

    /** Job 45: platform feedback (type and description required) with two pictures; my feedback lists it. */
    @Test
    public void platformFeedback() throws Exception {
        Activity main = buyerOnMeTab();
        click(meView(main).findViewById(R.id.ly_feedback));
        Activity fb = follow(main);
        click(fb.findViewById(R.id.btn_submit_feedback));
        assertEquals("请选择您要反馈的类型", lastToast());
        click(fb.findViewById(R.id.btn_show_feedback_types));
        pickOption("订单、支付");
        click(fb.findViewById(R.id.btn_submit_feedback));
        assertEquals("请填写现象描述和意见", lastToast());
        type(fb.findViewById(R.id.description_edit), "付款页面打不开");
        RecyclerView photos = fb.findViewById(R.id.photo_recyclerView);
        choosePictures(fb, photos.getChildAt(0).findViewById(R.id.iv_photo), 2);
        int stored = server().state().objects.size();
        click(fb.findViewById(R.id.btn_submit_feedback));
        waitFor(() -> fb.isFinishing());
        assertEquals(stored + 2, server().state().objects.size());
        assertEquals(1, server().state().feedback.all().size());

        click(meView(main).findViewById(R.id.img_setting));
        Activity settings = follow(main);
        click(settings.findViewById(R.id.tv_suggest));
        Activity mine = follow(settings);
        assertNotNull(findText(mine.getWindow().getDecorView(), "付款页面打不开"));
        assertNotNull(findText(mine.getWindow().getDecorView(), "类型:订单、支付"));
    }

    /** Job 45: platform feedback with two pictures that the server turns down (a blank description) is sent after correcting it, with each picture once. */
    @Test
    public void platformFeedbackSentAgainAfterRefusal() throws Exception {
        Activity main = buyerOnMeTab();
        click(meView(main).findViewById(R.id.ly_feedback));
        Activity fb = follow(main);
        click(fb.findViewById(R.id.btn_show_feedback_types));
        pickOption("订单、支付");
        type(fb.findViewById(R.id.description_edit), " ");
        RecyclerView photos = fb.findViewById(R.id.photo_recyclerView);
        choosePictures(fb, photos.getChildAt(0).findViewById(R.id.iv_photo), 2);
        click(fb.findViewById(R.id.btn_submit_feedback));
        waitFor(() -> "请输入反馈内容".equals(lastToast()));
        type(fb.findViewById(R.id.description_edit), "付款页面打不开");
        click(fb.findViewById(R.id.btn_submit_feedback));
        waitFor(() -> fb.isFinishing());
        String pic = server().state().feedback.all().get(0).s("pic");
        assertEquals(pic, 3, pic.split("base64str", -1).length - 1);
    }

    /** Job 20: from an order, 进店 opens the shop home; follow the shop; all goods of the shop, by price, the shop's search and its categories. */
    @Test
    public void shopHomeAndFollow() throws Exception {
        placeOrder(LONGJING);
        Activity main = buyerOnMeTab();
        Activity orders = tapAndFollow(main, meView(main), "全部订单");
        Activity shop = tapAndFollow(orders, currentPage(orders), "进店");
        assertTrue(shop instanceof ShopHomeActivity);
        View home = shop.getWindow().getDecorView();
        assertNotNull(findText(home, "安溪茶山直供"));
        click(shop.findViewById(R.id.root_shop_name_text));
        Activity images = follow(shop);
        click(images.findViewById(R.id.btn_auth));
        Activity card = follow(images);
        assertNotNull(picture(card.findViewById(R.id.item_image))); // the store card's QR code
        assertEquals("已认证", ((android.widget.TextView) card.findViewById(R.id.item_renzheng)).getText().toString()); // the seed shop's filing is approved
        click(tapTarget(home, "关注"));
        assertEquals(1, server().state().favShops.where(f -> f.s("userid").equals(userId(BUYER))).size());
        assertNotNull(findText(home, "已关注"));
        click(tapTarget(home, "全部商品"));
        View all = currentPage(shop);
        assertNotNull(texts(all), findText(all, TIEGUANYIN));
        assertNotNull(findText(all, LONGJING));
        RecyclerView goods = all.findViewById(R.id.rv);
        assertEquals(6, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size()); // the shop's 6 goods, each once
        goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);
        settle();
        assertNotNull(texts(all), findText(all, "白瓷品茗杯")); // row after row, down to the last
        click(all.findViewById(R.id.tv_price_sort)); // the dearest first
        goods.scrollToPosition(0);
        settle();
        assertNotNull(texts(all), findText(all, "宜兴原矿紫砂壶 200ml"));
        click(all.findViewById(R.id.tv_common_toolbar_title)); // the shop's own search
        Activity search = follow(shop);
        type(search.findViewById(R.id.et_search), "龙井");
        ((android.widget.EditText) search.findViewById(R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertNotNull(findText(search.getWindow().getDecorView(), LONGJING));
        assertNull(findText(search.getWindow().getDecorView(), TIEGUANYIN));
        click(shop.findViewById(R.id.tab_sort_layout)); // 分类: every category of the shop, down to the last; one lists its goods alone
        View sort = currentPage(shop);
        assertNotNull(texts(sort), findText(sort, "品茗杯"));
        click(rowOf(sort, "铁观音").findViewById(R.id.iv_see_more));
        View category = follow(shop).getWindow().getDecorView();
        assertNotNull(texts(category), findText(category, TIEGUANYIN));
        assertNull(findText(category, LONGJING));
    }

    /** The picture an image view shows, or null (a QR code of an empty link gives a drawable without one). */
    private static android.graphics.Bitmap picture(View image) {
        android.graphics.drawable.Drawable d = ((ImageView) image).getDrawable();
        return d instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) d).getBitmap() : null;
    }

    /** The text of the QR code that the image view shows, once it shows the code whole (its scale type crops nothing). */
    private static String scan(View view) throws Exception {
        ImageView image = (ImageView) view;
        android.graphics.RectF shown = new android.graphics.RectF(image.getDrawable().getBounds());
        image.getImageMatrix().mapRect(shown);
        assertTrue(shown.toString(), shown.left >= 0 && shown.top >= 0 && shown.right <= image.getWidth() && shown.bottom <= image.getHeight());
        android.graphics.Bitmap b = picture(image);
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // the picture is the code alone: read as such, as without the hint about 1 in 60 server ports gives a code zxing doesn't find
        return new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, true)).getText();
    }

    private static java.util.List<backend.Store.Row> addresses() {
        return server().state().addresses.where(a -> a.s("userid").equals(userId(BUYER)));
    }

    private static View shadowPopup() {
        aSecondLater();
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens the product's page as a product card does. */
    private static void view(String name) throws ClassNotFoundException {
        launch(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.lorvenor.chapifa.home.ProductdetailsActivity.class)
                .putExtra("id", product(name).i("id")));
    }

    private static void favourite(String name) {
        server().call("AddFavorite", "userid", userId(BUYER), "prid", product(name).s("id"));
    }
}
