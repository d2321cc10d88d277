/*
 * Reads the maintenance file that a download hands over, parses it with Gson into a PreserveNote,
 * and either shows the maintenance dialog or lets the splash loader go on with
 * getFileJsonToDealData. A download error is shown as a toast and the splash goes on the same way,
 * so only a readable file saying isShow "1" stops startup.
 */
package app.startup;

import android.os.Bundle;

import com.google.gson.Gson;
import com.live.fox.utils.ToastUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import download.DownloadCallback;
import live.kotlin.code.PreserveDialog;
import live.kotlin.code.entity.PreserveNote;

/**
 * Reads the downloaded maintenance file: while it says the app is under maintenance
 * (isShow "1") the maintenance notice is shown, otherwise the splash goes on to the domain file.
 */
public final class MaintainDownloadCallback implements DownloadCallback {

    private final SplashConfigLoader loader;

    public MaintainDownloadCallback(SplashConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onDownloaded(String filePath) {
        PreserveNote note = null;
        // A missing or malformed file leaves note null, which counts as no maintenance.
        try {
            String json = new String(Files.readAllBytes(new File(filePath).toPath()), StandardCharsets.UTF_8);
            note = new Gson().fromJson(json, PreserveNote.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (note != null && "1".equals(note.isShow())) {
            // A finishing activity can no longer show a dialog fragment, so nothing more happens
            // then.
            if (loader.getActivity().isFinishing()) return;
            PreserveDialog dialog = new PreserveDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("preserve note data key", note);
            dialog.setArguments(bundle);
            dialog.show(loader.getActivity().getSupportFragmentManager(), "preserve dialog");
        } else {
            loader.getFileJsonToDealData();
        }
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils.show(errorMsg);
        loader.getFileJsonToDealData();
    }
}
