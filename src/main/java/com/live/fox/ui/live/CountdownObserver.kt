package com.live.fox.ui.live

import kc.r_2
import disposables.b_2

class CountdownObserver(private val owner: LianmaiInviteDialog) : r_2<Long> {
    override fun onSubscribe(d: b_2) {
        // The subscription is kept on the owner so the dialog can cancel the countdown.
        owner.disposable = d
    }

    override fun onNext(index: Long) {
        // For example, 12 shows as "(12s)".
        owner.tv_time.text = "($index" + "s)"
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
        // When the countdown finishes, the invite is refused automatically.
        owner.refuseInvite()
    }
}
