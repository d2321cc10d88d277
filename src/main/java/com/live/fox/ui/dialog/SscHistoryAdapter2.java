/*
 * Binds a past draw row that shows the issue number and the first five result numbers, and hides
 * the row layout's five further number slots.
 */
package com.live.fox.ui.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LsResult;

import java.util.ArrayList;
import java.util.List;

public final class SscHistoryAdapter2 extends BaseQuickAdapter<LsResult, BaseViewHolder> {

    public SscHistoryAdapter2(ArrayList<LsResult> gps) {
        super(R.layout.item_history_ssc, gps);
    }

    @Override
    public void convert(BaseViewHolder helper, LsResult item) {


        helper.setText(R.id.tv_qihao, item.getExpect());
        // Needs at least five results; any entries beyond the fifth are ignored.
        List<Integer> results = item.getLotteryResult();
        helper.setText(R.id.numa, results.get(0) + "");
        helper.setText(R.id.numb, results.get(1) + "");
        helper.setText(R.id.numc, results.get(2) + "");
        helper.setText(R.id.numd, results.get(3) + "");
        helper.setText(R.id.nume, results.get(4) + "");

        // Hidden on every bind, so a recycled row never shows the numf to numj slots.
        helper.setVisible(R.id.numf, false);
        helper.setVisible(R.id.numg, false);
        helper.setVisible(R.id.numh, false);
        helper.setVisible(R.id.numi, false);
        helper.setVisible(R.id.numj, false);
    }

}
