/*
 * Orders gifts ascending by their sort value, so a gift with sort 2 comes before one with sort 5.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.data.entity.Gift;

import java.util.Comparator;

public final class GiftSortComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        Gift gift1 = (Gift) o1;
        Gift gift2 = (Gift) o2;
        return gift1.getSort() - gift2.getSort();
    }
}
