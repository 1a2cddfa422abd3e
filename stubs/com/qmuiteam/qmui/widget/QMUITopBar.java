// Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.QMUITopBar: a bar with a centred title, image/text buttons on
// the left and right, and a bottom divider.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUITopBar extends RelativeLayout {
    private final LinearLayout mLeftViews;
    private final LinearLayout mRightViews;
    private TextView mTitleView;
    private boolean mDividerEnabled = true;
    private final Paint mDividerPaint = new Paint();

    public QMUITopBar(Context context) {
        this(context, null);
    }

    public QMUITopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUITopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // XML attributes are not read here: QMUI takes the bar height, title size and colour and
        // divider colour from qmui_topbar_* theme attributes, while this stub uses fixed values.
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setMinimumHeight(QMUIDisplayHelper.dp2px(context, 48));
        mDividerPaint.setColor(Color.parseColor("#DEDEDE"));
        mLeftViews = addSide(RelativeLayout.ALIGN_PARENT_LEFT);
        mRightViews = addSide(RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    private LinearLayout addSide(int rule) {
        LinearLayout side = new LinearLayout(getContext());
        side.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        addView(side, lp);
        return side;
    }

    public TextView setTitle(String title) {
        if (mTitleView == null) {
            mTitleView = new TextView(getContext());
            mTitleView.setGravity(Gravity.CENTER);
            mTitleView.setSingleLine(true);
            mTitleView.setEllipsize(TextUtils.TruncateAt.END);
            mTitleView.setTextSize(17);
            mTitleView.setTextColor(Color.parseColor("#333333"));
            // A fixed 96dp padding on each side keeps the title clear of the buttons; QMUI instead
            // places the title from the measured widths of the side views.
            int side = QMUIDisplayHelper.dp2px(getContext(), 96);
            mTitleView.setPadding(side, 0, side, 0);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(mTitleView, 0, lp);
        }
        mTitleView.setText(title);
        return mTitleView;
    }

    private QMUIAlphaImageButton newImageButton(int drawableResId, int viewId) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setImageResource(drawableResId);
        button.setId(viewId);
        int size = QMUIDisplayHelper.dp2px(getContext(), 48);
        button.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        return button;
    }

    public QMUIAlphaImageButton addLeftImageButton(int drawableResId, int viewId) {
        QMUIAlphaImageButton button = newImageButton(drawableResId, viewId);
        mLeftViews.addView(button);
        return button;
    }

    public QMUIAlphaImageButton addRightImageButton(int drawableResId, int viewId) {
        QMUIAlphaImageButton button = newImageButton(drawableResId, viewId);
        mRightViews.addView(button, 0);
        return button;
    }

    public Button addRightTextButton(String buttonText, int viewId) {
        Button button = new Button(getContext());
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setAllCaps(false);
        button.setTextSize(15);
        button.setText(buttonText);
        button.setId(viewId);
        int pad = QMUIDisplayHelper.dp2px(getContext(), 12);
        button.setPadding(pad, 0, pad, 0);
        mRightViews.addView(button, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return button;
    }

    public void setBackgroundDividerEnabled(boolean enabled) {
        mDividerEnabled = enabled;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mDividerEnabled) canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), mDividerPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
