/*
 * Empty DownloadListener defaults; subclasses can override start, onDownloaded and error, never
 * cancel.
 */
package app.lifecycle

import java.io.File

abstract class DownloadListenerAdapter : DownloadListener {
    override fun start() {}
    override fun onDownloaded(apk: File) {}
    override fun error(e: Throwable) {}
    override final fun cancel() {}
}
