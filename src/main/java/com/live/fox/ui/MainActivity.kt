/*
 * Checks the server for a newer app version and then loads notices. Unless the store flag is set
 * or the saved isShown preference is true, initExtra fetches version data for the current channel
 * and compares it with the installed version name. When the server's version is higher, it builds
 * a download manager on the current activity to offer the update. Every path marks
 * UpdateState.versionCheckDone, and most paths then call loadNotice, so notices load once the
 * check settles. initView also registers this activity as the click listener for the open-live
 * layout.
 */
package com.live.fox.ui

import android.view.View
import com.azhon.appupdate.manager.DownloadManager
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.AppVersionData
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.utils.AppVersionUtils
import com.live.fox.utils.SpUtils
import com.live.fox.utils.StringUtils
import com.lzy.okgo.OkGo
import app.support.ApiConfig
import app.ui.AppContextHolder
import http.Response2
import live.kotlin.code.ui.main.CommonMainNew
import app.net2.BaseRequest
import app.state.AppState
import config.AppFlags
import update.UpdateState
import kotlin.math.min

class MainActivity : CommonMainNew() {

    /** Google Play builds are updated through the store, so they skip the app's own update check. */
    private val skipVersionCheck: Boolean
        get() = AppFlags.isGooglePlay

    override fun initExtra() {
        if (!skipVersionCheck) {
            // When the isShown flag in the appnupdate preferences is true, no request is sent and
            // loadNotice is not called from here.
            var isShow = SpUtils.getInstance("appnupdate")
                .getBoolean("isShown", false)
            if (isShow) {
                UpdateState.versionCheckDone = true
                return
            }

            var url = "${ApiConfig.getBaseUrl()}/config-client/base/version?os=${AppState.channelId}"
            val httpHeaders = BaseRequest.buildHeaders()
            val request = OkGo.get<AppVersionData>(url).tag("")
            request.headers(httpHeaders)
            request.execute(object : JsonCallback<AppVersionData>() {
                // A failed request still marks the check done and moves on to notices, so an
                // unreachable server does not hold them back.
                override fun onError(response: Response2<AppVersionData>) {
                    super.onError(response)
                    UpdateState.versionCheckDone = true
                    loadNotice()
                }

                override fun onSuccess(code: Int, msg: String?, data: AppVersionData?) {
                    UpdateState.versionCheckDone = true
                    // A nonzero code or missing data counts as no update, and notices still load.
                    if (code == 0 && null != data) {
                        val newVersion = data.version
                        // Without both version strings there is nothing to compare, so the update
                        // step is skipped.
                        if (StringUtils.isEmpty(newVersion) || StringUtils.isEmpty(AppVersionUtils.getVersionName())) {
                            loadNotice()
                            return
                        }
                        // Compare the dotted version numbers segment by segment; a longer version wins on a tie
                        val v1 = newVersion.split("\\.".toRegex()).toTypedArray()
                        val v2 = AppVersionUtils.getVersionName().split("\\.".toRegex()).toTypedArray()
                        var diff = 0
                        val minLen = min(v1.size, v2.size)
                        for (i in 0 until minLen) {
                            // Only the leading digits of a segment count, so "3-beta" reads as 3,
                            // and a segment that starts with a non-digit reads as 0.
                            val x: Int = v1[i].takeWhile { it.isDigit() }.toIntOrNull() ?: 0
                            val y: Int = v2[i].takeWhile { it.isDigit() }.toIntOrNull() ?: 0
                            // Example: server "1.2.10" against installed "1.2.9" gives 0, 0, then
                            // 10 - 9 = 1, so an update is offered; "1.3" against "1.2.9" stops at
                            // 3 - 2 = 1.
                            diff = x - y
                            if (diff != 0) {
                                break
                            }
                            // This is reached only after an equal segment, so when all shared
                            // segments match, diff ends as the length difference: "1.2.1" against
                            // "1.2" gives 1, which means an update.
                            diff = v1.size - v2.size
                        }
                        // Zero or a negative value means the installed version is the same or
                        // newer.
                        if (diff > 0) {
                            val fm = supportFragmentManager
                            // Once the fragment manager has saved state, this returns early, so
                            // neither the update nor loadNotice happens on this path.
                            if (fm.isStateSaved) return
                            var downloadManager: DownloadManager? = null
                            // If AppContextHolder has no current activity, downloadManager stays
                            // null and no download starts, yet appNUpdate is still set below.
                            AppContextHolder.getCurrentActivity()?.let { activityContext ->
                                downloadManager = DownloadManager.Builder(activityContext).apply {
                                    apkUrl(data.downUrl)
                                    apkName(AppVersionUtils.getVersionName())
                                    smallIcon(R.mipmap.ic_launcher)
                                    showNewerToast(true)
                                    apkVersionName(data.version)
                                    apkSize("")
                                    apkDescription(data.descript)
                                    enableLog(true)
                                    jumpInstallPage(true)
                                    dialogButtonTextColor(-1)
                                    showNotification(true)
                                    showBgdToast(false)
                                    // Only an isUpdate value of 1 forces the upgrade; any other
                                    // value leaves it optional.
                                    forcedUpgrade(data.isUpdate == 1)
                                    onDownloadListener(progressListener)
                                    onButtonClickListener(updateListener)
                                }.build()
                            }
                            downloadManager?.download(AppContextHolder.getCurrentActivity())
                            UpdateState.appNUpdate = true
                            loadNotice()
                        } else {
                            loadNotice()
                        }
                    } else {
                        loadNotice()
                    }
                }
            })
        } else {
            // Store builds mark the check done at once, without calling loadNotice here.
            UpdateState.versionCheckDone = true
        }
    }

    override fun initView() {
        super.initView()
        // Clicks on the open-live layout are delivered to this activity's onClick.
        findViewById<View>(R.id.layout_open_live).setOnClickListener(this)
    }

    /** Opens the recharge screen (e.g. after a spin failed for lack of balance). */
    fun toRechange() {
        RechargeNewActivity.start(this)
    }

}
