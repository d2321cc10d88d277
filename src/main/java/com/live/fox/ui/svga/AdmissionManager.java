/*
 * Keeps a local cache of level-based entrance animations. fetchAdmissions pulls the list from the
 * server. On the first fetch it passes the whole list to a background task and queues every entry
 * for download. On later fetches it compares each entry with the row stored under its gid, and
 * re-stores and re-downloads only entries that are new or whose URL changed. cacheResource queues
 * the download on the inherited executor, and getCacheFile maps a user's level to the file path
 * those downloads write.
 */
package com.live.fox.ui.svga;

import android.database.Cursor;

import app.support.ApiConfig;
import callback.FileDownloadCallback;
import com.live.fox.common.JsonCallback;
import com.live.fox.common.TaskExecutor;
import com.live.fox.data.entity.AdmissionEntity;
import com.live.fox.data.entity.User;
import com.live.fox.utils.FileUtils2;
import com.live.fox.utils.LogUtils2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import db.AdmissionDao;
import download.FileDownloader;
import app.net2.BackgroundTask;
import network.Requests;
import app.state.AppState;

import java.io.File;
import java.util.List;

/**
 * 管理进场动画
 *
 */
public final class AdmissionManager extends TaskExecutor {
    public static AdmissionManager instance;

    /**
     * Creates the shared instance on the first call and returns the same object afterwards; no
     * synchronization is applied.
     */
    public static AdmissionManager getInstance() {
        if (instance == null) {
            instance = new AdmissionManager();
        }
        return instance;
    }

    /**
     * Root of the cached files; each animation is saved as cacheDir + level + "/" + level, so
     * level 3 maps to .Admission/3/3 under the external live path.
     */
    public final String cacheDir = AppState.externalLivePath + ".Admission/";

    /**
     * 从服务端拉取进场动画列表
     */
    public final void fetchAdmissions() {
        JsonCallback<List<AdmissionEntity>> callback = new JsonCallback<List<AdmissionEntity>>() {
            @Override
            public void onSuccess(int code, String msg, List<AdmissionEntity> data) {

                // Only code 0 with a non-empty list is processed; any other response leaves the
                // table and cache untouched.
                if (code == 0 && data != null && data.size() > 0) {
                    // An empty local table marks the first fetch, so every entry is queued without
                    // comparing against stored rows.
                    if (store.getAdmissionCount() == 0) {
                        // 首次获取
                        new Thread(new BackgroundTask(4, this, data)).start();
                        for (AdmissionEntity item : data) {
                            cacheResource(item);
                        }
                    } else {
                        // Later fetches look up each server entry by gid, and act only when it is
                        // new or its resource URL differs.
                        for (AdmissionEntity item : data) {
                            boolean needUpdate = false;
                            String resourceUrl = item.getResourceUrl();
                            int gid = item.getGid();
                            AdmissionDao admissionDao = store;
                            admissionDao.open();
                            String sql = " select * from admission_animation where gid = " + gid;
                            Cursor query = admissionDao.db.rawQuery(sql, null);
                            // Filled only when a row with this gid exists; otherwise it keeps a
                            // fresh entity's gid, and the comparison below treats the server entry
                            // as new.
                            AdmissionEntity infoFromStore = new AdmissionEntity();
                            if (query.moveToNext()) {
                                infoFromStore.setGid(query.getInt(query.getColumnIndexOrThrow("gid")));
                                infoFromStore.setCover(query.getString(query.getColumnIndexOrThrow("cover")));
                                infoFromStore.setDuration(query.getInt(query.getColumnIndexOrThrow("duration")));
                                infoFromStore.setGname(query.getString(query.getColumnIndexOrThrow("gname")));
                                infoFromStore.setPlayType(query.getInt(query.getColumnIndexOrThrow("playType")));
                                infoFromStore.setResourceUrl(query.getString(query.getColumnIndexOrThrow("resourceUrl")));
                                infoFromStore.setType(query.getInt(query.getColumnIndexOrThrow("type")));
                                infoFromStore.setLevel(query.getInt(query.getColumnIndexOrThrow("level")));
                            }
                            query.close();
                            admissionDao.close();
                            // A gid mismatch means there is no stored row for this entry yet, so
                            // it is inserted and downloaded.
                            if (infoFromStore.getGid() != item.getGid()) {
                                // 服务端更新了等级进场
                                admissionDao.insert(item);
                                needUpdate = true;
                            } else {
                                // Same gid but a different URL: the old row is deleted by gid, the
                                // new one is inserted, and the file at the level path is deleted
                                // before the new download is queued.
                                if (!resourceUrl.equals(infoFromStore.getResourceUrl())) {
                                    // 进场动画资源变更
                                    admissionDao.open();
                                    admissionDao.db.delete("admission_animation", "gid=?", new String[]{String.valueOf(item.getGid())});
                                    admissionDao.close();
                                    admissionDao.insert(item);
                                    FileUtils2.delete(cacheDir + item.getLevel() + "/" + item.getLevel());
                                    needUpdate = true;
                                }
                            }

                            if (needUpdate) {
                                cacheResource(item);
                            }
                        }
                    }
                }
            }
        };

        // Fetches the level animation list with the shared request headers; the response is
        // handled by the callback above.
        String url = ApiConfig.getBaseUrl() + "/config-client/config/level/prop";
        HttpHeaders headers = Requests.buildHeaders();
        GetRequest<List<AdmissionEntity>> request = OkGo.<List<AdmissionEntity>>get(url).tag("");
        request.headers(headers);
        request.execute(callback);
    }

    /**
     * 缓存对应的动画
     *
     */
    public final void cacheResource(AdmissionEntity info) {
        // 本地缓存地址
        String savePath = cacheDir + info.getLevel() + "/" + info.getLevel();
        // Only http or https URLs are queued. Any other value is skipped, so no file appears at
        // the save path, but getCacheFile still returns that path.
        if (info.getResourceUrl().startsWith("http://") || info.getResourceUrl().startsWith("https://")) {
            // url合法
            executor.execute(new AdmissionDownloadTask(info.getResourceUrl(), savePath));
        }
    }

    /**
     * Runnable run on the inherited executor; it starts one download of url into savePath and only
     * logs the outcome.
     */
    public static final class AdmissionDownloadTask implements Runnable {
        public final String url;
        public final String savePath;

        public AdmissionDownloadTask(String url, String savePath) {
            this.url = url;
            this.savePath = savePath;
        }

        @Override
        public void run() {
            FileDownloadCallback callback = new FileDownloadCallback(savePath) {

                @Override
                public void onDownloadFailed(String msg) {
                    // The base class's failure handling runs before the save path is logged.
                    super.onDownloadFailed(msg);
                    LogUtils2.log("Admission 下载失败" + AdmissionDownloadTask.this.savePath);
                }

                @Override
                public void onDownloadSuccess(String srcPath, boolean zip) {
                    LogUtils2.log("Admission 下载成功" + srcPath);
                }
            };

            FileDownloader.download(url, callback);
        }
    }

    /**
     * Returns the animation File for the user's level. The first row matching that level decides
     * the path; with no matching row, the path is built from a fresh entity's level instead. The
     * file is not checked for existence, so callers must test it before playing.
     */
    public final File getCacheFile(User user) {
        AdmissionDao admissionDao = AdmissionDao.getInstance();
        int level = user.getLevel();
        admissionDao.open();
        String sql = " select * from admission_animation where level = " + level;
        Cursor query = admissionDao.db.rawQuery(sql, null);
        AdmissionEntity info1 = new AdmissionEntity();
        try {
            if (query.moveToNext()) {
                info1.setGid(query.getInt(query.getColumnIndexOrThrow("gid")));
                info1.setCover(query.getString(query.getColumnIndexOrThrow("cover")));
                info1.setDuration(query.getInt(query.getColumnIndexOrThrow("duration")));
                info1.setGname(query.getString(query.getColumnIndexOrThrow("gname")));
                info1.setPlayType(query.getInt(query.getColumnIndexOrThrow("playType")));
                info1.setResourceUrl(query.getString(query.getColumnIndexOrThrow("resourceUrl")));
                info1.setType(query.getInt(query.getColumnIndexOrThrow("type")));
                info1.setLevel(query.getInt(query.getColumnIndexOrThrow("level")));
            }
            // The cursor is also closed in finally, so it is closed even if reading a column
            // throws.
            query.close();
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            query.close();
        }
        admissionDao.close();

        String savePath = cacheDir + info1.getLevel() + "/" + info1.getLevel();

        return new File(savePath);
    }

}
