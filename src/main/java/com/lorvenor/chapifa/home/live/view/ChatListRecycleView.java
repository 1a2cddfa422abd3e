/*
 * RecyclerView that asks its parent not to intercept touch events on every down and move, so an
 * enclosing scrolling container does not take over gestures that start on the list.
 */
package com.lorvenor.chapifa.home.live.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ChatListRecycleView extends RecyclerView {
    public ChatListRecycleView(Context context) {
        super(context);
    }


    private int lastX = 0;

    private int lastY = 0;

    @Override

    public boolean dispatchTouchEvent(MotionEvent ev) {

        int x = (int) ev.getRawX();

        int y = (int) ev.getRawY();

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:

                getParent().requestDisallowInterceptTouchEvent(true);

                break;

            case MotionEvent.ACTION_MOVE:

                // Deltas compare raw screen coordinates with the point saved on the previous move.
                int deltaX = x - lastX;

                int deltaY = y - lastY;

                // Both branches make the same request, so a move in any direction stays with this
                // list.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {

                    getParent().requestDisallowInterceptTouchEvent(true);

                } else {

                    getParent().requestDisallowInterceptTouchEvent(true);

                }

                lastX = x;

                lastY = y;

                break;

        }

        // The normal dispatch still runs, so scrolling and item clicks keep working; this method
        // only adds the parent requests.
        return super.dispatchTouchEvent(ev);

    }

    public ChatListRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
