package download;

/** Result of a {@link FileDownloader.DownloadTask}, delivered on the main thread. */
public interface DownloadCallback {

    /**
     * Exactly one of the two methods runs per task; the path is the one the task was given.
     */
    void onDownloaded(String filePath);

    void onError(String errorMsg);
}
