/*
 * Binds one lottery history row: the issue number as text, plus up to three result values, each
 * drawn as a ball background through CpHistoryDialog.setBallBackground.
 */
package com.live.fox.ui.dialog;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LsResult;

import java.util.ArrayList;
import java.util.List;

public final class CpHistoryAdapter extends BaseQuickAdapter {
    public final CpHistoryDialog dialog;
    /**
     * The dialog is kept only to be passed as the first argument of setBallBackground.
     */
    public CpHistoryAdapter(CpHistoryDialog d, ArrayList<LsResult> datas) {
        super(R.layout.item_history_ks, datas);
        this.dialog = d;
    }
    @Override
    protected void convert(BaseViewHolder h, Object o) {
        LsResult item = (LsResult) o;
        h.setText(R.id.tv_qihao, item.getExpect());
        TextView dot01 = h.getView(R.id.dot01);
        TextView dot02 = h.getView(R.id.dot02);
        TextView dot03 = h.getView(R.id.dot03);
        List<Integer> list = item.getLotteryResult();
        // Only indices 0 to 2 map to a dot. Extra values in a longer list are ignored, and a
        // shorter list leaves the later dots untouched.
        for (int i = 0; i < list.size(); i++) {
            switch (i) {
                case 0: CpHistoryDialog.setBallBackground(dialog, dot01, list.get(i)); break;
                case 1: CpHistoryDialog.setBallBackground(dialog, dot02, list.get(i)); break;
                case 2: CpHistoryDialog.setBallBackground(dialog, dot03, list.get(i)); break;
            }
        }
    }

}
