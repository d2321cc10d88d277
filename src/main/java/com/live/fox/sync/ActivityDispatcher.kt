package com.live.fox.sync

import android.app.Activity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor

class ActivityDispatcher(val activity: Activity) : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> {
        // Let every other interceptor in the context wrap the continuation before it is bound to the UI thread
        val interceptedContinuation = continuation.context.fold(continuation) { cont, element ->
            if (element != this && element is ContinuationInterceptor) {
                element.interceptContinuation(cont)
            } else cont
        }
        // The UI-thread hop is applied outermost, so a resume first reaches the UI thread and then
        // passes through any other interceptors found in the context.
        return ActivityContinuation(activity, interceptedContinuation)
    }
    /**
     * No-op, since interceptContinuation keeps no state.
     */
    override fun releaseInterceptedContinuation(continuation: Continuation<*>) { }
}
