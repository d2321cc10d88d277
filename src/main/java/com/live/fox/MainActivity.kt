/*
 * Checks the server for a newer app version and, when one is found, starts a download through
 * DownloadManager with the update dialog options. checkAppUpdate may skip the request, based on
 * isNeedShowPop or a saved "isShown" flag; otherwise it sends a GET with common headers and
 * handles the reply in a JsonCallback. Every path sets GlobalState.isUpdateEnd. The network paths
 * also call onUpdateCheckFinished, except when the fragment manager check returns early.
 */
package com.live.fox

import com.azhon.appupdate.manager.DownloadManager
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.AppVersionData
import util.AppUtils
import com.live.fox.utils.SpHelper
import com.live.fox.utils.StringUtils
import com.lzy.okgo.OkGo
import stack.ActivityStack
import net.HttpResponse
import state.GlobalState
import app.internal.m_2
import kotlin.math.min
import live.kotlin.code.ui.main.CommonMainNew
import config.ApiConstants
import api.ApiUrls
import http.HttpHelper

class MainActivity : CommonMainNew() {
    override fun checkAppUpdate() {

        // Returns before any request, so onUpdateCheckFinished is not called on this path.
        if (isNeedShowPop) {
            GlobalState.isUpdateEnd = true
            return
        }
        //app更新
        if (SpHelper.getInstance("appnupdate").getBoolean("isShown", false)) {
            GlobalState.isUpdateEnd = true
        } else {
            val callback: JsonCallback = object : JsonCallback() {
                override fun onError(response: HttpResponse) {
                    super.onError(response)
                    GlobalState.isUpdateEnd = true
                    onUpdateCheckFinished()
                }

                override fun onSuccess(code: Int, msg: String?, data: Any?) {
                    // The cast is to a nullable type, so null data falls through to the finish
                    // call in the outer else branch.
                    val appVersionData = data as AppVersionData?
                    GlobalState.isUpdateEnd = true
                    if (code == 0 && appVersionData != null) {
                        if (!StringUtils.isEmpty(appVersionData.version) && !StringUtils.isEmpty(
                                AppUtils.getAppVersionName()
                            )
                        ) {
                            val netArr =
                                appVersionData.version.split("\\.".toRegex())
                                    .toTypedArray()
                            val localArr =
                                AppUtils.getAppVersionName().split("\\.".toRegex())
                                    .toTypedArray()
                            // xsd carries the sign of the server version minus the local version,
                            // and a positive value means the server version is newer.
                            var xsd = 0
                            val q: Int = netArr.size
                            val p: Int = localArr.size
                            val l: Int = min(p, q)
                            // For example, "1.2.10" against local "1.2.9": segments 1 and 2 tie,
                            // then 10 - 9 = 1, so the loop stops with xsd = 1.
                            for (i in 0 until l) {
                                // Only the leading digits of each segment count, so "3-beta" reads
                                // as 3 and a segment with no leading digit reads as 0.
                                val netNum = netArr[i].takeWhile { it.isDigit() }.toIntOrNull() ?: 0
                                val localNum = localArr[i].takeWhile { it.isDigit() }.toIntOrNull() ?: 0
                                val result = netNum - localNum
                                if (result != 0) {
                                    xsd = result
                                    break
                                }
                            }
                            // When all shared segments match, the version with more segments wins.
                            // "1.2.1" against local "1.2" gives 3 - 2 = 1, an update; "1.2"
                            // against "1.2.0" gives -1, no update.
                            if (xsd == 0) {
                                xsd = q - p
                            }
                            if (0 < xsd) {
                                val manager: DownloadManager?

                                if (supportFragmentManager.O()) {
                                    // Leaves without calling onUpdateCheckFinished or setting
                                    // isWait.
                                    return
                                }

                                val topActivity = ActivityStack.getTopActivity()
                                // With no top activity, manager stays null and no download starts,
                                // but isWait is still set below.
                                manager =
                                    if (topActivity != null) {
                                        // Configure the update dialog and download
                                        val builder = DownloadManager.Builder(topActivity)
                                        builder.c = appVersionData.downUrl
                                        builder.d = AppUtils.getAppVersionName()
                                        builder.i = R.mipmap.ic_launcher
                                        builder.h = true
                                        builder.f = appVersionData.version
                                        builder.k = ""
                                        builder.j = appVersionData.descript
                                        m_2.j = true
                                        builder.q = true
                                        builder.w = -1
                                        builder.p = true
                                        builder.r = false
                                        // This value comes from isUpdate == 1 in the server data.
                                        builder.s = appVersionData.isUpdate == 1
                                        builder.n.add(onDownloadListener)
                                        builder.o = onButtonClickListener
                                        DownloadManager.a(builder)!!
                                    } else
                                        null
                                manager?.download(ActivityStack.getTopActivity())
                                GlobalState.isWait = true

                                onUpdateCheckFinished()
                                return
                            }
                            onUpdateCheckFinished()
                        } else {
                            onUpdateCheckFinished()
                        }
                    } else {
                        onUpdateCheckFinished()
                    }
                }


            }

            // The OS is sent from ApiConstants.os as a query parameter, and the response goes to
            // the callback built above.
            val url = ApiUrls.getBaseUrl() + "/config-client/base/version?os=" + ApiConstants.os
            val headers = HttpHelper.getCommonHeaders()
            OkGo.get<Any?>(url)
                .headers(headers).execute(callback)
        }
    }
}
