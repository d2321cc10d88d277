// Stand-in for Android-PickerView (R8 name of view.OptionsPickerView): only the members this app calls.
package k2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

/** One-column options picker; confirm reports the chosen index to the options listener (field a). */
public final class d_2<T> extends BasePickerView {

    private final NumberPicker wheel;

    public d_2(h2.a_2 options) {
        super(options);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(options.w);
        wheels.addView(wheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        viewsBuilt();
    }

    /** setPicker: the items shown, by their toString. */
    public void i(List<T> items) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (items == null || items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setDisplayedValues(new String[]{""});
            wheel.setEnabled(false);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
        wheel.setEnabled(true);
    }

    @Override
    protected void onSubmit(View submitView) {
        // Only one column exists here, unlike the library's three, so options2 and options3 are
        // always 0.
        if (options.a != null && wheel.isEnabled()) options.a.b(wheel.getValue(), 0, 0, submitView);
    }
}
