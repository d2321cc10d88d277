/*
 * Rx observer for a Long countdown. It stores its Disposable in the fragment when subscribed and
 * ignores ticks and errors. On completion, unless the fragment is closing, it calls
 * exitLianMai(null, false) and clears the stored disposable.
 */
package com.live.fox.common

import io.reactivex.disposables.Disposable as RxDisposable
import fragments.SpinFragmentBase
import io.reactivex.Observer as RxObserver

class CountdownObserver(base: SpinFragmentBase?) : RxObserver<Long> {
    private val fragment: LiveRoomControlFragment? = base
    override fun onSubscribe(t: RxDisposable) {
        // The !! makes a null base fail at subscribe time, so a non-null fragment is a
        // precondition.
        fragment!!.countdownDisposable = t
    }

    override fun onNext(aLong: Long) {

    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {
        if (!fragment!!.isClosing) {
            fragment.exitLianMai(null, false)
            // Dispose comes before nulling because the handle stored in onSubscribe is the only
            // reference the fragment keeps.
            fragment.countdownDisposable!!.dispose()
            fragment.countdownDisposable = null
        }
    }


}
