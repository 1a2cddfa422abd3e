package com.lorvenor.chapifa.home;

import static com.lorvenor.chapifa.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import backend.Store;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.home.live.fragment.LiveListFragment;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 11: the home feed, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFeedTest {
    @Before
    public void seed() {
        server().reset();
    }

    @Test
    public void tabsBannerMenuProductsAndLoadMore() throws Exception {
        publish(20);
        Activity main = startApp();
        View home = ProductDetailTest.fragment(main, HomeMainFragment.class).getView();
        View feed = ProductDetailTest.fragment(main, HomeFragment.class).getView();
        // the menu and the category blocks
        assertNotNull(findText(feed, "严选"));
        assertNotNull(findText(feed, "茶叶批发"));
        assertNotNull(findText(feed, "茶具批发"));

        // the recommended list pages: 26 goods at 20 a page
        RecyclerView list = ProductDetailTest.fragment(main, HomeProductsFragment.class).getView().findViewById(R.id.rv_products_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        assertEquals(26, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        // the top banner is the shop's banner, linking to its product
        ViewPager pages = find(feed.findViewById(R.id.top_banner), ViewPager.class);
        click(pages.getChildAt(0));
        Activity detail = follow(main);
        assertTrue(detail instanceof ProductdetailsActivity);
        assertNotNull(findText(detail.getWindow().getDecorView(), "明前西湖龙井 特级 250g"));

        // the 茶具 tab shows its subcategories and goods only
        click((View) findText(home, "茶具").getParent());
        View tab = ProductDetailTest.fragment(main, HomeClassifyFragment.class).getView();
        assertNotNull(findText(tab, "紫砂壶"));
        assertNotNull(findText(tab, "宜兴原矿紫砂壶 200ml"));
        assertNull(findText(tab, "明前西湖龙井"));
    }

    /** A long press on a feed product opens its mask, whose 收藏 adds the product to the favourites. */
    @Test
    public void longPressMaskAddsTheProductToTheFavourites() throws Exception {
        signInBuyer();
        Activity main = startApp();
        View row = rowOf(ProductDetailTest.fragment(main, HomeProductsFragment.class).getView(), "武夷山正山小种红茶");
        row.performLongClick();
        settle();
        click(row.findViewById(R.id.ll_collection));
        assertEquals("收藏成功", lastToast());
        Store.Row fav = server().state().favs.first(f -> f.i("user_id") == user("13800000001").i("user_id"));
        assertTrue(server().state().products.get(fav.i("product_id")).s("productname").startsWith("武夷山正山小种红茶"));
    }

    /** A pull to refresh keeps each tab on its own page: the live tab goes when the live ends (实惠 then shows goods) and comes back with it. */
    @Test
    public void refreshKeepsEachTabOnItsOwnPage() throws Exception {
        Activity main = startApp();
        View feed = ProductDetailTest.fragment(main, HomeFragment.class).getView();
        click(clickable(exactText(feed.findViewById(R.id.snap_tab), "精选")));
        assertNotNull(ProductDetailTest.fragment(main, LiveListFragment.class));
        pull(feed.findViewById(R.id.refreshLayout)); // nothing changed: the live tab stays
        settle();
        click(clickable(exactText(feed.findViewById(R.id.snap_tab), "精选")));
        assertNotNull(ProductDetailTest.fragment(main, LiveListFragment.class));

        // the live ends: its tab goes and 实惠 takes the third place, with its own goods page
        List<Store.Row> running = server().state().lives.where(l -> l.i("status") == 1);
        for (Store.Row live : running) live.put("status", 0);
        pull(feed.findViewById(R.id.refreshLayout));
        settle();
        assertNull(exactText(feed.findViewById(R.id.snap_tab), "精选"));
        click(clickable(exactText(feed.findViewById(R.id.snap_tab), "实惠")));
        assertNull(ProductDetailTest.fragment(main, LiveListFragment.class));
        assertNotNull(ProductDetailTest.fragment(main, HomeProductsFragment.class));

        // a live runs again: its tab comes back with a new live list
        for (Store.Row live : running) live.put("status", 1);
        pull(feed.findViewById(R.id.refreshLayout));
        settle();
        click(clickable(exactText(feed.findViewById(R.id.snap_tab), "精选")));
        assertNotNull(ProductDetailTest.fragment(main, LiveListFragment.class));
    }

    /** Pulls the list in that refresh layout down from its top and lets go, as a finger does (the reply comes on settle()). */
    static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        int[][] steps = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}};
        for (int[] step : steps) {
            MotionEvent e = MotionEvent.obtain(t, t, step[0], layout.getWidth() / 2f, 20 + step[1], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** n more goods published by the seed's seller (green tea, 20 each). */
    public static void publish(int n) {
        Store st = server().state();
        String seller = "" + user("13800000002").i("user_id");
        String col = "" + st.columns.first(c -> c.s("ColTitle").equals("碧螺春")).i("ColId");
        String shop = "" + st.shops.all().get(0).i("ShopId");
        for (int i = 1; i <= n; i++) {
            server().call("addproduct", "userid", seller, "shopid", shop, "productname", "碧螺春 " + i + "号", "columnid", col,
                    "templateid", "" + st.templates.all().get(0).i("ID"), "storage", "100", "minbuynum", "1", "price_type", "1",
                    "pricelist", "[{\"min_buycount\":1,\"price\":20}]", "pic", "[{\"base64str\":\"seed/longjing.png\"}]");
        }
    }
}
