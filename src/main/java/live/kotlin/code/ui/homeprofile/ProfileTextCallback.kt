/*
 * Forwards a social tab's string straight to the adapter's clickListener.
 */
package live.kotlin.code.ui.homeprofile

class ProfileTextCallback(private val adapter: ProfileAdapter) : Function1<String, Unit> {
    override fun invoke(code: String) {
        adapter.clickListener?.invoke(code)
    }
}
