// Stand-in for the app's server: after-sale requests (refund only, exchange, return and refund) between buyer and seller.
package backend;

import backend.Store.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * After-sale requests. AfterSaleType 1 refund only, 2 exchange, 3 return and refund. newstatus walks the type's steps
 * (0 waiting for the seller, 1 waiting for the buyer's parcel, 2 waiting for the seller's refund or new parcel) to the
 * type's end states as the app's lists read them (LABELS): done, refused by the seller, cancelled by the buyer.
 * Order_Status sums it up: 0 in progress, 1 done, 2 refused, 3 cancelled by the buyer. CurrentStep, while in progress, is newstatus + 2
 * (2 the seller decides, 3 the buyer's parcel is awaited, 4 it came back).
 */
final class AfterSales {
    private AfterSales() {
    }

    static final int[] DONE = {0, 2, 3, 4}, CANCELLED = {0, 3, 5, 6}, REFUSED = {0, 4, 4, 5};
    static final String[][] LABELS = {{}, {"退款待处理", "待系统处理", "退款成功", "退款关闭 客户撤销", "退款关闭 商家拒绝"},
            {"换货待处理", "待买家发货", "待商家发货", "换货完成", "换货关闭 商家拒绝", "换货关闭 客户撤销"},
            {"退货待处理", "待买家发货", "待商家收货", "待系统退款", "退款成功", "退款关闭 商家拒绝", "退款关闭 客户撤销"}};
    static final String[][] STEPS = {{}, {"买家申请退款", "卖家处理", "退款完成"}, {"买家申请换货", "买家寄回商品", "卖家发出新品", "换货完成"},
            {"买家申请退货", "买家寄回商品", "卖家确认退款", "退款完成"}};

    static void register(Backend b) {
        Store st = b.st();
        b.on("applyrefund|applyreturn", r -> {
            Row u = r.user();
            Row it = st.items.get(r.i("itemid", "item_id"));
            if (it == null) throw Api.fail("订单商品不存在");
            Row o = st.orders.get(it.i("orderid"));
            if (o.i("userid") != u.i("user_id")) throw Api.fail("订单不存在");
            if (o.i("_state") == Orders.UNPAID || o.i("_state") == Orders.CLOSED) throw Api.fail("订单未付款，不能申请售后");
            if (open(st, it) != null) throw Api.fail("该商品已有进行中的售后");
            int type = r.action.equals("applyrefund") ? 1 : r.i("ordertype") == 2 ? 2 : 3;
            if (r.s("reason").isEmpty()) throw Api.fail("请选择原因");
            Row a = st.afterSales.add(Store.row("OrderSn", o.s("ordersn"), "OrderId", o.i("orderid"), "OrderItemId", it.i("item_id"), "UserId", u.i("user_id"),
                    "ShopId", o.i("shopId"), "ProductId", it.i("product_id"), "GoodsId", it.i("good_id"), "ProductCount", it.i("ordernum"),
                    "Reasons", r.s("reason"), "Remark", r.s("remark"), "Mobile", r.s("mobile"), "AfterSaleType", type, "Amount", type == 2 ? 0.0 : Orders.refundable(st, it),
                    "CouponPrice", 0.0, "PlatFormDiscountAmount", 0.0, "CreateTime", Store.now(), "_at", System.currentTimeMillis(), "UpdateTime", Store.now(), "WuXiao", 0, "newstatus", 0,
                    "CurrentStep", 2, "Order_Status", 0, "Status", LABELS[type][0], "_pics", Orders.split(Orders.picList(st, r.s("pic")))));
            log(st, a, u.i("user_id"), 1, STEPS[type][0], r.s("reason") + " " + r.s("remark"), "", "", (List<?>) a.get("_pics"));
            Row s = st.shops.get(o.i("shopId"));
            tell(st, a, s.i("UserId"), "新的售后申请", it.s("productname") + "：" + r.s("reason"));
            return Api.said("申请已提交，等待卖家处理", a);
        });
        b.on("useraforders|storeaforders", r -> {
            boolean seller = r.action.startsWith("store");
            int who = seller ? r.i("shopid") : r.user().i("user_id");
            List<Row> all = st.afterSales.where(a -> (seller ? a.i("ShopId") : a.i("UserId")) == who && !a.b("_deleted")
                    && (!r.has("Order_Status") || a.i("Order_Status") == r.i("Order_Status")));
            Collections.reverse(all);
            List<Object> list = new ArrayList<>();
            for (Row a : all) list.add(view(st, a));
            return Store.paged(list, r);
        });
        b.on("getafdetail|cancelaforder|storeafhandle|storeafexchange|afexpress|storeafexpress|refuseafrefund|refuseafexchange", r -> {
            Row a = st.afterSales.get(r.i("afid", "aid", "id"));
            if (a == null) throw Api.fail("售后单不存在");
            String msg = r.action.equals("getafdetail") ? "ok" : act(st, a, r);
            return Api.said(msg, detail(st, a));
        });
        b.on("storeafsend", r -> {
            Row a = st.afterSales.first(x -> x.i("OrderId") == r.i("orderid") && x.i("AfterSaleType") == 2 && x.i("newstatus") == 2);
            if (a == null) throw Api.fail("没有待发出的换货");
            Req q = Req.of(st, "userid", r.s("userid"), "shopid", r.s("shopid"), "KuaidiCompany", r.s("shipping_name"), "KuaidiNo", r.s("tracknum"));
            q.action = "storeafexpress";
            return Api.said(act(st, a, q));
        });
        b.on("getafplan", r -> {
            List<Object> out = new ArrayList<>();
            for (Row l : logs(st, r.i("afid", "aid"))) out.add(Store.row("log", l, "pic_list", l.get("pic_list")));
            return out;
        });
        b.on("deluseraforders", r -> {
            Row a = st.afterSales.get(r.i("afid", "id"));
            if (a == null || a.i("UserId") != r.uid()) throw Api.fail("售后单不存在");
            if (active(a)) throw Api.fail("售后进行中，不能删除");
            a.put("_deleted", true);
            return Api.said("删除成功");
        });
        b.on("getbackoutreasons", r -> expressList());
    }

    static List<Row> logs(Store st, int afid) { return st.afterSaleLogs.where(l -> l.i("AfterSaleId") == afid); }

    static List<Object> expressList() {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < Orders.EXPRESS.length; i++)
            out.add(Store.row("ID", i + 1, "ExpressName", Orders.EXPRESS[i][1], "ExpressCode", Orders.EXPRESS[i][0], "Orders", String.valueOf(i), "Tel", Orders.EXPRESS[i][2], "PicUrl", ""));
        return out;
    }

    static boolean active(Row a) { return a.i("newstatus") < DONE[a.i("AfterSaleType")]; }

    /** The item's request still in progress, if any. */
    static Row open(Store st, Row it) {
        return st.afterSales.first(a -> a.i("OrderItemId") == it.i("item_id") && active(a));
    }

    /** One step of a request, by the buyer or the seller, checked against the request's state. */
    static String act(Store st, Row a, Req r) {
        int type = a.i("AfterSaleType"), s = a.i("newstatus");
        Row shop = st.shops.get(a.i("ShopId"));
        boolean bySeller = r.action.startsWith("store") || r.action.startsWith("refuse");
        int uid = r.uid();
        if (bySeller ? shop == null || shop.i("UserId") != uid && r.i("shopid") != shop.i("ShopId") : a.i("UserId") != uid) throw Api.fail("无权操作该售后单");
        if (!active(a)) throw Api.fail("售后已结束");
        switch (r.action) {
            case "cancelaforder":
                return to(st, a, CANCELLED[type], uid, "买家撤销申请", "");
            case "refuseafrefund": // refundtype 1: the seller agrees to the refund; else he refuses
                if (r.i("refundtype") == 1) {
                    if (type == 1 && s == 0 || type == 3 && s == 2) return refund(st, a, uid);
                    throw Api.fail("当前状态不能处理");
                }
            case "refuseafexchange":
                if (r.s("reason").isEmpty()) throw Api.fail("请填写拒绝原因");
                return to(st, a, REFUSED[type], uid, "卖家拒绝", r.s("reason") + " " + r.s("remark"));
            case "storeafexchange":
                if (s != 0) throw Api.fail("当前状态不能同意");
                return agreeWithAddress(st, a, r, uid);
            case "storeafhandle":
                if (type == 1 && s == 0 || type == 3 && s == 2) return refund(st, a, uid);
                if (type == 3 && s == 0) return agreeWithAddress(st, a, r, uid);
                throw Api.fail("当前状态不能处理");
            case "afexpress":
                if (s != 1 || type == 1) throw Api.fail("当前不需要寄回商品");
                a.set("_kuaidi", r.need("快递公司", "KuaidiCompany"), "_kuaidino", r.need("快递单号", "KuaidiNo"));
                return to(st, a, 2, uid, "买家已寄回商品", r.s("KuaidiCompany") + " " + r.s("KuaidiNo"));
            case "storeafexpress":
                if (type != 2 || s != 2) throw Api.fail("当前不需要发出新品");
                a.set("_sendcompany", r.need("快递公司", "KuaidiCompany"), "_sendno", r.need("快递单号", "KuaidiNo"));
                return to(st, a, DONE[type], uid, "卖家已发出新品，换货完成", r.s("KuaidiCompany") + " " + r.s("KuaidiNo"));
            default:
                throw Api.fail("不支持的操作");
        }
    }

    static String agreeWithAddress(Store st, Row a, Req r, int uid) {
        Row addr = st.saleAddresses.get(r.i("addressid", "address_id"));
        if (addr == null) addr = st.saleAddresses.first(x -> x.i("userid") == uid);
        if (addr == null) throw Api.fail("请先设置退货地址");
        a.put("_address", addr.i("ID"));
        return to(st, a, 1, uid, "卖家同意，请寄回商品", addr.s("areaname") + " " + addr.s("Address") + " " + addr.s("consignee") + " " + addr.s("Tel"));
    }

    /** The refund: the amount goes back to the buyer (recorded on the order, taken off the shop's income). */
    static String refund(Store st, Row a, int uid) {
        Row o = st.orders.get(a.i("OrderId"));
        o.put("_refund", Store.money(o.d("_refund") + a.d("Amount")));
        Row buyer = st.users.get(a.i("UserId"));
        buyer.put("user_money", Store.money(buyer.d("user_money") + a.d("Amount")));
        return to(st, a, DONE[a.i("AfterSaleType")], uid, "退款完成", "退款 ¥" + a.d("Amount"));
    }

    static String to(Store st, Row a, int status, int by, String title, String content) {
        a.set("newstatus", status, "UpdateTime", Store.now(), "Status", LABELS[a.i("AfterSaleType")][status], "CurrentStep", status < DONE[a.i("AfterSaleType")] ? status + 2 : Math.min(status + 1, STEPS[a.i("AfterSaleType")].length),
                "Order_Status", status == DONE[a.i("AfterSaleType")] ? 1 : status == REFUSED[a.i("AfterSaleType")] ? 2 : status == CANCELLED[a.i("AfterSaleType")] ? 3 : 0);
        log(st, a, by, by == a.i("UserId") ? 1 : 2, title, content, a.s("_kuaidi"), a.s("_kuaidino"), new ArrayList<>());
        tell(st, a, by == a.i("UserId") ? st.shops.get(a.i("ShopId")).i("UserId") : a.i("UserId"), title, content);
        return title;
    }

    /** A refund notice about a request: orderid carries the request's id (ordertype 0 opens the buyer's view, 1 the seller's). */
    static void tell(Store st, Row a, int uid, String title, String content) {
        Row it = st.items.get(a.i("OrderItemId"));
        Messages.notice(st, uid, Messages.REFUND, title, content, st.orders.get(a.i("OrderId"))).set("orderid", a.i("ID"),
                "picurl", it.s("product_img"), "productname", it.s("productname"));
    }

    static void log(Store st, Row a, int by, int type, String title, String content, String company, String no, List<?> pics) {
        List<Object> pl = new ArrayList<>();
        for (Object p : pics) pl.add(Store.row("ID", pl.size() + 1, "PicBig", String.valueOf(p), "PicSmall", String.valueOf(p), "AfterSaleLogId", st.afterSaleLogs.next));
        Row u = st.users.get(by);
        st.afterSaleLogs.add(Store.row("AfterSaleId", a.i("ID"), "AfterSaleTitle", title, "AfterSaleType", a.i("AfterSaleType"), "Amount", a.d("Amount"),
                "Contents", content, "CreateTime", Store.now(), "CreateType", type, "Creater", Accounts.displayName(u), "GoodsId", a.i("GoodsId"),
                "KuaidiCompany", company, "KuaidiCompanyNo", "", "KuaidiNo", no, "OrderId", a.i("OrderId"), "ProductCount", a.i("ProductCount"),
                "ProductId", a.i("ProductId"), "Reasons", a.s("Reasons"), "Remark", a.s("Remark"), "ShopId", a.i("ShopId"), "UserId", a.i("UserId"), "pic_list", pl));
    }

    /** A request as the after-sale lists read it, with its item and both parties. */
    static Row view(Store st, Row a) {
        Row it = st.items.get(a.i("OrderItemId"));
        Row buyer = st.users.get(a.i("UserId"));
        Row buyerShop = Seller.shopOf(st, a.i("UserId"));
        Row o = st.orders.get(a.i("OrderId"));
        return a.with("ShopName", Seller.shopName(st, a.i("ShopId")), "productname", it.s("productname"), "product_img", it.s("product_img"),
                "product_attr", it.s("product_attr"), "product_attr_id", it.s("product_attr_id"), "productnumber", it.s("productnumber"),
                "shop_price", it.d("shop_price"), "market_price", it.d("market_price"), "subtotal", it.d("subtotal"), "ordernum", it.i("ordernum"),
                "shiptotal", o.d("shipping_fee"), "memo", "", "endtime", Store.fmt(a.l("_at") + 7 * Store.DAY), "WuXiao", 0,
                "buy_username", Accounts.displayName(buyer), "buy_head_img", buyer == null ? "" : buyer.s("Head_Url"),
                "buy_shopname", buyerShop == null ? "" : buyerShop.s("ShopName"), "buy_shopno", buyerShop == null ? "" : buyerShop.s("ShopNo"),
                "buy_shopid", buyerShop == null ? 0 : buyerShop.i("ShopId"));
    }

    /** SaleDetailDataModel: the request with its steps, the return address, the parcels and both parties. */
    @SuppressWarnings("unchecked")
    static Row detail(Store st, Row a) {
        Row o = st.orders.get(a.i("OrderId"));
        Row it = st.items.get(a.i("OrderItemId"));
        Row s = st.shops.get(a.i("ShopId"));
        Row buyer = st.users.get(a.i("UserId"));
        Row addr = st.saleAddresses.get(a.i("_address"));
        List<Object> labels = new ArrayList<>();
        for (String l : STEPS[a.i("AfterSaleType")]) labels.add(Store.row("laber", l));
        List<Row> logs = logs(st, a.i("ID"));
        Row last = logs.isEmpty() ? Store.row() : logs.get(logs.size() - 1);
        List<Object> pics = new ArrayList<>();
        for (Object p : (List<Object>) a.get("_pics")) pics.add(Store.row("ID", pics.size() + 1, "PicBig", String.valueOf(p), "PicSmall", String.valueOf(p), "AfterSaleLogId", 1));
        String parcel = a.s("_sendno").isEmpty() ? a.s("_kuaidino") : a.s("_sendno");
        return Store.row("aforder", a, "seller_nickname", s.s("ShopName"), "seller_headurl", s.s("picurl"), "seller_userid", s.i("UserId"), "seller_shopid", s.i("ShopId"),
                "seller_shopname", s.s("ShopName"), "seller_shopno", s.s("ShopNo"), "seller_tel", s.s("Mobile"), "buyer_nickname", Accounts.displayName(buyer),
                "buyer_headurl", buyer.s("Head_Url"), "buyer_userid", buyer.i("user_id"), "buyer_shopid", 0, "buyer_shopname", "", "buyer_shopno", "",
                "buyer_tel", a.s("Mobile"), "step", Math.min(a.i("newstatus"), labels.size() - 1), "newstatus", a.i("newstatus"),
                "endtime", Store.fmt(a.l("_at") + 7 * Store.DAY), "orderno", o.s("ordersn"), "paytime", o.s("paytime"),
                "pic_url", it.s("product_img"), "productname", it.s("productname"), "attr", it.s("product_attr"),
                "address", addr == null ? null : Seller.saleAddress(addr), "express", parcel.isEmpty() ? null : Store.row("shipping", "", "content", "",
                        "shipping_name", a.s("_sendno").isEmpty() ? a.s("_kuaidi") : a.s("_sendcompany"), "tracknum", parcel),
                "shop_status", last.s("AfterSaleTitle"), "shopsteptitle", last.s("AfterSaleTitle"), "shopstepcontent", last.s("Contents"),
                "steptitle", last.s("AfterSaleTitle"), "stepcontent", last.s("Contents"), "plat_discountAmount", 0.0, "pic_list", pics, "laber", labels);
    }
}
