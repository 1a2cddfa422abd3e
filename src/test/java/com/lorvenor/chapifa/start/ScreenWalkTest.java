package com.lorvenor.chapifa.start;

import static com.lorvenor.chapifa.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ViewAnimator;
import com.lorvenor.chapifa.LayoutCheck;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.view.BottomNavigationViewEx;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewAnimator;

/**
 * The walk from the start on a phone of 360 x 740 dp, by touch: the tabs as a visitor, a buyer and a seller, and each
 * screen, dialog or popup that one touch on a tab opens. Every control and text that the code uses has room, lies on
 * the screen (or a swipe away), is reached by a touch and can be read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = ScreenWalkTest.ShadowFlipper.class)
public class ScreenWalkTest {
    /** Robolectric's flipper divides by its row count; a phone's flipper with no rows yet flips to nothing and goes on. */
    @Implements(ViewAnimator.class)
    public static class ShadowFlipper extends ShadowViewAnimator {
        @Implementation
        @Override
        protected void showNext() {
            if (((ViewGroup) realView).getChildCount() > 0) {
                super.showNext();
            }
        }
    }

    private final Map<String, String> faults = new LinkedHashMap<>();
    private final Set<String> opened = new HashSet<>();

    @Test
    public void screensNearTheStartFitAPhone() throws Exception {
        server().reset();
        Activity main = startApp();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) { // the new user's coupon
            look("start dialog", dialog.getWindow().getDecorView());
            dialog.dismiss();
        }
        for (int tab = 0; tab < 5; tab++) {
            look("visitor tab " + tab, tabOf(main, tab));
        }
        signInBuyer();
        walkTabs(startApp(), "buyer");
        signInSeller();
        walkTabs(startApp(), "seller");
        StringBuilder all = new StringBuilder();
        faults.forEach((fault, where) -> all.append(where).append(": ").append(fault).append('\n'));
        assertEquals("", all.toString());
    }

    private View tabOf(Activity main, int tab) throws Exception {
        LayoutCheck.tap(((BottomNavigationViewEx) main.findViewById(R.id.bottom_nav_view)).getBottomNavigationItemView(tab));
        Intent next = started(main);
        return next == null ? main.getWindow().getDecorView() : open(next).get().getWindow().getDecorView();
    }

    /** Each tab, then each control of it: the screen, dialog or popup that the touch opens is looked at and closed. */
    private void walkTabs(Activity main, String who) throws Exception {
        for (int tab = 0; tab < 5; tab++) {
            View root = tabOf(main, tab);
            look(who + " tab " + tab, root);
            List<View> controls = LayoutCheck.controls(root);
            Collections.reverse(controls); // the page's own controls before those that switch its pages
            Set<String> kinds = new HashSet<>();
            for (View control : controls) {
                if (!kinds.add(kind(control))) {
                    continue; // one cell of a list stands for the others
                }
                if (((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem() != tab) {
                    tabOf(main, tab); // a touch that moved to another tab
                }
                if (!LayoutCheck.onPage(root, control) || LayoutCheck.within(control, main.findViewById(R.id.bottom_nav_view))) {
                    continue;
                }
                Dialog before = ShadowDialog.getLatestDialog();
                try {
                    if (!LayoutCheck.tap(control)) {
                        continue;
                    }
                } catch (AssertionError e) {
                    faults.putIfAbsent(e.getMessage(), who + " tab " + tab);
                    continue;
                }
                Intent next = started(main);
                Dialog dialog = ShadowDialog.getLatestDialog();
                PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                if (next != null && next.getComponent() != null && opened.add(next.getComponent().getClassName())) {
                    ActivityController<? extends Activity> screen = open(next);
                    look(who + " " + LayoutCheck.name(control) + " -> " + screen.get().getClass().getSimpleName(), screen.get().getWindow().getDecorView());
                    screen.pause().stop().destroy();
                } else if (dialog != null && dialog != before && dialog.isShowing()) {
                    look(who + " " + LayoutCheck.name(control) + " -> dialog", dialog.getWindow().getDecorView());
                    dialog.dismiss();
                } else if (popup != null && popup.isShowing()) {
                    look(who + " " + LayoutCheck.name(control) + " -> popup", popup.getContentView().getRootView());
                    popup.dismiss();
                }
                settle();
                while (started(main) != null) {
                    settle();
                }
            }
        }
    }

    /** What a control is: its id and class, and the list that holds it. */
    private static String kind(View control) {
        String kind = LayoutCheck.name(control).replaceAll(" \".*", "");
        for (View v = control; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof RecyclerView) {
                return kind + " in " + LayoutCheck.name((View) v.getParent());
            }
        }
        return kind + "@" + System.identityHashCode(control);
    }

    private static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return controller;
    }

    private void look(String where, View root) {
        for (String fault : LayoutCheck.faults(root)) {
            faults.putIfAbsent(fault, where);
        }
    }
}
