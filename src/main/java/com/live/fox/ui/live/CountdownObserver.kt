/*
 * Drives the invite countdown: it stores its subscription on the owner dialog, shows each value as
 * "(Ns)", and calls refuseInvite when the stream completes.
 */
package com.live.fox.ui.live

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CountdownObserver(private val owner: LianmaiInviteDialog) : Observer<Long> {
    override fun onSubscribe(d: Disposable) {
        owner.disposable = d
    }

    override fun onNext(index: Long) {
        owner.timeView.text = "($index" + "s)"
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
        owner.refuseInvite()
    }
}
