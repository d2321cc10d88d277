/*
 * Pairs two Rank lists, today's and all-time. Either list stays null until set, so readers must
 * guard before iterating.
 */
package com.live.fox.data.entity;

import java.util.List;

/** Anchor rank lists: today and all-time. */
public class AnchorRank {
    private List<Rank> dayList;
    private List<Rank> allList;

    public List<Rank> getDayList() {
        return dayList;
    }

    public void setDayList(List<Rank> dayList) {
        this.dayList = dayList;
    }

    public List<Rank> getAllList() {
        return allList;
    }

    public void setAllList(List<Rank> allList) {
        this.allList = allList;
    }

}
