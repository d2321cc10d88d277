/*
 * Binds each LsResult history row into item_history_ssc, writing the issue number and ten result
 * values as plain text into ten fixed views, numa to numj. Unlike KsHistoryAdapter, it needs no
 * dialog and draws no images.
 */
package com.live.fox.ui.dialog;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LsResult;

import java.util.ArrayList;
import java.util.List;

public final class SscHistoryAdapter extends BaseQuickAdapter<LsResult, BaseViewHolder> {
    public SscHistoryAdapter(ArrayList<LsResult> dataList) {
        super(R.layout.item_history_ssc, dataList);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LsResult lsResult) {
        holder.setText(R.id.tv_qihao, lsResult.getExpect());
        // The list must hold at least ten values, since fewer makes get throw
        // IndexOutOfBoundsException. Any values beyond index 9 are not shown.
        List<Integer> list = lsResult.getLotteryResult();
        holder.setText(R.id.numa, String.valueOf(list.get(0)));
        holder.setText(R.id.numb, String.valueOf(list.get(1)));
        holder.setText(R.id.numc, String.valueOf(list.get(2)));
        holder.setText(R.id.numd, String.valueOf(list.get(3)));
        holder.setText(R.id.nume, String.valueOf(list.get(4)));
        holder.setText(R.id.numf, String.valueOf(list.get(5)));
        holder.setText(R.id.numg, String.valueOf(list.get(6)));
        holder.setText(R.id.numh, String.valueOf(list.get(7)));
        holder.setText(R.id.numi, String.valueOf(list.get(8)));
        holder.setText(R.id.numj, String.valueOf(list.get(9)));
    }
}
