// Stand-in for the app's server: the seller side (shops, certification, settings, banners, freight templates, commodities, specs, finance, articles, promotions, live rooms).
package backend;

import backend.Store.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/** Shops and everything a seller manages; the shop's state drives the Me tab's tips (certification, renewal). */
final class Seller {
    private Seller() {
    }

    /** Shop states (column State): waiting for the annual fee, open; answers give State "2" (certified, as the app reads it) once the filing is approved. */
    static final String AWAITING_FEE = "0", OPEN = "1";
    /** The annual service fee a new shop pays, the VIP fee, the least deposit a shop keeps (ShopUpgradeActivity's rule). */
    static final int ANNUAL_FEE = 1980, VIP_FEE = 3980, DEPOSIT_MIN = 1000;
    /** Paid ads by AdTypeId as the app sends and lists them (1 category top, 2 keyword, 3 picture; their one slot each has that id) with the slots' prices; headline slots' prices by weizhi. */
    static final double[] AD_PRICES = {0, 300, 100, 200}, NEWS_PRICES = {0, 50, 30};
    /** Promotion channels a shop may enrol products in: channel, list of products it may enrol, list of enrolled ones, enrol, cancel. */
    static final String[][] CHANNELS = {
            {"points", "getjifenenrolmentproducts", "getpointsproducts", "jfenrolmentproduct", "delpointsproduct"},
            {"baokuan", "getbkenrolmentproducts", "getbkproducts", "bkenrolmentproduct", "delbkproduct"},
            {"yanxuan", "getyanxuanenrolmentproducts", "getyanxuanproducts", "yxenrolmentproduct", "delyanxuanproduct"},
            {"zt", "getztenrolmentproducts", "getztbmproducts", "ztenrolmentproduct", "delztproduct"}, // zt: one channel per type sent (zt3, zt4, zt9, zt11)
            {"pintuan", "getpintuanenrolmentproducts", "getpintuanactivitytproducts", "pintuanenrolmentproduct", "delpintuanproduct"}};

    static void register(Backend b) {
        Store st = b.st();

        // ---- opening a shop ----
        b.on("getserviceamount", r -> Store.row("ServiceAmount", ANNUAL_FEE, "title", "店铺年费（一年）"));
        b.on("activestore", r -> {
            Row u = r.user();
            Accounts.useCode(st, r.need("手机号", "mobile"), r.s("code"));
            Row s = shopOf(st, u.i("user_id"));
            if (s != null && OPEN.equals(s.s("State"))) throw Api.fail("您已开通店铺");
            if (s == null) s = newShop(st, u, r.need("店铺名称", "name"));
            String p = r.s("province_id"), c = r.s("city_id"), d = r.s("district_id");
            s.set("ShopName", r.need("店铺名称", "name"), "Mobile", r.s("mobile"), "Address", r.s("address"), "picurl", st.img(r.s("logo")),
                    "ZoneId", Store.toInt(d), "region", Accounts.areaName(p, c, d), "_province", p);
            Row order = serviceOrder(st, u, s, "annual", ANNUAL_FEE, "店铺年费");
            return Api.said("店铺申请已提交，请缴纳年费后开通", shopRow(st, s).set("id", order.i("id"), "ordersn", order.s("ordersn"),
                    "orderAmount", order.d("orderAmount"), "money_paied", 0.0, "pay_status", 0, "addtime", order.s("addtime"), "userid", u.i("user_id"),
                    "address", s.s("Address"), "logo", s.s("picurl"), "mobile_phone", s.s("Mobile")));
        });
        b.on("getshopfromordersn", r -> {
            Row o = st.serviceOrders.first(x -> x.s("ordersn").equals(r.s("ordersn")));
            if (o == null) throw Api.fail("订单不存在");
            return shopRow(st, st.shops.get(o.i("shopid")));
        });
        b.on("serviceorderpay|submitpay|vippay|depositpay|wxpayorder|alipayorder", r -> Orders.unpaid());
        b.on("getpaylist", r -> {
            Row s = myShop(st, r);
            return Store.list(Store.row("type", 1, "check", true, "enddate", s.s("EndDate"), "price", (double) ANNUAL_FEE, "title", "续费一年"),
                    Store.row("type", 2, "check", false, "enddate", s.s("EndDate"), "price", (double) VIP_FEE, "title", "升级VIP店铺"));
        });
        b.on("VIPPayShow", r -> Store.row("desc", "VIP店铺可报名严选、爆款、积分等平台活动", "Money", (double) VIP_FEE, "title", "VIP店铺"));
        b.on("storedefault", r -> shopDashboard(st, r.user()));

        // ---- certification, settings, banners ----
        b.on("getshopzizhi", r -> {
            Row u = r.user();
            Row s = shopOf(st, u.i("user_id"));
            Row q = s == null ? null : (Row) s.get("_zizhi");
            return q != null ? q : Store.row("ID", 0, "UserId", u.i("user_id"), "Status", -1, "ShopName", s == null ? "" : s.s("ShopName"), "ShopType", 1);
        });
        b.on("updateshopzihi", r -> {
            Row u = r.user();
            Row s = shopOf(st, u.i("user_id"));
            if (s == null) throw Api.fail("您还未开店");
            if (r.s("realname").isEmpty() || r.s("idcard").isEmpty()) throw Api.fail("请填写真实姓名和身份证号");
            Row q = Store.row("ID", s.i("ShopId"), "UserId", u.i("user_id"), "ShopName", s.s("ShopName"), "ShopType", Math.max(1, r.i("ShopType")),
                    "RealName", r.s("realname"), "IdCard", r.s("idcard"), "IdCardPic1", st.img(r.s("IdCardPic1")), "IdCardPic2", st.img(r.s("IdCardPic2")),
                    "IdCardPic3", "", "ShouchiIdCard", st.img(r.s("ShouchiIdCard")), "CompanyName", r.s("CompanyName"), "Address", r.s("Address"),
                    "Yingyezhizhao", st.img(r.s("yingyezhizhao")), "Daimazheng", st.img(r.s("Daimazheng")), "Zizhi1", st.img(r.s("Zizhi1")),
                    "Zizhi2", imgs(st, r.s("Zizhi2")), "Zizhi3", "", "ShiChang", "", "Remark", "", "Status", 1);
            s.set("_zizhi", q, "ShopType", q.i("ShopType"), "CompanyName", r.s("CompanyName"), "Identification", 1);
            return Api.said("认证资料已提交", q);
        });
        b.on("getshopsetting", r -> {
            Row s = st.shops.get(r.i("shopid"));
            if (s == null) throw Api.fail("店铺不存在");
            return Store.row("shop", shopRow(st, s), "renzheng", s.get("_zizhi") == null ? "未认证" : "已认证", "status", s.get("_zizhi") == null ? -1 : ((Row) s.get("_zizhi")).i("Status"),
                    "region", s.s("region"));
        });
        b.on("updateshopsetting", r -> {
            Row s = myShop(st, r);
            if (r.has("name")) s.put("ShopName", r.s("name"));
            if (r.has("logo")) s.put("picurl", st.img(r.s("logo")));
            if (r.has("haibao")) s.set("LicensePic", st.img(r.s("haibao")), "Pic_List", st.img(r.s("haibao")));
            if (r.has("zhaopai")) s.put("PC_TopAD", st.img(r.s("zhaopai")));
            if (r.has("tel")) s.put("Tel", r.s("tel"));
            if (r.has("des")) s.put("ShopDescript", r.s("des"));
            if (r.has("address")) s.put("Address", r.s("address"));
            if (r.has("contacter")) s.put("Contacter", r.s("contacter"));
            if (r.has("lat")) s.set("Lat", r.d("lat"), "Lng", r.d("lng"));
            if (r.has("province_id")) s.set("region", Accounts.areaName(r.s("province_id"), r.s("city_id"), r.s("district_id")), "_province", r.s("province_id"),
                    "ZoneId", r.i("district_id"));
            return Api.said("保存成功");
        });
        b.on("getshopbanner", r -> {
            int sid = r.i("shopid");
            List<Row> list = st.shopBanners.where(x -> x.i("ShopId") == sid);
            list.sort((x, y) -> x.i("Orders") - y.i("Orders"));
            return list;
        });
        b.on("updateshopbanner", r -> {
            Map<String, Object> q = Store.json(r.s("req"));
            Row s = st.shops.get(Store.toInt(q.get("ShopId")));
            if (s == null) throw Api.fail("店铺不存在");
            Row x = st.shopBanners.get(Store.toInt(q.get("ID")));
            if (x == null) x = st.shopBanners.add(Store.row("ShopId", s.i("ShopId"), "CreateTime", Store.now(), "Orders", st.shopBanners.rows.size()));
            x.set("Title", str(q, "Title"), "PicBig", st.img(str(q, "PicBig")), "APPpicurl", st.img(str(q, "APPpicurl")), "ADUrl", str(q, "ADUrl"),
                    "Appurl", str(q, "Appurl"), "Color", str(q, "Color"));
            return Api.said("保存成功");
        });
        b.on("delshopbanner", r -> {
            st.shopBanners.remove(r.i("id"));
            return Api.said("删除成功");
        });
        b.on("updateshopbannerorders", r -> {
            int n = 0;
            for (Map<String, Object> m : Store.jsonList(r.s("req"))) {
                Row x = st.shopBanners.get(Store.toInt(m.get("ID")));
                if (x != null) x.put("Orders", n++);
            }
            return Api.said("排序已保存");
        });

        // ---- freight templates and return addresses ----
        b.on("gettemplatelist", r -> {
            int sid = r.i("shopid");
            List<Object> out = new ArrayList<>();
            for (Row t : st.templates.where(x -> x.i("ShopID") == sid && x.i("ParentID") == 0))
                out.add(t.with("id", t.i("ID"), "name", t.s("TemplateName"), "title", t.s("TemplateName"), "list", st.templates.where(x -> x.i("ParentID") == t.i("ID"))));
            return out;
        });
        b.on("gettemplatehead", r -> {
            Row s = st.shops.get(r.i("shopid"));
            if (s == null) throw Api.fail("店铺不存在");
            return Store.row("id", s.i("ShopId"), "shopid", s.i("ShopId"), "isapprove", s.b("_freeShipping"), "orderAmount", s.d("_freeOver"));
        });
        b.on("updatetemplatehead", r -> {
            Map<String, Object> q = Store.json(r.s("req"));
            Row s = st.shops.get(Store.toInt(q.containsKey("shopid") ? q.get("shopid") : q.get("id")));
            if (s == null) throw Api.fail("店铺不存在");
            s.set("_freeShipping", "true".equals(String.valueOf(q.get("isapprove"))) || "1".equals(String.valueOf(q.get("isapprove"))),
                    "_freeOver", Store.toDouble(q.get("orderAmount")));
            return Api.said("保存成功");
        });
        b.on("gettemplatedetail", r -> {
            int id = r.i("id");
            List<Row> out = new ArrayList<>();
            Row t = st.templates.get(id);
            if (t == null) throw Api.fail("模板不存在");
            out.add(t);
            out.addAll(st.templates.where(x -> x.i("ParentID") == id));
            return out;
        });
        b.on("savetemplate", r -> {
            List<Map<String, Object>> rows = Store.jsonList(r.s("req"));
            if (rows.isEmpty()) throw Api.fail("模板内容为空");
            if (st.shops.get(Store.toInt(rows.get(0).get("ShopID"))) == null) throw Api.fail("店铺不存在");
            Row main = null;
            for (Map<String, Object> m : rows) {
                boolean isMain = Store.toInt(m.get("ParentID")) == 0 && main == null;
                Row t = Store.toInt(m.get("ID")) > 0 ? st.templates.get(Store.toInt(m.get("ID"))) : null;
                if (t == null) t = st.templates.add(Store.row("AddTime", Store.now()));
                t.set("ShopID", Store.toInt(m.get("ShopID")), "ParentID", isMain ? 0 : main == null ? 0 : main.i("ID"), "Name", str(m, "Name"),
                        "TemplateName", str(m, "TemplateName"), "RegionId", Store.toInt(m.get("RegionId")), "type", Math.max(1, Store.toInt(m.get("type"))),
                        "FirstHeavy", Store.toDouble(m.get("FirstHeavy")), "FirstHeavyprice", Store.toDouble(m.get("FirstHeavyprice")),
                        "Continuation", Store.toDouble(m.get("Continuation")), "ContinuationPrice", Store.toDouble(m.get("ContinuationPrice")),
                        "TransportRange", str(m, "TransportRange"), "WeightGain", "");
                if (isMain) main = t;
            }
            final Row head = main;
            if (head != null) for (Row t : st.templates.where(x -> x.i("ParentID") == head.i("ID"))) t.put("ShopID", head.i("ShopID"));
            return Api.said("保存成功");
        });
        b.on("saleaddresslist", r -> {
            int uid = r.user().i("user_id");
            List<Object> out = new ArrayList<>();
            for (Row a : st.saleAddresses.where(x -> x.i("userid") == uid)) out.add(saleAddress(a));
            return out;
        });
        b.on("getstoreafaddress", r -> {
            Row a = st.saleAddresses.first(x -> x.i("userid") == r.uid() && x.b("is_default"));
            if (a == null) a = st.saleAddresses.first(x -> x.i("userid") == r.uid());
            if (a == null) throw Api.fail("请先添加退货地址");
            return saleAddress(a);
        });
        b.on("savesaleaddress", r -> {
            Row u = r.user();
            String name = r.need("联系人", "name"), tel = r.need("电话", "mobile"), detail = r.need("详细地址", "detail");
            Row a = r.i("address_id") > 0 ? st.saleAddresses.get(r.i("address_id")) : null;
            if (a == null) a = st.saleAddresses.add(Store.row("userid", u.i("user_id"), "addtime", Store.now()));
            String p = r.s("province_id"), c = r.s("city_id"), d = r.s("district_id", "city_id");
            a.set("shopid", r.i("shopid"), "consignee", name, "title", r.s("title"), "Tel", tel,
                    "Address", detail, "Remark", r.s("remark"), "areaname", Accounts.areaName(p, c, d),
                    "province_id", p, "city_id", c, "district_id", d, "is_default", "1".equals(r.s("is_default")));
            final Row saved = a;
            if (a.b("is_default")) for (Row x : st.saleAddresses.where(x -> x.i("userid") == u.i("user_id"))) x.put("is_default", x == saved);
            return Api.said("保存成功");
        });
        b.on("delsaleaddress", r -> {
            Row a = st.saleAddresses.get(r.i("address_id", "id"));
            if (a == null || a.i("userid") != r.uid()) throw Api.fail("地址不存在");
            st.saleAddresses.remove(a.i("ID"));
            return Api.said("删除成功");
        });

        // ---- commodities ----
        b.on("getunit", r -> {
            List<Object> out = new ArrayList<>();
            for (Row x : st.units.all()) out.add(Store.row("name", x.s("name"), "id", x.i("ID")));
            return out;
        });
        b.on("getattrnamelist", r -> {
            List<Object> out = new ArrayList<>();
            for (Row x : st.attrs.all()) out.add(Store.row("name", x.s("attr_name"), "id", x.i("attr_id")));
            return out;
        });
        b.on("getcolumnattr", r -> {
            List<Object> out = new ArrayList<>();
            for (Row a : st.attrs.all())
                out.add(a.with("cat_id", r.i("columnid"), "myName", "请选择", "mTime1", "请选择", "mTime2", "请选择", "type1", false, "type2", false, "imgs", ""));
            return out;
        });
        b.on("getstorespec", r -> {
            int sid = r.i("shopid");
            List<Object> out = new ArrayList<>();
            for (Row g : st.specs.where(x -> x.i("shopid") == sid || x.i("shopid") == 0)) {
                List<Object> values = new ArrayList<>();
                for (Row v : st.specValues.where(x -> x.i("spec_id") == g.i("spec_id")))
                    values.add(v.with("spec_private_value_id", "", "type", false, "alias", v.s("spec_value"), "count", 0, "spec_image", "", "spec_order", 0,
                            "spec_props", ""));
                out.add(Store.row("spec_id", g.i("spec_id"), "spec_name", g.s("spec_name"), "spec_values", values, "isType", false, "isShow", false));
            }
            return out;
        });
        b.on("savespec", r -> {
            Row s = myShop(st, r);
            Row g = r.i("spec_id") > 0 ? st.specs.get(r.i("spec_id")) : null;
            if (g == null) g = st.specs.add(Store.row("shopid", s.i("ShopId")));
            g.put("spec_name", r.need("规格名称", "spec_name"));
            final int gid = g.i("spec_id");
            for (String v : r.s("spec_values").replace("[", "").replace("]", "").replace("\"", "").split("[,，、]")) {
                String name = v.trim();
                if (!name.isEmpty() && st.specValues.first(x -> x.i("spec_id") == gid && x.s("spec_value").equals(name)) == null)
                    st.specValues.add(Store.row("spec_id", gid, "spec_value", name));
            }
            return Api.said("保存成功");
        });
        b.on("addproduct", r -> {
            Row s = myShop(st, r);
            if (!OPEN.equals(s.s("State"))) throw Api.fail("店铺未开通，不能发布商品");
            Row p = Catalog.saveProduct(st, s, null, r);
            return Api.said("发布成功", Store.row("id", p.i("id")));
        });
        b.on("editproduct", r -> {
            Row p = st.products.get(r.i("id", "prid", "productid"));
            if (p == null) throw Api.fail("商品不存在");
            Row s = st.shops.get(p.i("shopId"));
            if (r.i("shopid") > 0 && r.i("shopid") != s.i("ShopId")) throw Api.fail("不能编辑其他店铺的商品");
            Catalog.saveProduct(st, s, p, r);
            return Api.said("保存成功", Catalog.card(st, p));
        });
        b.on("getstoreproduct", r -> {
            Row p = st.products.get(r.i("id"));
            if (p == null) throw Api.fail("商品不存在");
            return storeProduct(st, p);
        });
        b.on("storeproducts", r -> {
            Row s = r.has("shopno") ? shopByNo(st, r.s("shopno")) : st.shops.get(r.i("shopid"));
            if (s == null) throw Api.fail("店铺不存在");
            boolean owner = !r.has("shopno");
            String kw = r.s("keyword");
            int status = r.i("status"), cid = r.i("cid");
            List<Row> all = st.products.where(p -> p.i("shopId") == s.i("ShopId") && !p.b("_deleted")
                    && (kw.isEmpty() || p.s("productname").contains(kw)) && (cid <= 0 || Catalog.inColumn(st, p, cid)));
            List<Row> shown = Catalog.filter(all, p -> owner ? statusMatches(p, status) : Catalog.sellable(p));
            if (!owner) {
                String by = "2".equals(r.s("ordersid")) ? "buycount" : "3".equals(r.s("ordersid")) ? "memberprice" : "id";
                shown = Catalog.sorted(shown, by);
                if ("asc".equalsIgnoreCase(r.s("orders"))) Collections.reverse(shown);
            } else Collections.reverse(shown);
            List<Object> list = new ArrayList<>();
            for (Row p : shown) list.add(Catalog.card(st, p).set("isType", false, "commentscount", st.reviews.where(c -> c.i("goods_id") == p.i("id")).size()));
            return Store.paged(list, r).set("onsalecount", Catalog.filter(all, p -> statusMatches(p, 1)).size(),
                    "downsalecount", Catalog.filter(all, p -> statusMatches(p, 2)).size(), "approvecount", Catalog.filter(all, p -> statusMatches(p, 3)).size(),
                    "rejection", Catalog.filter(all, p -> statusMatches(p, 6)).size(), "reviewed", Catalog.filter(all, p -> statusMatches(p, 5)).size());
        });
        b.on("updateonsale", r -> {
            Row p = ownProduct(st, r);
            String on = r.s("isonsale");
            p.set("isonsale", "1".equals(on) || "true".equals(on) ? "1" : "0", "modifydate", Store.now());
            return Api.said("1".equals(p.s("isonsale")) ? "上架成功" : "下架成功");
        });
        b.on("delproduct", r -> {
            Row p = ownProduct(st, r);
            p.set("_deleted", true, "isdel", "1", "isonsale", "0");
            return Api.said("删除成功");
        });
        b.on("updateproductpic", r -> {
            Row p = ownProduct(st, r);
            String pic = st.img(r.need("图片", "picurl"));
            @SuppressWarnings("unchecked") List<String> pics = (List<String>) p.get("_pics");
            pics.remove(pic);
            pics.add(0, pic);
            p.put("picurl", pic);
            return Api.said("主图已更新");
        });
        b.on("sendfansproduct", r -> {
            Row s = myShop(st, r);
            List<Row> fans = st.favShops.where(f -> f.i("shopid") == s.i("ShopId"));
            if (fans.isEmpty()) throw Api.fail("暂无粉丝");
            for (Map<String, Object> m : Store.jsonList(r.s("req"))) { // chat frames: {socketType, chat: {messagetype 3, prolink: {prid, ...}}}
                Map<String, Object> link = Store.json(Api.GSON.toJson(Store.json(Api.GSON.toJson(m.get("chat"))).get("prolink")));
                Row p = st.products.get(Store.toInt(link.get("prid")));
                if (p != null) for (Row f : fans)
                    Messages.store(st, s.i("UserId"), f.i("userid"), "", 3, Store.row("prid", p.i("id"), "productname", p.s("productname"),
                            "picurl", p.s("picurl"), "price", p.d("memberprice")));
            }
            return Api.said("已推送给" + fans.size() + "位粉丝");
        });

        // ---- finance and withdrawals ----
        b.on("userorderstj", r -> {
            Row s = myShop(st, r);
            return finance(st, s).pick("all_amount", "today_amount", "useamount", "wait_jiesuan").set("CommissionRate", s.d("CommissionRate"));
        });
        b.on("storeordersamount", r -> {
            Row s = myShop(st, r);
            int type = r.i("type");
            List<Object> list = new ArrayList<>();
            for (Row o : st.orders.where(o -> o.i("shopId") == s.i("ShopId") && (type == 1 ? o.i("_state") == Orders.DONE : o.i("_state") >= Orders.PAID && o.i("_state") <= Orders.DONE)))
                list.add(((List<?>) Orders.orderView(st, o).get("info")).get(0));
            Collections.reverse(list);
            return Store.paged(list, r);
        });
        b.on("getwithdrawinfo", r -> {
            Row s = myShop(st, r);
            Row f = finance(st, s);
            return Store.row("txzamount", f.d("withdrawing"), "percent", 0.6, "maxcost", 25.0, "mincost", 1.0, "ytxamount", f.d("withdrawn"), "useamount", f.d("useamount"));
        });
        b.on("withdraw", r -> {
            Row u = r.user();
            Row s = myShop(st, r);
            Row card = st.banks.get(r.i("id"));
            if (card == null || card.i("userid") != u.i("user_id")) throw Api.fail("请选择银行卡");
            double amount = Store.money(r.d("amount"));
            if (amount <= 1) throw Api.fail("提现金额须大于1元");
            if (amount > finance(st, s).d("useamount")) throw Api.fail("可提现余额不足");
            double cost = Store.money(Math.min(25, Math.max(1, amount * 0.006)));
            st.withdrawals.add(Store.row("UserId", u.i("user_id"), "shopid", s.i("ShopId"), "BankId", card.i("ID"), "BankName", card.s("BankName"),
                    "AccountName", card.s("AccountName"), "AccountNumber", card.s("AccountNumber"), "BankAddress", card.s("Address"), "Amount", amount,
                    "CostAmount", cost, "Status", 0, "Remark", "", "AdminId", 0, "AdminRemark", "", "CreateTime", Store.now(), "UpdateTime", Store.now(),
                    "partner_trade_no", st.serial("T"), "payment_no", "", "pay_succ_time", ""));
            return Api.said("提现申请已提交，等待处理");
        });
        b.on("getwithdrawlist", r -> {
            int uid = r.user().i("user_id");
            String status = r.s("status");
            List<Object> list = new ArrayList<>();
            for (Row w : st.withdrawals.where(w -> w.i("UserId") == uid && (status.isEmpty() || "-1".equals(status) || w.i("Status") == Store.toInt(status))))
                list.add(Store.row("id", w.i("id"), "amount", w.d("Amount"), "allamount", w.d("Amount"), "costamount", w.d("CostAmount"),
                        "date", w.s("CreateTime"), "timeInt", System.currentTimeMillis(), "state", w.i("Status"),
                        "status", w.i("Status") == 0 ? "处理中" : w.i("Status") == 1 ? "已到账" : "已驳回", "title", "提现到" + w.s("BankName"), "Remark", w.s("Remark")));
            Collections.reverse(list);
            return Store.paged(list, r);
        });
        b.on("getraplydetail", r -> {
            Row w = st.withdrawals.get(r.i("id"));
            if (w == null || w.i("UserId") != r.uid()) throw Api.fail("记录不存在");
            return w.with("ID", w.i("id"));
        });

        // ---- articles, blacklist ----
        b.on("getnewscol", r -> Store.row("list", Store.list(Store.row("ColId", 1, "ColTitle", "茶知识"), Store.row("ColId", 2, "ColTitle", "店铺动态"))));
        b.on("getmyarticlelist", r -> {
            int sid = r.i("shopid");
            List<Row> mine = st.articles.where(a -> sid > 0 ? a.i("ShopId") == sid : a.i("UserId") == r.uid());
            Collections.reverse(mine);
            int n = 1;
            for (Row a : mine) a.put("Row", n++);
            return Store.paged(mine, r);
        });
        b.on("editnews", r -> {
            Row u = r.user();
            Map<String, Object> q = Store.json(r.s("req"));
            Row s = shopOf(st, u.i("user_id"));
            if (s == null) throw Api.fail("您还未开店");
            String title = str(q, "InfoTitle");
            if (title.isEmpty()) throw Api.fail("请输入标题");
            Row a = Store.toInt(q.get("InfoId")) > 0 ? st.articles.get(Store.toInt(q.get("InfoId"))) : null;
            if (a == null) a = st.articles.add(Store.row("ShopId", s.i("ShopId"), "UserId", u.i("user_id"), "InfoDateTime", Store.now(), "InfoHits", 0,
                    "InfoCommentCount", 0, "InfoLikeCount", 0, "InfoIsDisplay", "1", "InfoIsTop", "0", "InfoOrders", 0, "lan", "cn", "IsPush", false));
            int col = Store.toInt(q.get("ColumnId"));
            a.set("InfoTitle", title, "ColumnId", col, "columnName", col == 2 ? "店铺动态" : "茶知识", "ElementContent", str(q, "ElementContent"),
                    "InfoContent", str(q, "ElementContent"), "InfoShortContent", title, "PicUrl", imgs(st, str(q, "PicUrl")),
                    "Url", st.base + "wap/article.html?id=" + a.i("InfoId"));
            return Api.said("发布成功");
        });
        b.on("delcdnews", r -> {
            Row a = st.articles.get(r.i("id", "InfoId"));
            if (a != null && a.i("UserId") == r.uid()) st.articles.remove(a.i("InfoId"));
            return Api.said("删除成功");
        });
        b.on("getblacklist", r -> {
            int uid = r.user().i("user_id");
            List<Object> list = new ArrayList<>();
            int n = 1;
            for (Row x : st.blacklist.where(x -> x.i("userid") == uid)) {
                Row f = st.users.get(x.i("frienduserid"));
                list.add(x.with("Row", n++, "nickname", Accounts.displayName(f), "head_url", f == null ? "" : f.s("Head_Url"),
                        "user_name", f == null ? "" : f.s("user_name"), "real_name", f == null ? "" : f.s("real_name")));
            }
            return Store.paged(list, r);
        });
        b.on("removeblacklist", r -> {
            int uid = r.user().i("user_id"), f = r.i("friendid");
            st.blacklist.removeIf(x -> x.i("userid") == uid && x.i("frienduserid") == f);
            return Api.said("已移出黑名单");
        });
        b.on("addliveblackuser", r -> {
            Row u = r.user();
            int f = r.i("black");
            if (st.users.get(f) == null) throw Api.fail("用户不存在");
            if (st.blacklist.first(x -> x.i("userid") == u.i("user_id") && x.i("frienduserid") == f) == null)
                st.blacklist.add(Store.row("userid", u.i("user_id"), "frienduserid", f, "addtime", Store.now()));
            return Api.said("已拉黑");
        });

        // ---- shop reviews ----
        b.on("shopcomments", r -> {
            int sid = r.i("shopid");
            int type = r.i("type");
            List<Row> all = st.reviews.where(c -> c.i("shopid") == sid && (type == 0 || type == 1 && c.s("content_reply").isEmpty() || type == 2 && !c.s("content_reply").isEmpty()));
            Collections.reverse(all);
            List<Object> list = new ArrayList<>();
            for (Row c : all) list.add(Orders.commentView(st, c));
            return Store.paged(list, r).set("comment_count", Orders.commentCount(all));
        });
        b.on("shopcommentsraply", r -> {
            Row c = st.reviews.get(r.i("id"));
            if (c == null || c.i("shopid") != r.i("shopid")) throw Api.fail("评价不存在");
            if (r.s("content_reply").isEmpty()) throw Api.fail("请输入回复内容");
            c.set("content_reply", r.s("content_reply"), "reply", r.s("content_reply"), "addtime_reply", Store.now(), "reply_time", Store.now());
            return Api.said("回复成功");
        });

        // ---- promotion channels (points, baokuan, yanxuan, zt, pintuan) ----
        for (String[] ch : CHANNELS) {
            Function<Req, String> key = r -> ch[0].equals("zt") ? ch[0] + r.s("type") : ch[0];
            b.on(ch[1], r -> enrolList(st, r, key.apply(r), false));
            b.on(ch[2], r -> enrolList(st, r, key.apply(r), true));
            b.on(ch[3], r -> enrol(st, r, key.apply(r)));
            b.on(ch[4], r -> quit(st, r, t -> t.startsWith(ch[0])));
        }

        // ---- paid promotions: every order is billed and stays unpaid until paid ----
        b.on("getkeywordadlist|getpicadlist|getclassadproducts", r -> {
            int type = r.action.equals("getkeywordadlist") ? 2 : r.action.equals("getpicadlist") ? 3 : 1;
            return Store.list(adSlot(type));
        });
        b.on("addkeywordorders|addpicorders|addclassadorders|addnewsadorders", r -> {
            Map<String, Object> q = r.has("req") ? Store.json(r.s("req")) : new LinkedHashMap<String, Object>(r.p);
            Row u = r.uid() == 0 && st.users.get(Store.toInt(q.get("userid"))) != null ? st.users.get(Store.toInt(q.get("userid"))) : r.user(); // req may name the user
            int type = r.action.startsWith("addkeyword") ? 2 : r.action.startsWith("addpic") ? 3 : r.action.startsWith("addclass") ? 1 : 4;
            Row p = st.products.get(Store.toInt(q.containsKey("productId") ? q.get("productId") : q.containsKey("prid") ? q.get("prid") : q.get("productid")));
            Row slot = type == 1 ? adSlot(type) : null; // a category top ad names the slot it buys by adproductsId
            if (slot != null && Store.toInt(q.get("adproductsId")) != slot.i("id")) throw Api.fail("广告位不存在");
            Row o = st.adOrders.add(Store.row("userid", u.i("user_id"), "AdTypeId", type, "ordersn", st.serial("AD"), "orderAmount", type == 4 ? NEWS_PRICES[Store.toInt(q.get("weizhi"))] : AD_PRICES[type],
                    "moneypaied", 0, "pay_status", 0, "pay_name", "", "paymethod", "", "trade_no", "", "addtime", Store.now(), "isdel", 0, "hits", "0",
                    "productId", p == null ? 0 : p.i("id"), "productname", p == null ? "" : p.s("productname"), "picurl", p == null ? str(q, "picurl") : p.s("picurl"),
                    "keyword", str(q, "keyword"), "title", type == 2 ? "关键词推广" : type == 3 ? "图片推广" : type == 1 ? "分类置顶" : "头条广告",
                    "startdate", slot != null ? slot.s("startdate") : Store.day(System.currentTimeMillis()), "enddate", slot != null ? slot.s("enddate")
                    : Store.day(System.currentTimeMillis() + 7 * Store.DAY), "weizhi", slot != null ? slot.i("weizhi") : Store.toInt(q.get("weizhi")),
                    "gotype", 1, "cid", Store.toInt(q.get("cid")), "categoryname", str(q, "categoryname"), "adproductsId", Store.toInt(q.get("adproductsId")), "news_title", p == null ? "" : p.s("productname"),
                    "news_picurl", p == null ? "" : p.s("picurl"), "pub_date", Store.now(), "status", 0, "url", ""));
            return Api.said("订单已生成，请支付", Store.row("ordersn", o.s("ordersn"), "title", o.s("title")));
        });
        b.on("getadkeywordorderlist|getadpicorderlist|getadorderlist|getnewsadorders", r -> {
            int uid = r.user().i("user_id");
            int type = r.action.contains("keyword") ? 2 : r.action.contains("pic") ? 3 : r.action.contains("news") ? 4 : r.i("AdTypeId") > 0 ? r.i("AdTypeId") : 1;
            List<Row> list = st.adOrders.where(o -> o.i("userid") == uid && o.i("AdTypeId") == type && o.i("isdel") == 0);
            Collections.reverse(list);
            int n = 1;
            for (Row o : list) o.put("Row", n++);
            return Store.paged(list, r);
        });
        b.on("deladkeywordorder|deladpicorder|deladorder|delnewsadorders", r -> {
            Row o = st.adOrders.get(r.i("id"));
            if (o == null || o.i("userid") != r.uid()) throw Api.fail("订单不存在");
            o.put("isdel", 1);
            return Api.said("删除成功");
        });
        b.on("updatepicorders", r -> {
            Map<String, Object> q = Store.json(r.s("req"));
            Row o = st.adOrders.get(Store.toInt(q.get("id")));
            if (o == null) throw Api.fail("订单不存在");
            if (q.containsKey("picurl")) o.put("picurl", st.img(str(q, "picurl")));
            return Api.said("保存成功");
        });
        b.on("updateAdsClick", r -> {
            Row o = st.adOrders.get(r.i("adid"));
            if (o != null) o.put("hits", String.valueOf(Store.toInt(o.get("hits")) + 1));
            return Api.said("ok");
        });
        b.on("getbannerrecommendlist", r -> {
            List<Object> out = new ArrayList<>();
            for (Row s : st.shopBanners.all()) out.add(Store.row("picurl", s.s("APPpicurl")));
            return out;
        });
        b.on("getnewsad", r -> Store.row("newsadid", 1, "title", "批发头条", "list", Store.list(Store.row("price", NEWS_PRICES[1], "weizhi", 1, "bm_count", 0, "itemType", 0),
                Store.row("price", NEWS_PRICES[2], "weizhi", 2, "bm_count", 0, "itemType", 0))));
        b.on("gettoutiaolist", r -> {
            List<Object> days = new ArrayList<>();
            for (Row a : Catalog.filter(st.articles.all(), a -> "1".equals(a.s("InfoIsDisplay")))) {
                List<?> pics = Api.GSON.fromJson(a.s("PicUrl"), List.class);
                days.add(Store.row("addtime", a.s("InfoDateTime"), "list", Store.list(Store.row("picurl", pics.isEmpty() ? "" : pics.get(0), "title", a.s("InfoTitle"), "url", a.s("Url"), "itemType", 0))));
            }
            Collections.reverse(days);
            return Store.paged(days, r).set("data", st.base + "wap/toutiao_apply.html");
        });
        b.on("setshopgoods", r -> {
            Row o = st.adOrders.get(r.i("id"));
            if (o == null || o.i("userid") != r.uid()) throw Api.fail("订单不存在");
            o.set("productId", r.i("productId"), "productname", r.s("productname"), "picurl", st.img(r.s("picurl")));
            return Api.said("设置成功");
        });

        // ---- live rooms ----
        b.on("getuserlastlive", r -> {
            Row s = myShop(st, r);
            Row l = st.lives.first(x -> x.i("shopid") == s.i("ShopId"));
            return l != null ? l : Store.row("id", 0, "title", "", "picurl", "", "shortcontent", "", "shopid", s.i("ShopId"));
        });
        b.on("addliveroom", r -> {
            Map<String, Object> q = Store.json(r.s("req"));
            Row u = st.users.get(Store.toInt(q.get("userid")) > 0 ? Store.toInt(q.get("userid")) : r.uid());
            if (u == null) throw new Api.Fail(-1, "请先登录");
            Row s = shopOf(st, u.i("user_id"));
            if (s == null || !OPEN.equals(s.s("State"))) throw Api.fail("店铺未开通，不能直播");
            Row l = st.lives.add(Store.row("userid", u.i("user_id"), "shopid", s.i("ShopId"), "addtime", Store.now(), "status", 1, "likes", 0, "onlines", 0,
                    "allonlines", 0, "showtype", 1, "videotype", 1, "cid", Store.toInt(q.get("cid")), "title", str(q, "title"), "picurl", st.img(str(q, "picurl")),
                    "picurl_h", st.img(str(q, "picurl")), "shortcontent", str(q, "shortcontent"), "location", str(q, "location"), "lat", str(q, "lat"),
                    "lng", str(q, "lng"), "locationid", 0, "prid", str(q, "prid"), "PlayerNotice", "", "ViewerNotice", "欢迎来到直播间"));
            l.set("liveno", "L" + l.i("id"), "streamName", "live" + l.i("id"), "pushurl", "rtmp://127.0.0.1/live/live" + l.i("id"),
                    "playurl", "rtmp://127.0.0.1/live/live" + l.i("id"), "socketUrl", b.wsUrl() + "ChatHub.ashx?room=" + l.i("id"));
            return Api.said("直播间已创建", l);
        });
        b.on("getlivelist", r -> {
            List<Object> list = new ArrayList<>();
            for (Row l : st.lives.where(x -> x.i("status") == 1 && (r.i("cid") <= 0 || x.i("cid") == r.i("cid")))) {
                Row s = st.shops.get(l.i("shopid"));
                List<Object> prods = new ArrayList<>();
                for (Row p : liveProducts(st, l)) prods.add(Store.row("picurl", p.s("picurl"), "price", p.d("memberprice")));
                list.add(Store.row("info", l, "products", prods, "shop", Store.row("ShopName", s == null ? "" : s.s("ShopName"), "picurl", s == null ? "" : s.s("picurl"))));
            }
            return Store.paged(list, r);
        });
        b.on("getliveinfo", r -> {
            Row l = st.lives.get(r.i("id"));
            if (l == null) throw Api.fail("直播不存在");
            Row s = st.shops.get(l.i("shopid"));
            boolean fav = st.favShops.first(f -> f.i("userid") == r.uid() && f.i("shopid") == l.i("shopid")) != null;
            // curproduct: the good on show, none (no action puts one on show)
            return Store.row("live", l.with("curproduct", ""), "shop", Store.row("picurl", s.s("picurl"), "ShopName", s.s("ShopName"), "shopno", s.s("ShopNo"),
                    "isfav", fav), "opt", l.i("userid") == r.uid());
        });
        b.on("getliveproducts", r -> {
            Row l = st.lives.get(r.i("id"));
            if (l == null) throw Api.fail("直播不存在");
            return Catalog.cards(st, liveProducts(st, l));
        });
        b.on("updateliveprid", r -> {
            Row l = ownLive(st, r);
            l.put("prid", r.s("prid"));
            return Api.said("ok", liveProducts(st, l).size());
        });
        b.on("updateliveroom|closelive", r -> {
            Row l = ownLive(st, r);
            l.put("status", r.action.equals("closelive") ? 2 : r.i("status"));
            return Api.said("ok");
        });
        b.on("sendwarnmsg", r -> {
            ownLive(st, r);
            return Api.said("已发送");
        });
        b.on("getjubaotype", r -> Store.list("色情低俗", "政治敏感", "虚假宣传", "其他"));
        b.on("addlivejubao", r -> {
            Row u = r.user();
            if (st.lives.get(r.i("roomid")) == null) throw Api.fail("直播不存在");
            st.reports.add(Store.row("roomid", r.i("roomid"), "userid", u.i("user_id"), "type", r.s("jubaotype"), "content", r.s("jubaocontent"),
                    "pics", Api.GSON.fromJson(r.s("picurl").isEmpty() ? "[]" : r.s("picurl"), List.class), "addtime", Store.now()));
            return Api.said("举报已提交");
        });
    }

    /** A paid ad type's one slot as listed and bought (its id is the AdTypeId): position 1, shown 7 days from tomorrow. */
    static Row adSlot(int type) {
        return Store.row("id", type, "price", AD_PRICES[type], "Remark", "展示7天", "title", type == 2 ? "搜索关键词推广" : type == 3 ? "首页图片推广" : "分类置顶",
                "adtype", type, "weizhi", 1, "startdate", Store.day(System.currentTimeMillis() + Store.DAY), "enddate", Store.day(System.currentTimeMillis() + 8 * Store.DAY));
    }

    // ---- shops ----

    static Row newShop(Store st, Row u, String name) {
        Row s = st.shops.add(Store.row("UserId", u.i("user_id"), "ShopName", name, "CompanyName", "", "Contacter", Accounts.displayName(u),
                "Address", "", "Mobile", u.s("mobile_phone"), "Tel", "", "WeChat", "", "Lng", 0.0, "Lat", 0.0, "ShopDescript", "", "CreateDate", Store.now(),
                "picurl", "", "CategoryID", 0, "ZoneId", 0, "Pic_List", "", "LicenseNo", "", "LicensePic", "", "PC_TopAD", "", "ShareShopDes", "",
                "ShareProductDes", "", "State", AWAITING_FEE, "Distance", 0.0, "ShopType", 1, "ShopStatus", 0, "VIP", 0, "EndDate", "", "Money", 0,
                "IsImportant", false, "CommissionRate", 2.0, "OrderFlag", 0, "StreetStatus", 0, "ManageType", "", "Identification", 0, "Person", 0,
                "IsShop", 1, "Color", "", "Remarks", "", "ServiceStartDate", "", "ServicerEndDate", "", "Extension", 0, "region", "", "_province", ""));
        s.put("ShopNo", String.valueOf(800000 + s.i("ShopId")));
        return s;
    }

    /** A service order (annual fee, renewal, VIP) for a shop; paid only through the payment notice (tests: Backend.markPaid). */
    static Row serviceOrder(Store st, Row u, Row s, String kind, double amount, String title) {
        return st.serviceOrders.add(Store.row("ordersn", st.serial("SV"), "userid", u.i("user_id"), "shopid", s.i("ShopId"), "kind", kind, "title", title,
                "orderAmount", amount, "money_paied", 0.0, "pay_status", 0, "addtime", Store.now(), "ShopName", s.s("ShopName")));
    }

    /** The payment notice for a service order: the fee opens (or renews, or upgrades) the shop for a year. */
    static void servicePaid(Store st, Row o) {
        Row s = st.shops.get(o.i("shopid"));
        o.set("pay_status", 1, "money_paied", o.d("orderAmount"), "paytime", Store.now());
        long from = Math.max(System.currentTimeMillis(), Store.parse(s.s("EndDate")));
        if ("vip".equals(o.s("kind"))) s.put("VIP", 1);
        s.set("State", OPEN, "ShopStatus", 1, "ServiceStartDate", Store.now(), "EndDate", Store.fmt(from + 365 * Store.DAY),
                "ServicerEndDate", Store.fmt(from + 365 * Store.DAY));
        Row u = st.users.get(s.i("UserId"));
        if (u != null) u.put("isshop", true);
    }

    static Row shopOf(Store st, int uid) { return st.shops.first(s -> s.i("UserId") == uid); }

    static boolean isOpen(Row s) { return s != null && OPEN.equals(s.s("State")); }

    static List<Row> openShops(Store st) { return st.shops.where(Seller::isOpen); }

    static String shopName(Store st, int id) {
        Row s = st.shops.get(id);
        return s == null ? "" : s.s("ShopName");
    }

    /** The shop named by a request: shopno (or a shop id). */
    static Row shopByNo(Store st, String no) {
        Row s = st.shops.first(x -> x.s("ShopNo").equals(no));
        if (s == null) s = st.shops.get(no);
        if (s == null) throw Api.fail("店铺不存在");
        return s;
    }

    /** The caller's shop; a call that names no user but a shop (shopid) acts for that shop. */
    static Row myShop(Store st, Req r) {
        if (r.uid() == 0 && st.shops.get(r.i("shopid")) != null) return st.shops.get(r.i("shopid"));
        Row u = r.user();
        Row s = shopOf(st, u.i("user_id"));
        if (s == null && r.i("shopid") > 0) s = st.shops.get(r.i("shopid"));
        if (s == null || s.i("UserId") != u.i("user_id")) throw Api.fail("您还未开店");
        return s;
    }

    static Row ownProduct(Store st, Req r) {
        Row p = st.products.get(r.i("prid", "prdid", "id"));
        if (p == null || p.b("_deleted")) throw Api.fail("商品不存在");
        if (r.i("shopid") > 0 && p.i("shopId") != r.i("shopid")) throw Api.fail("不能操作其他店铺的商品");
        return p;
    }

    /** Seller list tabs: 1 on sale, 2 off the shelf, 3 not approved, 5 waiting for approval (isapprove 0), 6 refused (isapprove 2), 0 all. */
    static boolean statusMatches(Row p, int status) {
        switch (status) {
            case 1: return "1".equals(p.s("isonsale")) && "1".equals(p.s("isapprove"));
            case 2: return !"1".equals(p.s("isonsale"));
            case 3: return !"1".equals(p.s("isapprove"));
            case 5: return "0".equals(p.s("isapprove"));
            case 6: return "2".equals(p.s("isapprove"));
            default: return true;
        }
    }

    /** The shop's columns as the shop beans read them (plus shopid/shopname/logo names; State "2" once its filing is approved). */
    static Row shopRow(Store st, Row s) {
        return s.with("State", s.get("_zizhi") != null && ((Row) s.get("_zizhi")).i("Status") == 1 ? "2" : s.s("State"), "shopid", s.i("ShopId"), "shopname", s.s("ShopName"), "shopno", s.s("ShopNo"), "logo", s.s("picurl"), "shop_logo", s.s("picurl"),
                "Random", "", "Row", s.i("ShopId"), "allcount", st.products.where(p -> p.i("shopId") == s.i("ShopId") && Catalog.sellable(p)).size(),
                "buycount", (int) Catalog.sum(st.products.where(p -> p.i("shopId") == s.i("ShopId")), "buycount"), "bycount", 0, "orders", 0);
    }

    /** ShopInfoBean: the shop's public page header. */
    static Row shopInfo(Store st, Row s, int viewer) {
        Row owner = st.users.get(s.i("UserId"));
        List<Row> prods = st.products.where(p -> p.i("shopId") == s.i("ShopId") && Catalog.sellable(p));
        String page = st.base + "wap/shop.html?id=" + s.i("ShopId"); // the shop's web page: StoreImageActivity's 网址, StoreCardActivity's QR code
        return shopRow(st, s).set("shopuserid", s.i("UserId"), "nickname", Accounts.displayName(owner), "url", page, "shop_url", page,
                "star_logic", score(st, s.i("ShopId"), "star_logic"), "star_buyer", score(st, s.i("ShopId"), "star_buyer"),
                "star_intro", score(st, s.i("ShopId"), "star_intro"), "score", score(st, s.i("ShopId"), "star_intro"), "sharepic", s.s("picurl"),
                "baner", s.s("PC_TopAD"), "is_fav_shop", st.favShops.first(f -> f.i("userid") == viewer && f.i("shopid") == s.i("ShopId")) != null,
                "shopyear", 1, "userlevel", s.i("VIP"), "shopdescription", s.s("ShopDescript"), "fans", st.favShops.where(f -> f.i("shopid") == s.i("ShopId")).size(),
                "productcount", prods.size(), "salecount", (int) Catalog.sum(prods, "buycount"), "RepurchaseRate", 0, "list", null,
                "head_url", owner == null ? "" : owner.s("Head_Url"), "live", null, "web_logo", s.s("picurl"));
    }

    /** The shop's average review score on one star column (5 when it has no reviews). */
    static double score(Store st, int shopId, String col) {
        List<Row> rs = st.reviews.where(c -> c.i("shopid") == shopId);
        if (rs.isEmpty()) return 5.0;
        return Math.round(Catalog.sum(rs, col) / rs.size() * 10) / 10.0;
    }

    /** UserShopDataModel: the seller's dashboard, with the tip that the shop's state calls for. */
    static Row shopDashboard(Store st, Row u) {
        Row s = shopOf(st, u.i("user_id"));
        if (s == null) throw Api.fail("您还未开店");
        List<Row> orders = st.orders.where(o -> o.i("shopId") == s.i("ShopId") && o.i("_state") != Orders.CLOSED);
        long dayStart = Store.today();
        List<Row> todays = Catalog.filter(orders, o -> o.l("_paidAt") >= dayStart), yesterdays = Catalog.filter(orders, o -> o.l("_paidAt") >= dayStart - Store.DAY && o.l("_paidAt") < dayStart);
        Row f = finance(st, s);
        Row tip = topTip(st, s), service = Accounts.service(st); // the 客服中心 entry chats with this account
        return Store.row("shop", shopRow(st, s), "userid", service.i("user_id"), "username", Accounts.displayName(service), "userpicurl", service.s("Head_Url"),
                "today_orderamount", Orders.sum(todays, Orders.PAID_STATES), "total_orderamount", Orders.sum(orders, Orders.PAID_STATES),
                "yestoday_orderamount", String.valueOf(Orders.sum(yesterdays, Orders.PAID_STATES)), "today_ordernum", String.valueOf(todays.size()),
                "yestoday_ordernum", String.valueOf(yesterdays.size()), "tixianmoney", String.valueOf(f.d("useamount")),
                "wait_pay", Orders.count(orders, Orders.UNPAID), "wait_shipping", Orders.count(orders, Orders.PAID), "wait_recive", Orders.count(orders, Orders.SHIPPED),
                "wait_comment", Orders.count(orders, Orders.DONE), "done_order", String.valueOf(Orders.count(orders, Orders.DONE)),
                "aftersale", st.afterSales.where(a -> a.i("ShopId") == s.i("ShopId") && a.i("newstatus") < 3).size(),
                "sale_count", String.valueOf(st.products.where(p -> p.i("shopId") == s.i("ShopId") && Catalog.sellable(p)).size()), // 在售商品
                "all_product_count", String.valueOf(st.products.where(p -> p.i("shopId") == s.i("ShopId") && !p.b("_deleted") && p.i("storage") <= 0).size()), // 已售罄
                "pintuan", String.valueOf(enrolled(st, s, "pintuan")), "yanxuan", enrolled(st, s, "yanxuan"), "jifen", String.valueOf(enrolled(st, s, "points")),
                "baokuan", String.valueOf(enrolled(st, s, "baokuan")), "haocha", String.valueOf(s.i("VIP")), "kebaoming", s.i("VIP") > 0 ? "1" : "0", "acitvitytips", s.i("VIP") > 0 ? "" : "升级VIP店铺后可报名平台活动",
                "pintuantips", "", "yanxuan_alert", "", "baokuan_alert", "", "jifen_alert", "", "tj_url", "", "zhekou", 10.0, "islive", isOpen(s),
                "star_buyer", score(st, s.i("ShopId"), "star_buyer"), "star_buyer_old", score(st, s.i("ShopId"), "star_buyer"),
                "star_intro", score(st, s.i("ShopId"), "star_intro"), "star_intro_old", score(st, s.i("ShopId"), "star_intro"),
                "star_logic", score(st, s.i("ShopId"), "star_logic"), "star_logic_old", score(st, s.i("ShopId"), "star_logic"),
                "noticelist", Store.row("more_url", "", "list", new ArrayList<>()), "toptip", tip);
    }

    /**
     * The Me tab's shop tip from the shop's state: 1 annual fee unpaid (back to buyer mode), 9 service ended (renewal),
     * 2 not certified, 7 certification refused, 8 deposit below the least, 5 service ends within 30 days (banner), 0 nothing to say.
     */
    static Row topTip(Store st, Row s) {
        long end = Store.parse(s.s("EndDate")), now = System.currentTimeMillis();
        if (!isOpen(s)) return Store.row("code", 1, "tips", "店铺年费未缴纳，店铺尚未开通");
        if (end > 0 && end < now) return Store.row("code", 9, "tips", "店铺服务已于" + s.s("EndDate") + "到期，请续费");
        if (s.get("_zizhi") == null) return Store.row("code", 2, "tips", "店铺尚未认证，请完成店铺认证");
        if (((Row) s.get("_zizhi")).i("Status") == 2) return Store.row("code", 7, "tips", "店铺认证未通过：" + ((Row) s.get("_zizhi")).s("Remark"));
        if (s.d("Money") < DEPOSIT_MIN) return Store.row("code", 8, "tips", "店铺保证金不足" + DEPOSIT_MIN + "元，请缴纳保证金");
        if (end > 0 && end - now < 30 * Store.DAY) return Store.row("code", 5, "tips", "店铺服务将于" + s.s("EndDate") + "到期，请及时续费");
        return Store.row("code", 0, "tips", "");
    }

    /** Income of a shop: finished orders less commission; what is withdrawn or being withdrawn; what is left. */
    static Row finance(Store st, Row s) {
        double rate = s.d("CommissionRate") / 100;
        List<Row> orders = st.orders.where(o -> o.i("shopId") == s.i("ShopId"));
        double settled = 0, waiting = 0, today = 0;
        long dayStart = Store.today();
        for (Row o : orders) {
            double net = o.d("order_amount") - o.d("_refund");
            if (o.i("_state") == Orders.DONE) settled += net * (1 - rate);
            else if (o.i("_state") == Orders.PAID || o.i("_state") == Orders.SHIPPED) waiting += net;
            if (o.i("_state") >= Orders.PAID && o.l("_paidAt") >= dayStart) today += o.d("order_amount");
        }
        double withdrawn = 0, withdrawing = 0;
        for (Row w : st.withdrawals.where(w -> w.i("shopid") == s.i("ShopId"))) {
            if (w.i("Status") == 1) withdrawn += w.d("Amount");
            else if (w.i("Status") == 0) withdrawing += w.d("Amount");
        }
        return Store.row("all_amount", Store.money(settled + waiting), "today_amount", Store.money(today), "wait_jiesuan", Store.money(waiting),
                "withdrawn", Store.money(withdrawn), "withdrawing", Store.money(withdrawing), "useamount", Store.money(settled - withdrawn - withdrawing));
    }

    /** Freight for a template: first piece (or kg) price plus each further step; 0 without a template. */
    static double freight(Store st, Row shop, int templateId, int count, double weight) {
        Row t = st.templates.get(templateId);
        if (t == null || t.i("ParentID") != 0) return 0;
        double qty = t.i("type") == 2 ? weight * count : count;
        double extra = Math.max(0, qty - t.d("FirstHeavy"));
        double steps = t.d("Continuation") > 0 ? Math.ceil(extra / t.d("Continuation")) : 0;
        return Store.money(t.d("FirstHeavyprice") + steps * t.d("ContinuationPrice"));
    }

    static Row saleAddress(Row a) {
        return a.with("id", a.i("ID"), "address", a.s("Address"), "tel", a.s("Tel"), "remark", a.s("Remark"),
                "zonedata", Store.row("province", Accounts.region(a.s("province_id")), "city", Accounts.region(a.s("city_id")), "district", Accounts.region(a.s("district_id"))));
    }

    static final String[][] PAGES = {{"help", "帮助中心", "下单、付款、售后的常见问题，请在“我的”-客服中心查看或联系客服 400-000-0000。"},
            {"service", "服务协议", "使用茶批发即表示您同意遵守平台的交易规则与服务条款。"}, {"privacy", "隐私政策", "我们只为完成交易和提供服务收集必要的信息，不会向第三方出售。"},
            {"reg", "注册领券", "下载茶批发 APP，用手机号注册即可领取新人专享券。"}, {"toutiao_apply", "我要上头条", "店铺可在“我的”-推广工具-头条广告中选择位置并下单，付款后文章即在批发头条展示。"}};

    /** The server's web pages (wap/<name>.html): the headlines (toutiao), one article (article?id=), a shop (shop?id=), the help, agreement, invitation and headline-ad texts; null when unknown. */
    static String page(Store st, String name, int id) {
        String title = null;
        StringBuilder body = new StringBuilder();
        for (String[] p : PAGES) if (p[0].equals(name)) body.append("<p>").append(title = p[1]).append("</p><p>").append(p[2]).append("</p>");
        if (name.equals("toutiao")) {
            title = "批发头条";
            List<Row> shown = Catalog.filter(st.articles.all(), a -> "1".equals(a.s("InfoIsDisplay")));
            Collections.reverse(shown);
            for (Row a : shown) body.append("<p><a href=\"").append(a.s("Url")).append("\">").append(a.s("InfoTitle")).append("</a> ").append(a.s("InfoDateTime")).append("</p>");
        }
        Row s = name.equals("shop") ? st.shops.get(id) : null;
        if (s != null) body.append("<p>").append(title = s.s("ShopName")).append("</p><p>").append(s.s("ShopDescript")).append("</p>");
        Row a = name.equals("article") ? st.articles.get(id) : null;
        if (a != null) {
            a.put("InfoHits", a.i("InfoHits") + 1);
            body.append("<p>").append(title = a.s("InfoTitle")).append("</p><p>").append(a.s("ElementContent")).append("</p>");
        }
        return title == null ? null : "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    /** ComBabyModel: a product with its SKUs, specs, price tiers and pictures for the seller's edit form. */
    @SuppressWarnings("unchecked")
    static Row storeProduct(Store st, Row p) {
        List<Object> specs = new ArrayList<>(), desc = new ArrayList<>(), gallery = new ArrayList<>(), values = new ArrayList<>();
        for (Row g : (List<Row>) p.get("_specs")) {
            specs.add(Store.row("spec_id", Store.toInt(g.get("spec_id")), "spec_name", g.s("spec_name"), "product_id", p.i("id"), "spec_show_type", "1", "spec_type", "1"));
            for (Row v : (List<Row>) g.get("spec_value_list"))
                desc.add(Store.row("id", v.i("spec_value_id"), "product_id", p.i("id"), "spec_id", Store.toInt(g.get("spec_id")), "spec_private_value_id",
                        Store.toDouble(v.get("spec_private_value_id")), "spec_value_id", v.i("spec_value_id"), "spec_value", v.s("spec_value"),
                        "spec_value_old", v.s("spec_value"), "spec_type", "1", "spec_image", v.s("spec_image"), "spec_image_old", v.s("spec_image"), "spec_product_images", ""));
        }
        for (Row g : Catalog.skus(st, p)) values.add(g.with("marketprice", String.valueOf(g.d("marketprice"))));
        gallery.addAll(Catalog.gallery(p));
        List<Object> mg = Catalog.detailPictures(p);
        List<Object> attrs = Catalog.attributes(st, p);
        Row t = st.templates.get(p.i("templateid"));
        Row info = Catalog.card(st, p).set("minbuynum", String.valueOf(p.i("minbuynum")), "sale_num", String.valueOf(p.i("sale_num")));
        return Store.row("info", info, "shopaddressname", "", "shopcategoryname", "", "tempname", t == null ? "" : t.s("TemplateName"), "spec", specs,
                "spec_desc", desc, "pricelist", p.get("_pricelist"), "attr_values", attrs, "gallery", gallery, "spec_values", values, "m_gallery", mg);
    }

    // ---- promotion channels ----

    @SuppressWarnings("unchecked")
    static Set<String> channels(Row p) { return (Set<String>) p.get("_channels"); }

    static int enrolled(Store st, Row s, String ch) {
        return Catalog.filter(st.products.where(p -> p.i("shopId") == s.i("ShopId") && !p.b("_deleted")), p -> channels(p).contains(ch)).size();
    }

    /** A shop's products for a channel: enrolled ones, or the ones it may still enrol. */
    static Row enrolList(Store st, Req r, String ch, boolean enrolledOnes) {
        Row s = st.shops.get(r.i("shopid"));
        if (s == null) throw Api.fail("店铺不存在");
        String kw = r.s("keyword");
        List<Object> list = new ArrayList<>();
        for (Row p : st.products.where(p -> p.i("shopId") == s.i("ShopId") && Catalog.sellable(p) && channels(p).contains(ch) == enrolledOnes
                && (kw.isEmpty() || p.s("productname").contains(kw)))) {
            list.add(enrolView(st, p, st.enrolments.first(x -> x.i("prid") == p.i("id") && x.s("type").equals(ch)), ch));
        }
        return Store.paged(list, r).set("onsalecount", list.size(), "downsalecount", 0, "approvecount", 0, "title", ch);
    }

    /** A product with its enrolment (ActivityprojectAllowModel's rows): its SKUs, price tiers and the enrolled SKU prices. */
    @SuppressWarnings("unchecked")
    static Row enrolView(Store st, Row p, Row e, String ch) {
        List<Row> deal = e == null ? new ArrayList<>() : (List<Row>) e.get("_sku");
        return Catalog.card(st, p).set("ID", e == null ? 0 : e.i("id"), "ActivityProductsId", e == null ? 0 : e.i("id"), "tag", ch, "State", e == null ? 0 : 1,
                "activityId", e == null ? 0 : e.i("activityId"), "activityprice", Catalog.min(deal, "ActivityPrice"), "ActivityStorage", (int) Catalog.sum(deal, "ActivityStorage"),
                "sku", Catalog.skus(st, p), "activity_sku", deal, "pricelist", p.get("_pricelist"));
    }

    /**
     * Enrols a product in a channel or (ch "act:<ID>") a platform activity, or changes an enrolment (req.ActivityProductsId), with
     * the SKU prices of req.sku [{Goods_Id, ActivityPrice, ActivityStorage}]; shops below VIP get code 2 (the app then offers the upgrade).
     */
    static Object enrol(Store st, Req r, String ch) {
        Map<String, Object> q = Store.json(r.s("req"));
        Row p = st.products.get(q.isEmpty() ? r.i("prid", "id") : Store.toInt(q.get("productid")));
        if (p == null || !Catalog.sellable(p)) throw Api.fail("商品不存在或未上架");
        Row s = st.shops.get(p.i("shopId"));
        int shopid = q.isEmpty() ? r.i("shopid") : Store.toInt(q.get("ShopId"));
        if (shopid > 0 && shopid != s.i("ShopId")) throw Api.fail("不能报名其他店铺的商品");
        if (s.i("VIP") < 1) throw new Api.Fail(2, "店铺等级不足，升级VIP店铺后可报名");
        Row e = st.enrolments.first(x -> x.i("prid") == p.i("id") && x.s("type").equals(ch));
        if (e == null) e = st.enrolments.add(Store.row("prid", p.i("id"), "shopid", s.i("ShopId"), "type", ch, "addtime", Store.now(), "status", 1,
                "activityId", ch.startsWith("act:") ? Store.toInt(ch.substring(4)) : 0, "_sku", new ArrayList<Row>()));
        channels(p).add(ch);
        List<Row> deal = new ArrayList<>();
        for (Map<String, Object> k : Store.jsonList(Api.GSON.toJson(q.get("sku")))) {
            Row g = st.goods.get(Store.toInt(k.get("Goods_Id")));
            if (g == null || g.i("product_id") != p.i("id")) continue;
            g.put("activityprice", Store.money(Store.toDouble(k.get("ActivityPrice"))));
            deal.add(Store.row("ID", g.i("good_id"), "Goods_Id", g.i("good_id"), "ProductId", p.i("id"), "ActivityPrice", g.d("activityprice"),
                    "ActivityStorage", Store.toInt(k.get("ActivityStorage")), "ActivityProductsId", e.i("id"), "ActivityId", e.i("activityId")));
        }
        if (!deal.isEmpty()) p.put("activityprice", Catalog.min(deal, "ActivityPrice"));
        e.put("_sku", deal);
        return Api.said("报名成功");
    }

    /** Cancels enrolments (id: ActivityProductsId or product id) of the types accepted; the products' activity prices go back to 0. */
    @SuppressWarnings("unchecked")
    static Object quit(Store st, Req r, Predicate<String> type) {
        Set<Integer> ids = Catalog.ids(r.s("id", "prid"));
        for (Row e : st.enrolments.where(e -> type.test(e.s("type")) && (ids.contains(e.i("id")) || ids.contains(e.i("prid"))))) {
            Row p = st.products.get(e.i("prid"));
            if (r.i("shopid") > 0 && e.i("shopid") != r.i("shopid")) throw Api.fail("不能取消其他店铺的报名");
            channels(p).remove(e.s("type"));
            for (Row k : (List<Row>) e.get("_sku")) st.goods.get(k.i("Goods_Id")).put("activityprice", 0.0);
            p.put("activityprice", 0.0);
            st.enrolments.remove(e.i("id"));
        }
        return Api.said("已取消报名");
    }

    /** The price a deal (enrolment) gives a SKU; 0 when it names none. */
    @SuppressWarnings("unchecked")
    static double dealPrice(Row e, Row sku) {
        if (e != null) for (Row k : (List<Row>) e.get("_sku")) if (k.i("Goods_Id") == sku.i("good_id")) return k.d("ActivityPrice");
        return 0;
    }

    // ---- live ----

    static List<Row> liveProducts(Store st, Row l) {
        List<Row> out = new ArrayList<>();
        for (int id : Catalog.ids(l.s("prid"))) {
            Row p = st.products.get(id);
            if (Catalog.sellable(p)) out.add(p);
        }
        return out;
    }

    static Row ownLive(Store st, Req r) {
        Row l = st.lives.get(r.i("id", "roomid", "liveid"));
        if (l == null || l.i("userid") != r.uid()) throw Api.fail("直播不存在");
        return l;
    }

    /** The live room showing a product right now, for the product page's live badge (null when none). */
    static Row liveOf(Store st, Row p) {
        for (Row l : st.lives.where(x -> x.i("status") == 1 && x.i("shopid") == p.i("shopId"))) if (Catalog.ids(l.s("prid")).contains(p.i("id"))) return l;
        return null;
    }

    /** A JSON array of picture keys or URLs, kept as a JSON array of the stand-in's picture URLs. */
    static String imgs(Store st, String json) {
        List<String> urls = new ArrayList<>();
        for (Object x : Api.GSON.fromJson(json.isEmpty() ? "[]" : json, List.class)) urls.add(st.img(String.valueOf(x)));
        return Api.GSON.toJson(urls);
    }

    static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? "" : String.valueOf(v);
    }
}
