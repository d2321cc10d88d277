/*
 * When a coin spin entity with a non-empty prize list arrives, loads those prizes into the coin
 * spin view and attaches the dialog's spin listener. It then passes the free count to the view
 * model. Null data and empty lists change nothing.
 */
package live.kotlin.code.dialog

import live.kotlin.code.entity.BigSpinEntity

class CoinSpinDataObserver(private val dialog: BigSpinDialog) : (BigSpinEntity?) -> Unit {
    override fun invoke(data: BigSpinEntity?) {
        if (data?.prizeList != null && data.prizeList.isNotEmpty()) {
            // 设置数据
            dialog.binding.coinSpinView.setSpinData(data.prizeList)
            // 设置点击监听器
            dialog.binding.coinSpinView.setViewOnClickListener(dialog.spinListener)

            // A missing free count is passed on as 0.
            val count = data.freeCount ?: 0
            dialog.mViewmodel.updateCoinGoText(count)
        }
    }
}
