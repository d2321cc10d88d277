/*
 * Handles each page of lottery-result history requested by LotteryResultDialog. It first ends the
 * refresh or load-more spinner, then replaces the adapter's list (on refresh) or appends to it.
 */
package live.kotlin.code.ui.dialog

import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils
import com.live.fox.data.entity.LsResult

class LotteryResultCallback(private val refresh: Boolean, private val dialog: LotteryResultDialog):JsonCallback<List<LsResult>>() {
    override fun onSuccess(code: Int, msg: String?, data: List<LsResult>?) {
        // The data is parsed as a list of LsResult.
        val resultList = data

        // The spinner is stopped before the code check, so failed requests also end it.
        if (refresh) {
            dialog.refreshLayout?.finishRefresh()
        } else {
            dialog.refreshLayout?.finishLoadMore()
        }
        if (code != 0) {
            ToastUtils.show(msg)
            return
        }
        resultList?.let {
            val adapter = dialog.adapter
            val newItems = it
            if (refresh) {
                // A refresh clears old rows so that page 0 replaces them instead of being
                // appended.
                adapter.items.clear()
            }
            adapter.items.addAll(newItems)
            adapter.notifyDataSetChanged()
        }
        // The page advances after any zero code: after page 0 loads, the next load-more requests
        // page 1.
        dialog.page++
    }
}
