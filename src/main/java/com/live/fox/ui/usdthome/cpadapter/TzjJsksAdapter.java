/*
 * Renders each bet-detail string in the item_tzjl_detail layout: "1" to "6" as a dot image (dot01
 * to dot06), and any other value as text.
 */
package com.live.fox.ui.usdthome.cpadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

public class TzjJsksAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public TzjJsksAdapter() {
        super(R.layout.item_tzjl_detail);
    }

    @Override
    public final void convert(BaseViewHolder helper, String item) {
        ImageView ivBig = helper.getView(R.id.iv_item_tzjldetail);
        TextView tvBig = helper.getView(R.id.tv_item_tzjldetail);
        // The image state is the default on each bind, and only the fallback branch swaps to text,
        // so reused views get their image back for dot values.
        ivBig.setVisibility(View.VISIBLE);
        tvBig.setVisibility(View.GONE);

        if (item.equals("1")){
            ivBig.setBackgroundResource(R.drawable.dot01);
        }else if (item.equals("2")){
            ivBig.setBackgroundResource(R.drawable.dot02);
        }else if (item.equals("3")){
            ivBig.setBackgroundResource(R.drawable.dot03);
        }else if (item.equals("4")){
            ivBig.setBackgroundResource(R.drawable.dot04);
        }else if (item.equals("5")){
            ivBig.setBackgroundResource(R.drawable.dot05);
        }else if (item.equals("6")){
            ivBig.setBackgroundResource(R.drawable.dot06);
        } else {
            // Fallback for anything other than the exact strings "1" to "6": for example, "11" is
            // shown as written. A null item would already have thrown at the first equals.
            ivBig.setVisibility(View.GONE);
            tvBig.setVisibility(View.VISIBLE);
            tvBig.setText(item);
        }

    }
}
