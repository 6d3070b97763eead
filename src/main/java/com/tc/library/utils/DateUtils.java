/*
 * Date helpers that use a fresh Calendar or SimpleDateFormat per call in the default locale and
 * time zone. It also builds a GMT offset key for the device's zone.
 */
package com.tc.library.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具
 */
public class DateUtils {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 年份（版权年份用）
     */
    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    public static Date previousDay(Date date) {
        return add(date, Calendar.DAY_OF_MONTH, -1);
    }

    public static Date nextDay(Date date) {
        return add(date, Calendar.DAY_OF_MONTH, 1);
    }

    public static Date previousMonth(Date date) {
        return add(date, Calendar.MONTH, -1);
    }

    public static Date nextMonth(Date date) {
        return add(date, Calendar.MONTH, 1);
    }

    public static Date previousYear(Date date) {
        return add(date, Calendar.YEAR, -1);
    }

    public static Date nextYear(Date date) {
        return add(date, Calendar.YEAR, 1);
    }

    /**
     * Calendar.add keeps the day within the target month. nextMonth of 31 January gives the last
     * day of February, and previousYear of 29 February gives 28 February.
     */
    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /**
     * 本机时区在服务器时区字典中的名字，如 "GMT+08:00"（标准时间的偏移，不含夏令时）。
     * 字典的中英文列表都以这个偏移命名，所以 english 不改变结果。
     */
    public static String getTimeZoneKey(boolean english) {
        // Converts the raw offset to minutes. A zone at +5:30 has 19,800,000 ms, giving 330 and
        // GMT+05:30. A zero offset gets the plus sign, giving GMT+00:00.
        int minutes = TimeZone.getDefault().getRawOffset() / 60000;
        char sign = minutes < 0 ? '-' : '+';
        // The sign is taken first and the value made positive so that division and remainder stay
        // non-negative. An offset of -210 then yields GMT-03:30 rather than a negative minute
        // part.
        minutes = Math.abs(minutes);
        return String.format(Locale.US, "GMT%c%02d:%02d", sign, minutes / 60, minutes % 60);
    }
}
