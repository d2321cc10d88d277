/*
 * Supplies a new, empty ObservableValue for a list of item models each time it is invoked.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue
import ui.adapter.BaseItemModel

object BindDataFactory : () -> ObservableValue<ArrayList<BaseItemModel>> {
    override fun invoke(): ObservableValue<ArrayList<BaseItemModel>> {
        return ObservableValue()
    }

}
