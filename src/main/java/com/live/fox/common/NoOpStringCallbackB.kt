/*
 * Discards any successful String response and leaves all other handling to JsonCallback.
 */
package com.live.fox.common

class NoOpStringCallbackB : JsonCallback<String>() {
    override fun onSuccess(code: Int, msg: String?, data: String?) {
    }
}
