/*
 * Maps a click to "profile" for type 0, "share" for 1 and "balance" for any other type, forwarding
 * it to clickListener.
 */
package live.kotlin.code.ui.homeprofile

import android.view.View

class ProfileOptionClickListener(
    private val adapter: ProfileAdapter,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (type) {
            0 -> adapter.clickListener?.invoke("profile")
            1 -> adapter.clickListener?.invoke("share")
            else -> adapter.clickListener?.invoke("balance")
        }
    }
}
