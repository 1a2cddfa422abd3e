/*
 * Walks a seller through the shop lifecycle screens and checks what each step leaves in the
 * server's shop, user and storage state: opening a shop, certification, renewal and deposit,
 * settings, and the status gates on the Me tab. Tests build their starting point either with
 * server().reset() plus direct server().call actions, or by editing shop() before startSeller() or
 * reload(). Picture steps count stored objects before picking and wait until the count grows.
 * Payments here all answer 未支付, so each test checks that the shop's state and money did not
 * change.
 */
package com.lorvenor.chapifa.me.seller;

import static com.lorvenor.chapifa.AppDriver.*;
import static com.lorvenor.chapifa.me.seller.SellerDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import backend.Store;
import com.lorvenor.chapifa.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 54-57: open a shop, certification, upgrade/VIP/deposit, settings with pay password and banners. */
@RunWith(RobolectricTestRunner.class)
public class SellerShopTest {
    @BeforeClass
    public static void standIn() {
        server(); // before the first application starts: its OSS client reads the endpoint once
    }

    /** A new account with a password, made through the stand-in's own sign-up actions. */
    private static void newAccount(String phone, String password) {
        // smslogin needs the code the server recorded for this phone, so sendsmscode must come
        // first; user(phone) is read only after the login has created the user.
        server().call("sendsmscode", "mobile", phone);
        server().call("smslogin", "mobile", phone, "code", server().state().codes.get(phone));
        String id = String.valueOf(user(phone).i("user_id"));
        server().call("updatepersoninfo", "userid", id, "realname", "王新", "cardid", "350524199001010022");
        server().call("updatepwd", "userid", id, "password", password);
    }

    @Test
    public void job54_openShopWithNewAccount() throws Exception {
        server().reset();
        newAccount("13900000005", "654321");
        Activity main = startApp();
        signIn("13900000005", "654321");
        click(main.findViewById(R.id.me));
        click(me(main).findViewById(2131232994));
        tap(dialog(), "立即开店");
        Activity apply = follow(main);
        // The yearly fee text proves the apply screen opened, not just any screen.
        assertNotNull(findText(root(apply), "1980元/年"));
        type(apply.findViewById(R.id.et_shop_name), "新开茶铺");
        click(apply.findViewById(R.id.layout_area_picker));
        pickArea();
        type(apply.findViewById(R.id.et_detail_address), "茶城路1号");
        click(apply.findViewById(R.id.tv_send_message));
        type(apply.findViewById(R.id.et_msg), server().state().codes.get("13900000005"));
        click(apply.findViewById(R.id.rl_next_step));
        // Everything else is filled, so the missing logo is the only refusal left.
        assertEquals("请选择店铺logo", lastToast());
        click(apply.findViewById(R.id.iv_logo));
        pick(apply, png("logo", 0xff2e7d32));
        // Waits for the upload toast, because the next step reads the logo URL the upload
        // returned.
        awaitToast("图片上传成功");
        click(apply.findViewById(R.id.rl_next_step));
        Store.Row shop = server().state().shops.first(s -> "新开茶铺".equals(s.s("ShopName")));
        assertNotNull(shop);
        // A shop that exists but has not paid its yearly fee keeps State "0".
        assertEquals("0", shop.s("State"));
        Activity pay = follow(apply);
        click(pay.findViewById(R.id.ali_pay_layout));
        click(pay.findViewById(R.id.pay));
        assertTrue(lastToast().contains("未支付"));
        // The unpaid answer must leave State at "0".
        assertEquals("0", shop.s("State"));
    }

    /** Taps a photo frame of the certification form and picks a picture; waits until it is stored. */
    private static void photo(Activity screen, View frame, String name) throws Exception {
        // The count is taken before the click, so the wait ends only on this picture's upload.
        int stored = server().state().objects.size();
        click(frame);
        pick(screen, png(name, 0xff1e88e5));
        await("upload of " + name, () -> server().state().objects.size() > stored);
        settle();
    }

    @Test
    public void job55_shopCertification() throws Exception {
        server().reset();
        // Removing the filing makes startSeller show the certification dialog at once.
        shop().remove("_zizhi");
        Activity main = startSeller();
        tap(dialog(), "去认证");
        Activity approve = follow(main);
        View form = page(root(approve));
        type(form.findViewById(R.id.real_name_edit), "李茶山");
        type(form.findViewById(R.id.id_number_edit), "110105194912310021");
        click(form.findViewById(R.id.submit_btn));
        // This ID number is refused, while the next one, differing only in its last character, is
        // accepted.
        assertEquals("身份证号有误", lastToast());
        type(form.findViewById(R.id.id_number_edit), "11010519491231002X");
        photo(approve, form.findViewById(R.id.upload_inability), "handheld");
        photo(approve, form.findViewById(R.id.upload_identity1), "front");
        photo(approve, form.findViewById(R.id.upload_identity2), "back");
        RecyclerView env = form.findViewById(R.id.rv_list);
        click(row(env, 0).findViewById(R.id.iv_photo));
        int stored = server().state().objects.size();
        pick(approve, png("shop1", 0xff8d6e63), png("shop2", 0xff6d4c41));
        // Two pictures are picked at once, so the wait needs both uploads, not just one.
        await("environment photos", () -> server().state().objects.size() >= stored + 2);
        settle();
        click(form.findViewById(R.id.submit_btn));
        Store.Row filing = (Store.Row) shop().get("_zizhi");
        assertNotNull(filing);
        assertEquals("李茶山", filing.s("RealName"));
        // The stored ID picture must be a URL under "shop/".
        assertTrue(filing.s("IdCardPic1").contains("shop/"));
        click(me(main).findViewById(2131232547));
        Activity settings = follow(main);
        click(settings.findViewById(R.id.approve_layout));
        RecyclerView photos = page(root(followForResult(settings))).findViewById(R.id.rv_list);
        // Two rows are expected when the certification form opens again with the saved filing.
        assertEquals(2, count(photos));
        ImageView first = row(photos, 0).findViewById(R.id.iv_photo); // the photo picked, from the stand-in's picture URL
        // The picture loads off the main thread; up to 50 settle rounds give it time to arrive as
        // a bitmap.
        for (int i = 0; i < 50 && !(first.getDrawable() instanceof BitmapDrawable); i++) settle();
        assertTrue(first.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void job56_upgradeVipAndDepositAnswerUnpaid() throws Exception {
        Activity main = sellerMe();
        int vip = shop().i("VIP"), money = shop().i("Money");
        Activity renew = tool(main, "好茶通");
        assertNotNull(findText(root(renew), "续费一年"));
        // This shop already sees only the renewal offer, not the VIP upgrade.
        assertNull(findText(root(renew), "升级VIP店铺"));
        click(renew.findViewById(R.id.tv_confirm_pay));
        assertTrue(lastToast(), lastToast().contains("未支付"));
        Activity deposit = tool(main, "保证金");
        click(deposit.findViewById(R.id.ll_to_pay));
        assertEquals("请输入金额", lastToast());
        type(deposit.findViewById(R.id.edit_money), "500");
        click(deposit.findViewById(R.id.ll_to_pay));
        // 500 is below the allowed range of 1000 to 10000.
        assertEquals("保证金不能低于1000，高于10000", lastToast());
        type(deposit.findViewById(R.id.edit_money), "2000");
        click(deposit.findViewById(R.id.ll_wxPay));
        click(deposit.findViewById(R.id.ll_to_pay));
        // With WeChat pay and 2000, the screen stays open and neither Money nor VIP changes,
        // checked against the values read at the start.
        assertFalse(deposit.isFinishing());
        assertEquals(money, shop().i("Money"));
        assertEquals(vip, shop().i("VIP"));
    }

    @Test
    public void job57_settingsPayPasswordAndBanners() throws Exception {
        Activity main = sellerMe();
        click(me(main).findViewById(2131232547));
        Activity settings = follow(main);
        assertNotNull(findText(root(settings), "已认证"));
        click(settings.findViewById(R.id.set_password));
        Activity pwd = follow(settings);
        click(pwd.findViewById(R.id.btn_send_sms));
        type(pwd.findViewById(R.id.et_sms), server().state().codes.get("13800000002"));
        type(pwd.findViewById(R.id.et_new_password), "112233");
        type(pwd.findViewById(R.id.et_confirm_password), "112234");
        click(pwd.findViewById(R.id.btn_submit));
        // Confirmation 112234 differs from 112233 by one digit and must be refused.
        assertEquals("两次密码不一致，请重新输入", lastToast());
        type(pwd.findViewById(R.id.et_confirm_password), "112233");
        click(pwd.findViewById(R.id.btn_submit));
        // The server stores the pay password on the user under "_paypwd".
        assertEquals("112233", user("13800000002").s("_paypwd"));

        type(settings.findViewById(R.id.contacterInput), "");
        click(settings.findViewById(R.id.submit_button));
        assertEquals("请输入联系人", lastToast());
        type(settings.findViewById(R.id.contacterInput), "王掌柜");
        type(settings.findViewById(R.id.description_input), "明前龙井、安溪铁观音");
        click(settings.findViewById(R.id.submit_button));
        assertEquals("保存成功", lastToast());
        assertEquals("王掌柜", shop().s("Contacter"));
        assertEquals("明前龙井、安溪铁观音", shop().s("ShopDescript"));

        click(settings.findViewById(R.id.shop_home_banners));
        Activity banners = follow(settings);
        RecyclerView list = banners.findViewById(R.id.id_rv_home);
        // The server starts with one banner, titled 新茶上市.
        assertEquals(1, count(list));
        click(list.getChildAt(0));
        Activity edit = followForResult(banners);
        assertEquals("新茶上市", ((TextView) edit.findViewById(R.id.tv_appurl)).getText().toString());
        click(edit.findViewById(R.id.id_btn_product));
        Activity products = followForResult(edit);
        tap(root(products), "宜兴原矿紫砂壶");
        tap(root(products), "确定");
        returnResult(products, edit);
        // Picking a product replaces the banner's link text with the product's full name.
        assertEquals("宜兴原矿紫砂壶 200ml", ((TextView) edit.findViewById(R.id.tv_appurl)).getText().toString());
        tap(root(edit), "保存");
        Store.Row banner = server().state().shopBanners.all().get(0);
        assertEquals("宜兴原矿紫砂壶 200ml", banner.s("Title"));
        returnResult(edit, banners);
        // Saving the edit must update the same banner, not add a second one.
        assertEquals(1, count(list));
    }

    @Test
    public void shopStatusGatesOpenTheirScreens() throws Exception {
        server().reset();
        shop().remove("_zizhi");
        Activity main = startSeller();
        assertNotNull(findText(dialog(), "店铺尚未认证"));
        tap(dialog(), "去认证");
        Activity approve = follow(main);
        assertEquals("StoreApproveActivity", approve.getClass().getSimpleName());
        // getIntExtra defaults to 0 here, so -1 proves the dialog set the status extra.
        assertEquals(-1, approve.getIntent().getIntExtra("status", 0));

        // An end date three days in the past makes the shop expired.
        shop().put("EndDate", Store.fmt(System.currentTimeMillis() - 3 * Store.DAY));
        reload(main);
        assertNotNull(findText(dialog(), "到期，请续费"));
        tap(dialog(), "去续费");
        Activity renew = follow(main);
        assertEquals("VIP续费", renew.getIntent().getStringExtra("title"));
        // statusType 2 is what the expired dialog passes to the renewal screen.
        assertEquals(2, renew.getIntent().getIntExtra("statusType", 0));

        shop().put("EndDate", Store.fmt(System.currentTimeMillis() + 10 * Store.DAY));
        // An empty filing row counts as certified, so only the notice about the close end date
        // remains.
        shop().put("_zizhi", new Store.Row());
        reload(main);
        assertNotNull(findText(me(main), "到期，请及时续费"));
        click(me(main).findViewById(2131230888));
        Activity vip = follow(main);
        assertEquals("ShopVIPActivity", vip.getClass().getSimpleName());

        shop().put("State", "0");
        reload(main);
        assertNotNull(findText(dialog(), "年费未缴纳"));
        tap(dialog(), "确定");
        // Confirming the unpaid-fee dialog leaves "1" as the user status in UserPrefs.
        assertEquals("1", com.lorvenor.chapifa.common.utils.UserPrefs.getUserStatus());
    }

    /** Switches the Me tab to the buyer view and back, which reloads the shop's data. */
    private static void reload(Activity main) {
        // Both taps go to the Me page of the same main activity, so callers change shop() first
        // and read dialogs or me(main) afterwards.
        click(me(main).findViewById(2131232995));
        click(me(main).findViewById(2131232994));
    }
}
