/*
 * Binds a row of result numbers as text cells whose look depends on their adapter position.
 * Position 6 shows only the tvj view instead of text, and position 8 hides its text. Position 7 is
 * colored by which fixed number set the item belongs to. Every other cell uses the plain
 * shape_qishugame background.
 */
package com.live.fox.ui.usdthome.cpadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

public class QishuSixAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public QishuSixAdapter() {
        super(R.layout.item_qishu_cp);
    }

    @Override
    public final void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv_item_qishucp);
        ImageView ivBig = helper.getView(R.id.iv_item_qishucp_big);
        TextView tv = helper.getView(R.id.tv_item_qishucp);
        TextView tvj = helper.getView(R.id.tv_item_qishucpjia);

        // Both image views are always hidden here; tv starts visible, and the position checks
        // below may hide it again.
        iv.setVisibility(View.GONE);
        ivBig.setVisibility(View.GONE);
        tv.setVisibility(View.VISIBLE);

        if (helper.getAdapterPosition() != 8) {
            tv.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_item_qishucp, item.toString());
        } else {
            tv.setVisibility(View.GONE);
            tvj.setVisibility(View.GONE);
        }

        // Runs after the position-8 check, so at position 6 the text set above is hidden and tvj
        // is shown in its place.
        if (helper.getAdapterPosition() == 6) {
            iv.setVisibility(View.GONE);
            ivBig.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            tvj.setVisibility(View.VISIBLE);
        }

        if (helper.getAdapterPosition() == 7) {
            // Compares strings against fixed sets: the red list is checked first, then green, and
            // anything else is blue. For example, "12" is red, "33" is green and "10" is blue. A
            // string that is not written exactly as listed, such as "07", matches neither set.
            if (item.toString().equals("1") || item.toString().equals("2") || item.toString().equals("7") || item.toString().equals("8") || item.toString().equals("12") || item.toString().equals("13") || item.toString().equals("18") || item.toString().equals("19") || item.toString().equals("23") || item.toString().equals("24") || item.toString().equals("29") || item.toString().equals("30") || item.toString().equals("34") || item.toString().equals("35") || item.toString().equals("40") || item.toString().equals("45") || item.toString().equals("46")) {
                tv.setBackgroundResource(R.drawable.shape_qishugamered);
            } else if (item.toString().equals("5") || item.toString().equals("6") || item.toString().equals("11") || item.toString().equals("16") || item.toString().equals("17") || item.toString().equals("21") || item.toString().equals("22") || item.toString().equals("27") || item.toString().equals("28") || item.toString().equals("32") || item.toString().equals("33") || item.toString().equals("38") || item.toString().equals("39") || item.toString().equals("43") || item.toString().equals("44") || item.toString().equals("49") || item.toString().equals("46")) {
                tv.setBackgroundResource(R.drawable.shape_qishugamegreen);
            } else {
                tv.setBackgroundResource(R.drawable.shape_qishugameblue);
            }
        } else {
            tv.setBackgroundResource(R.drawable.shape_qishugame);
        }

    }
}
