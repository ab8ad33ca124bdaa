/*
 * Formats and parses times in the default locale and time zone. Parsing and full formatting use
 * the yyyy-MM-dd HH:mm:ss pattern. The current-time getters format System.currentTimeMillis with
 * shorter patterns, except the hour, which comes from Calendar.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间工具类
 */
public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * A new SimpleDateFormat is built on each call, because a shared instance is not thread-safe.
     */
    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    //yyyy-MM-dd HH:mm:ss
    public static String formatTime(long time) {
        return format(PATTERN, time);
    }

    //yyyy-MM-dd HH:mm:ss 转毫秒，格式不对时返回0
    public static long parseTime(String time) {
        try {
            // Trailing text after the seconds still parses, because parse reads only a leading
            // match. A null time throws instead of returning 0.
            return new SimpleDateFormat(PATTERN).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String getCurrentDateTime() {
        return formatTime(System.currentTimeMillis());
    }

    //yyyy-MM-dd
    public static String getCurrentDate() {
        return format("yyyy-MM-dd", System.currentTimeMillis());
    }

    //1..12
    public static String getCurrentMonth() {
        return format("M", System.currentTimeMillis());
    }

    //1..31
    public static String getDayOfMonth() {
        return format("d", System.currentTimeMillis());
    }

    //0..23
    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    //两位分钟 00..59
    public static String getCurrentMinute() {
        return format("mm", System.currentTimeMillis());
    }

    //yyyy-MM-dd HH:mm:ss 中的小时
    public static int getHour(String time) {
        // Reads the fixed HH slot, characters 11 and 12, so an hour written 08 gives 8. A string
        // shorter than 13 characters throws.
        return Integer.parseInt(time.substring(11, 13));
    }
}
