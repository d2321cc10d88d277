/*
 * Builds the bet choices for three tabs of a game over the numbers 1 to 6, where each number is
 * tied to one string resource: R.string.lu to 1, hulu to 2, ji to 3, yu to 4, pangxie to 5 and xia
 * to 6. Tab 0 offers each single number, tab 1 each number doubled, and tab 2 each pair of two
 * different numbers. outPut sets the given tab item's title, span count and dp-converted spacing.
 * It then builds the items, each with label and code, odds, type_text, type code and a position
 * suffix passed to e_2.w. Items are chained through StringUtils.addAndNext, the last is added
 * directly, and any other index returns an empty list.
 */
package com.live.fox.data.entity.cp;

import android.content.Context;
import android.support.v4.media.d_2;
import android.support.v4.media.e_2;

import com.live.fox.R;
import com.live.fox.data.entity.BaseInfo;
import com.live.fox.data.entity.response.MinuteTabItem;

import app.state.UserConfig;

import java.util.ArrayList;
import java.util.List;

import bet.BetItemsMaker;
import com.live.fox.utils.StringUtils;
import display.DensityUtils;

/**
 * Unlike Bj28MakeImpl, it never sets tabType, so each tab item keeps the value it had when passed
 * in.
 */
public class FFMakeImpl implements BetItemsMaker {

    /**
     * Source of tab titles and item label resources, and the density used for the dp conversions.
     */
    private Context context;

    public FFMakeImpl(Context context) {
        this.context=context;

    }

    /**
     * preindex 0, 1 and 2 select the single-number, doubled-number and distinct-pair tabs;
     * identify goes through e_2.o with "-" for every item.
     */
    @Override
    public List<MinuteTabItem> outPut(MinuteTabItem minuteTabItem, int preindex,String identify) {

        // Filled in order from bet1 upward; left empty when preindex is outside 0 to 2.
        ArrayList<MinuteTabItem> arrayList = new ArrayList<>();

        // Six items coded "1" to "6", all with type "YTH" and odds 1.98.
        if (preindex==0){
            minuteTabItem.setTabTitle(context.getString(R.string.oneIdenticalNumber));
            MinuteTabItem bet1 = new MinuteTabItem();
            BaseInfo baseInfo = UserConfig.baseInfo;
            // The code given to d_2.t is the number itself, so the item labelled by R.string.lu
            // carries "1".
            d_2.t( context, R.string.lu,bet1,"1");bet1.setOdds(1.98);  bet1.type_text="一同号";bet1.type="YTH";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-1",bet1);
            // Each bet variable is obtained only from the call that takes its predecessor, so
            // reordering these lines would break the chain.
            MinuteTabItem bet2=StringUtils.addAndNext(arrayList, bet1);
            d_2.t( context, R.string.hulu,bet2,"2");bet2.setOdds(1.98);  bet2.type_text="一同号";bet2.type="YTH";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-2",bet2);
            MinuteTabItem bet3=StringUtils.addAndNext(arrayList, bet2);
            d_2.t( context, R.string.ji,bet3,"3");bet3.setOdds(1.98);  bet3.type_text="一同号";bet3.type="YTH";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-3",bet3);
            MinuteTabItem bet4=StringUtils.addAndNext(arrayList, bet3);
            d_2.t( context, R.string.yu,bet4,"4");bet4.setOdds(1.98);  bet4.type_text="一同号";bet4.type="YTH";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-4",bet4);
            MinuteTabItem bet5=StringUtils.addAndNext(arrayList, bet4);
            d_2.t( context, R.string.pangxie,bet5,"5");bet5.setOdds(1.98);  bet5.type_text="一同号";bet5.type="YTH";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-5",bet5);
            MinuteTabItem bet6=StringUtils.addAndNext(arrayList, bet5);
            d_2.t( context, R.string.xia,bet6,"6");bet6.setOdds(1.98);  bet6.type_text="一同号";bet6.type="YTH";
            // bet6 ends the chain and is added directly after its e_2.w call.
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-6",bet6);arrayList.add(bet6);
            // Span count 3 for the six numbers.
            minuteTabItem.setSpanCount(3);
            // 40 dp of spacing, converted to pixels for the current screen density.
            minuteTabItem.setSpace(DensityUtils.dpToPx(context,40.0F));

        }else if (preindex==1){
            // Six items coded "11" to "66", each one number doubled, with type "ETH" and odds
            // 12.88.
            minuteTabItem.setTabTitle(context.getString(R.string.twoIdenticalNumbers));
            MinuteTabItem bet1 = new MinuteTabItem();
            // Each item's label is built in its own StringBuilder: d_2.u takes the resource with a
            // "," separator, then appendNameAndSet takes the same resource again with the item and
            // its code.
            StringBuilder sb = new StringBuilder();
            BaseInfo baseInfo = UserConfig.baseInfo;
            // Example: bet1 uses R.string.lu in both calls and the code "11".
            d_2.u( context, R.string.lu, sb, ",");StringUtils.appendNameAndSet( context, R.string.lu, sb,  bet1 , "11"); bet1.setOdds(12.88);  bet1.type_text="二同号复选";bet1.type="ETH";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-1",bet1);
            MinuteTabItem bet2=StringUtils.addAndNext(arrayList, bet1);
            // A fresh builder per item keeps anything appended for one item out of the next.
            StringBuilder sb1 = new StringBuilder();d_2.u( context, R.string.hulu, sb1, ",");StringUtils.appendNameAndSet( context, R.string.hulu, sb1,bet2 , "22");  bet2.setOdds(12.88);  bet2.type_text="二同号复选";bet2.type="ETH";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-2",bet2);
            MinuteTabItem bet3=StringUtils.addAndNext(arrayList, bet2);
            StringBuilder sb2 = new StringBuilder();d_2.u( context, R.string.ji, sb2, ",");StringUtils.appendNameAndSet( context, R.string.ji, sb2, bet3 ,  "33");  bet3.setOdds(12.88);  bet3.type_text="二同号复选";bet3.type="ETH";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-3",bet3);
            MinuteTabItem bet4=StringUtils.addAndNext(arrayList, bet3);
            StringBuilder sb3 = new StringBuilder();d_2.u( context, R.string.yu, sb3, ",");StringUtils.appendNameAndSet( context, R.string.yu, sb3,  bet4 , "44");  bet4.setOdds(12.88);  bet4.type_text="二同号复选";bet4.type="ETH";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-4",bet4);
            MinuteTabItem bet5=StringUtils.addAndNext(arrayList, bet4);
            StringBuilder sb4 = new StringBuilder();d_2.u( context, R.string.pangxie, sb4, ",");StringUtils.appendNameAndSet( context, R.string.pangxie, sb4,  bet5 , "55");  bet5.setOdds(12.88);  bet5.type_text="二同号复选";bet5.type="ETH";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-5",bet5);
            MinuteTabItem bet6=StringUtils.addAndNext(arrayList, bet5);
            StringBuilder sb5 = new StringBuilder();d_2.u( context, R.string.xia, sb5, ",");StringUtils.appendNameAndSet( context, R.string.xia, sb5,  bet6 , "66"); bet6.setOdds(12.88);  bet6.type_text="二同号复选";bet6.type="ETH";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-6",bet6);
            // bet6 closes the chain and is added directly.
            arrayList.add(bet6);
            // Span count 3 again, with 26 dp of spacing, less than the single-number tab.
            minuteTabItem.setSpanCount(3);
            minuteTabItem.setSpace(DensityUtils.dpToPx(context,26.0F));

        }else if (preindex==2){
            // Fifteen items, one for every pair of different numbers from 1 to 6 (6 × 5 / 2 = 15),
            // all with type "EBT" and odds 6.98.
            minuteTabItem.setTabTitle(context.getString(R.string.erbutong));
            MinuteTabItem bet1 = new MinuteTabItem();
            StringBuilder sb = new StringBuilder();
            BaseInfo baseInfo = UserConfig.baseInfo;
            // The first number's resource goes to d_2.u and the second's to appendNameAndSet, and
            // the code joins both with a comma: lu then hulu gives "1,2".
            d_2.u( context, R.string.lu, sb, ",");StringUtils.appendNameAndSet( context, R.string.hulu, sb,  bet1 , "1,2");  bet1.setOdds(6.98);  bet1.type_text="二不同号";bet1.type="EBT";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-1",bet1);
            MinuteTabItem bet2=StringUtils.addAndNext(arrayList, bet1);
            // Pairs run in ascending order: the first number stays fixed while the second climbs
            // to 6, then the first advances.
            StringBuilder sb1 = new StringBuilder();d_2.u( context, R.string.lu, sb1, ",");StringUtils.appendNameAndSet( context, R.string.ji, sb1,  bet2 , "1,3"); bet2.setOdds(6.98);bet2.type_text="二不同号";bet2.type="EBT";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-2",bet2);
            MinuteTabItem bet3=StringUtils.addAndNext(arrayList, bet2);
            StringBuilder sb2 = new StringBuilder();d_2.u( context, R.string.lu, sb2, ",");StringUtils.appendNameAndSet( context, R.string.yu, sb2,  bet3 , "1,4");    bet3.setOdds(6.98);bet3.type_text="二不同号";bet3.type="EBT";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-3",bet3);
            MinuteTabItem bet4=StringUtils.addAndNext(arrayList, bet3);
            StringBuilder sb3= new StringBuilder();d_2.u( context, R.string.lu, sb3, ",");StringUtils.appendNameAndSet( context, R.string.pangxie, sb3,  bet4 , "1,5"); bet4.setOdds(6.98);bet4.type_text="二不同号";bet4.type="EBT";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-4",bet4);
            MinuteTabItem bet5=StringUtils.addAndNext(arrayList, bet4);
            StringBuilder sb4 = new StringBuilder();d_2.u( context, R.string.lu, sb4, ",");StringUtils.appendNameAndSet( context, R.string.xia, sb4,  bet5 , "1,6"); bet5.setOdds(6.98);bet5.type_text="二不同号";bet5.type="EBT";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-5",bet5);
            MinuteTabItem bet6=StringUtils.addAndNext(arrayList, bet5);
            // Example: bet6 is the first pair that starts with 2, using hulu then ji for "2,3".
            StringBuilder sb5 = new StringBuilder();d_2.u( context, R.string.hulu, sb5, ",");StringUtils.appendNameAndSet( context, R.string.ji, sb5,  bet6 , "2,3");    bet6.setOdds(6.98);bet6.type_text="二不同号";bet6.type="EBT";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-6",bet6);
            MinuteTabItem bet7=StringUtils.addAndNext(arrayList, bet6);
            StringBuilder sb6= new StringBuilder();d_2.u( context, R.string.hulu, sb6, ",");StringUtils.appendNameAndSet( context, R.string.yu, sb6,  bet7 , "2,4"); bet7.setOdds(6.98);bet7.type_text="二不同号";bet7.type="EBT";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-7",bet7);
            MinuteTabItem bet8=StringUtils.addAndNext(arrayList, bet7);
            StringBuilder sb7= new StringBuilder();d_2.u( context, R.string.hulu, sb7, ",");StringUtils.appendNameAndSet( context, R.string.pangxie, sb7,  bet8 , "2,5"); bet8.setOdds(6.98);bet8.type_text="二不同号";bet8.type="EBT";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-8",bet8);
            MinuteTabItem bet9=StringUtils.addAndNext(arrayList, bet8);
            StringBuilder sb8= new StringBuilder();d_2.u( context, R.string.hulu, sb8, ",");StringUtils.appendNameAndSet( context, R.string.xia, sb8,  bet9 , "2,6");  bet9.setOdds(6.98);bet9.type_text="二不同号";bet9.type="EBT";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-9",bet9);
            MinuteTabItem bet10=StringUtils.addAndNext(arrayList, bet9);
            // The pairs starting at 3 are "3,4", "3,5" and "3,6", built as bet10 to bet12.
            StringBuilder sb9= new StringBuilder();d_2.u( context, R.string.ji, sb9, ",");StringUtils.appendNameAndSet( context, R.string.yu, sb9,  bet10 , "3,4");    bet10.setOdds(6.98);bet10.type_text="二不同号";bet10.type="EBT";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-10",bet10);
            MinuteTabItem bet11=StringUtils.addAndNext(arrayList, bet10);
            StringBuilder sb10= new StringBuilder();d_2.u( context, R.string.ji, sb10, ",");StringUtils.appendNameAndSet( context, R.string.pangxie, sb10,  bet11 , "3,5"); bet11.setOdds(6.98);bet11.type_text="二不同号";bet11.type="EBT";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-11",bet11);
            MinuteTabItem bet12=StringUtils.addAndNext(arrayList, bet11);
            StringBuilder sb11= new StringBuilder();d_2.u( context, R.string.ji, sb11, ",");StringUtils.appendNameAndSet( context, R.string.xia, sb11,  bet12 , "3,6"); bet12.setOdds(6.98);bet12.type_text="二不同号";bet12.type="EBT";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-12",bet12);
            MinuteTabItem bet13=StringUtils.addAndNext(arrayList, bet12);
            StringBuilder sb12= new StringBuilder();d_2.u( context, R.string.yu, sb12, ",");StringUtils.appendNameAndSet( context, R.string.pangxie, sb12,  bet13 , "4,5"); bet13.setOdds(6.98);bet13.type_text="二不同号";bet13.type="EBT";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-13",bet13);
            MinuteTabItem bet14=StringUtils.addAndNext(arrayList, bet13);
            StringBuilder sb13= new StringBuilder();d_2.u( context, R.string.yu, sb13, ",");StringUtils.appendNameAndSet( context, R.string.xia, sb13,  bet14 , "4,6"); bet14.setOdds(6.98);bet14.type_text="二不同号";bet14.type="EBT";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-14",bet14);
            MinuteTabItem bet15=StringUtils.addAndNext(arrayList, bet14);
            // bet15, "5,6", is the only pair starting at 5 and the last item of the tab.
            StringBuilder sb14= new StringBuilder();d_2.u( context, R.string.pangxie, sb14, ",");StringUtils.appendNameAndSet( context, R.string.xia, sb14,  bet15 , "5,6");  bet15.setOdds(6.98);bet15.type_text="二不同号";bet15.type="EBT";
            e_2.w(  minuteTabItem,e_2.o(identify,"-"),"-15",bet15);
            // Added directly because it ends the chain.
            arrayList.add(bet15);
            // Span count 5 for the fifteen pairs.
            minuteTabItem.setSpanCount(5);
            // Spacing of only 4 dp, converted to pixels, for the five-column span.
            minuteTabItem.setSpace(DensityUtils.dpToPx(context,4.0F));

        }

        // The tab item passed in now carries its title, span count and spacing; only the bet items
        // are returned.
        return arrayList;
    }


}
