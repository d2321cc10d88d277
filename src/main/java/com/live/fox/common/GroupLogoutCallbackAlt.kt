/*
 * Handles a group-leave reply: a zero code wipes the "liveforanchor" preferences, and groupId is
 * left through AppIMManager whatever the code.
 */
package com.live.fox.common

import com.live.fox.manager.AppIMManager
import com.live.fox.utils.SpUtils

class GroupLogoutCallbackAlt(private val groupId: String) : JsonCallback<Any>() {
    override fun onSuccess(code: Int, msg: String, data: Any?) {
        if (code == 0) {
            SpUtils.getInstance("liveforanchor").clear()
        }
        AppIMManager.ins().loginOutGroup(groupId)
    }
}
