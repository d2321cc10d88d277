package com.live.fox.data.entity.response;

import java.util.List;

/** Bet tabs of a lottery game built locally by a LotteryTypeFactory. */
public class LotteryCpVO {
    /**
     * Null until setTabItems is called.
     */
    private List<MinuteTabItem> tabItems;

    public List<MinuteTabItem> getTabItems() {
        return tabItems;
    }

    public void setTabItems(List<MinuteTabItem> tabItems) {
        this.tabItems = tabItems;
    }

}
