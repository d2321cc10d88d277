/*
 * A device login record with helpers that turn its fields into display text.
 */
package live.kotlin.code.entity

import app.ui.AppContextHolder

import com.live.bw.R
import com.live.fox.common.CommonApp
import com.live.fox.utils.DateFormatUtil
import com.live.fox.utils.DeviceUtils

data class DeviceInfo(
    val model: String?,
    val udid: String?,
    val os: Int?,
    val loginTime: Long?,
    val flag: Int?,
    val ip: String?
) {
    /**
     * When udid matches this device's id, the device label is shown instead of the IP; with no
     * current activity the label becomes empty.
     */
    fun getIpString(): String? = if (udid == DeviceUtils.getDeviceId(CommonApp.appContext)) {
        AppContextHolder.getCurrentActivity()?.getString(R.string.str_device_model) ?: ""
    } else ip

    /**
     * A null or non-positive loginTime yields an empty string.
     */
    fun getTimeString() =
        if ((loginTime ?: 0L) > 0L) {
            DateFormatUtil.formatDateTime(loginTime ?: 0L)
        } else ""
}
