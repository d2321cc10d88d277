/*
 * Its resume method completes the held continuation successfully with the given value.
 */
package com.live.fox.sync

import kotlin.coroutines.Continuation

internal class ContinuationResumer<T>(internal val continuation: Continuation<T>) {
    fun resume(value: T) {
        continuation.resumeWith(Result.success(value))
    }
}
