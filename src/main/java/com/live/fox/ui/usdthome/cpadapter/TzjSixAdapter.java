/*
 * Renders each bet-detail string as plain text in item_tzjl_detail, with the image view hidden.
 */
package com.live.fox.ui.usdthome.cpadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

public class TzjSixAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TzjSixAdapter() {
        super(R.layout.item_tzjl_detail);
    }

    @Override
    public final void convert(BaseViewHolder helper, String item) {
        ImageView ivBig = helper.getView(R.id.iv_item_tzjldetail);
        TextView tvBig = helper.getView(R.id.tv_item_tzjldetail);
        ivBig.setVisibility(View.VISIBLE);
        tvBig.setVisibility(View.GONE);

        // These calls override the image-first defaults just above, so every item, whatever its
        // value, is shown as text.
        ivBig.setVisibility(View.GONE);
        tvBig.setVisibility(View.VISIBLE);
        tvBig.setText(item);

    }
}
