package live.kotlin.code.viewmodel

import c8.ObservableValue
import live.kotlin.code.constant.LianMaiVoiceEnum
import wd.BaseItemModel

class LianMaiVoiceEnumUiItemModel(var info: LianMaiVoiceEnum) : BaseItemModel() {
    /**
     * Selection flag bound by the row layout; starts false.
     */
    val bindSelect by lazy { ObservableValue(false) }
}
