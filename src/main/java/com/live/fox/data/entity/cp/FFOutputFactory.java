/*
 * Assembles the lottery view object for this game from FFMakeImpl's three tabs, built in index
 * order 0 to 2 with the inherited type passed as identify.
 */
package com.live.fox.data.entity.cp;

import android.content.Context;

import com.live.fox.data.entity.response.LotteryCpVO;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.ArrayList;

import bet.BetItemsMaker;

public class FFOutputFactory extends LotteryTypeFactory {

    public FFOutputFactory(String type) {
        super(type);
    }

    @Override
    public LotteryCpVO getCpVoByType(Context context) {
        LotteryCpVO cpVo = new LotteryCpVO();
        ArrayList<MinuteTabItem> minuteTabItems = new ArrayList<>();
        BetItemsMaker betItemsTool=new FFMakeImpl(context);
        // Each new tab item is filled by outPut before its bet items are attached, and tab items
        // are added to the list in index order.
        for (int preindex=0;preindex<3;preindex++){
            MinuteTabItem minuteTabItem = new MinuteTabItem();
             minuteTabItem.setBetItems(betItemsTool.outPut(minuteTabItem,preindex,type));
             minuteTabItems.add(minuteTabItem);
        }
        cpVo.setTabItems(minuteTabItems);

        return  cpVo;
    }

}
