package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import callback.FileDownloadCallback;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files with OkHttp. The Java system property "storage.host", when set, replaces the
 * leading "https://storage.example" of a URL, so the storage host can point at another server.
 */
public final class FileDownloader {

    private static final String STORAGE_HOST = "https://storage.example";

    private FileDownloader() {
    }

    /**
     * At most three downloads run at once; later tasks wait in the queue.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(3);

    static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Callbacks are posted here so they can touch views.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** {@code url} with the storage host replaced as configured. */
    public static String resolve(String url) {
        // The property is read on every call, so setting it affects all later downloads.
        String host = System.getProperty("storage.host");
        // Only URLs starting with the exact prefix are rewritten: STORAGE_HOST + "/a.png" becomes
        // host + "/a.png".
        if (host != null && !host.isEmpty() && url != null && url.startsWith(STORAGE_HOST)) {
            return host + url.substring(STORAGE_HOST.length());
        }
        return url;
    }

    /** Downloads {@code url} on the calling thread and hands the call's outcome to {@code callback}. */
    public static void download(String url, FileDownloadCallback callback) {
        // execute() blocks, so this must not run on the main thread.
        Call call = client.newCall(new Request.Builder().url(resolve(url)).get().build());
        try {
            // The response is handed over unclosed; the callback has to close it.
            callback.onResponse(call, call.execute());
        } catch (IOException e) {
            callback.onFailure(call, e);
        }
    }

    /** Writes the body of {@code url} to {@code filePath}, replacing an older file. */
    static void saveTo(String url, String filePath) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(resolve(url)).get().build()).execute()) {
            ResponseBody body = response.body();
            // Non-2xx responses throw, so an error page is never written to the file.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            File file = new File(filePath);
            File parent = file.getParentFile();
            // If creating the folders fails, opening the FileOutputStream below throws instead.
            if (parent != null && !parent.exists()) parent.mkdirs();
            // FileOutputStream truncates an existing file, and a download that fails midway leaves
            // the partial file behind.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            }
        }
    }

    /** Downloads {@code url} to {@code filePath}, then reports to the callback on the main thread. */
    public static final class DownloadTask implements Runnable {
        public final String url;
        public final String filePath;
        public final DownloadCallback callback;

        public DownloadTask(String url, String filePath, DownloadCallback callback) {
            this.url = url;
            this.filePath = filePath;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                saveTo(url, filePath);
                // The result is posted to the main thread, as DownloadCallback promises.
                mainHandler.post(() -> callback.onDownloaded(filePath));
            } catch (Exception e) {
                // Some exceptions carry no message, so toString() is used to always give the
                // callback text.
                String msg = e.getMessage() != null ? e.getMessage() : e.toString();
                mainHandler.post(() -> callback.onError(msg));
            }
        }
    }
}
