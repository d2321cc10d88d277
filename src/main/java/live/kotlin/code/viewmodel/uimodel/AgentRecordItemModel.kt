/*
 * Row model holding a withdrawal record, a left-side title and an observable flag toggling
 * fail-reason display.
 */
package live.kotlin.code.viewmodel.uimodel

import livedata.ObservableValue
import live.kotlin.code.entity.WithDrawRecordModel
import ui.adapter.BaseItemModel

class AgentRecordItemModel : BaseItemModel(){
    // 记录数据
    var withdrawalRecord: WithDrawRecordModel.WithDrawRecord? = null

    var leftTitle: String = ""

    val bindFailReasonShow by lazy { ObservableValue(false)}

}
