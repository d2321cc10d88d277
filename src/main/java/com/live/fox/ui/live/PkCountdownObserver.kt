/*
 * Feeds an RxJava Long stream into the PK countdown text of a ControllerLivePkView, formatting
 * each value with the view's formatCountdown.
 */
package com.live.fox.ui.live

import com.live.fox.AnchorLiveActivity
import com.live.fox.common.LiveRoomPkHost
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PkCountdownObserver(private val pkView: ControllerLivePkView) : Observer<Long> {

    override fun onSubscribe(d: Disposable) {
        // Keeps the subscription on the view so it can be reached there.
        pkView.cFDisposable = d
    }

    override fun onNext(t: Long) {
        pkView.tvPkCountdown.text = pkView.formatCountdown(t)
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
        // On completion, only when pkFirst is set and a listener exists, the listener is cast to
        // LiveRoomPkHost to reach its fragment and, for an anchor, its activity.
        if (pkView.pkFirst) {
            pkView.pkControllerListener?.let {
                val liveActivity = (it as LiveRoomPkHost).fragment
                if (liveActivity.isAnchor) {
                    liveActivity.requireActivity() as AnchorLiveActivity
                }
            }
        }
    }

}
