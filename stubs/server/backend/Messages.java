// Stand-in for the app's server: chat history and conversations, notices (order, shipping, refund, system), unread counts, help articles, product videos.
package backend;

import backend.Store.Row;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Chat messages (kept from the socket), conversations, notices and their read state; the short-video feed's likes and comments. */
final class Messages {
    private Messages() {
    }

    /** Notice kinds: system, order, trade, shipping, after-sale. */
    static final int SYSTEM = 0, ORDER = 1, TRADE = 2, SHIPPING = 3, REFUND = 4;

    static void register(Backend b) {
        Store st = b.st();

        // ---- conversations and chat history ----
        b.on("getfriends", r -> {
            Row u = r.user();
            List<Row> mine = st.friends.where(f -> f.i("userid") == u.i("user_id") && !f.b("IsDel"));
            mine.sort((x, y) -> x.b("IsTop") != y.b("IsTop") ? (x.b("IsTop") ? -1 : 1) : Long.compare(last(st, y).l("timestamp"), last(st, x).l("timestamp")));
            List<Object> list = new ArrayList<>();
            for (Row f : mine) list.add(conversation(st, f));
            Row latest = st.notices.first(n -> n.i("userid") == u.i("user_id") && n.i("noticetype") == SYSTEM);
            return Store.paged(list, r).set("data", Store.row("addtime", latest == null ? "" : latest.s("addtime"), "isshow", latest != null,
                    "logo", "", "name", "系统通知", "readstatus", latest == null ? "1" : String.valueOf(latest.i("readstatus")),
                    "title", latest == null ? "" : latest.s("title"), "url", ""));
        });
        b.on("addfriend", r -> {
            Row u = r.user();
            if (st.users.get(r.i("friendid")) == null) throw Api.fail("用户不存在");
            friend(st, u.i("user_id"), r.i("friendid")).put("IsDel", false);
            return Api.said("ok");
        });
        b.on("delfriends|topfriends|cancletopfriends", r -> {
            Row f = st.friends.get(r.i("fid"));
            if (f == null || f.i("userid") != r.uid()) throw Api.fail("会话不存在");
            if (r.action.equals("delfriends")) f.put("IsDel", true);
            else f.put("IsTop", r.action.equals("topfriends"));
            return Api.said("操作成功");
        });
        b.on("UpdateAllReadStatus", r -> {
            int uid = r.user().i("user_id");
            for (Row m : st.messages.where(m -> m.i("ToUserID") == uid && m.i("ReadStatus") == 0)) m.set("ReadStatus", 1, "ReadTime", Store.now());
            for (Row n : st.notices.where(n -> n.i("userid") == uid)) n.put("readstatus", 1);
            return Api.said("已全部标为已读");
        });
        b.on("getmessage", r -> {
            int me = r.user().i("user_id"), other = r.i("fromuserid", "touserid");
            List<Row> all = st.messages.where(m -> m.i("FromUserId") == me && m.i("ToUserID") == other || m.i("FromUserId") == other && m.i("ToUserID") == me);
            Collections.reverse(all);
            return Store.row("list", Store.slice(all, r.page(), r.size()), "pages", Store.pages(all.size(), r.size()));
        });
        b.on("updatemsgstatus", r -> {
            Row m = message(st, r.s("no"));
            m.set("ReadStatus", r.has("status") ? r.i("status") : 1, "ReadTime", Store.now());
            return Api.said("ok");
        });
        b.on("withdrawmsg", r -> {
            Row m = message(st, r.s("no"));
            if (System.currentTimeMillis() - m.l("timestamp") > 2 * 60 * 1000) throw Api.fail("发送超过2分钟的消息不能撤回");
            m.put("MessageType", 5);
            return Api.said("已撤回");
        });
        b.on("confirmmsgorder", r -> {
            Row m = st.messages.first(x -> x.s("MsgNo").equals(r.s("msgno")));
            if (m == null || m.i("MessageType") != 8) throw Api.fail("消息不存在");
            Map<String, Object> card = Store.json(m.s("Msg"));
            card.put("status", 1);
            m.put("Msg", Api.GSON.toJson(card));
            return Api.said("已确认");
        });
        b.on("getservicehelp", r -> {
            List<Object> out = new ArrayList<>();
            out.add(Store.row("ColTitle", "常见问题", "PictureSmall", "", "list", Store.list(
                    Store.row("InfoTitle", "如何下单？", "InfoShortContent", "选好规格后加入进货单或立即购买，确认地址后提交订单并付款。", "NewUrl", ""),
                    Store.row("InfoTitle", "如何申请售后？", "InfoShortContent", "在订单详情中选择商品，申请退款、退货或换货。", "NewUrl", ""))));
            out.add(Store.row("ColTitle", "开店帮助", "PictureSmall", "", "list", Store.list(
                    Store.row("InfoTitle", "如何开店？", "InfoShortContent", "在“我的”中点击我要开店，填写资料并缴纳年费后即可开通。", "NewUrl", ""))));
            return out;
        });

        // ---- unread counts ----
        b.on("getunreadmsgcount", r -> unread(st, r.uid()));
        b.on("loginmsgcount", r -> {
            List<Object> out = new ArrayList<>();
            for (int uid : Catalog.ids(r.s("userids", "userid"))) out.add(Store.row("userid", uid, "msgcount", unread(st, uid)));
            return out;
        });
        b.on("getmsgcount", r -> {
            int uid = r.user().i("user_id");
            return Store.row("sysmsgcount", unreadNotices(st, uid, SYSTEM), "ordermsgcount", unreadNotices(st, uid, ORDER) + unreadNotices(st, uid, TRADE),
                    "shipmsgcount", unreadNotices(st, uid, SHIPPING), "afsalecount", unreadNotices(st, uid, REFUND));
        });

        // ---- notices ----
        b.on("getsysalert", r -> notices(st, r, SYSTEM));
        b.on("getshipnotice", r -> notices(st, r, SHIPPING));
        b.on("getrefundmsglist", r -> notices(st, r, REFUND));
        b.on("getnoticelist", r -> notices(st, r, r.has("noticetype") ? r.i("noticetype") : ORDER));
        b.on("updatesysread|updateshipnotice|updatenoticeread|updaterefundmsgread", r -> {
            Row n = st.notices.get(r.i("id"));
            if (n == null) throw Api.fail("消息不存在");
            n.put("readstatus", 1);
            return Api.said("ok");
        });
        b.on("updatenewsread", r -> {
            int uid = r.user().i("user_id");
            for (Row n : st.notices.where(n -> n.i("userid") == uid && n.i("noticetype") == SYSTEM)) n.put("readstatus", 1);
            return Api.said("ok");
        });

        // ---- product videos ----
        b.on("GetNewVideoProducts", r -> {
            int uid = r.uid();
            List<Row> ps = Catalog.channel(st, Catalog.onSale(st, p -> r.i("cid") <= 0 || Catalog.inColumn(st, p, r.i("cid"))), "video");
            List<Object> list = new ArrayList<>();
            for (Row p : ps) {
                boolean fav = st.favs.first(f -> f.i("user_id") == uid && f.i("product_id") == p.i("id")) != null;
                list.add(Catalog.card(st, p).set("likes", Catalog.likes(st, "video", p.i("id")), "islikes", Catalog.likedBy(st, "video", p.i("id"), uid) ? 1 : 0,
                        "comments", st.videoComments.where(c -> c.i("prid") == p.i("id")).size(), "fav", fav ? 1 : 0, "isFavorite", fav ? 1 : 0,
                        "activityprice1", p.d("activityprice"), "festivalList", null, "identityList", null, "distributionAmount", null));
            }
            Row u = st.users.get(uid);
            return Store.paged(list, r).set("rank_points", u == null ? 0 : u.i("rank_points"), "approvecount", 0, "onsalecount", list.size(), "downsalecount", 0);
        });
        b.on("video_comments_list", r -> {
            int prid = r.i("id", "prid"), uid = r.uid();
            List<Row> all = st.videoComments.where(c -> c.i("prid") == prid);
            Collections.reverse(all);
            List<Object> list = new ArrayList<>();
            for (Row c : Store.slice(all, r.page(), r.size())) {
                Row u = st.users.get(c.i("userid"));
                list.add(c.with("nickname", Accounts.displayName(u), "headpic", u == null ? "" : u.s("Head_Url"), "likes", Catalog.likes(st, "vcomment", c.i("id")),
                        "mylikes", Catalog.likedBy(st, "vcomment", c.i("id"), uid) ? 1 : 0));
            }
            return Store.row("list", list, "total", all.size());
        });
        b.on("addvideocomments", r -> {
            Row u = r.user();
            if (st.products.get(r.i("prid")) == null) throw Api.fail("商品不存在");
            if (r.s("content").isEmpty()) throw Api.fail("请输入评论内容");
            st.videoComments.add(Store.row("userid", u.i("user_id"), "prid", r.i("prid"), "content", r.s("content"), "addtime", Store.now()));
            return Api.said("评论成功");
        });
        b.on("videolikes|videocommentslike", r -> {
            int uid = r.i("uid", "userid");
            if (st.users.get(uid) == null) throw new Api.Fail(-1, "请先登录");
            String kind = r.action.equals("videolikes") ? "video" : "vcomment";
            int target = r.i("id");
            boolean on = !"1".equals(r.s("type")); // type: the item's current state (1 liked), which the call flips
            st.likes.removeIf(l -> l.i("uid") == uid && l.s("kind").equals(kind) && l.i("target") == target);
            if (on) st.likes.add(Store.row("uid", uid, "kind", kind, "target", target));
            return Api.said(on ? "点赞成功" : "已取消", Store.row("total", Catalog.likes(st, kind, target)));
        });
        b.on("addvideoshare", r -> {
            Row p = st.products.get(r.i("prid"));
            if (p == null) throw Api.fail("商品不存在");
            p.put("_shares", p.i("_shares") + 1);
            return Api.said("分享成功");
        });
    }

    // ---- chat (called by the socket) ----

    /**
     * Takes one chat frame's "chat" object: keeps the message in the history (a withdrawal or read receipt changes it), opens
     * the conversation on both sides. Returns the refusal text when the receiver has blocked the sender, else null.
     */
    static String receive(Store st, JsonObject chat) {
        int from = Store.toInt(str(chat, "fromuserid")), to = Store.toInt(str(chat, "touserid"));
        int type = Store.toInt(str(chat, "messagetype"));
        String no = str(chat, "MsgNo");
        if (type == 6) {
            for (Row m : st.messages.where(m -> m.i("FromUserId") == to && m.i("ToUserID") == from && m.i("ReadStatus") == 0 && (no.isEmpty() || no.equals(m.s("MsgNo")))))
                m.set("ReadStatus", 1, "ReadTime", Store.now());
            return null;
        }
        if (type == 5) {
            Row m = st.messages.first(x -> x.s("MsgNo").equals(no) && x.i("FromUserId") == from);
            if (m != null) m.put("MessageType", 5);
            return null;
        }
        if (blocked(st, to, from)) return "消息已发出，但被对方拒收了";
        Row extra = Store.row();
        Object link = field(chat, "prolink");
        if (link instanceof JsonObject && type == 3) for (String k : new String[]{"picurl", "price", "prid", "productname"}) extra.put(k, str((JsonObject) link, k));
        Object coupon = field(chat, "coupon");
        if (coupon instanceof JsonObject) extra.put("Coupon", coupon.toString());
        Object orders = field(chat, "orders");
        if (orders instanceof JsonObject) extra.put("Orders", orders.toString());
        Object msg = field(chat, "Msg");
        String content = msg instanceof JsonObject && type == 8 ? msg.toString() : str(chat, "msgcontent");
        extra.set("height", Store.toInt(str(chat, "height")), "width", Store.toInt(str(chat, "width")), "shichang", Store.toInt(str(chat, "shichang")));
        long ts = Store.toDouble(str(chat, "timeStamp")) > 0 ? (long) Store.toDouble(str(chat, "timeStamp")) : System.currentTimeMillis();
        Row m = store(st, from, to, content, type, extra);
        m.set("MsgNo", no.isEmpty() ? m.s("MsgNo") : no, "timestamp", ts);
        return null;
    }

    /** Keeps one message (also used by the server's own messages, e.g. a product pushed to a shop's fans). */
    static Row store(Store st, int from, int to, String content, int type, Row extra) {
        Row m = st.messages.add(Store.row("OpId", 0, "RoomId", Math.min(from, to) + "_" + Math.max(from, to), "FromUserId", from, "ToUserID", to,
                "CreateTime", Store.now(), "timestamp", System.currentTimeMillis(), "Msg", content, "MessageType", type, "ReadStatus", 0, "ReadTime", null,
                "height", 0, "width", 0, "Orders", "", "picurl", "", "price", 0.0, "prid", 0, "productname", "", "Coupon", "", "shichang", 0));
        m.putAll(extra);
        m.put("MsgNo", "S" + m.i("ID"));
        friend(st, from, to).put("IsDel", false);
        friend(st, to, from).put("IsDel", false);
        return m;
    }

    static Row friend(Store st, int me, int other) {
        Row f = st.friends.first(x -> x.i("userid") == me && x.i("frienduserid") == other);
        return f != null ? f : st.friends.add(Store.row("userid", me, "frienduserid", other, "IsTop", false, "IsDel", false, "addtime", Store.now()));
    }

    static Row last(Store st, Row f) {
        int me = f.i("userid"), other = f.i("frienduserid");
        Row last = null;
        for (Row m : st.messages.where(m -> m.i("FromUserId") == me && m.i("ToUserID") == other || m.i("FromUserId") == other && m.i("ToUserID") == me)) last = m;
        return last == null ? Store.row("timestamp", 0L) : last;
    }

    /** One conversation row of the message tab: the last message, the other side (his shop when he has one), the unread count. */
    static Row conversation(Store st, Row f) {
        Row other = st.users.get(f.i("frienduserid"));
        Row shop = Seller.shopOf(st, f.i("frienduserid"));
        Row last = last(st, f);
        List<Row> unread = st.messages.where(m -> m.i("FromUserId") == f.i("frienduserid") && m.i("ToUserID") == f.i("userid") && m.i("ReadStatus") == 0);
        Row out = new Row();
        out.putAll(last);
        return out.set("Fid", f.i("Fid"), "IsTop", f.b("IsTop"), "IsDel", f.b("IsDel"), "IsApply", false, "user_id", f.i("frienduserid"),
                "user_name", other == null ? "" : other.s("user_name"), "nickname", shop != null ? shop.s("ShopName") : Accounts.displayName(other),
                "head_url", shop != null ? shop.s("picurl") : other == null ? "" : other.s("Head_Url"), "ShopId", shop == null ? 0 : shop.i("ShopId"),
                "ShopName", shop == null ? "" : shop.s("ShopName"), "ShopNo", shop == null ? "" : shop.s("ShopNo"), "unreadcount", unread.size(),
                "unreadmsgid", unread.isEmpty() ? 0 : unread.get(0).i("ID"), "UnReadStatus", unread.isEmpty() ? 0 : 1, "isservice", 0,
                "msgid", last.i("ID"));
    }

    static int unread(Store st, int uid) {
        return st.messages.where(m -> m.i("ToUserID") == uid && m.i("ReadStatus") == 0 && !blocked(st, uid, m.i("FromUserId"))).size();
    }

    static boolean blocked(Store st, int me, int other) {
        return st.blacklist.first(x -> x.i("userid") == me && x.i("frienduserid") == other) != null;
    }

    static Row message(Store st, String msgNo) {
        Row m = st.messages.first(x -> x.s("MsgNo").equals(msgNo));
        if (m == null) throw Api.fail("消息不存在");
        return m;
    }

    // ---- notices ----

    /** Leaves a notice for a user, about an order when one is given (ordertype 0 for its buyer, 1 for its seller); returns it. */
    static Row notice(Store st, int uid, int type, String title, String content, Row order) {
        Row it = order == null ? null : st.items.first(i -> i.i("orderid") == order.i("orderid"));
        return st.notices.add(Store.row("userid", uid, "noticetype", type, "title", title, "content", content, "orderid", order == null ? 0 : order.i("orderid"),
                "ordersn", order == null ? "" : order.s("ordersn"), "ordertype", order == null || order.i("userid") == uid ? 0 : 1, "picurl", it == null ? "" : it.s("product_img"),
                "productname", it == null ? "" : it.s("productname"), "readstatus", 0, "addtime", Store.now(), "timestamp", System.currentTimeMillis(),
                "shipname", order == null ? "" : order.s("shipping_name"), "shipno", order == null ? "" : order.s("tracknum"),
                "shipcode", order == null ? "" : order.s("shipping"), "url", ""));
    }

    static int unreadNotices(Store st, int uid, int type) {
        return st.notices.where(n -> n.i("userid") == uid && n.i("noticetype") == type && n.i("readstatus") == 0).size();
    }

    static Row notices(Store st, Req r, int type) {
        int uid = r.user().i("user_id");
        List<Row> list = st.notices.where(n -> n.i("userid") == uid && (n.i("noticetype") == type || type == ORDER && n.i("noticetype") == TRADE));
        Collections.reverse(list);
        List<Object> out = new ArrayList<>();
        // the system notice list reads its timestamps in seconds, the others in milliseconds
        for (Row n : list) out.add(n.with("id", n.i("id"), "addtime", n.s("addtime"), "timestamp", type == SYSTEM ? n.l("timestamp") / 1000 : n.l("timestamp")));
        return Store.paged(out, r);
    }

    // ---- JSON helpers for socket frames (names read without regard to case) ----

    static Object field(JsonObject o, String name) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        return null;
    }

    static String str(JsonObject o, String name) {
        Object v = field(o, name);
        if (v == null || ((JsonElement) v).isJsonNull()) return "";
        JsonElement e = (JsonElement) v;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
