/*
 * Binds HybbBean rows into the item_hybb layout for a RecyclerView list. convert gives each row a
 * background by its position and fills five text columns: the uid and four amounts. Each amount is
 * turned into a string by concatenation and passed through FileUtils.getIntegerPart before it is
 * shown.
 */
package com.live.fox.ui.usdthome.agent;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.HybbBean;
import com.live.fox.utils.FileUtils;

public class HybbAdapter extends BaseQuickAdapter {
    public HybbAdapter( ) {
        super(R.layout.item_hybb);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        // The cast assumes every item in the adapter's data is a HybbBean; any other type throws
        // ClassCastException at bind time.
        HybbBean xusdtGameBean = (HybbBean) item;
        LinearLayout linearLayout = helper.getView(R.id.ll_item_hybb);
        // Even adapter positions get the tinted color and odd ones white, so rows 0, 2 and 4 share
        // a background. Both branches set a color so a recycled view never keeps the previous
        // row's background.
        if(helper.getAdapterPosition()%2==0){
            linearLayout.setBackgroundColor(Color.parseColor("#F7F9FE"));
        }else {
            linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        helper.setText(R.id.tv_item_hybb_id, xusdtGameBean.uid)
                .setText(R.id.tv_item_hybb_ckmoney, FileUtils.getIntegerPart(""+xusdtGameBean.totalRecharge))
                .setText(R.id.tv_item_hybb_qkmoney, FileUtils.getIntegerPart(""+xusdtGameBean.totalWithdraw))
                .setText(R.id.tv_item_hybb_yue, FileUtils.getIntegerPart(""+xusdtGameBean.balance))
                .setText(R.id.tv_item_hybb_zong, FileUtils.getIntegerPart(""+xusdtGameBean.companyProfit));
    }

}
