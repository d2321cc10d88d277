package live.kotlin.code.ui.main

import com.live.fox.common.JsonCallback

/**
 * Used where the reply needs no handling; the body is read and discarded.
 */
class IgnoreResultCallback : JsonCallback() {
    override fun onSuccess(code: Int, msg: String?, data: Any?) {
        val response = data as String?
    }
}
