// Stand-in for the AppUpdate library (com.azhon.appupdate): only the members this app calls.
package com.azhon.appupdate.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.azhon.appupdate.manager.DownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.internal.l_2;
import app.lifecycle.DownloadListener;
import util.FileProviderHelper;

/**
 * Downloads the apk of the current DownloadManager into the app's external files (or cache)
 * directory and reports start, progress, completion or error to its listeners on the main thread;
 * with jumpInstallPage it then opens the installer on the apk, through the library's file provider
 * (authority: package name + ".fileProvider", kept in l_2.m where the update dialog reads it).
 */
public final class DownloadService extends Service {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean running;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadManager manager = DownloadManager.b();
        if (manager == null || running) return START_NOT_STICKY;
        running = true;
        l_2.m = getPackageName() + ".fileProvider";
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File apk = new File(dir, manager.getApkName());
        new Thread(() -> download(manager, apk), "app-update").start();
        return START_NOT_STICKY;
    }

    private void download(DownloadManager manager, File apk) {
        post(manager, DownloadListener::start);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(manager.getApkUrl()).openConnection();
            connection.setConnectTimeout(30_000);
            connection.setReadTimeout(30_000);
            int max = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int progress = 0;
                int read;
                long lastReport = 0;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    progress += read;
                    long now = System.currentTimeMillis();
                    // Progress goes out at most every 200 ms; max is -1 when the size is unknown.
                    if (now - lastReport >= 200) {
                        lastReport = now;
                        int current = progress;
                        post(manager, l -> {
                            l.onDownloadProgress(max, current);
                            l.onProgress(max, current);
                        });
                    }
                }
                int total = progress;
                post(manager, l -> {
                    l.onDownloadProgress(max, total);
                    l.onProgress(max, total);
                });
            }
            post(manager, l -> {
                l.onDownloadComplete(apk);
                l.onDownloaded(apk);
            });
            if (manager.getJumpInstallPage()) {
                mainHandler.post(() -> startActivity(FileProviderHelper.createInstallIntent(this, l_2.m, apk)));
            }
        } catch (Exception e) {
            if (manager.getEnableLog()) Log.e("AppUpdate.DownloadService", "download failed", e);
            post(manager, l -> l.error(e));
        } finally {
            if (connection != null) connection.disconnect();
            running = false;
            mainHandler.post(this::stopSelf);
        }
    }

    private interface Event {
        void deliver(DownloadListener listener);
    }

    private void post(DownloadManager manager, Event event) {
        mainHandler.post(() -> {
            for (DownloadListener listener : manager.getOnDownloadListeners()) event.deliver(listener);
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
