/*
 * Shows bet records with the nickname, the formatted bet amount, a localized period label followed
 * by expect, the creation time and a badge picked from awardStatus.
 */
package com.live.fox.ui.usdthome.cp;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.CpTzjlBean;
import com.live.fox.utils.FileUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CpTzjlAdapter extends BaseQuickAdapter<CpTzjlBean, BaseViewHolder> {

    public CpTzjlAdapter() {
        super(R.layout.item_cp_tzjl);
    }

    @Override
    public final void convert(BaseViewHolder holder, CpTzjlBean tzjl) {

        // A new formatter is built on each bind; createTime is read as epoch milliseconds and
        // printed in the device's default time zone.
        DateFormat fmt =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ImageView iv = holder.getView(R.id.iv_item_tzjl_succ);
        holder.setText(R.id.tv_item_tzjl_name,tzjl.nickName)
                .setText(R.id.tv_item_tzjl_money,FileUtils.formatMoney(tzjl.betAmount))
                .setText(R.id.tv_item_tzjl_qishu,getContext().getResources().getString(R.string.qihaoa)+":"+tzjl.expect)
                .setText(R.id.tv_item_tzjl_time,fmt.format(new Date(tzjl.createTime)));
        // Badge by award status
        if (tzjl.awardStatus == 0){
            // Statuses 0 and 1 share the same badge. A value outside 0 to 3 sets no background, so
            // the image keeps whatever it had before.
            iv.setBackgroundResource(R.drawable.weizhongjiang);
        }else if (tzjl.awardStatus == 1){
            iv.setBackgroundResource(R.drawable.weizhongjiang);
        }else if (tzjl.awardStatus == 2){
            iv.setBackgroundResource(R.drawable.yizhongjiang);
        }
        else if (tzjl.awardStatus == 3){
            iv.setBackgroundResource(R.drawable.hejuyz);
        }

    }
}
