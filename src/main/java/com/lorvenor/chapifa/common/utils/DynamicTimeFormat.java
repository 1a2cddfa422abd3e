/*
 * Formats a Date as a Chinese relative timestamp. The parent SimpleDateFormat first renders year,
 * month-day and time as three space-separated tokens. format then recombines them with a
 * period-of-day word, dropping the year when the date falls in the current year. It also drops the
 * month-day for today, yesterday, the day before, and for earlier days of the same week, which get
 * a weekday name instead. The result finally passes through the mFormat template, whose %s
 * receives the text.
 */
package com.lorvenor.chapifa.common.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DynamicTimeFormat extends SimpleDateFormat {

    private static Locale locale = Locale.CHINA;

    private static String[] weekNames = {
            "周日", "周一", "周二", "周三", "周四", "周五", "周六"
    };

    private static String[] dayPeriods = {
            "中午", "凌晨", "早上", "下午", "晚上"
    };

    /**
     * Template applied last; a template without %s discards the computed text.
     */
    private String mFormat = "%s";

    public DynamicTimeFormat() {
        this("%s", "yyyy年", "M月d日", "HH:mm");
    }

    public DynamicTimeFormat(String format) {
        this();
        mFormat = format;
    }

    public DynamicTimeFormat(String commonYearFormat, String commonDayFormat, String todayFormat) {
        // The patterns are joined with single spaces because format splits the parent's output on
        // spaces, so each part must render without spaces of its own or the three tokens shift.
        super(String.format(locale, "%s %s %s", commonYearFormat, commonDayFormat, todayFormat), locale);
    }

    public DynamicTimeFormat(String format, String commonYearFormat, String commonDayFormat, String todayFormat) {
        this(commonYearFormat, commonDayFormat, todayFormat);
        mFormat = format;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer sb, FieldPosition pos) {
        StringBuffer res = super.format(date, sb, pos);
        // super.format has just set this calendar to the given date, so its fields describe the
        // value being formatted, not the current time.
        final Calendar c = this.calendar;
        final Calendar nowc = Calendar.getInstance();
        final int noon = c.get(Calendar.HOUR_OF_DAY);
        String[] tokens = res.toString().split(" ");

        // The hour picks the period word: 12 gives 中午, otherwise hour/6+1 is the index, so 3 gives
        // 1 (凌晨), 9 gives 2 (早上), 15 gives 3 (下午) and 20 gives 4 (晚上).
        String day_dayPeriod = (noon == 12 ? dayPeriods[0] : dayPeriods[noon / 6 + 1])
                + ' ' + tokens[2];

        String commonDay_day_dayPeriod = tokens[1] + ' ' + day_dayPeriod;

        String commonYear_commonDay_day_dayPeriod = tokens[0] + commonDay_day_dayPeriod;

        res.delete(0, res.length());

        if (nowc.get(Calendar.YEAR) != c.get(Calendar.YEAR)) {
            res.append(commonYear_commonDay_day_dayPeriod);
        } else if (nowc.get(Calendar.MONTH) != c.get(Calendar.MONTH)) {
            res.append(commonDay_day_dayPeriod);
        } else {
            // Day difference within the same month; a negative difference, meaning a later day,
            // falls to default and shows the month-day form.
            switch (nowc.get(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH)) {
                case 0:
                    res.append(day_dayPeriod);
                    break;
                case 1:
                    res.append("昨天 ").append(day_dayPeriod);
                    break;
                case 2:
                    res.append("前天 ").append(day_dayPeriod);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    // Three to six days back shows a weekday name only when both dates share a
                    // week of the month and the date is not a Sunday; otherwise the month-day form
                    // is used.
                    if (c.get(Calendar.WEEK_OF_MONTH) == nowc.get(Calendar.WEEK_OF_MONTH)) {
                        if (c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                            res.append(weekNames[c.get(Calendar.DAY_OF_WEEK) - 1])
                                    .append(' ').append(day_dayPeriod);
                        } else {
                            res.append(commonDay_day_dayPeriod);
                        }
                    } else {
                        res.append(commonDay_day_dayPeriod);
                    }
                    break;
                default:
                    res.append(commonDay_day_dayPeriod);
                    break;
            }
        }
        final int len = res.length();
        // Appends the templated text after the original, then deletes the original prefix, so the
        // caller's buffer ends up holding only the templated result.
        res.append(String.format(locale, mFormat, res.toString()));
        res.delete(0, len);

        return res;
    }
}
