package com.live.fox.data.entity;

/** Reply of an image upload (center upload/userIcon, expose upload): the stored file path or URL. */
public class UploadUserIconBean {
    /**
     * Path or URL of the stored image; null until the reply sets it.
     */
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

}
