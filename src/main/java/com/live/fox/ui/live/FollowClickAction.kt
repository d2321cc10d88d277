/*
 * Click handler that asks the server to follow the anchor held by a PkAnchorItemView, posting
 * targetId and isFollow=true to the follow endpoint.
 */
package com.live.fox.ui.live

import android.view.View
import app.net2.BaseRequest
import com.live.fox.data.entity.cp.UrlBuilder

/**
 * 关注按钮点击回调
 */
class FollowClickAction(private val owner: PkAnchorItemView) : (View) -> Unit {
    /**
     * The reply goes to a FollowResultCallback bound to the same view.
     */
    override fun invoke(view: View) {
        val anchorId = owner.anchorId
        val callback = FollowResultCallback(owner)
        val url = UrlBuilder.buildUrl(StringBuilder(), "/center-client/live/follow")
        val params = BaseRequest.buildParams()
        params["targetId"] = anchorId
        params["isFollow"] = true
        BaseRequest.post("", url, params, callback)
    }
}
