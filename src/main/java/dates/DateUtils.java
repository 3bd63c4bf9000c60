/*
 * Parses stored day strings and truncates dates to midnight so whole days can be compared, both in
 * the device's default time zone.
 */
package dates;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The retention check's day arithmetic (app.task.TaskRunnable 6): dates stored as yyyy-MM-dd. */
public final class DateUtils {
    private DateUtils() {
    }

    public static Date parseDate(String text) throws ParseException {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. Unreadable
        // text throws ParseException, and default leniency rolls an out-of-range month into the
        // next year.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(text);
    }

    /** The same day at 00:00:00.000 in the default time zone. */
    public static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
