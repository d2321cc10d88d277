/*
 * Handles the reply to a group-leave request: the "liveforanchor" preferences are cleared only on
 * code 0, and the group is left in IM on every reply.
 */
package com.live.fox.common

import com.live.fox.manager.AppIMManager
import com.live.fox.utils.SpUtils

class GroupLogoutCallback(private val groupId: String) : JsonCallback<Any>() {
    override fun onSuccess(code: Int, msg: String, data: Any?) {
        if (code == 0) {
            SpUtils.getInstance("liveforanchor").clear()
        }
        AppIMManager.ins().loginOutGroup(groupId)
    }
}
