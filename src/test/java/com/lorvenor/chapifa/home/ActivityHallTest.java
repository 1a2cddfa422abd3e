/*
 * Robolectric tests on a fixed 360 by 640 dp screen, for the thematic activity hall and the flash
 * sale opened from the home feed. Each test resets the server, signs in the buyer and starts the
 * app. It then clicks a feed entry, takes the activity that click started, and switches tabs,
 * looking for text inside the fragment now shown. The third test first enrols a second product in
 * the platform activity through a server call, then checks that the hall's column pages split the
 * goods by sub-column.
 */
package com.lorvenor.chapifa.home;

import static com.lorvenor.chapifa.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import backend.Store;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.home.thematicActivities.ThematicActivitiesMainActivity;
import com.lorvenor.chapifa.home.thematicActivities.ThematicAllFragment;
import com.lorvenor.chapifa.home.thematicActivities.ThematicClassifyActivity;
import com.lorvenor.chapifa.home.thematicActivities.ThematicGoodsFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 18 and 48: the platform's thematic activity hall and the flash sale, from their home feed entries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActivityHallTest {
    @Before
    public void seed() {
        // Resetting before each test keeps the third test's enrolment out of the others' data.
        server().reset();
    }

    @Test
    public void thematicHallShowsItsTabsAndGoods() throws Exception {
        signInBuyer();
        Activity main = startApp();
        View feed = ProductDetailTest.fragment(main, HomeFragment.class).getView();
        click(feed.findViewById(R.id.ly_activity));
        // follow returns the activity that the click on the main screen started.
        Activity hall = follow(main);
        assertTrue(hall instanceof ThematicActivitiesMainActivity);
        View root = hall.getWindow().getDecorView();
        View home = ProductDetailTest.fragment(hall, com.lorvenor.chapifa.home.thematicActivities.ThematicHomeFragment.class).getView();
        assertNotNull(findText(home, "明前西湖龙井 特级 250g"));
        assertNotNull(findText(home, "宜兴原矿紫砂壶 200ml"));
        // the video tab lists the goods with a video, the mine tab the user's own record
        click(clickable(findText(root, "视频")));
        View videos = ProductDetailTest.fragment(hall, com.lorvenor.chapifa.home.thematicActivities.ThematicVideoFragment.class).getView();
        // A video tile shows its view count, which is zero in the seed data.
        assertNotNull(findText(videos, "0观看"));
        assertNotNull(findText(videos, "宜兴原矿紫砂壶 200ml"));
        click(clickable(findText(root, "全部")));
        // The all tab counts the activity's goods; the seed data enrols one.
        assertNotNull(findText(ProductDetailTest.fragment(hall, com.lorvenor.chapifa.home.thematicActivities.ThematicAllFragment.class).getView(), "1款活动好货"));
        click(clickable(findText(root, "我的")));
        assertNotNull(findText(ProductDetailTest.fragment(hall, com.lorvenor.chapifa.home.thematicActivities.ThematicMineFragment.class).getView(), "茶友小王"));
    }

    @Test
    public void flashSaleShowsSessionsAndSellsAtTheSalePrice() throws Exception {
        signInBuyer();
        Activity main = startApp();
        View feed = ProductDetailTest.fragment(main, HomeFragment.class).getView();
        // The feed's flash-sale entry already shows the session price, 79.
        assertNotNull(findText(feed.findViewById(R.id.ly_seckill), "¥79"));
        click(feed.findViewById(R.id.ly_seckill));
        Activity sale = follow(main);
        assertTrue(sale instanceof SeckillActivity);
        View root = sale.getWindow().getDecorView();
        assertNotNull(findText(root, "抢购进行中"));
        assertNotNull(findText(root, "即将开抢"));
        // The upcoming session lists the red tea; the running session's tab, opened next, must
        // not.
        click(clickable(findText(root, "即将开抢")));
        assertNotNull(findText(ProductDetailTest.fragment(sale, SeckillFragment.class).getView(), "武夷山正山小种红茶"));
        click(clickable(findText(root, "抢购进行中")));
        View now = ProductDetailTest.fragment(sale, SeckillFragment.class).getView();
        assertNull(findText(now, "武夷山正山小种红茶"));
        // pulled to refresh, a tap on a row before the list comes back does nothing
        View row = rowOf(now, "安溪铁观音 清香型 500g");
        HomeFeedTest.pull(now.findViewById(R.id.refreshLayout));
        // The stale tap must start nothing: the next follow(sale) has to return the detail page
        // opened by the item click after it.
        row.performClick();
        settle();
        ProductDetailTest.clickItem(findText(now, "安溪铁观音 清香型 500g"));
        Activity detail = follow(sale);
        View page = detail.getWindow().getDecorView();
        assertNotNull(findText(page, "限时秒杀"));
        // Ordering from a flash-sale detail page must carry the session price into the confirm
        // screen.
        click(findText(page, "立即订购"));
        Activity confirm = follow(detail);
        // one at the session price 79, plus 10 freight
        assertEquals("¥89", ((android.widget.TextView) confirm.findViewById(R.id.totalView)).getText().toString());
    }

    @Test
    public void aColumnsTabsShowEachSubColumnsOwnGoods() throws Exception {
        // a red tea joins the 春茶节 beside the green one: the 茶叶 column gets the tabs 绿茶 and 红茶
        Store st = server().state();
        // The first activity whose kind is plat is the one the hall shows.
        Store.Row plat = st.activities.first(a -> "plat".equals(a.s("kind")));
        Store.Row hongcha = st.products.first(p -> p.s("productname").startsWith("武夷山正山小种"));
        int goodId = st.goods.first(g -> g.i("product_id") == hongcha.i("id")).i("good_id");
        // The request gives ActivityProductsId 0 and one SKU, the red tea's first good, at
        // activity price 32 with 50 in stock.
        java.util.Map<String, Object> enrolled = server().call("enrolactivityproducts", "req", "{\"activityId\":" + plat.i("ID")
                + ",\"ActivityProductsId\":0,\"productid\":" + hongcha.i("id") + ",\"ShopId\":" + hongcha.i("shopId")
                + ",\"sku\":[{\"Goods_Id\":" + goodId + ",\"ActivityPrice\":32,\"ActivityStorage\":50}]}");
        // A code of 0 means the enrolment was accepted; any other code carries the reason in the
        // map printed on failure.
        assertEquals(String.valueOf(enrolled), 0, Store.toInt(enrolled.get("code")));
        signInBuyer();
        Activity main = startApp();
        click(ProductDetailTest.fragment(main, HomeFragment.class).getView().findViewById(R.id.ly_activity));
        Activity hall = follow(main);
        click(clickable(findText(hall.getWindow().getDecorView(), "全部")));
        View all = ProductDetailTest.fragment(hall, ThematicAllFragment.class).getView();
        // The all tab's title is the column that now holds both teas.
        assertEquals("茶叶", ((android.widget.TextView) all.findViewById(R.id.tv_title)).getText().toString());
        click(all.findViewById(R.id.tv_title));
        Activity classify = follow(hall);
        assertTrue(classify instanceof ThematicClassifyActivity);
        ViewPager pager = classify.findViewById(R.id.viewPager);
        // Three pages: the whole column first, then one page per sub-column.
        assertEquals(3, pager.getAdapter().getCount());
        String[] shown = new String[3];
        for (int i = 0; i < 3; i++) {
            // Each page is selected and settled before its fragment is read, so the text checked
            // belongs to that page.
            pager.setCurrentItem(i);
            settle();
            View page = ProductDetailTest.fragment(classify, ThematicGoodsFragment.class).getView();
            // For example, a page titled 绿茶 that shows only the longjing yields "绿茶: 龙井", and the
            // first page, showing both teas, yields "为你推荐: 龙井 小种".
            shown[i] = pager.getAdapter().getPageTitle(i) + ":" + (findText(page, "明前西湖龙井") != null ? " 龙井" : "")
                    + (findText(page, "武夷山正山小种") != null ? " 小种" : "");
        }
        // 为你推荐 shows the whole column, each sub-column tab only its own tea
        assertEquals("为你推荐: 龙井 小种|绿茶: 龙井|红茶: 小种", String.join("|", shown));
    }
}
