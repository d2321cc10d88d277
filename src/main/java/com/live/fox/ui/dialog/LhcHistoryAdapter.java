/*
 * Binds one past draw per row: the issue number, six regular numbers and a seventh special number
 * whose background colour depends on an eighth value.
 */
package com.live.fox.ui.dialog;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LsResult;

import java.util.ArrayList;
import java.util.List;

public final class LhcHistoryAdapter extends BaseQuickAdapter<LsResult, BaseViewHolder> {

    public LhcHistoryAdapter(ArrayList<LsResult> gps) {
        super(R.layout.item_history_lhc, gps);
    }

    @Override
    public void convert(BaseViewHolder helper, LsResult item) {
        helper.setText(R.id.tv_qihao, item.getExpect());

        // The result list needs at least eight entries; a shorter list makes get throw
        // IndexOutOfBoundsException.
        List<Integer> results =  item.getLotteryResult();
        helper.setText(R.id.numa, String.valueOf(results.get(0)));
        helper.setText(R.id.numb, String.valueOf(results.get(1)));
        helper.setText(R.id.numc, String.valueOf(results.get(2)));
        helper.setText(R.id.numd, String.valueOf(results.get(3)));
        helper.setText(R.id.nume, String.valueOf(results.get(4)));
        helper.setText(R.id.numf, String.valueOf(results.get(5)));
        TextView tc = helper.getView(R.id.numg);
        tc.setText(String.valueOf(results.get(6)));
        // The eighth value selects the background colour of the special number
        if (3 ==results.get(7)){
            tc.setBackgroundResource(R.drawable.prizer_num_bg_blue);
        }else if (2 ==results.get(7)){
            tc.setBackgroundResource(R.drawable.prizer_num_bg_green);
        }else {
            tc.setBackgroundResource(R.drawable.prizer_num_bg_red);
        }
    }
}
