/*
 * Sends a click on an activity entry to listener: type 0 reports entity as dismissed, and any
 * other type reports it as clicked. With a null listener nothing happens.
 */
package live.kotlin.code.widget

import android.view.View
import live.kotlin.code.entity.ActivityEntryEntity
import util.AppUtils

class ActivityEntryClickListener(
    @JvmField val listener: ActivityBannerEntryView.EntryCallback?,
    @JvmField val entity: ActivityEntryEntity,
    @JvmField val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                if (listener == null) return
                listener.onEntryDismissed(entity)
            }
            else -> {
                // Only the click path is throttled.
                if (AppUtils.isFastClick()) return
                listener?.onEntryClick(entity)
            }
        }
    }
}
