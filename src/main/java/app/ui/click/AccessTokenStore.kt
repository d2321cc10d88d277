/*
 * Calendar helpers: moving a date to the start or end of its day, comparing by month or by day,
 * and printing it to the minute.
 */
package app.ui.click

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Date helpers of [CalendarRangeManager]. */
object AccessTokenStore {

    /** Moves the calendar to 00:00:00.000 for START and 23:59:59.999 for END; NONE leaves it. */
    fun applyTiming(calendar: Calendar, timing: DateTiming) {
        when (timing) {
            DateTiming.START -> {
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
            }
            DateTiming.END -> {
                // END keeps the day and sets its last millisecond, so 5 March 14:20 becomes 5
                // March 23:59:59.999, the last instant of that day.
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
                calendar.set(Calendar.MILLISECOND, 999)
            }
            DateTiming.NONE -> {}
        }
    }

    /**
     * The year is compared too, so January 2023 and January 2024 are not the same month.
     */
    fun isSameMonth(one: Calendar, other: Calendar): Boolean =
        one.get(Calendar.YEAR) == other.get(Calendar.YEAR) && one.get(Calendar.MONTH) == other.get(Calendar.MONTH)

    /**
     * Builds on isSameMonth, so two dates match only with equal year, month and day.
     */
    fun isSameDate(one: Calendar, other: Calendar): Boolean =
        isSameMonth(one, other) && one.get(Calendar.DAY_OF_MONTH) == other.get(Calendar.DAY_OF_MONTH)

    /** The date as yyyyMMddHHmm, or "null" for no date. */
    fun formatDate(calendar: Calendar?): String =
        if (calendar == null) "null" else SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(calendar.time)
}
