package downloader;

import com.live.fox.data.network.okhttp.ParamUtils;
import com.live.fox.data.network.okhttp.RequestParam;

import callback.UploadCallback;

/** Sends an upload request built as a {@link RequestParam}. */
public final class FileDownloader {

    private FileDownloader() {
    }

    /**
     * Hands the request and callback straight to ParamUtils.upload; nothing is downloaded here.
     */
    public static void download(RequestParam param, UploadCallback callback) {
        ParamUtils.upload(param, callback);
    }
}
