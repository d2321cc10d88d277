/*
 * Wraps one voice enum value as a list row with an observable selected flag, false by default.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue
import live.kotlin.code.constant.LianMaiVoiceEnum
import ui.adapter.BaseItemModel

class LianMaiVoiceEnumUiItemModel(var info: LianMaiVoiceEnum) : BaseItemModel() {
    val bindSelect by lazy { ObservableValue(false) }
}
