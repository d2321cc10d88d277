/*
 * Calls loadRecords(true) on the given activity each time a SmartRefreshLayout refresh fires; this
 * class overrides no ActionDialog action method.
 */
package live.kotlin.code.ui.thai_lottery

import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.live.fox.ui.dialog.ActionDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/** Reloads the bet records when the list is refreshed. */
class ThaiBetRecordRefreshListener(val activity: ThaiBetRecordActivity) : ActionDialog.OnActionListener, OnRefreshListener {
    override fun onRefresh(layout: SmartRefreshLayout) {
        val m = activity
        m.loadRecords(true)
    }
}
