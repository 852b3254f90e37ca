/*
 * Each check compares the calendar year and day of year of the given time with a reference day:
 * now, or one day back.
 */
package app.ui.gallery;

import java.util.Calendar;

/**
 * Tells whether a time in milliseconds falls on today or yesterday, in the default time zone.
 */
public class DateUtils {

    public static boolean isToday(long millis) {
        return isSameDay(millis, Calendar.getInstance());
    }

    public static boolean isYesterday(long millis) {
        Calendar yesterday = Calendar.getInstance();
        // add rolls the year back as well, so on January 1 yesterday is December 31 of the year
        // before.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(millis, yesterday);
    }

    private static boolean isSameDay(long millis, Calendar day) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        return cal.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && cal.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
