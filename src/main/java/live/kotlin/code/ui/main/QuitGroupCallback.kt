/*
 * Handles the quit-group response: code 0 clears the liveforanchor preferences, and the IM group
 * for groupId is logged out whatever the code.
 */
package live.kotlin.code.ui.main

import com.live.fox.common.JsonCallback
import com.live.fox.manager.AppIMManager
import com.live.fox.utils.SpUtils

class QuitGroupCallback(private val groupId: String) : JsonCallback<String>() {
    override fun onSuccess(code: Int, msg: String?, data: String?) {
        val response = data

        if (code == 0) SpUtils.getInstance("liveforanchor").clear()
        AppIMManager.ins().loginOutGroup(groupId)
    }
}
