// Stand-in for SmartRefreshLayout 1.1: com.scwang.smartrefresh.layout.header.ClassicsHeader
// (the classic text header: pull/release/refreshing/finished titles and the last update time).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";

    protected TextView mTitleText;
    protected TextView mLastUpdateText;
    protected DateFormat mLastUpdateFormat = new SimpleDateFormat("上次更新 M-d HH:mm", Locale.CHINA);
    /**
     * This stub starts with no time, so the last-update line stays hidden until the first
     * successful refresh. The library's header reads a stored time at construction and saves each
     * new one.
     */
    protected Date mLastTime;
    protected boolean mEnableLastTime = true;
    protected int mFinishDuration = 500;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        // This stub builds only the title and last-update texts. The library's header also shows
        // an arrow and a progress image beside them.
        mTitleText = new TextView(context);
        mTitleText.setText(REFRESH_HEADER_PULLING);
        mTitleText.setTextSize(16);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextSize(12);
        mLastUpdateText.setVisibility(GONE);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mLastUpdateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    /** Colour of the texts. */
    public ClassicsHeader setAccentColor(int accentColor) {
        mTitleText.setTextColor(accentColor);
        mLastUpdateText.setTextColor(accentColor & 0x00ffffff | 0xcc000000);
        return this;
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        mLastUpdateFormat = format;
        showLastTime();
        return this;
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        mEnableLastTime = enable;
        showLastTime();
        return this;
    }

    /** How long (ms) the finished text stays before the header closes. */
    public ClassicsHeader setFinishDuration(int delay) {
        mFinishDuration = delay;
        return this;
    }

    private void showLastTime() {
        if (mEnableLastTime && mLastTime != null) {
            mLastUpdateText.setText(mLastUpdateFormat.format(mLastTime));
            mLastUpdateText.setVisibility(VISIBLE);
        } else {
            mLastUpdateText.setVisibility(GONE);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTitleText.setText(REFRESH_HEADER_PULLING);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                break;
            case Refreshing:
                mTitleText.setText(REFRESH_HEADER_REFRESHING);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mTitleText.setText(success ? REFRESH_HEADER_FINISH : REFRESH_HEADER_FAILED);
        if (success) {
            mLastTime = new Date();
            showLastTime();
        }
        return mFinishDuration;
    }
}
