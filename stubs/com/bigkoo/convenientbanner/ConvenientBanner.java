// Stand-in for ConvenientBanner 2.0: com.bigkoo.convenientbanner.ConvenientBanner.
// Pages its data through Holders in a ViewPager (looping when canLoop), turns the pages on a
// timer, shows the page indicator images and reports taps with the data position.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends LinearLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private static final int MULTIPLE_COUNT = 300;

    private final List<T> mDatas = new ArrayList<>();
    private final ViewPager viewPager;
    private final LinearLayout loPageTurningPoint;
    private final List<ImageView> mPointViews = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CBViewHolderCreator holderCreator;
    private int[] page_indicatorId;
    private OnItemClickListener onItemClickListener;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private boolean canLoop = true;
    private boolean turning;
    private boolean canTurn;
    private long autoTurningTime;

    private final Runnable adSwitchTask = new Runnable() {
        @Override
        public void run() {
            // With fewer than two pages, this stub's task ends without posting itself again, so
            // the pages stay still until startTurning runs again (a touch release does that). The
            // library's task reposts itself every time, whatever the page count.
            if (turning && getRealCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1 < viewPager.getAdapter().getCount()
                        ? viewPager.getCurrentItem() + 1 : 0);
                handler.postDelayed(adSwitchTask, autoTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout frame = new FrameLayout(context);
        viewPager = new ViewPager(context);
        frame.addView(viewPager, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loPageTurningPoint = new LinearLayout(context);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        loPageTurningPoint.setPadding(padding, padding, padding, padding);
        frame.addView(loPageTurningPoint, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(getRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = getRealPosition(position);
                for (int i = 0; i < mPointViews.size(); i++) {
                    mPointViews.get(i).setImageResource(page_indicatorId[i == real ? 1 : 0]);
                }
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int getRealCount() {
        return mDatas.size();
    }

    private int getRealPosition(int position) {
        return getRealCount() == 0 ? 0 : position % getRealCount();
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        viewPager.setAdapter(new CBPageAdapter());
        if (canLoop && getRealCount() > 1) {
            viewPager.setCurrentItem(getRealCount() * (MULTIPLE_COUNT / 2), false);
        }
        if (page_indicatorId != null) {
            setPageIndicator(page_indicatorId);
        }
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (holderCreator != null) {
            List<T> datas = new ArrayList<>(mDatas);
            setPages(holderCreator, datas);
        }
    }

    /** Indicator images: [0] for the other pages, [1] for the current one. */
    public ConvenientBanner setPageIndicator(int[] page_indicatorId) {
        this.page_indicatorId = page_indicatorId;
        loPageTurningPoint.removeAllViews();
        mPointViews.clear();
        int current = getRealPosition(viewPager.getCurrentItem());
        for (int i = 0; i < getRealCount(); i++) {
            ImageView point = new ImageView(getContext());
            int margin = (int) (4 * getResources().getDisplayMetrics().density);
            point.setPadding(margin, 0, margin, 0);
            point.setImageResource(page_indicatorId[i == current ? 1 : 0]);
            mPointViews.add(point);
            loPageTurningPoint.addView(point);
        }
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) loPageTurningPoint.getLayoutParams();
        switch (align) {
            case ALIGN_PARENT_LEFT:
                lp.gravity = Gravity.BOTTOM | Gravity.START;
                break;
            case ALIGN_PARENT_RIGHT:
                lp.gravity = Gravity.BOTTOM | Gravity.END;
                break;
            default:
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
        }
        loPageTurningPoint.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    /** Turns to the next page every autoTurningTime ms. */
    public ConvenientBanner startTurning(long autoTurningTime) {
        if (turning) {
            stopTurning();
        }
        canTurn = true;
        this.autoTurningTime = autoTurningTime;
        turning = true;
        handler.postDelayed(adSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(adSwitchTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            if (canTurn) {
                startTurning(autoTurningTime);
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            if (canTurn) {
                stopTurning();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private class CBPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return canLoop && getRealCount() > 1 ? getRealCount() * MULTIPLE_COUNT : getRealCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            final int realPosition = getRealPosition(position);
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), realPosition, mDatas.get(realPosition));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(realPosition);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
