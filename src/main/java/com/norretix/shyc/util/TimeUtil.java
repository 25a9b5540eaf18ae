package com.norretix.shyc.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the order, coupon and bill screens. Server dates may come as
 * "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", the same with '/' or '.', or as a Unix
 * time in seconds or milliseconds; text that is none of these is shown unchanged.
 */
public class TimeUtil {

    public static final String dateFormatMDofChinese = "MM月dd日";
    public static final String dateFormatYMD = "yyyy-MM-dd";

    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd",
            "yyyy.MM.dd HH:mm:ss", "yyyy.MM.dd", "yyyyMMdd"
    };

    /**
     * Formats millis (e.g. System.currentTimeMillis() plus days) with pattern.
     */
    public static String formatDataFromSystemCurrent(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Same as formatDataFromSystemCurrent with the arguments the other way round.
     */
    public static String getStringByFormat(long millis, String pattern) {
        return formatDataFromSystemCurrent(pattern, millis);
    }

    /**
     * Splits a count-down in seconds into {minutes, seconds}; negative counts give {0, 0}.
     */
    public static int[] getMinuteAndSecond(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return new int[]{(int) (seconds / 60), (int) (seconds % 60)};
    }

    /**
     * Coupon validity dates: "yyyy-MM-dd".
     */
    public static String getStringToDate(String date) {
        return reformat(date, "yyyy-MM-dd");
    }

    /**
     * Bill period dates, shown as "begin-end": "yyyy.MM.dd".
     */
    public static String strToDate2(String date) {
        return reformat(date, "yyyy.MM.dd");
    }

    /**
     * Coupon-exchange period dates, shown as "start-end": "yyyy/MM/dd".
     */
    public static String strToDate3(String date) {
        return reformat(date, "yyyy/MM/dd");
    }

    private static String reformat(String date, String pattern) {
        if (date == null) {
            return "";
        }
        Date d = parse(date);
        return d == null ? date : new SimpleDateFormat(pattern, Locale.CHINA).format(d);
    }

    /**
     * Reads a server date (see the class comment), or null when it is none of the known forms.
     */
    static Date parse(String text) {
        if (text == null) {
            return null;
        }
        String s = text.trim();
        if (s.isEmpty()) {
            return null;
        }
        if (s.matches("\\d{10}")) {
            return new Date(Long.parseLong(s) * 1000L);
        }
        if (s.matches("\\d{13}")) {
            return new Date(Long.parseLong(s));
        }
        for (String p : PARSE_PATTERNS) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = f.parse(s, pos);
            if (d != null && pos.getIndex() == s.length()) {
                return d;
            }
        }
        return null;
    }
}
