// Stand-in for the app's server: cart, checkout, orders and their states, payment (billing: always unpaid), shipping, logistics, reviews, after-sale.
package backend;

import backend.Store.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Cart and orders. An order is one shop's part of a checkout and moves UNPAID -> PAID (only through the payment notice,
 * {@link Backend#markPaid}) -> SHIPPED (seller ships) -> DONE (buyer confirms), or to CLOSED (cancelled while unpaid).
 * The app reads order_status "0" new, "1" confirmed (paid), "2" cancelled, "5" received; pay_status "0"/"2";
 * shipping_status "0"/"1"/"2"; trade_status 1 running, 2 done, 3 closed.
 */
final class Orders {
    private Orders() {
    }

    static final int UNPAID = 0, PAID = 1, SHIPPED = 2, DONE = 3, CLOSED = 4;
    static final int[] PAID_STATES = {PAID, SHIPPED, DONE};
    /** People a group buy needs. */
    static final int PINTUAN_SIZE = 2;
    /** Points that pay one yuan at checkout. */
    static final int POINTS_PER_YUAN = 100;
    static final String[][] EXPRESS = {{"SF", "顺丰速运", "95338"}, {"YTO", "圆通速递", "95554"}, {"ZTO", "中通快递", "95311"},
            {"STO", "申通快递", "95543"}, {"YD", "韵达速递", "95546"}, {"EMS", "EMS", "11183"}};

    static void register(Backend b) {
        Store st = b.st();

        // ---- cart ----
        b.on("add|add-cart|AddMoreToCart", r -> {
            Row u = r.user();
            Row p = st.products.get(r.i("product_id", "prid"));
            if (!Catalog.sellable(p)) throw Api.fail("商品已下架");
            List<Map<String, Object>> goods = Store.jsonList(r.s("goods"));
            if (goods.isEmpty()) goods.add(new LinkedHashMap<>(Store.row("good_id", r.s("good_id"), "goods_num", r.s("goods_num"))));
            boolean buyNow = "BUY_NOW".equalsIgnoreCase(r.s("subtype"));
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> g : goods) {
                Row sku = st.goods.get(Store.toInt(g.get("good_id")));
                if (sku == null || sku.i("product_id") != p.i("id")) sku = Catalog.skus(st, p).isEmpty() ? null : Catalog.skus(st, p).get(0);
                if (sku == null) throw Api.fail("请选择规格");
                int n = Math.max(1, Store.toInt(g.get("goods_num")));
                ids.add(String.valueOf(addToCart(st, u, p, sku, n, buyNow).i("id")));
            }
            boolean list = buyNow || r.action.equals("add");
            return Api.said(buyNow ? "请确认订单" : "已加入进货单", list ? ids : new Row());
        });
        b.on("getcartlist", r -> cartView(st, r.user(), cartRows(st, r.user().i("user_id"), null)));
        b.on("updatecart", r -> {
            Row c = ownCart(st, r);
            int n = r.i("pcount", "count");
            if (n < 1) throw Api.fail("数量不能少于1");
            Row sku = st.goods.get(c.i("good_id"));
            if (sku != null && n > sku.i("storage")) throw Api.fail("库存不足");
            c.put("count", n);
            return Api.said("修改成功");
        });
        b.on("delcart", r -> {
            Set<Integer> ids = Catalog.ids(r.s("recid", "rec_id", "id"));
            int uid = r.uid();
            st.cart.removeIf(c -> ids.contains(c.i("id")) && (uid == 0 || c.i("userid") == uid));
            return Api.said("删除成功");
        });

        // ---- checkout ----
        b.on("getordersubmitinfo", r -> {
            Row u = r.user();
            List<Row> rows = cartRows(st, u.i("user_id"), Catalog.ids(r.s("cart_id_list")));
            if (rows.isEmpty()) throw Api.fail("请选择商品");
            return preview(st, u, rows, r.i("address_id"));
        });
        b.on("ordersubmit", r -> {
            Row u = r.user();
            Row a = st.addresses.get(r.i("address_id"));
            if (a == null || a.i("userid") != u.i("user_id")) throw Api.fail("请填写收货地址");
            List<Row> rows = cartRows(st, u.i("user_id"), Catalog.ids(r.s("cart_id_list")));
            if (rows.isEmpty()) throw Api.fail("请选择商品");
            Map<Integer, Map<String, Object>> notes = new LinkedHashMap<>();
            for (Map<String, Object> m : Store.jsonList(r.s("remark"))) notes.put(Store.toInt(m.get("shopid")), m);
            List<Row> made = submit(st, u, a, rows, notes, Store.json(r.s("platdiscount")));
            double total = 0;
            StringBuilder ids = new StringBuilder();
            for (Row o : made) {
                total += o.d("order_amount");
                ids.append(ids.length() == 0 ? "" : ",").append(o.i("orderid"));
            }
            return Api.said("下单成功", Store.row("OrderSn", made.get(0).s("_paysn"), "order_Ids", ids.toString(), "ID", made.get(0).i("orderid"),
                    "orderAmount", Store.money(total)));
        });
        b.on("orderpoiontssubmit", r -> {
            Row u = r.user();
            Row a = st.addresses.get(r.i("address_id"));
            if (a == null || a.i("userid") != u.i("user_id")) throw Api.fail("请填写收货地址");
            Row p = st.products.get(r.i("prdid", "prid"));
            if (!Catalog.sellable(p) || !Catalog.isIn(p, "points")) throw Api.fail("该商品不能兑换");
            Row sku = st.goods.get(r.i("good_id"));
            if (sku == null) sku = Catalog.skus(st, p).get(0);
            int cost = (int) Math.round(Catalog.unitPrice(p, sku, 1) * POINTS_PER_YUAN);
            if (u.i("rank_points") < cost) throw Api.fail("积分不足");
            Row c = addToCart(st, u, p, sku, 1, true);
            Map<Integer, Map<String, Object>> notes = new LinkedHashMap<>();
            notes.put(p.i("shopId"), new LinkedHashMap<>(Store.row("remark", r.s("remark"))));
            Row o = submit(st, u, a, cartRows(st, u.i("user_id"), Collections.singleton(c.i("id"))), notes, new LinkedHashMap<>()).get(0);
            Marketing.points(st, u, -cost, "积分兑换 " + p.s("productname"), o.s("ordersn"));
            o.set("changescore", cost, "order_amount", 0.0, "integral", cost);
            paid(st, o, "积分兑换");
            return Api.said("兑换成功", o.i("orderid"));
        });
        b.on("GetPinTuanOrderSubmitInfo|pintuanordersubmit", r -> {
            Row u = r.user();
            Row sku = st.goods.get(r.i("goodsid", "good_id"));
            Row p = sku == null ? null : st.products.get(sku.i("product_id"));
            if (!Catalog.sellable(p) || !Catalog.isIn(p, "pintuan")) throw Api.fail("该商品没有进行中的拼团");
            Row group = r.i("pid") > 0 ? st.orders.get(r.i("pid")) : null;
            if (group != null && (group.i("_pintuan") != group.i("orderid") || group.i("pintuan_status") != 0)) throw Api.fail("该团已结束");
            st.cart.removeIf(c -> c.i("userid") == u.i("user_id") && c.b("_buynow") && c.b("_pintuan"));
            Row c = addToCart(st, u, p, sku, Math.max(1, r.i("product_count")), true).set("_pintuan", true);
            if (r.action.startsWith("GetPinTuan")) return preview(st, u, cartRows(st, u.i("user_id"), Collections.singleton(c.i("id"))), r.i("address_id"));
            Row a = st.addresses.get(r.i("address_id"));
            if (a == null || a.i("userid") != u.i("user_id")) throw Api.fail("请填写收货地址");
            Map<Integer, Map<String, Object>> notes = new LinkedHashMap<>();
            notes.put(p.i("shopId"), new LinkedHashMap<>(Store.row("remark", r.s("remark"))));
            Row o = submit(st, u, a, cartRows(st, u.i("user_id"), Collections.singleton(c.i("id"))), notes, Store.json(r.s("platdiscount"))).get(0);
            o.set("ispintuan", true, "pintuan_status", 0, "_pintuan", group == null ? o.i("orderid") : group.i("orderid"));
            return Api.said("下单成功", Store.row("ID", o.i("orderid"), "orderAmount", o.d("order_amount"), "OrderSn", o.s("_paysn"), "order_Ids", String.valueOf(o.i("orderid"))));
        });
        b.on("pintuandetail", r -> {
            Row o = st.orders.get(r.i("orderid"));
            if (o == null || !o.b("ispintuan")) throw Api.fail("拼团不存在");
            List<Row> members = members(st, o);
            List<Object> users = new ArrayList<>();
            for (Row m : members) {
                Row u = st.users.get(m.i("userid"));
                users.add(Store.row("id", m.i("orderid"), "userid", m.i("userid"), "user_name", u.s("user_name"), "nickname", Accounts.displayName(u),
                        "head_url", u.s("Head_Url"), "orderid", m.i("orderid"), "pid", m.i("_pintuan"), "pay_status", 1, "status", m.i("pintuan_status"),
                        "isdefault", m.i("orderid") == m.i("_pintuan"), "addtime", m.s("addtime"), "starttime", m.s("paytime"), "endtime", Store.fmt(m.l("_created") + Store.DAY),
                        "productid", 0, "goodsid", 0, "shopid", m.i("shopId")));
            }
            List<Object> items = new ArrayList<>();
            for (Row it : st.items.where(i -> i.i("orderid") == o.i("orderid"))) items.add(it.with("weight", (int) Math.round(it.d("weight"))));
            int need = Math.max(0, PINTUAN_SIZE - members.size());
            return Store.row("id", o.i("_pintuan"), "pintuan_status", o.i("pintuan_status"), "title", need == 0 ? "拼团成功" : "还差" + need + "人成团",
                    "short_title", "邀请好友参团", "bot_title", PINTUAN_SIZE + "人成团", "time", Math.max(0, o.l("_created") + Store.DAY - System.currentTimeMillis()),
                    "users", users, "products", items);
        });

        // ---- buyer orders ----
        b.on("orderlist|userorderlist", r -> {
            int uid = r.user().i("user_id");
            List<Row> mine = st.orders.where(o -> o.i("userid") == uid && !o.b("_deleted"));
            return orderPage(st, mine, r);
        });
        b.on("orderdetail|storeorderdetail", r -> {
            Row o = st.orders.get(r.i("id", "orderid"));
            if (o == null) throw Api.fail("订单不存在");
            Row s = st.shops.get(o.i("shopId"));
            if (o.i("userid") != r.uid() && (s == null || s.i("UserId") != r.uid()) && r.i("shopid") != o.i("shopId")) throw Api.fail("订单不存在");
            return orderView(st, o).set("enddate", Store.fmt(o.l("_created") + 2 * Store.DAY));
        });
        b.on("cancelorder", r -> {
            Row o = ownOrder(st, r);
            if (o.i("_state") != UNPAID) throw Api.fail("只能取消未付款的订单");
            close(st, o);
            return Api.said("订单已取消");
        });
        b.on("delorder", r -> {
            Row o = ownOrder(st, r);
            if (o.i("_state") != CLOSED && o.i("_state") != DONE) throw Api.fail("只能删除已完成或已关闭的订单");
            o.set("_deleted", true, "isDelete", true);
            return Api.said("删除成功");
        });
        b.on("confirmreceipt", r -> {
            Row o = ownOrder(st, r);
            if (o.i("_state") != SHIPPED) throw Api.fail("订单尚未发货");
            o.set("_state", DONE, "shipping_status", "2", "order_status", "5", "trade_status", 2, "confirmtime", Store.now(), "recive_time", Store.now(), "updatetime", Store.now());
            Row u = st.users.get(o.i("userid"));
            Marketing.points(st, u, (int) Math.floor(o.d("order_amount")), "确认收货 " + o.s("ordersn"), o.s("ordersn"));
            Messages.notice(st, o.i("userid"), 2, "交易成功", "订单" + o.s("ordersn") + "已确认收货", o);
            return Api.said("已确认收货");
        });
        b.on("updateorderaddress", r -> {
            Row o = st.orders.get(r.i("orderid"));
            if (o == null || o.i("userid") != r.uid()) throw Api.fail("订单不存在");
            if (o.i("_state") > PAID) throw Api.fail("订单已发货，不能修改地址");
            Row a = st.addresses.get(r.i("addressid", "address_id"));
            if (a == null || a.i("userid") != r.uid()) throw Api.fail("地址不存在");
            shipTo(o, a);
            return Api.said("修改成功");
        });
        b.on("orderaddcart", r -> {
            Row u = r.user();
            Row o = ownOrder(st, r);
            int n = 0;
            for (Row it : st.items.where(i -> i.i("orderid") == o.i("orderid"))) {
                Row p = st.products.get(it.i("product_id"));
                Row sku = st.goods.get(it.i("good_id"));
                if (Catalog.sellable(p) && sku != null) {
                    addToCart(st, u, p, sku, it.i("ordernum"), false);
                    n++;
                }
            }
            if (n == 0) throw Api.fail("商品已下架");
            return Api.said("已加入进货单");
        });
        b.on("getafamount", r -> {
            Row it = st.items.get(r.i("itemid", "item_id"));
            if (it == null) throw Api.fail("订单商品不存在");
            return String.valueOf(refundable(st, it));
        });

        // ---- seller orders and shipping ----
        b.on("storeorderlist", r -> {
            Row s = st.shops.get(r.i("shopid"));
            if (s == null) throw Api.fail("店铺不存在");
            List<Row> all = st.orders.where(o -> o.i("shopId") == s.i("ShopId") && (r.i("buyerid") == 0 || o.i("userid") == r.i("buyerid")));
            return orderPage(st, all, r);
        });
        b.on("updateorderamount", r -> {
            Map<String, Object> q = Store.json(r.s("req"));
            Row o = st.orders.get(Store.toInt(q.get("orderid")));
            if (o == null || o.i("shopId") != Store.toInt(q.get("shopid"))) throw Api.fail("订单不存在");
            if (o.i("_state") != UNPAID) throw Api.fail("只能修改未付款订单的价格");
            for (Map<String, Object> m : Store.jsonList(String.valueOf(Api.GSON.toJson(q.get("items"))))) {
                Row it = st.items.get(Store.toInt(m.get("itemid")));
                if (it != null && it.i("orderid") == o.i("orderid")) it.put("subtotal", Store.money(Store.toDouble(m.get("subtotal"))));
            }
            if (q.containsKey("shippingfee")) o.put("shipping_fee", Store.money(Store.toDouble(q.get("shippingfee"))));
            double goods = 0;
            for (Row it : st.items.where(i -> i.i("orderid") == o.i("orderid"))) goods += it.d("subtotal");
            double before = o.d("order_amount");
            o.set("goods_amount", Store.money(goods), "order_amount", Store.money(Math.max(0, goods + o.d("shipping_fee") - o.d("coupon_price") - o.d("discount"))));
            o.put("changeamount", (int) Math.round(o.d("order_amount") - before));
            return Api.said("改价成功");
        });
        b.on("updateorderremark", r -> {
            Row o = st.orders.get(r.i("orderid"));
            if (o == null || o.i("shopId") != r.i("shopid")) throw Api.fail("订单不存在");
            o.set("remark", r.s("remark"), "pack_id", r.i("pack_id"));
            return Api.said("备注已保存");
        });
        b.on("getexpress", r -> AfterSales.expressList());
        b.on("ordersend", r -> {
            Row o = st.orders.get(r.i("orderid"));
            if (o == null || o.i("shopId") != r.i("shopid")) throw Api.fail("订单不存在");
            if (o.i("_state") != PAID) throw Api.fail(o.i("_state") == UNPAID ? "买家尚未付款" : "订单已发货");
            String track = r.need("运单号", "tracknum");
            String express = expressName(r.s("ExpressCode", "shipping_name"), r.s("shipping_name"));
            ship(st, o, express, track, st.items.where(i -> i.i("orderid") == o.i("orderid")));
            return Api.said("发货成功");
        });
        b.on("getorderitems", r -> {
            List<Object> out = new ArrayList<>();
            for (Row it : st.items.where(i -> i.i("orderid") == r.i("orderId", "orderid"))) {
                int sent = 0;
                for (Row sh : st.shipments.where(x -> x.i("orderid") == it.i("orderid"))) sent += sh.get("_items") instanceof Map ? Store.toInt(((Map<?, ?>) sh.get("_items")).get(it.i("item_id"))) : 0;
                out.add(it.with("orderItemCount", it.i("ordernum") - sent));
            }
            return out;
        });
        b.on("orderchaifen", r -> {
            Row o = st.orders.get(r.i("orderid"));
            if (o == null || o.i("shopId") != r.i("shopid")) throw Api.fail("订单不存在");
            if (o.i("_state") != PAID && o.i("_state") != SHIPPED) throw Api.fail("订单当前不能发货");
            List<Map<String, Object>> parcels = Store.jsonList(r.s("list"));
            if (parcels.isEmpty()) throw Api.fail("请选择发货商品");
            for (Map<String, Object> parcel : parcels) {
                List<Row> items = new ArrayList<>();
                Map<Integer, Integer> counts = new LinkedHashMap<>();
                for (Map<String, Object> m : Store.jsonList(Api.GSON.toJson(parcel.get("list")))) {
                    Row it = st.items.get(Store.toInt(m.containsKey("order_itemid") ? m.get("order_itemid") : m.get("item_id")));
                    if (it != null && it.i("orderid") == o.i("orderid")) {
                        items.add(it);
                        counts.put(it.i("item_id"), Store.toInt(m.containsKey("productcount") ? m.get("productcount") : m.get("orderNum")));
                    }
                }
                ship(st, o, expressName(Store.toInt(parcel.get("shipping_id")) > 0 ? EXPRESS[Math.min(EXPRESS.length, Store.toInt(parcel.get("shipping_id"))) - 1][0] : String.valueOf(parcel.get("expresscode")),
                        String.valueOf(parcel.get("shipping_name"))), String.valueOf(parcel.get("tracknum")), items).put("_items", counts);
            }
            return Api.said("发货成功");
        });
        b.on("getwuliulist", r -> {
            List<Object> out = new ArrayList<>();
            for (Row sh : st.shipments.where(x -> x.i("orderid") == r.i("orderid"))) {
                List<Object> items = new ArrayList<>();
                Map<?, ?> sent = sh.get("_items") instanceof Map ? (Map<?, ?>) sh.get("_items") : null;
                for (Row it : st.items.where(i -> i.i("orderid") == sh.i("orderid") && (sent == null || Store.toInt(sent.get(i.i("item_id"))) > 0)))
                    items.add(Store.row("orderNum", it.i("ordernum"), "order_itemid", it.i("item_id"), "product_attr", it.s("product_attr"),
                            "productcount", sent == null ? it.i("ordernum") : Store.toInt(sent.get(it.i("item_id"))), "productname", it.s("productname")));
                out.add(Store.row("expresscode", sh.s("expresscode"), "shipping_id", sh.i("id"), "shipping_name", sh.s("shipping_name"),
                        "tracknum", sh.s("tracknum"), "list", items));
            }
            return out;
        });
        b.on("getwuliuinfo", r -> {
            Row o = st.orders.get(r.i("orderid"));
            if (o == null) throw Api.fail("订单不存在");
            Row sh = st.shipments.first(x -> x.i("orderid") == o.i("orderid") && (r.s("tracknum").isEmpty() || x.s("tracknum").equals(r.s("tracknum"))));
            if (sh == null) throw Api.fail("订单尚未发货");
            return logistics(st, o, sh).set("address", o.s("address1") + " " + o.s("address2"), "Address", o.s("address1") + " " + o.s("address2"),
                    "tracknum", sh.s("tracknum"));
        });
        b.on("getlatestwuliu", r -> {
            int uid = r.user().i("user_id");
            List<Object> out = new ArrayList<>();
            for (Row o : st.orders.where(o -> o.i("userid") == uid && o.i("_state") == SHIPPED)) out.add(latestLogistics(st, o));
            return out;
        });

        // ---- reviews of bought goods ----
        b.on("getcommentsgoods", r -> {
            int uid = r.user().i("user_id");
            List<Object> wait = new ArrayList<>(), more = new ArrayList<>();
            for (Row o : st.orders.where(o -> o.i("userid") == uid && o.i("_state") == DONE && !o.b("_deleted")))
                for (Row it : st.items.where(i -> i.i("orderid") == o.i("orderid"))) {
                    Row c = st.reviews.get(it.i("commentid"));
                    Row v = it.with("shopname", Seller.shopName(st, o.i("shopId")), "market_price", (int) Math.round(it.d("market_price")));
                    if (c == null) wait.add(v);
                    else if (c.s("content_sec").isEmpty()) more.add(v.set("content_sec", ""));
                }
            return Store.row("waitcomments", wait, "waitmorecomments", more);
        });
        b.on("addcomments", r -> {
            Row u = r.user();
            List<Map<String, Object>> list = Store.jsonList(r.s("comments"));
            if (list.isEmpty()) throw Api.fail("请填写评价");
            for (Map<String, Object> m : list) {
                Row it = st.items.get(Store.toInt(m.containsKey("itemid") ? m.get("itemid") : m.get("item_id")));
                if (it == null) throw Api.fail("订单商品不存在");
                Row o = st.orders.get(it.i("orderid"));
                if (o.i("userid") != u.i("user_id") || o.i("_state") != DONE) throw Api.fail("确认收货后才能评价");
                String pics = picList(st, m.get("photo"));
                Row c = st.reviews.get(it.i("commentid"));
                if (c != null) {
                    c.set("content_sec", str(m, "content_goods"), "content_sec_time", Store.now(), "content_sec_pic", pics);
                    continue;
                }
                int star = Math.max(1, Math.min(5, Store.toInt(m.containsKey("rank_star") ? m.get("rank_star") : 5)));
                c = st.reviews.add(Store.row("uid", u.i("user_id"), "goods_id", it.i("product_id"), "order_id", o.s("ordersn"), "order_item_id", it.i("item_id"),
                        "shopid", o.i("shopId"), "content_goods", str(m, "content_goods"), "content_serv", videoJson(m), "pic", pics,
                        "star_intro", star, "star_buyer", Math.max(1, r.i("shipment_score") > 0 ? r.i("shipment_score") : star),
                        "star_logic", Math.max(1, r.i("logistics_score") > 0 ? r.i("logistics_score") : star), "level_logic", star, "anony", 0,
                        "addtime", Store.now(), "status", 1, "parent_id", 0, "content_reply", "", "reply", "", "reply_time", "", "addtime_reply", "",
                        "content_sec", "", "content_sec_time", "", "content_sec_pic", "", "reply_sec", "", "reply_sec_time", "", "hits", "0",
                        "product_attr", it.s("product_attr"), "shop_price", it.d("shop_price")));
                it.put("commentid", c.i("id"));
                Row p = st.products.get(it.i("product_id"));
                if (p != null) p.put("reviewcount", p.i("reviewcount") + 1);
            }
            return Api.said("评价成功");
        });
        b.on("getmycomments", r -> {
            int uid = r.user().i("user_id");
            List<Row> mine = st.reviews.where(c -> c.i("uid") == uid);
            Collections.reverse(mine);
            List<Object> list = new ArrayList<>();
            for (Row c : mine) list.add(commentView(st, c));
            return Store.row("comment_count", commentCount(mine), "list", Store.slice(list, r.page(), r.size()));
        });

        AfterSales.register(b);
    }

    // ---- cart ----

    static Row addToCart(Store st, Row u, Row p, Row sku, int n, boolean buyNow) {
        if (n > sku.i("storage")) throw Api.fail("库存不足");
        if (!buyNow) {
            Row c = st.cart.first(x -> x.i("userid") == u.i("user_id") && x.i("good_id") == sku.i("good_id") && !x.b("_buynow"));
            if (c != null) {
                c.put("count", c.i("count") + n);
                return c;
            }
        }
        return st.cart.add(Store.row("userid", u.i("user_id"), "product_id", p.i("id"), "good_id", sku.i("good_id"), "count", n, "addtime", Store.now(), "_buynow", buyNow));
    }

    /** The checkout preview (OrderSubmitModle / OrderSubmitPreviewBean): the rows by shop, the address, platform coupons, red packet and points. */
    static Row preview(Store st, Row u, List<Row> rows, int addressId) {
        Row view = cartView(st, u, rows);
        Row a = st.addresses.get(addressId);
        if (a == null || a.i("userid") != u.i("user_id")) a = Accounts.defaultAddress(st, u.i("user_id"));
        List<Object> plat = new ArrayList<>();
        for (Row c : Marketing.usableCoupons(st, u.i("user_id"), 0, view.d("sumAmount"))) plat.add(c);
        return view.set("address", a == null ? Store.row("address_id", 0) : Accounts.address(a).set("address", a.s("Address"), "mobile", a.s("Mobile")),
                "plat_coupons", plat, "HB_Money", u.d("hb_money"), "Points", POINTS_PER_YUAN, "points", POINTS_PER_YUAN, "User_Points", u.i("rank_points"),
                "Points_Money", Store.money(u.i("rank_points") / (double) POINTS_PER_YUAN));
    }

    /** A cart row's unit price: the deal's price of its SKU in a group buy or while the product is in a running activity, else the list price. */
    static double price(Store st, Row c) {
        Row p = st.products.get(c.i("product_id")), sku = st.goods.get(c.i("good_id"));
        double deal = Seller.dealPrice(c.b("_pintuan") ? st.enrolments.first(e -> e.i("prid") == p.i("id") && e.s("type").equals("pintuan")) : Activities.deal(st, p), sku);
        return deal > 0 ? deal : Catalog.unitPrice(p, sku, c.i("count"));
    }

    /** The user's cart rows (visible ones when no ids are named; the named ones otherwise). */
    static List<Row> cartRows(Store st, int uid, Set<Integer> ids) {
        return st.cart.where(c -> c.i("userid") == uid && (ids == null ? !c.b("_buynow") : ids.contains(c.i("id"))));
    }

    static Row ownCart(Store st, Req r) {
        Row c = st.cart.get(r.i("recid", "rec_id", "id"));
        if (c == null || r.uid() > 0 && c.i("userid") != r.uid()) throw Api.fail("商品不在进货单中");
        return c;
    }

    /** ShopCarListBean / OrderSubmitModle: cart rows grouped by shop with prices, freight and the shop's usable coupons. */
    static Row cartView(Store st, Row u, List<Row> rows) {
        Map<Integer, List<Row>> byShop = new LinkedHashMap<>();
        for (Row c : rows) {
            Row p = st.products.get(c.i("product_id"));
            if (p != null) byShop.computeIfAbsent(p.i("shopId"), k -> new ArrayList<>()).add(c);
        }
        List<Object> shops = new ArrayList<>();
        double sum = 0, original = 0;
        int count = 0;
        for (Map.Entry<Integer, List<Row>> e : byShop.entrySet()) {
            Row s = st.shops.get(e.getKey());
            List<Object> products = new ArrayList<>();
            double total = 0, freight = 0;
            int n = 0;
            for (Row c : e.getValue()) {
                Row p = st.products.get(c.i("product_id"));
                Row sku = st.goods.get(c.i("good_id"));
                if (sku == null) continue;
                double price = price(st, c);
                double sub = Store.money(price * c.i("count"));
                total += sub;
                original += sku.d("marketprice") > 0 ? sku.d("marketprice") * c.i("count") : sub;
                n += c.i("count");
                freight = Math.max(freight, Seller.freight(st, s, p.i("templateid"), c.i("count"), p.d("weight")));
                products.add(Store.row("rec_id", String.valueOf(c.i("id")), "product_id", String.valueOf(p.i("id")), "good_id", String.valueOf(sku.i("good_id")),
                        "product_name", p.s("productname"), "product_img", sku.s("pic_url").isEmpty() ? p.s("picurl") : sku.s("pic_url"),
                        "product_attr", sku.s("spec_values"), "product_attrid", sku.s("spec_private_value_id"), "product_count", String.valueOf(c.i("count")),
                        "price", price, "shop_price", String.valueOf(price), "order_price", String.valueOf(price), "market_price", String.valueOf(p.d("marketprice")),
                        "subtotal", sub, "price_type", p.i("price_type"), "product_sn", p.s("productnumber"), "productinfourl", "", "adordersn", "",
                        "sale_num", p.i("sale_num"), "sale_type", p.i("sale_type"), "sale_unit", p.s("sale_unit"), "vipdiscount", 0, "storage", sku.i("storage"),
                        "cateid", String.valueOf(p.i("columnid")), "changescore", 0, "score", 0, "promoteemame", "", "checkbox", false, "is_checked", false,
                        "pricelist", p.get("_pricelist")));
            }
            if (s != null && s.b("_freeShipping") && total >= s.d("_freeOver")) freight = 0;
            total = Store.money(total);
            List<Object> coupons = new ArrayList<>(Marketing.usableCoupons(st, u.i("user_id"), e.getKey(), total));
            shops.add(Store.row("shopId", e.getKey(), "shopname", s == null ? "" : s.s("ShopName"), "shopno", s == null ? "" : s.s("ShopNo"),
                    "total_count", n, "total_amount", Store.money(total + freight), "shippingfee", freight, "coupons", coupons, "ProductList", products,
                    "content", null, "ctx", "", "position", 0, "is_checked", false, "checkbox", false, "itemCheckCount", "0", "itemCheckPrice", 0.0));
            sum += total + freight;
            count += n;
        }
        return Store.row("code", 0, "count", count, "msg", null, "score", 0, "changescore", 0, "address", null, "OriginalsumAmount", Store.money(original),
                "sumAmount", Store.money(sum), "Discount", 0.0, "Amount", Store.money(sum), "FreeFreightBalance", 0.0, "shops", shops);
    }

    // ---- orders ----

    /**
     * Turns cart rows into one unpaid order per shop, taking stock, applying the chosen shop coupons and the platform
     * discount (coupon, points or red packet), and empties those rows from the cart.
     */
    static List<Row> submit(Store st, Row u, Row a, List<Row> rows, Map<Integer, Map<String, Object>> notes, Map<String, Object> plat) {
        Map<Integer, List<Row>> byShop = new LinkedHashMap<>();
        for (Row c : rows) {
            Row p = st.products.get(c.i("product_id"));
            Row sku = st.goods.get(c.i("good_id"));
            if (!Catalog.sellable(p) || sku == null) throw Api.fail("商品已下架");
            if (c.i("count") > sku.i("storage")) throw Api.fail(p.s("productname") + " 库存不足");
            byShop.computeIfAbsent(p.i("shopId"), k -> new ArrayList<>()).add(c);
        }
        double all = 0;
        for (Map.Entry<Integer, List<Row>> e : byShop.entrySet()) {
            double goods = 0;
            for (Row c : e.getValue()) goods += price(st, c) * c.i("count");
            Marketing.useCoupon(st, u, Store.toInt(notes.getOrDefault(e.getKey(), new LinkedHashMap<>()).get("CouponId")), e.getKey(), goods, null);
            all += goods;
        }
        Marketing.platformDiscount(st, u, plat, null, all);
        String paysn = st.serial("P");
        List<Row> made = new ArrayList<>();
        for (Map.Entry<Integer, List<Row>> e : byShop.entrySet()) {
            Row s = st.shops.get(e.getKey());
            Map<String, Object> note = notes.getOrDefault(e.getKey(), new LinkedHashMap<>());
            Row o = st.orders.add(Store.row("ordersn", st.serial(""), "_paysn", paysn, "userid", u.i("user_id"), "user_id", u.i("user_id"), "UserId", u.i("user_id"),
                    "shopId", s.i("ShopId"), "addtime", Store.now(), "_created", System.currentTimeMillis(), "postscript", Seller.str(note, "remark"),
                    "remark", "", "_state", UNPAID, "pay_status", "0", "shipping_status", "0", "order_status", "0", "trade_status", 1, "ordertype", 0,
                    "ispintuan", false, "pintuan_status", 0, "isDelete", false, "pay_name", "", "paymethod", "", "paytime", "", "shippingtime", "",
                    "confirmtime", "", "recive_time", "", "updatetime", Store.now(), "shipping", "", "shipping_name", "", "shipping_id", 0, "tracknum", "",
                    "coupon_price", 0.0, "coupon_tid", 0, "discount", 0.0, "integral", 0, "integral_money", 0.0, "changescore", 0, "getscore", 0,
                    "money_paid", 0.0, "surplus", 0.0, "tax", 0.0, "pay_fee", 0.0, "pack_fee", 0.0, "card_fee", 0.0, "insure_fee", 0.0, "changeamount", 0));
            shipTo(o, a);
            double goods = 0, freight = 0, weight = 0;
            for (Row c : e.getValue()) {
                Row p = st.products.get(c.i("product_id"));
                Row sku = st.goods.get(c.i("good_id"));
                double price = price(st, c);
                double sub = Store.money(price * c.i("count"));
                goods += sub;
                weight += p.d("weight") * c.i("count");
                freight = Math.max(freight, Seller.freight(st, s, p.i("templateid"), c.i("count"), p.d("weight")));
                st.items.add(Store.row("orderid", o.i("orderid"), "good_id", sku.i("good_id"), "product_id", p.i("id"), "productname", p.s("productname"),
                        "productnumber", p.s("productnumber"), "product_img", sku.s("pic_url").isEmpty() ? p.s("picurl") : sku.s("pic_url"),
                        "product_attr", sku.s("spec_values"), "product_attr_id", sku.s("spec_private_value_id"), "shop_price", price,
                        "market_price", p.d("marketprice"), "ordernum", c.i("count"), "subtotal", sub, "shiptotal", 0.0, "weight", p.d("weight"),
                        "columnid", p.i("columnid"), "commentid", 0, "score", 0, "changescore", 0, "is_gift", "0", "is_real", "1", "memo", "", "suitid", 0,
                        "parent_id", 0, "activityId", 0, "activityname", "", "is_yanxuan", Catalog.isIn(p, "yanxuan"), "is_baokuan", Catalog.isIn(p, "baokuan"),
                        "adordersn", ""));
                sku.put("storage", sku.i("storage") - c.i("count"));
                p.put("storage", p.i("storage") - c.i("count"));
                st.cart.remove(c.i("id"));
            }
            if (s.b("_freeShipping") && goods >= s.d("_freeOver")) freight = 0;
            double coupon = Marketing.useCoupon(st, u, Store.toInt(note.get("CouponId")), s.i("ShopId"), goods, o);
            o.set("goods_amount", Store.money(goods), "shipping_fee", freight, "coupon_price", coupon, "orderWeight", weight,
                    "order_amount", Store.money(Math.max(0, goods + freight - coupon)));
            made.add(o);
        }
        Marketing.platformDiscount(st, u, plat, made, 0);
        for (Row o : made) {
            Messages.notice(st, o.i("userid"), 1, "订单待付款", "订单" + o.s("ordersn") + "已提交，请尽快付款", o);
        }
        return made;
    }

    static void shipTo(Row o, Row a) {
        o.set("consignee", a.s("consignee"), "mobile", a.s("Mobile"), "tel", a.s("Mobile"), "address1", a.s("areaname"), "address2", a.s("Address"),
                "ship_region_id", Store.toInt(a.get("district_id")), "ship_region_path", a.s("province_id") + "," + a.s("city_id") + "," + a.s("district_id"),
                "zip", "", "email", "", "best_time", "", "sign_building", "", "sex", "");
    }

    /** The payment notice: the order (or every order of a checkout, or a shop's service order) becomes paid. */
    static void markPaid(Store st, String sn) {
        if (sn == null || sn.isEmpty()) throw new IllegalArgumentException("no order number");
        List<Row> hit = st.orders.where(o -> sn.equals(o.s("ordersn")) || sn.equals(o.s("_paysn")) || sn.equals(String.valueOf(o.i("orderid"))));
        for (Row o : hit) {
            if (o.i("_state") != UNPAID) throw new IllegalStateException("order " + o.s("ordersn") + " is not waiting for payment");
            paid(st, o, "在线支付");
        }
        Row service = st.serviceOrders.first(x -> sn.equals(x.s("ordersn")));
        if (service != null) Seller.servicePaid(st, service);
        Row ad = st.adOrders.first(x -> sn.equals(x.s("ordersn")));
        if (ad != null) ad.set("pay_status", 1, "moneypaied", (int) Math.round(ad.d("orderAmount")), "status", 1);
        if (hit.isEmpty() && service == null && ad == null) throw new IllegalArgumentException("no order " + sn);
    }

    static void paid(Store st, Row o, String how) {
        o.set("_state", PAID, "pay_status", "2", "order_status", "1", "paytime", Store.now(), "_paidAt", System.currentTimeMillis(),
                "money_paid", o.d("order_amount"), "pay_name", how, "paymethod", how, "updatetime", Store.now());
        for (Row it : st.items.where(i -> i.i("orderid") == o.i("orderid"))) {
            Row p = st.products.get(it.i("product_id"));
            if (p != null) p.put("buycount", p.i("buycount") + it.i("ordernum"));
        }
        if (o.b("ispintuan")) {
            List<Row> members = members(st, o);
            if (members.size() >= PINTUAN_SIZE) for (Row m : members) m.put("pintuan_status", 1);
        }
        Messages.notice(st, o.i("userid"), 1, "订单已付款", "订单" + o.s("ordersn") + "已付款，等待卖家发货", o);
        Row s = st.shops.get(o.i("shopId"));
        if (s != null) Messages.notice(st, s.i("UserId"), 1, "新订单", "您有新的订单" + o.s("ordersn") + "，请及时发货", o);
    }

    /**
     * Every pay action's answer: code 2 "unpaid" (the pay screens show the message), with no data for a payment app to
     * start on; the stand-in takes no payments, so the order stays unpaid.
     */
    static Api.Raw unpaid() {
        String msg = "未支付：本机服务不接入支付，订单仍为待付款";
        return Api.raw(Store.row("code", 2, "msg", msg, "errmsg", msg));
    }

    /** The paid orders of a group buy (the group of order o). */
    static List<Row> members(Store st, Row o) {
        return st.orders.where(x -> x.i("_pintuan") == o.i("_pintuan") && x.i("_state") >= PAID && x.i("_state") <= DONE);
    }

    static void close(Store st, Row o) {
        o.set("_state", CLOSED, "trade_status", 3, "order_status", "2", "updatetime", Store.now());
        for (Row it : st.items.where(i -> i.i("orderid") == o.i("orderid"))) {
            Row sku = st.goods.get(it.i("good_id"));
            if (sku != null) sku.put("storage", sku.i("storage") + it.i("ordernum"));
            Row p = st.products.get(it.i("product_id"));
            if (p != null) p.put("storage", p.i("storage") + it.i("ordernum"));
        }
        Marketing.releaseCoupons(st, o);
    }

    static Row ship(Store st, Row o, String express, String track, List<Row> items) {
        Row sh = st.shipments.add(Store.row("orderid", o.i("orderid"), "expresscode", expressCode(express), "shipping_name", express, "tracknum", track,
                "addtime", Store.now(), "_at", System.currentTimeMillis()));
        o.set("_state", SHIPPED, "shipping_status", "1", "shippingtime", Store.now(), "shipping_name", express, "shipping", expressCode(express),
                "tracknum", track, "shipping_id", sh.i("id"), "updatetime", Store.now());
        Messages.notice(st, o.i("userid"), 3, "卖家已发货", express + " " + track, o);
        return sh;
    }

    static String expressName(String codeOrName, String fallback) {
        for (String[] e : EXPRESS) if (e[0].equalsIgnoreCase(codeOrName) || e[1].equals(codeOrName)) return e[1];
        return fallback.isEmpty() ? codeOrName : fallback;
    }

    static String expressCode(String name) {
        for (String[] e : EXPRESS) if (e[1].equals(name)) return e[0];
        return name;
    }

    /** The logistics record of a parcel: its traces follow from the order's own events. */
    static Row logistics(Store st, Row o, Row sh) {
        List<Object> traces = new ArrayList<>();
        traces.add(Store.row("AcceptTime", sh.s("addtime"), "AcceptStation", "【" + Seller.shopName(st, o.i("shopId")) + "】已发货，" + sh.s("shipping_name") + " 运单号 " + sh.s("tracknum")));
        if (o.i("_state") == DONE) traces.add(0, Store.row("AcceptTime", o.s("confirmtime"), "AcceptStation", "已签收，签收人：" + o.s("consignee")));
        String code = sh.s("expresscode");
        String tel = "";
        for (String[] e : EXPRESS) if (e[0].equals(code)) tel = e[2];
        return Store.row("info", Store.row("ID", sh.i("id"), "ExpressName", sh.s("shipping_name"), "ExpressCode", code, "Tel", tel, "PicUrl", "", "IsApprove", true, "Orders", 0),
                "express", Store.row("EBusinessID", "", "ShipperCode", code, "LogisticCode", sh.s("tracknum"), "Success", true, "Reason", null,
                        "State", o.i("_state") == DONE ? "3" : "2", "StateName", o.i("_state") == DONE ? "已签收" : "运输中", "Traces", traces));
    }

    static Row latestLogistics(Store st, Row o) {
        Row sh = st.shipments.first(x -> x.i("orderid") == o.i("orderid"));
        Row it = st.items.first(i -> i.i("orderid") == o.i("orderid"));
        Row l = sh == null ? Store.row("info", Store.row(), "express", Store.row("Traces", new ArrayList<>())) : logistics(st, o, sh);
        return l.set("Address", o.s("address1") + " " + o.s("address2"), "address", o.s("address1") + " " + o.s("address2"), "orderid", o.i("orderid"),
                "product_img", it == null ? "" : it.s("product_img"), "tracknum", sh == null ? "" : sh.s("tracknum"));
    }

    static Row ownOrder(Store st, Req r) {
        Row o = st.orders.get(r.i("orderid", "id"));
        if (o == null || o.i("userid") != r.uid()) throw Api.fail("订单不存在");
        return o;
    }

    /** The order list filter of the order tabs: 0 all, 1 unpaid, 2 to ship, 3 to receive, 4 done, 5 to review, 6 closed, 7 group buying. */
    static boolean inTab(Store st, Row o, int tab) {
        switch (tab) {
            case 1: return o.i("_state") == UNPAID;
            case 2: return o.i("_state") == PAID && (!o.b("ispintuan") || o.i("pintuan_status") == 1);
            case 3: return o.i("_state") == SHIPPED;
            case 4: return o.i("_state") == DONE;
            case 5: return o.i("_state") == DONE && st.items.first(i -> i.i("orderid") == o.i("orderid") && i.i("commentid") == 0) != null;
            case 6: return o.i("_state") == CLOSED;
            case 7: return o.b("ispintuan") && o.i("_state") == PAID && o.i("pintuan_status") == 0;
            default: return true;
        }
    }

    static Row orderPage(Store st, List<Row> all, Req r) {
        String sn = r.s("ordersn", "keyword");
        List<Row> shown = Catalog.filter(all, o -> inTab(st, o, r.i("status")) && (sn.isEmpty() || o.s("ordersn").contains(sn) || hasProductNamed(st, o, sn)));
        Collections.reverse(shown);
        List<Object> list = new ArrayList<>();
        for (Row o : Store.slice(shown, r.page(), r.size())) list.add(orderView(st, o));
        return Store.row("list", list, "curnum", shown.size(), "all", all.size(), "pages", Store.pages(shown.size(), r.size()),
                "wait_pay", count(all, UNPAID), "wait_ship", count(all, PAID), "wait_recive", count(all, SHIPPED),
                "wait_comment", Catalog.filter(all, o -> inTab(st, o, 5)).size());
    }

    static boolean hasProductNamed(Store st, Row o, String text) {
        return st.items.first(i -> i.i("orderid") == o.i("orderid") && i.s("productname").contains(text)) != null;
    }

    /**
     * An order as the order list and detail beans read it: info (order and shop columns), items with review, after-sale and
     * the seller's price change (str_1, type 0 less, 1 more than quantity x price), both parties.
     */
    static Row orderView(Store st, Row o) {
        Row s = st.shops.get(o.i("shopId"));
        Row buyer = st.users.get(o.i("userid"));
        Row seller = s == null ? null : st.users.get(s.i("UserId"));
        Row buyerShop = Seller.shopOf(st, o.i("userid"));
        Row info = new Row();
        if (s != null) info.putAll(Seller.shopRow(st, s));
        for (Map.Entry<String, Object> e : o.entrySet()) // the order's columns replace the shop's of the same name in any case (fastjson ignores case)
            if (!e.getKey().startsWith("_")) {
                info.keySet().removeIf(k -> k.equalsIgnoreCase(e.getKey()));
                info.put(e.getKey(), e.getValue());
            }
        List<Row> items = st.items.where(i -> i.i("orderid") == o.i("orderid"));
        info.set("picurl", items.isEmpty() ? "" : items.get(0).s("product_img"), "shop_mobile", s == null ? "" : s.s("Mobile"), "orderMargin", 0.0,
                "orderCurrency", 0, "share_status", 0, "DeliveryPersonId", 0, "txn_id", "", "invoice_no", "", "inv_type", "", "inv_payee", "",
                "inv_content", "", "how_oos", "", "how_surplus", "", "card_id", 0, "card_name", "", "card_message", "", "pack_id", 0, "pack_name", "", "pay_id", 0);
        List<Object> views = new ArrayList<>();
        boolean uncommented = false, noSecond = false;
        for (Row it : items) {
            Row c = st.reviews.get(it.i("commentid"));
            List<Row> afs = st.afterSales.where(a -> a.i("OrderItemId") == it.i("item_id"));
            Row af = afs.isEmpty() ? null : afs.get(afs.size() - 1);
            double adjust = Store.money(it.i("ordernum") * it.d("shop_price") - it.d("subtotal"));
            uncommented |= c == null;
            noSecond |= c != null && c.s("content_sec").isEmpty();
            views.add(Store.row("item", it, "comment", c != null ? c : Store.row("id", 0, "content_goods", "", "content_sec", "", "content_sec_pic", "", "pic", ""), "af", af == null ? Store.row("ID", 0, "Order_Status", -1) : af, "af_status", af == null ? "" : af.s("Status"),
                    "str_1", Math.abs(adjust), "str_2", it.d("subtotal"), "type", adjust >= 0 ? 0 : 1));
        }
        Row discount = Store.row("title", o.d("discount") > 0 ? "平台优惠" : "", "OrderNo", o.s("ordersn"), "platDiscount", o.d("discount"),
                "DiscountAmount", o.d("discount"), "Points", o.i("integral"));
        boolean done = o.i("_state") == DONE;
        return Store.row("info", Store.list(info), "order_items", views, "plat_discount", discount, "platform_discount", discount,
                "isshowcomment", done && uncommented, "isshowzhuijia", done && !uncommented && noSecond, "changeamount", o.i("changeamount"),
                "seller_userid", s == null ? 0 : s.i("UserId"), "seller_shopid", o.i("shopId"), "seller_shopname", s == null ? "" : s.s("ShopName"),
                "seller_shopno", s == null ? "" : s.s("ShopNo"), "seller_nickname", s == null ? "" : s.s("ShopName"), "seller_headurl", s == null ? "" : s.s("picurl"),
                "seller_tel", s == null ? "" : s.s("Mobile"), "buyer_userid", o.i("userid"), "buyer_nickname", Accounts.displayName(buyer),
                "buyer_headurl", buyer == null ? "" : buyer.s("Head_Url"), "buyer_shopid", buyerShop == null ? 0 : buyerShop.i("ShopId"),
                "buyer_shopname", buyerShop == null ? "" : buyerShop.s("ShopName"), "buyer_shopno", buyerShop == null ? "" : buyerShop.s("ShopNo"),
                "seller", seller == null ? null : Accounts.displayName(seller));
    }

    /** A review with its product and writer, as the review list beans (mine, the shop's) read it. */
    static Row commentView(Store st, Row c) {
        Row p = st.products.get(c.i("goods_id"));
        Row u = st.users.get(c.i("uid"));
        return c.with("product_id", c.i("goods_id"), "product_name", p == null ? "" : p.s("productname"), "picurl", p == null ? "" : p.s("picurl"),
                "ordertime", c.s("addtime"), "nickname", Accounts.displayName(u), "head_url", u == null ? "" : u.s("Head_Url"),
                "pic_list", split(c.s("pic")), "content_sec_pic", split(c.s("content_sec_pic")), "adordersn", "");
    }

    static Row commentCount(List<Row> reviews) {
        return Store.row("score_all", reviews.size(), "score_1", Catalog.filter(reviews, c -> c.i("star_intro") >= 4).size(),
                "score_2", Catalog.filter(reviews, c -> c.i("star_intro") == 3).size(), "score_3", Catalog.filter(reviews, c -> c.i("star_intro") <= 2).size());
    }

    static int count(List<Row> orders, int state) {
        int n = 0;
        for (Row o : orders) if (o.i("_state") == state) n++;
        return n;
    }

    static double sum(List<Row> orders, int[] states) {
        double s = 0;
        for (Row o : orders) for (int x : states) if (o.i("_state") == x) s += o.d("order_amount");
        return Store.money(s);
    }

    static int waitComment(Store st, int uid) {
        return Catalog.filter(st.orders.where(o -> o.i("userid") == uid && !o.b("_deleted")), o -> inTab(st, o, 5)).size();
    }

    /** What a refund of one order item can return: its share of the paid amount. */
    static double refundable(Store st, Row it) {
        Row o = st.orders.get(it.i("orderid"));
        double goods = o.d("goods_amount");
        if (goods <= 0) return 0;
        double share = it.d("subtotal") / goods * (o.d("order_amount") - (o.i("_state") >= SHIPPED ? o.d("shipping_fee") : 0));
        return Store.money(Math.max(0, Math.min(share, o.d("order_amount"))));
    }

    static String picList(Store st, Object photos) {
        StringBuilder sb = new StringBuilder();
        for (Map<String, Object> m : Store.jsonList(photos == null ? "" : photos instanceof String ? (String) photos : Api.GSON.toJson(photos))) {
            String key = str(m, "base64str");
            if (!key.isEmpty()) sb.append(sb.length() == 0 ? "" : ",").append(st.img(key));
        }
        if (sb.length() == 0 && photos instanceof String && !((String) photos).startsWith("[")) return (String) photos;
        return sb.toString();
    }

    static String videoJson(Map<String, Object> m) {
        Object v = m.get("video");
        return v == null || String.valueOf(v).isEmpty() ? "" : Api.GSON.toJson(Store.row("videourl", String.valueOf(v), "picurl", str(m, "imgPic")));
    }

    static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    static String str(Map<String, Object> m, String k) { return Seller.str(m, k); }
}
