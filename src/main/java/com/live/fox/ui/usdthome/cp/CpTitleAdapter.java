/*
 * Renders tabs whose items are lists, labelling each tab with the lotteryTypeShow of the list's
 * first CpBean. The tab at selectedPosition gets the checked style; callers update
 * selectedPosition and refresh the adapter to move the selection.
 */
package com.live.fox.ui.usdthome.cp;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.CpBean;

import java.util.List;

public class CpTitleAdapter extends BaseQuickAdapter<List<?>, BaseViewHolder> {

    public int selectedPosition = 0;

    public CpTitleAdapter() {
        super(R.layout.item_cptitle);
    }

    @Override
    public final void convert(BaseViewHolder holder, List<?> title) {

        TextView tv = holder.getView(R.id.tv_item_cptitle);
        // Each item must be a non-empty list whose first element is a CpBean; any other item makes
        // the get or the cast throw.
        CpBean cp1 = (CpBean) title.get(0);
        tv.setText(cp1.lotteryTypeShow);



        // Compares against the holder's adapter position, so with selectedPosition 0 the first tab
        // shows white text on the checked shape and every other tab gets grey text on the
        // unchecked shape.
        if (selectedPosition == holder.getAdapterPosition()) {
            tv.setTextColor(Color.parseColor("#ffffff"));
            tv.setBackgroundResource(R.drawable.shape_cptitle_check);
        } else {
            tv.setTextColor(Color.parseColor("#626872"));
            tv.setBackgroundResource(R.drawable.shape_cptitle_nocheck);
        }

    }
}
