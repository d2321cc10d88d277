/*
 * Bottom sheet with two number wheels, year and month. The constructor seeds pickedFirst and
 * pickedSecond with the current year and month. onCreate sets each wheel to its field, and each
 * wheel writes back to its field as it turns, so the fields hold the choice at any moment. The
 * cancel and submit buttons get click dispatchers that are given this dialog and a type code.
 */
package picker;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatDialog;

import com.live.fox.R;

import java.util.Calendar;

import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;

/**
 * Bottom picker of a year and a month (the last 5 years); confirm reports them to
 * {@link #listener}, cancel tells it the user backed out.
 */
public class PickerDialog extends AppCompatDialog {

    public interface OnPickListener {
        void onCancel();

        void onPicked(int year, int month);
    }

    public final OnPickListener listener;
    public int pickedFirst;
    public int pickedSecond;

    public PickerDialog(Context context, OnPickListener listener) {
        super(context, R.style.BottomDialog);
        this.listener = listener;
        Calendar now = Calendar.getInstance();
        pickedFirst = now.get(Calendar.YEAR);
        // Calendar counts months from 0, so one is added: January gives 1, which matches the month
        // wheel's range of 1 to 12.
        pickedSecond = now.get(Calendar.MONTH) + 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_year_month_picker);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        NumberPicker years = findViewById(R.id.np_year);
        NumberPicker months = findViewById(R.id.np_month);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // For a current year Y, the wheel runs from Y-4 to Y, which is five values.
        years.setMinValue(thisYear - 4);
        years.setMaxValue(thisYear);
        // The range is set before the value, because NumberPicker fits a value into its current
        // min and max.
        years.setValue(pickedFirst);
        months.setMinValue(1);
        months.setMaxValue(12);
        months.setValue(pickedSecond);
        // Each turn overwrites the field at once, so closing the dialog without a later read still
        // leaves the last wheel position in place.
        years.setOnValueChangedListener((picker, oldVal, newVal) -> pickedFirst = newVal);
        months.setOnValueChangedListener((picker, oldVal, newVal) -> pickedSecond = newVal);
        findViewById(R.id.tv_picker_cancel).setOnClickListener(new ClickDispatcher(this, 2));
        findViewById(R.id.tv_picker_submit).setOnClickListener(new ClickDispatcher2(this, 1));
    }
}
