// Stand-in for the app's server: the catalogue (categories, products and SKUs, search, product detail, reviews, favourites, footprints, shop pages).
package backend;

import backend.Store.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/** Categories, product lists and detail, search words, reviews, favourites, footprints, shop home pages. */
final class Catalog {
    private Catalog() {
    }

    static void register(Backend b) {
        Store st = b.st();

        // ---- categories ----
        b.on("getcategorylist|getcategorytree", r -> Store.row("deep", 3, "list", tree(st, 0, 3)));
        b.on("getcategorychildren", r -> {
            Row c = st.columns.get(r.i("id", "cid"));
            if (c == null) throw Api.fail("分类不存在");
            boolean leaf = c.i("ColParentId") > 0 && st.columns.first(x -> x.i("ColParentId") == c.i("ColId")) == null;
            return Store.row("deep", 2, "list", Store.list(node(st, leaf ? st.columns.get(c.i("ColParentId")) : c, 2)));
        });
        b.on("getcategoryfilter", r -> attributeFilters(st, r.i("cid", "id")));

        // ---- home feed ----
        b.on("apphome|GetACData", r -> home(st));

        // ---- product lists ----
        b.on("GetProducts", r -> {
            List<Row> found = search(st, r);
            Row page = Store.paged(cards(st, found), r);
            return page;
        });
        b.on("GetHomeProducts", r -> Store.paged(cards(st, sorted(onSale(st, null), "hits")), r));
        b.on("getsearchtoplist", r -> Store.slice(cards(st, sorted(onSale(st, null), "buycount")), 1, 10));
        b.on("columntopproducts", r -> {
            List<Row> inCat = onSale(st, p -> inColumn(st, p, r.i("cid")));
            return Store.row("yx_title", "严选好茶", "yx_pic", "", "bk_title", "爆款推荐", "bk_pic", "",
                    "yanxuan", cards(st, Store.slice(channel(st, inCat, "yanxuan"), 1, 6)), "baokuan", cards(st, Store.slice(channel(st, inCat, "baokuan"), 1, 6)));
        });
        b.on("GetZTProducts|GetAPPYanXuanProducts|GetVideoProducts", r -> {
            String ch = r.action.equalsIgnoreCase("GetAPPYanXuanProducts") ? "yanxuan" : r.action.equalsIgnoreCase("GetVideoProducts") ? "video" : "zt";
            List<Row> inCat = onSale(st, p -> r.i("pid", "cid") <= 0 || inColumn(st, p, r.i("pid", "cid")));
            // a topic list holds the goods enrolled under its type (3 发现好茶, 4 伙拼爆款, 9 超值精选, 11 上传样品) or without one; 9.9特卖's tabs (c_type) are price bands
            List<Row> all = ch.equals("zt") ? filter(inCat, p -> isIn(p, "zt") || isIn(p, "zt" + r.s("type"))) : channel(st, inCat, ch);
            if (r.i("c_type") > 0) all = filter(all, p -> p.d("memberprice") > BANDS[r.i("c_type") - 1] && p.d("memberprice") <= BANDS[r.i("c_type")]);
            if (r.has("keyword")) all = filter(all, p -> p.s("productname").contains(r.s("keyword")));
            return Store.paged(cards(st, all), r).set("title", ch.equals("yanxuan") ? "严选" : ch.equals("video") ? "视频好货" : "专题");
        });
        b.on("GetMonthProducts", r -> {
            long since = System.currentTimeMillis() - 30 * Store.DAY;
            List<Row> fresh = filter(sorted(onSale(st, p -> r.i("pid") <= 0 || inColumn(st, p, r.i("pid"))), "id"), p -> p.l("_created") >= since);
            return Store.paged(cards(st, fresh), r);
        });
        b.on("getnewshoplatest", r -> {
            List<Row> fresh = sorted(onSale(st, p -> r.i("cid") <= 0 || inColumn(st, p, r.i("cid"))), "id");
            return Store.row("pages", Store.pages(fresh.size(), r.size()), "total", fresh.size(),
                    "headproductlist", cards(st, Store.slice(fresh, 1, 3)), "productlist", cards(st, Store.slice(fresh, r.page(), r.size())));
        });
        b.on("getpintuanproducts|getbaokuanproducts", r -> {
            String ch = r.action.startsWith("getpintuan") ? "pintuan" : "baokuan";
            List<Row> all = channel(st, onSale(st, p -> r.i("cid") <= 0 || inColumn(st, p, r.i("cid"))), ch);
            if (r.has("keyword")) all = filter(all, p -> p.s("productname").contains(r.s("keyword")));
            return Store.slice(cards(st, all), r.page(), r.size());
        });
        b.on("GetCartRecommendProducts|OrderRecommendProducts", r -> Store.paged(cards(st, sorted(onSale(st, null), "buycount")), r));
        b.on("GetPinTuanRecommendProducts|GetBaoKuanRecommendProducts|GetYanXuanRecommend|GetHLProductsRecommend|getshopbk",
                r -> Store.slice(cards(st, related(st, r)), 1, 6));
        b.on("GetZTProductsRecommend", r -> {
            List<Row> related = related(st, r);
            return Store.row("youxuan", Store.slice(cards(st, channel(st, related, "yanxuan")), 1, 6),
                    "hotsale", Store.slice(cards(st, related), 1, 6), "recommend", Store.slice(cards(st, filter(related, p -> ((Set<String>) p.get("_channels")).stream().anyMatch(c -> c.startsWith("zt")))), 1, 6)); // topic goods of any type
        });
        b.on("getshoplatest", r -> Store.slice(cards(st, sorted(onSale(st, p -> p.i("shopId") == r.i("shopid")), "id")), 1, 6));
        b.on("GetStoresAD", r -> {
            List<Object> groups = new ArrayList<>();
            for (Row s : Seller.openShops(st))
                groups.add(Store.row("shopinfo", Store.list(Seller.shopRow(st, s)), "prolist", cards(st, Store.slice(sorted(onSale(st, p -> p.i("shopId") == s.i("ShopId")), "buycount"), 1, 3))));
            return Store.row("banner", new ArrayList<>(), "recommend", groups);
        });

        // ---- search words ----
        b.on("getsearchlike", r -> {
            String kw = r.s("keyword");
            Map<String, Integer> words = new LinkedHashMap<>();
            for (Row p : onSale(st, null)) if (!kw.isEmpty() && p.s("productname").contains(kw)) words.merge(p.s("productname"), 1, Integer::sum);
            for (Row s : st.searches.all()) if (!kw.isEmpty() && s.s("searchname").contains(kw)) words.merge(s.s("searchname"), s.i("cont"), Integer::sum);
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Integer> w : words.entrySet()) out.add(Store.row("Keywords", w.getKey(), "num", w.getValue()));
            return out;
        });
        b.on("gethotsearch", r -> {
            List<Row> all = st.searches.all();
            all.sort((x, y) -> y.i("cont") - x.i("cont"));
            return Store.slice(all, 1, 10);
        });
        b.on("addsearchrecord", r -> {
            String kw = r.s("keywords", "keyword");
            if (kw.isEmpty()) return st.searches.all();
            Row s = st.searches.first(x -> kw.equals(x.s("searchname")));
            if (s == null) s = st.searches.add(Store.row("searchname", kw, "cont", 0, "isshow", 1, "orders", 0));
            s.put("cont", s.i("cont") + 1);
            return Store.list(s);
        });

        // ---- product detail ----
        b.on("GetProduct", r -> {
            Row p = st.products.get(r.i("id", "prid"));
            if (p == null || p.b("_deleted")) throw Api.fail("商品不存在或已删除");
            Row u = st.users.get(r.uid()); // the viewer (userid, or the sys header's): the view is his footprint
            if (u != null) {
                st.footprints.removeIf(f -> f.i("userid") == u.i("user_id") && f.i("prid") == p.i("id"));
                st.footprints.add(Store.row("userid", u.i("user_id"), "prid", p.i("id"), "viewtime", Store.now()));
            }
            return detail(st, p, r.uid());
        });
        b.on("addzuji", r -> { // the view of a product page (req {id, type}): counted on the product
            int prid = r.i("id", "prid");
            if (r.has("req")) prid = Store.toInt(Store.json(r.s("req")).get("id"));
            Row p = st.products.get(prid);
            if (p == null) throw Api.fail("商品不存在");
            p.put("hits", p.i("hits") + 1);
            return Api.said("ok");
        });

        // ---- reviews ----
        b.on("getgoodscomment", r -> {
            Row p = st.products.get(r.i("id", "prid"));
            List<Row> all = st.reviews.where(c -> p != null && c.i("goods_id") == p.i("id") && c.i("status") == 1);
            Collections.reverse(all);
            int type = r.i("typeid");
            // the tabs' types (PJCommodityActivity): 1 all, 2 with pictures, 3 good, 4 middling, 5 bad, 6 added later, 7 video
            List<Row> shown = filter(all, c -> type <= 1 || type == 3 && c.i("star_intro") >= 4 || type == 4 && c.i("star_intro") == 3
                    || type == 5 && c.i("star_intro") <= 2 || type == 2 && !c.s("pic").isEmpty() || type == 6 && !c.s("content_sec").isEmpty());
            List<Object> list = new ArrayList<>();
            for (Row c : Store.slice(shown, r.page(), r.size())) list.add(review(st, c, r.uid()));
            return Store.row("total", shown.size(), "pagesize", r.size(), "page", r.page(), "pages", Store.pages(shown.size(), r.size()), "list", list,
                    "data", Store.list(Store.row("allcount", all.size(), "goodcount", filter(all, c -> c.i("star_intro") >= 4).size(),
                            "zpcount", filter(all, c -> c.i("star_intro") == 3).size(), "cpcount", filter(all, c -> c.i("star_intro") <= 2).size(),
                            "piccount", filter(all, c -> !c.s("pic").isEmpty()).size(), "videocount", 0,
                            "zjcount", filter(all, c -> !c.s("content_sec").isEmpty()).size())));
        });
        b.on("GoodsCommentsinfo", r -> {
            Row c = st.reviews.get(r.i("id"));
            if (c == null) throw Api.fail("评价不存在");
            c.put("hits", String.valueOf(Store.toInt(c.get("hits")) + 1));
            return Store.list(review(st, c, r.uid()));
        });
        b.on("getcomments_commentslist", r -> {
            int cid = r.i("commentsid", "id");
            List<Object> list = new ArrayList<>();
            for (Row x : Store.slice(st.reviewReplies.where(x -> x.i("commentsid") == cid), r.page(), r.size())) {
                Row u = st.users.get(x.i("uid"));
                list.add(x.with("nickname", Accounts.displayName(u), "head_url", u == null ? "" : u.s("Head_Url"), "user_name", u == null ? "" : u.s("user_name"),
                        "likecount", likedBy(st, "reply", x.i("id"), r.uid()) ? 1 : 0, "alllike", likes(st, "reply", x.i("id")), "status", likedBy(st, "reply", x.i("id"), r.uid()) ? 1 : 0));
            }
            return Store.row("pages", Store.pages(st.reviewReplies.where(x -> x.i("commentsid") == cid).size(), r.size()), "list", list);
        });
        b.on("addcomments_comment", r -> {
            Map<String, Object> q = Store.json(r.s("req"));
            int uid = Store.toInt(q.get("uid")) > 0 ? Store.toInt(q.get("uid")) : r.uid();
            if (st.users.get(uid) == null) throw new Api.Fail(-1, "请先登录");
            int cid = Store.toInt(q.get("commentsid"));
            if (st.reviews.get(cid) == null) throw Api.fail("评价不存在");
            String text = String.valueOf(q.containsKey("content_goods") ? q.get("content_goods") : q.get("content_reply"));
            if (text.trim().isEmpty() || "null".equals(text)) throw Api.fail("请输入回复内容");
            st.reviewReplies.add(Store.row("uid", uid, "commentsid", cid, "content_goods", text, "content_reply", "", "addtime", Store.now(),
                    "parent_id", Store.toInt(q.get("parent_id")), "anony", 0));
            return Api.said("回复成功");
        });
        b.on("delcomments_comment", r -> {
            Row x = st.reviewReplies.get(r.i("id"));
            if (x == null || x.i("uid") != r.uid()) throw Api.fail("不能删除");
            st.reviewReplies.remove(x.i("id"));
            return Api.said("删除成功");
        });
        b.on("OnCommentsLike|DelCommentsLike|OnComments_CommentsLike|DelComments_CommentsLike", r -> {
            Map<String, Object> q = Store.json(r.s("req"));
            int uid = Store.toInt(q.get("uid")) > 0 ? Store.toInt(q.get("uid")) : r.uid();
            if (st.users.get(uid) == null) throw new Api.Fail(-1, "请先登录");
            String kind = r.action.contains("_") ? "reply" : "review";
            int target = Store.toInt(q.containsKey("commentsid") ? q.get("commentsid") : q.get("id"));
            st.likes.removeIf(l -> l.i("uid") == uid && l.s("kind").equals(kind) && l.i("target") == target);
            if (r.action.startsWith("On")) st.likes.add(Store.row("uid", uid, "kind", kind, "target", target));
            return Api.said(r.action.startsWith("On") ? "点赞成功" : "已取消");
        });

        // ---- favourites and footprints ----
        b.on("AddFavorite", r -> {
            Row u = r.user();
            Row p = st.products.get(r.i("prid", "id"));
            if (p == null) throw Api.fail("商品不存在");
            if (st.favs.first(f -> f.i("user_id") == u.i("user_id") && f.i("product_id") == p.i("id")) == null) {
                st.favs.add(Store.row("user_id", u.i("user_id"), "product_id", p.i("id"), "addtime", Store.now()));
                p.put("collectcount", p.i("collectcount") + 1);
            }
            return Api.said("收藏成功");
        });
        b.on("favorite_list", r -> {
            int uid = r.user().i("user_id");
            List<Row> favs = st.favs.where(f -> f.i("user_id") == uid);
            Collections.reverse(favs);
            List<Object> list = new ArrayList<>();
            for (Row f : favs) {
                Row p = st.products.get(f.i("product_id"));
                if (p != null) list.add(card(st, p).set("fav_id", String.valueOf(f.i("fav_id")), "product_id", p.i("id"), "user_id", uid,
                        "addtime", f.s("addtime"), "sel", false));
            }
            return Store.paged(list, r).set("count", list.size());
        });
        b.on("favorite_remove_ids", r -> {
            int uid = r.user().i("user_id");
            Set<Integer> ids = ids(r.s("ids", "id"));
            st.favs.removeIf(f -> f.i("user_id") == uid && (ids.contains(f.i("fav_id")) || ids.contains(f.i("product_id"))));
            return Api.said("已取消收藏");
        });
        b.on("fav_shop", r -> {
            Row u = r.user();
            Row s = st.shops.get(r.i("shopid"));
            if (s == null) throw Api.fail("店铺不存在");
            if (st.favShops.first(f -> f.i("userid") == u.i("user_id") && f.i("shopid") == s.i("ShopId")) == null)
                st.favShops.add(Store.row("userid", u.i("user_id"), "shopid", s.i("ShopId"), "addtime", Store.now()));
            return Api.said("关注成功");
        });
        b.on("del_fav_shop", r -> {
            int uid = r.user().i("user_id"), sid = r.i("shopid");
            st.favShops.removeIf(f -> f.i("userid") == uid && f.i("shopid") == sid);
            return Api.said("已取消关注");
        });
        b.on("favorite_shop", r -> {
            int uid = r.user().i("user_id");
            List<Object> out = new ArrayList<>();
            for (Row f : Store.slice(st.favShops.where(f -> f.i("userid") == uid), r.page(), r.size())) {
                Row s = st.shops.get(f.i("shopid"));
                if (s == null) continue;
                List<Object> pics = new ArrayList<>();
                for (Row p : Store.slice(onSale(st, p -> p.i("shopId") == s.i("ShopId")), 1, 3)) pics.add(Store.row("id", p.i("id"), "picurl", p.s("picurl")));
                out.add(Seller.shopRow(st, s).set("ID", String.valueOf(f.i("id")), "sel", false, "list", pics));
            }
            return out;
        });
        b.on("favorite_shop_remove_ids", r -> {
            int uid = r.user().i("user_id");
            Set<Integer> ids = ids(r.s("ids", "id"));
            st.favShops.removeIf(f -> f.i("userid") == uid && (ids.contains(f.i("id")) || ids.contains(f.i("shopid"))));
            return Api.said("已取消关注");
        });
        b.on("getzujilist", r -> {
            int uid = r.user().i("user_id");
            List<Row> fp = st.footprints.where(f -> f.i("userid") == uid);
            Collections.reverse(fp);
            List<Object> list = new ArrayList<>();
            int row = 1;
            for (Row f : fp) {
                Row p = st.products.get(f.i("prid"));
                if (p != null) list.add(card(st, p).set("viewtime", f.s("viewtime"), "Row", row++, "zuji_id", f.i("id")));
            }
            return Store.paged(list, r);
        });
        b.on("delzuji", r -> {
            int uid = r.user().i("user_id");
            Set<Integer> ids = ids(r.s("id", "ids", "prid"));
            st.footprints.removeIf(f -> f.i("userid") == uid && (ids.isEmpty() || ids.contains(f.i("prid")) || ids.contains(f.i("id"))));
            return Api.said("删除成功");
        });
        b.on("getfavinfo", r -> { // the user's saved articles (CollectArticleModel): the article with its shop
            int uid = r.user().i("user_id");
            List<Row> saved = st.favInfos.where(f -> f.i("userid") == uid && st.articles.get(f.i("InfoId")) != null);
            Collections.reverse(saved);
            List<Object> list = new ArrayList<>();
            for (Row f : Store.slice(saved, r.page(), r.size())) {
                Row a = st.articles.get(f.i("InfoId")), s = st.shops.get(a.i("ShopId"));
                list.add(Store.row("ID", String.valueOf(f.i("ID")), "InfoTitle", a.s("InfoTitle"), "InfoShortContent", a.s("InfoShortContent"), "PicUrl", a.s("PicUrl"),
                        "url", a.s("Url"), "CreateTime", f.s("CreateTime"), "ShopName", s == null ? "" : s.s("ShopName"), "shopLogo", s == null ? "" : s.s("picurl"), "sel", false));
            }
            return Store.row("list", list, "pages", Store.pages(saved.size(), r.size()));
        });
        b.on("delfavinfo", r -> {
            int uid = r.user().i("user_id");
            Set<Integer> ids = ids(r.s("id", "ids"));
            st.favInfos.removeIf(f -> f.i("userid") == uid && ids.contains(f.i("ID")));
            return Api.said("删除成功");
        });

        // ---- shop pages ----
        b.on("getstoresinfo", r -> {
            Row s = Seller.shopByNo(st, r.s("shopno", "shopid"));
            return Seller.shopInfo(st, s, r.uid());
        });
        b.on("getstoreshome", r -> {
            Row s = Seller.shopByNo(st, r.s("shopno", "shopid"));
            List<Object> banners = new ArrayList<>();
            for (Row x : st.shopBanners.where(x -> x.i("ShopId") == s.i("ShopId"))) banners.add(x);
            return Store.row("banner", banners, "coupon", Marketing.shopCoupons(st, s.i("ShopId"), r.uid()),
                    "products", cards(st, Store.slice(sorted(onSale(st, p -> p.i("shopId") == s.i("ShopId")), "buycount"), 1, 20)));
        });
        b.on("getstoresproducts", r -> {
            Row s = Seller.shopByNo(st, r.s("shopno", "shopid"));
            return Store.paged(cards(st, filter(search(st, r), p -> p.i("shopId") == s.i("ShopId"))), r); // cid, keyword, ordersid and orders as GetProducts
        });
        b.on("getshopcategory", r -> {
            Row s = Seller.shopByNo(st, r.s("shopno", "shopid"));
            Set<Integer> used = new LinkedHashSet<>();
            for (Row p : onSale(st, p -> p.i("shopId") == s.i("ShopId"))) used.add(p.i("columnid"));
            List<Object> list = new ArrayList<>();
            for (int c : used) {
                Row col = st.columns.get(c);
                if (col != null) list.add(Store.row("ColId", c, "ColTitle", col.s("ColTitle"), "PictureSmall", col.s("PictureSmall"), "list", null, "ad_list", new ArrayList<>()));
            }
            return Store.row("deep", 1, "list", list);
        });
        b.on("getstorelist", r -> {
            String kw = r.s("keyword");
            List<Object> list = new ArrayList<>();
            for (Row s : Seller.openShops(st)) {
                if (!kw.isEmpty() && !s.s("ShopName").contains(kw)) continue;
                if (r.i("shoptype") > 0 && s.i("ShopType") != r.i("shoptype")) continue;
                List<Row> prods = sorted(onSale(st, p -> p.i("shopId") == s.i("ShopId")), "buycount");
                list.add(Store.row("shopinfo", Store.list(Seller.shopRow(st, s).set("allcount", prods.size(), "buycount", sum(prods, "buycount"))),
                        "prolist", cards(st, Store.slice(prods, 1, 3))));
            }
            return Store.paged(list, r).set("data", Store.row("daohang", true));
        });
        b.on("getshoptab", r -> Store.row("ds", Store.list(Store.row("id", 0, "title", "全部"), Store.row("id", 1, "title", "企业店铺"), Store.row("id", 2, "title", "个人店铺"))));
    }

    /** The price bands of 9.9特卖's tabs (SpecialSaleActivity: 9.9元以下, 9.9元-29.9元, 29.9元-59.9元, 59元以上), by c_type 1-4. */
    static final double[] BANDS = {0, 9.9, 29.9, 59.9, Double.MAX_VALUE};

    /** Home menu entries: the app's own sections (the running thematic activity's entry follows the curated channels). */
    static final String[][] MENU = {{"发现好货", "YG://DiscoverGoods"}, {"火爆款", "YG://HotSale"}, {"9.9特卖", "YG://9.9Buy"}, {"视频好货", "YG://VideoProducts"},
            {"福利专区", "YG://HaoLi"}, {"拼团", "yg://pintuan"}, {"限时秒杀", "YG://XianShi"}, {"分类", "YG://FenLei"}, {"严选", "YG://YanXuan"}, {"爆款", "yg://baokuan"}, {"新品", "yg://shangxin"},
            {"好店", "YG://StoreList"}, {"领券", "YG://Coupons"}, {"积分商城", "YG://JifenMall"}, {"签到", "YG://JiFen"}, {"红包", "YG://HongBao"}, {"头条", "yg://toutiao"}};

    /** HomeModel: banners from the shops' banners, menu, top categories, one block per top category, the newest goods, headlines. */
    static Row home(Store st) {
        List<Object> banners = new ArrayList<>(), menu = new ArrayList<>(), cats = new ArrayList<>(), pifa = new ArrayList<>(), notices = new ArrayList<>(), yx = new ArrayList<>();
        for (Row x : st.shopBanners.all())
            if (Seller.isOpen(st.shops.get(x.i("ShopId")))) banners.add(Store.row("adid", x.i("ID"), "adimg", x.s("APPpicurl"), "adurl", x.s("ADUrl"), "admemo", x.s("Title")));
        for (String[] m : MENU) menu.add(Store.row("title", m[0], "picurl", "", "app_linkurl", m[1]));
        Row plat = Activities.running(st, "plat"), ms = Activities.running(st, "ms");
        if (plat != null) menu.add(7, Store.row("title", "活动专区", "picurl", "", "app_linkurl", "YG://PlatActivityHome_" + plat.i("ID")));
        List<Object> platGoods = new ArrayList<>(), msGoods = new ArrayList<>(), xianshi = new ArrayList<>();
        for (Row p : plat == null ? new ArrayList<Row>() : Activities.goods(st, plat)) platGoods.add(Store.row("ProductId", p.i("id"), "picurl", p.s("picurl")));
        for (Row p : ms == null ? new ArrayList<Row>() : Activities.goods(st, ms)) {
            Row v = Activities.view(st, p, ms);
            msGoods.add(v.pick("activityprice", "marketprice", "picurl"));
            xianshi.add(Store.row("id", p.i("id"), "productname", p.s("productname"), "subtitle", ms.s("ActivityName"), "price", v.d("activityprice"),
                    "buycount", p.i("buycount"), "picurl", p.s("picurl")));
        }
        for (Row c : st.columns.where(c -> c.i("ColParentId") == 0)) {
            cats.add(Store.row("ColId", c.i("ColId"), "ColTitle", c.s("ColTitle"), "PictureSmall", c.s("PictureSmall")));
            List<Row> inCat = sorted(onSale(st, p -> inColumn(st, p, c.i("ColId"))), "buycount");
            if (!inCat.isEmpty()) pifa.add(block(c.s("ColTitle") + "批发", "yg://category_" + c.i("ColId"), Store.slice(inCat, 1, 4)));
        }
        for (Row a : Store.slice(sorted(st.articles.all(), "InfoId"), 1, 5)) notices.add(Store.row("id", a.i("InfoId"), "title", a.s("InfoTitle"), "url", a.s("Url")));
        for (Row p : Store.slice(channel(st, onSale(st, null), "yanxuan"), 1, 6)) yx.add(Store.row("id", p.i("id"), "picurl", p.s("picurl")));
        List<Row> fresh = sorted(onSale(st, null), "id");
        return Store.row("ban_list", banners, "ban_type", "1", "homemenu", menu, "category", cats, "pifa", pifa,
                "discovery", fresh.isEmpty() ? new ArrayList<>() : Store.list(block("每日上新", "yg://shangxin", Store.slice(fresh, 1, 4))),
                "noticetitle", "批发头条", "noticelist", Store.row("more_url", st.base + "wap/toutiao.html", "list", notices), "yx_recommend", yx,
                "hf_list", new ArrayList<>(), "bot_zt_list", new ArrayList<>(), "category_bot", new ArrayList<>(), "homezt", new ArrayList<>(),
                "xianshi", xianshi, "ms", ms == null ? null : Store.row("ID", ms.i("ID"), "activityId", ms.i("ID"), "EndTime", ms.s("EndTime")),
                "ms_pro_list", ms == null ? null : msGoods, "platactivity", plat == null ? null : Store.row("id", plat.i("ID"), "appAclogo", plat.s("headpic"),
                        "appAcTitle", plat.s("ActivityName"), "appbgcolor", plat.s("bgcolor"), "appbgpic", plat.s("headpic"), "homeTitle_pic", plat.s("headpic"),
                        "homeadmission_pic", plat.s("headpic")), "platproducts", platGoods,
                "wapurl", st.base + "wap/", "datenow", String.valueOf(System.currentTimeMillis()),
                "live_isopen", !st.lives.where(l -> l.i("status") == 1).isEmpty());
    }

    static Row block(String title, String url, List<Row> products) {
        List<Object> list = new ArrayList<>();
        for (Row p : products)
            list.add(Store.row("title", p.s("productname"), "subtitle", p.s("coltitle"), "picurl", p.s("picurl"), "memberprice", p.d("memberprice"),
                    "marketprice", p.d("marketprice"), "buycount", p.i("buycount"), "biaoqian", "", "biaoqianpic", "", "bgcolor", "#FFF5F5", "Color", "#333333",
                    "url", "yg://product_" + p.i("id"), "id", p.i("id")));
        return Store.row("title", title, "url", url, "biaoqian", "", "list", list);
    }

    // ---- categories ----

    static Row addColumn(Store st, String title, int parent, String pic) {
        Row parentRow = st.columns.get(parent);
        Row c = st.columns.add(Store.row("ColTitle", title, "ColParentId", parent, "PictureSmall", pic, "orders", st.columns.rows.size()));
        c.put("ColPathStr", (parentRow == null ? "," : parentRow.s("ColPathStr")) + c.i("ColId") + ",");
        return c;
    }

    /** The category tree under a parent, as ClassifyBean / HomeFenleiModel read it (ColId, ColTitle, PictureSmall, list, ad_list). */
    static List<Object> tree(Store st, int parent, int depth) {
        List<Object> out = new ArrayList<>();
        if (depth <= 0) return out;
        for (Row c : st.columns.where(x -> x.i("ColParentId") == parent)) out.add(node(st, c, depth));
        return out;
    }

    /** One category with its children, depth levels in all. */
    static Row node(Store st, Row c, int depth) {
        return Store.row("ColId", c.i("ColId"), "ColTitle", c.s("ColTitle"), "PictureSmall", c.s("PictureSmall"), "select", false, "itemType", 0,
                "ColParentId", c.i("ColParentId"), "list", tree(st, c.i("ColId"), depth - 1), "ad_list", new ArrayList<>(), "brandList", new ArrayList<>());
    }

    static boolean inColumn(Store st, Row p, int col) {
        if (col <= 0) return true;
        Row c = st.columns.get(p.i("columnid"));
        return c != null && c.s("ColPathStr").contains("," + col + ",");
    }

    /** Attribute filters for a category: every attribute the products in it carry, with their values. */
    static List<Object> attributeFilters(Store st, int cid) {
        Map<String, Set<String>> values = new LinkedHashMap<>();
        for (Row p : onSale(st, p -> inColumn(st, p, cid)))
            for (Map<String, Object> a : Store.jsonList(p.s("pdt_desc")))
                values.computeIfAbsent(String.valueOf(a.get("attr_name")), k -> new LinkedHashSet<>()).add(String.valueOf(a.get("attr_value")));
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : values.entrySet()) {
            List<Object> list = new ArrayList<>();
            for (String v : e.getValue()) list.add(Store.row("attr_value", v, "type", false));
            out.add(Store.row("name", e.getKey(), "img_type", 0, "type", false, "list", list));
        }
        return out;
    }

    // ---- products ----

    /** The product columns every product list reads (the server's product table). */
    static Row newProduct(Store st, Row shop) {
        return Store.row("productnumber", "", "productname", "", "shortproductname", "", "coltitle", "", "columnid", 0, "shopcategoryid", 0,
                "brandid", 0, "brandname", "", "picurl", "", "video_url", "", "video_pic", "", "marketprice", 0.0, "memberprice", 0.0,
                "activityprice", 0.0, "discount", 0, "score", 0, "buycount", 0, "starcount", 0, "storage", 0, "content", "", "minbuynum", 1,
                "activityId", 0, "ischangebuy", "0", "changebuyprice", 0, "changebuyneedprice", 0, "reviewcount", 0, "changescore", 0,
                "changescoreprice", 0, "isnew", "1", "hits", 0, "tags", "", "isdel", "0", "addtime", Store.now(), "modifydate", Store.now(),
                "shelfreason", "", "shopId", shop.i("ShopId"), "shopaddressid", 0, "isspecialoffer", "0", "adordersn", "", "alertcount", 0,
                "collectcount", 0, "isalert", "0", "ishot", "0", "isonsale", "1", "isapprove", "1", "isautomemberprice", "0", "pdt_desc", "[]",
                "prdtypeid", 0, "seodescription", "", "seokeywords", "", "seotitle", "", "shortcontent", "", "spec", "", "spec_desc", "",
                "store_place", "", "supplierid", 0, "templateid", 0, "unit", "件", "weight", 1, "orders", 0, "ischange", "0", "isrecommond", "0",
                "ispresent", "0", "isvirtual", "0", "sale_num", 1, "sale_type", 0, "sale_unit", "", "price_type", 1, "shippingfee", 0,
                "warrantyperiod", "", "WeightValue", 0, "sort", 0, "sort_all", 0, "dateproduction", "", "unitweight", "1", "w_unit", "kg",
                "_created", System.currentTimeMillis(), "_pics", new ArrayList<String>(), "_detailpics", new ArrayList<String>(),
                "_pricelist", new ArrayList<Row>(), "_specs", new ArrayList<Row>(), "_attrs", "[]", "_channels", new LinkedHashSet<String>());
    }

    /**
     * Creates or updates a product from the publish form (ADD_PRODUCT / EDIT_PRODUCT): productname, columnid, templateid, unit,
     * weight, storage, minbuynum, price_type, sale_type, sale_unit, sale_num, pricelist [{price,min_buycount}], pic and content_pic
     * [{base64str: object key}], pdt_desc [{attr_name,attr_value}], attr_id [{attr_id,attr_value}], video_url, video_pic,
     * spec [{spec_id,spec_name}], spec_desc [{spec_private_value_id,spec_id,spec_value,spec_image}], spec_values [{spec_props,spec_values,price,storage,...}].
     */
    @SuppressWarnings("unchecked")
    static Row saveProduct(Store st, Row shop, Row p, Req r) {
        boolean fresh = p == null;
        if (fresh) p = newProduct(st, shop);
        String name = r.s("productname");
        if (fresh && name.isEmpty()) throw Api.fail("请输入商品名称");
        if (!name.isEmpty()) p.set("productname", name, "shortproductname", name, "seotitle", name);
        Row col = st.columns.get(r.i("columnid"));
        if (fresh && col == null) throw Api.fail("请选择商品分类");
        if (col != null) p.set("columnid", col.i("ColId"), "coltitle", col.s("ColTitle"));
        for (String k : new String[]{"unit", "sale_unit", "unitweight", "w_unit", "store_place", "warrantyperiod"}) if (r.has(k)) p.put(k, r.s(k));
        for (String k : new String[]{"templateid", "price_type", "sale_type", "sale_num", "minbuynum", "shopcategoryid"}) if (r.has(k)) p.put(k, r.i(k));
        if (r.has("weight")) p.put("weight", r.d("weight"));
        if (r.has("templateid")) p.put("shippingfee", (int) Math.round(Seller.freight(st, shop, r.i("templateid"), 1, p.d("weight"))));
        if (r.has("video_url")) p.put("video_url", st.img(r.s("video_url")));
        if (r.has("video_pic")) p.put("video_pic", st.img(r.s("video_pic")));
        if (r.has("pdt_desc")) p.put("pdt_desc", r.s("pdt_desc"));
        if (r.has("attr_id")) p.put("_attrs", r.s("attr_id"));
        if (r.has("pic")) {
            List<String> pics = pictures(st, r.s("pic"));
            if (pics.isEmpty() && fresh) throw Api.fail("请添加商品图片");
            p.set("_pics", pics, "picurl", pics.isEmpty() ? p.s("picurl") : pics.get(0));
        }
        if (r.has("content_pic")) p.put("_detailpics", pictures(st, r.s("content_pic")));
        if (r.has("pricelist")) {
            List<Row> tiers = new ArrayList<>();
            for (Map<String, Object> m : Store.jsonList(r.s("pricelist")))
                tiers.add(Store.row("min_buycount", Math.max(1, Store.toInt(m.get("min_buycount"))), "price", Store.money(Store.toDouble(m.get("price")))));
            tiers.sort(Comparator.comparingInt(t -> t.i("min_buycount")));
            p.put("_pricelist", tiers);
        }
        if (fresh) st.products.add(p);
        p.put("productnumber", "P" + p.i("id"));
        for (Row t : (List<Row>) p.get("_pricelist")) t.set("productid", p.i("id"), "activityprice", 0.0, "addtime", Store.now(), "desc", "");
        saveSkus(st, p, r);
        p.put("modifydate", Store.now());
        return p;
    }

    /** The picture URLs of a publish form's picture list [{base64str: object key}]. */
    static List<String> pictures(Store st, String json) {
        List<String> pics = new ArrayList<>();
        for (Map<String, Object> m : Store.jsonList(json)) pics.add(st.img(String.valueOf(m.getOrDefault("base64str", m.get("base64")))));
        return pics;
    }

    /** The SKUs of a product: one per spec_values row (spec_props = private value ids), or one plain SKU when it has no specs. */
    @SuppressWarnings("unchecked")
    static void saveSkus(Store st, Row p, Req r) {
        List<Row> tiers = (List<Row>) p.get("_pricelist");
        double base = tiers.isEmpty() ? Math.max(r.d("shopprice", "price"), p.d("memberprice")) : tiers.get(0).d("price");
        if (r.has("spec_values") && !Store.jsonList(r.s("spec_values")).isEmpty() && !Store.jsonList(r.s("spec")).isEmpty()) {
            List<Map<String, Object>> desc = Store.jsonList(r.s("spec_desc"));
            List<Row> groups = new ArrayList<>();
            for (Map<String, Object> g : Store.jsonList(r.s("spec"))) {
                String gid = String.valueOf(g.containsKey("spec_id") ? g.get("spec_id") : g.get("id"));
                List<Row> values = new ArrayList<>();
                for (Map<String, Object> d : desc)
                    if (gid.equals(String.valueOf(Store.toInt(d.get("spec_id")))) || gid.equals(String.valueOf(d.get("spec_id"))))
                        values.add(Store.row("spec_private_value_id", String.valueOf(d.get("spec_private_value_id")), "spec_id", gid,
                                "spec_value", String.valueOf(d.get("spec_value")), "spec_image", st.img(d.get("spec_image") == null ? "" : String.valueOf(d.get("spec_image"))),
                                "spec_value_id", Store.toInt(d.get("spec_value_id")), "spec_type", "1", "is_checked", false));
                groups.add(Store.row("spec_id", gid, "spec_name", String.valueOf(g.containsKey("spec_name") ? g.get("spec_name") : g.get("name")),
                        "spec_type", "1", "spec_show_type", "1", "spec_value_list", values));
            }
            p.put("_specs", groups);
            Set<String> kept = new LinkedHashSet<>();
            for (Map<String, Object> v : Store.jsonList(r.s("spec_values"))) {
                String ids = String.valueOf(v.get("spec_props")).replace(",", "_");
                kept.add(ids);
                Row g = st.goods.first(x -> x.i("product_id") == p.i("id") && ids.equals(x.s("spec_private_value_id")));
                if (g == null) g = st.goods.add(Store.row("product_id", p.i("id"), "spec_private_value_id", ids));
                double price = Store.toDouble(v.get("price"));
                g.set("SKU", "S" + p.i("id") + "-" + g.i("good_id"), "spec_values", String.valueOf(v.get("spec_values")), "spec_props", String.valueOf(v.get("spec_props")),
                        "price", price > 0 ? price : base, "activityprice", Store.toDouble(v.get("activityprice")), "marketprice", Store.toDouble(v.get("marketprice")),
                        "storage", Store.toInt(v.containsKey("storage") ? v.get("storage") : v.get("storage1")), "pic_url", st.img(v.get("pic_url") == null ? "" : String.valueOf(v.get("pic_url"))),
                        "store_place", "", "disabled", "false", "weight", p.d("weight"));
            }
            st.goods.removeIf(x -> x.i("product_id") == p.i("id") && !kept.contains(x.s("spec_private_value_id")));
        } else {
            Row g = st.goods.first(x -> x.i("product_id") == p.i("id"));
            if (g == null) g = st.goods.add(Store.row("product_id", p.i("id"), "spec_private_value_id", "", "spec_values", "", "spec_props", ""));
            g.set("SKU", "S" + p.i("id") + "-" + g.i("good_id"), "price", base, "activityprice", 0.0, "marketprice", p.d("marketprice"),
                    "storage", r.has("storage") ? r.i("storage") : g.i("storage"), "pic_url", "", "store_place", "", "disabled", "false", "weight", p.d("weight"));
            final Row only = g;
            st.goods.removeIf(x -> x.i("product_id") == p.i("id") && x != only);
        }
        List<Row> skus = skus(st, p);
        p.set("memberprice", skus.isEmpty() ? base : min(skus, "price"), "storage", (int) sum(skus, "storage"));
        if (p.d("marketprice") <= 0) p.put("marketprice", Store.money(p.d("memberprice") * 1.2));
    }

    static List<Row> skus(Store st, Row p) { return st.goods.where(g -> g.i("product_id") == p.i("id")); }

    /** The unit price of a SKU for a quantity: the tier price when the product is quoted by quantity, else the SKU price. */
    @SuppressWarnings("unchecked")
    static double unitPrice(Row p, Row sku, int count) {
        List<Row> tiers = (List<Row>) p.get("_pricelist");
        if (p.i("price_type") == 1 && tiers != null && !tiers.isEmpty() && sku.s("spec_private_value_id").isEmpty()) {
            double price = tiers.get(0).d("price");
            for (Row t : tiers) if (count >= t.i("min_buycount")) price = t.d("price");
            return price;
        }
        return sku.d("price");
    }

    static boolean sellable(Row p) { return p != null && !p.b("_deleted") && "1".equals(p.s("isonsale")) && "1".equals(p.s("isapprove")); }

    static List<Row> onSale(Store st, Predicate<Row> also) {
        return st.products.where(p -> sellable(p) && Seller.isOpen(st.shops.get(p.i("shopId"))) && (also == null || also.test(p)));
    }

    @SuppressWarnings("unchecked")
    static List<Row> channel(Store st, List<Row> from, String ch) {
        if ("video".equals(ch)) return filter(from, p -> !p.s("video_url").isEmpty());
        return filter(from, p -> ((Set<String>) p.get("_channels")).contains(ch));
    }

    static List<Row> filter(List<Row> in, Predicate<Row> keep) {
        List<Row> out = new ArrayList<>();
        for (Row r : in) if (keep.test(r)) out.add(r);
        return out;
    }

    static List<Row> sorted(List<Row> in, String by) {
        List<Row> out = new ArrayList<>(in);
        out.sort((x, y) -> Double.compare(y.d(by), x.d(by)));
        return out;
    }

    static double sum(List<Row> in, String col) {
        double s = 0;
        for (Row r : in) s += r.d(col);
        return s;
    }

    static Set<Integer> ids(String csv) {
        Set<Integer> out = new LinkedHashSet<>();
        for (String s : csv.replace("[", "").replace("]", "").replace("\"", "").split("[,|_ ]")) if (Store.toInt(s) > 0) out.add(Store.toInt(s));
        return out;
    }

    /** GetProducts: keyword, category (cid), attribute filters, special offers, sorting (ordersid 1 hits, 2 sales, 3 price; orders asc/desc). */
    static List<Row> search(Store st, Req r) {
        String kw = r.s("keyword", "keywords");
        int cid = r.i("cid", "pid");
        List<Map<String, Object>> attrs = Store.jsonList(r.s("filter_attr"));
        List<Row> found = onSale(st, p -> {
            if (!kw.isEmpty() && !(p.s("productname") + p.s("coltitle") + p.s("tags")).contains(kw)) return false;
            if (cid > 0 && !inColumn(st, p, cid)) return false;
            if ("1".equals(r.s("isspecial")) && !"1".equals(p.s("isspecialoffer"))) return false;
            if (r.i("brandid") > 0 && p.i("brandid") != r.i("brandid")) return false;
            if (r.i("shopid") > 0 && p.i("shopId") != r.i("shopid")) return false;
            for (Map<String, Object> a : attrs) {
                Object v = a.containsKey("attr_value") ? a.get("attr_value") : a.get("value");
                if (v != null && !p.s("pdt_desc").contains(String.valueOf(v))) return false;
            }
            return true;
        });
        String by = "2".equals(r.s("ordersid")) ? "buycount" : "3".equals(r.s("ordersid")) ? "memberprice" : "hits";
        found = sorted(found, by);
        if ("asc".equalsIgnoreCase(r.s("orders"))) Collections.reverse(found);
        return found;
    }

    /** Products related to the one named by prid (same category first), else the best sellers. */
    static List<Row> related(Store st, Req r) {
        Row p = st.products.get(r.i("prid", "id"));
        List<Row> all = sorted(onSale(st, x -> p == null || x.i("id") != p.i("id")), "buycount");
        if (r.i("shopid") > 0) all = filter(all, x -> x.i("shopId") == r.i("shopid"));
        if (p != null) all.sort(Comparator.comparingInt(x -> x.i("columnid") == p.i("columnid") ? 0 : 1));
        return all;
    }

    /** A product as every product list reads it: its columns plus its shop's and computed ones (sku count, coupons, ids under each name). */
    static Row card(Store st, Row p) {
        Row s = st.shops.get(p.i("shopId"));
        Row c = p.pick();
        int coupons = Marketing.shopCouponCount(st, p.i("shopId"));
        c.set("ProductId", p.i("id"), "productid", p.i("id"), "product_id", p.i("id"), "prid", p.i("id"), "price", p.d("memberprice"),
                "shopid", p.i("shopId"), "shopname", s == null ? "" : s.s("ShopName"), "shopno", s == null ? "" : s.s("ShopNo"),
                "ShopName", s == null ? "" : s.s("ShopName"), "ShopNo", s == null ? "" : s.s("ShopNo"), "ShopId", p.i("shopId"),
                "shoptype", s == null ? 0 : s.i("ShopType"), "region", s == null ? "" : s.s("region"), "IsImportant", false, "VIP", s == null ? 0 : s.i("VIP"),
                "Money", s == null ? 0 : (int) s.d("Money"), "EndDate", s == null ? "" : s.s("EndDate"), "userlevel", s == null ? 0 : s.i("VIP"),
                "State", s == null ? 0 : Store.toInt(s.get("State")), "shopyear", 1, "skucount", skus(st, p).size(), "coupons", coupons,
                "coupon", coupons > 0 ? "领券" : "", "isad", false, "itemType", 0, "weizhi", 0, "biaoqian", "", "sku", null, "activity_sku", null,
                "ActivityProductsId", 0, "ActivityStorage", 0, "Returnrate", 0.0, "Turnover", 0.0, "ispintuan", isIn(p, "pintuan"),
                "img_url", p.s("picurl"), "points", String.valueOf((int) Math.round(p.d("memberprice") * 100)), "VerticalPicurl", p.s("picurl"));
        return c;
    }

    @SuppressWarnings("unchecked")
    static boolean isIn(Row p, String ch) { return ((Set<String>) p.get("_channels")).contains(ch); }

    static List<Object> cards(Store st, List<Row> ps) {
        List<Object> out = new ArrayList<>();
        for (Row p : ps) out.add(card(st, p));
        return out;
    }

    /** GetProduct: ProductDetailBean, from the product, its SKUs and specs, its shop, reviews and coupons. */
    @SuppressWarnings("unchecked")
    static Row detail(Store st, Row p, int uid) {
        Row s = st.shops.get(p.i("shopId"));
        List<Row> skus = skus(st, p);
        List<Object> hash = new ArrayList<>(), specHash = new ArrayList<>();
        List<Row> specs = (List<Row>) p.get("_specs");
        for (Row g : specs.isEmpty() ? new ArrayList<Row>() : skus) { // a product without specs has no SKU table: goods_id is its one SKU
            hash.add(Store.row("good_id", String.valueOf(g.i("good_id")), "goodsinfo", Store.row("SKU", g.s("SKU"), "price", String.valueOf(g.d("price")),
                    "activityprice", String.valueOf(g.d("activityprice")), "mprice", String.valueOf(g.d("marketprice")), "marketprice", g.d("marketprice"),
                    "weight", String.valueOf(g.d("weight")), "spec_private_value_id", g.s("spec_private_value_id"), "pic_url", g.s("pic_url"),
                    "spec_value", g.s("spec_values"), "storage", String.valueOf(g.i("storage")), "buyCount", 0)));
            specHash.add(Store.row("good_id", String.valueOf(g.i("good_id")), "spec_private_value_id", g.s("spec_private_value_id"), "spec_product_images", g.s("pic_url")));
        }
        boolean haveSpec = !specs.isEmpty();
        List<Object> pics = gallery(p), detailPics = detailPictures(p);
        List<Row> reviews = st.reviews.where(c -> c.i("goods_id") == p.i("id") && c.i("status") == 1);
        Collections.reverse(reviews);
        List<Object> pingjia = new ArrayList<>();
        for (Row c : Store.slice(reviews, 1, 2)) pingjia.add(review(st, c, uid));
        List<Object> attrs = attributes(st, p);
        List<Row> tiers = (List<Row>) p.get("_pricelist");
        double shopScore = s == null ? 5 : Seller.score(st, s.i("ShopId"), "star_intro");
        Row info = card(st, p).set("ispintuan", isIn(p, "pintuan"));
        Row deal = Activities.deal(st, p), act = deal == null ? null : st.activities.get(deal.i("activityId")); // a running flash sale or thematic activity
        boolean plat = act != null && "plat".equals(act.s("kind"));
        if (act != null) info.set("activityId", act.i("ID"), "activityprice", Activities.view(st, p, act).d("activityprice"), "isspecialoffer", plat ? p.s("isspecialoffer") : "1");
        List<Row> shownTiers = new ArrayList<>();
        for (Row t : tiers) shownTiers.add(t.with("activityprice", act == null ? 0.0 : info.d("activityprice"))); // each tier at the deal's price while it runs
        String priceStr = skus.size() > 1 ? Store.money(min(skus, "price")) + "-" + Store.money(max(skus, "price")) : String.valueOf(p.d("memberprice"));
        Row data = Store.row("code", 0, "shopyear", 1, "price", priceStr, "HaveSpec", haveSpec, "goods_id", skus.isEmpty() ? "" : String.valueOf(skus.get(0).i("good_id")),
                "shopid", p.i("shopId"), "shop_user_rank", s == null ? 0 : s.i("VIP"), "shopname", s == null ? "" : s.s("ShopName"),
                "shopnickname", s == null ? "" : s.s("ShopName"), "shop_fav_count", s == null ? 0 : st.favShops.where(f -> f.i("shopid") == s.i("ShopId")).size(),
                "product_count", s == null ? 0 : onSale(st, x -> x.i("shopId") == s.i("ShopId")).size(), "shop_logo", s == null ? "" : s.s("picurl"),
                "score", shopScore, "piclist", pics, "shop_userid", s == null ? 0 : s.i("UserId"), "pingjia_total", reviews.size(),
                "month_buycount", p.i("buycount"), "star_intro", shopScore, "star_logic", s == null ? 5 : Seller.score(st, s.i("ShopId"), "star_logic"),
                "star_buyer", s == null ? 5 : Seller.score(st, s.i("ShopId"), "star_buyer"), "shop_sale_count", s == null ? 0 : (int) sum(st.products.where(x -> x.i("shopId") == s.i("ShopId")), "buycount"),
                "region", s == null ? "" : s.s("region"), "shippingfee", p.i("shippingfee"), "ShopType", s == null ? 0 : s.i("ShopType"),
                "integral", 100, "shopheadurl", s == null ? "" : s.s("picurl"), "detailpiclist", detailPics, "biaoqian", "",
                "shopno", s == null ? "" : s.s("ShopNo"), "msg", null, "SPEC_HASH", specHash, "PRODUCT_HASH", hash, "product_spec_list", specs,
                "infopiclist", new ArrayList<>((List<String>) p.get("_detailpics")), "pingjia_list", pingjia, "isvirtual", 0);
        boolean fav = uid > 0 && st.favs.first(f -> f.i("user_id") == uid && f.i("product_id") == p.i("id")) != null;
        boolean favShop = uid > 0 && s != null && st.favShops.first(f -> f.i("userid") == uid && f.i("shopid") == s.i("ShopId")) != null;
        long now = System.currentTimeMillis();
        return Store.row("data", data, "detail", "", "is_fav_shop", favShop, "is_favorite", fav ? 1 : 0, "showtime", plat ? 1 : 0, "datenow", String.valueOf(now),
                "endtime", String.valueOf(act == null ? now : act.l("_end")), "starttime", String.valueOf(act == null ? now : act.l("_begin")), "shippingfee", p.d("shippingfee"),
                "activitydesc", act == null ? "" : act.s("ActivityName"), "live", Seller.liveOf(st, p), "isplat", plat, "Detail_title", "", "Detail_pic", "", "Detail_bg", "", "info", info, "pricelist", shownTiers, "attr", attrs,
                "recommendlist", cards(st, Store.slice(related(st, Req.of(st, "prid", String.valueOf(p.i("id")))), 1, 6)),
                "pintuanlist", new ArrayList<>(), "coupon", Marketing.shopCoupons(st, p.i("shopId"), uid),
                "shop_recommend_list", cards(st, Store.slice(sorted(onSale(st, x -> x.i("shopId") == p.i("shopId") && x.i("id") != p.i("id")), "buycount"), 1, 6)),
                "BackgroundUrl", "", "BackgroundPicurl", "");
    }

    /** The product's attribute values with their names (attr_id, attr_name, attr_type, attr_value, sort_order). */
    static List<Object> attributes(Store st, Row p) {
        List<Object> attrs = new ArrayList<>();
        for (Map<String, Object> a : Store.jsonList(p.s("_attrs"))) {
            Row def = st.attrs.get(Store.toInt(a.get("attr_id")));
            if (def != null) attrs.add(Store.row("attr_id", def.i("attr_id"), "attr_name", def.s("attr_name"), "attr_type", def.s("attr_type"),
                    "attr_value", String.valueOf(a.get("attr_value")), "sort_order", def.i("sort_order")));
        }
        return attrs;
    }

    /** The product's pictures as the picture beans read them (PiclistBean). */
    @SuppressWarnings("unchecked")
    static List<Object> gallery(Row p) {
        List<Object> out = new ArrayList<>();
        for (String url : (List<String>) p.get("_pics"))
            out.add(Store.row("img_id", out.size() + 1, "product_id", p.i("id"), "img_url", url, "thumb_url", url, "mid_url", url, "img_original", url,
                    "img_orders", out.size() + 1, "mediaType", 0));
        return out;
    }

    /** The description pictures (ID, ProductId, PicBig, PicSmall). */
    @SuppressWarnings("unchecked")
    static List<Object> detailPictures(Row p) {
        List<Object> out = new ArrayList<>();
        for (String url : (List<String>) p.get("_detailpics")) out.add(Store.row("ID", out.size() + 1, "ProductId", p.i("id"), "PicBig", url, "PicSmall", url));
        return out;
    }

    static double min(List<Row> rows, String col) {
        double m = Double.MAX_VALUE;
        for (Row r : rows) m = Math.min(m, r.d(col));
        return rows.isEmpty() ? 0 : m;
    }

    static double max(List<Row> rows, String col) {
        double m = 0;
        for (Row r : rows) m = Math.max(m, r.d(col));
        return m;
    }

    // ---- reviews ----

    /** A review as the review beans read it, with its writer, the product and like counts. */
    static Row review(Store st, Row c, int viewer) {
        Row u = st.users.get(c.i("uid"));
        Row p = st.products.get(c.i("goods_id"));
        boolean anony = c.i("anony") == 1;
        return c.with("nickname", anony ? "匿名用户" : Accounts.displayName(u), "head_url", u == null || anony ? "" : u.s("Head_Url"),
                "user_rank", u == null ? 0 : u.i("user_rank"), "productname", p == null ? "" : p.s("productname"), "product_img", p == null ? "" : p.s("picurl"),
                "shopname", Seller.shopName(st, c.i("shopid")), "likecount", likedBy(st, "review", c.i("id"), viewer) ? 1 : 0, "alllikecount", likes(st, "review", c.i("id")),
                "allcommentscount", st.reviewReplies.where(x -> x.i("commentsid") == c.i("id")).size(), "islike", likedBy(st, "review", c.i("id"), viewer));
    }

    static int likes(Store st, String kind, int target) {
        return st.likes.where(l -> l.s("kind").equals(kind) && l.i("target") == target).size();
    }

    static boolean likedBy(Store st, String kind, int target, int uid) {
        return st.likes.first(l -> l.s("kind").equals(kind) && l.i("target") == target && l.i("uid") == uid) != null;
    }
}
