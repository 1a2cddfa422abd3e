/*
 * Formats and parses millisecond timestamps. It renders durations as day, hour and minute text,
 * relative times as Chinese phrases, dates and weekdays in the default locale, and seconds as a
 * clock string. The pattern-based methods build a new SimpleDateFormat on each call, and the
 * relative formatter falls back to formatDate for older times.
 */
package com.lorvenor.chapifa.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间处理的工具类
 */
public class TimeUtils {


    /**
     * 格式化长时间
     *
     * @param timeDuration
     * @return 格式：X天X时X分
     */
    public static String formatDuration(long timeDuration) {
        // Zero or negative durations return this fixed string, which also includes seconds, unlike
        // the normal results.
        if (timeDuration <= 0) {
            return "0天0小时0分0秒";
        }
        long days = timeDuration / (1000 * 60 * 60 * 24);
        // Each unit subtracts the larger units already counted. For example, 90061000 ms gives 1
        // day, 25 - 24 = 1 hour and 1501 - 1440 - 60 = 1 minute, so "1天1时1分".
        long hours = (timeDuration / (1000 * 60 * 60)) - (days * 24);
        long minutes = (timeDuration / (1000 * 60)) - (days * 24 * 60) - (hours * 60);
        long seconds = timeDuration / 1000;
        if (days == 0) {
            return hours + "时" + minutes + "分";
        }
        else {
            return days + "天" + hours + "时" + minutes + "分";
        }
    }

    public static String formatTime(String pattern, long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        Date date = null;
        try {
            date = new Date();
            date.setTime(time);
            return sdf.format(date);
        } catch (IllegalArgumentException e) {
            e.getMessage();
            return "";
        }
    }

    /**
     * 获取刚刚、<60分钟前返回X分钟前、<24小时前返回X小时前、<4天前展示为X天前、>=4天以上显示具体的日期
     *
     * @param time
     * @return
     */
    public static String formatRelativeTime(long time) {
        // A time in the future gives a negative difference, which falls into the first branch.
        long seconds = (System.currentTimeMillis() - time) / 1000;

        String pattern = "";

        // The thresholds are on whole seconds, and up to 60 counts as just now. For example, 150
        // gives 150/60 = 2 minutes, 7200 gives 2 hours and 172800 gives 2 days; from 4 days on,
        // the date is printed instead.
        if (seconds <= 60) {
            pattern = "刚刚";
        } else if (seconds < 60 * 60) {
            seconds = seconds / 60;
            if (seconds == 0) {
                seconds = 1;
            }
            pattern = seconds + "分钟前";
        } else if (seconds < 60 * 60 * 24) {
            // Both sides of the conditional divide by 3600, so the result is whole hours,
            // truncated.
            seconds = (seconds / 60 * 60 == 0) ? (seconds / (60 * 60)) : (seconds / (60 * 60));
            if (seconds == 0) {
                seconds = 1;
            }
            pattern = seconds + "小时前";
        } else if (seconds < 60 * 60 * 24 * 4) {
            seconds = (seconds / 24 * 60 * 60 == 0) ? (seconds / (24 * 60 * 60)) : (seconds / (24 * 60 * 60));
            if (seconds == 0) {
                seconds = 1;
            }
            pattern = seconds + "天前";
        } else {
            pattern = formatDate(time);
        }
        return pattern;
    }

    /**
     * format 时间格式为 yyyy-MM-dd
     *
     * @param date timestamp
     * @return formated date string
     */
    public static String formatDate(long date) {
        return formatDateWithPattern("yyyy-MM-dd", date);
    }

    public static String formatDateWithPattern(String pattern, long date) {
        return formatDateObject(pattern, new Date(date));
    }

    public static String formatDateObject(String pattern, Date date) {
        // A new SimpleDateFormat is created on each call, so concurrent callers never share an
        // instance.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * The day is decided in the default time zone and returned as a short Chinese weekday name.
     */
    public static String formatWeekdayText(long time) {
        Calendar cd = Calendar.getInstance();
        cd.setTime(new Date(time));

        int weekday = cd.get(Calendar.DAY_OF_WEEK);
        return String.format(Locale.getDefault(), "%s", weekdayName(weekday));
    }

    private static String weekdayName(int weekday) {
        String weekface;

        switch (weekday) {
            case Calendar.SUNDAY:
                weekface = "周日";
                break;
            case Calendar.MONDAY:
                weekface = "周一";
                break;
            case Calendar.TUESDAY:
                weekface = "周二";
                break;
            case Calendar.WEDNESDAY:
                weekface = "周三";
                break;
            case Calendar.THURSDAY:
                weekface = "周四";
                break;
            case Calendar.FRIDAY:
                weekface = "周五";
                break;
            case Calendar.SATURDAY:
                weekface = "周六";
                break;
            default:
                weekface = null;
        }
        return weekface;
    }

    /**
     * Returns -1 when the text does not match the pattern.
     */
    public static long parseTime(String pattern, String time) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.getMessage();
        }
        return -1;
    }

    /**
     * 与今日相差天数，负数则代表未来时间
     *
     * @param time
     * @return
     */
    public static int dayDiff(long time) {
        int days = 0;
        Calendar cd = Calendar.getInstance();
        Calendar tCdFormat = Calendar.getInstance();
        tCdFormat.setTimeInMillis(time);
        // Only dates in the same calendar year are compared, and any other year gives 0. For
        // example, with today on day 100, a time on day 98 gives 2 and a time on day 103 gives -3.
        if (cd.get(Calendar.YEAR) == tCdFormat.get(Calendar.YEAR)) {
            days = cd.get(Calendar.DAY_OF_YEAR) - tCdFormat.get(Calendar.DAY_OF_YEAR);
        }
        return days;
    }

    /**
     * 格式化返回00:00:00时分秒
     *
     * @param seconds
     * @return
     */
    public static String formatClock(long seconds) {
        // For example, 3725 seconds gives 1 hour, 125 % 3600 / 60 = 2 minutes and 5 seconds, so
        // "01:02:05". Hours are not capped, so 360000 seconds prints "100:00:00".
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long sec = seconds % 3600 % 60;
        return (hours < 10 ? "0" + hours : "" + hours) + ":" + (minutes < 10 ? "0" + minutes : "" + minutes) + ":" + (sec < 10 ? "0" + sec : "" + sec);
    }

}
