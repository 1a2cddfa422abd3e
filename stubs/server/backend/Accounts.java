// Stand-in for the app's server: accounts (sign-in codes, login, register, profile, identity, addresses, bank cards, feedback).
package backend;

import backend.Store.Row;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** Sign-in, profile, identity check, shipping addresses, bank cards, pay password, feedback, settings. */
final class Accounts {
    private Accounts() {
    }

    private static final Random RANDOM = new Random();

    /** Identity states: a new account must pass the real-name check (code 100 at login) before it may sign in. */
    static final int UNVERIFIED = 0, VERIFIED = 2;
    /** The flag of a closed account (an open one has "1"). */
    static final String CLOSED = "2";

    static void register(Backend b) {
        Store st = b.st();

        // ---- codes and sign-in ----
        b.on("sendsmscode|bank_sms", r -> Api.said("验证码已发送", sendCode(st, r.need("手机号", "mobile", "phone"))));
        b.on("login|smslogin", r -> {
            String mobile = r.need("手机号", "mobile");
            useCode(st, mobile, r.s("code"));
            Row u = st.users.first(x -> mobile.equals(x.s("mobile_phone")));
            boolean created = u == null;
            if (created && !r.action.equals("smslogin") && r.i("type") != 2) throw Api.fail("该手机号未注册");
            if (created) u = newUser(st, mobile, "");
            return signIn(st, u, created);
        });
        b.on("login_account", r -> {
            String name = r.need("账号", "username", "mobile"), pwd = r.s("pwd", "password");
            Row u = st.users.first(x -> name.equals(x.s("user_name")) || name.equals(x.s("mobile_phone")));
            if (u == null || u.s("_pwd").isEmpty() || !u.s("_pwd").equals(pwd)) throw Api.fail("账号或密码错误");
            if (u.i("_approve") != VERIFIED) throw new Api.Fail(100, "请先用验证码登录并完成实名认证");
            return signIn(st, u, false);
        });
        b.on("onekeylogin", r -> { throw Api.fail("本机号码一键登录在此环境不可用，请使用验证码登录"); });
        b.on("wechatlogin|appbindwechat", r -> { throw Api.fail("微信登录在此环境不可用，请使用验证码登录"); });
        b.on("qqlogin", r -> { throw Api.fail("QQ登录在此环境不可用，请使用验证码登录"); });
        b.on("scanlogin", r -> {
            String guid = r.need("二维码", "guid");
            st.codes.put("scan:" + guid, "scanned");
            return Api.said("扫码成功，请在手机上确认登录");
        });
        b.on("confirmlogin", r -> {
            String guid = r.need("二维码", "guid");
            if (!"scanned".equals(st.codes.get("scan:" + guid))) throw Api.fail("二维码已失效，请重新扫码");
            Row u = r.user();
            st.codes.put("scan:" + guid, "confirmed:" + u.i("user_id"));
            return Api.said("登录成功");
        });
        b.on("updatepwd", r -> {
            String pwd = r.need("密码", "password", "pwd");
            r.user().put("_pwd", pwd);
            return Api.said("修改成功");
        });
        b.on("changemobile", r -> {
            Row u = r.user();
            String mobile = r.need("手机号", "mobile");
            useCode(st, mobile, r.s("code"));
            if (st.users.first(x -> mobile.equals(x.s("mobile_phone")) && x != u) != null) throw Api.fail("该手机号已被使用");
            u.put("mobile_phone", mobile);
            return Api.said("设置成功");
        });
        b.on("updatedeviceToken", r -> {
            r.user().put("_device", r.s("token"));
            return Api.said("ok");
        });
        b.on("UpdateUsersFlag", r -> { // closes the account (UserSafetyActivity's 注销): it signs in no more
            r.user().put("flag", CLOSED);
            return Api.said("账户已注销");
        });

        // ---- profile and identity ----
        b.on("getuserinfo", r -> {
            Row u = r.user();
            Row auth = u.get("_auth") instanceof Row ? (Row) u.get("_auth") : null;
            return Store.row("user_model", userModel(st, u), "renzheng_model", auth == null ? Store.row("ID", 0, "Status", -1) : auth);
        });
        b.on("updateuserinfo|updatenickname", r -> {
            Row u = r.user();
            if (r.has("head_img")) u.put("Head_Url", st.img(r.s("head_img")));
            if (r.has("nickname")) u.put("nickname", r.s("nickname"));
            if (r.has("sex")) u.put("sex", r.s("sex"));
            return Api.said("修改成功");
        });
        b.on("updateusername", r -> {
            Row u = r.user();
            String name = r.need("用户名", "username");
            if (!u.b("iscanupdateusername")) throw Api.fail("用户名只能修改一次");
            if (st.users.first(x -> name.equals(x.s("user_name")) && x != u) != null) throw Api.fail("用户名已存在");
            u.set("user_name", name, "iscanupdateusername", false);
            return Api.said("修改成功");
        });
        b.on("realnameauth", r -> {
            Row u = r.user();
            u.put("_auth", Store.row("ID", u.i("user_id"), "UserId", u.i("user_id"), "RealName", r.s("realname"), "IdCardNo", r.s("cardid"),
                    "IdCardPic", picture(st, r.s("shouchi"), "hand"), "IdCardPic1", picture(st, r.s("zhengmian"), "front"), "IdCardPic2", picture(st, r.s("beimian"), "back"),
                    "Status", 1, "CreateTime", Store.now(), "UpdateTime", Store.now()));
            u.set("real_name", r.s("realname"), "idcardno", r.s("cardid"));
            return Api.said("提交成功");
        });
        b.on("updatepersoninfo", r -> {
            Row u = r.user();
            if (r.s("realname").isEmpty() || r.s("cardid").isEmpty()) throw Api.fail("请填写姓名和身份证号");
            u.set("real_name", r.s("realname"), "idcardno", r.s("cardid"), "idcardPic1", st.img(r.s("zhengmian")),
                    "idcardPic2", st.img(r.s("beimian")), "_approve", VERIFIED);
            return Api.said("认证资料已提交，请重新登录");
        });
        b.on("userdefault", r -> meData(st, r.user()));
        b.on("getsetting", r -> Store.row("buysale", true, "daohang", true, "jianding", false, "lahei", true, "qunfa", true, "showhits", true));
        b.on("aboutus", r -> Store.row("qrcode", Seed.picture(b, "about-qrcode", 0x3a7a3a), "copyright", "茶批发 © 本机服务",
                "help_url", st.base + "wap/help.html", "service_url", st.base + "wap/service.html", "Tel", "400-000-0000",
                "yinsi_url", st.base + "wap/privacy.html"));
        b.on("getshareinfo", r -> {
            String type = r.s("type"), id = r.s("id");
            Row p = "1".equals(type) || type.isEmpty() ? st.products.get(id) : null;
            Row s = p == null ? st.shops.get(id) : null;
            String title = p != null ? p.s("productname") : s != null ? s.s("ShopName") : "茶批发";
            return Store.row("shareId", id, "shareTitle", title, "shareLinkUrl", b.baseUrl() + "share?type=" + type + "&id=" + id,
                    "shareIconUrl", p != null ? p.s("picurl") : s != null ? s.s("picurl") : "", "shareText", "快来看看 " + title, "shareTip", null);
        });
        b.on("pushclick", r -> Api.said("ok"));
        b.on("checkversion", r -> Store.row("versioncode", st.appVersionCode, "version", st.appVersionName, "downloadurl", st.appDownloadUrl,
                "Remark", "", "updSize", "", "updateType", 0));

        // ---- addresses ----
        b.on("addresslist", r -> {
            int uid = r.user().i("user_id");
            List<Object> out = new ArrayList<>();
            for (Row a : st.addresses.where(x -> x.i("userid") == uid)) out.add(address(a));
            return out;
        });
        b.on("saveaddress", r -> {
            Row u = r.user();
            String name = r.need("收件人", "name", "consignee"), mobile = r.need("手机号", "mobile"), detail = r.need("详细地址", "detail", "address");
            Row a = r.i("address_id") > 0 ? st.addresses.get(r.i("address_id")) : null;
            if (a != null && a.i("userid") != u.i("user_id")) throw Api.fail("地址不存在");
            if (a == null) a = st.addresses.add(Store.row("userid", u.i("user_id")));
            String p = r.s("province_id"), c = r.s("city_id"), d = r.s("district_id", "city_id");
            a.set("consignee", name, "Mobile", mobile, "Address", detail,
                    "province_id", p, "city_id", c, "district_id", d, "areaname", areaName(p, c, d));
            boolean def = "1".equals(r.s("is_default")) || "true".equals(r.s("is_default")) || st.addresses.where(x -> x.i("userid") == u.i("user_id")).size() == 1;
            if (def) setDefault(st, a);
            else a.putIfAbsent("is_default", false);
            return Api.said("保存成功", address(a));
        });
        b.on("deladdress", r -> {
            Row u = r.user();
            Row a = st.addresses.get(r.i("address_id"));
            if (a == null || a.i("userid") != u.i("user_id")) throw Api.fail("地址不存在");
            st.addresses.remove(a.i("address_id"));
            if (a.b("is_default")) {
                Row next = st.addresses.first(x -> x.i("userid") == u.i("user_id"));
                if (next != null) setDefault(st, next);
            }
            return Api.said("删除成功");
        });

        // ---- bank cards and pay password ----
        b.on("getchinabanks", r -> new ArrayList<Object>(BANKS.values()));
        b.on("userbanklist", r -> {
            int uid = r.user().i("user_id");
            return st.banks.where(x -> x.i("userid") == uid);
        });
        b.on("addmemberbank", r -> {
            Row u = r.user();
            useCode(st, r.need("手机号", "mobile"), r.s("code"));
            Row bank = BANKS.get(r.s("bankId", "bankid"));
            if (bank == null) throw Api.fail("请选择开户银行");
            String no = r.need("卡号", "cardno").replace(" ", "");
            if (no.length() < 8) throw Api.fail("请输入正确的银行卡号");
            st.banks.add(Store.row("userid", u.i("user_id"), "AccountName", r.need("持卡人", "name"), "AccountNumber", no,
                    "BankName", bank.s("BankName"), "PicSmall", bank.s("PicSmall"), "PicBig", bank.s("PicBig"), "Address", r.s("address"), "check", false));
            return Api.said("绑定成功");
        });
        b.on("deluserbank", r -> {
            Row u = r.user();
            Row card = st.banks.get(r.i("id"));
            if (card == null || card.i("userid") != u.i("user_id")) throw Api.fail("银行卡不存在");
            useCode(st, r.need("手机号", "mobile"), r.s("code"));
            st.banks.remove(card.i("ID"));
            return Api.said("解绑成功");
        });
        b.on("setpaypwd", r -> {
            Row u = r.user();
            useCode(st, u.s("mobile_phone"), r.s("code"));
            String pwd = r.need("支付密码", "pwd");
            if (!pwd.equals(r.s("con_pwd"))) throw Api.fail("两次输入的密码不一致");
            if (!pwd.matches("\\d{6}")) throw Api.fail("支付密码为6位数字");
            u.put("_paypwd", pwd);
            return Api.said("设置成功");
        });
        b.on("checksetpaypwd", r -> {
            if (r.user().s("_paypwd").isEmpty()) throw Api.fail("请先设置支付密码");
            return Api.said("已设置支付密码");
        });
        b.on("checkpaypwd", r -> {
            if (!r.user().s("_paypwd").equals(r.s("pwd"))) throw Api.fail("支付密码错误");
            return Api.said("ok");
        });

        // ---- feedback ----
        b.on("addfeedback|addproductfeedback", r -> {
            Row u = r.user();
            if (r.s("description").isEmpty()) throw Api.fail("请输入反馈内容");
            st.feedback.add(Store.row("userid", u.i("user_id"), "prid", r.i("prid"), "addtime", Store.now(), "description", r.s("description"),
                    "isRead", false, "feedback_type", r.s("feedback_type"), "pic", r.s("pic"), "replyContent", ""));
            return Api.said("提交成功，感谢您的反馈");
        });
        b.on("GetFeedback", r -> {
            int uid = r.user().i("user_id");
            List<Row> mine = st.feedback.where(x -> x.i("userid") == uid);
            List<Row> shown = mine;
            if (r.has("IsRead")) shown = st.feedback.where(x -> x.i("userid") == uid && x.b("isRead") == "1".equals(r.s("IsRead")));
            int read = st.feedback.where(x -> x.i("userid") == uid && x.b("isRead")).size();
            return Store.row("allcount", mine.size(), "isreadcount", read, "list", Store.row("ds", Store.slice(shown, r.page(), r.size())));
        });
    }

    // ---- users ----

    static Row newUser(Store st, String mobile, String password) {
        if (st.users.first(x -> mobile.equals(x.s("mobile_phone"))) != null) throw Api.fail("该手机号已注册");
        Row u = st.users.add(Store.row("mobile_phone", mobile));
        String name = "u" + mobile.substring(Math.max(0, mobile.length() - 4)) + u.i("user_id");
        u.set("user_name", name, "nickname", "茶友" + mobile.substring(Math.max(0, mobile.length() - 4)), "Head_Url", "", "sex", "",
                "birthday", "", "email", "", "real_name", "", "idcardno", "", "user_rank", 1, "rank_points", 0, "pay_points", 0,
                "user_money", 0.0, "frozen_money", 0.0, "hb_money", 0.0, "reg_time", Store.now(), "last_time", Store.now(), "logincount", 0,
                "iscanupdateusername", true, "isshop", false, "flag", "1", "_pwd", password, "_paypwd", "", "_approve", UNVERIFIED, "_qiandao", "");
        return u;
    }

    /** The login answer (UserDataModel): the user with a fresh token and his shop, or code 100 while the identity check is open. */
    static Object signIn(Store st, Row u, boolean created) {
        if (CLOSED.equals(u.s("flag"))) throw Api.fail("该账户已注销");
        Row user = userModel(st, u);
        if (u.i("_approve") != VERIFIED) {
            user.set("code", 100, "Msg", "请先完成实名认证", "msg", "请先完成实名认证");
            return Store.row("user", user, "shop", Store.row("ShopId", 0), "usertype", created ? 1 : 0);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        u.set("_token", token, "last_time", Store.now(), "logincount", u.i("logincount") + 1);
        user.set("code", 0, "Msg", "登录成功", "msg", "登录成功", "android_token", token);
        Row shop = Seller.shopOf(st, u.i("user_id"));
        Row shopOut = shop == null ? Store.row("ShopId", 0, "ShopNo", "", "ShopName", "") : Seller.shopRow(st, shop);
        return Api.said("登录成功", Store.row("user", user, "shop", shopOut, "usertype", created ? 1 : 0, "currentUser", true,
                "unReadCount", String.valueOf(Messages.unread(st, u.i("user_id")))));
    }

    /** The user's columns as the app's user models read them (never the password itself). */
    static Row userModel(Store st, Row u) {
        Row m = u.pick();
        Row shop = Seller.shopOf(st, u.i("user_id"));
        m.set("password", u.s("_pwd").isEmpty() ? "" : "******", "paymentpwd", u.s("_paypwd").isEmpty() ? "" : "******",
                "isshop", shop != null, "head_url", u.s("Head_Url"), "code", 0, "msg", "");
        return m;
    }

    /** A picture sent as Base64 data (AuthenticationActivity's photos): kept in the object store, answered as its URL. */
    static String picture(Store st, String base64, String name) {
        String key = "auth/" + st.nextSeq() + "-" + name + ".jpg";
        st.objects.put(key, java.util.Base64.getMimeDecoder().decode(base64));
        return st.img(key);
    }

    /** The platform's customer-service account (seeded): the Me tab's 客服 chats go to it. */
    static Row service(Store st) { return st.users.first(x -> Seed.SERVICE_PHONE.equals(x.s("mobile_phone"))); }

    static String displayName(Row u) { return u == null ? "" : u.s("nickname").isEmpty() ? u.s("user_name") : u.s("nickname"); }

    /** MeUserDataModel: the buyer's dashboard, counted from his orders, favourites, footprints and points. */
    static Row meData(Store st, Row u) {
        int uid = u.i("user_id");
        Row shop = Seller.shopOf(st, uid);
        List<Row> mine = st.orders.where(o -> o.i("userid") == uid && !o.b("_deleted"));
        List<Object> wuliu = new ArrayList<>();
        for (Row o : mine) if (o.i("_state") == Orders.SHIPPED && wuliu.size() < 3) wuliu.add(Orders.latestLogistics(st, o));
        List<Object> notices = new ArrayList<>();
        for (Row n : st.notices.where(n -> n.i("userid") == uid || n.i("userid") == 0)) if (notices.size() < 5) notices.add(Store.row("id", n.i("id"), "title", n.s("title"), "url", ""));
        Row gift = st.coupons.first(c -> "newuser".equals(c.s("_kind")) && Marketing.valid(c)); // the new-user gift the Me tab's 礼包 picture offers
        Row service = service(st); // the Me tab's 客服 entry (tv_user_customer) shows and chats with this account
        return Store.row("userid", String.valueOf(service.i("user_id")), "username", displayName(service), "userpicurl", service.s("Head_Url"),
                "rank_points", u.i("rank_points"), "zuji", st.footprints.where(f -> f.i("userid") == uid).size(),
                "showlibao", gift != null, "libaopic", gift == null ? "" : gift.s("picurl"), "BackgroundPicurl", "", "BackgroundUrl", "", "activitybgpic", "",
                "total_orderamount", Orders.sum(mine, Orders.PAID_STATES), "today_orderamount", 0.0,
                "wait_pay", Orders.count(mine, Orders.UNPAID), "wait_shipping", Orders.count(mine, Orders.PAID),
                "wait_recive", Orders.count(mine, Orders.SHIPPED), "wait_comment", Orders.waitComment(st, uid),
                "aftersale", st.afterSales.where(a -> a.i("UserId") == uid && a.i("newstatus") < 3).size(),
                "fav_count", st.favs.where(f -> f.i("user_id") == uid).size(), "fav_shop_count", st.favShops.where(f -> f.i("userid") == uid).size(),
                "isgetnewusercoupon", !Marketing.newUserCouponOpen(st, uid), "noticelist", Store.row("more_url", "", "list", notices),
                "shop", shop == null ? Store.row("ShopId", 0) : Seller.shopRow(st, shop), "sharereg_url", st.base + "wap/reg.html?uid=" + uid, "about_url", "",
                "mess_count", Messages.unread(st, uid), "menu", new ArrayList<>(), "desc", new ArrayList<>(), "wuliu", wuliu, "act", null);
    }

    // ---- codes ----

    /** Keeps a fresh 6-digit code for the phone and prints it on the console (the stand-in's SMS). */
    static String sendCode(Store st, String mobile) {
        if (!mobile.matches("1\\d{10}")) throw Api.fail("请输入正确手机号");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        st.codes.put(mobile, code);
        if (!st.seeding) System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return "";
    }

    /** Checks and uses up the code sent to the phone. */
    static void useCode(Store st, String mobile, String code) {
        String kept = st.codes.get(mobile);
        if (kept == null) throw Api.fail("请先获取验证码");
        if (!kept.equals(code)) throw Api.fail("验证码错误");
        st.codes.remove(mobile);
    }

    // ---- addresses ----

    static Row address(Row a) {
        return a.pick("address_id", "consignee", "Mobile", "Address", "areaname", "is_default", "province_id", "city_id", "district_id").set(
                "is_cb", a.b("is_default"), "zonedata", Store.row("province", region(a.s("province_id")), "city", region(a.s("city_id")),
                        "district", region(a.s("district_id"))));
    }

    static void setDefault(Store st, Row a) {
        for (Row x : st.addresses.where(x -> x.i("userid") == a.i("userid"))) x.put("is_default", x == a);
    }

    /** The default (else first) address of a user, null when none. */
    static Row defaultAddress(Store st, int uid) {
        Row a = st.addresses.first(x -> x.i("userid") == uid && x.b("is_default"));
        return a != null ? a : st.addresses.first(x -> x.i("userid") == uid);
    }

    /** Region names by administrative code, from the region data that the app's pickers read (src/main/assets/address.json). */
    static final Map<String, String> REGIONS = new HashMap<>();

    static {
        try {
            regions(Api.GSON.fromJson(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/assets/address.json")),
                    java.nio.charset.StandardCharsets.UTF_8), Map.class).get("data"));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Names every region of a level and of the levels under it ({id, name, list}). */
    static void regions(Object level) {
        for (Object o : (List<?>) level) {
            Map<?, ?> m = (Map<?, ?>) o;
            REGIONS.put(String.valueOf(Store.toInt(m.get("id"))), String.valueOf(m.get("name")));
            if (m.get("list") != null) regions(m.get("list"));
        }
    }

    static Row region(String code) {
        return Store.row("id", Store.toInt(code), "name", REGIONS.containsKey(code) ? REGIONS.get(code) : code);
    }

    static String areaName(String p, String c, String d) {
        StringBuilder sb = new StringBuilder();
        for (String code : new String[]{p, c, d}) {
            if (code.isEmpty() || "0".equals(code)) continue;
            String name = REGIONS.containsKey(code) ? REGIONS.get(code) : code;
            if (sb.indexOf(name) < 0) sb.append(sb.length() == 0 ? "" : " ").append(name);
        }
        return sb.toString();
    }

    /** Banks a card may be bound to. */
    static final Map<String, Row> BANKS = new java.util.LinkedHashMap<>();

    static {
        String[] banks = {"ICBC", "中国工商银行", "CCB", "中国建设银行", "ABC", "中国农业银行", "BOC", "中国银行", "CMB", "招商银行"};
        for (int i = 0; i < banks.length; i += 2)
            BANKS.put(String.valueOf(i / 2 + 1), Store.row("ID", i / 2 + 1, "Code", banks[i], "BankName", banks[i + 1], "PicSmall", "", "PicBig", ""));
    }
}
