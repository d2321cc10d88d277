package app.ui.click

import androidx.viewpager.widget.ViewPager
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView

class CalendarPageListener(val calendar: DateRangeCalendarView) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    /**
     * Each selected page is forwarded to both calendar handlers; scroll events are ignored.
     */
    override fun onPageSelected(position: Int) { DateRangeCalendarView.a(calendar, position); DateRangeCalendarView.b(calendar, position) }
}
