/*
 * Binds one history row of 27 result values. Indices 0 to 3 fill the top number fields, and 4 to
 * 26 fill a lower grid whose last four cells are padded to two digits. The lower grid is collapsed
 * on each bind, and tapping the header row toggles it while rotating the arrow icon.
 */
package com.live.fox.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LsResult;

import java.util.ArrayList;
import java.util.List;

public final class HistoryNumAdapter extends BaseQuickAdapter {

    public HistoryNumAdapter(ArrayList<LsResult> list) {
        super(R.layout.item_history_hn, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object o) {
        LsResult item = (LsResult) o;
        helper.setText(R.id.tv_qihao, item.getExpect());
        LinearLayout llblow = helper.getView(R.id.llblow);
        // Collapsed on every bind, so a recycled row does not carry an expanded state over to
        // another item.
        llblow.setVisibility(View.GONE);
        LinearLayout llup = helper.getView(R.id.llup);
        ImageView ivHn = helper.getView(R.id.iv_hn);
        // The list must hold at least 27 entries, because indices 0 to 26 are read without a size
        // check.
        List<Integer> list = item.getLotteryResult();
        helper.setText(R.id.numa, String.valueOf(list.get(0)));
        helper.setText(R.id.numb, String.valueOf(list.get(1)));
        helper.setText(R.id.numc, String.valueOf(list.get(2)));
        helper.setText(R.id.numd, String.valueOf(list.get(3)));
        // String concatenation prints a null entry as the text null instead of throwing.
        helper.setText(R.id.tvg4, list.get(4) + "");
        helper.setText(R.id.tvg5, list.get(5) + "");
        helper.setText(R.id.tvg6, list.get(6) + "");
        helper.setText(R.id.tvg7, list.get(7) + "");
        helper.setText(R.id.tvg8, list.get(8) + "");
        helper.setText(R.id.tvg9, list.get(9) + "");
        helper.setText(R.id.tvg10, list.get(10) + "");
        helper.setText(R.id.tvg11, list.get(11) + "");
        helper.setText(R.id.tvg12, list.get(12) + "");
        helper.setText(R.id.tvg13, list.get(13) + "");
        helper.setText(R.id.tvg14, list.get(14) + "");
        helper.setText(R.id.tvg15, list.get(15) + "");
        helper.setText(R.id.tvg16, list.get(16) + "");
        helper.setText(R.id.tvg17, list.get(17) + "");
        helper.setText(R.id.tvg18, list.get(18) + "");
        helper.setText(R.id.tvg19, list.get(19) + "");
        helper.setText(R.id.tvg20, list.get(20) + "");
        helper.setText(R.id.tvg21, list.get(21) + "");
        helper.setText(R.id.tvg22, list.get(22) + "");
        // Values below 10 get a leading zero, e.g. 7 becomes 07 while 12 stays 12. A null entry
        // skips the padding and takes the else branch.
        if (list.get(23) != null && list.get(23) < 10) {
            helper.setText(R.id.tvg23, "0" + list.get(23));
        } else {
            helper.setText(R.id.tvg23, list.get(23) + "");
        }
        if (list.get(24) != null && list.get(24) < 10) {
            helper.setText(R.id.tvg24, "0" + list.get(24));
        } else {
            helper.setText(R.id.tvg24, list.get(24) + "");
        }
        if (list.get(25) != null && list.get(25) < 10) {
            helper.setText(R.id.tvg25, "0" + list.get(25));
        } else {
            helper.setText(R.id.tvg25, list.get(25) + "");
        }
        if (list.get(26) != null && list.get(26) < 10) {
            helper.setText(R.id.tvg26, "0" + list.get(26));
        } else {
            helper.setText(R.id.tvg26, list.get(26) + "");
        }
        // Each tap flips the lower grid and turns the arrow to 180 degrees or back to 0 over 300
        // ms. The listener is replaced on every bind.
        llup.setOnClickListener((v) -> {
            if (llblow.getVisibility() == View.GONE) {
                ivHn.animate().rotation(180f).setDuration(300).start();
                llblow.setVisibility(View.VISIBLE);
            } else {
                ivHn.animate().rotation(0f).setDuration(300).start();
                llblow.setVisibility(View.GONE);
            }
        });
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}

}
