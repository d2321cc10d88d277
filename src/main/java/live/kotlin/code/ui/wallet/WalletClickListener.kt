/*
 * Forwards a click to the adapter's onCenterClick with the clicked view's id. Whatever position it
 * holds, the call is the same, so callers tell taps apart by view id.
 */
package live.kotlin.code.ui.wallet

import android.view.View

class WalletClickListener(
    private val adapter: WalletAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            0 -> {
                adapter.onCenterClick?.invoke(v.id)
            }
            1 -> {
                adapter.onCenterClick?.invoke(v.id)
            }
            else -> {
                adapter.onCenterClick?.invoke(v.id)
            }
        }
    }
}
