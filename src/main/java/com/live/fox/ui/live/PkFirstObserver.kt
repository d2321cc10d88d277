/*
 * Observes a PK timer. It stores its Disposable in `drawShowDisposable`, discards tick values and
 * ignores errors. On completion with `pkFirst` set and a listener present, it casts the listener
 * to LiveRoomPkHost and, for an anchor-hosted fragment, casts the activity.
 */
package com.live.fox.ui.live

import com.live.fox.AnchorLiveActivity
import com.live.fox.common.LiveRoomPkHost
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PkFirstObserver(
    private val pkView: ControllerLivePkView
) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
        pkView.drawShowDisposable = d
    }

    /**
     * A non-Number tick throws ClassCastException.
     */
    override fun onNext(t: Any) {
        (t as Number).toLong()
    }

    override fun onError(e: Throwable) {
        // 异常被忽略
    }

    override fun onComplete() {
        if (pkView.pkFirst) {
            val context = pkView.pkControllerListener
            if (context != null) {
                val fragment = (context as LiveRoomPkHost).fragment
                if (fragment.isAnchorLive) {
                    // 仅校验宿主 Activity 类型
                    fragment.requireActivity() as AnchorLiveActivity
                }
            }
        }
    }
}
