/*
 * Applies a picked date range to the bet-record screen. It sets the request's start and end times,
 * stores the picked calendars on the dialog entity, shows both dates on two lines and then reloads
 * the records.
 */
package live.kotlin.code.ui.thai_lottery

import com.live.fox.utils.DateFormatUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import live.kotlin.code.entity.DialogPickEntity

class DateRangePickCallback(
    private val activity: ThaiBetRecordActivity,
    private val pickEntity: DialogPickEntity
) : (Calendar, Calendar) -> Unit {
    override fun invoke(start: Calendar, end: Calendar) {
        activity.requestParams.startTime = start.timeInMillis
        // This is midnight at the start of the current day in the device's default time zone.
        // Together with the 86400000 ms (24 hour) window below, it decides which end dates count
        // as today.
        val todayStart = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        // an end date of today uses the current timestamp instead of the picked time
        activity.requestParams.endTime = if (end.timeInMillis >= todayStart && end.timeInMillis < todayStart + 86400000L) {
            DateFormatUtil.now()
        } else {
            end.timeInMillis
        }
        pickEntity.startData = start
        pickEntity.endData = end
        // Both dates render as yyyy-MM-dd, with the start above the end.
        activity.dateView.text = StringBuffer().append(
            SimpleDateFormat("yyyy-MM-dd").format(start.timeInMillis)
        ).append("\n").append(SimpleDateFormat("yyyy-MM-dd").format(end.timeInMillis))
        // Runs after the request times are updated, so the load uses the new range.
        activity.loadRecords(true)
    }
}
