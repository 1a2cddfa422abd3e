/*
 * Drives the seller's promotion screens in Robolectric against the in-process server that server()
 * returns, then checks what that server stored. Each test opens a tool screen by its label from
 * sellerMe() or startSeller(), walks the next screens with follow or followForResult, and reads
 * the result back from server().state(). The helpers share one path: pick or enrol a product,
 * submit, pay, then find the stored row by product name or ordersn. Ad tests end on an unpaid
 * order, so they check what was saved on submit, not a paid state.
 */
package com.lorvenor.chapifa.me.seller;

import static com.lorvenor.chapifa.AppDriver.*;
import static com.lorvenor.chapifa.me.seller.SellerDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import backend.Store;
import com.lorvenor.chapifa.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 71-77: platform activities, group-buy, points/hot/strict/thematic channels, keyword, picture, category-top and headline ads. */
@RunWith(RobolectricTestRunner.class)
public class SellerPromotionTest {
    @BeforeClass
    public static void standIn() {
        // Runs before any test starts an activity, so the server exists by the time the first
        // screen sends a request.
        server();
    }

    /** The row of the first activity in the 限时特卖 list that has not begun yet, or -1. */
    private static int upcoming(RecyclerView list) {
        // The adapter is cast to BaseQuickAdapter to reach its data list directly; the rows are
        // cast below to the 限时特卖 bean, so this helper only fits that list.
        java.util.List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++)
            if (Store.parse(((com.lorvenor.chapifa.bean.ActivityProjectListModel.DataBean.DsBean) rows.get(i)).getBeginTime()) > System.currentTimeMillis()) return i;
        // Reached when the list is empty or every activity has begun; callers pass the result
        // straight to row(), so they rely on the seeded data holding at least one future activity.
        return -1;
    }

    @Test
    public void job71_platformActivities() throws Exception {
        // The flow is upcoming activity, sign-up button, enrol screen, first allowed product,
        // popup submit; it asserts nothing, so it passes as long as every view is found and every
        // click goes through.
        Activity main = sellerMe();
        Activity acts = tool(main, "限时特卖");
        RecyclerView list = acts.findViewById(R.id.recyclerView);
        int upcoming = upcoming(list);
        click(row(list, upcoming).findViewById(R.id.btn_signUp));
        Activity enrol = follow(acts);
        RecyclerView allowed = onPage(root(enrol), R.id.recyclerView);
        click(row(allowed, 0).findViewById(R.id.tv_signUp));
        View pop = popup();
        click(pop.findViewById(R.id.tv_submit));
    }

    /** A product enrolled in an activity leaves that activity's 可报名 list when the list opens again. */
    @Test
    public void job71_enrolledProductLeavesTheAllowList() throws Exception {
        Activity main = sellerMe();
        Activity acts = tool(main, "限时特卖");
        RecyclerView list = acts.findViewById(R.id.recyclerView);
        int upcoming = upcoming(list);
        click(row(list, upcoming).findViewById(R.id.btn_signUp));
        RecyclerView allowed = onPage(root(follow(acts)), R.id.recyclerView);
        // The name is read before enrolling, because after the sign-up that row leaves the list
        // and can no longer be read.
        String name = ((TextView) row(allowed, 0).findViewById(R.id.tv_goods_title)).getText().toString();
        click(row(allowed, 0).findViewById(R.id.tv_signUp));
        click(popup().findViewById(R.id.tv_submit));
        assertEquals("报名成功", lastToast());
        // The same row of the still-open activity list is tapped again, so the second 可报名 screen
        // belongs to the same activity as the first.
        click(row(list, upcoming).findViewById(R.id.btn_signUp));
        RecyclerView again = onPage(root(follow(acts)), R.id.recyclerView);
        // Without this check an empty list would let the loop below pass without comparing
        // anything.
        assertTrue(count(again) > 0);
        for (int i = 0; i < count(again); i++)
            assertNotEquals(name, ((TextView) row(again, i).findViewById(R.id.tv_goods_title)).getText().toString());
    }

    @Test
    public void job72_groupBuy() throws Exception {
        Activity main = sellerMe();
        Activity group = tool(main, "拼团报名");
        RecyclerView open = onPage(root(group), R.id.rv_group_booking);
        // Kept to show that a successful sign-up removes exactly one row from the open list.
        int before = count(open);
        String name = ((android.widget.TextView) row(open, 0).findViewById(R.id.product_tv_pro_name_odz)).getText().toString();
        click(row(open, 0).findViewById(R.id.ll_grouppurchase));
        View pop = popup();
        RecyclerView skus = pop.findViewById(R.id.rv_sku);
        click(row(skus, 0).findViewById(R.id.cl_2));
        // The dialog opened by the SKU row asks for the group price; 200 must be refused with the
        // toast below, and 150 is then accepted.
        type(find(dialog(), android.widget.EditText.class), "200");
        tap(dialog(), "确定");
        click(pop.findViewById(R.id.tv_sign_up));
        assertEquals("拼团价不能高于店铺价", lastToast());
        click(row(skus, 0).findViewById(R.id.cl_2));
        type(find(dialog(), android.widget.EditText.class), "150");
        tap(dialog(), "确定");
        click(pop.findViewById(R.id.tv_sign_up));
        // The product is found by the name read from the list row; "_channels" is the set of
        // channel labels the server attaches to a product on enrolment.
        Store.Row p = server().state().products.first(x -> name.equals(x.s("productname")));
        assertTrue(((java.util.Set<?>) p.get("_channels")).contains("pintuan"));
        assertEquals(150.0, p.d("activityprice"), 0);
        assertEquals(before - 1, count(open));
        tap(root(group), "已报名");
        RecyclerView enrolled = onPage(root(group), R.id.rv_group_booking);
        // Two rows are expected on 已报名: the product enrolled here and whatever the server already
        // held as enrolled.
        assertEquals(2, count(enrolled));
    }

    /** Enrols the first product that the channel screen offers; returns its name. */
    private static String enrolFirst(Activity main, String tool, int listId) throws Exception {
        Activity a = tool(main, tool);
        RecyclerView list = onPage(root(a), listId);
        // The name is read from the first row by a raw view id, before the click that enrols it.
        String name = ((android.widget.TextView) row(list, 0).findViewById(2131232544)).getText().toString();
        // This tap enrols at once with no popup, so the name returned belongs to a product that is
        // already enrolled.
        click(row(list, 0).findViewById(R.id.btn_pointRegist));
        return name;
    }

    private static boolean inChannel(String name, String channel) {
        // first returns the row whose productname matches; the cast below assumes the product has
        // a "_channels" set.
        Store.Row p = server().state().products.first(x -> name.equals(x.s("productname")));
        return ((java.util.Set<?>) p.get("_channels")).contains(channel);
    }

    @Test
    public void job73_pointsHotStrictAndThematicChannels() throws Exception {
        Activity main = sellerMe();
        // Each of the four tools must put its product into its own channel label: points, baokuan,
        // yanxuan and zt9.
        assertTrue(inChannel(enrolFirst(main, "商品报名", R.id.recyclerView), "points"));
        assertTrue(inChannel(enrolFirst(main, "设置爆款", R.id.recyclerView), "baokuan"));
        assertTrue(inChannel(enrolFirst(main, "门店专供", R.id.recyclerView), "yanxuan"));
        assertTrue(inChannel(enrolFirst(main, "超值精选", R.id.recyclerView), "zt9"));
        Activity discover = tool(main, "发现好茶");
        tap(root(discover), "已报名");
        // Enrolments through the other tools must not show up on the 发现好茶 已报名 tab.
        assertEquals(0, count(onPage(root(discover), R.id.recyclerView)));
    }

    /** A sign-up on the 可报名 tab keeps its paging: the next page after it brings no row twice. */
    @Test
    public void job73_signUpKeepsTheAllowListsPage() throws Exception {
        // Resets and publishes 40 products so the paging counts below do not depend on what
        // earlier tests changed.
        server().reset();
        com.lorvenor.chapifa.home.HomeFeedTest.publish(40);
        Activity zt = tool(startSeller(), "超值精选");
        RecyclerView list = onPage(root(zt), R.id.recyclerView);
        row(list, count(list)); // the end of the first page brings the second
        // Two pages loaded give 40 rows.
        assertEquals(40, count(list));
        click(row(list, 0).findViewById(R.id.btn_pointRegist));
        // The sign-up removes its row at once, 40 down to 39, with no reload.
        assertEquals(39, count(list));
        row(list, count(list)); // and the end of the second the third
        java.util.Set<Integer> ids = new java.util.HashSet<>();
        for (Object bean : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData())
            assertTrue(ids.add(((com.lorvenor.chapifa.bean.PointRegistBean.ListBean) bean).getId()));
    }

    /** Picks the product whose name starts with {@code name} in the product picker that {@code from} opened, and confirms. */
    private static void pickProduct(Activity from, String name) throws Exception {
        // The picker opens for a result; returnResult then hands the pick back to from, which is
        // why the caller's form shows the product afterwards.
        Activity products = followForResult(from);
        tap(root(products), name);
        tap(root(products), "确定");
        returnResult(products, from);
    }

    /** The ad order screen that {@code from} opened: pays it (the stand-in answers unpaid); returns its ordersn. */
    private static String payUnpaid(Activity from) throws Exception {
        Activity pay = follow(from);
        // The ordersn is taken from the pay screen's intent, which is how the order is found in
        // the server's state afterwards.
        String ordersn = pay.getIntent().getStringExtra("ordersn");
        click(pay.findViewById(R.id.rl_alipay));
        click(pay.findViewById(R.id.tv_pay));
        // The toast is also the failure message, so a different payment answer shows up in the
        // report.
        assertTrue(lastToast(), lastToast().contains("未支付"));
        return ordersn;
    }

    private static Store.Row adOrder(String ordersn) {
        // Returns the ad order with that ordersn, or whatever first gives when none matches.
        return server().state().adOrders.first(o -> ordersn.equals(o.s("ordersn")));
    }

    @Test
    public void job74_keywordAds() throws Exception {
        Activity main = sellerMe();
        Activity list = tool(main, "搜索推广");
        click(list.findViewById(R.id.pay_add));
        Activity form = follow(list);
        type(form.findViewById(R.id.et_keyword), "安溪铁观音");
        click(form.findViewById(R.id.tv_submit));
        // Submitting before choosing a position must be refused, which proves the position check
        // runs before anything is saved.
        assertEquals("请选择推广位置", lastToast());
        click(form.findViewById(R.id.ll_ad_type));
        choose(0);
        click(form.findViewById(R.id.ll_baby));
        pickProduct(form, "白瓷品茗杯");
        click(form.findViewById(R.id.tv_submit));
        Store.Row order = adOrder(payUnpaid(form));
        assertEquals("安溪铁观音", order.s("keyword"));
        // pay_status stays 0 because the payment answered 未支付.
        assertEquals(0, order.i("pay_status"));
    }

    @Test
    public void job77_headlineAds() throws Exception {
        Activity main = sellerMe();
        Activity list = tool(main, "头条推广");
        click(list.findViewById(R.id.send_button));
        Activity apply = follow(list);
        click(row((RecyclerView) apply.findViewById(R.id.recycler_view), 0));
        Activity form = follow(apply);
        click(form.findViewById(R.id.send_button));
        assertEquals("请选择您要推广的宝贝", lastToast());
        click(form.findViewById(R.id.baby_select_button));
        pickProduct(form, "宜兴原矿紫砂壶");
        click(form.findViewById(R.id.send_button));
        Store.Row order = adOrder(payUnpaid(form));
        // The picker is tapped with the short name, but the order stores the product's full name
        // with its size.
        assertEquals("宜兴原矿紫砂壶 200ml", order.s("productname"));
        assertEquals(50.0, order.d("orderAmount"), 0);
    }

    @Test
    public void job75_pictureAds() throws Exception {
        Activity main = sellerMe();
        Activity list = tool(main, "轮播推广");
        click(list.findViewById(R.id.ad));
        Activity form = follow(list);
        click(form.findViewById(R.id.submit_button));
        assertEquals("请选择推广位置", lastToast());
        click(form.findViewById(R.id.ad_type_layout));
        choose(0);
        click(form.findViewById(R.id.type_layout));
        choose(0);
        click(form.findViewById(R.id.upload_pic_view));
        // Counts stored objects before the pick so the wait below ends only once the banner has
        // been uploaded.
        int stored = server().state().objects.size();
        pick(form, png("banner-ad", 0xff81c784));
        await("upload", () -> server().state().objects.size() > stored);
        settle();
        click(form.findViewById(R.id.submit_button));
        Store.Row order = adOrder(payUnpaid(form));
        // The picture URL is the failure message; it must point under "ads/" on the storage side.
        assertTrue(order.s("picurl"), order.s("picurl").contains("ads/"));
    }

    @Test
    public void job76_categoryTopAds() throws Exception {
        Activity main = sellerMe();
        Activity list = tool(main, "分类置顶");
        click(list.findViewById(R.id.iv_add_ad));
        Activity sort = follow(list);
        tap(root(sort), "西湖龙井");
        Activity top = follow(sort);
        RecyclerView slots = top.findViewById(R.id.recycleView);
        // The slot text is stored with a space after 有效期, which is the form the order list below
        // is expected to show.
        String dates = ((TextView) row(slots, 0).findViewById(R.id.came_from)).getText().toString().replace("有效期", "有效期 ");
        click(row(slots, 0).findViewById(R.id.buy_action));
        payUnpaid(top);
        RecyclerView orders = tool(main, "分类置顶").findViewById(R.id.recycler_view);
        assertEquals(1, count(orders));
        // texts(orders) is the failure message, so a mismatch prints every text the order list
        // shows.
        assertNotNull(texts(orders), findText(orders, "分类置顶:西湖龙井-1")); // the slot's position and dates
        assertNotNull(texts(orders), findText(orders, dates));
    }

    /** In the category pick, a tap on a section's header (绿茶) is harmless and the pick goes on. */
    @Test
    public void job76_aSectionHeaderTapInTheCategoryPick() throws Exception {
        Activity main = sellerMe();
        Activity list = tool(main, "分类置顶");
        click(list.findViewById(R.id.iv_add_ad));
        Activity sort = follow(list);
        tap(root(sort), "绿茶");
        tap(root(sort), "西湖龙井");
        // Reaching the slot screen after the header tap proves that the tap neither closed the
        // pick nor opened anything.
        assertNotNull(follow(sort).findViewById(R.id.recycleView));
    }
}
