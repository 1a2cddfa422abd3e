package com.lorvenor.chapifa.home;

import static com.lorvenor.chapifa.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 13: searching goods from the home search bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {
    @Before
    public void seed() {
        server().reset();
    }

    @Test
    public void searchKeepsHistoryHotWordsAndSortsResults() throws Exception {
        Activity main = startApp();
        click(main.findViewById(R.id.tv_search));
        Activity search = follow(main);
        View root = search.getWindow().getDecorView();
        // hot goods, and no history yet
        assertNotNull(findText(root, "明前西湖龙井 特级 250g"));
        assertFalse(search.findViewById(R.id.historyLayout).isShown());

        // an empty search lists every good and keeps no history
        click(search.findViewById(R.id.searchBtn));
        Activity all = follow(search);
        assertEquals(6, results(all).size());
        assertFalse(search.findViewById(R.id.historyLayout).isShown());

        type(search.findViewById(R.id.searchEditText), "茶");
        click(search.findViewById(R.id.searchBtn));
        Activity found = follow(search);
        List<HomeProductsModel.ListBean> list = results(found);
        assertEquals(2, list.size());
        // back on the search screen, an emptied box shows the history
        backTo(search);
        type(search.findViewById(R.id.searchEditText), "");
        assertNotNull(findText(search.findViewById(R.id.historyTagLayout), "茶"));

        // price filter: ascending on select, descending on reselect
        View price = clickable(findText(found.getWindow().getDecorView(), "价格"));
        click(price);
        assertEquals("武夷山正山小种红茶", results(found).get(0).getProductname());
        click(price);
        assertEquals("云南普洱熟茶饼 357g", results(found).get(0).getProductname());

        // a result opens its product
        click(rowOf(found.getWindow().getDecorView(), "云南普洱熟茶饼 357g"));
        assertTrue(follow(found) instanceof ProductdetailsActivity);

        // the searched word is now a hot word
        Activity again = launch(new android.content.Intent(main, SearchActivity.class));
        assertNotNull(findText(again.findViewById(R.id.hotTagLayout), "茶"));
    }

    @SuppressWarnings("unchecked")
    private static List<HomeProductsModel.ListBean> results(Activity a) {
        RecyclerView list = ProductDetailTest.fragment(a, SearchResultFragment2.class).getView().findViewById(R.id.list_product);
        return ((BaseQuickAdapter<HomeProductsModel.ListBean, ?>) list.getAdapter()).getData();
    }

    /** The user comes back to a screen: it resumes. */
    private static void backTo(Activity a) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        settle();
    }
}
