/*
 * Shows a date-range calendar as a borderless, undimmed dialog and reports the chosen range to the
 * caller. The dialog is pinned to the top-left of the window at a vertical offset taken from its
 * arguments. onCreate reads a DialogPickEntity from the arguments, and onCreateDialog uses its
 * position for that offset. onViewCreated seeds the calendar from the entity's start and end dates
 * and writes each completed selection back into the same entity. The right button passes the
 * entity's dates to onDateRangeChanged, while the left button only closes the dialog.
 */
package live.kotlin.code.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.DialogFragment

import com.archit.calendardaterangepicker.customviews.CalendarListener
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView
import com.live.fox.R

import java.util.Calendar

import live.kotlin.code.entity.DialogPickEntity

class DateRangePickDialog : DialogFragment(R.layout.dialog_date_pick) {

    /**
     * Set by the caller before showing; it receives the start date and a nullable end date.
     */
    var onDateRangeChanged: ((Calendar, Calendar?) -> Unit)? = null
    /**
     * Shared state: it is read at creation, changed by the calendar listener and read again on
     * confirm. If no arguments were given, it stays null and the dialog gets no offset or
     * preselection.
     */
    var pickEntity: DialogPickEntity? = null
    private lateinit var dialog: Dialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parcelable key must match the one the caller put into the arguments bundle.
        arguments?.let { data ->
            pickEntity = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                data.getParcelable("Date Picker arguments", DialogPickEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelable("Date Picker arguments")
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Kept in a field so onResume can resize the same window later.
        this.dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // With TOP or START gravity, params.y is measured from the top edge, so a position of
            // 200 places the dialog 200 px below the top.
            setGravity(Gravity.TOP or Gravity.START)
            val params = attributes
            pickEntity?.let { data ->
                params.y = data.position
            }
            attributes = params
            // A transparent background and zero dim leave the screen behind fully visible.
            setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            setDimAmount(0.0f)
        }
        return dialog
    }

    override fun onResume() {
        super.onResume()
        dialog.window?.apply {
            // The size is set on every resume, once the window exists, so the dialog takes the
            // full width and the height of its content.
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<DateRangeCalendarView>(R.id.calendar).apply {
            setCalendarListener(object : CalendarListener {
                override fun onFirstDateSelected(startDate: Calendar) {
                    // Only a complete range is stored
                }

                // Both dates are overwritten only when a full range is picked; nothing reaches the
                // caller until confirm.
                override fun onDateRangeSelected(startDate: Calendar, endDate: Calendar) {
                    pickEntity?.startData = startDate
                    pickEntity?.endData = endDate
                }
            })
            // If today is in May, the selectable months run from February through May.
            val minDate = Calendar.getInstance().apply {
                add(Calendar.MONTH, -3)
            }
            val maxDate = Calendar.getInstance()
            // 设置时间限定范围
            setVisibleMonthRange(minDate, maxDate)
            pickEntity?.let {
                // Preselects whatever range the entity carried in, or the last range picked.
                setSelectedDateRange(it.startData, it.endData)
            }
        }
        view.findViewById<TextView>(R.id.confirm_left).setOnClickListener {
            dismiss()
        }

        view.findViewById<TextView>(R.id.confirm_right).setOnClickListener {
            dismiss()
            // Reports the last stored range, or the initial dates if the user never completed a
            // new range.
            onDateRangeChanged?.invoke(pickEntity!!.startData,pickEntity!!.endData)
        }
    }

}
