/*
 * Renders each bet-detail string in item_tzjl_detail: "1" as the sdhong image, "2" as sdbai, and
 * any other value as text in place of the image.
 */
package com.live.fox.ui.usdthome.cpadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

public class TzSedieAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TzSedieAdapter() {
        super(R.layout.item_tzjl_detail);
    }

    @Override
    public final void convert(BaseViewHolder helper, String item) {
        ImageView ivBig = helper.getView(R.id.iv_item_tzjldetail);
        TextView tvBig = helper.getView(R.id.tv_item_tzjldetail);
        // Reset to the image state first, so a reused view that showed text switches back when the
        // item is "1" or "2".
        ivBig.setVisibility(View.VISIBLE);
        tvBig.setVisibility(View.GONE);

        if (item.toString().equals("1")){
            ivBig.setBackgroundResource(R.drawable.sdhong);
        } else if (item.equals("2"))
        {
            ivBig.setBackgroundResource(R.drawable.sdbai);
        } else {
            ivBig.setVisibility(View.GONE);
            tvBig.setVisibility(View.VISIBLE);
            tvBig.setText(item+"");
        }

    }
}
