/*
 * Holds the user's picked bet items in one shared instance. select and deselect add and remove
 * items by id. getSelectedItems(true) groups the picks by play type into one item per type whose
 * title is the sorted, comma-joined list of pick titles. That grouping is reused until
 * clearSelection resets each picked item and empties both maps.
 */
package com.live.fox.ui.svga;

import com.live.fox.data.entity.response.LiveGame;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 单例持有已选择的投注项
 *  LinkedHashMap<String, MinuteTabItem>
 *
 */
public final class BetSelectionManager {

    public static final class BetSelectionManagerHolder {
        /**
         * Created by the JVM on first use of the holder; clearSelection reads pendingCount through
         * it.
         */
        public static final BetSelectionManager instance = new BetSelectionManager();
    }

    /** 比例 */
    public static int defaultMultiple = 1;
    /**
     * Picked items keyed by id, in the order they were first picked.
     */
    public final LinkedHashMap<String, MinuteTabItem> selectedItems = new LinkedHashMap<>();
    /**
     * One merged item per play type, keyed by type; it is rebuilt only when empty.
     */
    public final LinkedHashMap<String, MinuteTabItem> resultItems = new LinkedHashMap<>();
    public static int selectionCount;
    /**
     * Index into LiveGame.chipsVOS(); clearSelection reads the bet amount at this index, so it
     * must be a valid position in that list.
     */
    public int pendingCount = 0;//筹码

    /**
     * A second pick with the same id replaces the stored item but keeps its original place in the
     * order.
     */
    public final void select(MinuteTabItem nextToSelect) {
        if (nextToSelect != null) {
            LinkedHashMap<String, MinuteTabItem> localArrayList = this.selectedItems;
            // 以ID为唯一标识
            localArrayList.put(nextToSelect.getId(), nextToSelect);
        }
    }

    public final ArrayList<MinuteTabItem> getSelectedItems(boolean flag) {
        LinkedHashMap<String, MinuteTabItem> localArrayList = this.selectedItems;
        if (flag) {
            //isBet
            LinkedHashMap<String, MinuteTabItem> localArrayList2 = this.resultItems;
            // Once grouped, later calls return the same merged items even if selectedItems has
            // changed; only clearSelection empties the grouping.
            if (localArrayList2.size() > 0) {
                return new ArrayList<>(localArrayList2.values());
            }
            ArrayList<MinuteTabItem> localArrayList3 = new ArrayList<>(localArrayList.values());
            for (int i = 0, len = localArrayList3.size();i < len; i++) {
                MinuteTabItem localMinuteTabItem = localArrayList3.get(i);
                // The first item of a type becomes a copy with its title, odds and labels, and an
                // id made of the item id, tab title and list index. Later items of that type only
                // append their titles after a comma.
                MinuteTabItem minuteTabItem = localArrayList2.get(localMinuteTabItem.type);
                if (minuteTabItem == null) {
                    MinuteTabItem localMinuteTabItem2 = new MinuteTabItem();
                    localMinuteTabItem2.setTitle(localMinuteTabItem.getTitle());//玩法
                    localMinuteTabItem2.setOdds(localMinuteTabItem.getOdds());
                    localMinuteTabItem2.type_text = localMinuteTabItem.type_text;
                    localMinuteTabItem2.type_text_show = localMinuteTabItem.type_text_show;
                    localMinuteTabItem2.lotteryType = localMinuteTabItem.getLotteryType();//游戏类型
                    localMinuteTabItem2.type = localMinuteTabItem.type;
                    localMinuteTabItem2.setChineseTitle(localMinuteTabItem.getChineseTitle());
                    localMinuteTabItem2.setTabTitle(localMinuteTabItem.getTabTitle());//标题
                    localMinuteTabItem2.setId(localMinuteTabItem.getId()+localMinuteTabItem.getTabTitle()+i);
                    localArrayList2.put(localMinuteTabItem2.type, localMinuteTabItem2);
                } else {
                    minuteTabItem.setTitle(minuteTabItem.getTitle() +  "," + localMinuteTabItem.getTitle());
                }
            }
            Iterator<Map.Entry<String,MinuteTabItem>>  iterator = localArrayList2.entrySet().iterator();
            StringBuilder sb = new StringBuilder();
            while (iterator.hasNext()) {
                MinuteTabItem m1 = iterator.next().getValue();
                // Titles are sorted as strings, so picks titled "3", "1" and "10" become "1,10,3".
                List<String> chapterList = Arrays.asList(m1.getTitle().split(","));
                Collections.sort(chapterList);// 从小到大排序
                for (int i = 0; i < chapterList.size(); i++) {//遍历排序后的list
                    sb.append(chapterList.get(i)).append(",");
                }
                // Drops the trailing comma, then the builder is emptied for the next type.
                sb.setLength(sb.length() - 1);
                m1.setTitle(sb.toString());
                sb.setLength(0);
            }
            return new ArrayList<>(localArrayList2.values());
        } else {
            return new ArrayList<>(localArrayList.values());
        }
    }

    public final void clearSelection() {
        LinkedHashMap<String, MinuteTabItem> localArrayList = this.selectedItems;
        Iterator<Map.Entry<String, MinuteTabItem>> iter = localArrayList.entrySet().iterator();
        String value = LiveGame.chipsVOS().get(BetSelectionManagerHolder.instance.pendingCount).value;
        while (iter.hasNext()) {
            Map.Entry<String, MinuteTabItem> entry = iter.next();
            // Each picked item is reset before the map is cleared; the merged copies in
            // resultItems are dropped without a reset.
            entry.getValue().mutiple = 1;
            entry.getValue().check=false;
            entry.getValue().betMoney=value;
        }
        localArrayList.clear();
        this.resultItems.clear();
    }

    /**
     * Returns the removed item, or null when item is null or its id is not selected; check is
     * cleared only in the first case.
     */
    public final MinuteTabItem deselect(MinuteTabItem item) {
        if (item != null) {
            LinkedHashMap<String, MinuteTabItem> localArrayList = this.selectedItems;
            if (localArrayList.containsKey(item.getId())) {
                item.check = false;
                return localArrayList.remove(item.getId());
            }
        }
        return null;
    }
}
