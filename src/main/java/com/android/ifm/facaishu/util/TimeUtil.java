package com.android.ifm.facaishu.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's timestamps, which are Unix seconds sent as text.
 */
public class TimeUtil {

    /** Date and minute, e.g. 2016-05-20 14:30. */
    public static String getTimeFormMillis(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    /** Date only, e.g. 2016-05-20. */
    public static String getMainTimeFormMillis(String seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    /** Date and second, e.g. 2016-05-20 14:30:05. */
    public static String getPrecisionTimeFormMillis(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * An empty value gives an empty text; a value that is not a number is shown as it came.
     */
    private static String format(String seconds, String pattern) {
        if (seconds == null || seconds.trim().length() == 0) {
            return "";
        }
        try {
            // Seconds times 1000 for Date, e.g. 1463725800 gives 1463725800000 milliseconds.
            long millis = Long.parseLong(seconds.trim()) * 1000;
            // Formatted in the device's default time zone. Locale.CHINA only decides digits and
            // names.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
        } catch (NumberFormatException e) {
            // A value that is not a whole number of seconds, e.g. "1.5", comes back untouched.
            return seconds;
        }
    }
}
