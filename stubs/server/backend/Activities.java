// Stand-in for the app's server: platform activities (flash-sale sessions, the thematic activity hall), the shops' enrolment in them, their pages.
package backend;

import backend.Store.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Platform activities are the platform's own settings (the seed makes them): flash-sale sessions (kind "ms", ActivityId 1, the
 * flash-sale programme) and thematic activities (kind "plat", ActivityId = their ID). A shop enrols goods with their SKU prices
 * through enrolactivityproducts (enrolment type "act:<ID>"); while an activity runs its goods sell at those prices (Orders.price)
 * and its pages show them, grouped by their top categories (the activity's columns) and second-level ones.
 */
final class Activities {
    private Activities() {
    }

    static final int MS_PROGRAMME = 1;
    static final String[] MENU = {"首页", "榜单", "视频", "全部", "我的"};

    static void register(Backend b) {
        Store st = b.st();

        // ---- shops: enrolment (ds ID = the activity, activityId = its programme) ----
        b.on("getplatactivitylist", r -> {
            List<Object> ds = new ArrayList<>();
            for (Row a : st.activities.where(a -> a.l("_end") > System.currentTimeMillis()))
                ds.add(a.with("activityId", a.i("ActivityId"), "procount", Catalog.filter(goods(st, a), p -> p.i("shopId") == r.i("shopid")).size()));
            return Store.row("ds", ds);
        });
        b.on("getactivityallowproducts|getactivitysignedproducts|getactivityingproducts",
                r -> Seller.enrolList(st, r, "act:" + r.i("activityId"), !r.action.contains("allow")));
        b.on("enrolactivityproducts", r -> {
            Row a = st.activities.get(Store.toInt(Store.json(r.s("req")).get("activityId")));
            if (a == null || a.l("_end") < System.currentTimeMillis()) throw Api.fail("活动不存在或已结束");
            return Seller.enrol(st, r, "act:" + a.i("ID"));
        });
        b.on("quitactivityproduct|cancelactivityproduct", r -> Seller.quit(st, r, t -> t.startsWith("act:")));

        // ---- flash sales: the sessions not ended yet, those begun first ----
        b.on("getmslist", r -> {
            List<Object> out = new ArrayList<>();
            for (Row a : sessions(st)) {
                List<Object> cats = new ArrayList<>();
                for (Row c : columns(st, goods(st, a), 0)) cats.add(Store.row("ColId", c.i("ColId"), "ColTitle", c.s("ColTitle"), "PictureSmall", c.s("PictureSmall"),
                        "ColParentId", 0, "ColPathStr", c.s("ColPathStr")));
                out.add(Store.row("model", a, "begintime", String.valueOf(a.l("_begin")), "endtime", String.valueOf(a.l("_end")),
                        "datenow", String.valueOf(System.currentTimeMillis()), "list", cats));
            }
            return out;
        });
        b.on("getmsproducts|GetMSRecommendProducts", r -> {
            Row a = st.activities.get(r.i("activityId"));
            if (a == null) a = running(st, "ms");
            List<Object> out = new ArrayList<>();
            if (a != null) for (Row p : goods(st, a)) if (p.i("id") != r.i("prid") && (r.i("cid") <= 0 || Catalog.inColumn(st, p, r.i("cid")))) out.add(view(st, p, a));
            return Store.slice(out, r.page(), r.action.startsWith("Get") ? 6 : r.size());
        });

        // ---- the thematic activity hall ----
        b.on("getactivitymenu", r -> {
            Row a = activity(st, r);
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < MENU.length; i++)
                out.add(Store.row("id", i + 1, "title", MENU[i], "linkurl", "", "orders", i, "activityId", a.i("ID"), "bgpic", "", "bgcolor", a.s("bgcolor"),
                        "picurl", Seed.picture(b, "act-menu" + i, 0x9e9e9e), "SelectPicurl", Seed.picture(b, "act-menu-on" + i, 0xe53935)));
            return out;
        });
        b.on("getactivityhome|getactivitybd|getactivitycolbd|getactivitycolsmallbd|getactivityvideopros|getmyactivity", r -> {
            Row a = activity(st, r);
            List<Row> all = Catalog.filter(goods(st, a), p -> (r.i("cid") <= 0 || Catalog.inColumn(st, p, r.i("cid")))
                    && (!r.action.equals("getactivityvideopros") || !p.s("video_url").isEmpty()));
            List<Object> columns = new ArrayList<>(), picks = new ArrayList<>(), data = new ArrayList<>();
            for (Row c : columns(st, all, r.i("cid"))) columns.add(column(st, a, c, all));
            for (Row p : all) {
                picks.add(column(st, a, st.columns.get(p.i("columnid")), Collections.singletonList(p)).set("id", p.i("id"), "ColTitle", p.s("productname"), "list", null));
                data.add(view(st, p, a));
            }
            Row u = st.users.get(r.uid());
            return Store.row("activity", a.with("id", a.i("ID"), "activityname", a.s("ActivityName"), "starttime", a.s("BeginTime"), "addtime", a.s("CreateTime"),
                            "isapprove", true, "jingxuanUrl", "", "jingxuanBg", "", "Detail_bg", "", "usercenter_bg", "", "MiaoShaId", 0),
                    "picurl", a.s("headpic"), "topurl", "", "bgcolor", a.s("bgcolor"), "top_list", columns, "list", columns, "column", columns,
                    "jingxuan", picks, "data", data, "coupons", new ArrayList<>(),
                    "myactivity", Store.row("nickname", Accounts.displayName(u), "userpic", u == null ? "" : u.s("Head_Url"),
                            "coupons", u == null ? 0 : st.userCoupons.where(x -> x.i("userid") == u.i("user_id") && !x.b("isused")).size(),
                            "hbAmount", u == null ? 0.0 : u.d("hb_money"), "points", u == null ? 0 : u.i("rank_points")));
        });
        b.on("getactivitycolumn", r -> {
            Row a = activity(st, r);
            List<Object> data = new ArrayList<>();
            List<Row> goods = goods(st, a);
            for (Row c : columns(st, goods, 0)) {
                Row col = column(st, a, c, goods);
                data.add(Store.row("col", col, "isSelect", data.isEmpty(), "list", col.get("list")));
            }
            return Store.row("data", data, "bgcolor", a.s("bgcolor"), "picurl", a.s("headpic"));
        });
        b.on("getactivityproducts|getactivityvideoproducts", r -> {
            Row a = st.activities.get(r.i("platactivityId", "activityId"));
            List<Object> list = new ArrayList<>();
            for (Row x : a != null ? Collections.singletonList(a) : st.activities.where(x -> "plat".equals(x.s("kind")) && live(x)))
                for (Row p : goods(st, x))
                    if ((r.i("cid") <= 0 || Catalog.inColumn(st, p, r.i("cid"))) && (r.action.equals("getactivityproducts") || !p.s("video_url").isEmpty()))
                        list.add(view(st, p, x));
            return Store.paged(list, r).set("onsalecount", list.size(), "approvecount", 0, "downsalecount", 0, "title", a == null ? "" : a.s("ActivityName"));
        });
    }

    /** A platform activity, as the platform's settings make it (seed). */
    static Row add(Backend b, String name, String kind, long begin, long end, int rgb) {
        Store st = b.st();
        String pic = Seed.picture(b, "act" + st.activities.next, rgb);
        Row a = st.activities.add(Store.row("ActivityName", name, "kind", kind, "BeginTime", Store.fmt(begin), "EndTime", Store.fmt(end), "_begin", begin, "_end", end,
                "CreateTime", Store.now(), "IsApprove", true, "Columnids", "", "headpic", pic, "PicBig", pic, "PicSmall", pic, "M_Home_BG_Pic", pic,
                "M_Home_Small_Pic", pic, "bgcolor", String.format("#%06X", rgb & 0xffffff)));
        return a.set("ActivityId", "ms".equals(kind) ? MS_PROGRAMME : a.i("ID"));
    }

    static boolean live(Row a) {
        long now = System.currentTimeMillis();
        return a.l("_begin") <= now && now < a.l("_end");
    }

    /** The running activity of a kind, the first when several run. */
    static Row running(Store st, String kind) { return st.activities.first(a -> kind.equals(a.s("kind")) && live(a)); }

    static List<Row> sessions(Store st) {
        List<Row> out = st.activities.where(a -> "ms".equals(a.s("kind")) && a.l("_end") > System.currentTimeMillis());
        out.sort((x, y) -> Long.compare(x.l("_begin"), y.l("_begin")));
        return out;
    }

    /** The activity a page names (activityId), else the running thematic one. */
    static Row activity(Store st, Req r) {
        Row a = st.activities.get(r.i("activityId", "id"));
        if (a == null) a = running(st, "plat");
        if (a == null) throw Api.fail("活动不存在或已结束");
        return a;
    }

    /** The goods enrolled in an activity that are on sale. */
    static List<Row> goods(Store st, Row a) {
        List<Row> out = new ArrayList<>();
        for (Row e : st.enrolments.where(e -> e.s("type").equals("act:" + a.i("ID")))) {
            Row p = st.products.get(e.i("prid"));
            if (Catalog.sellable(p)) out.add(p);
        }
        return out;
    }

    /** The enrolment that prices a product now: its enrolment in a running activity, else null. */
    static Row deal(Store st, Row p) {
        return st.enrolments.first(e -> e.i("prid") == p.i("id") && e.s("type").startsWith("act:") && live(st.activities.get(e.i("activityId"))));
    }

    /** The categories that group goods: the top ones, or the children of a category (parent > 0). */
    static List<Row> columns(Store st, List<Row> goods, int parent) {
        Map<Integer, Row> out = new LinkedHashMap<>();
        for (Row p : goods)
            for (Row c = st.columns.get(p.i("columnid")); c != null; c = st.columns.get(c.i("ColParentId")))
                if (c.i("ColParentId") == parent) out.put(c.i("ColId"), c);
        return new ArrayList<>(out.values());
    }

    /** One column of a hall page (the column beans): the category, its first product and its sub-columns with theirs. */
    static Row column(Store st, Row a, Row c, List<Row> goods) {
        List<Row> mine = Catalog.filter(goods, p -> Catalog.inColumn(st, p, c.i("ColId")));
        List<Object> subs = new ArrayList<>();
        for (Row sub : columns(st, mine, c.i("ColId"))) subs.add(column(st, a, sub, mine));
        return Store.row("id", c.i("ColId"), "columnid", c.i("ColId"), "ColTitle", c.s("ColTitle"), "ColPathStr", c.s("ColPathStr"), "ColColumType", "",
                "ColParentId", c.i("ColParentId"), "PictureSmall", c.s("PictureSmall"), "subtitle", mine.size() + "款活动好货", "tag", "", "tagbgpic", "",
                "mainTag", "", "orders", 0, "showindex", true, "bgindex", "", "bghome", "", "bgcolor", a.s("bgcolor"), "activityId", a.i("ID"),
                "product", mine.isEmpty() ? null : view(st, mine.get(0), a), "list", subs);
    }

    /** A product as the activity lists read it: the card with the activity, its price and stock (ID = the enrolment). */
    @SuppressWarnings("unchecked")
    static Row view(Store st, Row p, Row a) {
        Row e = st.enrolments.first(x -> x.i("prid") == p.i("id") && x.s("type").equals("act:" + a.i("ID")));
        List<Row> deal = (List<Row>) e.get("_sku");
        double price = Catalog.min(deal, "ActivityPrice");
        int stock = (int) Catalog.sum(deal, "ActivityStorage");
        Row s = st.shops.get(p.i("shopId"));
        return Catalog.card(st, p).set("ID", e.i("id"), "ActivityProductsId", e.i("id"), "ProductId", p.i("id"), "ActivityId", a.i("ID"), "activityId", a.i("ID"),
                "activityid", a.i("ID"), "activityprice", price, "ActivityStorage", stock, "activitystorage", stock, "ActivityBuyCount", p.i("buycount"),
                "activitybuycount", p.i("buycount"), "ActivityTypeId", a.i("ActivityId"), "activitytypeid", a.i("ActivityId"), "BeginTime", a.s("BeginTime"),
                "EndTime", a.s("EndTime"), "IsApprove", true, "isapprove", true, "Orders", 0, "ShopName", s.s("ShopName"), "ShopNo", s.s("ShopNo"),
                "headurl", s.s("picurl"), "tag", a.s("ActivityName"));
    }
}
