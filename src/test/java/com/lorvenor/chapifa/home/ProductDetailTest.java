/*
 * Covers a product's detail screen reached from the home feed: its price range, its picture, the
 * shop follow, and the SKU dialog that both add-to-cart and buy-now open. It also holds helpers
 * that other tests in this package use. The dialog helper finds the SKU dialog by tag, clickItem
 * clicks the RecyclerView row holding a view, and fragment searches nested fragment managers for a
 * visible fragment of a class.
 */
package com.lorvenor.chapifa.home;

import static com.lorvenor.chapifa.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import backend.Store;
import com.lorvenor.chapifa.R;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 21: a product's detail and its SKU pick, reached from the home feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductDetailTest {
    @Before
    public void seed() {
        server().reset();
    }

    @Test
    public void pickSkusThenAddToCartAndBuyNow() throws Exception {
        signInBuyer();
        Activity main = startApp();
        View feed = fragment(main, HomeProductsFragment.class).getView();
        clickItem(findText(feed, "武夷山正山小种红茶"));
        Activity detail = follow(main);
        View root = detail.getWindow().getDecorView();
        assertNotNull(findText(root, "武夷山正山小种红茶"));
        // The range shows the lowest and highest SKU prices; 39.0 is the 50g price used in the sum
        // below.
        assertNotNull(findText(root, "39.0-168.0"));
        // the pager shows the product's own picture, not the grey placeholder
        ImageView picture = detail.findViewById(R.id.mViewPager).findViewById(R.id.image);
        // The picture loads asynchronously, so the test settles up to 50 times until a bitmap
        // replaces the placeholder.
        for (int i = 0; i < 50 && !(picture.getDrawable() instanceof BitmapDrawable); i++) settle();
        assertTrue(picture.getDrawable() instanceof BitmapDrawable);
        View pager = detail.findViewById(R.id.mViewPager); // and fills its page (inside the card's margin), not a thumbnail
        // Both sides must exceed 90% of the pager's. For a 320-pixel-wide pager, the picture needs
        // more than 288. The size string is the failure message.
        assertTrue(picture.getWidth() + "x" + picture.getHeight(), picture.getWidth() * 10 > pager.getWidth() * 9 && picture.getHeight() * 10 > pager.getHeight() * 9);
        click(clickable(findText(root, "收藏店铺")));
        assertEquals(1, server().state().favShops.all().size());

        // add to cart: nothing picked yet
        click(findText(root, "加入进货单"));
        View dialog = dialog(detail).getView();
        assertNotNull(findText(dialog, "100g"));
        click(dialog.findViewById(R.id.tv_sure));
        // Confirming with every count at zero is refused and writes no cart row.
        assertEquals("商品数量不能为0", lastToast());
        assertTrue(server().state().cart.all().isEmpty());

        // two of 100g and one of 50g
        click(rowOf(dialog, "100g").findViewById(R.id.iv_add));
        click(rowOf(dialog, "100g").findViewById(R.id.iv_add));
        click(rowOf(dialog, "50g").findViewById(R.id.iv_add));
        // 2 x 72 + 39
        assertNotNull(findText(dialog, "¥183.00"));
        click(dialog.findViewById(R.id.tv_sure));
        List<Store.Row> cart = server().state().cart.all();
        assertEquals(2, cart.size());
        // Two SKUs give two cart rows whose counts total the three units picked.
        assertEquals(3, cart.get(0).i("count") + cart.get(1).i("count"));

        // buy now opens the order confirmation
        click(findText(root, "立即订购"));
        click(dialog(detail).getView().findViewById(R.id.tv_sure));
        Activity order = follow(detail);
        assertTrue(order instanceof SubmitOrderActivity);
    }

    /** A count typed into a SKU row is priced as the +/- buttons and the cart price it: the regular price, as the tea's flash sale hasn't begun. */
    @Test
    public void aTypedCountIsPricedAtItsSku() throws Exception {
        signInBuyer();
        Activity main = startApp();
        clickItem(findText(fragment(main, HomeProductsFragment.class).getView(), "武夷山正山小种红茶"));
        Activity detail = follow(main);
        click(findText(detail.getWindow().getDecorView(), "加入进货单"));
        View dialog = dialog(detail).getView();
        type(rowOf(dialog, "100g").findViewById(R.id.edi_num), "3");
        // 3 x 72
        assertNotNull(texts(dialog), findText(dialog, "¥216.00"));
    }

    static DialogFragment dialog(Activity a) {
        return (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("skudialog");
    }

    static void clickItem(View inRow) {
        View v = inRow;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        click(v);
    }

    static Fragment fragment(Activity main, Class<? extends Fragment> cls) {
        return find(((FragmentActivity) main).getSupportFragmentManager().getFragments(), cls);
    }

    /**
     * Depth-first search. A fragment matches only if it is of the class, has a view that is shown,
     * and has a true user-visible hint, which skips hidden pager pages. Otherwise its child
     * fragments are searched before its next sibling. A null result means no visible match, which
     * tests assert on when a tab has gone.
     */
    private static Fragment find(List<Fragment> list, Class<? extends Fragment> cls) {
        for (Fragment f : list) {
            if (cls.isInstance(f) && f.getView() != null && f.getView().isShown() && f.getUserVisibleHint()) return f;
            Fragment inner = find(f.getChildFragmentManager().getFragments(), cls);
            if (inner != null) return inner;
        }
        return null;
    }
}
