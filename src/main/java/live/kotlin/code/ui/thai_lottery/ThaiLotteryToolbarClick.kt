/*
 * Handles toolbar taps: type 0 runs the ClickEventHelper action when it reports it can handle the
 * activity, and any other type closes the screen.
 */
package live.kotlin.code.ui.thai_lottery

import android.view.View
import com.live.fox.utils.ClickEventHelper

class ThaiLotteryToolbarClick(private val activity: ThaiLotteryActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> if (ClickEventHelper.canHandle(activity)) {
                ClickEventHelper.handle(activity)
            }
            else -> activity.finish()
        }
    }
}
