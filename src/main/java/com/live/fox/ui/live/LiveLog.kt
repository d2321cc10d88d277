package com.live.fox.ui.live

import com.live.fox.utils.LogUtils2

/** Debug log line of the live room pages. */
fun logDebug(message: Any?) {
    // Forwards unchanged to LogUtils2; message may be null.
    LogUtils2.logDebug(message)
}
