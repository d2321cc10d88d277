/*
 * Builds the bet choices for three tabs of one lottery screen, chosen by a tab index from 0 to 2.
 * The caller passes in an empty tab item, and outPut sets its title, tab type, span count and
 * spacing. It then creates that tab's bet items, giving each a label resource with its text, odds,
 * a type_text, a type code and a position suffix "-1", "-2" and so on. Each item after the first
 * comes from StringUtils.addAndNext, given the list and the item before it, and the last one is
 * added directly. An index outside 0 to 2 returns an empty list and leaves the tab item as it was.
 */
package com.live.fox.data.entity.cp;

import android.content.Context;
import android.support.v4.media.d_2;
import android.support.v4.media.e_2;

import com.live.fox.R;
import com.live.fox.data.entity.response.MinuteTabItem;

import java.util.ArrayList;
import java.util.List;

import bet.BetItemsMaker;
import com.live.fox.utils.StringUtils;

/**
 * Holds no state besides the Context, so outPut calls for different tabs do not affect each other.
 */
public class Bj28MakeImpl  implements BetItemsMaker {

    /**
     * Used for tab titles through getString, and passed to d_2.t along with each item's label
     * resource.
     */
    private final Context context;

    public Bj28MakeImpl(Context context) {
        this.context=context;

    }

    /**
     * preindex 0 gives the ten-item mix tab, 1 the three-item color wave tab and 2 the single
     * leopard item; identify goes through e_2.o with "-" before each e_2.w call.
     */
    @Override
    public List<MinuteTabItem> outPut(MinuteTabItem minuteTabItem, int preindex,String identify) {

        // Returned list; it stays empty when preindex matches no branch.
        ArrayList<MinuteTabItem> arrayList = new ArrayList<>();

        if (preindex==0){
            minuteTabItem.setTabTitle(context.getString(R.string.mix));
            // tabType is 1 for the mix and color wave tabs and 0 for the leopard tab.
            minuteTabItem.tabType=1;
            MinuteTabItem bet1 = new MinuteTabItem();
            // All ten items here share type "1" and type_text "混合" and differ only in label and
            // odds; the first four pay 1.97.
            d_2.t( context,R.string.big,bet1, "大");   bet1.setOdds(1.97);  bet1.type_text="混合";bet1.type="1";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-1",bet1);
            // Each following item is obtained only from the call that takes its predecessor, so
            // the chain has to run in this order with bet1 first.
            MinuteTabItem bet2=StringUtils.addAndNext(arrayList, bet1);
            d_2.t(  context,R.string.small,bet2, "小");   bet2.setOdds(1.97); bet2.type_text="混合";bet2.type="1";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-2",  bet2);
            MinuteTabItem bet3=StringUtils.addAndNext(arrayList, bet2);
            d_2.t(  context,R.string.single,bet3, "单");   bet3.setOdds(1.97);  bet3.type_text="混合";bet3.type="1";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-3",bet3);
            MinuteTabItem bet4=StringUtils.addAndNext(arrayList, bet3);
            d_2.t(  context,R.string.doubles,bet4, "双");   bet4.setOdds(1.97);  bet4.type_text="混合";bet4.type="1";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-4",bet4);
            MinuteTabItem bet5=StringUtils.addAndNext(arrayList, bet4);
            // The combined choices do not share one odds value: 大单 and 小双 pay 3.75, while 小单 and
            // 大双 pay 3.55.
            d_2.t(  context,R.string.bigSingle,bet5, "大单");  bet5.setOdds(3.75);    bet5.type_text="混合";bet5.type="1";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-5",bet5);
            MinuteTabItem bet6=StringUtils.addAndNext(arrayList, bet5);
            d_2.t(  context,R.string.smallSingle,bet6, "小单");   bet6.setOdds(3.55);  bet6.type_text="混合";bet6.type="1";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-6",bet6);
            MinuteTabItem bet7=StringUtils.addAndNext(arrayList, bet6);
            d_2.t(  context,R.string.bigDouble,bet7, "大双");   bet7.setOdds(3.55);  bet7.type_text="混合";bet7.type="1";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-7",bet7);
            MinuteTabItem bet8=StringUtils.addAndNext(arrayList, bet7);
            d_2.t(  context,R.string.smallDouble,bet8, "小双");   bet8.setOdds(3.75);  bet8.type_text="混合";bet8.type="1";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-8",bet8);
            MinuteTabItem bet9=StringUtils.addAndNext(arrayList, bet8);
            // The two extreme choices pay 10.0, the highest odds in this tab.
            d_2.t(  context,R.string.biggest,bet9, "极大");   bet9.setOdds(10.0);  bet9.type_text="混合";bet9.type="1";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-9",bet9);
            MinuteTabItem bet10=StringUtils.addAndNext(arrayList, bet9);
            d_2.t(  context,R.string.smallest,bet10, "极小");    bet10.setOdds(10.0); bet10.type_text="混合";bet10.type="1";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-10",bet10);
            // bet10 has no successor, so it goes into the list with a plain add instead of through
            // addAndNext.
            arrayList.add(bet10);
            // Span count 4; the spacing 18 is a raw number here, whereas FFMakeImpl converts dp to
            // pixels first.
            minuteTabItem.setSpanCount(4);
            minuteTabItem.setSpace(18);

        }else if (preindex==1){
            // Color wave tab: three items with type "2" and odds 2.97 each, with suffixes "-1" to
            // "-3".
            minuteTabItem.setTabTitle(context.getString(R.string.colorWave));
            minuteTabItem.tabType=1;
            MinuteTabItem bet1 = new MinuteTabItem();
            d_2.t( context,R.string.greenWave,bet1, "绿波");   bet1.setOdds(2.97);   bet1.type_text="色波";bet1.type="2";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-1",bet1);
            MinuteTabItem  bet2=StringUtils.addAndNext(arrayList,  bet1);
            d_2.t(  context,R.string.blueWave,bet2, "蓝波");   bet2.setOdds(2.97);   bet2.type_text="色波";bet2.type="2";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-2",bet2);
            MinuteTabItem  bet3=StringUtils.addAndNext(arrayList,  bet2);
            d_2.t(  context,R.string.redWave,bet3, "红波");   bet3.setOdds(2.97);   bet3.type_text="色波";bet3.type="2";
            // bet3 ends this chain, so it is added directly after its e_2.w call.
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-3",bet3); arrayList.add(bet3);
            minuteTabItem.setSpanCount(4);
            // Span count 4 for three items; the spacing 26 is again a raw value.
            minuteTabItem.setSpace(26);

        }else if (preindex==2){
            // R.string.leopard serves both as the tab title and as the label of its only item.
            minuteTabItem.setTabTitle(context.getString(R.string.leopard));
            minuteTabItem.tabType=0;
            MinuteTabItem bet1 = new MinuteTabItem();
            // Single item with type "3" and odds 60.0; with no chain to continue, it is added
            // straight to the list.
            d_2.t( context,R.string.leopard,bet1, "豹子");   bet1.setOdds(60.0);  bet1.type_text="豹子";bet1.type="3";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-1",bet1);
            arrayList.add(bet1);
            // Span count 1 for the lone item; this tab sets no spacing.
            minuteTabItem.setSpanCount(1);

        }

        // The tab item passed in has been changed in place; the caller receives only the bet
        // items.
        return arrayList;
    }
}
