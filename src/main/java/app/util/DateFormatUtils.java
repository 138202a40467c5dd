package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens and requests show them, and the expiry check of dubbing works.
 */
public final class DateFormatUtils {

    public enum DateFormatPattern {
        ALL_TIME("yyyy-MM-dd HH:mm:ss"),
        ALL_TIME_H("yyyyMMdd"),
        ALL_TIME_HMS("yyyyMMddHHmmss"),
        ALL_TIME_S("yyyyMMdd_HHmmss"),
        ONLY_DAY("yyyy-MM-dd"),
        ONLY_MINUTE("yyyy-MM-dd HH:mm");

        public final String pattern;

        DateFormatPattern(String pattern) {
            this.pattern = pattern;
        }
    }

    public static String format(long time, DateFormatPattern pattern) {
        return new SimpleDateFormat(pattern.pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String now(DateFormatPattern pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    /**
     * A work's audio time is when its audio was made (a new work passes the current time); a blank
     * time (0) means the kept audio is gone.
     */
    public static boolean isExpired(long time) {
        return time <= 0;
    }
}
