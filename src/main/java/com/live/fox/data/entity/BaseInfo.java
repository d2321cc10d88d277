/*
 * Stores the app's base settings in one bean, plus a nested watermark type for the live room. Most
 * settings are strings or int switches read through plain getters and setters. No field is
 * validated or given a default beyond Java's own 0, false and null. The watermark list is the only
 * collection and stays null unless it is set.
 */
package com.live.fox.data.entity;

import java.util.List;

/** App base config (config-client/base/baseInfo/encrypt): gateway and share URLs, IM app id, feature switches, currency, login input limits and live-room watermarks. */
public class BaseInfo {
    /**
     * The address fields are raw strings. Nothing here checks that they are well formed or how
     * they end, so callers building request paths must join them with care.
     */
    private String appServiceUrl;
    /**
     * sdkappid is kept as a String, so a caller needing a numeric id must parse it.
     */
    private String sdkappid;
    private String floorUrl;
    private String shareUrl;
    private String loginUrl;
    /**
     * domain and domainTwo are two independent strings, and this class does not choose between
     * them.
     */
    private String domain;
    private String domainTwo;
    private String openScreen;
    private String openScreenUrl;
    /**
     * isGameStart, isCpStart, isCpButton, withLotterySwitch and rouletteFlag are ints, not
     * booleans. An absent value reads 0, and each caller decides which values mean on.
     */
    private int isGameStart;
    private int isCpStart;
    private int isCpButton;
    private int withLotterySwitch;
    private int rouletteFlag;
    /**
     * maintain is a boolean read through getMaintain rather than isMaintain, and it is false
     * unless set.
     */
    private boolean maintain;
    private String currency;
    private String currencySymbol;
    /**
     * minWithdraw is a String while updateNikeNameMoney is a double. The first must be parsed
     * before any numeric comparison, for example "100" to 100, and parsing a null value throws.
     */
    private String minWithdraw;
    private double updateNikeNameMoney;
    /**
     * pwdLoginNumLimit and phoneInputType are ints with no range check here, and both read 0 when
     * unset.
     */
    private int pwdLoginNumLimit;
    private int phoneInputType;
    /**
     * This list is null, not empty, when no watermarks were set, so iterating it needs a null
     * check.
     */
    private List<ConfigBaseWatermarks> configBaseWatermarks;

    public String getAppServiceUrl() {
        return appServiceUrl;
    }

    public void setAppServiceUrl(String appServiceUrl) {
        this.appServiceUrl = appServiceUrl;
    }

    public String getSdkappid() {
        return sdkappid;
    }

    public void setSdkappid(String sdkappid) {
        this.sdkappid = sdkappid;
    }

    public String getFloorUrl() {
        return floorUrl;
    }

    public void setFloorUrl(String floorUrl) {
        this.floorUrl = floorUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDomainTwo() {
        return domainTwo;
    }

    public void setDomainTwo(String domainTwo) {
        this.domainTwo = domainTwo;
    }

    public String getOpenScreen() {
        return openScreen;
    }

    public void setOpenScreen(String openScreen) {
        this.openScreen = openScreen;
    }

    public String getOpenScreenUrl() {
        return openScreenUrl;
    }

    public void setOpenScreenUrl(String openScreenUrl) {
        this.openScreenUrl = openScreenUrl;
    }

    public int getIsGameStart() {
        return isGameStart;
    }

    public void setIsGameStart(int isGameStart) {
        this.isGameStart = isGameStart;
    }

    public int getIsCpStart() {
        return isCpStart;
    }

    public void setIsCpStart(int isCpStart) {
        this.isCpStart = isCpStart;
    }

    public int getIsCpButton() {
        return isCpButton;
    }

    public void setIsCpButton(int isCpButton) {
        this.isCpButton = isCpButton;
    }

    public int getWithLotterySwitch() {
        return withLotterySwitch;
    }

    public void setWithLotterySwitch(int withLotterySwitch) {
        this.withLotterySwitch = withLotterySwitch;
    }

    public int getRouletteFlag() {
        return rouletteFlag;
    }

    public void setRouletteFlag(int rouletteFlag) {
        this.rouletteFlag = rouletteFlag;
    }

    public boolean getMaintain() {
        return maintain;
    }

    public void setMaintain(boolean maintain) {
        this.maintain = maintain;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getMinWithdraw() {
        return minWithdraw;
    }

    public void setMinWithdraw(String minWithdraw) {
        this.minWithdraw = minWithdraw;
    }

    public double getUpdateNikeNameMoney() {
        return updateNikeNameMoney;
    }

    public void setUpdateNikeNameMoney(double updateNikeNameMoney) {
        this.updateNikeNameMoney = updateNikeNameMoney;
    }

    public int getPwdLoginNumLimit() {
        return pwdLoginNumLimit;
    }

    public void setPwdLoginNumLimit(int pwdLoginNumLimit) {
        this.pwdLoginNumLimit = pwdLoginNumLimit;
    }

    public int getPhoneInputType() {
        return phoneInputType;
    }

    public void setPhoneInputType(int phoneInputType) {
        this.phoneInputType = phoneInputType;
    }

    public List<ConfigBaseWatermarks> getConfigBaseWatermarks() {
        return configBaseWatermarks;
    }

    public void setConfigBaseWatermarks(List<ConfigBaseWatermarks> configBaseWatermarks) {
        this.configBaseWatermarks = configBaseWatermarks;
    }


    /** A watermark shown in turn over the live video: its icon URL and how many seconds it stays. */
    public static class ConfigBaseWatermarks {
        /**
         * Both watermark fields are strings. watermarkDisplayInterval must be parsed into a number
         * of seconds before it can time the display; for example, "5" gives 5.
         */
        private String watermarkIcon;
        private String watermarkDisplayInterval;

        public String getWatermarkIcon() {
            return watermarkIcon;
        }

        public void setWatermarkIcon(String watermarkIcon) {
            this.watermarkIcon = watermarkIcon;
        }

        public String getWatermarkDisplayInterval() {
            return watermarkDisplayInterval;
        }

        public void setWatermarkDisplayInterval(String watermarkDisplayInterval) {
            this.watermarkDisplayInterval = watermarkDisplayInterval;
        }
    }
}
