/*
 * Binds each commission tier row into item_yjrule. The row shows the level, the minimum profit and
 * the active-member count with a ≥ prefix, and the commission percent with a % suffix. Profit and
 * percent pass through AppUtils.formatNumberString, while the level and active count are shown as
 * they are. Rows alternate background colours by adapter position.
 */
package com.live.fox.ui.usdthome.agent;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.DlRuleBean;

import util.AppUtils;

public class YiRuleAdapter extends BaseQuickAdapter<DlRuleBean.CommissionPercentListBean,BaseViewHolder> {

    public YiRuleAdapter(){
        super(R.layout.item_yjrule);

    }
    @Override
    public final void convert(BaseViewHolder helper, DlRuleBean.CommissionPercentListBean bean) {
        TextView tv_item_dlrule1 = helper.getView(R.id.tv_item_dlrule1);
        TextView tv_item_dlrule2 = helper.getView(R.id.tv_item_dlrule2);
        TextView tv_item_dlrule3= helper.getView(R.id.tv_item_dlrule3);
        TextView tv_item_dlrule4= helper.getView(R.id.tv_item_dlrule4);
        LinearLayout ll_item_yjrule = helper.getView(R.id.ll_item_dlrule);

        tv_item_dlrule1.setText(bean.commissionLevel+"");
        // The ≥ prefix marks minProfit as a lower bound of the tier.
        tv_item_dlrule2.setText("≥"+AppUtils.formatNumberString(bean.minProfit+""));
        tv_item_dlrule3.setText("≥"+bean.activeNum+"");
        tv_item_dlrule4.setText(AppUtils.formatNumberString(bean.commissionPercent+"")+"%");
        // Even positions (0, 2, 4 and so on) get the light blue tint and odd positions get white,
        // which stripes the table.
        if (helper.getAdapterPosition() % 2 == 0) {
            ll_item_yjrule.setBackgroundColor(Color.parseColor("#F7F9FE"));
        }else {
            ll_item_yjrule.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
}
