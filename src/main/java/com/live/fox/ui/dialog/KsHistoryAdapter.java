/*
 * Binds each LsResult history row into item_history_ks, showing its issue number and turning up to
 * three result values into dot images. The adapter holds the owning LotteryHistoryDialog2 and
 * hands the value-to-drawable mapping to its setDotBackground, so both classes must agree on the
 * 1–6 value range.
 */
package com.live.fox.ui.dialog;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LsResult;

import java.util.ArrayList;
import java.util.List;

public final class KsHistoryAdapter extends BaseQuickAdapter<LsResult, BaseViewHolder> {

    /**
     * Used only for setDotBackground while binding rows.
     */
    public final LotteryHistoryDialog2 dialog;

    public KsHistoryAdapter(LotteryHistoryDialog2 ksDialog, ArrayList<LsResult> dataList) {
        super(R.layout.item_history_ks, dataList);
        this.dialog = ksDialog;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LsResult lsResult) {
        holder.setText(R.id.tv_qihao, lsResult.getExpect());
        TextView dot1 = holder.getView(R.id.dot01);
        TextView dot2 = holder.getView(R.id.dot02);
        TextView dot3 = holder.getView(R.id.dot03);
        List<Integer> list = lsResult.getLotteryResult();
        // Only indexes 0 to 2 are drawn, so further values are ignored, and a shorter list leaves
        // the remaining dots with whatever background they already had.
        for (int i = 0; i < list.size(); i++) {
            switch (i) {
                case 0:
                    dialog.setDotBackground(dot1, list.get(i));
                    break;
                case 1:
                    dialog.setDotBackground(dot2, list.get(i));
                    break;
                case 2:
                    dialog.setDotBackground(dot3, list.get(i));
                    break;
            }
        }
    }
}
