/*
 * A Unit continuation whose context is only the given dispatcher; any result it receives is
 * ignored.
 */
package com.live.fox.sync

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal class ContextContinuation(dispatcher: ActivityDispatcher) : Continuation<Unit> {
    override val context: CoroutineContext = dispatcher

    override fun resumeWith(result: Result<Unit>) = Unit
}
