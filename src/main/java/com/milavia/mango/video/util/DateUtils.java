/*
 * Compares two Calendar values by era, year and day of year, which together name one calendar day,
 * each read in its own calendar's time zone. Time of day is ignored.
 */
package com.milavia.mango.video.util;

import java.util.Calendar;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * True when both fall on the same calendar day.
     */
    public static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.ERA) == second.get(Calendar.ERA)
                && first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
