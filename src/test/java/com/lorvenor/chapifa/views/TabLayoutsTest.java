/*
 * Checks that the app's two tab layouts drive the screens that host them. Each test resets the
 * server, signs in a buyer, launches a screen and finds the tab layout and ViewPager in its view
 * tree. It then clicks tab titles and reads the pager's current item. For the sliding layout, a
 * helper tells which title is selected purely from text colours, so the test needs nothing from
 * the layout beyond its child views.
 */
package com.lorvenor.chapifa.views;

import static com.lorvenor.chapifa.AppDriver.click;
import static com.lorvenor.chapifa.AppDriver.find;
import static com.lorvenor.chapifa.AppDriver.findText;
import static com.lorvenor.chapifa.AppDriver.launch;
import static com.lorvenor.chapifa.AppDriver.server;
import static com.lorvenor.chapifa.AppDriver.signInBuyer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lorvenor.chapifa.common.view.tablayout.CommonTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.me.MyCollectionActivity;
import com.lorvenor.chapifa.me.OrderActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tab layouts report the tab a user picks to the screens that use them. */
@RunWith(RobolectricTestRunner.class)
public class TabLayoutsTest {
    /**
     * Runs before each test, so every screen opens against freshly reset server data with a buyer
     * signed in.
     */
    @Before
    public void signIn() throws Exception {
        server().reset();
        signInBuyer();
    }

    /** CommonTabLayout has no pager of its own: the collection screen turns its pager only on the tab the layout reports. */
    @Test
    public void commonTabLayoutReportsTheTabPickedOnTheCollectionScreen() throws Exception {
        Activity screen = launch(MyCollectionActivity.class);
        CommonTabLayout tabs = find(screen.getWindow().getDecorView(), CommonTabLayout.class);
        ViewPager pager = find(screen.getWindow().getDecorView(), ViewPager.class);
        assertEquals(0, pager.getCurrentItem());

        // findText returns the title's text view, and the click goes to its parent, the tab view
        // holding it. "内容" is the second tab, so the pager should move to item 1. Clicking "商品"
        // should bring it back to 0.
        click((View) findText(tabs, "内容").getParent());
        assertEquals(1, pager.getCurrentItem());
        click((View) findText(tabs, "商品").getParent());
        assertEquals(0, pager.getCurrentItem());
    }

    /** SlidingTabLayout on the order list: the tab named by the "position" extra shows selected, and a picked tab turns the pager and takes the selection. */
    @Test
    public void slidingTabLayoutSelectsTheOrderTabPickedOrAskedFor() throws Exception {
        // The "position" extra asks for tab 5 at launch. The pager must open there and "待评价" must
        // be the title drawn as selected.
        Activity screen = launch(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("position", 5));
        SlidingTabLayout tabs = find(screen.getWindow().getDecorView(), SlidingTabLayout.class);
        ViewPager pager = find(screen.getWindow().getDecorView(), ViewPager.class);
        assertEquals(5, pager.getCurrentItem());
        assertEquals("待评价", selectedTitle(tabs));

        // Picking "待付款" must both turn the pager to item 1 and move the selected colour onto that
        // title.
        click((View) findText(tabs, "待付款").getParent());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("待付款", selectedTitle(tabs));
    }

    /** The one title drawn in a colour of its own. */
    private static String selectedTitle(SlidingTabLayout tabs) {
        // The layout's first child is the tab strip. Each tab in it is a ViewGroup whose first
        // child is the title TextView, and every lookup below relies on that shape.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        TextView first = (TextView) ((ViewGroup) strip.getChildAt(0)).getChildAt(0);
        TextView second = (TextView) ((ViewGroup) strip.getChildAt(1)).getChildAt(0);
        // At most one tab is selected, so if the first two titles share a colour, that colour is
        // the unselected one. If they differ, one of them is selected and the third title's colour
        // is taken instead. For example, with tab 1 selected, first and second differ and tab 2
        // supplies the unselected colour. This needs at least three tabs.
        int unselected = first.getCurrentTextColor() == second.getCurrentTextColor() ? first.getCurrentTextColor()
                : ((TextView) ((ViewGroup) strip.getChildAt(2)).getChildAt(0)).getCurrentTextColor();
        String selected = null;
        // Every title whose colour differs from the unselected one counts as selected. Finding a
        // second such title fails the assertion rather than silently returning the last one.
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView title = (TextView) ((ViewGroup) strip.getChildAt(i)).getChildAt(0);
            if (title.getCurrentTextColor() != unselected) {
                assertEquals("more than one tab selected", null, selected);
                selected = title.getText().toString();
            }
        }
        // If every title shares the unselected colour, no tab is shown selected and this fails
        // instead of returning null.
        assertNotEquals(null, selected);
        return selected;
    }
}
