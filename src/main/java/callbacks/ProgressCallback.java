package callbacks;

/** Told how much of a request body has been sent. */
public interface ProgressCallback {

    void onProgress(long bytesWritten, long contentLength);
}
