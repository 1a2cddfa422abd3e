/*
 * Keeps the activity's content above the soft keyboard by resizing it. assistActivity creates an
 * instance that listens for global layouts on the first child of android.R.id.content. On each
 * layout it compares the window's visible height with the root view height. When the visible
 * height has changed, it sets the content view's layout height either to the visible area, plus
 * the status bar height on KitKat and later, or back to the height recorded on the first layout.
 */
package com.lorvenor.chapifa.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * <br>类描述:用来防止键盘挡住EditText的帮助类
 */
public class SoftKeyboardResizer {
    public static void assistActivity (Activity activity) {
        new SoftKeyboardResizer(activity);
    }

    private boolean firstLayout = true;//是否第一次执行Layout，用来记录contentView的初始化高度

    private View contentView;//主内容视图
    private int initialHeight;//主内容初始化高度
    private int lastVisibleHeight;//上次可见高度
    private FrameLayout.LayoutParams contentParams;

    private int statusBarHeight;//状态栏高度

    private SoftKeyboardResizer(Activity activity) {
        statusBarHeight = com.qmuiteam.qmui.util.QMUIDisplayHelper.getStatusBarHeight(activity);//获取状态栏高度
        // The platform's android.R.id.content container is a FrameLayout, and its first child is
        // the activity's own layout.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);//获取Activity的根View
        //为放置activity根View的布局容器设置布局改变监听，用来在其大小变化时重置view的相关属性
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout () {
                if (firstLayout) {
                    // Recorded only once, on the first layout pass, and restored whenever the
                    // keyboard is judged hidden.
                    initialHeight = contentView.getHeight();//记录contentView的初始化高度
                    firstLayout = false;
                }

                possiblyResizeContent();
            }
        });
        // The listener fires only on a later layout pass, so contentParams is already set when
        // possiblyResizeContent first uses it.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();//获取Activity的根View的布局参数（Activity的根View一定放在FrameLayout里面）
    }

    private int computeVisibleHeight () {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);//获取contentView的可见区域大小
        return rect.bottom - rect.top;
    }

    private void possiblyResizeContent () {
        int currentVisibleHeight = computeVisibleHeight();//当前可见区域大小
        // lastVisibleHeight starts at 0, so the first layout always enters this branch.
        if (currentVisibleHeight != lastVisibleHeight) {//可见区域大小改变，说明有软键盘出现，重新设置contentView的高度
            int heightDifference = contentView.getRootView().getHeight() - currentVisibleHeight;//获取当前contentView的高度和软键盘高度的差值
            // A quarter of the root height is the threshold. Example: root 1920 and visible 1100
            // give a difference of 820, which is more than 480, so the height becomes 1920 - 820 =
            // 1100 plus the status bar. A difference of 75, the status bar alone, resets the
            // height to initialHeight.
            if (heightDifference > (contentView.getRootView().getHeight() / 4)) {
                // keyboard probably just became visible
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4added
                    contentParams.height = contentView.getRootView().getHeight() - heightDifference + statusBarHeight;//设置当前contentView的高度为contentView的高度加上状态栏高度
                } else {
                    contentParams.height = contentView.getRootView().getHeight() - heightDifference;
                }
            } else {
                // keyboard probably just became hidden
                contentParams.height = initialHeight;//重置contentView的高度为初始化高度
            }
            contentView.requestLayout();//重绘contentView
            lastVisibleHeight = currentVisibleHeight;//记录当前可见区域的大小
        }
    }

}
