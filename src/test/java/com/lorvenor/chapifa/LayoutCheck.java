package com.lorvenor.chapifa;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import java.util.ArrayList;
import java.util.List;

/**
 * What a phone's screen shows of a laid-out window: the controls and texts that are 0 px while they have something to
 * show, cut off by a parent that doesn't scroll, out of a touch's reach, or drawn in the colour of what lies behind
 * them; and a finger's touch on a control.
 */
public final class LayoutCheck {
    private LayoutCheck() {
    }

    /** The window drawn to a bitmap (the picture that the colour checks read). */
    public static Bitmap draw(View root) {
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        return shot;
    }

    /** The faults in the window under {@code root}, a line each. */
    public static List<String> faults(View root) {
        Bitmap shot = draw(root);
        List<String> out = new ArrayList<>();
        visit(root, root, shot, out);
        return out;
    }

    private static void visit(View root, View v, Bitmap shot, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v != root && (used(v) || v.getWidth() * v.getHeight() == 0 && usedWithin(v) != null)) {
            check(root, v, shot, out);
        }
        if (v instanceof ViewGroup && v.getWidth() > 0 && v.getHeight() > 0) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                visit(root, ((ViewGroup) v).getChildAt(i), shot, out);
            }
        }
    }

    /** A view that the code looks up (an id of the app), a control, or a text. */
    private static boolean used(View v) {
        if (v.getParent() instanceof NumberPicker) {
            return false; // the picker takes the touches and shows its own rows
        }
        for (View p = v; v.getId() == View.NO_ID && p.getParent() instanceof View; p = (View) p.getParent()) {
            if (p.getParent() instanceof GSYVideoView) {
                return false; // the player library builds its own controls (a device stand-in here)
            }
        }
        return v.getId() != View.NO_ID && (v.getId() >>> 24) == 0x7f || v.hasOnClickListeners() || v instanceof EditText
                || v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0;
    }

    /** The first used view under v, or null. */
    private static View usedWithin(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            View u = c.getVisibility() == View.GONE ? null : used(c) ? c : usedWithin(c);
            if (u != null) {
                return u;
            }
        }
        return null;
    }

    public static String name(View v) {
        String id = "";
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) == 0x7f) {
            id = "#" + v.getResources().getResourceEntryName(v.getId()) + " ";
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        return id + v.getClass().getSimpleName() + text;
    }

    private static void check(View root, View v, Bitmap shot, List<String> out) {
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            int w = v.getWidth(), h = v.getHeight();
            View parent = (View) v.getParent();
            parent.measure(spec(parent.getWidth(), parent.getLayoutParams().width), spec(parent.getHeight(), parent.getLayoutParams().height));
            boolean squeezed = v.getMeasuredWidth() == 0 || v.getMeasuredHeight() == 0; // else a frame not drawn yet
            v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            parent.requestLayout();
            if (squeezed && (w > 0 || v.getMeasuredWidth() > 0) && (h > 0 || v.getMeasuredHeight() > 0)) {
                out.add("0 px: " + name(v) + (used(v) ? "" : " holding " + name(usedWithin(v))) + " (" + w + "x" + h + ", wants "
                        + v.getMeasuredWidth() + "x" + v.getMeasuredHeight() + ")");
            }
            return;
        }
        Rect reach = new Rect();
        String clip = reachable(root, v, reach, true);
        if (clip != null) {
            out.add("off: " + name(v) + " " + clip);
            return;
        }
        Rect shown = new Rect();
        if (!v.getGlobalVisibleRect(shown) || shown.width() < 2 || shown.height() < 2) {
            return; // scrolled out of sight now: reachable by a swipe
        }
        if ((v.hasOnClickListeners() || v instanceof EditText) && v.isEnabled()) {
            if (spot(root, v, shown) == null) {
                View got = touched(root, v, shown.exactCenterX(), shown.exactCenterY());
                out.add("untouchable: " + name(v) + (got == null ? "" : " (covered by " + name(got) + ")"));
                return;
            }
        }
        if (animating(v)) {
            return; // drawn elsewhere than it lies till its animation ends
        }
        if (shown.width() < v.getWidth() * 9 / 10 || shown.height() < v.getHeight() * 9 / 10) {
            return; // partly scrolled out of sight: read once a swipe brings it
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0 && plain(shot, shown, 0)) {
            out.add("unreadable: " + name(v) + " (one colour " + Integer.toHexString(shot.getPixel(shown.centerX(), shown.centerY())) + ")");
        } else if (v.hasOnClickListeners() && !(v instanceof ViewGroup) && !(v instanceof TextView && ((TextView) v).length() > 0)
                && plain(shot, shown, 3)) {
            out.add("blank: " + name(v) + " (nothing shows on it)");
        }
    }

    /**
     * Touches v as a finger does: scrolls it into sight, presses and lifts at its middle, then lets the app answer.
     * Fails where the press doesn't reach v; false where v went away before the touch.
     */
    public static boolean tap(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        AppDriver.settle();
        View root = v.getRootView();
        Rect shown = new Rect();
        for (int i = 0; i < 20 && (!v.getGlobalVisibleRect(shown) || shown.height() < Math.min(v.getHeight(), root.getHeight() / 3)); i++) {
            swipeTowards(v); // a page that scrolls as a whole (an app bar over a list) moves by the finger only
        }
        if (!v.isShown()) {
            return false; // the app took it away meanwhile (a banner turned its page)
        }
        float[] at = v.getGlobalVisibleRect(shown) ? spot(root, v, shown) : null;
        if (at == null) {
            View got = shown.isEmpty() ? null : touched(root, v, shown.exactCenterX(), shown.exactCenterY());
            throw new AssertionError("a touch doesn't reach " + name(v) + " " + shown.toShortString() + (got == null ? "" : " (covered by " + name(got) + ")"));
        }
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        wait(500);
        return true;
    }

    /** Lets the app's clock run on as a user waits: animations end, and what the app answers comes. */
    private static void wait(int millis) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        AppDriver.settle();
    }

    /** The controls of the page that shows now (scrolling down included; other pages of a pager left out). */
    public static List<View> controls(View root) {
        List<View> out = new ArrayList<>();
        controls(root, root, out);
        return out;
    }

    private static void controls(View root, View v, List<View> out) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            return;
        }
        if (v.hasOnClickListeners() && v.isEnabled() && onPage(root, v)) {
            out.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            controls(root, ((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** v shows on the page that shows now, or a swipe down or up brings it (a pager's other pages left out). */
    public static boolean onPage(View root, View v) {
        Rect r = new Rect();
        return v.isShown() && reachable(root, v, r, false) == null && r.intersects(0, 0, root.getWidth(), root.getHeight());
    }

    /** A parent measures again at its size, or as it wraps its content. */
    private static int spec(int size, int param) {
        return param == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                : View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    private static boolean animating(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.getAnimation() != null && !p.getAnimation().hasEnded()) {
                return true;
            }
        }
        return false;
    }

    /** Null where v lies whole inside each parent that doesn't scroll its way (pagers too, with pages); else which parent cuts it. */
    private static String reachable(View root, View v, Rect r, boolean pages) {
        r.set(0, 0, v.getWidth(), v.getHeight());
        View child = v;
        while (child != root) {
            View parent = (View) child.getParent();
            r.offset(child.getLeft() + (int) child.getTranslationX() - parent.getScrollX(),
                    child.getTop() + (int) child.getTranslationY() - parent.getScrollY());
            boolean h = scrolls(parent, true) && (pages || !(parent instanceof ViewPager)), vert = scrolls(parent, false);
            int cutX = h ? 0 : Math.max(-r.left, r.right - parent.getWidth());
            int cutY = vert ? 0 : Math.max(-r.top, r.bottom - parent.getHeight());
            if (cutX > 2 || cutY > 2) {
                return "cut " + Math.max(cutX, cutY) + " px by " + name(parent) + " " + parent.getWidth() + "x" + parent.getHeight()
                        + " at " + r.toShortString();
            }
            int w = Math.min(r.width(), parent.getWidth()), ht = Math.min(r.height(), parent.getHeight());
            if (h) { // scrolled into sight, as much of it as the parent holds
                r.left = Math.max(0, Math.min(r.left, parent.getWidth() - w));
                r.right = r.left + w;
            }
            if (vert) {
                r.top = Math.max(0, Math.min(r.top, parent.getHeight() - ht));
                r.bottom = r.top + ht;
            }
            child = parent;
        }
        return null;
    }

    private static boolean scrolls(View p, boolean horizontal) {
        if (p instanceof ViewPager || p instanceof HorizontalScrollView) {
            return horizontal;
        }
        if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof AbsListView) {
            return !horizontal;
        }
        if (p instanceof RecyclerView && ((RecyclerView) p).getLayoutManager() != null) {
            RecyclerView.LayoutManager lm = ((RecyclerView) p).getLayoutManager();
            return horizontal ? lm.canScrollHorizontally() : lm.canScrollVertically();
        }
        return p instanceof WebView || p.getClass().getName().endsWith("CoordinatorLayout") && !horizontal
                || p.getClass().getName().endsWith("SmartRefreshLayout") && !horizontal;
    }

    /** Drags the nearest parent of v that scrolls its way up or down a third of its height, towards v. */
    private static void swipeTowards(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        Rect area = new Rect();
        View p = v;
        while (p.getParent() instanceof View) {
            p = (View) p.getParent();
            if (scrolls(p, false) && p.getGlobalVisibleRect(area)
                    && (p.canScrollVertically(at[1] < area.top ? -1 : 1) || p.getClass().getName().endsWith("CoordinatorLayout"))) {
                break;
            }
        }
        float x = area.exactCenterX(), y = area.exactCenterY(), step = (at[1] < area.top ? area.height() : -area.height()) / 30f;
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(start, start + i * 100, action, x, y + step * Math.min(i, 10), 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        wait(1000);
    }

    /** A point of the shown part of v that a press reaches v at (its middle first, then a grid over it), or null. */
    private static float[] spot(View root, View v, Rect shown) {
        float[] parts = {0.5f, 0.2f, 0.8f};
        for (float fy : parts) {
            for (float fx : parts) {
                float x = shown.left + fx * shown.width(), y = shown.top + fy * shown.height();
                if (touched(root, v, x, y) == v) {
                    return new float[]{x, y};
                }
            }
        }
        return null;
    }

    /** The view that a press at (x, y) reaches first among v and the views over it (v's own children count as v). */
    private static View touched(View root, View v, float x, float y) {
        View[] got = new View[1];
        List<View> path = new ArrayList<>();
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            path.add(p);
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        List<View> probed = new ArrayList<>();
        List<View.OnTouchListener> own = new ArrayList<>();
        View.OnTouchListener probe = (view, e) -> {
            boolean inV = within(view, v);
            if (got[0] == null) {
                got[0] = inV ? v : view;
            }
            View.OnTouchListener before = own.get(probed.indexOf(view));
            return inV || before != null && before.onTouch(view, e);
        };
        mark(root, probe, probed, own, path, v);
        root.dispatchTouchEvent(down);
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, x, y, 0);
        root.dispatchTouchEvent(cancel);
        for (int i = 0; i < probed.size(); i++) {
            probed.get(i).setOnTouchListener(own.get(i));
        }
        down.recycle();
        cancel.recycle();
        return got[0];
    }

    /** Puts the probe on each view that would take a press (except v's ancestors, which see it only if no child takes it). */
    private static void mark(View p, View.OnTouchListener probe, List<View> probed, List<View.OnTouchListener> own, List<View> path, View v) {
        if (p.getVisibility() != View.VISIBLE) {
            return;
        }
        if (p == v || !path.contains(p) && (takesPress(p) || touchListener(p) != null)) {
            own.add(touchListener(p));
            probed.add(p);
            p.setOnTouchListener(probe);
        }
        if (p instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) p).getChildCount(); i++) {
                mark(((ViewGroup) p).getChildAt(i), probe, probed, own, path, v);
            }
        }
    }

    /** view is v or lies inside it. */
    public static boolean within(View view, View v) {
        for (View p = view; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == v) {
                return true;
            }
        }
        return false;
    }

    private static View.OnTouchListener touchListener(View p) {
        Object info = org.robolectric.util.ReflectionHelpers.getField(p, "mListenerInfo");
        return info == null ? null : org.robolectric.util.ReflectionHelpers.getField(info, "mOnTouchListener");
    }

    private static boolean takesPress(View p) {
        return p.isClickable() || p.isLongClickable() || p instanceof EditText || p instanceof ScrollView
                || p instanceof NestedScrollView || p instanceof RecyclerView || p instanceof AbsListView;
    }

    /** The part of the picture is of one colour (and, with a ring, the same colour goes on around it). */
    private static boolean plain(Bitmap shot, Rect r, int ring) {
        Rect in = new Rect(r);
        if (!in.intersect(0, 0, shot.getWidth(), shot.getHeight())) {
            return false;
        }
        int first = shot.getPixel(in.left, in.top);
        for (int y = in.top - ring; y < in.bottom + ring; y += 1) {
            for (int x = in.left - ring; x < in.right + ring; x += 1) {
                if (x >= 0 && y >= 0 && x < shot.getWidth() && y < shot.getHeight() && far(shot.getPixel(x, y), first)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean far(int a, int b) {
        return Math.abs((a >> 16 & 255) - (b >> 16 & 255)) + Math.abs((a >> 8 & 255) - (b >> 8 & 255)) + Math.abs((a & 255) - (b & 255)) > 40;
    }
}
