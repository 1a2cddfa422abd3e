/*
 * Date and time helpers built on SimpleDateFormat and Calendar. They format epoch milliseconds or
 * Date objects with a pattern, build a relative label, and split a duration into day, hour, minute
 * and second fields. They also count calendar days between two dates and parse the "yyyy-MM-dd
 * HH:mm:ss" form. Every method creates its own formatter or Calendar in the default zone and
 * locale, so calls share no mutable state. formatRelativeTime picks one of formatTime,
 * formatMonthDayTime or formatYearTime depending on how far back the target lies.
 */
package com.lorvenor.chapifa.common.utils;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    static SimpleDateFormat cachedFormat;
    /**
     * Labels are indexed by Calendar.DAY_OF_WEEK minus one. SUNDAY is 1, so index 0 is Sunday's
     * label and index 6 is Saturday's.
     */
    static String[] weekDays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 格式化时间
     * @param time
     * @return
     */
    public static String formatDateTime(long time) {
        // A new formatter is made on each call because SimpleDateFormat instances are not
        // thread-safe. The output uses the device's default time zone.
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return mFormat.format(new Date(time));
    }



    /**
     * 格式化毫秒值
     * @param mills 毫秒值
     * @param pattern
     * @return
     */
    public static String formatMillis(long mills,String pattern) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat mFormat = new SimpleDateFormat(pattern);
        return mFormat.format(new Date(mills));
    }

    /**
     * 格式化时间对象
     * @param date  时间对象
     * @param pattern 格式化样式
     * @return
     */
    public static String formatDate(Date date,String pattern) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat mFormat = new SimpleDateFormat(pattern);
        return mFormat.format(date);
    }




    /**
     * 格式化相对时间
     * @param time
     * @return
     */
    public static String formatRelativeTime(long time){
        // Both calendars use the default zone, so year, month and day comparisons follow the local
        // calendar.
        Calendar current = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(time);
        int hour = target.get(Calendar.HOUR_OF_DAY);
        if(current.get(Calendar.YEAR) == target.get(Calendar.YEAR)){
            if(current.get(Calendar.MONTH) == target.get(Calendar.MONTH)){
                // Only the day-of-month difference is used, and only within the same year and
                // month. A negative value, meaning a future time, falls to the default branch.
                // Example: today the 15th and target the 13th gives 2.
                int interval = current.get(Calendar.DAY_OF_MONTH) - target.get(Calendar.DAY_OF_MONTH);
                switch(interval){
                    case 0:
                        return formatTime(time);
                    case 1:
                        return "昨天 "+formatTime(time);
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // For 2 to 6 days back within the same week of month, the label is the
                        // weekday followed directly by HH:mm, with no space, unlike the "昨天 "
                        // form. Sunday uses the month-day form instead. Example: today Friday the
                        // 15th and target Wednesday the 13th gives DAY_OF_WEEK 4, so index 3
                        // followed by the time.
                        if(target.get(Calendar.WEEK_OF_MONTH) == current.get(Calendar.WEEK_OF_MONTH))
                            if(target.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){
                                return formatMonthDayTime(time,"M月d日 HH:mm");
                            }else{
                                return weekDays[target.get(Calendar.DAY_OF_WEEK)-1]+formatTime(time);
                            }
                        else{
                            return formatMonthDayTime(time,"M月d日 HH:mm");
                        }
                    default:
                        return formatMonthDayTime(time,"M月d日 HH:mm");
                }
            }else{
                return formatMonthDayTime(time,"M月d日 HH:mm");
            }
        }else{
            // A different calendar year switches to a pattern that includes the year.
            return formatYearTime(time,"yyyy年M月d日 HH:mm");
        }
    }

    /**
     * 持续时间格式化
     * @param duration
     * @return
     */
    public static String formatDuration(long duration){
        // Milliseconds are truncated to whole seconds, then days, hours and minutes are taken off
        // in turn. Example: 90061000 ms gives 90061 s, which is 1 day, 3661 s left, 1 hour, 61 s
        // left, 1 minute and 1 second. That prints as 1天01时01分01秒.
        int second = (int) (duration / 1000);
        int day = second / (60 * 60 * 24);
        second -= day * 60 * 60 * 24;
        int hour = second / (60 * 60);
        second -= hour * 60 * 60;
        int minute = second / 60;
        second -= minute * 60;
        String durationStr = String.format("%d天%02d时%02d分%02d秒",day,hour,minute,second);
        return durationStr;
    }

    /**
     * 计算两个时间对象的相差天数
     * @param one
     * @param two
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static int daysBetween(Date one,Date two){
        // Both dates are cut to local midnight, so only calendar days count. The result is two
        // minus one and is negative when two is earlier. Example: one at 23:00 Monday and two at
        // 01:00 Tuesday gives 1.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(one);
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(two);
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MILLISECOND, 0);

        return (int)((cal2.getTime().getTime() - cal1.getTime().getTime()) / (1000 * 3600 * 24));
    }

    /**
     * 格式化时分
     * @return
     */
    public static String formatTime(long millis){
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        return timeFormat.format(new Date(millis));
    }

    /**
     * 格式化月日和时间
     * @return
     */
    public static String formatMonthDayTime(long millis,String pattern){
        SimpleDateFormat timeFormat = new SimpleDateFormat(pattern);
        return timeFormat.format(new Date(millis));
    }

    /**
     * 格式化年月日和时间
     * @return
     */
    public static String formatYearTime(long millis,String pattern){
        SimpleDateFormat timeFormat = new SimpleDateFormat(pattern);
        return timeFormat.format(new Date(millis));
    }

    @SuppressLint("SimpleDateFormat")
    public static Date parseDateTime(String dateTime){
        // A text that does not match the pattern yields null instead of an exception, so callers
        // must check for null.
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return fmt.parse(dateTime);
        } catch (ParseException e) {
            return null;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public  static Date parseDateSafe(String dateTime){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The ParsePosition overload never throws ParseException and returns null on failure. It
        // also accepts text that has extra characters after a valid date-time prefix.
        return sdf.parse(dateTime, new ParsePosition(0));
    }

    @SuppressLint("SimpleDateFormat")
    public static Long parseToMillis(String dateTime) throws ParseException {
        // Unlike the two parse methods above, a mismatch reaches the caller as a ParseException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date des = format.parse(dateTime);
        return des.getTime();

    }
}
