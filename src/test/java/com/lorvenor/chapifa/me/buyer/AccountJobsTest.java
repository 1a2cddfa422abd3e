/*
 * Runs the buyer's account screens end to end from the app's start, using AppDriver for taps,
 * typing, following started activities and reading toasts, and BuyerSteps for sign-in, tabs and
 * the known BUYER and SELLER phones. Each test checks both the screen (toasts, texts, finishing
 * activities, UserPrefs session values) and the server's state: the SMS codes it issued, user
 * rows, uploaded objects and app version fields. Codes are never guessed; tests read them from
 * server().state().codes after the app asks for them, so a send-code tap must come before the code
 * is typed. The private helpers at the end factor out sign-in by code, finding the update dialog,
 * opening settings and picking one image.
 */
package com.lorvenor.chapifa.me.buyer;

import static com.lorvenor.chapifa.AppDriver.*;
import static com.lorvenor.chapifa.me.buyer.BuyerSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import backend.Store;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.update.UpdateDialogFragment;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.me.ChangePasswordActivity;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.me.RegisterActivity;
import com.lorvenor.chapifa.me.ForgetThePasswordActivity;
import com.lorvenor.chapifa.me.UserApproveActivity;
import java.net.URL;
import java.util.Scanner;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Account jobs of the buyer, each from the app's start: log in, register, identity check, switch, security, profile, settings, update. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {
    @Before
    public void fresh() {
        freshServer();
    }

    /** Job 2: logged out, the Me tab opens login; one-click, WeChat and QQ answer not available; phone and code, after an empty phone and a wrong code. */
    @Test
    public void logInWithPhoneAndCodeFromTheMeTab() throws Exception {
        Activity main = startApp();
        // Tab index 4 is the Me tab; logged out, opening it yields the login activity instead of a
        // view inside main.
        Activity login = openTab(main, 4);
        assertTrue(login instanceof LoginActivity);
        assertFalse(login.isFinishing());
        TextView agreement = login.findViewById(R.id.agreement_tv);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        String page = shadowOf((WebView) follow(login).findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(server().baseUrl() + "about.aspx?id=57&app=1", page);
        // Reads the page the server serves at that URL, since the WebView loads nothing in tests.
        assertTrue(new Scanner(new URL(page).openStream(), "UTF-8").useDelimiter("\\A").next().contains("服务协议"));
        ((CheckBox) login.findViewById(R.id.checkbox_agreement)).setChecked(true);
        click(login.findViewById(R.id.wx_login_tv));
        assertEquals("您还未安装微信客户端", lastToast());
        click(login.findViewById(R.id.qq_login_tv));
        // QQ login leaves the session empty, checked through UserPrefs rather than a toast.
        assertEquals("", UserPrefs.getUserId());

        // Asking for a code with the phone box still empty is refused before any code is issued.
        click(login.findViewById(R.id.tv_send_code));
        assertEquals("请输入正确手机号", lastToast());
        type(login.findViewById(R.id.et_phone), BUYER);
        click(login.findViewById(R.id.tv_send_code));
        String code = server().state().codes.get(BUYER);
        // Chooses a code sure to differ from the real one: if the server issued "000000" the test
        // types "111111", otherwise "000000".
        type(login.findViewById(R.id.et_sms_code), code.equals("000000") ? "111111" : "000000");
        click(login.findViewById(R.id.login_tv));
        assertEquals("验证码错误", lastToast());
        assertEquals("", UserPrefs.getUserId());

        type(login.findViewById(R.id.et_sms_code), code);
        click(login.findViewById(R.id.login_tv));
        // The correct code stores the buyer's id as the session and finishes the login screen, so
        // the user is returned to main.
        assertEquals(userId(BUYER), UserPrefs.getUserId());
        assertTrue(login.isFinishing());
        // Main is resumed before its Me view is read, so the nickname checked next is the one
        // shown after sign-in.
        backTo(main);
        assertNotNull(findText(meView(main), "茶友小王"));
    }

    /** Job 2: account and password, a wrong password first. */
    @Test
    public void logInWithPassword() throws Exception {
        Activity main = startApp();
        Activity login = openTab(main, 4);
        ((CheckBox) login.findViewById(R.id.checkbox_agreement)).setChecked(true);
        // Switches the form from phone and code to account and password.
        click(login.findViewById(R.id.tv_switch_mode));
        type(login.findViewById(R.id.et_account), SELLER);
        type(login.findViewById(R.id.et_password), "654321");
        click(login.findViewById(R.id.login_tv));
        assertEquals("账号或密码错误", lastToast());
        type(login.findViewById(R.id.et_password), "123456");
        click(login.findViewById(R.id.login_tv));
        assertEquals(userId(SELLER), UserPrefs.getUserId());
        // The seller account owns a shop, so signing in also stores a positive shop id.
        assertTrue(UserPrefs.getShopId() > 0);
    }

    /** Job 3: register with phone and code (empty phone first); the new account meets the identity gate. Forgot password: code, then a new password. */
    @Test
    public void registerAndForgotPassword() throws Exception {
        Activity reg = launch(RegisterActivity.class);
        // Sending a code with no phone typed gives this screen's own wording of the phone error.
        click(reg.findViewById(R.id.tv_stater));
        assertEquals("请输入正确手机号码", lastToast());
        type(reg.findViewById(R.id.mEditText), "13900000003");
        click(reg.findViewById(R.id.tv_stater));
        type(reg.findViewById(R.id.ed_pas_phone), server().state().codes.get("13900000003"));
        click(reg.findViewById(R.id.tv_login));
        // Registering creates the user row on the server before the app moves on to the identity
        // check.
        assertNotNull(user("13900000003"));
        assertTrue(follow(reg) instanceof UserApproveActivity);

        Activity forgot = launch(ForgetThePasswordActivity.class);
        type(forgot.findViewById(R.id.zhuce_phone_edt), BUYER);
        click(forgot.findViewById(R.id.zhuce_code_send));
        type(forgot.findViewById(R.id.zhuce_code_edt), server().state().codes.get(BUYER));
        click(forgot.findViewById(R.id.zhuce_bt));
        Activity change = follow(forgot);
        assertTrue(change instanceof ChangePasswordActivity);
        // The new password is typed twice, matching, so only the save path is exercised here.
        type(change.findViewById(R.id.ed_phoneNumA), "abc999");
        type(change.findViewById(R.id.ed_confirmPass), "abc999");
        click(change.findViewById(R.id.wei_btn_next));
        assertEquals("修改成功", lastToast());
        // The stored password is read straight from the server's user row.
        assertEquals("abc999", user(BUYER).s("_pwd"));
    }

    /** Job 4: a new phone signs in by code, is sent to the identity check, fills it in with six photos and may then sign in. */
    @Test
    public void identityCheckAfterFirstLogin() throws Exception {
        Activity main = startApp();
        Activity login = openTab(main, 4);
        // A phone unknown to the server gets an account but no session: the toast asks for the
        // identity check and UserPrefs stays empty.
        signInByCode(login, "13900000004");
        assertEquals("请先完成实名认证", lastToast());
        assertEquals("", UserPrefs.getUserId());
        Activity approve = follow(login);
        assertTrue(approve instanceof UserApproveActivity);

        type(approve.findViewById(R.id.real_name), "张三");
        // This number is refused, while the one typed next, differing only in its last character,
        // passes the number check and moves on to the missing front photo.
        type(approve.findViewById(R.id.id_number), "110105194912310021");
        click(approve.findViewById(R.id.submit_button));
        assertEquals("身份证号有误", lastToast());
        type(approve.findViewById(R.id.id_number), "11010519491231002X");
        click(approve.findViewById(R.id.submit_button));
        assertEquals("请上传身份证正面照", lastToast());
        // The six result frames are filled in this order, one picked image each, before the form
        // is submitted again.
        int[] frames = {R.id.front_result_layout, R.id.back_result_layout, R.id.handheld_result_layout, R.id.door_result_layout,
                R.id.store_result_layout, R.id.license_result_layout};
        for (int frame : frames) {
            pickImage(approve, approve.findViewById(frame));
        }
        click(approve.findViewById(R.id.submit_button));
        Store.Row u = user("13900000004");
        assertEquals("张三", u.s("real_name"));
        // The stored front picture URL must end with the key of an object the server holds, so the
        // photo was really uploaded.
        assertTrue(server().state().objects.keySet().stream().anyMatch(k -> u.s("idcardPic1").endsWith(k)));
        assertTrue(approve.isFinishing());

        // The login screen stayed open under the identity check, so the same phone asks for a
        // fresh code and now signs in.
        click(login.findViewById(R.id.tv_send_code));
        type(login.findViewById(R.id.et_sms_code), server().state().codes.get("13900000004"));
        click(login.findViewById(R.id.login_tv));
        assertEquals(u.s("user_id"), UserPrefs.getUserId());
    }

    /** Job 6: two accounts signed in; settings → switch account lists both and switches; log out clears the session. */
    @Test
    public void switchAccountAndLogOut() throws Exception {
        // The buyer is signed in first so that the switcher later lists two accounts.
        signInBuyer();
        Activity main = startApp();
        openTab(main, 4);
        Activity settings = openSettings(main);
        click(settings.findViewById(R.id.rl_switch_account));
        Activity switcher = follow(settings);
        // From the switcher a second login is opened to add the seller's account alongside the
        // buyer's.
        click(switcher.findViewById(R.id.btnLogin));
        Activity login = follow(switcher);
        ((CheckBox) login.findViewById(R.id.checkbox_agreement)).setChecked(true);
        click(login.findViewById(R.id.tv_switch_mode));
        type(login.findViewById(R.id.et_account), SELLER);
        type(login.findViewById(R.id.et_password), "123456");
        click(login.findViewById(R.id.login_tv));
        assertEquals(userId(SELLER), UserPrefs.getUserId());

        // A new switcher is launched so its list is built after both sign-ins.
        switcher = launch(com.lorvenor.chapifa.me.SwitchAccountActivity.class);
        View list = switcher.findViewById(R.id.recyclerView);
        assertNotNull(findText(list, "茶友小王"));
        assertNotNull(findText(list, "茶山老李"));
        click(tapTarget(list, "茶友小王"));
        assertEquals(userId(BUYER), UserPrefs.getUserId());
        // Switching back to the buyer clears the shop id to 0, as the buyer owns no shop.
        assertEquals(0, UserPrefs.getShopId());

        settings = launch(com.lorvenor.chapifa.me.SettingActivity.class);
        click(settings.findViewById(R.id.btn_exit));
        // The exit confirmation is a PopupWindow; tapping its tv_cancel view is what logs out
        // here, as the toast and empty session show.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_cancel));
        assertEquals("退出成功", lastToast());
        assertEquals("", UserPrefs.getUserId());
        assertTrue(follow(settings) instanceof LoginActivity);
    }

    /** The signed-in buyer's 帐户安全 screen, opened from the Me tab. */
    private static Activity accountSafety() throws Exception {
        signInBuyer();
        Activity main = startApp();
        openTab(main, 4);
        click(tapTarget(meView(main), "帐户安全"));
        return follow(main);
    }

    /** Job 7: account safety → change password (mismatch first) and change phone (empty phone first); job 6: close the account. */
    @Test
    public void changePasswordAndPhone() throws Exception {
        Activity safety = accountSafety();
        String buyer = userId(BUYER);
        click(safety.findViewById(R.id.changePasswordLayout));
        Activity pwd = follow(safety);
        type(pwd.findViewById(R.id.ed_phoneNumA), "pass888");
        // The confirmation differs by one character, so the mismatch toast comes first and nothing
        // is saved.
        type(pwd.findViewById(R.id.ed_confirmPass), "pass889");
        click(pwd.findViewById(R.id.wei_btn_next));
        assertEquals("两次输入密码不一致", lastToast());
        type(pwd.findViewById(R.id.ed_confirmPass), "pass888");
        click(pwd.findViewById(R.id.wei_btn_next));
        assertEquals("pass888", user(BUYER).s("_pwd"));

        click(safety.findViewById(R.id.changePhoneLayout));
        Activity phone = follow(safety);
        // Asking for a code with no new phone typed is refused first.
        click(phone.findViewById(R.id.wei_btn_getCode));
        assertEquals("请输入正确手机号", lastToast());
        type(phone.findViewById(R.id.ed_phoneNumA), "13900000007");
        click(phone.findViewById(R.id.wei_btn_getCode));
        type(phone.findViewById(R.id.ed_code), server().state().codes.get("13900000007"));
        click(phone.findViewById(R.id.wei_btn_next));
        assertEquals("设置成功", lastToast());
        // The user row is looked up by the buyer's id captured before the change, since its phone
        // is now different.
        assertEquals("13900000007", server().state().users.get(buyer).s("mobile_phone"));

        // job 6: closing the account signs out, and the closed account can't sign in again
        click(safety.findViewById(R.id.logoutTv));
        // The confirm button sits in a dialog, reached through dialogView.
        click(tapTarget(dialogView(), "确定注销"));
        assertEquals("账户已注销", lastToast());
        // Whatever screen closing the account started is followed and used as the host for the Me
        // tab, which opens login because the session is gone.
        Activity login = openTab(follow(safety), 4);
        signInByCode(login, "13900000007");
        // The closed account's new phone still receives a code, but signing in is refused with
        // this toast and no session.
        assertEquals("该账户已注销", lastToast());
        assertEquals("", UserPrefs.getUserId());
    }

    /** Job 7: a Chinese character typed into the new password is taken out, and only it; the rest is the password set. */
    @Test
    public void changePasswordDropsOnlyTheChineseCharacter() throws Exception {
        Activity safety = accountSafety();
        click(safety.findViewById(R.id.changePasswordLayout));
        Activity pwd = follow(safety);
        type(pwd.findViewById(R.id.ed_phoneNumA), "pass中888");
        type(pwd.findViewById(R.id.ed_confirmPass), "pass中888");
        // The character is dropped as it is typed, so the box itself already holds the rest; the
        // saved password matches it.
        assertEquals("pass888", ((TextView) pwd.findViewById(R.id.ed_phoneNumA)).getText().toString());
        click(pwd.findViewById(R.id.wei_btn_next));
        assertEquals("pass888", user(BUYER).s("_pwd"));
    }

    /** Job 8: personal data → new avatar (picked, uploaded to the OSS stand-in), new nickname (empty first) and the real-name check. */
    @Test
    public void editProfileAvatarAndNickname() throws Exception {
        signInBuyer();
        Activity main = startApp();
        openTab(main, 4);
        click(tapTarget(meView(main), "个人资料"));
        Activity data = follow(main);
        assertNotNull(findText(data.getWindow().getDecorView(), "茶友小王"));
        // Counting objects before and after shows that exactly one upload happens for the avatar.
        int before = server().state().objects.size();
        pickImage(data, data.findViewById(R.id.rl_head_img));
        assertEquals(before + 1, server().state().objects.size());
        String head = user(BUYER).s("Head_Url");
        // Head_Url must end with one of the stored object keys, so the avatar URL points at the
        // uploaded file.
        assertTrue(head, server().state().objects.keySet().stream().anyMatch(head::endsWith));

        click(data.findViewById(R.id.rl_nikeName));
        Activity nick = follow(data);
        // Clearing the name first checks the empty-name toast and that nothing is saved.
        type(nick.findViewById(R.id.et_name), "");
        click(nick.findViewById(R.id.btn_submit));
        assertEquals("请输入用户名", lastToast());
        type(nick.findViewById(R.id.et_name), "品茶人");
        click(nick.findViewById(R.id.btn_submit));
        assertEquals("品茶人", user(BUYER).s("nickname"));
        assertTrue(nick.isFinishing());

        // the real-name check: three photos sent as Base64 data, kept as pictures the stand-in shows
        click(data.findViewById(R.id.tv_real_auth_start));
        Activity auth = follow(data);
        // Each of the three photo frames gets an image picked from the gallery, with the same
        // arguments for all three, before the name and number are typed.
        for (int frame : new int[]{R.id.iv_front, R.id.iv_back, R.id.iv_hand}) pickFromGallery(auth, auth.findViewById(frame), 0xff90a4ae, 64, 40);
        type(auth.findViewById(R.id.et_name), "王小明");
        type(auth.findViewById(R.id.et_idcard), "11010519491231002X");
        click(auth.findViewById(R.id.tv_save));
        assertTrue(auth.isFinishing());
        String front = ((Store.Row) user(BUYER).get("_auth")).s("IdCardPic1");
        // The object key is whatever follows "/img/" in the stored URL (5 characters skipped from
        // its index); for ".../img/a.png" the key is "a.png", and the stored bytes must be
        // non-empty.
        assertTrue(front, server().state().objects.get(front.substring(front.indexOf("/img/") + 5)).length > 0);
    }

    /** Job 9: settings shows the user; about us shows the server's copyright; recommendation switch; clear cache. */
    @Test
    public void settingsAndAbout() throws Exception {
        signInBuyer();
        Activity main = startApp();
        openTab(main, 4);
        Activity settings = openSettings(main);
        assertNotNull(findText(settings.getWindow().getDecorView(), "茶友小王"));
        click(settings.findViewById(R.id.tv_about_us));
        Activity about = follow(settings);
        // The about page shows text that came from the server, checked together with the version
        // line.
        assertNotNull(findText(about.getWindow().getDecorView(), "茶批发 © 本机服务"));
        assertNotNull(findText(about.getWindow().getDecorView(), "当前版本: 1.0"));

        click(settings.findViewById(R.id.tv_recommend));
        Activity rec = follow(settings);
        Switch sw = rec.findViewById(R.id.sw_recommend);
        // The flag is read before toggling, so the check holds whichever value the preference
        // starts with.
        boolean was = UserPrefs.isPersonal();
        toggle(sw);
        assertEquals(!was, UserPrefs.isPersonal());

        click(settings.findViewById(R.id.tv_clear_cache));
        // The clear-cache prompt is a plain Dialog; its right button confirms, and the size label
        // then reads "0M".
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_right_button));
        assertEquals("0M", ((TextView) settings.findViewById(R.id.tv_cache_num)).getText().toString());
    }

    /**
     * Job 10: the start checks quietly and settings → check update says the app is up to date; once the stand-in announces a
     * newer build, the start shows the update dialog.
     */
    @Test
    public void updateCheck() throws Exception {
        signInBuyer();
        Activity main = startApp();
        // At start the server's version is not newer, so the quiet check adds no update dialog
        // fragment.
        assertNull(updateDialog(main));
        openTab(main, 4);
        Activity settings = openSettings(main);
        click(settings.findViewById(R.id.rl_update));
        assertEquals("当前版本为最新版本", lastToast());

        // Raising the server's version code and name makes the next check offer an update, first
        // in settings, then at a fresh start.
        server().state().appVersionCode = 99;
        server().state().appVersionName = "9.9";
        click(settings.findViewById(R.id.rl_update));
        assertNotNull(updateDialog(settings));
        // A four-byte file is served at this path and used as the download; installing it ends in
        // the failed-check toast below.
        server().state().objects.put("apk/update.apk", new byte[]{'P', 'K', 3, 4});
        server().state().appDownloadUrl = server().baseUrl() + "apk/update.apk";
        Activity again = startApp();
        assertNotNull(updateDialog(again));

        // the download ends while the app is in the background: the install prompt still comes
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Starts the download from the update dialog, and the screen is then taken to the
        // background at once.
        updateDialog(again).getView().findViewById(R.id.dialog_updown_tvFree).performClick(); // and the app goes away at once
        android.app.Instrumentation phone = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Pause, save state, then stop: the order the platform uses when an app leaves the
        // foreground, so the download finishes while the activity is stopped.
        phone.callActivityOnPause(again);
        phone.callActivityOnSaveInstanceState(again, new android.os.Bundle());
        phone.callActivityOnStop(again);
        settle();
        // The install prompt must still be showing even though its activity is stopped.
        android.app.AlertDialog prompt = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        click(prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals("安装包校验失败", lastToast());
    }

    /** Ticks the agreement and signs in on the login screen with the code that the stand-in sent to the phone. */
    private static void signInByCode(Activity login, String phone) {
        ((CheckBox) login.findViewById(R.id.checkbox_agreement)).setChecked(true);
        // A code is sent first, then read from the server for this phone, so the server must have
        // issued one before it is typed.
        type(login.findViewById(R.id.et_phone), phone);
        click(login.findViewById(R.id.tv_send_code));
        type(login.findViewById(R.id.et_sms_code), server().state().codes.get(phone));
        click(login.findViewById(R.id.login_tv));
    }

    /**
     * The dialog is found by the tag equal to UpdateDialogFragment's simple class name, giving
     * null when none is added; the screen must be a FragmentActivity or the cast throws.
     */
    private static Fragment updateDialog(Activity screen) {
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.class.getSimpleName());
    }

    /**
     * The settings icon lives in the Me view, so main must already show the Me tab.
     */
    private static Activity openSettings(Activity main) throws ClassNotFoundException {
        click(meView(main).findViewById(R.id.img_setting));
        return follow(main);
    }

    /**
     * Picks a single image for the given frame through pickImages.
     */
    private static void pickImage(Activity screen, View frame) throws Exception {
        pickImages(screen, frame, 1);
    }
}
