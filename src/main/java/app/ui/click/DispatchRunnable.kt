/*
 * When run, calls h() on its owner, and type 0 and every other value make the same call.
 */
package app.ui.click

class DispatchRunnable(
    val owner: DispatchOwner,
    val type: Int
) : Runnable {

    override fun run() {
        when(type) {
            0 -> {
                owner.h()
            }
            else  -> {
                owner.h()
            }
        }
    }
}
