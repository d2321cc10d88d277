package com.live.fox.ui.svga;

import com.live.fox.data.entity.AdmissionEntity;

import java.util.List;

import app.net2.BackgroundTask;
import db.AdmissionDao;

/**
 * Writes entrance animations into the local store off the main thread (BackgroundTask type 4).
 */
public final class AdmissionLoader {

    /** Handle the background task gets; outer is the loader whose store it writes. */
    public static final class AdmissionTaskHolder {
        public final AdmissionLoader outer;

        public AdmissionTaskHolder(AdmissionLoader outer) {
            this.outer = outer;
        }
    }

    public final AdmissionDao admissionDao = AdmissionDao.getInstance();

    public void save(List<AdmissionEntity> admissions) {
        // Each call starts its own thread, so two saves made close together can run at the same
        // time.
        new Thread(new BackgroundTask(4, new AdmissionTaskHolder(this), admissions)).start();
    }
}
