/*
 * Formats the current date with a new SimpleDateFormat on each call, so callers on different
 * threads never share a formatter.
 */
package com.pelnemex.common.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateShowUtil {
    /**
     * Today's date as yyyy-MM-dd, for example 2018-06-01.
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
