/*
 * Binds chip items, each showing an icon from the bean's pic resource and either its money amount
 * or a localized custom label. The chip whose position equals selectedPosition is highlighted.
 * Callers change selectedPosition and must refresh the adapter for the highlight to move.
 */
package com.live.fox.ui.usdthome.cp;

import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.CpChoumaBean;

public class CpChoumaAdapter extends BaseQuickAdapter<CpChoumaBean, BaseViewHolder> {

    /**
     * Index of the highlighted chip; it starts at 0, so the first chip is selected until a caller
     * changes it.
     */
    public int selectedPosition = 0;

    public CpChoumaAdapter() {
        super(R.layout.item_cpchouma);
    }

    @Override
    public final void convert(BaseViewHolder holder, CpChoumaBean chouma) {

        RelativeLayout rl = holder.getView(R.id.rl_item_chouma);
        ImageView iv = holder.getView(R.id.iv_item_cpchouma);
        TextView tv = holder.getView(R.id.tv_item_cpchouma);

        // A zero amount marks the custom-amount chip, which shows a smaller text label instead of
        // a number; any other amount is shown as its decimal text at 16sp.
        if (chouma.money == 0){
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            tv.setText(getContext().getResources().getString(R.string.zidingyi));
        }else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            tv.setText(String.valueOf(chouma.money));
        }
        iv.setImageResource(chouma.pic);

        // getItemPosition gives this bean's index in the adapter's data, so with selectedPosition
        // 2 only the third chip gets the check shape.
        if (selectedPosition == getItemPosition(chouma)) {
            rl.setBackgroundResource(R.drawable.shape_cpchouma_check);
        } else {
            // Resource id 0 clears the background, so a recycled row that carried the check shape
            // loses it.
            rl.setBackgroundResource(0);
        }

    }



}
