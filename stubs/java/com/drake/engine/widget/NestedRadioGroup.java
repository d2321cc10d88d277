// Stand-in for the drake Engine library (com.drake.engine): only the members this app calls.
package com.drake.engine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import radio.RadioGroupHierarchyListener;

/**
 * RadioGroup whose RadioButtons may sit inside nested layouts; the buttons of each added child
 * layout are tied to the group by RadioGroupHierarchyListener.
 */
public class NestedRadioGroup extends RadioGroup {

    public NestedRadioGroup(Context context) {
        this(context, null);
    }

    public NestedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHierarchyChangeListener(new RadioGroupHierarchyListener(this));
    }

    /** Every RadioButton in the view's subtree, in layout order. */
    public static List<RadioButton> a(View view) {
        List<RadioButton> buttons = new ArrayList<>();
        collect(view, buttons);
        return buttons;
    }

    private static void collect(View view, List<RadioButton> out) {
        if (view instanceof RadioButton) {
            out.add((RadioButton) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
