package com.lorvenor.chapifa.home;

import static com.lorvenor.chapifa.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import backend.Store;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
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

    /** n more goods published by the seed's seller (green tea, 20 each). */
    static void publish(int n) {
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
