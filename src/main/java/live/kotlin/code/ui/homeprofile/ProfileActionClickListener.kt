/*
 * Maps a click to one of three action strings by the type given at construction and forwards it to
 * the adapter's clickListener; a null listener drops the click.
 */
package live.kotlin.code.ui.homeprofile

import android.view.View

class ProfileActionClickListener(
    private val adapter: ProfileAdapter,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // 0: message, 1: userInfo, otherwise: recovery
            0 -> adapter.clickListener?.invoke("message")
            1 -> adapter.clickListener?.invoke("userInfo")
            else -> adapter.clickListener?.invoke("recovery")
        }
    }
}
