/*
 * Counts down in one-second steps and writes the remaining time, prefixed by content, to the
 * activity's status view in textColor. The same text goes to the bet panel while the panel is
 * added. When the time runs out it calls the activity's loadExpect.
 */
package live.kotlin.code.ui.thai_lottery

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.live.bw.R

class ThaiLotteryCountdownTimer(
    val content: String,
    val activity: ThaiLotteryActivity,
    val textColor: Int,
    time: Long
) : CountDownTimer(time, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        var allSecond = millisUntilFinished / 1000

        val day = "${allSecond / 86400}"
        // Only the official lottery shows days separately from hours
        var hour = if (activity.lotteryType.gameId == "tgcp_official") {
            "${allSecond % 86400 / 3600}"
        } else {
            "${allSecond / 3600}"
        }
        // Minutes and seconds come from what is left of the hour: 90061 leaves 61, which gives 01
        // and 01.
        allSecond %= 3600
        var minute = "${allSecond / 60}"
        var second = "${allSecond % 60}"
        if (hour == "0") {
            hour = "00"
        }
        if (minute == "0") {
            minute = "00"
        }
        if (second == "0") {
            second = "00"
        }
        // Pads single digits to two. Outside the official type, hours above 99 stay longer than
        // two digits.
        if (hour.length < 2) {
            hour = String.format("%s%s", "0", hour)
        }
        if (minute.length < 2) {
            minute = String.format("%s%s", "0", minute)
        }
        if (second.length < 2) {
            second = String.format("%s%s", "0", second)
        }
        val remainTime = if (activity.lotteryType.gameId == "tgcp_official") {
            String.format(
                "%s%s:%s:%s ",
                when {
                    // Days are padded to two digits the same way and carry the R.string.tian text
                    // as a suffix, so 1 day becomes 01 followed by that text.
                    day == "0" -> String.format("%s%s", "00", activity.getString(R.string.tian))
                    day.length < 2 -> String.format(
                        "%s%s%s",
                        "0",
                        day,
                        activity.getString(R.string.tian)
                    )
                    else -> String.format("%s%s", day, activity.getString(R.string.tian))
                },
                hour, minute, second
            )
        } else {
            String.format("%s:%s:%s ", hour, minute, second)
        }
        val showText = String.format("%s : %s", content, remainTime)
        activity.betStatusView.setText(showText)
        activity.betStatusView.setTextColor(ContextCompat.getColor(activity, textColor))
        if (activity.betPanel.isAdded) {
            activity.betPanel.showSecond(showText)
        }
    }

    override fun onFinish() {
        activity.loadExpect()
    }
}
