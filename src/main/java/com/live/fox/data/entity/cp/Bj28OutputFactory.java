/*
 * Assembles the lottery view object for this game by asking Bj28MakeImpl for tabs 0, 1 and 2 in
 * turn and collecting one tab item per index.
 */
package com.live.fox.data.entity.cp;

import android.content.Context;

import com.live.fox.data.entity.response.LotteryCpVO;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.ArrayList;

import bet.BetItemsMaker;

public class Bj28OutputFactory extends LotteryTypeFactory {

    public Bj28OutputFactory(String type) {
        super(type);
    }

    @Override
    public LotteryCpVO getCpVoByType(Context context) {
        LotteryCpVO cpVo = new LotteryCpVO();
        ArrayList<MinuteTabItem> minuteTabItems = new ArrayList<>();
        BetItemsMaker betItemsTool=new Bj28MakeImpl(context);
        // Each pass creates a fresh tab item and lets outPut fill its title and layout before
        // attaching the returned bet items; the inherited type is passed as identify.
        for (int preindex=0;preindex<3;preindex++){
            MinuteTabItem minuteTabItem = new MinuteTabItem();
             minuteTabItem.setBetItems(betItemsTool.outPut(minuteTabItem,preindex,type));
             minuteTabItems.add(minuteTabItem);
        }
        cpVo.setTabItems(minuteTabItems);

        return  cpVo;
    }

}
