/*
 * Reads fields of the current moment and converts between epoch-millisecond timestamps and date
 * strings with SimpleDateFormat fixed to Locale.CHINA. Each call builds its own Calendar or
 * formatter, so no formatter state is shared between threads. convertDateFormat always parses with
 * the yyyy-MM-dd pattern and then formats the result.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * 日期工具类
 */

public class DateUtils {

    /**
     * 年
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 月(0-11)
     */
    public static int getMonth() {
        // Calendar.MONTH counts from zero, so January reads 0 and December 11; add 1 before
        // showing it.
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    /**
     * 月中的第几天 1-31
     */
    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 一天中的第几个小时(0-23)
     */
    public static int getHourOfDay() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 将时间戳转化为日期，格式为yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(long timestamp) {
        return formatDate(timestamp, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 将时间戳转化为对应的日期格式
     */
    public static String formatDate(long timestamp, String outputDateFormat) {
        SimpleDateFormat outPutFormatter = new SimpleDateFormat(outputDateFormat, Locale.CHINA);
        return outPutFormatter.format(new Date(timestamp));
    }

    /**
     * 将时间字符串转化为时间戳
     */
    public static long parseTimeMillis(String inputDate, String inputDateFormat) {
        SimpleDateFormat inputFormatter = new SimpleDateFormat(inputDateFormat, Locale.CHINA);
        try {
            return Objects.requireNonNull(inputFormatter.parse(inputDate)).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, including a null input or a string that does not match the pattern,
            // returns 0, which is the epoch instant itself.
            return 0;
        }
    }

    /***
     * 将输入的日期字符串转为对应输出的日期格式
     */
    public static String convertDateFormat(String inputDate, String outputDateFormat) {
        String inputDateFormat = "yyyy-MM-dd";
        // Input in any shape other than yyyy-MM-dd parses to 0, so it formats as the epoch instant
        // in the device time zone instead of failing.
        return formatDate(parseTimeMillis(inputDate, inputDateFormat), outputDateFormat);
    }

    /**
     * 当前日期，格式由入参指定
     */
    public static String formatCurrentTime(String outputDateFormat) {
        return formatDate(System.currentTimeMillis(), outputDateFormat);
    }

}
