/*
 * Mirrors the server's badge list into the local badge table and caches each badge logo as
 * cacheDir + bid + ".png". On the first fetch, fetchBadges stores all badges and downloads every
 * logo. On later fetches, it re-stores and re-downloads only badges whose stored logo URL is
 * missing or differs. Downloads run as BadgeDownloadTask on the inherited executor, and loadBitmap
 * reads a cached logo back by bid.
 */
package com.live.fox.ui.svga;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.support.ApiConfig;
import com.live.fox.common.JsonCallback;
import com.live.fox.common.TaskExecutor;
import com.live.fox.data.entity.Badge;
import com.live.fox.utils.FileUtils2;
import com.live.fox.utils.LogUtils2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import db.AdmissionDao;
import download.FileDownloader;
import network.Requests;
import app.state.AppState;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

/**
 * 勋章 详情 数据管理
 * 联网获取勋章 图片地址 进行图片下载
 */
public final class BadgeManager extends TaskExecutor {

    /**
     * Logo files are named by badge id, e.g. bid 12 is stored as .Badges/12.png under the external
     * live path.
     */
    public final String cacheDir = AppState.externalLivePath + ".Badges/";

    public final void fetchBadges() {
        JsonCallback<List<Badge>> callback = new JsonCallback<List<Badge>>() {
            @Override
            public void onSuccess(int code, String msg, List<Badge> data) {

                if (code == 0 && data != null && data.size() > 0) {
                    // The row count is read through AdmissionDao.getInstance(), while the writes
                    // below go through the inherited store DAO; zero rows marks the first fetch.
                    if (AdmissionDao.getInstance().getBadgeCount() == 0) {
                        // 首次获取
                        AdmissionDao admissionDao = store;
                        // All rows are written within one open/close span. replaceOrThrow replaces
                        // a row that conflicts on a unique key instead of failing, and throws on
                        // other errors.
                        admissionDao.open();
                        for (Badge item : data) {
                            ContentValues values = new ContentValues();
                            values.put("bid", item.getBid());
                            values.put("descript", item.getDescript());
                            values.put("logoUrl", item.getLogoUrl());
                            values.put("name", item.getName());
                            admissionDao.db.replaceOrThrow("badge", null, values);
                        }
                        admissionDao.close();

                        // Logos are queued only after every row is stored.
                        for (Badge item : data) {
                            cacheLogo(BadgeManager.this, item);
                        }
                    } else {
                        for (Badge item : data) {
                            boolean needUpdate = false;

                            String url = item.getLogoUrl();
                            AdmissionDao admissionDao = store;
                            admissionDao.open();
                            // Each later entry is compared by bid with its stored row.
                            String sql = " select * from badge where bid = " + item.getBid();
                            Cursor query = admissionDao.db.rawQuery(sql, null);
                            Badge info = new Badge();

                            // If several rows share a bid, the last one read wins; with none,
                            // logoUrl stays null and the badge is inserted.
                            while (query.moveToNext()) {
                                info.setBid(query.getInt(query.getColumnIndexOrThrow("bid")));
                                info.setDescript(query.getString(query.getColumnIndexOrThrow("descript")));
                                info.setLogoUrl(query.getString(query.getColumnIndexOrThrow("logoUrl")));
                                info.setName(query.getString(query.getColumnIndexOrThrow("name")));
                            }
                            query.close();
                            admissionDao.close();

                            String url2 = info.getLogoUrl();
                            // A badge that is not yet stored, or whose logo URL changed, is
                            // written and downloaded.
                            if (url2 == null || !url2.equals(url)) {
                                // 变更
                                admissionDao.open();
                                ContentValues values = new ContentValues();
                                values.put("bid", item.getBid());
                                values.put("descript", item.getDescript());
                                values.put("logoUrl", item.getLogoUrl());
                                values.put("name", item.getName());
                                admissionDao.db.replaceOrThrow("badge", null, values);
                                admissionDao.close();

                                // The old logo is removed so the queued download writes a fresh
                                // file under the same name.
                                FileUtils2.delete(cacheDir + item.getBid() + ".png");
                                needUpdate = true;
                            }

                            if (needUpdate) {
                                cacheLogo(BadgeManager.this, item);
                            }
                        }
                    }
                }
            }
        };

        String url = ApiConfig.getBaseUrl() + "/config-client/config/badge";
        HttpHeaders headers = Requests.buildHeaders();
        GetRequest<List<Badge>> request = OkGo.<List<Badge>>get(url).tag("");
        request.headers(headers);
        request.execute(callback);
    }

    /**
     * Queues a download of the badge's logo into the cache; unlike the entrance animations, the
     * URL is not checked for an http or https prefix.
     */
    public static void cacheLogo(BadgeManager manager, Badge item) {
        String savePath = manager.cacheDir + item.getBid() + ".png";
        executor.execute(new BadgeDownloadTask(item.getLogoUrl(), savePath));
    }

    /**
     * Runnable for the executor; one download per logo, reported through BadgeFileCallback.
     */
    public static final class BadgeDownloadTask implements Runnable {
        public final String url;
        public final String savePath;

        public BadgeDownloadTask(String url, String savePath) {
            this.url = url;
            this.savePath = savePath;
        }

        @Override
        public void run() {
            FileDownloader.download(url, new BadgeFileCallback(savePath));
        }
    }

    /**
     * Returns the cached logo for a bid, or null when the file does not exist or reading throws;
     * BitmapFactory also yields null for data it cannot decode.
     */
    public final Bitmap loadBitmap(String bid) {
        String filename = cacheDir + bid + ".png";
        LogUtils2.log(filename);
        File file = new File(filename);
        if (file.exists()) {
            try {
                return BitmapFactory.decodeStream(new FileInputStream(file));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Holds the shared BadgeManager, which the JVM creates when the holder class is first used.
     */
    public static final class BadgeManagerHolder {
        public static final BadgeManager instance = new BadgeManager();
    }
}
