// Stand-in for the youth Banner 1.4 fork: com.youth.banner.Banner.
// Pages its images (each page view made and filled by its ImageLoader) in a looping ViewPager,
// turns the pages on a timer, shows dot indicators and reports taps through OnBannerListener.
// The fork's setRoundCorner/setBorder round and outline the whole banner.
package com.youth.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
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
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps count + 2 page views, with a copy of the last image at index 0 and of the first at count +
 * 1. Once scrolling stops, it jumps without animation from a copy to the matching real page, and
 * the timer task and the page listener share currentItem to do this. Unlike the library, it has no
 * page titles, no number indicator and no default image for an empty list.
 */
public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {

    private final List<Object> imageUrls = new ArrayList<>();
    private final List<View> imageViews = new ArrayList<>();
    private final BannerViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = Gravity.CENTER;
    private int delayTime = BannerConfig.TIME;
    private boolean isAutoPlay = BannerConfig.IS_AUTO_PLAY;
    private int count;
    private int currentItem;
    private float roundCorner;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && isAutoPlay) {
                currentItem = currentItem % (count + 1) + 1;
                if (currentItem == 1) {
                    viewPager.setCurrentItem(currentItem, false);
                    handler.post(task);
                } else {
                    viewPager.setCurrentItem(currentItem);
                    handler.postDelayed(task, delayTime);
                }
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    /**
     * XML attributes go only to FrameLayout. The library's own banner attributes, such as delay
     * time or indicator size, are not read here, so only the setters change these settings.
     */
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int padding = dp(8);
        indicator.setPadding(padding, padding, padding, padding);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    // ---- settings ----

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** BannerConfig.CENTER, LEFT or RIGHT. */
    public Banner setIndicatorGravity(int type) {
        switch (type) {
            case BannerConfig.LEFT:
                indicatorGravity = Gravity.START | Gravity.CENTER_VERTICAL;
                break;
            case BannerConfig.RIGHT:
                indicatorGravity = Gravity.END | Gravity.CENTER_VERTICAL;
                break;
            default:
                indicatorGravity = Gravity.CENTER;
                break;
        }
        return this;
    }

    /** BannerConfig.CIRCLE_INDICATOR shows dots; NOT_INDICATOR none. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    /** false: the pages can't be swiped by hand. */
    public Banner setViewPagerIsScroll(boolean isScroll) {
        viewPager.scrollable = isScroll;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls.clear();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        this.count = this.imageUrls.size();
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }

    /** Corner radius (px) of the banner. */
    public Banner setRoundCorner(int px) {
        roundCorner = px;
        invalidate();
        return this;
    }

    /** An outline around the banner: width in dp, colour as a colour resource. */
    public Banner setBorder(int widthDp, int colorRes) {
        borderPaint.setStrokeWidth(dp(widthDp));
        borderPaint.setColor(getResources().getColor(colorRes));
        invalidate();
        return this;
    }

    // ---- pages ----

    public Banner start() {
        stopAutoPlay();
        imageViews.clear();
        if (count == 1) {
            imageViews.add(createPage(0));
        } else if (count > 1) {
            for (int i = 0; i <= count + 1; i++) {
                imageViews.add(createPage(toRealPosition(i)));
            }
        }
        createIndicator();
        currentItem = count > 1 ? 1 : 0;
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.setCurrentItem(currentItem, false);
        updateIndicator(0);
        if (isAutoPlay) {
            startAutoPlay();
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    private View createPage(final int realPosition) {
        View view = imageLoader != null ? imageLoader.createImageView(getContext()) : null;
        if (view == null) {
            view = new android.widget.ImageView(getContext());
        }
        if (view instanceof android.widget.ImageView) {
            ((android.widget.ImageView) view).setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        }
        if (imageLoader != null) {
            imageLoader.displayImage(getContext(), imageUrls.get(realPosition), view);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnBannerClick(realPosition);
                }
            }
        });
        return view;
    }

    private int toRealPosition(int position) {
        if (count == 0) {
            return 0;
        }
        int realPosition = (position - 1) % count;
        return realPosition < 0 ? realPosition + count : realPosition;
    }

    private void createIndicator() {
        indicator.removeAllViews();
        indicator.setGravity(indicatorGravity);
        if (bannerStyle != BannerConfig.CIRCLE_INDICATOR || count <= 1) {
            indicator.setVisibility(GONE);
            return;
        }
        indicator.setVisibility(VISIBLE);
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            indicator.addView(dot, lp);
        }
    }

    /**
     * The dots are plain white ovals, opaque for the selected page and translucent for the rest,
     * rather than the library's indicator drawables.
     */
    private void updateIndicator(int realPosition) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == realPosition ? 0xffffffff : 0x88ffffff);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    public void startAutoPlay() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isAutoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // ---- ViewPager.OnPageChangeListener ----

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        updateIndicator(toRealPosition(position));
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageSelected(toRealPosition(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && count > 1) {
            if (currentItem == 0) {
                viewPager.setCurrentItem(count, false);
            } else if (currentItem == count + 1) {
                viewPager.setCurrentItem(1, false);
            }
        }
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    // ---- corners and border ----

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (roundCorner > 0) {
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            clipPath.addRoundRect(bounds, roundCorner, roundCorner, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clipPath);
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
        if (borderPaint.getStrokeWidth() > 0) {
            float half = borderPaint.getStrokeWidth() / 2;
            bounds.set(half, half, getWidth() - half, getHeight() - half);
            canvas.drawRoundRect(bounds, roundCorner, roundCorner, borderPaint);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = imageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** A ViewPager whose swiping can be turned off. */
    private static class BannerViewPager extends ViewPager {
        boolean scrollable = true;

        BannerViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return scrollable && super.onTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return scrollable && super.onInterceptTouchEvent(ev);
        }
    }
}
