package app.lifecycle

import java.io.File

/**
 * Listener of the app update download (DownloadService reports to it on the main thread).
 * Progress and completion come under two names each; both are delivered, with no-op defaults.
 */
interface DownloadListener {
    fun start()

    /** [max] is -1 when the size is unknown. */
    fun onDownloadProgress(max: Int, progress: Int) {}

    /**
     * This reports the same progress as onDownloadProgress, so override only one of them to avoid
     * doing the work twice.
     */
    fun onProgress(total: Int, current: Int) {}

    fun onDownloadComplete(apk: File) {}

    fun onDownloaded(apk: File)

    fun cancel()

    fun error(e: Throwable)
}
