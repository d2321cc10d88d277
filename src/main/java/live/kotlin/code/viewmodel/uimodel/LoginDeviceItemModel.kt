/*
 * Login-device row (item type 0) that formats the device's login time for display.
 */
package live.kotlin.code.viewmodel.uimodel

import ui.adapter.BaseItemModel
import com.live.fox.utils.DateFormatUtil
import live.kotlin.code.entity.DeviceInfo

class LoginDeviceItemModel : BaseItemModel() {
    var bindData: DeviceInfo? = null
    val loginTime: String
        get() {
            // A null or non-positive time shows as an empty string instead of a formatted date.
            val loginTime = if (bindData?.loginTime ?: 0 > 0) {
                DateFormatUtil.millis2String(bindData?.loginTime ?: 0)
            } else {
                ""
            }
            return loginTime
        }


    override val itemType: Int get() {
        return 0
    }
}
