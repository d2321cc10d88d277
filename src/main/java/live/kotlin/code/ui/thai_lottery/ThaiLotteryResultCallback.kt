/*
 * Handles the result list response. A nonzero code shows msg as a toast and stops. A null or empty
 * list becomes one placeholder row carrying the empty-data text. Rows are always appended after
 * the existing items, so 3 results added to 5 rows are reported as inserted at positions 5 to 7.
 */
package live.kotlin.code.ui.thai_lottery

import com.live.bw.R
import com.live.fox.common.JsonCallback
import live.kotlin.code.entity.ThaiLotteryOpenResult

class ThaiLotteryResultCallback(val activity: ThaiLotteryResultActivity) : JsonCallback<List<ThaiLotteryOpenResult.Result>>() {

    override fun onSuccess(code: Int, msg: String?, data: List<ThaiLotteryOpenResult.Result>?) {
        val resultAdapter = activity.resultAdapter
        var result: List<ThaiLotteryOpenResult>? = data

        if (code != 0) {
            activity.showToastTip(false, msg)
            return
        }
        if (result.isNullOrEmpty()) {
            val text = activity.getString(R.string.empty_data)
            result = listOf(ThaiLotteryOpenResult.Empty(text = text))
        }
        val start = resultAdapter.items.size
        resultAdapter.items.addAll(result)
        resultAdapter.notifyItemRangeInserted(start, result.size)
    }
}
