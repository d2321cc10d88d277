// Stand-in for Android-PickerView (R8 name of view.TimePickerView): only the members this app calls.
package k2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;

/**
 * Date/time picker with one wheel per column enabled in options.e, limited to the range
 * options.g to options.h; confirm reports the date to the time listener (field c).
 */
public final class f_2 extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar selected = Calendar.getInstance();
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final NumberPicker[] columns = new NumberPicker[FIELDS.length];

    public f_2(h2.a_2 options) {
        super(options);
        start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        if (options.g != null) start.setTimeInMillis(options.g.getTimeInMillis());
        if (options.h != null) end.setTimeInMillis(options.h.getTimeInMillis());
        if (options.f != null) selected.setTimeInMillis(options.f.getTimeInMillis());
        clamp();
        String[] labels = {options.i, options.j, options.k, options.l, options.m, options.n};
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.e == null || i >= options.e.length || !options.e[i]) continue;
            NumberPicker column = new NumberPicker(context);
            column.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            String label = labels[i] != null ? labels[i] : "";
            // Months are stored from 0 but shown from 1.
            int shift = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            column.setFormatter(value -> (value + shift) + label);
            int field = FIELDS[i];
            column.setOnValueChangedListener((picker, oldVal, newVal) -> onColumnChanged(field, newVal));
            columns[i] = column;
            wheels.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
        viewsBuilt();
    }

    private void onColumnChanged(int field, int value) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        // The day is parked on 1 so a shorter month does not roll into the next one.
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clamp();
        refresh();
        if (options.b != null) options.b.g();
    }

    private void clamp() {
        if (selected.before(start)) selected.setTimeInMillis(start.getTimeInMillis());
        if (selected.after(end)) selected.setTimeInMillis(end.getTimeInMillis());
    }

    /** Sets each wheel's range and value from the selected date. */
    private void refresh() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker column = columns[i];
            if (column == null) continue;
            int field = FIELDS[i];
            int min;
            int max;
            if (field == Calendar.YEAR) {
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            } else {
                // In the boundary years the library lists only the months, days and times inside
                // the range; this stub lists them all, and clamp then pulls such a choice back.
                min = selected.getActualMinimum(field);
                max = selected.getActualMaximum(field);
            }
            column.setMinValue(min);
            column.setMaxValue(max);
            column.setWrapSelectorWheel(options.w);
            column.setValue(selected.get(field));
        }
    }

    @Override
    protected void onSubmit(View submitView) {
        if (options.c != null) options.c.a(selected.getTime());
    }
}
