package live.kotlin.code.viewmodel.uimodel

import c8.ObservableValue
import wd.BaseItemModel

class BallItemModel(
    var title: String,
) : BaseItemModel() {

    var index = 0

    /**
     * Starts unselected; created on first access.
     */
    val bindSelect by lazy {
        ObservableValue(false)
    }

}
