/*
 * Converts between timestamps and text with SimpleDateFormat, using the default locale and time
 * zone. Every method builds a fresh formatter, so no formatter is shared between calls or threads.
 */
package app.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {
    /*
     * 将毫秒时间戳格式化为 "MM-dd HH:mm"。
     */
    public static String formatMonthDayTime(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        return sdf.format(date);
    }

    /**
     * 将Unix时间戳（秒）转换为格式化的日期字符串
     */
    public static String formatUnixSeconds(String timestampSeconds) {
        // The second clause holds only for the empty string, so in effect null and empty input
        // return empty text.
        if(timestampSeconds==null || ("".equals(timestampSeconds) && timestampSeconds.length()<5)) {
            return "";
        }
        // "HH" is the 24-hour clock, so 14:05 prints as 14:05.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd日 HH:mm");
        // Non-numeric text makes Long.valueOf throw NumberFormatException. The output pattern puts
        // a literal 日 right after the two-digit day.
        long seconds = Long.valueOf(timestampSeconds);
        // 秒级时间戳，转为毫秒
        Date date = new Date(seconds * 1000);
        return sdf.format(date);
    }

    public static long parseToMillis(String date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Preset to the current time: if parsing fails, the exception is printed and the current
        // time's millis are returned.
        Date parsed = new Date();
        try {
            parsed = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsed.getTime();
    }

    public static String formatDate(long timestamp){
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public static String formatDateTimeChinese(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
        return sdf.format(date);
    }

    public static String formatDateMinutes(long timestamp){
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    public static String formatDateTimeSeconds(long timestamp){
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }




}
