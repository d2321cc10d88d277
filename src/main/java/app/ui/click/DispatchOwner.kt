package app.ui.click

/** Owner of the work that a [DispatchRunnable] runs. */
interface DispatchOwner {
    fun h()
}
