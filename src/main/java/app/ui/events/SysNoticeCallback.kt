/*
 * Receives the system notice list for SysNoticeActivity and closes the loading dialog first,
 * whatever the result.
 */
package app.ui.events

import android.view.LayoutInflater
import android.view.ViewGroup
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.Letter
import com.live.fox.ui.honelive.SysNoticeActivity
import com.live.fox.utils.LogUtils2
import com.tencent.mmkv.MMKV
import util.GsonHolder

class SysNoticeCallback(private val activity: SysNoticeActivity) : JsonCallback<List<Letter>>() {
    override fun onSuccess(code: Int, msg: String?, data: List<Letter>?) {
        val notices = data
        activity.dismissLoadingDialog()
        if (code == 0) {
            if (notices != null && notices.size > 0) {
                // New notices are appended to the activity's list and the whole list goes to the
                // adapter, so repeated successes accumulate; only this batch is saved as JSON to
                // MMKV under "gfsjnotice".
                activity.notices.addAll(notices)
                activity.adapter.setNewData(activity.notices)
                MMKV.defaultMMKV().encode("gfsjnotice", GsonHolder.gson.toJson(notices))
            } else {
                // A null or empty list shows the empty view, inflated against the recycler view's
                // parent without being attached to it.
                val v = LayoutInflater.from(activity)
                    .inflate(R.layout.view_empty, activity.recyclerView.parent as ViewGroup?, false)
                activity.adapter.setEmptyView(v)
            }
        } else {
            // A nonzero code only logs the message and leaves the list unchanged.
            LogUtils2.log("系统通知获取失败: $msg")
        }
    }
}
