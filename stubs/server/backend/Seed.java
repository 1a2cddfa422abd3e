// Stand-in for the app's server: the small seed (categories, one seller with an open shop and a few products, one buyer), made through the actions themselves.
package backend;

import backend.Store.Row;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The seed: what a shop in the app needs to be browsed (with its deals, a live room, and another buyer's reviewed order). Every record is made by calling the server's own actions (the sign-in
 * codes are read back as a user would read the SMS); only the categories, units, attributes and specs (the platform's own
 * settings, which no app action edits), the paid annual fee and VIP (the payment notices) and the paid deposit go through the code
 * the actions use.
 */
final class Seed {
    private Seed() {
    }

    static final String BUYER_PHONE = "13800000001", SELLER_PHONE = "13800000002", REVIEWER_PHONE = "13800000008", SERVICE_PHONE = "13800000009", PASSWORD = "123456";

    static void run(Backend b) {
        Store st = b.st();
        Row weight;
        synchronized (st) {
            for (String u : new String[]{"件", "斤", "盒", "箱", "克", "饼", "套"}) st.units.add(Store.row("name", u));
            st.attrs.add(Store.row("attr_name", "产地", "attr_input_type", "1", "attr_values", "福建\n浙江\n云南\n安徽", "attr_type", "0", "attr_index", "0", "attr_group", 0, "is_linked", "0", "isimg", "0", "sort_order", 1));
            st.attrs.add(Store.row("attr_name", "年份", "attr_input_type", "0", "attr_values", "", "attr_type", "0", "attr_index", "0", "attr_group", 0, "is_linked", "0", "isimg", "0", "sort_order", 2));
            st.attrs.add(Store.row("attr_name", "净含量", "attr_input_type", "0", "attr_values", "", "attr_type", "0", "attr_index", "0", "attr_group", 0, "is_linked", "0", "isimg", "0", "sort_order", 3));
            weight = st.specs.add(Store.row("shopid", 0, "spec_name", "规格"));
            for (String v : new String[]{"50g", "100g", "250g"}) st.specValues.add(Store.row("spec_id", weight.i("spec_id"), "spec_value", v));
            Row pack = st.specs.add(Store.row("shopid", 0, "spec_name", "包装"));
            for (String v : new String[]{"罐装", "袋装"}) st.specValues.add(Store.row("spec_id", pack.i("spec_id"), "spec_value", v));

            int[] colors = {0x4caf50, 0x8d6e63, 0xff9800, 0x795548, 0x607d8b};
            String[][] tree = {{"茶叶", "绿茶:西湖龙井,碧螺春", "红茶:正山小种,祁门红茶", "乌龙茶:铁观音,大红袍", "普洱:生普,熟普"}, {"茶具", "茶壶:紫砂壶,玻璃壶", "茶杯:品茗杯,公道杯"}};
            int c = 0;
            for (String[] top : tree) {
                Row t = Catalog.addColumn(st, top[0], 0, picture(b, "cat" + c, colors[c++ % colors.length]));
                for (int i = 1; i < top.length; i++) {
                    String[] kv = top[i].split(":");
                    Row mid = Catalog.addColumn(st, kv[0], t.i("ColId"), picture(b, "cat" + c, colors[c++ % colors.length]));
                    for (String leaf : kv[1].split(",")) Catalog.addColumn(st, leaf, mid.i("ColId"), picture(b, "cat" + c, colors[c++ % colors.length]));
                }
            }
            Marketing.addCoupon(st, 0, "新人专享券", 10, 50, 100000, 1, Store.now(), Store.fmt(System.currentTimeMillis() + 365 * Store.DAY), "newuser")
                    .put("picurl", picture(b, "libao", 0xe53935));
            Marketing.addCoupon(st, 0, "平台满减券", 5, 30, 1000, 1, Store.now(), Store.fmt(System.currentTimeMillis() + 90 * Store.DAY), "");
        }

        // the seller: account, open shop, certification, template, return address, coupon, banner, products
        int seller = account(b, SELLER_PHONE, "茶山老李");
        ok(b, "activestore", "userid", id(seller), "mobile", SELLER_PHONE, "code", code(b, SELLER_PHONE), "name", "安溪茶山直供", "logo", key(b, "shoplogo", 0x2e7d32),
                "province_id", "350000", "city_id", "350500", "district_id", "350524", "address", "安溪县感德镇茶山路1号");
        synchronized (st) {
            Row s = Seller.shopOf(st, seller);
            Orders.markPaid(st, st.serviceOrders.first(o -> o.i("shopid") == s.i("ShopId")).s("ordersn"));
            Seller.servicePaid(st, Seller.serviceOrder(st, st.users.get(seller), s, "vip", Seller.VIP_FEE, "VIP店铺"));
            s.put("Money", Seller.DEPOSIT_MIN);
        }
        Row shop = Seller.shopOf(st, seller);
        String sid = id(shop.i("ShopId"));
        ok(b, "updateshopzihi", "userid", id(seller), "ShopType", "2", "realname", "李茶山", "idcard", "350524198001010011", "CompanyName", "安溪茶山茶业有限公司",
                "Address", "福建省泉州市安溪县", "IdCardPic1", key(b, "idcard1", 0x90a4ae), "IdCardPic2", key(b, "idcard2", 0x90a4ae),
                "ShouchiIdCard", key(b, "idcard3", 0x90a4ae), "yingyezhizhao", key(b, "license", 0xb0bec5));
        ok(b, "updateshopsetting", "userid", id(seller), "shopid", sid, "des", "产地直供，安溪铁观音、武夷红茶批发", "tel", "0595-0000000",
                "zhaopai", key(b, "shopbanner", 0x388e3c), "contacter", "李茶山");
        ok(b, "savetemplate", "req", Api.GSON.toJson(Store.list(Store.row("ID", 0, "ParentID", 0, "ShopID", shop.i("ShopId"), "TemplateName", "全国包邮满减",
                "RegionId", 350524, "type", 1, "FirstHeavy", 1, "FirstHeavyprice", 10, "Continuation", 1, "ContinuationPrice", 2, "Name", "全国"))));
        int template = st.templates.first(t -> t.i("ShopID") == shop.i("ShopId")).i("ID");
        ok(b, "updatetemplatehead", "req", Api.GSON.toJson(Store.row("shopid", shop.i("ShopId"), "isapprove", true, "orderAmount", 199)));
        ok(b, "savesaleaddress", "userid", id(seller), "shopid", sid, "name", "李茶山", "title", "安溪仓库", "mobile", SELLER_PHONE,
                "province_id", "350000", "city_id", "350500", "district_id", "350524", "detail", "感德镇茶山路1号仓库", "is_default", "1");
        ok(b, "addshopcoupon", "userid", id(seller), "shopid", sid, "name", "店铺满减券", "price", "10", "orderamount", "100", "num", "500", "litmitnum", "1");

        String tiers = Api.GSON.toJson(Store.list(Store.row("min_buycount", 1, "price", 168), Store.row("min_buycount", 10, "price", 158)));
        int longjing = product(b, seller, sid, template, "明前西湖龙井 特级 250g", "西湖龙井", tiers, null, 120, "longjing", 0x66bb6a, "浙江", "2024");
        int tieguanyin = product(b, seller, sid, template, "安溪铁观音 清香型 500g", "铁观音", Api.GSON.toJson(Store.list(Store.row("min_buycount", 1, "price", 98),
                Store.row("min_buycount", 20, "price", 88))), null, 300, "tieguanyin", 0x43a047, "福建", "2024");
        int hongcha = product(b, seller, sid, template, "武夷山正山小种红茶", "正山小种", null, weight.i("spec_id") + ":50g=39:200,100g=72:150,250g=168:80", 0,
                "hongcha", 0xa1887f, "福建", "2023");
        int puer = product(b, seller, sid, template, "云南普洱熟茶饼 357g", "熟普", Api.GSON.toJson(Store.list(Store.row("min_buycount", 1, "price", 128))), null, 60,
                "puer", 0x6d4c41, "云南", "2019");
        int hu = product(b, seller, sid, template, "宜兴原矿紫砂壶 200ml", "紫砂壶", Api.GSON.toJson(Store.list(Store.row("min_buycount", 1, "price", 268))), null, 30,
                "zisha", 0x8d6e63, "", "");
        int cups = product(b, seller, sid, template, "白瓷品茗杯 6只装", "品茗杯", Api.GSON.toJson(Store.list(Store.row("min_buycount", 1, "price", 36))), null, 500,
                "beizi", 0xeceff1, "", "");
        ok(b, "yxenrolmentproduct", "userid", id(seller), "shopid", sid, "prid", id(longjing));
        ok(b, "bkenrolmentproduct", "userid", id(seller), "shopid", sid, "prid", id(tieguanyin));
        ok(b, "bkenrolmentproduct", "userid", id(seller), "shopid", sid, "prid", id(hongcha));
        ok(b, "jfenrolmentproduct", "userid", id(seller), "shopid", sid, "prid", id(hu));
        ok(b, "ztenrolmentproduct", "userid", id(seller), "shopid", sid, "prid", id(puer));
        deal(b, "pintuanenrolmentproduct", sid, 0, puer, 115);
        // two goods with a short video, a live room showing two goods
        ok(b, "editproduct", "userid", id(seller), "shopid", sid, "id", id(longjing), "video_url", video(b, "longjing"), "video_pic", key(b, "longjing", 0x66bb6a));
        ok(b, "editproduct", "userid", id(seller), "shopid", sid, "id", id(hu), "video_url", video(b, "zisha"), "video_pic", key(b, "zisha", 0x8d6e63));
        int live = Store.toInt(ok(b, "addliveroom", "req", Api.GSON.toJson(Store.row("userid", seller, "title", "明前龙井开箱直播", "picurl", key(b, "live1", 0xef6c00),
                "cid", 0, "shortcontent", "产地直播，边看边买", "location", "泉州市", "lat", "25.06", "lng", "118.17"))).get("id"));
        ok(b, "updateliveprid", "userid", id(seller), "id", id(live), "prid", Api.GSON.toJson(Store.list(id(longjing), id(tieguanyin))));
        // the platform's activities (its own settings): a flash sale running now, one later, a thematic activity; the shop's goods in them
        Row ms, next, plat;
        synchronized (st) {
            long now = System.currentTimeMillis(), hour = 3600 * 1000L;
            ms = Activities.add(b, "限时秒杀", "ms", now - hour, now + 2 * hour, 0xe53935);
            next = Activities.add(b, "限时秒杀", "ms", now + 3 * hour, now + 5 * hour, 0xe53935);
            plat = Activities.add(b, "春茶节", "plat", now - Store.DAY, now + 30 * Store.DAY, 0x2e7d32);
        }
        deal(b, "enrolactivityproducts", sid, ms.i("ID"), tieguanyin, 79);
        deal(b, "enrolactivityproducts", sid, ms.i("ID"), cups, 29);
        deal(b, "enrolactivityproducts", sid, next.i("ID"), hongcha, 32, 62, 148);
        deal(b, "enrolactivityproducts", sid, plat.i("ID"), longjing, 158);
        deal(b, "enrolactivityproducts", sid, plat.i("ID"), hu, 238);
        ok(b, "updateshopbanner", "req", Api.GSON.toJson(Store.row("ID", 0, "ShopId", shop.i("ShopId"), "Title", "新茶上市", "PicBig", key(b, "banner1", 0x81c784),
                "APPpicurl", key(b, "banner1", 0x81c784), "ADUrl", "yg://product_" + longjing, "Appurl", id(longjing), "Color", "#81c784")));
        ok(b, "editnews", "userid", id(seller), "req", Api.GSON.toJson(Store.row("InfoTitle", "如何辨别明前龙井", "ColumnId", "1",
                "ElementContent", "明前龙井芽叶细嫩，色泽嫩绿，香气清高。", "PicUrl", Api.GSON.toJson(Store.list(key(b, "article1", 0xa5d6a7))))));

        // the buyer: account, password, default address
        int buyer = account(b, BUYER_PHONE, "茶友小王");
        ok(b, "saveaddress", "userid", id(buyer), "name", "王小明", "mobile", BUYER_PHONE, "province_id", "330000", "city_id", "330100", "district_id", "330106",
                "detail", "文三路100号", "is_default", "1");
        synchronized (st) {
            Messages.notice(st, buyer, Messages.SYSTEM, "欢迎来到茶批发", "新人专享券已为您准备好，去“我的”领取吧", null);
        }

        // another buyer's finished order of two 正山小种 SKUs, both reviewed (one with a picture), one review answered by the shop
        int reviewer = account(b, REVIEWER_PHONE, "茶客老张");
        ok(b, "saveaddress", "userid", id(reviewer), "name", "张建国", "mobile", REVIEWER_PHONE, "province_id", "350000", "city_id", "350100",
                "district_id", "350102", "detail", "五一路8号", "is_default", "1");
        List<Row> skus = Catalog.skus(st, st.products.get(hongcha));
        ok(b, "add", "userid", id(reviewer), "product_id", id(hongcha), "goods", Api.GSON.toJson(Store.list(Store.row("good_id", skus.get(0).i("good_id"), "goods_num", 1),
                Store.row("good_id", skus.get(1).i("good_id"), "goods_num", 2))));
        StringBuilder cart = new StringBuilder();
        for (Row c : st.cart.where(c -> c.i("userid") == reviewer)) cart.append(cart.length() == 0 ? "" : ",").append(c.i("id"));
        Map<String, Object> order = ok(b, "ordersubmit", "userid", id(reviewer), "address_id", id(st.addresses.first(a -> a.i("userid") == reviewer).i("address_id")),
                "cart_id_list", cart.toString());
        synchronized (st) {
            Orders.markPaid(st, String.valueOf(order.get("OrderSn")));
        }
        String oid = String.valueOf(order.get("ID"));
        ok(b, "ordersend", "userid", id(seller), "shopid", sid, "orderid", oid, "ExpressCode", "SF", "tracknum", "SF1000000001");
        ok(b, "confirmreceipt", "userid", id(reviewer), "orderid", oid);
        List<Row> items = st.items.where(i -> i.i("orderid") == Store.toInt(oid));
        ok(b, "addcomments", "userid", id(reviewer), "comments", Api.GSON.toJson(Store.list(
                Store.row("itemid", items.get(0).i("item_id"), "rank_star", 5, "content_goods", "汤色红亮，桂圆香明显，回甘持久，会回购。",
                        "photo", Store.list(Store.row("base64str", key(b, "review1", 0xa1887f)))),
                Store.row("itemid", items.get(1).i("item_id"), "rank_star", 4, "content_goods", "包装严实，口感醇厚，性价比不错。"))));
        ok(b, "shopcommentsraply", "userid", id(seller), "shopid", sid, "id", id(st.reviews.first(c -> c.i("uid") == reviewer).i("id")),
                "content_reply", "感谢您的支持，欢迎再来品鉴！");

        // the platform's customer service (the Me tab's 客服中心 chats with it)
        account(b, SERVICE_PHONE, "茶批发客服");
    }

    /** An account made as the app makes one: send code, sign in with it, pass the identity check, set a password and nickname. */
    static int account(Backend b, String phone, String nickname) {
        ok(b, "sendsmscode", "mobile", phone);
        Map<String, Object> r = b.call("smslogin", "mobile", phone, "code", code(b, phone));
        int uid = Store.toInt(((Map<?, ?>) ((Map<?, ?>) r.get("data")).get("user")).get("user_id"));
        ok(b, "updatepersoninfo", "userid", id(uid), "realname", nickname, "cardid", "11010119900101" + phone.substring(7));
        ok(b, "updatepwd", "userid", id(uid), "password", PASSWORD);
        ok(b, "updatenickname", "userid", id(uid), "nickname", nickname);
        return uid;
    }

    /** A product published through the publish form: price tiers, or specs given as "specId:value=price:stock,...". */
    static int product(Backend b, int seller, String sid, int template, String name, String leaf, String tiers, String specs, int stock, String pic, int color,
                       String origin, String year) {
        Store st = b.st();
        Row col = st.columns.first(x -> x.s("ColTitle").equals(leaf));
        String spec = null, values = null, desc = null;
        if (specs != null) {
            int gid = Store.toInt(specs.substring(0, specs.indexOf(':')));
            Row g = st.specs.get(gid);
            List<Object> d = new ArrayList<>(), v = new ArrayList<>();
            int n = 0;
            for (String part : specs.substring(specs.indexOf(':') + 1).split(",")) {
                String[] kv = part.split("=");
                String pvid = "9" + gid + (++n);
                Row sv = st.specValues.first(x -> x.i("spec_id") == gid && x.s("spec_value").equals(kv[0]));
                d.add(Store.row("spec_private_value_id", pvid, "spec_value_id", sv.i("spec_value_id"), "spec_value", kv[0], "spec_id", gid, "spec_image", ""));
                v.add(Store.row("spec_values", kv[0], "spec_props", pvid, "price", kv[1].split(":")[0], "storage", kv[1].split(":")[1], "activityprice", "0",
                        "marketprice", "0", "disabled", "1"));
            }
            spec = Api.GSON.toJson(Store.list(Store.row("spec_id", gid, "spec_name", g.s("spec_name"))));
            values = Api.GSON.toJson(v);
            desc = Api.GSON.toJson(d);
        }
        String attrs = origin.isEmpty() ? "[]" : Api.GSON.toJson(Store.list(Store.row("attr_id", "1", "attr_value", origin), Store.row("attr_id", "2", "attr_value", year)));
        Map<String, Object> r = ok(b, "addproduct", "userid", id(seller), "shopid", sid, "productname", name, "columnid", id(col.i("ColId")),
                "templateid", id(template), "unit", "件", "weight", "1", "storage", id(stock), "minbuynum", "1", "price_type", tiers != null ? "1" : "2",
                "sale_type", "0", "pricelist", tiers == null ? "" : tiers, "pic", Api.GSON.toJson(Store.list(Store.row("base64str", key(b, pic, color)),
                        Store.row("base64str", key(b, pic + "-2", color - 0x101010)))), "content_pic", Api.GSON.toJson(Store.list(Store.row("base64str", key(b, pic + "-d", color)))),
                "attr_id", attrs, "pdt_desc", origin.isEmpty() ? "[]" : Api.GSON.toJson(Store.list(Store.row("attr_name", "产地", "attr_value", origin))),
                "spec", spec, "spec_values", values, "spec_desc", desc);
        return Store.toInt(((Map<?, ?>) r).get("id"));
    }

    /** The shop's enrolment of a product in a deal (activityId 0: a channel), its SKUs at the prices given in order, 50 of each. */
    static void deal(Backend b, String action, String sid, int activityId, int product, double... prices) {
        List<Object> sku = new ArrayList<>();
        List<Row> skus = Catalog.skus(b.st(), b.st().products.get(product));
        for (int i = 0; i < prices.length; i++) sku.add(Store.row("Goods_Id", skus.get(i).i("good_id"), "ActivityPrice", prices[i], "ActivityStorage", 50));
        ok(b, action, "req", Api.GSON.toJson(Store.row("activityId", activityId, "ActivityProductsId", 0, "productid", product, "ShopId", Store.toInt(sid), "sku", sku)));
    }

    /** A short video stored as an upload would be (an MP4 header; the player is a stand-in): its object key. */
    static String video(Backend b, String name) {
        String key = "seed/" + name + ".mp4";
        b.putObject(key, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'i', 's', 'o', '2'});
        return key;
    }

    /** Calls an action and returns its data; the seed stops on any refusal. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> ok(Backend b, String action, String... kv) {
        for (int i = 1; i < kv.length; i += 2) if (kv[i] == null) kv[i] = "";
        Map<String, Object> env = b.call(action, kv);
        if (Store.toInt(env.get("code")) != 0) throw new IllegalStateException("seed: " + action + " refused: " + env.get("msg"));
        Object data = env.get("data");
        return data instanceof Map ? (Map<String, Object>) data : new java.util.LinkedHashMap<>();
    }

    static String code(Backend b, String phone) {
        synchronized (b.st()) {
            if (!b.st().codes.containsKey(phone)) ok(b, "sendsmscode", "mobile", phone);
            return b.st().codes.get(phone);
        }
    }

    static String id(int n) { return String.valueOf(n); }

    /** A picture stored in the object store as an upload would be: its object key. */
    static String key(Backend b, String name, int rgb) {
        String key = "seed/" + name + ".png";
        synchronized (b.st()) {
            if (!b.st().objects.containsKey(key)) b.putObject(key, png(rgb));
        }
        return key;
    }

    /** The URL of a seeded picture. */
    static String picture(Backend b, String name, int rgb) { return b.st().img(key(b, name, rgb)); }

    /** A small plain picture in one colour with a lighter band, so that pictures can be told apart on screen. */
    static byte[] png(int rgb) {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb & 0xffffff));
        g.fillRect(0, 0, 120, 120);
        g.setColor(new Color(rgb & 0xffffff).brighter());
        g.fillRect(0, 80, 120, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static void printAccounts(Backend b) {
        System.out.println("  buyer:  " + BUYER_PHONE + " / password " + PASSWORD);
        System.out.println("  seller: " + SELLER_PHONE + " / password " + PASSWORD + " (shop " + Seller.shopOf(b.st(), b.st().users.first(u -> u.s("mobile_phone").equals(SELLER_PHONE)).i("user_id")).s("ShopName") + ")");
        System.out.println("  customer service: " + SERVICE_PHONE + " / password " + PASSWORD);
        System.out.println("  SMS codes are printed here as they are sent.");
    }
}
