package com.live.fox.data.entity;

/** Reply data of config-client/upload/: the stored file path or URL. */
public class UpFileData {
    /**
     * filePath is null until set, so callers must handle null.
     */
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

}
