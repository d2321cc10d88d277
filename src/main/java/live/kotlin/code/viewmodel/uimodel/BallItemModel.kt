/*
 * Selectable list item: a title, a position index and an observable selection flag, initially
 * false.
 */
package live.kotlin.code.viewmodel.uimodel

import livedata.ObservableValue
import ui.adapter.BaseItemModel

class BallItemModel(
    var title: String,
) : BaseItemModel() {

    var index = 0

    val bindSelect by lazy {
        ObservableValue(false)
    }

}
