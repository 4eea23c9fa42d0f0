package com.veltavan.bxjd.im.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times of IM messages (seconds since the epoch): today as the time, yesterday as "昨天", this year
 * as month and day, else the full date.
 */
public class TimeFormatter {

    /** In a chat: the time is always shown, the day only when it is not today. */
    public static String formatMessageTime(long seconds) {
        Date date = new Date(seconds * 1000);
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        switch (dayOf(seconds)) {
            case 0:
                return time;
            case 1:
                return "昨天 " + time;
            default:
                return format(date, sameYear(seconds) ? "MM-dd " : "yyyy-MM-dd ") + time;
        }
    }

    /** In a conversation list: one short stamp. */
    public static String formatTime(long seconds) {
        if (seconds <= 0) {
            return "";
        }
        Date date = new Date(seconds * 1000);
        switch (dayOf(seconds)) {
            case 0:
                return format(date, "HH:mm");
            case 1:
                return "昨天";
            default:
                return format(date, sameYear(seconds) ? "MM-dd" : "yyyy-MM-dd");
        }
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Days before today: 0 today, 1 yesterday, 2 or more earlier. */
    private static int dayOf(long seconds) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long start = today.getTimeInMillis();
        long millis = seconds * 1000;
        if (millis >= start) {
            return 0;
        }
        return millis >= start - 24L * 3600 * 1000 ? 1 : 2;
    }

    private static boolean sameYear(long seconds) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(seconds * 1000);
        return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }
}
