package com.lorvenor.chapifa.home;

import static com.lorvenor.chapifa.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.lorvenor.chapifa.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 22: a product's reviews, from its detail screen (the seed holds two reviews of 正山小种). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReviewsTest {
    @Before
    public void seed() {
        server().reset();
    }

    @Test
    public void listFilterByTabAndLike() throws Exception {
        signInBuyer();
        Activity main = startApp();
        ProductDetailTest.clickItem(findText(ProductDetailTest.fragment(main, HomeProductsFragment.class).getView(), "武夷山正山小种红茶"));
        Activity detail = follow(main);
        View summary = detail.findViewById(R.id.lin_pingjia);
        assertNotNull(findText(summary, "宝贝评价(2)"));
        assertNotNull(findText(summary, "包装严实"));

        click(findText(summary, "查看全部"));
        Activity reviews = follow(detail);
        View root = reviews.getWindow().getDecorView();
        assertNotNull(texts(root), findText(root, "汤色红亮"));
        assertNotNull(findText(root, "包装严实"));
        assertNotNull(findText(root, "感谢您的支持"));

        // the 有图 tab shows the review with a picture only
        click((View) findText(root, "有图(1)").getParent());
        assertNotNull(findText(root, "汤色红亮"));
        assertNull(findText(root, "包装严实"));

        // like it: the count shows and the stand-in keeps the like
        click(rowOf(root, "汤色红亮").findViewById(R.id.tv_prize_value));
        assertEquals("1", likes(root, "汤色红亮"));

        // another buyer sees one like that isn't theirs: a tap adds theirs
        signIn("13800000008", "123456");
        click(findText(summary, "查看全部"));
        View again = follow(detail).getWindow().getDecorView();
        assertEquals("1", likes(again, "汤色红亮"));
        click(rowOf(again, "汤色红亮").findViewById(R.id.tv_prize_value));
        assertEquals("2", likes(again, "汤色红亮"));
        assertEquals(2, server().state().likes.where(l -> l.s("kind").equals("review")).size());
    }

    private static String likes(View root, String review) {
        return ((TextView) rowOf(root, review).findViewById(R.id.tv_prize_value)).getText().toString();
    }
}
