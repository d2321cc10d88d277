/*
 * Binds MyHuiyuanBean member rows into item_myhuiyuan. Rows alternate background by adapter
 * position and show id, nickname, level and creation time.
 */
package com.live.fox.ui.usdthome.agent;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.MyHuiyuanBean;
import util.AppUtils;

public class MyHuiyuanAdapter extends BaseQuickAdapter {
    public MyHuiyuanAdapter( ) {
        super(R.layout.item_myhuiyuan);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        // The cast needs every data item to be a MyHuiyuanBean.
        MyHuiyuanBean xusdtGameBean = (MyHuiyuanBean) item;
        LinearLayout linearLayout = helper.getView(R.id.ll_item_myhuiyuan);
        // Even positions are tinted and odd ones white; setting the color in both branches keeps
        // recycled rows from carrying over an old background.
        if(helper.getAdapterPosition()%2==0){
            linearLayout.setBackgroundColor(Color.parseColor("#F7F9FE"));
        }else {
            linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The level gets an LV prefix, so userLevel 3 reads "LV3". gmtCreate goes through
        // AppUtils.formatTime, and the uid is made text by concatenation.
        helper.setText(R.id.tv_item_myhuiyuan_id, "" + xusdtGameBean.uid)
                .setText(R.id.tv_item_myhuiyuan_nickname, xusdtGameBean.nickname)
                .setText(R.id.tv_item_myhuiyuan_stage, "LV" + xusdtGameBean.userLevel)
                .setText(R.id.tv_item_myhuiyuan_time, AppUtils.formatTime(xusdtGameBean.gmtCreate) + "");
    }

}
