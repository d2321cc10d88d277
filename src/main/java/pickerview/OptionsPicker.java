/*
 * Wraps an AppCompatDialog that holds a single NumberPicker. The constructor inflates the layout
 * and reads the builder's texts and context, so those must be set before construction. setData
 * loads the options, and show places the sheet at the bottom. Submit closes the dialog and passes
 * the wheel's index to the builder's listener, while cancel only closes it.
 */
package pickerview;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.live.fox.R;

import java.util.List;

import picker.PickerBuilder;

/**
 * Bottom wheel with one column of options; submit reports the chosen index to the builder's
 * listener (options2 and options3 are 0).
 */
public final class OptionsPicker {

    private final PickerBuilder builder;
    private final AppCompatDialog dialog;
    private final NumberPicker wheel;

    public OptionsPicker(PickerBuilder builder) {
        this.builder = builder;
        dialog = new AppCompatDialog(builder.context, R.style.BottomDialog);
        View view = LayoutInflater.from(builder.context).inflate(R.layout.dialog_options_picker, null);
        dialog.setContentView(view);
        wheel = view.findViewById(R.id.np_options);
        // Stops the wheel's inner text field from taking focus, so the options can't be edited by
        // typing.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        TextView submit = view.findViewById(R.id.tv_picker_submit);
        TextView cancel = view.findViewById(R.id.tv_picker_cancel);
        // A null text keeps the label from the layout.
        if (builder.submitText != null) submit.setText(builder.submitText);
        if (builder.cancelText != null) cancel.setText(builder.cancelText);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            // The listener is read at click time, so one set on the builder later is still used.
            // The index equals the position in the options list, because the minimum is 0.
            if (builder.listener != null) builder.listener.b(wheel.getValue(), 0, 0, v);
        });
    }

    public void setData(List<String> options) {
        // Cleared first so the old array is never indexed by the new range. Growing from 3 to 5
        // options with the 3-entry array still set would read past its end.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // An empty list leaves a range of 0 to 0 with no labels, so the wheel shows the number 0.
        // A list of 4 gives 0 to 3.
        wheel.setMaxValue(Math.max(0, options.size() - 1));
        if (!options.isEmpty()) wheel.setDisplayedValues(options.toArray(new String[0]));
        // Each load starts back at the first option.
        wheel.setValue(0);
    }

    /** Whether the wheel is on screen. */
    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        // Gravity and full width are applied on every show, before the dialog is displayed.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
