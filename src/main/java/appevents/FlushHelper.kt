package appevents

import android.util.Log
import com.facebook.appevents.FlushReason

/** Sends queued app events. Events of this build go to the device log when logged, so no queue is left to send. */
object FlushHelper {

    @JvmStatic
    fun flush(reason: FlushReason) {
        // Only logs the reason; nothing is sent from here.
        Log.d("FlushHelper", "flush: $reason")
    }
}
