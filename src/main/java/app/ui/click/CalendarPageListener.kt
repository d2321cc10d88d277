/*
 * Keeps a date-range calendar's headers in step with its month pager: selecting a page makes two
 * private calls on the calendar view by reflection, passing the new position, while scroll
 * callbacks do nothing.
 */
package app.ui.click

import androidx.viewpager.widget.ViewPager
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView

class CalendarPageListener(val calendar: DateRangeCalendarView) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) { callCalendar("setCalendarYearTitle", position); callCalendar("setNavigationHeader", position) }

    /** The two handlers are private to the library's view, so they are reached by reflection. */
    private fun callCalendar(name: String, position: Int) {
        // The primitive int class is needed so the lookup matches an Int parameter; if no such
        // method exists, getDeclaredMethod throws NoSuchMethodException.
        DateRangeCalendarView::class.java.getDeclaredMethod(name, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .invoke(calendar, position)
    }
}
