package com.selronex.ebookbasic.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtility {
    private static final String DATE_FORMAT = "dd/MM/yyyy HH:mm";

    /**
     * Current time in milliseconds, as text.
     */
    public static String getCurrentTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Milliseconds as "dd/MM/yyyy HH:mm"; text that is not a number is returned as it is.
     */
    public static String convertTimeStampToDate(String timeStamp) {
        try {
            long millis = Long.parseLong(timeStamp.trim());
            return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(new Date(millis));
        } catch (NumberFormatException e) {
            return timeStamp;
        }
    }
}
