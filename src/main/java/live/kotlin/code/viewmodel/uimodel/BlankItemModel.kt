package live.kotlin.code.viewmodel.uimodel

import ui.adapter.BaseItemModel

/**
 * An empty spacer row of the casino list (layout item_blank).
 */
class BlankItemModel : BaseItemModel()
