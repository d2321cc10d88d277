/*
 * Wraps a continuation so every resumption runs through the activity's runOnUiThread, while
 * reporting the wrapped continuation's context unchanged.
 */
package com.live.fox.sync

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal class ActivityContinuation<T>(
    private val activity: Activity,
    private val continuation: Continuation<T>
) : Continuation<T> {
    override val context: CoroutineContext = continuation.context

    override fun resumeWith(result: Result<T>) {
        activity.runOnUiThread {
            continuation.resumeWith(result)
        }
    }
}
