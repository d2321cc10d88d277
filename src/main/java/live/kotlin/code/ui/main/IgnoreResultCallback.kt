/*
 * Accepts a string response and discards it, whatever the code or body.
 */
package live.kotlin.code.ui.main

import com.live.fox.common.JsonCallback

class IgnoreResultCallback : JsonCallback<String>() {
    override fun onSuccess(code: Int, msg: String?, data: String?) {
        val response = data
    }
}
