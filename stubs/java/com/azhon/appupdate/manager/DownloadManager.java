// Stand-in for the AppUpdate library (com.azhon.appupdate): only the members this app calls (public names and the R8 names it uses).
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.azhon.appupdate.view.UpdateDialog;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.DownloadListener;
import update.OnButtonClickListener;

/**
 * One app update: what to download and how to present it. download shows the update dialog;
 * the dialog starts DownloadService, which reports to onDownloadListeners.
 */
public final class DownloadManager {

    private static DownloadManager instance;

    private final Builder builder;

    private DownloadManager(Builder builder) {
        this.builder = builder;
    }

    /** Creates the manager from [builder], replacing any earlier one (build). */
    public static DownloadManager a(Builder builder) {
        instance = new DownloadManager(builder);
        return instance;
    }

    /** The current manager, or null before one is built. */
    public static DownloadManager b() {
        return instance;
    }

    /** Shows the update dialog over [activity]; nothing happens without an apk URL. */
    public void download(Activity activity) {
        if (activity == null || TextUtils.isEmpty(builder.c)) return;
        new XPopup.Builder(activity).asCustom(new UpdateDialog(activity)).show();
    }

    public String getApkUrl() {
        return builder.c;
    }

    public String getApkName() {
        return builder.d;
    }

    public String getApkVersionName() {
        return builder.f;
    }

    public String getApkDescription() {
        return builder.j;
    }

    public int getDialogButtonTextColor() {
        return builder.w;
    }

    public boolean getForcedUpgrade() {
        return builder.s;
    }

    public boolean getJumpInstallPage() {
        return builder.q;
    }

    public boolean getEnableLog() {
        return builder.enableLog;
    }

    public List<DownloadListener> getOnDownloadListeners() {
        return builder.n;
    }

    public OnButtonClickListener getOnButtonClickListener() {
        return builder.o;
    }

    /** Settings of one update; the one-letter fields are the R8 names the app assigns directly. */
    public static final class Builder {

        /** apkUrl */
        public String c = "";
        /** apkName */
        public String d = "update.apk";
        /** apkVersionName */
        public String f = "";
        /** showNewerToast */
        public boolean h;
        /** smallIcon */
        public int i;
        /** apkDescription */
        public String j = "";
        /** apkSize */
        public String k = "";
        /** onDownloadListeners */
        public final List<DownloadListener> n = new ArrayList<>();
        /** onButtonClickListener */
        public OnButtonClickListener o;
        /** showNotification */
        public boolean p = true;
        /** jumpInstallPage */
        public boolean q = true;
        /** showBgdToast */
        public boolean r = true;
        /** forcedUpgrade */
        public boolean s;
        /** dialogButtonTextColor */
        public int w = -1;
        private boolean enableLog;

        public Builder(Activity activity) {
        }

        public Builder apkUrl(String apkUrl) {
            c = apkUrl;
            return this;
        }

        public Builder apkName(String apkName) {
            d = apkName;
            return this;
        }

        public Builder smallIcon(int smallIcon) {
            i = smallIcon;
            return this;
        }

        public Builder showNewerToast(boolean showNewerToast) {
            h = showNewerToast;
            return this;
        }

        public Builder apkVersionName(String apkVersionName) {
            f = apkVersionName;
            return this;
        }

        public Builder apkSize(String apkSize) {
            k = apkSize;
            return this;
        }

        public Builder apkDescription(String apkDescription) {
            j = apkDescription;
            return this;
        }

        public Builder enableLog(boolean enable) {
            enableLog = enable;
            return this;
        }

        public Builder jumpInstallPage(boolean jump) {
            q = jump;
            return this;
        }

        public Builder dialogButtonTextColor(int color) {
            w = color;
            return this;
        }

        public Builder showNotification(boolean show) {
            p = show;
            return this;
        }

        public Builder showBgdToast(boolean show) {
            r = show;
            return this;
        }

        public Builder forcedUpgrade(boolean forced) {
            s = forced;
            return this;
        }

        public Builder onDownloadListener(DownloadListener listener) {
            n.add(listener);
            return this;
        }

        public Builder onButtonClickListener(OnButtonClickListener listener) {
            o = listener;
            return this;
        }

        public DownloadManager build() {
            return a(this);
        }
    }
}
