/*
 * Lazily created singleton whose download() only asks the shared AdmissionManager to fetch the
 * admissions.
 */
package com.live.fox.ui.svga;

/**
 * Downloads the entrance animations of the user levels.
 */
public final class SvgaDownloader {

    private static SvgaDownloader instance;

    private SvgaDownloader() {
    }

    /**
     * Synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized SvgaDownloader getInstance() {
        if (instance == null) instance = new SvgaDownloader();
        return instance;
    }

    public void download() {
        AdmissionManager.getInstance().fetchAdmissions();
    }
}
