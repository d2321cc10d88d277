/*
 * Holds five text values, one per field, and a static helper that picks one of them for display.
 */
package com.live.fox.data.entity;

import app.state.UserConfig;

public class LanguageUtilsEntity {

    private String CN;
    private String EN;
    private String TW;
    private String THAI;

    private String YN;

    public String getCN() {
        return CN;
    }

    public void setCN(String CN) {
        this.CN = CN;
    }

    public String getEN() {
        return EN;
    }

    public void setEN(String EN) {
        this.EN = EN;
    }

    public String getTW() {
        return TW;
    }

    public void setTW(String TW) {
        this.TW = TW;
    }

    public String getTHAI() {
        return THAI;
    }

    public void setTHAI(String THAI) {
        this.THAI = THAI;
    }

    public String getYN() {
        return YN;
    }

    public void setYN(String YN) {
        this.YN = YN;
    }

    // Only the YN text is returned, whatever the configured language.
    public static String getLanguage(
            LanguageUtilsEntity languageUtilsEntity) {
        BaseInfo baseInfo = UserConfig.baseInfo;
        // Returns null when YN was never set, and throws NullPointerException if the argument
        // itself is null.
        return languageUtilsEntity.getYN();
    }
}
