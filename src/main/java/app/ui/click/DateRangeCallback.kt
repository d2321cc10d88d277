/*
 * Listener contract for one picked date and for a picked start-and-end range.
 */
package app.ui.click

import java.util.Calendar

interface DateRangeCallback {
    fun onDateSelected(selectedDate: Calendar)

    fun onRangeSelected(startDate: Calendar, endDate: Calendar)
}
