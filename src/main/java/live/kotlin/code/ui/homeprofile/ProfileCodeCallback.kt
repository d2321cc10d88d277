/*
 * Adapts BalanceFunAdapter's (position, code) click to clickListener, dropping the position.
 */
package live.kotlin.code.ui.homeprofile

class ProfileCodeCallback(private val adapter: ProfileAdapter) : Function2<Int, String, Unit> {
    override fun invoke(position: Int, code: String) {
        adapter.clickListener?.invoke(code)
    }
}
