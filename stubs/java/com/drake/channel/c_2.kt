// Stand-in for the drake Channel library (R8 name of its send facade): only the members this app calls.
package com.drake.channel

/** sendEvent under its R8 name. */
object c_2 {
    @JvmStatic
    fun a(event: Any) {
        sendEvent(event)
    }
}
