/*
 * Stores the licence URL and key as two plain strings with getters and setters. Both stay null
 * until set, and neither is checked here.
 */
package com.live.fox.data.entity;

/** Live path config entry (cfg/liveConfig/livePathConfig) carrying the player licence. */
public class ConfigPathsBean {
    private String licenceUrl;
    private String licenceKey;

    public String getLicenceUrl() {
        return licenceUrl;
    }

    public void setLicenceUrl(String licenceUrl) {
        this.licenceUrl = licenceUrl;
    }

    public String getLicenceKey() {
        return licenceKey;
    }

    public void setLicenceKey(String licenceKey) {
        this.licenceKey = licenceKey;
    }

}
