/*
 * Builds a date dialog in code with three tappable wheels for year, month and day, a line showing
 * the chosen date, and cancel and confirm buttons. Each WheelView shows three rows from a
 * NumberAdapter. Tapping a neighbour row moves the selection and calls onWheelChanged, which
 * resizes the day adapter to the chosen month, refreshes the message and notifies OnChangeLisener.
 * getSelectDate turns the three wheel indices back into a Date, and the confirm button hands that
 * Date to OnSureLisener before dismissing. yearLimt is read in onCreate, so it must be set before
 * the dialog is first shown.
 */
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.codbking.widget.adapter.AbstractDataAdapter;
import com.codbking.widget.adapter.DataAdapter;
import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择对话框：年、月、日三个滚轮，从今天开始，年份为今年前后 yearLimt 年。
 * 点击滚轮上下两行移动一格；"确定"把选中的日期（当天 0 点）交给 OnSureLisener。
 */
public class DatePickDialog extends Dialog {

    /**
     * Years shown on each side of the current year. onCreate reads it once to build the year
     * wheel.
     */
    private int yearLimt = 5;
    private String title = "选择时间";
    private DateType type = DateType.TYPE_YMD;
    /**
     * SimpleDateFormat pattern for the message line. It is read on every showMessage, so a change
     * shows at the next wheel tap.
     */
    private String messageFormat = "yyyy-MM-dd";
    private OnChangeLisener onChangeLisener;
    private OnSureLisener onSureLisener;

    private TextView titleView;
    private TextView messageView;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    /**
     * Kept so that onWheelChanged can change its max when the month or year changes.
     */
    private NumberAdapter dayAdapter;
    /**
     * Year at index 0 of the year wheel; each date is rebuilt as startYear plus the year index.
     */
    private int startYear;

    public DatePickDialog(Context context) {
        super(context);
    }

    public void setYearLimt(int yearLimt) {
        this.yearLimt = yearLimt;
    }

    public void setTitle(String title) {
        this.title = title;
        // titleView is null until onCreate runs, and onCreate then copies the stored title into
        // it.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        Calendar now = Calendar.getInstance();
        startYear = now.get(Calendar.YEAR) - yearLimt;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(16), dp(12), dp(16), dp(12));
        root.setMinimumWidth(dp(280));

        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, dp(6), 0, dp(6));
        root.addView(messageView);

        // 年、月、日（DateType.TYPE_YMD）
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        // Covers startYear to startYear+2*yearLimt inclusive. With yearLimt 5 that is 11 items,
        // and index 5, set below, is the current year.
        yearWheel = new WheelView(context, new NumberAdapter(startYear, startYear + 2 * yearLimt, "年"));
        monthWheel = new WheelView(context, new NumberAdapter(1, 12, "月"));
        // Starts with the current month's length; onWheelChanged recomputes it after each tap.
        dayAdapter = new NumberAdapter(1, now.getActualMaximum(Calendar.DAY_OF_MONTH), "日");
        dayWheel = new WheelView(context, dayAdapter);
        yearWheel.setCurrentItem(yearLimt);
        // Calendar.MONTH is 0-based, so it is already the wheel index: index 0 shows 1月.
        monthWheel.setCurrentItem(now.get(Calendar.MONTH));
        // The day index is the day of month minus 1, so the 15th is index 14.
        dayWheel.setCurrentItem(now.get(Calendar.DAY_OF_MONTH) - 1);
        WheelView[] columns = {yearWheel, monthWheel, dayWheel};
        for (WheelView wheel : columns) {
            // A width of 0 with weight 1 splits the row into three equal columns.
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = createButton(context, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView sure = createButton(context, "确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSureLisener != null) {
                    // The date is read from the wheels before dismiss, and the listener receives
                    // midnight of the chosen day.
                    onSureLisener.onSure(getSelectDate());
                }
                dismiss();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
        // Fills the message for the first selection, because onWheelChanged runs only on taps.
        showMessage();
    }

    private TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, dp(10), 0, dp(10));
        return button;
    }

    private int dp(int value) {
        // Converts dp to pixels and rounds to the nearest: at density 2.0, dp(16) is 32; at
        // density 1.5, dp(7) is 10.5 + 0.5, which gives 11.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The day wheel follows the month: 31 Jan then February keeps the 28th (or 29th).
     */
    private void onWheelChanged() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields so that only the year, month and day set below count.
        calendar.clear();
        // Day 1 is used so that the month cannot roll over into the next one while the day wheel
        // still holds, say, 31.
        calendar.set(startYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
        // max is updated first so that getCount returns the new month length for the clamp below.
        dayAdapter.max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Setting the same index again re-clamps and redraws the wheel: index 30 in a 30-day month
        // becomes 29, the 30th.
        dayWheel.setCurrentItem(dayWheel.getCurrentItem());
        // Runs after the clamp, so the message and the listener see a valid day.
        showMessage();
        if (onChangeLisener != null) {
            onChangeLisener.onChanged(getSelectDate());
        }
    }

    private void showMessage() {
        // Creates a new formatter on each call, using the current messageFormat and the default
        // locale.
        messageView.setText(new SimpleDateFormat(messageFormat).format(getSelectDate()));
    }

    private Date getSelectDate() {
        Calendar calendar = Calendar.getInstance();
        // Clearing first gives a time of 00:00:00.000 in the default time zone.
        calendar.clear();
        // The day index plus 1 is the day of month; the year and month indices map as in onCreate.
        calendar.set(startYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), dayWheel.getCurrentItem() + 1);
        return calendar.getTime();
    }

    /**
     * Numbers min..max with a unit, one TextView per item.
     */
    private static class NumberAdapter extends AbstractDataAdapter {
        private final int min;
        /**
         * Not final because onWheelChanged sets it to the selected month's length.
         */
        private int max;
        private final String label;

        NumberAdapter(int min, int max, String label) {
            this.min = min;
            this.max = max;
            this.label = label;
        }

        @Override
        public int getCount() {
            // The range is inclusive: 1..12 gives 12 items, and 1..28 gives 28.
            return max - min + 1;
        }

        @Override
        public View getView(int index, View convertView, ViewGroup parent) {
            // Reuses convertView when it is a TextView and otherwise makes a new one; either way,
            // all of its text and style is set below.
            TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            // Index maps to min + index, so index 0 of the year adapter shows startYear followed
            // by 年.
            textView.setText((min + index) + label);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            textView.setPadding(0, 12, 0, 12);
            return textView;
        }
    }

    /**
     * One wheel: the previous, the selected and the next item of its adapter. Tapping the previous
     * or next row moves the selection by one.
     */
    private class WheelView extends LinearLayout {
        /**
         * Supplies the row views and the item count used for clamping.
         */
        private final DataAdapter adapter;
        private int currentItem;

        WheelView(Context context, DataAdapter adapter) {
            super(context);
            this.adapter = adapter;
            setOrientation(VERTICAL);
        }

        int getCurrentItem() {
            return currentItem;
        }

        void setCurrentItem(int index) {
            // Clamps to the adapter's range: 35 with 28 items becomes 27, and -1 becomes 0.
            currentItem = Math.max(0, Math.min(index, adapter.getCount() - 1));
            // All three rows are rebuilt on every call, so no row keeps a stale item.
            removeAllViews();
            for (int i = currentItem - 1; i <= currentItem + 1; i++) {
                View row;
                if (i < 0 || i >= adapter.getCount()) {
                    // Rows past either end are blank spacers, so the first and last items still
                    // sit in the middle of three rows.
                    row = new TextView(getContext());
                    ((TextView) row).setPadding(0, 12, 0, 12);
                    ((TextView) row).setText(" ");
                } else {
                    // No view is passed for reuse, so each rebuild creates fresh rows.
                    row = adapter.getView(i, null, this);
                }
                // Only the neighbour rows are dimmed and clickable; the selected row gets no
                // listener.
                if (i != currentItem) {
                    row.setAlpha(0.35f);
                    // A final copy of i, because the anonymous listener cannot capture the
                    // changing loop variable.
                    final int target = i;
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Blank spacer rows carry a listener too, and this check makes taps on
                            // them do nothing.
                            if (target >= 0 && target < adapter.getCount()) {
                                setCurrentItem(target);
                                // Being an inner class gives WheelView the enclosing dialog, whose
                                // onWheelChanged runs after the move.
                                onWheelChanged();
                            }
                        }
                    });
                }
                addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
