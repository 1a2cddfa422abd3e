/*
 * Robolectric tests for screens opened from the home menu: the shop list with its search history,
 * the new arrivals, the curated channels, the gift zone and strict selection. The server is reset
 * before each test. menu finds an entry by its exact title, paging the sideways menu until the
 * entry shows, clicks it and returns the activity it started. exactText serves titles that also
 * occur inside longer titles, where a partial match would hit the wrong entry. Each test then
 * checks which goods the screen, its tabs or its fragments show.
 */
package com.lorvenor.chapifa.home;

import static com.lorvenor.chapifa.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.lorvenor.chapifa.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 14, 15, 16, 17: the shop list, the curated channels, strict selection and the gift zone, opened from the home menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChannelsTest {
    @Before
    public void seed() {
        // Without a reset, the ten shops added in the shop test would remain in the data for later
        // tests.
        server().reset();
    }

    @Test
    public void findShopsListsAndSearchesShops() throws Exception {
        backend.Store.Row seed = server().state().shops.all().get(0);
        // Each added shop copies the first seed shop with its VIP flag, deposit, filing and
        // description cleared, so any mark or description on its card could only be left over from
        // a reused view.
        for (int i = 1; i <= 10; i++) // shops without a filing, VIP, deposit or description
            server().state().shops.add(seed.with("ShopName", "新茶铺" + i, "VIP", 0, "Money", 0, "_zizhi", null, "ShopDescript", ""));
        Activity main = startApp();
        Activity shops = menu(main, "好店");
        assertTrue(shops instanceof DailyGoodShopsActivity);
        View list = ProductDetailTest.fragment(shops, DailyStoreFragment.class).getView();
        assertNotNull(findText(list, "安溪茶山直供"));
        // Position 0 of this list is a header, so the first shop sits at position 1.
        View first = ((RecyclerView) list.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView; // under the header
        assertNotNull(findText(first, "安溪茶山直供"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.authenticate_img).getVisibility()); // its filing is approved: certified
        View ad = ((RecyclerView) list.findViewById(R.id.rv_recommend)).findViewHolderForAdapterPosition(0).itemView; // recommended: certified, not marked important
        assertEquals(View.VISIBLE, ad.findViewById(R.id.tv_menxian).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.tv_zhongdian).getVisibility());
        // scrolled through, a reused card keeps none of the seed shop's marks or description
        RecyclerView ads = list.findViewById(R.id.rv_recommend), rows = list.findViewById(R.id.recycler_view);
        // Each recommended card is scrolled into view in turn; none of the three marks may show on
        // any card after the first.
        for (int i = 1; i < ads.getAdapter().getItemCount(); i++) {
            ads.scrollToPosition(i);
            settle();
            for (int mark : new int[]{R.id.tv_menxian, R.id.tv_baojia, R.id.tv_baozhengjin})
                assertEquals(View.GONE, ads.findViewHolderForAdapterPosition(i).itemView.findViewById(mark).getVisibility());
        }
        // Rows start at 2, after the header and the first shop. A row not laid out yet comes back
        // null and is skipped, and only the added shops are checked for the seed shop's
        // description.
        for (int i = 2; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            settle();
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            if (row != null && findText(row.itemView, "新茶铺") != null) assertNull(findText(row.itemView, "产地直供"));
        }

        click(shops.findViewById(R.id.search));
        Activity search = follow(shops);
        // The search screen stays open beneath each results screen, so later searches type into it
        // again.
        type(search.findViewById(R.id.searchEditText), "安溪");
        click(search.findViewById(R.id.searchBtn));
        Activity found = follow(search);
        assertNotNull(findText(found.getWindow().getDecorView(), "安溪茶山直供"));
        type(search.findViewById(R.id.searchEditText), "普洱");
        click(search.findViewById(R.id.searchBtn));
        // A search for 普洱 must not find the 安溪 shop.
        Activity none = follow(search);
        assertNull(findText(none.getWindow().getDecorView(), "安溪茶山直供"));
        // both words are kept, the newest first, and a kept word searches again
        assertNotNull(findText(search.findViewById(R.id.historyRecyclerView), "普洱"));
        // Tapping the kept word runs its search again without retyping it.
        click(rowOf(search.findViewById(R.id.historyRecyclerView), "安溪").findViewById(R.id.tv_item_lishi_flow));
        assertNotNull(findText(follow(search).getWindow().getDecorView(), "安溪茶山直供"));
        // a word with a space is kept whole when the search opens again
        type(search.findViewById(R.id.searchEditText), "安溪 茶山");
        click(search.findViewById(R.id.searchBtn));
        follow(search);
        // The search screen is opened afresh from the shop list so that the history is read back
        // rather than taken from the screen still open.
        click(shops.findViewById(R.id.search));
        Activity again = follow(shops);
        // exactText needs the whole 安溪 茶山 on one history entry, so a word split at its space fails
        // here.
        assertNotNull(exactText(again.findViewById(R.id.historyRecyclerView), "安溪 茶山"));
    }

    @Test
    public void newArrivalsListTheNewestGoods() throws Exception {
        // One new product is put up through HomeFeedTest's helper, and the checks below look for
        // it as 碧螺春 1号.
        HomeFeedTest.publish(1);
        Activity main = startApp();
        Activity fresh = menu(main, "新品");
        assertTrue(fresh instanceof NewProductActivity);
        assertNotNull(findText(fresh.getWindow().getDecorView(), "碧螺春 1号"));
        // the daily new list lists it too (no screen of the app opens DailyNewActivity)
        Activity daily = launch(new android.content.Intent(main, DailyNewActivity.class));
        assertNotNull(findText(daily.getWindow().getDecorView(), "碧螺春 1号"));
    }

    @Test
    public void curatedChannelsListTheirGoods() throws Exception {
        Activity main = startApp();
        Activity discover = menu(main, "发现好货");
        assertTrue(discover instanceof DiscoverGoodsActivity);
        assertNotNull(findText(discover.getWindow().getDecorView(), "云南普洱熟茶饼 357g"));
        Activity sale = menu(main, "9.9特卖");
        assertTrue(sale instanceof SpecialSaleActivity);
        // the price tabs list the goods of their band: the ¥128 puer under 59元以上, not under 9.9元以下
        click(clickable(findText(sale.getWindow().getDecorView(), "9.9元以下")));
        assertNull(findText(ProductDetailTest.fragment(sale, SpecialSaleFragment.class).getView(), "云南普洱熟茶饼 357g"));
        click(clickable(findText(sale.getWindow().getDecorView(), "59元以上")));
        assertNotNull(findText(ProductDetailTest.fragment(sale, SpecialSaleFragment.class).getView(), "云南普洱熟茶饼 357g"));
        Activity video = menu(main, "视频好货");
        assertTrue(video instanceof VideoProductListActivity);
        View videos = video.getWindow().getDecorView();
        assertNotNull(findText(videos, "明前西湖龙井 特级 250g"));
        assertNotNull(findText(videos, "宜兴原矿紫砂壶 200ml"));
        // The video list holds only goods that have a video, and the tieguanyin has none.
        assertNull(findText(videos, "安溪铁观音"));
        ProductDetailTest.clickItem(findText(videos, "宜兴原矿紫砂壶 200ml"));
        assertTrue(follow(video) instanceof ProductdetailsActivity);
    }

    @Test
    public void giftZoneListsItsGoodsByCategory() throws Exception {
        Activity main = startApp();
        Activity gifts = menu(main, "福利专区");
        assertTrue(gifts instanceof GiftZoneActivity);
        View root = gifts.getWindow().getDecorView();
        assertNotNull(findText(ProductDetailTest.fragment(gifts, GiftZoneFragment.class).getView(), "云南普洱熟茶饼 357g"));
        // The click goes to the parent of the category label.
        click((View) findText(root, "茶具").getParent());
        View tools = ProductDetailTest.fragment(gifts, GifZoneListFragment.class).getView();
        // The tea-ware category has no goods, so its list shows the empty notice.
        assertNotNull(findText(tools, "暂无数据"));
        click((View) findText(root, "茶叶").getParent());
        View tea = ProductDetailTest.fragment(gifts, GifZoneListFragment.class).getView();
        ProductDetailTest.clickItem(findText(tea, "云南普洱熟茶饼 357g"));
        assertTrue(follow(gifts) instanceof ProductdetailsActivity);
    }

    @Test
    public void strictSelectionListsSelectedGoods() throws Exception {
        Activity main = startApp();
        Activity strict = menu(main, "严选");
        assertTrue(strict instanceof StoresForActivity);
        View root = strict.getWindow().getDecorView();
        assertNotNull(findText(root, "明前西湖龙井 特级 250g"));
        assertNull(findText(root, "安溪铁观音"));
        // a quick second tap: the first category's (it has the 龙井) late reply stays out of the
        // second's empty list
        TabLayout tabs = strict.findViewById(2131232298);
        tabs.getTabAt(1).select();
        tabs.getTabAt(2).select();
        settle();
        // After settling, the second tab's empty list must not show the longjing from the first
        // tab's late reply.
        assertNull(findText(root, "明前西湖龙井 特级 250g"));
        tabs.getTabAt(0).select();
        settle();
        ProductDetailTest.clickItem(findText(root, "明前西湖龙井 特级 250g"));
        assertTrue(follow(strict) instanceof ProductdetailsActivity);
    }

    /** Clicks a home menu entry and opens the screen it starts. */
    static Activity menu(Activity main, String title) throws ClassNotFoundException {
        View feed = ProductDetailTest.fragment(main, HomeFragment.class).getView();
        View menu = feed.findViewById(R.id.ly_trans);
        // This first looks on the menu page currently shown.
        View v = exactText(menu, title);
        // the menu pages sideways: the user swipes until the entry shows
        RecyclerView pages = find(menu, RecyclerView.class);
        // The loop stops when the entry is found or when every page has been scrolled to; a title
        // missing from all pages fails the assertion below.
        for (int i = 0; v == null && i < pages.getAdapter().getItemCount(); i++) {
            pages.scrollToPosition(i);
            settle();
            v = exactText(menu, title);
        }
        assertNotNull("no menu entry " + title, v);
        click(clickable(v));
        return follow(main);
    }

    /** The shown text view whose whole text is this (findText matches parts: 爆款 is in 火爆款). */
    static View exactText(View v, String text) {
        // A hidden view is skipped together with its children, so titles on menu pages out of
        // sight do not match.
        if (!v.isShown()) return null;
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text)) return v;
        // The search is depth first, and the first match in child order is returned.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = exactText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }
}
