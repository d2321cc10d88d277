/*
 * Closes the LianmaiPayDialog as soon as the refuse reply arrives, whatever its code or message.
 */
package com.live.fox.ui.live

import com.live.fox.common.JsonCallback

class RefusePayCallback(private val dialog: LianmaiPayDialog) : JsonCallback<Any>() {

    override fun onSuccess(code: Int, msg: String?, result: Any?) {
        val data = result as String?
        dialog.dismiss()
    }
}
