/*
 * Counts down on entryView once per second, writing the remaining time as zero-padded HH:MM:SS
 * into timeText. When it finishes, the text becomes the activity_in_progress string.
 */
package live.kotlin.code.widget

import android.os.CountDownTimer
import com.live.bw.R

class RedBagCountDownTimer(
    millisInFuture: Long,
    @JvmField val entryView: RedBagEntryView
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
        entryView.timeText.setText(R.string.activity_in_progress)
    }

    override fun onTick(millisUntilFinished: Long) {
        with(entryView) {
            // If hourMillis, minuteMillis and secondMillis are an hour, a minute and a second in
            // ms, 3,723,000 ms left gives 1, 2 and 3, shown as 01:02:03. Hours are not wrapped at
            // 24.
            val hour = millisUntilFinished / hourMillis
            val minute = millisUntilFinished % hourMillis / minuteMillis
            val second = millisUntilFinished % hourMillis % minuteMillis / secondMillis
            val hourStr = hour.let { h ->
                val hStr = "$h"
                if (h < 10) "0$hStr" else hStr
            }
            val minStr = minute.let { m ->
                val mStr = "$m"
                if (m < 10) "0$mStr" else mStr
            }
            val secondStr = second.let { s ->
                val sStr = "$s"
                if (s < 10) "0$sStr" else sStr
            }
            val time = "$hourStr:$minStr:$secondStr"
            this.timeText.text = time
        }
    }
}
