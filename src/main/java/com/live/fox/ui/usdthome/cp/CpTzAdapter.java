/*
 * Lists bet slips: each row shows a name, the lottery type label and an amount-times-count string.
 */
package com.live.fox.ui.usdthome.cp;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.CpTzBean;

import live.kotlin.code.config.LotteryCodeEnum;

public class CpTzAdapter extends BaseQuickAdapter<CpTzBean, BaseViewHolder> {

    public CpTzAdapter() {
        super(R.layout.item_cptz);
    }

    @Override
    public final void convert(BaseViewHolder holder, CpTzBean cp) {

        TextView tv_name = holder.getView(R.id.tv_item_cptz_name);
        TextView tv_type = holder.getView(R.id.tv_item_cptz_type);
        TextView tv_zs = holder.getView(R.id.tv_item_cptz_zhushu);

        // Calling equals on the enum code keeps a null lottery from throwing. sd and yuxx
        // lotteries label the row with playNameShow, and all others use methodShow.
        if (LotteryCodeEnum.SdLottery.getCode().equals(cp.lottery) || LotteryCodeEnum.YuxxLottery.getCode().equals(cp.lottery)) {
            tv_name.setText(cp.playNameShow);
        }else {
            tv_name.setText(cp.methodShow);
        }

        tv_type.setText(cp.lotteryTypeShow);
        // Joins the amount and the count with an x, so money 10 and zhushu 3 show as "10x3".
        String s = cp.money + "x" + cp.zhushu;
        tv_zs.setText(s);


    }
}
