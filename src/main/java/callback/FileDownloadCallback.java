/*
 * Saves an OkHttp response body to the file at savePath and reports the outcome to subclasses. A
 * successful response is copied in 8 KB chunks after any missing parent folders are created. A
 * non-success status, a null body, an IOException or a network failure goes to onDownloadFailed,
 * whose default deletes any partial file. There is no thread switch here.
 */
package callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp callback that saves the response body to {@link #savePath} and reports success (with
 * whether the file is a zip archive) or failure.
 */
public abstract class FileDownloadCallback implements Callback {

    public final String savePath;

    public FileDownloadCallback(String savePath) {
        this.savePath = savePath;
    }

    public abstract void onDownloadSuccess(String path, boolean zip);

    /** Removes what was written of the file. */
    public void onDownloadFailed(String message) {
        File file = new File(savePath);
        if (file.exists()) file.delete();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Falls back to toString when the exception has no message, so the failure text is never
        // null.
        onDownloadFailed(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Try-with-resources closes the response on every path, including the early return.
        try (Response r = response) {
            ResponseBody body = r.body();
            if (!r.isSuccessful() || body == null) {
                // A 404 gives "HTTP 404", and nothing is written.
                onDownloadFailed("HTTP " + r.code());
                return;
            }
            File file = new File(savePath);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            }
            // This is reached only after both streams have closed, so the file is complete. For
            // example, "a/B.ZIP" gives zip = true, because the check ignores case.
            onDownloadSuccess(savePath, savePath.toLowerCase().endsWith(".zip"));
        } catch (IOException e) {
            onDownloadFailed(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }
}
