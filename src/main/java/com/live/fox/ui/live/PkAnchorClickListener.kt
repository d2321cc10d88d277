/*
 * Handles taps on a PK anchor item, chosen by `type`. Type 0 is debounced with
 * AppUtils.isFastClick and toggles the host fragment's `rankShowing` flag. When that flag turns
 * on, it shows a loading dialog and posts the anchor and PK ids to the rank endpoint, with a
 * PkRankCallback holding the host and nickname. Other types branch on `voiceStatus` and do the
 * same work in both branches.
 */
package com.live.fox.ui.live

import android.view.View
import com.live.fox.AnchorLiveActivity
import com.live.fox.common.LiveRoomPkHost
import com.live.fox.common.PkRankCallback
import com.live.fox.data.entity.cp.UrlBuilder
import app.net2.BaseRequest
import util.AppUtils

class PkAnchorClickListener(
    private val anchorItemView: PkAnchorItemView,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                if (!AppUtils.isFastClick()) {
                    val listener = anchorItemView.onPkControllerListen
                    if (listener != null) {
                        val anchorId = anchorItemView.anchorId
                        // A missing `info` or nickname falls back to an empty string, so the
                        // callback never receives null.
                        val nickname = anchorItemView.info?.anchorNickname ?: ""
                        // The listener must be a LiveRoomPkHost; any other type throws
                        // ClassCastException here.
                        val host = listener as LiveRoomPkHost
                        val fragment = host.fragment
                        // 再次点击时只复位标记，不再请求排行
                        if (fragment.rankShowing) {
                            fragment.rankShowing = false
                        } else {
                            // The flag is set before the request is sent, so a second tap during
                            // loading takes the reset branch instead of sending a duplicate
                            // request.
                            fragment.rankShowing = true
                            fragment.showLoadingDialog()
                            val pkId = fragment.pkId
                            val rankCallback = PkRankCallback(host, nickname)
                            // The URL is built from a fresh StringBuilder plus the rank path.
                            val url = UrlBuilder.build(StringBuilder(), "/live-recreation/pk/new/getPkRank")
                            val params = BaseRequest.buildParams()
                            params["anchorId"] = anchorId
                            params["pkId"] = pkId
                            // The rank response is handled by `rankCallback`.
                            BaseRequest.post("", url, params, rankCallback)
                        }
                    }
                }
            }
            else -> {
                if (anchorItemView.voiceStatus == 0) {
                    val listener = anchorItemView.onPkControllerListen
                    if (listener != null) {
                        anchorItemView.anchorId
                        val fragment = (listener as LiveRoomPkHost).fragment
                        if (fragment.isAnchorLive) {
                            fragment.requireActivity() as AnchorLiveActivity
                        }
                    }
                } else {
                    val listener = anchorItemView.onPkControllerListen
                    if (listener != null) {
                        anchorItemView.anchorId
                        val fragment = (listener as LiveRoomPkHost).fragment
                        if (fragment.isAnchorLive) {
                            fragment.requireActivity() as AnchorLiveActivity
                        }
                    }
                }
            }
        }
    }
}
