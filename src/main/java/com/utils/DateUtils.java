package com.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting: "yyyy-MM-dd HH:mm:ss" unless a format is given, and "mm:ss" player times.
 */
public class DateUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static String format(Date date, SimpleDateFormat format) {
        return date == null ? "" : format.format(date);
    }

    /** Returns null when the text does not match the format. */
    public static Date parse(String text, SimpleDateFormat format) {
        try {
            return text == null ? null : format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(long millis) {
        return formatDate(millis, DATE_TIME);
    }

    public static String formatDate(long millis, String pattern) {
        return formatDate(millis, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public static String formatDate(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    public static String formatDateTime(long millis) {
        return formatDate(millis, DATE_TIME);
    }

    /** A player position in milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatTime(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
