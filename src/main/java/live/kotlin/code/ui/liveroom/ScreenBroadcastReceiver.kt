/*
 * Keeps the action of each received broadcast in a Java-visible field and compares it with the
 * screen-on, screen-off and user-present actions.
 */
package live.kotlin.code.ui.liveroom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ScreenBroadcastReceiver : BroadcastReceiver() {
    @JvmField
    var action:String?=null
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent leaves action null, which matches none of the three checks.
        action=intent?.action
        if (Intent.ACTION_SCREEN_ON==action) {
            // 开屏

        } else if (Intent.ACTION_SCREEN_OFF==action) {
            // 锁

        } else if (Intent.ACTION_USER_PRESENT==action) {
            // 解锁
        }
    }
}
