/*
 * List item that only carries one live-room game detail.
 */
package live.kotlin.code.viewmodel.uimodel

import ui.adapter.BaseItemModel
import live.kotlin.code.entity.LiveRoomGameDetail

class GameFourItemModel : BaseItemModel() {
    var gameDetail: LiveRoomGameDetail? = null
}
