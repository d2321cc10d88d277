/*
 * Observes PK countdown ticks for a ControllerLivePkView. The subscription is stored on the view,
 * and each tick writes formatted time into `tvPkCountdown`. On completion it may report the PK end
 * to the server, then either shows the progress effect paused or stops and hides it. Errors are
 * swallowed.
 */
package com.live.fox.ui.live

import android.util.Log
import android.view.View
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.utils.DensityUtil
import io.reactivex.disposables.Disposable
import app.net2.BaseRequest
import io.reactivex.Observer

class PkCountdownObserver2(
    private val pkView: ControllerLivePkView
) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {
        // Stored on the view so the view can dispose the countdown.
        pkView.pkDisposable = d
    }

    override fun onNext(t: Any) {
        // A tick that is not a Number throws ClassCastException.
        val longValue = (t as Number).toLong()
        Log.e("pk room", "-------pkdown time:$longValue")
        pkView.tvPkCountdown.text = pkView.formatCountdown(longValue)
    }

    override fun onError(e: Throwable) {
        // PK 倒计时异常被忽略
    }

    override fun onComplete() {
        // The end is reported only when the view's `reportPkEnd` flag is set; the first anchor id
        // goes with the PK id.
        if (pkView.reportPkEnd) {
            Log.e("PK ROOM", "-endTimePk--")
            val anchorId = pkView.pkFirstAnchorId
            val pkId = pkView.pkId
            val pkEndCallback = PkEndCallback()
            val url = UrlBuilder.build(StringBuilder(), "/live-recreation/pk/new/pkTimeEnd")
            val params = BaseRequest.buildParams()
            params["anchorId"] = anchorId
            params["pkId"] = pkId
            BaseRequest.post("", url, params, pkEndCallback)
        }
        if (pkView.teamType == 1) {
            val progressWidth = pkView.progressBar_pk.max
            val total = pkView.screenWidth * 1.0f
            val progress = pkView.progressBar_pk.progress
            // Multiplying by float `total` first avoids integer division. With screenWidth 1080,
            // max 100 and progress 50, this gives 540 minus DensityUtil.dp(120f). A max of 0
            // yields Infinity or NaN.
            val progressX = (total * progress) / progressWidth - DensityUtil.dp(120.0f)
            pkView.svgPkProgress.x = progressX
            if (pkView.pkStatus == 2) {
                // 加载特效后停在暂停状态
                pkView.svgPkProgress.visibility = View.VISIBLE
                pkView.svgPkProgress.setVideoItem(pkView.svgaVideoItem)
                pkView.svgPkProgress.f(0)
                pkView.svgPkProgress.stopAnimation(false)
                pkView.svgPkProgress.callback?.onPause()
            } else {
                // The stop call passes the view's own `clearsAfterStop` setting.
                pkView.svgPkProgress.stopAnimation(pkView.svgPkProgress.clearsAfterStop)
                pkView.svgPkProgress.visibility = View.GONE
            }
        }
    }
}
