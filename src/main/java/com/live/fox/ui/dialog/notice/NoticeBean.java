package com.live.fox.ui.dialog.notice;

import java.io.Serializable;
import java.util.List;

/**
 * The app notices shown at start (cfg app notice): the notice tabs and whether the first-deposit
 * offer applies (firstRecharge 1).
 */
public class NoticeBean implements Serializable {
    /**
     * The value 1 means the first-deposit offer applies.
     */
    private int firstRecharge;
    /**
     * This may be null; NoticeDialogFragment treats null as no notices.
     */
    private List<ConfigAppNoticeListDTO> configAppNoticeList;

    public int getFirstRecharge() {
        return firstRecharge;
    }

    public void setFirstRecharge(int firstRecharge) {
        this.firstRecharge = firstRecharge;
    }

    public List<ConfigAppNoticeListDTO> getConfigAppNoticeList() {
        return configAppNoticeList;
    }

    public void setConfigAppNoticeList(List<ConfigAppNoticeListDTO> configAppNoticeList) {
        this.configAppNoticeList = configAppNoticeList;
    }

    /** One notice tab: its title, its HTML content and whether it is the tab on show. */
    public static class ConfigAppNoticeListDTO implements Serializable {
        private String title;
        private String content;
        /**
         * Drives the selected look of the title; the dialog sets it on the first notice when
         * shown.
         */
        private boolean check;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
