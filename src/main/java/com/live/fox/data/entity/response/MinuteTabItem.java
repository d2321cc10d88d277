package com.live.fox.data.entity.response;

import java.util.List;

/**
 * A bet tab of a lottery game, or one bet option inside a tab. A tab has a title, grid layout
 * (spanCount, space) and its options (betItems); an option has an id, title, odds, play type and
 * the amount and multiple the user bets on it.
 */
public class MinuteTabItem {
    /** Display name of the lottery whose bet screen is open. */
    public static String lotteryTitle;

    /** Play type key sent with the bet. */
    public String type;
    /** Play group name. */
    public String type_text;
    /** Play group name as shown to the user. */
    public String type_text_show;
    /**
     * Lottery type of the play. HN bets copy it from the chosen play.
     */
    public String lotteryType;
    public int tabType;
    /**
     * Bet multiple, 1 unless set. HN picks copy it from the play.
     */
    public int mutiple = 1;
    /**
     * Selection mark on the number grid. HNDialogFragment collects items with check as picked
     * numbers and clears it once a bet is confirmed.
     */
    public boolean check;
    /** The HN quick-pick grid's own mark, kept apart from check. */
    public boolean hncheck;
    public String betMoney;

    /**
     * For an HN pick this is the play id, "_", then the number. Play "12" with number "07" gives
     * "12_07".
     */
    private String id;
    /**
     * Text shown on the cell. On the HN number grid it is the two-digit number "00" to "99".
     */
    private String title;
    private String chineseTitle;
    private String tabTitle;
    /**
     * Odds copied unchanged from the play onto each HN pick.
     */
    private double odds;
    /**
     * Column count of the tab's option grid. space is the gap between its cells.
     */
    private int spanCount;
    private int space;
    /**
     * Options of a tab. HNDialogFragment bets every picked number on the first of them.
     */
    private List<MinuteTabItem> betItems;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChineseTitle() {
        return chineseTitle;
    }

    public void setChineseTitle(String chineseTitle) {
        this.chineseTitle = chineseTitle;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public double getOdds() {
        return odds;
    }

    public void setOdds(double odds) {
        this.odds = odds;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpace() {
        return space;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public List<MinuteTabItem> getBetItems() {
        return betItems;
    }

    public void setBetItems(List<MinuteTabItem> betItems) {
        this.betItems = betItems;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public String getType_text_show() {
        return type_text_show;
    }

    public void setType_text_show(String type_text_show) {
        this.type_text_show = type_text_show;
    }

    public String getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }
}
