/*
 * Detects the soft keyboard showing or hiding by watching the height of the window's visible frame
 * on every global layout of the decor view. Each change is reported to a KeyboardCallback as a
 * height difference. attach builds the watcher and registers the callback. The first layout only
 * records a baseline height.
 */
package com.lorvenor.chapifa.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityListener {

    private View decorView;
    private  KeyboardCallback listener;
    int previousHeight;

    public KeyboardVisibilityListener(Activity activity) {

        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            public void onGlobalLayout() {
                Rect r=new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int height=r.height();
                System.out.println(""+height);


                // previousHeight starts at 0, so the first layout just stores the baseline and
                // reports nothing.
                if(previousHeight==0)
                {
                    previousHeight=height;
                    return;
                }
                else if(previousHeight==height)
                    return;
                else if(previousHeight-height>200)//keyboard is shown
                {
                    // Only a change of more than 200 px counts. Example: 1800 to 1000 reports
                    // shown with 800. Smaller changes are ignored and leave the baseline as it
                    // was.
                    if(listener != null)
                    listener.onKeyboardShown(previousHeight-height);
                    previousHeight=height;
                }
                else if(height-previousHeight>200)//keyboard is hidden
                {
                    if(listener != null)
                    listener.onKeyboardHidden(height-previousHeight);
                    previousHeight=height;
                }
            }
        });
    }

    public interface KeyboardCallback {
         void onKeyboardShown(int keyboardHeight);
         void onKeyboardHidden(int keyboardHeight);
    }

    /**
     * The layout observer registered in the constructor keeps the instance reachable, so callers
     * need not hold it.
     */
    public static void attach(Activity activity, KeyboardCallback callback) {
        new KeyboardVisibilityListener(activity)
                .setListener(callback);

    }

    private void setListener(KeyboardCallback listener) {
        this.listener = listener;
    }

}
