/*
 * Converts local date-time fields to epoch milliseconds through a GregorianCalendar in the default
 * time zone.
 */
package app.time;

import java.util.Calendar;
import java.util.GregorianCalendar;

public abstract class DateUtils2 {
  public static final long toEpochMillis(int year, int month1Based, int day, int hour, int minute, int second) {
    Calendar calendar = new GregorianCalendar();
    // A new calendar holds the current time, and set(...) leaves milliseconds untouched, so they
    // must be zeroed first.
    calendar.set(Calendar.MILLISECOND, 0);
    calendar.set(year, month1Based - 1, day, hour, minute, second);

    return calendar.getTime().getTime();
  }
}
