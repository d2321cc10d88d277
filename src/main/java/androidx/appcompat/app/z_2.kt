package androidx.appcompat.app

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import com.live.fox.ui.crop.CropImageActivity
import com.live.fox.ui.mine.activity.RechargeNewActivity
import events.FacebookEventLogger

/**
 * Runnables of several screens; [selector] picks the screen, [target] and [data] are what it
 * works on.
 */
class z_2(private val selector: Int, private val target: Any?, private val data: Any?) : Runnable {

    override fun run() {
        // Each selector casts target and data to its own types; other selectors do nothing.
        when (selector) {
            // Event SDK start-up: log once per install which SDK kits are present, and again when
            // that set changes.
            5 -> {
                val context = target as Context
                val logger = data as FacebookEventLogger
                val kits = arrayOf(
                    "com.facebook.core.Core" to "core_lib_included",
                    "com.facebook.login.Login" to "login_lib_included",
                    "com.facebook.share.Share" to "share_lib_included",
                    "com.android.billingclient.api.BillingClient" to "billing_client_lib_included",
                )
                val params = Bundle()
                // Bit i is set when kits[i] loads, e.g. core and billing present give 1 + 8 = 9.
                var bitmask = 0
                kits.forEachIndexed { index, (className, key) ->
                    try {
                        // Only the presence of the class matters; a missing class leaves its key
                        // and bit unset.
                        Class.forName(className)
                        params.putInt(key, 1)
                        bitmask = bitmask or (1 shl index)
                    } catch (e: ClassNotFoundException) {
                    }
                }
                val prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                // The stored default is 0, so on a first run with no kits present nothing is
                // logged.
                if (prefs.getInt("kitsBitmask", 0) != bitmask) {
                    // The mask is stored before logging; apply writes it in the background.
                    prefs.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.logImplicitly("fb_sdk_initialize", params)
                }
            }
            // Crop saved: drop the picture from the crop view and free it.
            26 -> {
                val activity = target as CropImageActivity
                // The view drops the bitmap before it is recycled, so it is not drawn after
                // recycling.
                activity.cropView.setImageBitmap(null)
                (data as Bitmap).recycle()
            }
            // Captcha passed on the recharge page: send the bank-transfer order.
            28 -> {
                @Suppress("UNCHECKED_CAST")
                (target as RechargeNewActivity).submitTransfer(data as HashMap<String, Any>)
            }
        }
    }
}
