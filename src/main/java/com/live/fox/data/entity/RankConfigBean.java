package com.live.fox.data.entity;

import java.io.Serializable;
import java.util.List;

/** A rank tab (fuse-client rank config): its title and its periods (day, week, ...). */
public class RankConfigBean implements Serializable {
    /**
     * Serializable with no serialVersionUID, so changing fields breaks reading back older
     * serialized tabs.
     */
    private String nickname;
    /**
     * The list is null until set. The getter returns the same list, so edits through it change
     * this tab.
     */
    private List<ChildrenDTO> children;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenDTO> children) {
        this.children = children;
    }

    /** One period of a rank tab: its title, the rank id and period code to request, and the selected flag. */
    public static class ChildrenDTO implements Serializable {
        private String nickname;
        private int configRankId;
        private String rankPeriodCode;
        /**
         * check defaults to false. Keeping exactly one period checked is the caller's job; nothing
         * here enforces it.
         */
        private boolean check;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getConfigRankId() {
            return configRankId;
        }

        public void setConfigRankId(int configRankId) {
            this.configRankId = configRankId;
        }

        public String getRankPeriodCode() {
            return rankPeriodCode;
        }

        public void setRankPeriodCode(String rankPeriodCode) {
            this.rankPeriodCode = rankPeriodCode;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
