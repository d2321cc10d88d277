/*
 * Notified by ImageLoadTarget after a loaded drawable has been set on its view.
 */
package live.kotlin.code.widget

interface ImageReadyCallback {
    fun onReady()
}
