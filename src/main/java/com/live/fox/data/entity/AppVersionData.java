/*
 * Holds app version details in four mutable fields with direct getters and setters. Unlike the
 * other two entities here, it is not Serializable.
 */
package com.live.fox.data.entity;

public class AppVersionData {

    private String version;
    /**
     * Stored as an int rather than a boolean, so any number passes through unchanged. It defaults
     * to 0 when unset.
     */
    private int isUpdate;
    private String descript;
    private String downUrl;

    public String getDescript() {
        return descript;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getVersion() {
        return version;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
