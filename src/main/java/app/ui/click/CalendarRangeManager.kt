/*
 * Tracks the months a range calendar shows, the span of dates that may be picked, and the current
 * selection. Construction and setVisibleMonths widen the given dates to whole months, list each
 * month, make the selectable span equal to the visible one and clear the selection. The one-letter
 * methods hold the logic, and the CalendarDateRangeManager overrides only forward to them.
 * setSelectableRange always clears the selection when it succeeds, so a range has to be set after
 * it.
 */
package app.ui.click

import com.archit.calendardaterangepicker.customviews.CalendarDateRangeManager
import com.archit.calendardaterangepicker.customviews.CalendarDateRangeManager.DateSelectionState
import com.archit.calendardaterangepicker.customviews.DateView
import com.archit.calendardaterangepicker.customviews.InvalidDateException
import com.archit.calendardaterangepicker.models.CalendarStyleAttributes
import com.archit.calendardaterangepicker.models.CalendarStyleAttributes.DateSelectionMode
import java.util.Calendar

class CalendarRangeManager(startVisibleMonth: Calendar, endVisibleMonth: Calendar, val styleAttributes: CalendarStyleAttributes
) : CalendarDateRangeManager {
    /**
     * Both null means nothing is picked. Only the start being set happens when b receives a null
     * end in FREE_RANGE mode.
     */
    var selectedStartDate: Calendar? = null
    var selectedEndDate: Calendar? = null

    /**
     * Assigned by setSelectableRange, which the constructor calls, so they are initialised before
     * any outside call.
     */
    lateinit var mStartSelectableDate: Calendar
    lateinit var mEndSelectableDate: Calendar

    /**
     * Holds one Calendar per month, each on its first day with START timing, in ascending order.
     */
    val visibleMonths: MutableList<Calendar> = ArrayList()

    lateinit var mStartVisibleMonth: Calendar
    lateinit var mEndVisibleMonth: Calendar

    init {
        val startDate = startVisibleMonth
        val endDate = endVisibleMonth

        validateDateRange(startDate, endDate)

        // Copies keep the caller's Calendars unchanged by the set calls below.
        var startMonth = startDate.clone() as Calendar
        var endMonth = endDate.clone() as Calendar

        startMonth.set(Calendar.DAY_OF_MONTH, 1)
        AccessTokenStore.applyTiming(startMonth, DateTiming.START)

        // The end widens to the last day of its month, so a 30-day month gives day 30.
        endMonth.set(Calendar.DAY_OF_MONTH, endMonth.getActualMaximum(Calendar.DAY_OF_MONTH))
        AccessTokenStore.applyTiming(endMonth, DateTiming.END)

        mStartVisibleMonth = startMonth.clone() as Calendar
        AccessTokenStore.applyTiming(mStartVisibleMonth, DateTiming.START)
        mEndVisibleMonth = endMonth.clone() as Calendar
        AccessTokenStore.applyTiming(mEndVisibleMonth, DateTiming.END)

        visibleMonths.clear()

        // From a start in mid-March and an end in early May, the loop adds March and April and the
        // line after it adds May, giving three entries.
        val calendar = mStartVisibleMonth.clone() as Calendar

        // every month up to and including the last visible one
        while (!AccessTokenStore.isSameMonth(calendar, mEndVisibleMonth)) {
            visibleMonths.add(calendar.clone() as Calendar)
            calendar.add(Calendar.MONTH, 1)
        }
        visibleMonths.add(calendar.clone() as Calendar)

        // The selectable span starts as the full visible range, which also clears any selection.
        setSelectableRange(mStartVisibleMonth, mEndVisibleMonth)
    }

    /**
     * Classifies a day against the selection. Start and end matches are checked before the range
     * test, so a one-day range reports START_END_SAME. Other days count as in range when their
     * DateView.getContainerKey lies in [start, end). With only a start picked, just that day is
     * marked, as START_END_SAME.
     */
    fun a(calendar: Calendar): DateSelectionState {
        val startSel = selectedStartDate
        val endSel = selectedEndDate

        if (startSel != null && endSel != null) {
            val selectedDate: Long = DateView.getContainerKey(calendar)
            val startDate: Long = DateView.getContainerKey(selectedStartDate!!)
            val endDate: Long = DateView.getContainerKey(selectedEndDate!!)

            return if (AccessTokenStore.isSameDate(calendar, selectedStartDate!!) && AccessTokenStore.isSameDate(calendar, selectedEndDate!!)) {
                DateSelectionState.START_END_SAME
            } else if (AccessTokenStore.isSameDate(calendar, selectedStartDate!!)) {
                DateSelectionState.START_DATE
            } else if (AccessTokenStore.isSameDate(calendar, selectedEndDate!!)) {
                DateSelectionState.LAST_DATE
            } else if (startDate <= selectedDate && selectedDate < endDate) {
                DateSelectionState.IN_SELECTED_RANGE
            } else {
                DateSelectionState.UNKNOWN
            }
        } else  if (startSel != null && AccessTokenStore.isSameDate(calendar, selectedStartDate!!)) {
            return DateSelectionState.START_END_SAME
        }

        return DateSelectionState.UNKNOWN
    }


    /**
     * Chooses the end from the selection mode. SINGLE copies the start, FIXED_RANGE adds
     * fixedDaysSelectionNumber days to it (a start on the 10th with 7 gives the 17th), and
     * FREE_RANGE keeps the given end, which may be null. A null end skips the end-bound check.
     */
    fun b(startDate: Calendar, endDate: Calendar?) {
        validateDateRange(startDate, endDate)

        if (startDate.before(mStartSelectableDate)) {
            throw InvalidDateException("Start date(" + AccessTokenStore.formatDate(startDate) + ") is out of selectable date range.")
        }
        if (endDate != null && endDate.after(mEndSelectableDate)) {
            throw InvalidDateException("End date(" + AccessTokenStore.formatDate(endDate) + ") is out of selectable date range.")
        }

        val mode = styleAttributes.dateSelectionMode
        val finalEndDate: Calendar? = when (mode) {
            DateSelectionMode.SINGLE -> {
                mode.toString()
                startDate.clone() as Calendar
            }
            DateSelectionMode.FIXED_RANGE -> {
                mode.toString()
                (startDate.clone() as Calendar).also {
                    it.add(Calendar.DATE, styleAttributes.fixedDaysSelectionNumber)
                }
            }
            DateSelectionMode.FREE_RANGE -> {
                endDate
            }
        }


        AccessTokenStore.formatDate(startDate)
        AccessTokenStore.formatDate(finalEndDate)
        mode.toString()

        // Stored as copies, so later changes to the caller's Calendars don't move the selection.
        selectedStartDate = startDate.clone() as Calendar
        selectedEndDate = finalEndDate?.clone() as Calendar?
    }

    fun c(): Calendar? {
        return selectedStartDate
    }

    fun d() {
        selectedEndDate = null
        selectedStartDate = selectedEndDate
    }

    fun e(): Calendar? {
        return selectedEndDate
    }

    /**
     * The check is inclusive, so a date equal to either bound counts as selectable.
     */
    fun f(date: Calendar): Boolean {
        val isValid = !date.before(mStartSelectableDate) && !date.after(mEndSelectableDate)
        if (isValid || a(date) == DateSelectionState.UNKNOWN) {
            AccessTokenStore.formatDate(date)
            AccessTokenStore.formatDate(selectedStartDate)
            AccessTokenStore.formatDate(selectedEndDate)
        }
        return isValid
    }

    /**
     * Copies the bounds, pins the start to START and the end to END timing, and rejects a span
     * reaching outside the visible months.
     */
    fun setSelectableRange(startDate: Calendar, endDate: Calendar) {
        validateDateRange(startDate, endDate)
        mStartSelectableDate = startDate.clone() as Calendar
        AccessTokenStore.applyTiming(mStartSelectableDate, DateTiming.START)
        mEndSelectableDate = endDate.clone() as Calendar
        AccessTokenStore.applyTiming(mEndSelectableDate, DateTiming.END)
        if (mStartSelectableDate.before(mStartVisibleMonth)) {
            throw InvalidDateException("Selectable start date " + AccessTokenStore.formatDate(startDate) + " is out of visible months(" + AccessTokenStore.formatDate(mStartVisibleMonth) + " - " + AccessTokenStore.formatDate(mEndVisibleMonth) + ").")
        } else if (mEndSelectableDate.after(mEndVisibleMonth)) {
            throw InvalidDateException("Selectable end date " + AccessTokenStore.formatDate(endDate) + " is out of visible months(" + AccessTokenStore.formatDate(mStartVisibleMonth) + " - " + AccessTokenStore.formatDate(mEndVisibleMonth) + ").")
        }
        // Clearing here leaves no earlier selection lying outside the new span.
        d()
    }

    override fun checkDateRange(calendar: Calendar): DateSelectionState = a(calendar)

    override fun setSelectedDateRange(startDate: Calendar, endDate: Calendar?) = b(startDate, endDate)

    override fun getMinSelectedDate(): Calendar? = c()

    override fun resetSelectedDateRange() = d()

    override fun getMaxSelectedDate(): Calendar? = e()

    override fun isSelectableDate(date: Calendar): Boolean = f(date)

    override fun setSelectableDateRange(startDate: Calendar, endDate: Calendar) = setSelectableRange(startDate, endDate)

    override fun getStartVisibleMonth(): Calendar = mStartVisibleMonth

    override fun getEndVisibleMonth(): Calendar = mEndVisibleMonth

    override fun getVisibleMonthDataList(): List<Calendar> = visibleMonths

    /** Position of the calendar's month among the visible months; throws when it is not one of them. */
    override fun getMonthIndex(month: Calendar): Int {
        // Matches by month, so any day in that month finds it; with March to May visible, a date
        // in April gives 1.
        val index = visibleMonths.indexOfFirst { AccessTokenStore.isSameMonth(it, month) }
        if (index < 0) throw RuntimeException("Month(" + AccessTokenStore.formatDate(month) + ") is not available in the given month range.")
        return index
    }

    /** Same as the constructor: whole months from start to end, selectable span reset to them. */
    override fun setVisibleMonths(startMonth: Calendar, endMonth: Calendar) {
        validateDateRange(startMonth, endMonth)
        mStartVisibleMonth = (startMonth.clone() as Calendar).also { it.set(Calendar.DAY_OF_MONTH, 1) }
        AccessTokenStore.applyTiming(mStartVisibleMonth, DateTiming.START)
        mEndVisibleMonth = (endMonth.clone() as Calendar).also { it.set(Calendar.DAY_OF_MONTH, it.getActualMaximum(Calendar.DAY_OF_MONTH)) }
        AccessTokenStore.applyTiming(mEndVisibleMonth, DateTiming.END)
        visibleMonths.clear()
        val calendar = mStartVisibleMonth.clone() as Calendar
        while (!AccessTokenStore.isSameMonth(calendar, mEndVisibleMonth)) {
            visibleMonths.add(calendar.clone() as Calendar)
            calendar.add(Calendar.MONTH, 1)
        }
        visibleMonths.add(calendar.clone() as Calendar)
        setSelectableRange(mStartVisibleMonth, mEndVisibleMonth)
    }

    companion object {

        /**
         * A null end passes, because Calendar.after is false for a non-Calendar argument, so only
         * a start later than a present end throws.
         */
        fun validateDateRange(startDate: Calendar, endDate: Calendar?) {
            if (startDate.after(endDate)) {
                throw InvalidDateException("Start date(" + AccessTokenStore.formatDate(startDate) + ") can not be after end date(" + AccessTokenStore.formatDate(endDate) + ").")
            }
        }
    }
}
