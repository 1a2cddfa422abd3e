/*
 * A RecyclerView that, once started, scrolls itself down by one row height plus a fixed gap every
 * two seconds. start() posts the AutoPollTask and snapshots the adapter's item count, and a
 * one-shot layout listener records the first child's measured height. Each tick compares the
 * distance still left with the height of minCount rows, then either scrolls one step or resets its
 * own scroll counter and tells the bottom listener. The task reposts itself every time, so the
 * loop runs until stop() removes it.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.websocket.util.WebSocketLog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {

    /**滑动的间隔时间*/
    private static final long TIME=2 * 1000;

    // 滑动任务
    private AutoPollTask task;

    /**
     * Height of the first child, read once after layout. One scroll step is this plus space.
     */
    private int measuredHeight;

    /*** 滑动过的距离*/
    private int scrollHeight;


    /**
     * Snapshot taken in start(). Items added later are not counted until start() is called again.
     */
    private int itemCount;//子item数量

    /*** item之间的间隔*/
    private int space;

    /*** 最少显示的item个数*/
    private int minCount = 4;

    private OnBottomlistener bottomListener;

    public interface OnBottomlistener{
        /**
         * The value passed is always 0, because the counter is reset just before the call.
         */
        void scrollToBottom(int scrollHeight);
    }

    public void setOnBottomListener(OnBottomlistener listener){
        this.bottomListener = listener;
    }

    /**
     * 开启滑动
     */
    public void start(){
        // The first step happens TIME after start(), not right away.
        postDelayed(task,TIME);
        itemCount = getAdapter().getItemCount();
        // 由GlobalLayoutListener监听，可以在view绘制完后执行我们的逻辑
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 注意只执行一次
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // An empty adapter has no child at index 0, so measuredHeight keeps its previous
                // value.
                if (itemCount == 0) return;
                View child = getChildAt(0);
                measuredHeight  = child.getMeasuredHeight();
                LogUtils.logLongMessage("measuredHeight","measuredHeight:"+measuredHeight);
            }
        });


    }

    /**
     * 停止滑动
     */
    public void stop(){
        removeCallbacks(task);
    }


    public AutoPollRecyclerView(Context context) {
        super(context);
        task = new AutoPollTask(this);
        space = QMUIDisplayHelper.dp2px(context, 10);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        task = new AutoPollTask(this);
        space = QMUIDisplayHelper.dp2px(context, 10);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        task = new AutoPollTask(this);
        space = QMUIDisplayHelper.dp2px(context, 10);
    }

    /**
     * Static and holding the view weakly, so a pending post does not keep the view alive. If the
     * view has been collected, the loop ends quietly.
     */
    static class AutoPollTask implements Runnable{

        private final WeakReference<AutoPollRecyclerView> mReference;

        public AutoPollTask(AutoPollRecyclerView reference){
            this.mReference = new WeakReference<AutoPollRecyclerView>(reference);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = mReference.get();
            if(recyclerView != null){
                // Example: itemCount 10, measuredHeight 100, space 30 give a step of 130, total
                // 1300 and minHeight 520. Six steps bring scrollHeight to 780. On the seventh tick
                // rest is 520, so the counter resets.
                int total = recyclerView.itemCount * (recyclerView.measuredHeight + recyclerView.space);
                int minHeight = recyclerView.minCount*(recyclerView.measuredHeight + recyclerView.space);
                int rest = total - recyclerView.scrollHeight;
                WebSocketLog.error("滑动距离","rest:"+rest+"-min:"+minHeight+"-totle:"+total);
                if(rest <= minHeight){
                    recyclerView.scrollHeight = 0;
                    if (recyclerView.bottomListener != null){
                        recyclerView.bottomListener.scrollToBottom( recyclerView.scrollHeight);
                    }
                }else {
                    recyclerView.scrollHeight = recyclerView.scrollHeight + (recyclerView.measuredHeight + recyclerView.space);
                    recyclerView.smoothScrollBy(0, recyclerView.measuredHeight + recyclerView.space,new AccelerateDecelerateInterpolator());
                }
                // Reposts after either branch, which keeps the loop going until stop().
                recyclerView.postDelayed(recyclerView.task,AutoPollRecyclerView.TIME);
            }
        }
    }
}
