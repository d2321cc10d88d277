package live.kotlin.code.ui.thai_lottery.live_room

import android.os.CountDownTimer
import com.live.fox.R

/**
 * Countdown to the close of the current Thai draw in [dialog]: shows the time left as hh:mm:ss
 * while betting is open, and marks the period closed when it runs out.
 */
class ThaiCountDownTimer(private val dialog: ThaiLiveRoomDialog, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Ticks can arrive after the dialog is detached, and getString would fail then.
        if (!dialog.isAdded) return
        // Example: 3 725 000 ms left is 3725 s, shown as 01:02:05.
        val totalSeconds = millisUntilFinished / 1000
        // Every tick reopens betting, so closing is true only after onFinish.
        dialog.closing = false
        dialog.countdownView?.text = String.format(
            "%02d:%02d:%02d", totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60
        )
        dialog.statusView?.text = dialog.getString(R.string.touzhuzhong)
    }

    override fun onFinish() {
        if (!dialog.isAdded) return
        dialog.closing = true
        dialog.countdownView?.text = "00:00:00"
        dialog.statusView?.text = dialog.getString(R.string.endCurrentPeriod)
    }
}
