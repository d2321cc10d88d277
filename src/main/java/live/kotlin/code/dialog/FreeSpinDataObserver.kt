/*
 * When a free spin entity with a non-empty prize list arrives, loads its prizes into the free spin
 * view given to the constructor and attaches the dialog's spin listener. It then passes the free
 * count to the view model. Null data and empty lists change nothing.
 */
package live.kotlin.code.dialog

import live.kotlin.code.entity.BigSpinEntity
import live.kotlin.code.widget.BigSpinView

class FreeSpinDataObserver(private val freeSpinView: BigSpinView, private val dialog: BigSpinDialog) : (BigSpinEntity?) -> Unit {

    override fun invoke(data: BigSpinEntity?) {
        if (data?.prizeList != null && data.prizeList.isNotEmpty()) {
            // 设置数据
            freeSpinView.setSpinData(data.prizeList)
            // 设置点击监听器
            freeSpinView.setViewOnClickListener(dialog.spinListener)

            // A missing free count is passed on as 0, e.g. null gives updateFreeGoTxt(0).
            val count = data.freeCount ?: 0
            dialog.mViewmodel.updateFreeGoTxt(count)
        }
    }
}
