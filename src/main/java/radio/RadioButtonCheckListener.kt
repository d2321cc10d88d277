/*
 * Forwards a button becoming checked to the nested radio group; unchecking is ignored.
 */
package radio

import android.widget.CompoundButton
import android.widget.RadioButton
import com.drake.engine.widget.NestedRadioGroup

class RadioButtonCheckListener(private val button: RadioButton, private val group: NestedRadioGroup) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // The listener is detached during group.check so that a check change fired back on
            // this button does not re-enter here.
            button.setOnCheckedChangeListener(null)
            group.check(buttonView.id)
            button.setOnCheckedChangeListener(this)
        }
    }
}
