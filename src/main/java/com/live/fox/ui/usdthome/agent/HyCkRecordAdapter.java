package com.live.fox.ui.usdthome.agent;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.HyCkRecordBean;
import com.live.fox.utils.NumberUtils;

import util.AppUtils;

/**
 * Binds each record row to item_hyckrecord. Rows are striped by position, and each row shows the
 * uid, the goldCoin value run through NumberUtils.getIntegerPart, and gmtCreate formatted by
 * AppUtils.formatTime.
 */
public class HyCkRecordAdapter extends BaseQuickAdapter<HyCkRecordBean.CenterUserAssetsPlusVOSBean, BaseViewHolder> {

    public HyCkRecordAdapter() {
        super(R.layout.item_hyckrecord);
    }

    @Override
    public final void convert(BaseViewHolder helper, HyCkRecordBean.CenterUserAssetsPlusVOSBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_item_hyck);
        // Even adapter positions get the light tint and odd ones white, so positions 0, 2, 4 are
        // tinted. Both branches set a colour, so a recycled view never keeps its old stripe.
        if(helper.getAdapterPosition()%2==0){
            linearLayout.setBackgroundColor(Color.parseColor("#F7F9FE"));
        }else{
            linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // goldCoin is turned into a string before being passed to getIntegerPart.
        helper.setText(R.id.tv_item_hyck_id, item.uid + "")
                .setText(R.id.tv_item_hyck_money, NumberUtils.getIntegerPart("" + item.goldCoin))
                .setText(R.id.tv_item_hyck_time, "" + AppUtils.formatTime(item.gmtCreate));
    }
}
