// Stand-in for the app's server: coupons, new-user coupons, red packets and their sharing, points and check-in, points mall.
package backend;

import backend.Store.Row;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/** Coupons (platform ones have shopid 0), red packets (a balance that pays at checkout), points (check-in, orders, points mall). */
final class Marketing {
    private Marketing() {
    }

    /** The welcome red packet, the share red packet's target and the check-in points. */
    static final double WELCOME_HB = 5.0, SHARE_HB_TARGET = 20.0;
    static final int CHECKIN_POINTS = 10;
    private static final Random RANDOM = new Random();

    static void register(Backend b) {
        Store st = b.st();

        // ---- coupons ----
        b.on("getshopcoupons", r -> shopCoupons(st, r.i("shopid"), r.uid()));
        b.on("getshopcoupon", r -> { // a coupon card in a chat (msgno alone) is claimed by the message's receiver
            Row m = r.has("msgno") ? Messages.message(st, r.s("msgno")) : null;
            Row u = m != null && r.uid() == 0 ? st.users.get(m.i("ToUserID")) : r.user();
            claim(st, u, m != null ? Store.toInt(Store.json(m.s("Coupon")).get("couponid")) : r.i("CouponId", "couponid"));
            return Api.said("领取成功");
        });
        b.on("getcouponmore", r -> {
            Row u = r.user();
            int n = 0;
            for (int id : Catalog.ids(r.s("CouponIds"))) {
                try {
                    claim(st, u, id);
                    n++;
                } catch (Api.Fail ignored) {
                }
            }
            if (n == 0) throw Api.fail("优惠券已领完或已领取");
            return Api.said("成功领取" + n + "张优惠券");
        });
        b.on("getusercoupons", r -> {
            int uid = r.user().i("user_id");
            Map<Integer, List<Object>> byShop = new LinkedHashMap<>();
            for (Row uc : st.userCoupons.where(x -> x.i("userid") == uid && !x.b("isused") && valid(st.coupons.get(x.i("CouponId")))))
                byShop.computeIfAbsent(uc.i("shopid"), k -> new ArrayList<>()).add(userCoupon(st, uc));
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, List<Object>> e : byShop.entrySet()) {
                Row s = st.shops.get(e.getKey());
                out.add(Store.row("shopid", e.getKey(), "shopname", s == null ? "平台优惠券" : s.s("ShopName"), "shopno", s == null ? "" : s.s("ShopNo"),
                        "picurl", s == null ? "" : s.s("picurl"), "list", e.getValue()));
            }
            return out;
        });
        b.on("storecoupons", r -> {
            List<Object> out = new ArrayList<>();
            for (Row c : st.coupons.where(c -> c.i("shopid") == r.i("shopid") && "0".equals(c.s("isdel")))) {
                int used = st.userCoupons.where(x -> x.i("CouponId") == c.i("CouponId") && x.b("isused")).size();
                out.add(Store.row("info", c, "shengyu", c.i("num") - c.i("count"), "lingqu", c.i("count"), "orderamount", c.d("minusprice"), "usecount", used));
            }
            return out;
        });
        b.on("addshopcoupon", r -> {
            Row s = Seller.myShop(st, r);
            double price = r.d("price"), min = r.d("orderamount");
            if (r.s("name").isEmpty()) throw Api.fail("请输入优惠券名称");
            if (price <= 0) throw Api.fail("请输入优惠金额");
            if (min > 0 && price >= min) throw Api.fail("优惠金额须小于使用门槛");
            if (r.i("num") <= 0) throw Api.fail("请输入发放数量");
            Row c = addCoupon(st, s.i("ShopId"), r.s("name"), price, min, r.i("num"), Math.max(1, r.i("litmitnum", "limitnum")),
                    r.has("starttime") ? Store.fmt(Store.parse(r.s("starttime"))) : Store.now(), // days as sent (yyyy-MM-dd), kept as CouponAdapter parses them
                    r.has("endtime") ? Store.fmt(Store.parse(r.s("endtime")) + (r.s("endtime").length() == 10 ? Store.DAY - 1000 : 0)) : Store.fmt(System.currentTimeMillis() + 30 * Store.DAY), "");
            return Api.said("创建成功", c);
        });
        b.on("addcouponnum", r -> {
            Row s = Seller.myShop(st, r);
            Row c = st.coupons.get(r.i("CouponId"));
            if (c == null || c.i("shopid") != s.i("ShopId")) throw Api.fail("优惠券不存在");
            if (r.i("num") <= 0) throw Api.fail("请输入增加数量");
            c.put("num", c.i("num") + r.i("num"));
            return Api.said("已增加");
        });
        b.on("delshopcoupon", r -> {
            Row s = Seller.myShop(st, r);
            Row c = st.coupons.get(r.i("CouponId"));
            if (c == null || c.i("shopid") != s.i("ShopId")) throw Api.fail("优惠券不存在");
            c.put("isdel", "1");
            return Api.said("删除成功");
        });
        b.on("isgetnewusercoupon", r -> Store.row("Amount", newUserAmount(st), "isgetnewusercoupon", newUserCouponOpen(st, r.uid())));
        b.on("getnewusercoupon", r -> {
            Row u = r.user();
            if (!newUserCouponOpen(st, u.i("user_id"))) throw Api.fail("新人优惠券仅限新用户领取一次");
            for (Row c : st.coupons.where(c -> "newuser".equals(c.s("_kind")) && valid(c))) claim(st, u, c.i("CouponId"));
            u.put("_newuser", true);
            return Api.said("领取成功，已放入您的优惠券");
        });

        // ---- red packets ----
        b.on("gethongbao", r -> {
            Row u = r.user();
            if (st.hongbao.first(h -> h.i("userid") == u.i("user_id") && "welcome".equals(h.s("_kind"))) != null) throw Api.fail("您已领取过红包");
            credit(st, u, WELCOME_HB, "新人红包", "welcome");
            return Api.said("恭喜获得红包", WELCOME_HB);
        });
        b.on("gethongbaolog", r -> {
            int uid = r.user().i("user_id");
            List<Row> log = st.hongbao.where(h -> h.i("userid") == uid && h.d("amount") > 0);
            Collections.reverse(log);
            int n = 1;
            for (Row h : log) h.put("Row", n++);
            return Store.paged(log, r).set("data", Store.row("amount", Catalog.sum(log, "amount"), "hb_money", st.users.get(uid).d("hb_money"), "total", log.size()));
        });
        b.on("gethongbaopaylog", r -> {
            int uid = r.user().i("user_id");
            List<Row> log = st.hongbao.where(h -> h.i("userid") == uid && h.d("amount") < 0);
            Collections.reverse(log);
            return Store.paged(log, r).set("data", Store.row("amount", -Catalog.sum(log, "amount"), "hb_money", st.users.get(uid).d("hb_money"), "total", log.size()));
        });
        b.on("opensharehb", r -> {
            Row u = r.user();
            Row h = activeShare(st, u.i("user_id"));
            if (h == null) st.hbShares.add(Store.row("userid", u.i("user_id"), "amount", (int) SHARE_HB_TARGET, "cur_amount", 0.0, "starttime", Store.now(),
                    "endtime", Store.fmt(System.currentTimeMillis() + Store.DAY), "_end", System.currentTimeMillis() + Store.DAY, "pay_status", 0,
                    "ordersn", st.serial("HB"), "addtime", Store.now(), "zhouqi", 1, "pay_time", null, "tixian_time", null));
            return Api.said("红包已开启，快去邀请好友助力吧");
        });
        b.on("getsharehbinfo", r -> {
            Row u = r.user();
            Row h = activeShare(st, u.i("user_id"));
            if (h == null) throw new Api.Fail(2, "开启红包，邀请好友助力领现金"); // code 2: RedPacketShareActivity shows the unopened packet
            List<Object> helpers = new ArrayList<>(), paid = new ArrayList<>();
            for (Row x : st.hongbao.where(x -> x.i("_share") == h.i("id")))
                helpers.add(Store.row("Amount", x.d("_help"), "headurl", x.s("_headurl"), "nickname", x.s("_nickname"), "title", "为你助力"));
            for (Row x : st.hbShares.where(x -> x.i("userid") == u.i("user_id") && x.i("pay_status") == 1)) paid.add(shareView(st, x));
            return Store.row("hb", shareView(st, h), "kouling", "复制这段话打开茶批发，帮我助力领红包 *#"
                    + Base64.getEncoder().encodeToString(("YG://HBS_" + h.i("id")).getBytes(StandardCharsets.UTF_8)) + "#*", "list", helpers,
                    "top_title", "已助力 ¥" + h.d("cur_amount") + " / ¥" + h.i("amount"), "tx_list", paid);
        });
        b.on("gethbuserinfo", r -> {
            Row h = st.hbShares.get(r.i("hbid"));
            if (h == null) throw Api.fail("红包不存在或已过期");
            Row owner = st.users.get(h.i("userid"));
            return Store.row("headurl", owner.s("Head_Url"), "nickname", Accounts.displayName(owner), "title1", "帮我助力领红包",
                    "title2", "已助力 ¥" + h.d("cur_amount"), "userid", String.valueOf(owner.i("user_id")));
        });
        b.on("sharehbzhuli", r -> {
            Row u = r.user();
            Row h = st.hbShares.get(r.i("hbid"));
            if (h == null || h.i("pay_status") != 0 || h.l("_end") < System.currentTimeMillis()) throw Api.fail("红包不存在或已过期");
            if (h.i("userid") == u.i("user_id")) throw Api.fail("不能为自己助力");
            if (st.hongbao.first(x -> x.i("_share") == h.i("id") && x.i("_helper") == u.i("user_id")) != null) throw Api.fail("您已助力过");
            double add = Store.money(Math.min(h.i("amount") - h.d("cur_amount"), 1 + RANDOM.nextInt(400) / 100.0));
            h.put("cur_amount", Store.money(h.d("cur_amount") + add));
            st.hongbao.add(Store.row("userid", h.i("userid"), "amount", 0.0, "_help", add, "_share", h.i("id"), "_helper", u.i("user_id"),
                    "_headurl", u.s("Head_Url"), "_nickname", Accounts.displayName(u), "addtime", Store.now(), "change_desc", "好友助力"));
            List<Object> list = new ArrayList<>();
            for (Row x : st.hongbao.where(x -> x.i("_share") == h.i("id")))
                list.add(Store.row("cur_amount", x.d("_help"), "headurl", x.s("_headurl"), "nickname", x.s("_nickname"), "shorttime", x.s("addtime")));
            Row owner = st.users.get(h.i("userid"));
            return Api.said("助力成功", Store.row("hb", Store.row("cur_amount", h.d("cur_amount"), "headurl", owner.s("Head_Url"), "nickname", Accounts.displayName(owner)), "list", list));
        });
        b.on("sharehbraply", r -> {
            Row u = r.user();
            Row h = st.hbShares.get(r.i("hbid"));
            if (h == null || h.i("userid") != u.i("user_id")) throw Api.fail("红包不存在");
            if (h.i("pay_status") != 0) throw Api.fail("红包已提现");
            if (h.d("cur_amount") < h.i("amount")) throw Api.fail("助力金额未满 ¥" + h.i("amount"));
            h.set("pay_status", 1, "pay_time", Store.now(), "tixian_time", Store.now());
            credit(st, u, h.d("cur_amount"), "助力红包", "share");
            return Api.said("已存入红包余额", shareView(st, h));
        });

        // ---- points ----
        b.on("qiandao", r -> {
            Row u = r.user();
            String today = Store.day(System.currentTimeMillis());
            if (today.equals(u.s("_qiandao"))) throw Api.fail("今天已签到");
            String yesterday = Store.day(System.currentTimeMillis() - Store.DAY);
            u.set("_qiandaodays", yesterday.equals(u.s("_qiandao")) ? u.i("_qiandaodays") + 1 : 1, "_qiandao", today);
            points(st, u, CHECKIN_POINTS, "每日签到", "");
            return Api.said("签到成功，获得" + CHECKIN_POINTS + "积分", CHECKIN_POINTS);
        });
        b.on("GetUserPointsInfo", r -> {
            Row u = r.user();
            List<Row> orders = st.orders.where(o -> o.i("userid") == u.i("user_id") && o.i("_state") >= Orders.PAID && o.i("_state") <= Orders.DONE);
            long dayStart = Store.today();
            return Store.row("rank_points", u.i("rank_points"), "chengjiu", achievements(st, u).size(), "order_count", orders.size(),
                    "order_amount", Orders.sum(orders, Orders.PAID_STATES), "reg_days", 1 + (int) ((System.currentTimeMillis() - Store.parse(u.s("reg_time"))) / Store.DAY),
                    "qiandao_days", u.i("_qiandaodays"), "points_url", "", "today", Store.day(System.currentTimeMillis()).equals(u.s("_qiandao")) ? 1 : 0,
                    "today_order_count", Catalog.filter(orders, o -> o.l("_paidAt") >= dayStart).size(),
                    "renwu", Store.list(Store.row("title", "每日签到", "desc", "签到得" + CHECKIN_POINTS + "积分", "url", "YG://JiFen", "picurl", ""),
                            Store.row("title", "购物得积分", "desc", "确认收货后每消费1元得1积分", "url", "YG://APPHome", "picurl", "")));
        });
        b.on("getuserpointslog", r -> {
            Row u = r.user();
            int kind = r.i("kind");
            List<Row> log = st.pointsLog.where(l -> l.i("user_id") == u.i("user_id") && (kind == 0 || kind == 1 && l.i("pay_points") > 0 || kind == 2 && l.i("pay_points") < 0));
            Collections.reverse(log);
            return Store.paged(log, r).set("data", Store.row("rank_points", u.i("rank_points"), "qiandao_days", u.i("_qiandaodays"),
                    "today", Store.day(System.currentTimeMillis()).equals(u.s("_qiandao")) ? 1 : 0));
        });
        b.on("getchengjiulist", r -> achievements(st, r.user()));
        b.on("GetPointsProducts", r -> {
            Row u = st.users.get(r.uid());
            List<Row> ps = Catalog.channel(st, Catalog.onSale(st, p -> (r.i("pid") <= 0 || Catalog.inColumn(st, p, r.i("pid")))
                    && (r.s("keyword").isEmpty() || p.s("productname").contains(r.s("keyword")))), "points");
            List<Object> list = Catalog.cards(st, ps);
            return Store.paged(list, r).set("rank_points", u == null ? 0 : u.i("rank_points"), "title", "积分商城", "approvecount", 0, "onsalecount", list.size(), "downsalecount", 0);
        });
    }

    // ---- coupons ----

    static Row addCoupon(Store st, int shopid, String name, double price, double min, int num, int limit, String begin, String end, String kind) {
        return st.coupons.add(Store.row("shopid", shopid, "name", name, "price", Store.money(price), "minusprice", Store.money(min), "num", num, "count", 0,
                "use_count", 0, "limitnum", limit, "begintime", begin, "endtime", end, "isdel", "0", "ishomeshow", true, "picurl", "", "_kind", kind));
    }

    static boolean valid(Row c) {
        return c != null && "0".equals(c.s("isdel")) && Store.now().compareTo(c.s("endtime").length() == 10 ? c.s("endtime") + " 23:59:59" : c.s("endtime")) <= 0;
    }

    /** The coupons of a shop a visitor may still claim (claimed counts included). */
    static List<Object> shopCoupons(Store st, int shopid, int uid) {
        List<Object> out = new ArrayList<>();
        for (Row c : st.coupons.where(c -> c.i("shopid") == shopid && valid(c) && !"newuser".equals(c.s("_kind")))) {
            int mine = st.userCoupons.where(x -> x.i("userid") == uid && x.i("CouponId") == c.i("CouponId")).size();
            out.add(c.with("use_count", mine, "isget", mine >= c.i("limitnum"), "shengyu", c.i("num") - c.i("count")));
        }
        return out;
    }

    static int shopCouponCount(Store st, int shopid) {
        return st.coupons.where(c -> c.i("shopid") == shopid && valid(c) && c.i("count") < c.i("num") && !"newuser".equals(c.s("_kind"))).size();
    }

    static Row claim(Store st, Row u, int couponId) {
        Row c = st.coupons.get(couponId);
        if (!valid(c)) throw Api.fail("优惠券不存在或已过期");
        if (c.i("count") >= c.i("num")) throw Api.fail("优惠券已领完");
        if (st.userCoupons.where(x -> x.i("userid") == u.i("user_id") && x.i("CouponId") == couponId).size() >= c.i("limitnum")) throw Api.fail("您已领取过该优惠券");
        c.put("count", c.i("count") + 1);
        return st.userCoupons.add(Store.row("userid", u.i("user_id"), "CouponId", couponId, "shopid", c.i("shopid"), "isused", false, "ordersn", "", "addtime", Store.now()));
    }

    static Row userCoupon(Store st, Row uc) {
        Row c = st.coupons.get(uc.i("CouponId"));
        return c.with("id", uc.i("id"), "Id", uc.i("id"), "CouponId1", uc.i("id"), "isused", uc.b("isused") ? "1" : "0", "ordersn", uc.s("ordersn"),
                "userid", uc.i("userid"), "isactive", "1", "isdistribution", "0", "code", "", "tips", "", "email", "", "updatetime", uc.s("addtime"), "isdel1", "0");
    }

    /** A user's unused coupons of one shop (0 = platform) that an amount reaches. */
    static List<Row> usableCoupons(Store st, int uid, int shopid, double amount) {
        List<Row> out = new ArrayList<>();
        for (Row uc : st.userCoupons.where(x -> x.i("userid") == uid && x.i("shopid") == shopid && !x.b("isused"))) {
            Row c = st.coupons.get(uc.i("CouponId"));
            if (valid(c) && amount >= c.d("minusprice")) out.add(userCoupon(st, uc));
        }
        return out;
    }

    /** Uses a shop coupon (user coupon id, or coupon id) on an order (only checks it when the order is null); returns its discount. */
    static double useCoupon(Store st, Row u, int id, int shopid, double goods, Row o) {
        if (id <= 0) return 0;
        Row uc = st.userCoupons.get(id);
        if (uc == null || uc.i("userid") != u.i("user_id")) uc = st.userCoupons.first(x -> x.i("userid") == u.i("user_id") && x.i("CouponId") == id && !x.b("isused"));
        if (uc == null || uc.b("isused") || uc.i("shopid") != shopid) throw Api.fail("优惠券不可用");
        Row c = st.coupons.get(uc.i("CouponId"));
        if (!valid(c) || goods < c.d("minusprice")) throw Api.fail("未达到优惠券使用门槛");
        if (o == null) return Math.min(c.d("price"), goods);
        uc.set("isused", true, "ordersn", o.s("ordersn"));
        c.put("use_count", c.i("use_count") + 1);
        o.put("coupon_tid", uc.i("id"));
        return Math.min(c.d("price"), goods);
    }

    /**
     * The platform discount of a checkout (DiscountType 1 platform coupon, 2 points, 3 red packet balance), spread over its
     * orders; with no orders it only checks the choice against the checkout's total.
     */
    static void platformDiscount(Store st, Row u, Map<String, Object> plat, List<Row> orders, double checkTotal) {
        int type = Store.toInt(plat.get("DiscountType"));
        double total = checkTotal;
        if (orders != null) for (Row o : orders) total += o.d("order_amount");
        double off = 0;
        if (type == 1) {
            Row uc = st.userCoupons.get(Store.toInt(plat.get("Coupon_Tid")));
            Row c = uc == null ? null : st.coupons.get(uc.i("CouponId"));
            if (uc == null || uc.i("userid") != u.i("user_id") || uc.b("isused") || uc.i("shopid") != 0 || !valid(c) || total < c.d("minusprice"))
                throw Api.fail("平台优惠券不可用");
            if (orders == null) return;
            uc.set("isused", true, "ordersn", orders.get(0).s("_paysn"));
            off = Math.min(c.d("price"), total);
        } else if (orders == null) {
            return;
        } else if (type == 2) {
            int pts = Math.min(u.i("rank_points"), (int) Math.floor(total * Orders.POINTS_PER_YUAN));
            off = pts / (double) Orders.POINTS_PER_YUAN;
            if (pts > 0) points(st, u, -pts, "下单抵扣", orders.get(0).s("_paysn"));
            for (Row o : orders) o.put("integral", pts);
        } else if (type == 3) {
            off = Math.min(u.d("hb_money"), total);
            if (off > 0) credit(st, u, -off, "下单抵扣", "pay");
        }
        if (off <= 0) return;
        for (Row o : orders) {
            double part = Store.money(off * o.d("order_amount") / total);
            o.set("discount", part, "order_amount", Store.money(o.d("order_amount") - part), "integral_money", type == 2 ? part : 0.0);
        }
    }

    /** An order closed before payment gives its coupons back. */
    static void releaseCoupons(Store st, Row o) {
        for (Row uc : st.userCoupons.where(x -> o.s("ordersn").equals(x.s("ordersn")))) uc.set("isused", false, "ordersn", "");
    }

    static double newUserAmount(Store st) {
        double a = 0;
        for (Row c : st.coupons.where(c -> "newuser".equals(c.s("_kind")) && valid(c))) a += c.d("price");
        return a;
    }

    /** New-user coupons are open to a user who has not taken them and has no paid order (and to visitors, so they see the offer). */
    static boolean newUserCouponOpen(Store st, int uid) {
        Row u = st.users.get(uid);
        if (newUserAmount(st) <= 0) return false;
        if (u == null) return true;
        return !u.b("_newuser") && st.orders.first(o -> o.i("userid") == uid && o.i("_state") >= Orders.PAID && o.i("_state") <= Orders.DONE) == null;
    }

    // ---- red packets and points ----

    static void credit(Store st, Row u, double amount, String why, String kind) {
        u.put("hb_money", Store.money(u.d("hb_money") + amount));
        st.hongbao.add(Store.row("userid", u.i("user_id"), "amount", Store.money(amount), "change_desc", why, "addtime", Store.now(), "_kind", kind));
    }

    static Row activeShare(Store st, int uid) {
        return st.hbShares.first(h -> h.i("userid") == uid && h.i("pay_status") == 0 && h.l("_end") > System.currentTimeMillis());
    }

    static Row shareView(Store st, Row h) {
        Row owner = st.users.get(h.i("userid"));
        return h.with("Amount", (double) h.i("amount"), "title", "助力红包", "headurl", owner.s("Head_Url"), "nickname", Accounts.displayName(owner), "shorttime", h.s("addtime"));
    }

    static void points(Store st, Row u, int n, String why, String ordersn) {
        if (u == null || n == 0) return;
        u.put("rank_points", Math.max(0, u.i("rank_points") + n));
        st.pointsLog.add(Store.row("user_id", u.i("user_id"), "user_money", 0.0, "frozen_money", 0.0, "frozen_points", 0, "rank_points", u.i("rank_points"),
                "pay_points", n, "change_time", Store.now(), "change_desc", why, "change_type", n > 0 ? "1" : "2", "ordersn", ordersn, "after_money", null,
                "kind", n > 0 ? 1 : 2));
    }

    /** Achievements ("茶点生活"), each a share of a goal reached by the user's own record. */
    static List<Object> achievements(Store st, Row u) {
        int orders = st.orders.where(o -> o.i("userid") == u.i("user_id") && o.i("_state") == Orders.DONE).size();
        int reviews = st.reviews.where(c -> c.i("uid") == u.i("user_id")).size();
        int favs = st.favs.where(f -> f.i("user_id") == u.i("user_id")).size();
        return Store.list(Store.row("title", "首次成交", "percent", Math.min(1.0, orders), "picurl", ""),
                Store.row("title", "评价达人", "percent", Math.min(1.0, reviews / 5.0), "picurl", ""),
                Store.row("title", "连续签到7天", "percent", Math.min(1.0, u.i("_qiandaodays") / 7.0), "picurl", ""),
                Store.row("title", "收藏10件好货", "percent", Math.min(1.0, favs / 10.0), "picurl", ""));
    }
}
