/*
 * Fills each row of a list of lower-agent report entries and shows a detail panel only for entries
 * whose iszhankai flag is set. convert runs once per bound row: it stripes the background by
 * position, writes four summary fields, then shows six more fields or hides the panel.
 */
package com.live.fox.ui.usdthome.agent;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.DlbbBean;

public class XiadlbbAdapter extends BaseQuickAdapter<DlbbBean.ProxyBelowReportListBean, BaseViewHolder> {

    public XiadlbbAdapter() {
        // Every row inflates R.layout.item_dlbb, so all view ids looked up in convert must exist
        // in that layout.
        super(R.layout.item_dlbb);
    }

    @Override
    public final void convert(BaseViewHolder helper, DlbbBean.ProxyBelowReportListBean item) {
        LinearLayout llItemDlbb = helper.getView(R.id.ll_item_dlbb);
        LinearLayout llItemeDlbbzhankai = helper.getView(R.id.ll_iteme_dlbbzhankai);
        ImageView iv_dlbb = helper.getView(R.id.iv_dlbb);
        // Rows alternate by adapter position: position 0 gets #F7F9FE, position 1 white, position
        // 2 #F7F9FE again.
        if (helper.getAdapterPosition() % 2 == 0) {
            llItemDlbb.setBackgroundColor(Color.parseColor("#F7F9FE"));
        } else {
            llItemDlbb.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // Appending "" turns the numeric fields into strings before they go to setText or
        // getIntegerPart.
        helper.setText(R.id.tv_item_dl1, item.belowUid + "")
                .setText(R.id.tv_item_dl2, item.parentUid + "")
                .setText(R.id.tv_item_dl3, com.live.fox.utils.FileUtils.getIntegerPart(item.commission + ""))
                .setText(R.id.tv_item_dl4, com.live.fox.utils.FileUtils.getIntegerPart(item.belowFee + ""));

        // The expanded state lives on the bean, not the view holder, so it follows the entry when
        // rows scroll.
        if (item.iszhankai) {
            iv_dlbb.setImageResource(R.drawable.ic_arrow_up);
            llItemeDlbbzhankai.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_item_dlbb_zhankai1, " " + util.AppUtils.formatDecimal(item.belowFeePercent + "") + "%")
                    .setText(R.id.tv_item_dlbb_zhankai2, item.proxyLevel + "")
                    .setText(R.id.tv_item_dlbb_zhankai3, " " + item.activeNum)
                    .setText(R.id.tv_item_dlbb_zhankai4, com.live.fox.utils.FileUtils.getIntegerPart(item.justifyNetWin + ""))
                    .setText(R.id.tv_item_dlbb_zhankai5, " " + util.AppUtils.formatDecimal(item.commissionPercent + "") + "%")
                    .setText(R.id.tv_item_dlbb_zhankai6, com.live.fox.utils.FileUtils.getIntegerPart(item.accountAdjustment + ""));
        } else {
            // Recycled view holders may still show the expanded panel and up arrow from an earlier
            // entry, so the collapsed branch must reset both.
            iv_dlbb.setImageResource(R.drawable.xixi);
            llItemeDlbbzhankai.setVisibility(View.GONE);
        }
    }

}
