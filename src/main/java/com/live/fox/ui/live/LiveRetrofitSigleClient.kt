package com.live.fox.ui.live

import app.net2.BaseRequest
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.cp.UrlBuilder

/** Requests of the live room's mic seats. */
object LiveRetrofitSigleClient {

    /** The anchor invites user [targetUid] onto a mic seat. */
    @JvmStatic
    fun <T> lianMaiInvite(targetUid: Long, callback: JsonCallback<T>) {
        val url = UrlBuilder.buildUrl(StringBuilder(), "/live-recreation/voice/anchorInvite")
        val params = BaseRequest.buildParams()
        // The invited user's id is the only field added to the shared base params.
        params["targetUid"] = targetUid
        BaseRequest.post("", url, params, callback)
    }
}
