/*
 * Wires RadioButtons into a NestedRadioGroup as ViewGroups are added directly to it, and unwires
 * them on removal. The buttons come from NestedRadioGroup.a applied to the child.
 */
package radio

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.drake.engine.widget.NestedRadioGroup

class RadioGroupHierarchyListener(val group: NestedRadioGroup) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View, child: View) {
        if (parent === group && child is ViewGroup) {
            val buttons = NestedRadioGroup.a(child)
            buttons.forEach { button ->
                var buttonId = button.id
                // group.check works by id, so a button without one gets a generated id first.
                if (buttonId == View.NO_ID) {
                    buttonId = View.generateViewId()
                    button.id = buttonId
                }

                if (button.isChecked) {
                    group.check(buttonId)
                }
                button.setOnCheckedChangeListener(RadioButtonCheckListener(button, group))
            }
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {
        if (parent === group && child is ViewGroup) {
            val buttons = NestedRadioGroup.a(child)
            // Clearing the listeners stops removed buttons from changing the group's selection.
            buttons.forEach { button -> button.setOnCheckedChangeListener(null) }
        }
    }
}
